// SKELETON: to be completed by issue 9
package o;

import android.app.Activity;

import java.util.List;

public class BillingManager {
    public BillingClient billingClient;
    public boolean isServiceConnected;
    public Activity activity;
    public String tag = "BillingManager";

    public BillingManager(Activity activity, Listener listener) {
        this.activity = activity;
        billingClient = new BillingClient();
    }

    public boolean hasClient() {
        return billingClient != null;
    }

    public void destroy() {
    }

    public interface Listener {
        void ensureReady();

        void onSkuDetailsLoaded(List<SkuDetails> list);

        void onPurchasesQueried(List<Purchase> purchases, String result);

        void showPendingDialog();

        void onPurchaseResult(List<Purchase> purchases, String result);
    }
}
