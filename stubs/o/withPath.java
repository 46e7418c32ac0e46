// Stand-in for Play services' Api: an API a client can add, whose builder (RemoteActionCompatParcelizer)
// tells the scopes its options imply.
package o;

import java.util.List;

public class withPath {
    public final ClientBuilder RemoteActionCompatParcelizer;

    public withPath(ClientBuilder builder) {
        RemoteActionCompatParcelizer = builder;
    }

    public interface ClientBuilder {
        /** The scopes the options imply. */
        List<String> RemoteActionCompatParcelizer(Object options);
    }
}
