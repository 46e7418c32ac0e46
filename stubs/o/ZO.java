// SKELETON: to be completed by issue 7
package o;

import android.app.Dialog;
import android.content.Context;

public class ZO extends Dialog {
    public final ZS write;
    public boolean MediaBrowserCompat$CustomActionResultReceiver;
    public read IconCompatParcelizer;

    public ZO(Context context, int initialColor) {
        super(context);
        write = new ZS(context);
    }

    public void write() {
    }

    public void MediaBrowserCompat$CustomActionResultReceiver(int color) {
    }

    public interface read {
        void MediaBrowserCompat$CustomActionResultReceiver(int color);
    }
}
