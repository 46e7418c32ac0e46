// Stand-in for Glide's RequestManager: starts a request for a drawable or a drawable resource.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(int resourceId) {
        return new RequestBuilder(context.getDrawable(resourceId));
    }

    public RequestBuilder load(Drawable drawable) {
        return new RequestBuilder(drawable);
    }
}
