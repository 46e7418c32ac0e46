package o;

import java.util.Collections;
import java.util.List;

/**
 * Asks the store for the monthly subscription's details, then for the user's purchases, and hands
 * both to the manager's listener.
 */
public final class QueryRunnable implements Runnable {
    static final String MONTHLY = "transltion_monthly";
    private final BillingManager manager;

    public QueryRunnable(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final BillingClient client = manager.billingClient;
        client.querySkuDetailsAsync(BillingClient.SUBS, Collections.singletonList(MONTHLY),
                new BillingClient.SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> details) {
                        manager.listener.onSkuDetailsLoaded(details);
                        // After the details, so that a verified purchase's details replace the list.
                        List<Purchase> purchases = client.queryPurchases(BillingClient.SUBS);
                        manager.listener.onPurchasesQueried(purchases, BillingManager.resultOf(purchases));
                    }
                });
    }
}
