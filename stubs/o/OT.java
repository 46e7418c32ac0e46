// Stand-in for Firebase Crashlytics (not served here): records each reported exception in the log.
package o;

import android.util.Log;

public class OT {
    private static final OT INSTANCE = new OT();

    public static OT RemoteActionCompatParcelizer() {
        return INSTANCE;
    }

    /** Records a non-fatal exception. */
    public void write(Throwable throwable) {
        Log.e("Crashlytics", "Non-fatal exception", throwable);
    }
}
