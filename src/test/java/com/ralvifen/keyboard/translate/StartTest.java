/*
 * Follows the app from its launcher intent through the intro, the loading screen with its consent
 * form and ad, and the subscribed path. Phone creates each started activity and brings it to the
 * front as a device would. Each test first clears the seeded purchase and the subscribed flag,
 * then sets the finishintro preference or a purchase to choose where launch lands. collect
 * flattens a window's view tree depth first, and the tests search that list for buttons, texts and
 * images instead of looking them up by id. Phone keeps the current front activity, so settle is
 * called again after each click that starts another screen.
 */
package com.ralvifen.keyboard.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ralvifen.keyboard.translate.billinglibrary.SubscriptionsActivity;
import com.ralvifen.keyboard.translate.prefs.PrefsThemes;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import o.BillingClient;
import o.Purchase;
import o.SubscriptionHolder;
import o.Xm;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Phone phone = new Phone();

    @Before
    public void unpaid() {
        // Static billing state and the SubscriptionHolder singleton can outlive a test, so both
        // are reset before every test.
        BillingClient.setPurchaseForTest(null);
        SubscriptionHolder.INSTANCE.setSubscribed(false);
    }

    private Activity launch() {
        // The launcher intent resolves to the app's entry activity, the same one a tap on the icon
        // opens.
        return phone.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @Test
    public void firstLaunchShowsTheIntroAndDoneReturnsToTheStartScreen() {
        Activity intro = launch();
        // With finishintro unset, the first screen to settle is the TutTrans intro.
        assertTrue(intro instanceof TutTrans);
        // One row per slide: title string, tip string and picture, in the order the button pages
        // through them.
        int[][] slides = {
                {R.string.step_1, R.string.tip_to_z5rfah, R.drawable.step1},
                {R.string.step_2, R.string.tip_to_translate2, R.drawable.step2},
                {R.string.step_3, R.string.tip_to_translate3, R.drawable.step3},
                {R.string.step_4, R.string.tip_to_translate4, R.drawable.step4}};
        for (int i = 0; i < slides.length; i++) {
            List<View> views = new ArrayList<>();
            // The views are gathered again for every slide, because the texts, picture and button
            // label change after each click.
            collect(intro.getWindow().getDecorView(), views);
            List<String> texts = new ArrayList<>();
            Button next = null;
            ImageView image = null;
            // Each slide is expected to have a single Button; if there are more, the last one met
            // depth first is used.
            for (View view : views) {
                if (view instanceof Button) {
                    next = (Button) view;
                } else if (view instanceof TextView) {
                    texts.add(((TextView) view).getText().toString());
                } else if (view instanceof ImageView) {
                    image = (ImageView) view;
                }
            }
            assertTrue(texts.contains(intro.getString(slides[i][0])));
            assertTrue(texts.contains(intro.getString(slides[i][1])));
            assertEquals(slides[i][2], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(0xFFED4B5F, ((ColorDrawable) ((View) image.getParent().getParent()).getBackground()).getColor());
            // Only the fourth and last slide labels its button Done.
            assertEquals(i == 3 ? "Done" : "Next", next.getText().toString());
            next.performClick();
        }
        // Pressing Done stores finishintro, which later launches read to skip the intro.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("finishintro", false));
        assertTrue(intro.isFinishing());
        // settle follows what the finishing intro started and destroys the intro, leaving a
        // LoadingScreen in front.
        assertTrue(phone.settle() instanceof LoadingScreen);
    }

    @Test
    public void consentStatusPicksTheAdRequestAndClosingTheAdOpensTheMainScreen() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With the intro marked done, every launch in this test starts at LoadingScreen.
        prefs.edit().putBoolean("finishintro", true).apply();
        ConsentInformation consent = ConsentInformation.getInstance(context);

        // Closing the form without a choice loads no ad and opens the main screen.
        LoadingScreen closed = (LoadingScreen) launch();
        // Cancelling the consent dialog, rather than pressing one of its buttons, is the case with
        // no choice made.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertTrue(phone.settle() instanceof Xm);
        assertTrue(closed.isFinishing());
        // interstitial is read straight from the screen, and it must stay unloaded after a cancel.
        assertFalse(closed.interstitial.isLoaded());

        // A new user gets the consent form with both options; the choice is remembered.
        LoadingScreen screen = (LoadingScreen) launch();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals(View.VISIBLE, form.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        // Pressing the negative button chooses non-personalized ads, and the consent store keeps
        // that choice.
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        closeAdAndExpectMainScreen(screen, true);
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());

        // Later launches ask with the remembered choice.
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        closeAdAndExpectMainScreen((LoadingScreen) launch(), false);
        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        closeAdAndExpectMainScreen((LoadingScreen) launch(), true);
    }

    private void closeAdAndExpectMainScreen(LoadingScreen screen, boolean nonPersonalized) {
        // Settling first runs queued work, so the ad request has been built before its kind is
        // read.
        phone.settle();
        assertEquals(nonPersonalized, screen.interstitial.controller.isNonPersonalized());
        List<View> views = new ArrayList<>();
        // The latest dialog is the one showing the ad. The last Button found depth first in it is
        // taken as its close button.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        Button close = null;
        for (View view : views) {
            if (view instanceof Button) {
                close = (Button) view;
            }
        }
        close.performClick();
        // Closing the ad brings Xm to the front and leaves the loading screen finishing behind it.
        assertTrue(phone.settle() instanceof Xm);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void whileSubscribedTheStartScreenGoesStraightToTheMainScreen() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("finishintro", true).apply();
        BillingClient.setPurchaseForTest(new Purchase(new JSONObject().put("productId", "transltion_monthly")
                .put("purchaseTime", 0L).put("purchaseState", 0).put("purchaseToken", "token")));
        // Opening SubscriptionsActivity once and draining the looper lets it read the seeded
        // purchase and set the subscribed state before the start screen is launched.
        Robolectric.buildActivity(SubscriptionsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(launch() instanceof Xm);
        // No consent form and no ad dialog is shown at any point on this path.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void mainScreenOpensEveryScreenThatNoOtherScreenOpens() {
        Xm main = Robolectric.buildActivity(Xm.class).setup().get();
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < main.getListView().getCount(); i++) {
            // getNextStartedActivity also removes the intent it returns, so each loop pass reads
            // the intent started by that pass's click.
            shadowOf(main.getListView()).performItemClick(i);
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The list must hold exactly these seven entries, in this order.
        assertEquals(List.of(PrefsThemes.class.getName(), ChooseSmile.class.getName(), BottomRowActivity.class.getName(),
                ShortcutsWord.class.getName(), DownloadLangugesActivity.class.getName(),
                FirebaseBackupSettings.class.getName(), SubscriptionsActivity.class.getName()), opened);
    }

    /**
     * Adds the view before its descendants, so the list follows the view tree depth first.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
