// Stand-in for the Play Billing Library's BillingClient (not served here): connects at once,
// answers product details from its own small catalogue and answers unpaid (no purchases, a purchase
// flow that ends cancelled) unless a test has given it a purchase. Answers come on the main thread.
package o;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /** Product type of subscriptions. */
    public static final String SUBS = "subs";
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    /** The store's products, in Play's format. */
    private static final String[] CATALOGUE = {
            "{\"productId\":\"transltion_monthly\",\"type\":\"subs\",\"title\":\"Monthly subscription\","
                    + "\"price\":\"$1.99\",\"description\":\"Offline translation, no ads\"}"};

    private static Purchase testPurchase;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesListener purchasesListener;
    private boolean ready;

    /** The listener hears the end of every purchase flow. */
    public BillingClient(PurchasesListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** FOR TESTS ONLY: the purchase (bought or pending) the store reports from now on; null for none. */
    public static void setPurchaseForTest(Purchase purchase) {
        testPurchase = purchase;
    }

    public void startConnection(StateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onSetupFinished(OK);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** Details of the catalogue's products of that type whose ids are asked for. */
    public void querySkuDetailsAsync(String type, List<String> productIds, SkuDetailsListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String entry : CATALOGUE) {
            try {
                JSONObject json = new JSONObject(entry);
                if (json.getString("type").equals(type) && productIds.contains(json.getString("productId"))) {
                    found.add(new SkuDetails(json));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        main.post(() -> listener.onSkuDetailsResponse(OK, found));
    }

    /** The purchases the user holds. */
    public List<Purchase> queryPurchases(String type) {
        List<Purchase> purchases = new ArrayList<>();
        if (testPurchase != null) {
            purchases.add(testPurchase);
        }
        return purchases;
    }

    /** Runs the purchase flow for the product; the purchases listener hears how it ended. */
    public void launchBillingFlow(SkuDetails details) {
        Purchase purchase = testPurchase;
        main.post(() -> {
            if (purchase != null && purchase.json.optString("productId")
                    .equals(details.json.optString("productId"))) {
                purchasesListener.onPurchasesUpdated(OK, Collections.singletonList(purchase));
            } else {
                purchasesListener.onPurchasesUpdated(USER_CANCELED, null);
            }
        });
    }

    public interface StateListener {
        void onSetupFinished(int responseCode);
    }

    public interface SkuDetailsListener {
        void onSkuDetailsResponse(int responseCode, List<SkuDetails> details);
    }

    public interface PurchasesListener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }
}
