// SKELETON: to be completed by issue 6
package o;

import java.util.HashMap;
import java.util.Map;

public class Response$Listener {
    public final Map<String, Object> IconCompatParcelizer;

    public Response$Listener(Map<String, Object> values) {
        IconCompatParcelizer = new HashMap<>(values);
    }

    public static byte[] RemoteActionCompatParcelizer(Response$Listener data) {
        return new byte[0];
    }

    public static class CustomActionResultReceiver {
        public final Map<String, Object> IconCompatParcelizer = new HashMap<>();
    }
}
