// Stand-in for the Mobile Ads SDK's AdListener: an ad loaded, closed or failed to load.
package o;

import android.util.Log;

public abstract class setShowMotionSpecResource {
    /** The ad loaded. */
    public void read() {
    }

    /** The ad was closed. */
    public void RemoteActionCompatParcelizer() {
    }

    /** The ad failed to load. */
    public void RemoteActionCompatParcelizer(int errorCode) {
        Log.w("Ads", "Ad failed to load: " + errorCode);
    }
}
