package o;

import android.view.View;

import com.ralvifen.keyboard.translate.themes.CustomThemeActivity;

/** Click on the background image row of the custom theme screen: opens the image source dialog. */
public final class BackgroundImageClickListener implements View.OnClickListener {
    private final CustomThemeActivity activity;

    public BackgroundImageClickListener(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CustomThemeActivity.onBackgroundImageClick(activity);
    }
}
