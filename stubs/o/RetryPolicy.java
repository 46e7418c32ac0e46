// SKELETON: to be completed by issue 6
package o;

import androidx.work.Worker;

public class RetryPolicy extends VolleyLog {
    public static class CustomActionResultReceiver extends VolleyLog.RemoteActionCompatParcelizer {
        public CustomActionResultReceiver(Class<? extends Worker> workerClass) {
        }

        public RetryPolicy MediaBrowserCompat$CustomActionResultReceiver() {
            return new RetryPolicy();
        }
    }
}
