// SKELETON: to be completed by issue 8
package o;

import android.net.Uri;

public class Sv {
    public Sv(Uri uri, Sn storage) {
    }

    public Sv RemoteActionCompatParcelizer(String child) {
        return this;
    }

    public Su<Object> MediaBrowserCompat$CustomActionResultReceiver(Uri file, Sq metadata) {
        return new Su<>();
    }
}
