// Stand-in for AndroidX RecyclerView under the name the subscriptions screen calls: the same view
// as o.CacheDispatcher$WaitingRequestManager.
package o;

import android.content.Context;
import android.util.AttributeSet;

public class SubscriptionList extends CacheDispatcher$WaitingRequestManager {
    public SubscriptionList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
