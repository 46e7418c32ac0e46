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

import o.KeyboardSwitcher;

/**
 * The keyboard service: a keyboard view drawn from the saved theme (held by the switcher
 * {@link KeyboardSwitcher}) and a toolbar shown above it as the candidates view.
 */
public class LatinIME extends InputMethodService {
    /** The running keyboard service, or null while none runs. */
    public static LatinIME instance;
    /** Bottom-row mode chosen in BottomRowActivity. */
    public static int bottomRowMode;
    /** The toolbar; null until onCreateCandidatesView builds it (a new skin drops it). */
    public View toolbarView;
    /** The toolbar's two halves, whose background is the keyboard's background colour. */
    public View toolbarLeft;
    public View toolbarRight;
    /** The toolbar's four icons: white shapes tinted with the key colour. */
    public ImageView toolbarIcon1;
    public ImageView toolbarIcon2;
    public ImageView toolbarIcon3;
    public ImageView toolbarIcon4;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        KeyboardSwitcher.start(this);
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        return detach(KeyboardSwitcher.getInstance().keyboardView);
    }

    /** Shows the saved theme, the chosen skin layout and the editor's enter action. */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        KeyboardSwitcher switcher = KeyboardSwitcher.getInstance();
        switcher.loadLayout(KeyboardSwitcher.savedLayout(this));
        switcher.setKeyboardMode(KeyboardSwitcher.MODE_TEXT, info.imeOptions, true, false);
    }

    /** Builds the toolbar in the saved colours unless it already exists. */
    @Override
    public View onCreateCandidatesView() {
        if (toolbarView == null) {
            int background = KeyboardSwitcher.getInstance().keyboardView.backgroundColor;
            int keyColor = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt("colorwin", Color.WHITE);
            LinearLayout bar = new LinearLayout(this);
            LinearLayout left = half(bar, background);
            LinearLayout right = half(bar, background);
            toolbarLeft = left;
            toolbarRight = right;
            toolbarIcon1 = icon(left, GradientDrawable.OVAL, 0, keyColor);
            toolbarIcon2 = icon(left, GradientDrawable.RECTANGLE, 6, keyColor);
            toolbarIcon3 = icon(right, GradientDrawable.RECTANGLE, 0, keyColor);
            toolbarIcon4 = icon(right, GradientDrawable.OVAL, 0, keyColor);
            bar.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            toolbarView = bar;
        }
        return toolbarView;
    }

    /**
     * Gives the toolbar and the keyboard view back to the keyboard's window after another screen
     * (the custom theme preview) has taken them.
     */
    public void reattachViews() {
        setInputView(detach(KeyboardSwitcher.getInstance().keyboardView));
        if (toolbarView != null) {
            setCandidatesView(detach(toolbarView));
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
