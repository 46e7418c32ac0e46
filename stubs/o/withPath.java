// SKELETON: to be completed by issue 8
package o;

import java.util.Collections;
import java.util.List;

public class withPath {
    public final ClientBuilder RemoteActionCompatParcelizer = new ClientBuilder();

    public static class ClientBuilder {
        public List<Object> RemoteActionCompatParcelizer(Object options) {
            return Collections.emptyList();
        }
    }
}
