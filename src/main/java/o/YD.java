package o;

import com.ralvifen.keyboard.translate.themes.ChooseThemesActivity;

/** Observer of the skins list work: hands each work info to the themes screen. */
public final class YD implements ListenableWorker {
    private final ChooseThemesActivity activity;

    public YD(ChooseThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(Object value) {
        ChooseThemesActivity.MediaBrowserCompat$CustomActionResultReceiver(activity, (VolleyError) value);
    }
}
