package o;

import android.view.View;

import com.ralvifen.keyboard.translate.themes.CustomThemeActivity;

/** Click on the key type 3 button of the custom theme screen. */
public final class YI implements View.OnClickListener {
    private final CustomThemeActivity activity;

    public YI(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CustomThemeActivity.MediaBrowserCompat$SearchResultReceiver(activity);
    }
}
