// Stand-in for AndroidX WorkManager's OneTimeWorkRequest: a request that runs its worker once.
package androidx.work;

import androidx.work.Worker;

public class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(WorkSpec spec) {
        super(spec);
    }

    /** OneTimeWorkRequest.Builder. */
    public static class Builder extends WorkRequest.Builder {
        public Builder(Class<? extends Worker> workerClass) {
            super(workerClass);
        }

        /** Builds the request. */
        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workSpec);
        }
    }
}
