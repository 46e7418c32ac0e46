/*
 * A click listener that passes each click to SubscriptionsActivity.contactUs with the activity it
 * was built with; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.ralvifen.keyboard.translate.billinglibrary.SubscriptionsActivity;

/**
 * Opens an email to the app's support.
 */
public final class ContactUsListener implements View.OnClickListener {
    private final SubscriptionsActivity activity;

    public ContactUsListener(SubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubscriptionsActivity.contactUs(activity);
    }
}
