// Stand-in for ML Kit's RemoteModelManager (not served here): gives the model manager for a kind
// of model; translate models are kept under the app's no-backup files.
package com.google.mlkit.common.model;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import com.google.mlkit.nl.translate.TranslateModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

public class RemoteModelManager {
    /** Model class to the provider of its manager. */
    public final Map<Class<?>, ManagerProvider> managerProviders = new HashMap<>();

    public RemoteModelManager(Context context) {
        TranslateModelManager translateModels = new TranslateModelManager(new File(context.getNoBackupFilesDir(), "translate_models"));
        managerProviders.put(TranslateRemoteModel.class, () -> translateModels);
    }

    public interface ManagerProvider {
        Object get();
    }
}
