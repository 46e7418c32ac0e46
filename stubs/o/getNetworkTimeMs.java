// SKELETON: to be completed by issue 6
package o;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.UUID;

public class getNetworkTimeMs {
    public void write(List<? extends VolleyLog> requests) {
    }

    public LiveData<VolleyError> write(UUID id) {
        return new LiveData<>();
    }

    public Continuation RemoteActionCompatParcelizer(List<? extends VolleyLog> requests) {
        return new Continuation();
    }

    public static class Continuation {
        public Continuation RemoteActionCompatParcelizer(List<? extends VolleyLog> requests) {
            return this;
        }

        public void write() {
        }
    }
}
