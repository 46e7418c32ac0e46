package o;

import com.ralvifen.keyboard.translate.themes.ChooseThemesActivity;

import androidx.lifecycle.Observer;

/** Observer of the skins list work: hands each work info to the themes screen. */
public final class YD implements Observer {
    private final ChooseThemesActivity activity;

    public YD(ChooseThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ChooseThemesActivity.MediaBrowserCompat$CustomActionResultReceiver(activity, (VolleyError) value);
    }
}
