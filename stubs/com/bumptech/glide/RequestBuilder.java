// Stand-in for Glide's RequestBuilder: shows the placeholder, if one is given, at once, and the
// image when the main thread next gets to it, as Glide does once its load completes.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class RequestBuilder {
    private final Drawable image;
    private Drawable placeholder;

    public RequestBuilder(Drawable image) {
        this.image = image;
    }

    /** Sets the placeholder. */
    public RequestBuilder placeholder(Drawable placeholderDrawable) {
        placeholder = placeholderDrawable;
        return this;
    }

    /** Loads into the view. */
    public void into(final ImageView view) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        new Handler(Looper.getMainLooper()).post(() -> view.setImageDrawable(image));
    }
}
