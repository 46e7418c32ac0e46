// Stand-in for AndroidX WorkManager's Worker (an AAR, not on this build's class path): one unit of
// background work, made by the work manager with the app's context and its input data.
package androidx.work;

import android.content.Context;

import androidx.work.Data;

public abstract class Worker {
    private final Context context;
    private final Data inputData;

    /** Subclasses keep this constructor: the work manager makes workers through it. */
    protected Worker(Context context, Data inputData) {
        this.context = context;
        this.inputData = inputData;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final Data getInputData() {
        return inputData;
    }

    /** Does the work; runs on a background thread. */
    public abstract Result doWork();

    /** How the work ended, and its output data. */
    public static final class Result {
        public final boolean succeeded;
        public final Data outputData;

        private Result(boolean succeeded, Data outputData) {
            this.succeeded = succeeded;
            this.outputData = outputData;
        }

        public static Result success() {
            return success(new Data(java.util.Collections.emptyMap()));
        }

        public static Result success(Data outputData) {
            return new Result(true, outputData);
        }

        public static Result failure() {
            return new Result(false, new Data(java.util.Collections.emptyMap()));
        }
    }
}
