// SKELETON: to be completed by issue 7
package o;

import android.content.Context;
import android.view.View;

public class ZS extends View {
    public int read;
    public float RemoteActionCompatParcelizer;
    public float IconCompatParcelizer;
    public float MediaBrowserCompat$CustomActionResultReceiver;

    public ZS(Context context) {
        super(context);
    }

    public void setAlphaSliderVisible(boolean visible) {
    }
}
