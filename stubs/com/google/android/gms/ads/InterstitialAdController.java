// Stand-in for the Mobile Ads SDK's interstitial ad internals: holds the listener, loads on the
// main thread without any network, and shows a full-screen page with a Close button.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

public class InterstitialAdController {
    private final Context context;
    private AdListener listener;
    private Bundle requestExtras;
    boolean loaded;

    InterstitialAdController(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void setAdUnitId(String unitId) {
        // Every ad unit gets the same plain page here.
    }

    /** Loads an ad for the request's network extras; the listener hears of it on the main thread. */
    public void loadAd(Bundle networkExtras) {
        requestExtras = networkExtras;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    /** Shows the loaded ad; closing it tells the listener. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog page = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(isNonPersonalized() ? "Ad (non-personalized)" : "Ad");
        layout.addView(text);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(view -> page.dismiss());
        layout.addView(close);
        page.setContentView(layout);
        page.setOnDismissListener(dialog -> listener.onAdClosed());
        page.show();
    }

    /** Whether the last request asked for non-personalized ads ("npa" = "1" in the AdMob extras). */
    public boolean isNonPersonalized() {
        Bundle adMobExtras = requestExtras == null ? null : requestExtras.getBundle(AdMobAdapter.class.getName());
        return adMobExtras != null && "1".equals(adMobExtras.getString("npa"));
    }
}
