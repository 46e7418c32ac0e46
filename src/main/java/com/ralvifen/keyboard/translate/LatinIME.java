package com.ralvifen.keyboard.translate;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import o.Wy;

/**
 * The keyboard service: a keyboard view drawn from the saved theme (held by the switcher
 * {@link Wy}) and a toolbar shown above it as the candidates view.
 */
public class LatinIME extends InputMethodService {
    /** The running keyboard service, or null while none runs. */
    public static LatinIME RatingCompat;
    /** Bottom-row mode chosen in BottomRowActivity. */
    public static int PlaybackStateCompat$CustomAction;
    /** The toolbar; null until onCreateCandidatesView builds it (a new skin drops it). */
    public View write_4;
    /** The toolbar's two halves, whose background is the keyboard's background colour. */
    public View MediaBrowserCompat$CustomActionResultReceiver;
    public View MediaBrowserCompat$ItemReceiver;
    /** The toolbar's four icons: white shapes tinted with the key colour. */
    public ImageView read_3;
    public ImageView MediaDescriptionCompat;
    public ImageView MediaMetadataCompat;
    public ImageView MediaBrowserCompat$MediaItem;

    @Override
    public void onCreate() {
        super.onCreate();
        RatingCompat = this;
        Wy.start(this);
    }

    @Override
    public void onDestroy() {
        if (RatingCompat == this) {
            RatingCompat = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        return detach(Wy.IconCompatParcelizer().RemoteActionCompatParcelizer);
    }

    /** Shows the saved theme, the chosen skin layout and the editor's enter action. */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        Wy switcher = Wy.IconCompatParcelizer();
        switcher.write(Wy.savedLayout(this));
        switcher.write(Wy.MODE_TEXT, info.imeOptions, true, false);
    }

    /** Builds the toolbar in the saved colours unless it already exists. */
    @Override
    public View onCreateCandidatesView() {
        if (write_4 == null) {
            int background = Wy.IconCompatParcelizer().RemoteActionCompatParcelizer.backgroundColor;
            int keyColor = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt("colorwin", Color.WHITE);
            LinearLayout bar = new LinearLayout(this);
            LinearLayout left = half(bar, background);
            LinearLayout right = half(bar, background);
            MediaBrowserCompat$CustomActionResultReceiver = left;
            MediaBrowserCompat$ItemReceiver = right;
            read_3 = icon(left, GradientDrawable.OVAL, 0, keyColor);
            MediaDescriptionCompat = icon(left, GradientDrawable.RECTANGLE, 6, keyColor);
            MediaMetadataCompat = icon(right, GradientDrawable.RECTANGLE, 0, keyColor);
            MediaBrowserCompat$MediaItem = icon(right, GradientDrawable.OVAL, 0, keyColor);
            bar.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            write_4 = bar;
        }
        return write_4;
    }

    /**
     * Gives the toolbar and the keyboard view back to the keyboard's window after another screen
     * (the custom theme preview) has taken them.
     */
    public void MediaBrowserCompat$CustomActionResultReceiver() {
        setInputView(detach(Wy.IconCompatParcelizer().RemoteActionCompatParcelizer));
        if (write_4 != null) {
            setCandidatesView(detach(write_4));
        }
    }

    private LinearLayout half(LinearLayout bar, int background) {
        LinearLayout half = new LinearLayout(this);
        half.setBackgroundColor(background);
        bar.addView(half, new LinearLayout.LayoutParams(0, dp(44), 1));
        return half;
    }

    private ImageView icon(LinearLayout parent, int shape, int radius, int keyColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setCornerRadius(dp(radius));
        drawable.setColor(Color.WHITE);
        drawable.setSize(dp(24), dp(24));
        ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setImageDrawable(drawable);
        view.setColorFilter(keyColor, PorterDuff.Mode.MULTIPLY);
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static View detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
