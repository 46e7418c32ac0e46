// Stand-in for Glide's RequestManager: starts a request for a drawable or a drawable resource.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import o.doParse;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public doParse IconCompatParcelizer(int resourceId) {
        return new doParse(context.getDrawable(resourceId));
    }

    public doParse RemoteActionCompatParcelizer(Drawable drawable) {
        return new doParse(drawable);
    }
}
