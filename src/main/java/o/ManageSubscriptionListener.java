/*
 * A click listener that hands every click to SubscriptionsActivity.gotoManageSubscription with the
 * activity given at construction, whichever view was clicked.
 */
package o;

import android.view.View;

import com.ralvifen.keyboard.translate.billinglibrary.SubscriptionsActivity;

/**
 * Opens the store's page for managing the subscription.
 */
public final class ManageSubscriptionListener implements View.OnClickListener {
    private final SubscriptionsActivity activity;

    public ManageSubscriptionListener(SubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubscriptionsActivity.gotoManageSubscription(activity);
    }
}
