// Stand-in for AndroidX WorkManager's static getInstance: the app's work manager.
package o;

import android.content.Context;

public final class VolleyLog$MarkerLog$Marker {
    private static getNetworkTimeMs instance;

    private VolleyLog$MarkerLog$Marker() {
    }

    /** The work manager of the context's application. */
    public static synchronized getNetworkTimeMs RemoteActionCompatParcelizer(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new getNetworkTimeMs(app);
        }
        return instance;
    }
}
