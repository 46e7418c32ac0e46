// Stand-in for AndroidX WorkManager's WorkInfo: a request's state and its output data.
package o;

public class VolleyError {
    /** State. */
    public final State write;
    /** Output data; empty unless the work succeeded. */
    public final Response$Listener RemoteActionCompatParcelizer;

    VolleyError(State state, Response$Listener outputData) {
        write = state;
        RemoteActionCompatParcelizer = outputData;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED;

        /** isFinished: the work has ended. */
        public boolean RemoteActionCompatParcelizer() {
            return this == SUCCEEDED || this == FAILED;
        }
    }
}
