// Stand-in for Play services' GoogleApiClient: holds the APIs with their options. Connecting needs
// no server here.
package o;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class keysetFromJson {
    final Context context;
    private final Map<withPath, Object> apis;
    private boolean connected;

    keysetFromJson(Context context, Map<withPath, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    /** Connects. */
    public void RemoteActionCompatParcelizer() {
        connected = true;
    }

    /** Disconnects. */
    public void disconnect() {
        connected = false;
    }

    /** Whether it is connected. */
    public boolean MediaMetadataCompat() {
        return connected;
    }

    /** The options the API was added with. */
    Object options(withPath api) {
        return apis.get(api);
    }

    /** Hears of a failed connection. */
    public interface write {
        void write(getKeyset connectionResult);
    }

    /**
     * Builder: write maps each API to its options; RemoteActionCompatParcelizer and
     * IconCompatParcelizer are the required and all requested scopes.
     */
    public static class RemoteActionCompatParcelizer {
        public final Map<withPath, Object> write = new HashMap<>();
        public final Set<Object> RemoteActionCompatParcelizer = new HashSet<>();
        public final Set<Object> IconCompatParcelizer = new HashSet<>();
        private final Context context;

        public RemoteActionCompatParcelizer(Context context) {
            this.context = context.getApplicationContext();
            // The first call that gets the app's context; Firebase's stand-ins take it from here.
            FirebaseApp.initializeApp(context);
        }

        public keysetFromJson IconCompatParcelizer() {
            return new keysetFromJson(context, new HashMap<>(write));
        }
    }
}
