// SKELETON: to be completed by issue 7
package o;

import android.content.Context;
import android.view.View;

public class Xf extends View {
    public int IconCompatParcelizer_6;
    public int MediaBrowserCompat$CustomActionResultReceiver;
    public int RemoteActionCompatParcelizer;

    public Xf(Context context) {
        super(context);
    }

    public void MediaBrowserCompat$CustomActionResultReceiver(int backgroundColor, int keyType) {
    }

    public void RatingCompat() {
    }
}
