// Stand-in for AndroidX WorkManager's OneTimeWorkRequest: a request that runs its worker once.
package o;

import androidx.work.Worker;

public class RetryPolicy extends VolleyLog {
    RetryPolicy(WorkSpec spec) {
        super(spec);
    }

    /** OneTimeWorkRequest.Builder. */
    public static class CustomActionResultReceiver extends VolleyLog.RemoteActionCompatParcelizer {
        public CustomActionResultReceiver(Class<? extends Worker> workerClass) {
            super(workerClass);
        }

        /** Builds the request. */
        public RetryPolicy MediaBrowserCompat$CustomActionResultReceiver() {
            return new RetryPolicy(write);
        }
    }
}
