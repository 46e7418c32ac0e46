package o;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Presenter of the offline languages screen: loads the downloaded language codes once, when it is
 * made, and downloads a language's model, telling the callback the row's position when done.
 */
public class Yq {
    /** The codes of the downloaded languages. */
    public final LiveData<List<String>> write = new LiveData<>();
    public final Ut RemoteActionCompatParcelizer;
    final RemoteActionCompatParcelizer callback;

    public Yq(Application application, RemoteActionCompatParcelizer callback) {
        this.callback = callback;
        this.RemoteActionCompatParcelizer = new Ut(application);
        manager().getDownloadedModels().write(new Jg() {
            @Override
            public final void read(Object models) {
                List<String> codes = new ArrayList<>();
                for (Object model : (Collection<?>) models) {
                    codes.add(((Vl) model).getLanguage());
                }
                write.setValue(codes);
            }
        });
    }

    /** Downloads the model of the language with this code, then calls back with the position. */
    public void RemoteActionCompatParcelizer(String code, final int position) {
        Vl model = new Vl(new Vl.read(Vk.write(code)).write, (byte) 0);
        manager().download(model).write(new Jg() {
            @Override
            public final void read(Object result) {
                callback.RemoteActionCompatParcelizer(position);
            }
        });
    }

    private UO manager() {
        return (UO) RemoteActionCompatParcelizer.RemoteActionCompatParcelizer.get(Vl.class).IconCompatParcelizer();
    }

    /** Success listener of a model delete: tells the presenter's callback the row's position. */
    public static final class DeleteListener implements Jg {
        private final Yq presenter;
        private final int position;

        public DeleteListener(Yq presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void read(Object result) {
            presenter.callback.read(position);
        }
    }

    /** Told of a finished download and a finished delete, by row position. */
    public interface RemoteActionCompatParcelizer {
        void RemoteActionCompatParcelizer(int position);

        void read(int position);
    }
}
