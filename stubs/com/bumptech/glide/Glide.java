// Stand-in for Glide (an AAR, not on this build's class path): puts a drawable, or a drawable
// resource, into an ImageView.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
