// Stand-in for the Mobile Ads SDK's AdListener: an ad loaded, closed or failed to load.
package com.google.android.gms.ads;

import android.util.Log;

public abstract class AdListener {
    /** The ad loaded. */
    public void onAdLoaded() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(int errorCode) {
        Log.w("Ads", "Ad failed to load: " + errorCode);
    }
}
