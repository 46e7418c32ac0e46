// SKELETON: to be completed by issue 6
package o;

import java.util.UUID;

public class VolleyLog {
    public final UUID RemoteActionCompatParcelizer = UUID.randomUUID();

    public static class WorkSpec {
        public Response$Listener IconCompatParcelizer;
    }

    public static class RemoteActionCompatParcelizer {
        public final WorkSpec write = new WorkSpec();

        public RemoteActionCompatParcelizer RemoteActionCompatParcelizer() {
            return this;
        }
    }
}
