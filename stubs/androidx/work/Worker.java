// Stand-in for AndroidX WorkManager's Worker (an AAR, not on this build's class path): one unit of
// background work, made by the work manager with the app's context and its input data.
package androidx.work;

import android.content.Context;

import o.Response$Listener;

public abstract class Worker {
    private final Context context;
    private final Response$Listener inputData;

    /** Subclasses keep this constructor: the work manager makes workers through it. */
    protected Worker(Context context, Response$Listener inputData) {
        this.context = context;
        this.inputData = inputData;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final Response$Listener getInputData() {
        return inputData;
    }

    /** Does the work; runs on a background thread. */
    public abstract Result doWork();

    /** How the work ended, and its output data. */
    public static final class Result {
        public final boolean succeeded;
        public final Response$Listener outputData;

        private Result(boolean succeeded, Response$Listener outputData) {
            this.succeeded = succeeded;
            this.outputData = outputData;
        }

        public static Result success() {
            return success(new Response$Listener(java.util.Collections.emptyMap()));
        }

        public static Result success(Response$Listener outputData) {
            return new Result(true, outputData);
        }

        public static Result failure() {
            return new Result(false, new Response$Listener(java.util.Collections.emptyMap()));
        }
    }
}
