// Stand-in for the Mobile Ads SDK's InterstitialAd (ads are not served here and get a plain
// stand-in): loads without any network, and shows a plain full-screen ad page.
package o;

import android.content.Context;

public class setChipStartPadding {
    public final InterstitialAdController write;

    public setChipStartPadding(Context context) {
        write = new InterstitialAdController(context);
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean RemoteActionCompatParcelizer() {
        return write.loaded;
    }
}
