package o;

import com.ralvifen.keyboard.translate.themes.ChooseThemesActivity;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

/** Observer of the skins list work: hands each work info to the themes screen. */
public final class SkinsListObserver implements Observer {
    private final ChooseThemesActivity activity;

    public SkinsListObserver(ChooseThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ChooseThemesActivity.onSkinsListWorkInfo(activity, (WorkInfo) value);
    }
}
