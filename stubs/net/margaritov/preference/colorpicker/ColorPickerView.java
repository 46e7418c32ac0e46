// Stand-in for a colour picker library's picker view: a swatch of the chosen colour and sliders
// for hue, saturation, value and alpha.
package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Keeps the colour as alpha, hue, saturation and value, set by four sliders (saturation and value
 * in hundredths) that redraw the swatch and call onColorChanged; the alpha slider starts hidden.
 * The library's view instead extends View and draws its own panels, taking touches on them instead
 * of using SeekBars.
 */
public class ColorPickerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /** Alpha, 0–255. */
    public int mAlpha = 255;
    /** Hue, 0–360. */
    public float mHue;
    /** Saturation, 0–1. */
    public float mSat;
    /** Value, 0–1. */
    public float mVal;
    private final SeekBar hueBar;
    private final SeekBar saturationBar;
    private final SeekBar valueBar;
    private final SeekBar alphaBar;
    private final View swatch;
    /** Told whenever a slider changes the colour. */
    Runnable onColorChanged;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, 0);
        swatch = new View(context);
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 3));
        hueBar = bar(360);
        saturationBar = bar(100);
        valueBar = bar(100);
        alphaBar = bar(255);
        alphaBar.setVisibility(GONE);
    }

    private SeekBar bar(int max) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        bar.setOnSeekBarChangeListener(this);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /** Shows the alpha slider; without it the colour is opaque. */
    public void setAlphaSliderVisible(boolean visible) {
        alphaBar.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            alphaBar.setProgress(255);
        }
    }

    public boolean getAlphaSliderVisible() {
        return alphaBar.getVisibility() == VISIBLE;
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hueBar.setProgress(Math.round(hsv[0]));
        saturationBar.setProgress(Math.round(hsv[1] * 100));
        valueBar.setProgress(Math.round(hsv[2] * 100));
        alphaBar.setProgress(Color.alpha(color));
        mAlpha = Color.alpha(color);
        mHue = hsv[0];
        mSat = hsv[1];
        mVal = hsv[2];
        swatch.setBackgroundColor(getColor());
    }

    public int getColor() {
        return Color.HSVToColor(mAlpha, new float[]{mHue, mSat,
                mVal});
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (bar == hueBar) {
            mHue = progress;
        } else if (bar == saturationBar) {
            mSat = progress / 100f;
        } else if (bar == valueBar) {
            mVal = progress / 100f;
        } else {
            mAlpha = progress;
        }
        swatch.setBackgroundColor(getColor());
        if (onColorChanged != null) {
            onColorChanged.run();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
