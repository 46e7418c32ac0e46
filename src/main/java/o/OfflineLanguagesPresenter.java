package o;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Presenter of the offline languages screen: loads the downloaded language codes once, when it is
 * made, and downloads a language's model, telling the callback the row's position when done.
 */
public class OfflineLanguagesPresenter {
    /** The codes of the downloaded languages. */
    public final LiveData<List<String>> downloadedLanguages = new LiveData<>();
    public final RemoteModelManager remoteModelManager;
    final Callback callback;

    public OfflineLanguagesPresenter(Application application, Callback callback) {
        this.callback = callback;
        this.remoteModelManager = new RemoteModelManager(application);
        manager().getDownloadedModels().addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object models) {
                List<String> codes = new ArrayList<>();
                for (Object model : (Collection<?>) models) {
                    codes.add(((TranslateRemoteModel) model).getLanguage());
                }
                downloadedLanguages.setValue(codes);
            }
        });
    }

    /** Downloads the model of the language with this code, then calls back with the position. */
    public void downloadLanguage(String code, final int position) {
        TranslateRemoteModel model = new TranslateRemoteModel(new TranslateRemoteModel.Builder(TranslateLanguage.fromLanguageTag(code)).language, (byte) 0);
        manager().download(model).addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object result) {
                callback.onLanguageDownloaded(position);
            }
        });
    }

    private TranslateModelManager manager() {
        return (TranslateModelManager) remoteModelManager.managerProviders.get(TranslateRemoteModel.class).get();
    }

    /** Success listener of a model delete: tells the presenter's callback the row's position. */
    public static final class DeleteListener implements OnSuccessListener {
        private final OfflineLanguagesPresenter presenter;
        private final int position;

        public DeleteListener(OfflineLanguagesPresenter presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void onSuccess(Object result) {
            presenter.callback.onLanguageDeleted(position);
        }
    }

    /** Told of a finished download and a finished delete, by row position. */
    public interface Callback {
        void onLanguageDownloaded(int position);

        void onLanguageDeleted(int position);
    }
}
