/*
 * Screen that lists subscription products and shows the user's current subscription, driven by the
 * BillingManager.Listener callbacks it implements. onCreate builds the views, shows the wait view
 * and creates a BillingManager with this activity as both context and listener. ensureReady runs a
 * QueryRunnable at once or after connecting. onSkuDetailsLoaded fills the SkuAdapter, and
 * onPurchasesQueried either shows the dates of a matching subscription or clears the subscribed
 * flag and the offline-translate preference. showPendingDialog and onPurchaseResult bracket a
 * purchase through the shared dialog field, and the flag lives in the SubscriptionHolder.INSTANCE
 * singleton.
 */
package com.ralvifen.keyboard.translate.billinglibrary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvifen.keyboard.translate.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import o.BillingManager;
import o.ConnectCallback;
import o.ContactUsListener;
import o.ManageSubscriptionListener;
import androidx.appcompat.app.AlertDialog;
import o.PrefsUtil;
import o.Purchase;
import o.QueryRunnable;
import o.SkuAdapter;
import o.SkuDetails;
import o.SkuItem;
import o.SubscriptionHolder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

public class SubscriptionsActivity extends AppCompatActivity
        implements BillingManager.Listener {

    private BillingManager billingManager;
    private SkuAdapter adapter;
    private TextView startDateView;
    private TextView endDateView;
    private TextView manageView;
    private TextView contactUsView;
    private RecyclerView skuList;
    private View waitView;
    private LinearLayout detailsLayout;
    /**
     * Dialog created by showPendingDialog and kept here so onPurchaseResult can dismiss it; it
     * stays null until a pending purchase is reported.
     */
    private AlertDialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscriptions_activity_plus);
        startDateView = findViewById(R.id.sub_start_date);
        endDateView = findViewById(R.id.sub_end_date);
        manageView = findViewById(R.id.sub_mangment);
        contactUsView = findViewById(R.id.sub_contact_us);

        skuList = findViewById(R.id.list);
        waitView = findViewById(R.id.screen_wait);
        detailsLayout = findViewById(R.id.detiles_layout_sub);

        Toolbar toolbar = findViewById(R.id.tool);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        // The list stays hidden behind the wait view until product details arrive in
        // onSkuDetailsLoaded.
        showLoading(true);

        billingManager = new BillingManager(this, this);

        if (skuList != null) {
            adapter =
                    new SkuAdapter(this, billingManager);
            // The adapter and layout manager are attached only when the list has no adapter yet.
            if (skuList.adapter == null) {
                skuList.setAdapter(adapter);
                skuList.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }


    /**
     * The list and the wait view always get opposite visibilities.
     */
    private void showLoading(boolean isLoading) {
        skuList.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        waitView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the billing connection if it is still open
        if (billingManager.hasClient()) {
            BillingManager manager = billingManager;
            // Only a ready client is ended, and the reference is then cleared.
            if (manager.billingClient != null && manager.billingClient.isReady()) {
                manager.billingClient.endConnection();
                manager.billingClient = null;
            }
        }
    }

    @Override public final void ensureReady() {
        BillingManager manager = billingManager;
        // Wrapping the query in a Runnable lets the same work run either immediately or from
        // ConnectCallback once startConnection completes.
        Runnable queryRunnable = new QueryRunnable(manager);
        // Run the query now if connected, otherwise after the connection is set up
        if (manager.isServiceConnected) {
            queryRunnable.run();
            return;
        }
        manager.billingClient.startConnection(new ConnectCallback(manager, queryRunnable));
    }

    @Override
    public final void onSkuDetailsLoaded(List<SkuDetails> list) {
        // Each SkuDetails yields one SkuItem, which is built from the price string alone.
        List<SkuItem> items = new ArrayList<>();
        for (SkuDetails skuDetails : list) {
            Log.i(SubscriptionsActivity.class.getSimpleName(), "Found sku: " + skuDetails);
            String sku = skuDetails.json.optString("productId");
            String name = skuDetails.json.optString("title");
            String price = skuDetails.json.optString("price");
            String description = skuDetails.json.optString("description");
            String type = skuDetails.json.optString("type");
            items.add(new SkuItem(price));
        }

        // With no products, the wait view is hidden and the list stays hidden, so neither is
        // shown.
        if (items.size() == 0) {
            waitView.setVisibility(View.GONE);
        } else {
            // The adapter receives the display items and the raw SkuDetails list in the same
            // order, so position i in one matches position i in the other; it is then redrawn and
            // the list is revealed.
            SkuAdapter skuAdapter = adapter;
            skuAdapter.items = items;
            skuAdapter.skuDetailsList = list;
            skuAdapter.notifyDataSetChanged();
            showLoading(false);
        }

    }

    @Override
    public final void onPurchasesQueried(List<Purchase> purchases, String result) {
        // A non-empty list with result "verified" shows details for matching purchases; a
        // non-empty list with any other result, and an empty list, both clear the subscribed flag,
        // destroy billing and turn off offline translation.
        if (purchases.size() > 0) {
            if (result.equals("verified")) {
                for (Purchase purchase : purchases) {
                    // Only purchases with this exact productId count. If a verified list has no
                    // match, nothing changes, and the flag is not cleared either.
                    if (purchase.json.optString("productId")
                            .equals("transltion_monthly")) {
                        SubscriptionHolder.INSTANCE.setSubscribed(true);
                        long purchaseTime = purchase.json.optLong("purchaseTime");

                        Date purchaseDate = new Date(purchaseTime);
                        // The start date is the purchase time in milliseconds, formatted as
                        // year.month.day in the device's default time zone.
                        String startDate = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH).format(purchaseDate);
                        try {
                            // The subscription period ends one month after the purchase date
                            DateFormat originalFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
                            // Parsing the formatted string back drops the time of day, so the
                            // calendar starts at midnight of the purchase day.
                            Date purchaseD = originalFormat.parse(startDate);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(purchaseD);
                            // Calendar.add keeps the day of the month but clamps it to the end of
                            // a shorter month, so day 31 followed by a 30-day month gives day 30.
                            calendar.add(Calendar.MONTH, 1);
                            String endDate = originalFormat.format(calendar.getTime());

                            // The product list is replaced by the details layout. The manage and
                            // contact buttons get listeners that hold this activity.
                            skuList.clearAnimation();
                            skuList.setVisibility(View.GONE);
                            startDateView.setText(startDate);
                            endDateView.setText(endDate);
                            manageView.setOnClickListener(new ManageSubscriptionListener(SubscriptionsActivity.this));
                            contactUsView.setOnClickListener(new ContactUsListener(SubscriptionsActivity.this));
                            detailsLayout.setVisibility(View.VISIBLE);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else {
                SubscriptionHolder.INSTANCE.setSubscribed(false);
                billingManager.destroy();
                // Offline translation is switched off in the default preferences whenever no
                // verified subscription is found.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("enable_offline_translate", false);
                PrefsUtil.apply(editor);

            }

        } else {
            SubscriptionHolder.INSTANCE.setSubscribed(false);
            billingManager.destroy();
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("enable_offline_translate", false);
            PrefsUtil.apply(editor);
        }

    }

    @Override
    public final void showPendingDialog() {
        String message = getString(R.string.sub_pending_msg);
        ProgressBar progressBar =
                new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(layoutParams);
        progressBar.setIndeterminate(true);
        LinearLayout layout = new LinearLayout(this);
        layout.addView(progressBar);

        // Padding is 50 px on the left and right; the top gets 50 px only when there is no
        // message, and 0 otherwise.
        layout.setPadding(50, message == null ? 50 : 0, 50, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("Loading")
                .setMessage(message)
                .setView(layout);
        // The dialog is not cancelable, so it stays up until onPurchaseResult dismisses it.
        dialog = builder.create();
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public final void onPurchaseResult(List<Purchase> purchases, String result) {
        // The pending dialog is dismissed first, whatever the outcome.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // A null or empty list and an unverified result both end in the same short error toast.
        if (purchases != null && purchases.size() > 0) {
            if (result.equals("verified")) {
                for (Purchase purchase : purchases) {
                    if (purchase.json.optString("productId")
                            .equals("transltion_monthly")) {
                        SubscriptionHolder.INSTANCE.setSubscribed(true);
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(this);
                        String title = getResources().getString(R.string.dialog_title_after_sub);
                        builder.setTitle(title);

                        String message = getResources().getString(R.string.dialog_msg_after_sub);
                        builder.setMessage(message);

                        builder.setIcon(R.drawable.ic_heart);

                        // Confirming goes through RestartOnClickListener, which finishes and
                        // relaunches this activity so the screen is rebuilt with the new
                        // subscription state.
                        builder.setPositiveButton(
                                getResources().getString(R.string.ok),
                                new RestartOnClickListener(this));

                        // One confirmation dialog is shown for each matching purchase in the list.
                        builder.show();
                    }
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.sub_toast_error), Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.sub_toast_error), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Opens the store's subscription management page for this app's package with an ACTION_VIEW
     * intent, using the BillingManager's activity to read the package name and start the intent.
     */
    public static void gotoManageSubscription(SubscriptionsActivity activity) {
        BillingManager manager = activity.billingManager;
        String packageName = manager.activity.getPackageName();
        Log.d(manager.tag, "gotoManageSubscription: " + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=" + packageName));
        manager.activity.startActivity(intent);
    }

    /**
     * Builds an ACTION_SENDTO mailto intent with a fixed recipient and a localized subject. It
     * starts the intent only when some app can handle it; otherwise it does nothing.
     */
    public static void contactUs(SubscriptionsActivity activity) {
        String[] TO = {"support@mail.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.email_subject_sub));

        if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(emailIntent);
        }
    }
}
