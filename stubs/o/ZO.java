// Stand-in for a colour picker library's dialog: the picker view ZS, the colour in hex, and OK,
// which hands the picked colour to the listener.
package o;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

public class ZO extends AlertDialog {
    /** The picker view. */
    public final ZS write;
    /** Whether the colour is shown in hex. */
    public boolean MediaBrowserCompat$CustomActionResultReceiver = true;
    /** Gets the colour when OK is pressed. */
    public read IconCompatParcelizer;
    private final TextView hex;
    private int hexDigits = 6;

    public ZO(Context context, int initialColor) {
        super(context);
        write = new ZS(context);
        hex = new TextView(context);
        write.addView(hex, 1);
        write.setColor(initialColor);
        write.onColorChanged = () -> {
            if (MediaBrowserCompat$CustomActionResultReceiver) {
                MediaBrowserCompat$CustomActionResultReceiver(write.getColor());
            }
        };
        setView(write);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (IconCompatParcelizer != null) {
                IconCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver(write.getColor());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    /** Fits the hex text to the alpha slider: eight digits with it, six without. */
    public void write() {
        hexDigits = write.isAlphaSliderVisible() ? 8 : 6;
    }

    /** Shows the colour in hex. */
    public void MediaBrowserCompat$CustomActionResultReceiver(int color) {
        long digits = hexDigits == 8 ? color & 0xFFFFFFFFL : color & 0xFFFFFF;
        hex.setText(String.format("#%0" + hexDigits + "X", digits));
    }

    /** Gets the picked colour. */
    public interface read {
        void MediaBrowserCompat$CustomActionResultReceiver(int color);
    }
}
