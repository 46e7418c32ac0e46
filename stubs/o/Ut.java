// Stand-in for ML Kit's RemoteModelManager (not served here): gives the model manager for a kind
// of model; translate models are kept under the app's no-backup files.
package o;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Ut {
    /** Model class to the provider of its manager. */
    public final Map<Class<?>, ManagerProvider> RemoteActionCompatParcelizer = new HashMap<>();

    public Ut(Context context) {
        UO translateModels = new UO(new File(context.getNoBackupFilesDir(), "translate_models"));
        RemoteActionCompatParcelizer.put(Vl.class, () -> translateModels);
    }

    public interface ManagerProvider {
        Object IconCompatParcelizer();
    }
}
