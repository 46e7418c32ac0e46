// SKELETON: to be completed by issue 8
package o;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class keysetFromJson {
    public void RemoteActionCompatParcelizer() {
    }

    public boolean MediaMetadataCompat() {
        return false;
    }

    public interface write {
        void write(getKeyset connectionResult);
    }

    public static class RemoteActionCompatParcelizer {
        public final Map<withPath, Object> write = new HashMap<>();
        public final Set<Object> RemoteActionCompatParcelizer = new HashSet<>();
        public final Set<Object> IconCompatParcelizer = new HashSet<>();

        public RemoteActionCompatParcelizer(Context context) {
        }

        public keysetFromJson IconCompatParcelizer() {
            return new keysetFromJson();
        }
    }
}
