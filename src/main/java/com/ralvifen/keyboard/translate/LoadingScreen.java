/*
 * Runs a splash step that first sends users who have not finished the intro to TutTrans. Unless
 * the XH check returns true, it then works out ad consent and loads an interstitial before handing
 * off to Xm. onCreate only registers callbacks. The AdListener and the consent listeners carry
 * control from the consent answer to an ad request, and then to Xm once the ad closes or fails to
 * load. The visible flag is shared by onUserLeaveHint, onResume and onAdLoaded, so an ad is shown
 * only while this screen is in front.
 */
package com.ralvifen.keyboard.translate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.net.MalformedURLException;
import java.net.URL;

import o.XH;
import o.Xm;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

public class LoadingScreen extends Activity {
    ConsentForm consentForm;
    /**
     * Publisher ids passed to requestConsentInfoUpdate; the status that call reports is the one
     * the consent callbacks act on.
     */
    private String[] publisherIds = {"pub-0000000000000000"};
    ConsentInformation consentInformation;
    InterstitialAd interstitial;
    /**
     * Starts true because onCreate runs with the screen in front; onAdLoaded shows the ad only
     * while this is true.
     */
    boolean visible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadingscreen);
        // finishintro is written by TutTrans.onDonePressed. Until it is true the intro runs
        // instead, and this screen closes at once; TutTrans starts it again when the intro is
        // done.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("finishintro", false)) {
            startActivity(new Intent(this, TutTrans.class));
            finish();
            return;
        }
        consentInformation = ConsentInformation.getInstance(this);
        interstitial = new InterstitialAd(this);
        // When this check returns true, no consent lookup or ad request happens, and control falls
        // through to start Xm directly.
        if (!XH.RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver()) {
            // The listener is set before any loadAd call below, because the load result is what
            // drives the hand-off to Xm.
            this.interstitial.controller.setAdListener(new AdListener() {
                @Override
                public final void onAdLoaded() {
                    if (LoadingScreen.this.visible) {
                        LoadingScreen.this.interstitial.controller.show();
                    }
                }

                @Override
                public final void onAdClosed() {
                    // Closing the shown ad is the normal way onward from this screen.
                    LoadingScreen.this.startActivity(new Intent(LoadingScreen.this, Xm.class));
                    LoadingScreen.this.finish();
                }

                @Override
                public final void onAdFailedToLoad(int i) {
                    // A failed load still moves on to Xm, so a missing ad does not keep the user
                    // on this screen.
                    super.onAdFailedToLoad(i);
                    LoadingScreen.this.startActivity(new Intent(LoadingScreen.this, Xm.class));
                    LoadingScreen.this.finish();
                }
            });
            // The update is asynchronous. onCreate returns right after this call, and one of the
            // two callbacks below decides which ad request, if any, is made.
            this.consentInformation.requestConsentInfoUpdate(this.publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    // Personalized consent, or a location known to be outside the EEA, takes the
                    // else branch with a plain request. Otherwise UNKNOWN opens the consent form
                    // and NON_PERSONALIZED requests with npa set.
                    if (consentStatus != ConsentStatus.PERSONALIZED && LoadingScreen.this.consentInformation.isRequestLocationInEeaOrUnknown()) {
                        if (consentStatus == ConsentStatus.UNKNOWN) {
                            // Ask the user for consent before loading ads
                            URL url = null;
                            try {
                                url = new URL("https://www.vendor.example/privacy/privacy-policy.html");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            ConsentForm.Builder builder = new ConsentForm.Builder(LoadingScreen.this, url);
                            builder.listener = new ConsentFormListener() {
                                @Override
                                public final void onConsentFormLoaded() {
                                    // The form loads asynchronously, so the activity may already
                                    // be closing when it is ready; in that case the form is not
                                    // shown.
                                    if (!LoadingScreen.this.isFinishing()) {
                                        LoadingScreen.this.consentForm.show();
                                    }
                                }

                                @Override
                                public final void onConsentFormClosed(ConsentStatus consentStatus) {
                                    // The user's choice on the form decides the request. Any other
                                    // status, as when the form is closed, loads no ad and moves on
                                    // to Xm.
                                    if (consentStatus == ConsentStatus.PERSONALIZED) {
                                        LoadingScreen.this.interstitial.controller.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                        LoadingScreen.this.interstitial.controller.loadAd(new AdRequest(requestBuilder, (byte) 0).networkExtras);
                                    } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                                        // Request non-personalized ads
                                        Bundle bundle = new Bundle();
                                        bundle.putString("npa", "1");
                                        LoadingScreen.this.interstitial.controller.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                                        AdRequest.Builder requestBuilder = new AdRequest.Builder()
                                                .addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                                        LoadingScreen.this.interstitial.controller.loadAd(new AdRequest(requestBuilder, (byte) 0).networkExtras);
                                    } else {
                                        LoadingScreen.this.startActivity(new Intent(LoadingScreen.this, Xm.class));
                                        LoadingScreen.this.finish();
                                    }
                                }

                                @Override
                                public final void onConsentFormError(String str) {
                                    Log.e("error: ", str);
                                    // Without the user's answer no ad is loaded.
                                    LoadingScreen.this.startActivity(new Intent(LoadingScreen.this, Xm.class));
                                    LoadingScreen.this.finish();
                                }
                            };
                            // Both options are offered, so the form can return PERSONALIZED or
                            // NON_PERSONALIZED, and each of these is handled in
                            // onConsentFormClosed.
                            builder.personalizedAdsOption = true;
                            builder.nonPersonalizedAdsOption = true;
                            // consentForm is stored before load() because onConsentFormLoaded
                            // reads this field to show the form.
                            LoadingScreen.this.consentForm = new ConsentForm(builder, (byte) 0);
                            LoadingScreen.this.consentForm.load();
                            // Returns so that no ad is requested until the form has been answered.
                            return;
                        }
                        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            // Request non-personalized ads
                            Bundle bundle = new Bundle();
                            // Setting npa to 1 in the AdMob extras bundle asks for
                            // non-personalized ads; the request is otherwise the same as the plain
                            // one.
                            bundle.putString("npa", "1");
                            LoadingScreen.this.interstitial.controller.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                            AdRequest.Builder requestBuilder = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                            LoadingScreen.this.interstitial.controller.loadAd(new AdRequest(requestBuilder, (byte) 0).networkExtras);
                        }
                    } else {
                        LoadingScreen.this.interstitial.controller.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        LoadingScreen.this.interstitial.controller.loadAd(new AdRequest(requestBuilder, (byte) 0).networkExtras);
                    }
                }

                @Override
                public final void onFailedToUpdateConsentInfo() {
                    // Without a consent answer, a plain request is made only when the location is
                    // known to be outside the EEA. Otherwise no ad is loaded and the screen goes
                    // straight on.
                    if (!LoadingScreen.this.consentInformation.isRequestLocationInEeaOrUnknown()) {
                        LoadingScreen.this.interstitial.controller.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        LoadingScreen.this.interstitial.controller.loadAd(new AdRequest(requestBuilder, (byte) 0).networkExtras);
                        return;
                    }
                    LoadingScreen.this.startActivity(new Intent(LoadingScreen.this, Xm.class));
                    LoadingScreen.this.finish();
                }
            });
            // The screen stays open until one of the callbacks above moves on to Xm.
            return;
        }
        startActivity(new Intent(this, Xm.class));
        finish();
    }

    @Override
    protected void onUserLeaveHint() {
        // Cleared when the user leaves, so onAdLoaded() does not show the ad in the background.
        this.visible = false;
        super.onUserLeaveHint();
    }

    @Override
    protected void onResume() {
        // Set back to true on return, so that an ad loading after this point can be shown.
        this.visible = true;
        // When interstitial.isLoaded() reports true, the same show call onAdLoaded()
        // makes is repeated after 2000 ms (2 s).
        if (this.interstitial.isLoaded()) {
            // Handler() binds to the calling thread's looper, so the delayed show runs on the main
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LoadingScreen.this.interstitial.controller.show();
                }
            }, 2000);
        }
        super.onResume();
    }
}
