// SKELETON: to be completed by issue 5
package o;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

public class Yq {
    public final LiveData<List<String>> write = new LiveData<>();
    public final Ut RemoteActionCompatParcelizer = null;

    public Yq(Application application, RemoteActionCompatParcelizer callback) {
    }

    public void RemoteActionCompatParcelizer(String code, int position) {
    }

    public interface RemoteActionCompatParcelizer {
        void RemoteActionCompatParcelizer(int position);

        void read(int position);
    }
}
