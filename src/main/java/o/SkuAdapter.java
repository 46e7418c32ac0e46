// SKELETON: to be completed by issue 9
package o;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SkuAdapter extends CacheDispatcher$WaitingRequestManager.Adapter<SkuAdapter.Row> {
    public List<SkuItem> items = new ArrayList<>();
    public List<SkuDetails> skuDetailsList = new ArrayList<>();

    public SkuAdapter(Activity activity, BillingManager manager) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
    }

    static final class Row extends CacheDispatcher$WaitingRequestManager.ViewHolder {
        Row(View view) {
            super(view);
        }
    }
}
