package o;

import android.view.View;

import com.ralvifen.keyboard.translate.themes.CustomThemeActivity;

/** Click on the key colour row of the custom theme screen: opens the colour picker. */
public final class YF implements View.OnClickListener {
    private final CustomThemeActivity activity;

    public YF(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CustomThemeActivity.MediaBrowserCompat$MediaItem(activity);
    }
}
