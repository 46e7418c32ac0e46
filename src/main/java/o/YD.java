// SKELETON: to be completed by issue 6
package o;

import com.ralvifen.keyboard.translate.themes.ChooseThemesActivity;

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
