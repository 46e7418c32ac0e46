// Stand-in for the Mobile Ads SDK's InterstitialAd (ads are not served here and get a plain
// stand-in): loads without any network, and shows a plain full-screen ad page.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public final InterstitialAdController controller;

    public InterstitialAd(Context context) {
        controller = new InterstitialAdController(context);
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean isLoaded() {
        return controller.loaded;
    }
}
