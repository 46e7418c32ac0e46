// Stand-in for AndroidX WorkManager's static getInstance: the app's work manager.
package androidx.work;

import android.content.Context;
import androidx.work.impl.WorkManagerImpl;

public final class WorkManager {
    private static WorkManagerImpl instance;

    private WorkManager() {
    }

    /** The work manager of the context's application. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new WorkManagerImpl(app);
        }
        return instance;
    }
}
