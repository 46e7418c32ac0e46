// Stand-in for a colour picker library's dialog: the picker view ColorPickerView, the colour in hex, and OK,
// which hands the picked colour to the listener.
package net.margaritov.preference.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

public class ColorPickerDialog extends AlertDialog {
    /** The picker view. */
    public final ColorPickerView mColorPicker;
    /** Whether the colour is shown in hex. */
    public boolean mHexValueEnabled = true;
    /** Gets the colour when OK is pressed. */
    public OnColorChangedListener mListener;
    private final TextView hex;
    private int hexDigits = 6;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        mColorPicker = new ColorPickerView(context);
        hex = new TextView(context);
        mColorPicker.addView(hex, 1);
        mColorPicker.setColor(initialColor);
        mColorPicker.onColorChanged = () -> {
            if (mHexValueEnabled) {
                updateHexValue(mColorPicker.getColor());
            }
        };
        setView(mColorPicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (mListener != null) {
                mListener.onColorChanged(mColorPicker.getColor());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    /** Fits the hex text to the alpha slider: eight digits with it, six without. */
    public void updateHexLengthFilter() {
        hexDigits = mColorPicker.getAlphaSliderVisible() ? 8 : 6;
    }

    /** Shows the colour in hex. */
    public void updateHexValue(int color) {
        long digits = hexDigits == 8 ? color & 0xFFFFFFFFL : color & 0xFFFFFF;
        hex.setText(String.format("#%0" + hexDigits + "X", digits));
    }

    /** Gets the picked colour. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
