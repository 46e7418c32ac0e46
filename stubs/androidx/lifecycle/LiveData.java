// Stand-in for AndroidX LiveData (an AAR, not on this build's class path): holds a value and hands
// it, and each new one, to its observers on the main thread while their activity is alive.
package androidx.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

public class LiveData<T> {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<Observation> observations = new ArrayList<>();
    private T value;
    private int version;

    /** Observes with the activity as owner; the current value, if any, follows on the main thread. */
    public void observe(Activity owner, Observer observer) {
        Observation observation = new Observation(owner, observer);
        observations.add(observation);
        mainThread.post(() -> observation.deliver(value, version));
    }

    /** Sets the value from any thread. */
    public void postValue(T newValue) {
        mainThread.post(() -> setValue(newValue));
    }

    /** Sets the value on the main thread and tells the observers whose activity is alive. */
    public void setValue(T newValue) {
        value = newValue;
        version++;
        for (Observation observation : new ArrayList<>(observations)) {
            if (observation.owner.isDestroyed()) {
                observations.remove(observation);
            } else {
                observation.deliver(newValue, version);
            }
        }
    }

    private static final class Observation {
        final Activity owner;
        final Observer observer;
        int seenVersion;

        Observation(Activity owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void deliver(Object value, int version) {
            if (version > seenVersion && !owner.isDestroyed()) {
                seenVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
