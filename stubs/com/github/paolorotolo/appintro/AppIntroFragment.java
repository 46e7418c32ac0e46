// Stand-in for the AppIntro library's slide: a title, an image and a description on a coloured
// background.
package com.github.paolorotolo.appintro;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain holder whose createView builds a fresh page per call, leaving the background colour to
 * the host; in the AppIntro library this slide is an Android Fragment.
 */
public class AppIntroFragment {
    final CharSequence title;
    final CharSequence description;
    final int imageResource;
    final int backgroundColor;

    private AppIntroFragment(CharSequence title, CharSequence description, int imageResource, int backgroundColor) {
        this.title = title;
        this.description = description;
        this.imageResource = imageResource;
        this.backgroundColor = backgroundColor;
    }

    public static AppIntroFragment newInstance(CharSequence title, CharSequence description, int imageResource, int backgroundColor) {
        return new AppIntroFragment(title, description, imageResource, backgroundColor);
    }

    View createView(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        page.addView(titleView);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageResource);
        page.addView(imageView);
        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        descriptionView.setTextColor(Color.WHITE);
        descriptionView.setGravity(Gravity.CENTER);
        page.addView(descriptionView);
        return page;
    }
}
