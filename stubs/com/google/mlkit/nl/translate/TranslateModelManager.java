// Stand-in for ML Kit's translate model manager (the model server is not served here): a model
// counts as downloaded while its file lies in a local model store. Each task runs on its own
// thread; its listeners hear of it on the main thread.
package com.google.mlkit.nl.translate;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;

public class TranslateModelManager {
    private final File store;

    public TranslateModelManager(File store) {
        this.store = store;
    }

    /** Downloads the model: records it in the store. */
    public Task<Void> download(TranslateRemoteModel model) {
        return run(() -> {
            File file = new File(store, model.getLanguage());
            if (!store.mkdirs() && !store.isDirectory() || !file.exists() && !file.createNewFile()) {
                throw new IOException("Cannot store " + file);
            }
            return null;
        });
    }

    /** Deletes the downloaded model. */
    public Task<Void> deleteDownloadedModel(TranslateRemoteModel model) {
        return run(() -> {
            File file = new File(store, model.getLanguage());
            if (file.exists() && !file.delete()) {
                throw new IOException("Cannot delete " + file);
            }
            return null;
        });
    }

    /** The downloaded models. */
    public Task<Set<TranslateRemoteModel>> getDownloadedModels() {
        return run(() -> {
            Set<TranslateRemoteModel> models = new HashSet<>();
            String[] names = store.list();
            for (String name : names == null ? new String[0] : names) {
                models.add(new TranslateRemoteModel(name, (byte) 0));
            }
            return models;
        });
    }

    private static <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Thread(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        }).start();
        return source.task;
    }
}
