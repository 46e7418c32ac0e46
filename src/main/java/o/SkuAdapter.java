/*
 * Lists subscription products in a RecyclerView: items gives each row's price text, and
 * skuDetailsList, at the same position, gives the product that row's button buys through
 * BillingManager.launchPurchaseFlow. Both lists are public and are filled or replaced by callers,
 * while the row count follows items alone.
 */
package o;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvifen.keyboard.translate.R;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The subscriptions screen's products: each row shows the price and a button that starts the
 * purchase flow for that product.
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.Row> {
    public List<SkuItem> items = new ArrayList<>();
    /** Details of the products, in the order of items. */
    public List<SkuDetails> skuDetailsList = new ArrayList<>();
    private final Activity activity;
    private final BillingManager manager;

    public SkuAdapter(Activity activity, BillingManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(activity).inflate(R.layout.sku_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.price.setText(items.get(position).price);
        // Requires skuDetailsList to hold at least as many entries as items, since the same
        // position indexes both. Each bind sets a new listener, so a reused row buys the product
        // of its current position.
        final SkuDetails details = skuDetailsList.get(position);
        row.subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manager.launchPurchaseFlow(details);
            }
        });
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView price;
        final View subscribe;

        /**
         * Looks up the price text and the subscribe button once per row.
         */
        Row(View view) {
            super(view);
            price = view.findViewById(R.id.sku_price);
            subscribe = view.findViewById(R.id.sku_subscribe);
        }
    }
}
