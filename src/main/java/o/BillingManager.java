package o;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the billing client of the subscriptions screen and turns the store's answers into the
 * listener's callbacks, on the main thread.
 */
public class BillingManager implements BillingClient.PurchasesListener {
    public BillingClient billingClient;
    public boolean isServiceConnected;
    public Activity activity;
    public String tag = "BillingManager";
    final Listener listener;

    /** Creates the client; the listener's ensureReady runs once the caller's onCreate is done. */
    public BillingManager(Activity activity, final Listener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = new BillingClient(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.ensureReady();
            }
        });
    }

    public boolean hasClient() {
        return billingClient != null;
    }

    /** Ends the connection to the store; a later purchase flow connects again first. */
    public void destroy() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        isServiceConnected = false;
    }

    /** Starts the purchase flow for the product, connecting first when not connected. */
    public void launchPurchaseFlow(final SkuDetails details) {
        Runnable flow = new Runnable() {
            @Override
            public void run() {
                billingClient.launchBillingFlow(details);
            }
        };
        if (isServiceConnected) {
            flow.run();
        } else {
            billingClient.startConnection(new ConnectCallback(this, flow));
        }
    }

    /**
     * "verified" when every purchase is one the store reports as bought, "pending" when one is still
     * being paid, else "unverified".
     */
    static String resultOf(List<Purchase> purchases) {
        String result = purchases.isEmpty() ? "unverified" : "verified";
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PENDING) {
                return "pending";
            }
            if (purchase.getPurchaseState() != Purchase.PURCHASED) {
                result = "unverified";
            }
        }
        return result;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        Log.d(tag, "purchase flow ended: " + responseCode);
        if (responseCode != BillingClient.OK || purchases == null) {
            listener.onPurchaseResult(new ArrayList<>(),
                    responseCode == BillingClient.USER_CANCELED ? "cancelled" : "failed");
            return;
        }
        String result = resultOf(purchases);
        if (result.equals("pending")) {
            // The store reports the purchase again once it is paid; the dialog waits for that.
            listener.showPendingDialog();
        } else {
            listener.onPurchaseResult(purchases, result);
        }
    }

    /** The screen that shows what the store answers. */
    public interface Listener {
        /** Queries products and purchases, connecting first when needed. */
        void ensureReady();

        void onSkuDetailsLoaded(List<SkuDetails> list);

        void onPurchasesQueried(List<Purchase> purchases, String result);

        void showPendingDialog();

        void onPurchaseResult(List<Purchase> purchases, String result);
    }
}
