/*
 * Checks the subscription screen against a purchase seeded in BillingClient and against the shared
 * SubscriptionHolder flag. open builds the screen with an optional intent and drains the main
 * looper, so the purchase query's results are on screen before the asserts. setStorePurchase
 * replaces the seeded purchase with the monthly product in a given state and at a given time. The
 * first test steps through the lifecycle by hand to see the wait view before resume. The second
 * buys, follows the restart the screen starts, and then checks that a pending purchase does not
 * count.
 */
package com.ralvifen.keyboard.translate.billinglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.ralvifen.keyboard.translate.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;

import o.BillingClient;
import o.Purchase;
import o.SubscriptionHolder;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsActivityTest {

    private static SubscriptionsActivity open(Intent intent) {
        SubscriptionsActivity screen = Robolectric.buildActivity(SubscriptionsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Every seeded purchase uses the same product and token; only the purchase state and time
     * vary.
     */
    private static void setStorePurchase(int state, long time) throws Exception {
        BillingClient.setPurchaseForTest(new Purchase(new JSONObject().put("productId", "transltion_monthly")
                .put("purchaseTime", time).put("purchaseState", state).put("purchaseToken", "token")));
    }

    @Test
    public void unpaidShowsPriceAndSubscribeFails() {
        BillingClient.setPurchaseForTest(null);
        // Starting with the flag set shows that an empty store clears it.
        SubscriptionHolder.INSTANCE.setSubscribed(true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Offline translation is turned on first so the test can see an unpaid user lose it.
        prefs.edit().putBoolean("enable_offline_translate", true).commit();

        ActivityController<SubscriptionsActivity> controller =
                Robolectric.buildActivity(SubscriptionsActivity.class).create();
        SubscriptionsActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.screen_wait).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.list).getVisibility());
        // The rest of the lifecycle plus idling lets the reply replace the wait view with the
        // product list.
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.findViewById(R.id.screen_wait).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.list).getVisibility());
        assertEquals("$1.99", ((TextView) screen.findViewById(R.id.sku_price)).getText().toString());
        assertFalse(SubscriptionHolder.INSTANCE.isSubscribed());
        // Losing the subscription also turns off offline translation, which was stored as true
        // above.
        assertFalse(prefs.getBoolean("enable_offline_translate", true));

        // With no purchase seeded, the subscribe attempt ends in the error toast and the flag
        // stays false.
        screen.findViewById(R.id.sku_subscribe).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.sub_toast_error), ShadowToast.getTextOfLatestToast());
        assertFalse(SubscriptionHolder.INSTANCE.isSubscribed());

        // Back closes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void boughtSubscriptionShowsDetails() throws Exception {
        BillingClient.setPurchaseForTest(null);
        SubscriptionHolder.INSTANCE.setSubscribed(false);
        SubscriptionsActivity screen = open(null);
        long bought = new GregorianCalendar(2024, 0, 31, 15, 30).getTimeInMillis();
        // The purchase is seeded after the screen opened, so it arrives only through the subscribe
        // click's result.
        setStorePurchase(Purchase.PURCHASED, bought);
        screen.findViewById(R.id.sku_subscribe).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.dialog_title_after_sub), shadowOf(thanks).getTitle().toString());
        assertTrue(SubscriptionHolder.INSTANCE.isSubscribed());
        // Confirming the thank-you dialog finishes this screen and starts a new copy of it, read
        // just below.
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());

        // Opening the intent the finished screen started shows what a subscriber sees: details
        // instead of the product list.
        SubscriptionsActivity again = open(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.GONE, again.findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.detiles_layout_sub).getVisibility());
        // Dates show as year.month.day. The end is one month after the purchase, and because the
        // purchase falls on the last day of a longer month, the end falls on the last day of the
        // shorter month that follows.
        assertEquals("2024.01.31", ((TextView) again.findViewById(R.id.sub_start_date)).getText().toString());
        assertEquals("2024.02.29", ((TextView) again.findViewById(R.id.sub_end_date)).getText().toString());
        again.findViewById(R.id.sub_mangment).performClick();
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.ralvifen.keyboard.translate",
                shadowOf(again).getNextStartedActivity().getDataString());
        // An activity that accepts mailto SENDTO intents is registered, so the contact button has
        // something to resolve to.
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(again.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(again.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        again.findViewById(R.id.sub_contact_us).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(again).getNextStartedActivity().getAction());
        // The home item of the action bar closes the details screen.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());

        // A purchase still being paid is not verified: the pending dialog waits for it.
        setStorePurchase(Purchase.PENDING, bought);
        SubscriptionsActivity pending = open(null);
        // A pending purchase leaves the subscribed flag false.
        assertFalse(SubscriptionHolder.INSTANCE.isSubscribed());
        pending.findViewById(R.id.sku_subscribe).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wait.isShowing());
        assertEquals(pending.getString(R.string.sub_pending_msg), shadowOf(wait).getMessage().toString());
    }
}
