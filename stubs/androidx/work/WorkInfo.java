// Stand-in for AndroidX WorkManager's WorkInfo: a request's state and its output data.
package androidx.work;

public class WorkInfo {
    /** State. */
    public final State state;
    /** Output data; empty unless the work succeeded. */
    public final Data outputData;

    public WorkInfo(State state, Data outputData) {
        this.state = state;
        this.outputData = outputData;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED;

        /** isFinished: the work has ended. */
        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED;
        }
    }
}
