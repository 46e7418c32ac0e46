// SKELETON: to be completed by issue 6
package o;

public class VolleyError {
    public State write;
    public Response$Listener RemoteActionCompatParcelizer;

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public boolean RemoteActionCompatParcelizer() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
