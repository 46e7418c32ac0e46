package o;

import com.ralvifen.keyboard.translate.themes.ChooseThemesActivity;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

/** Observer of a skin's unzip work: hands each work info, with the skin, to the themes screen. */
public final class SkinUnzipObserver implements Observer {
    private final ChooseThemesActivity activity;
    private final Skin skin;

    public SkinUnzipObserver(ChooseThemesActivity activity, Skin skin) {
        this.activity = activity;
        this.skin = skin;
    }

    @Override
    public void onChanged(Object value) {
        ChooseThemesActivity.onSkinUnzipWorkInfo(activity, skin, (WorkInfo) value);
    }
}
