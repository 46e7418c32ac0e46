// Stand-in for AndroidX RecyclerView under the name the subscriptions screen calls: the same view
// as androidx.recyclerview.widget.RecyclerView.
package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SubscriptionList extends RecyclerView {
    public SubscriptionList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
