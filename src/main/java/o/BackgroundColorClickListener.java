package o;

import android.view.View;

import com.ralvifen.keyboard.translate.themes.CustomThemeActivity;

/** Click on the background colour row of the custom theme screen: opens the colour picker. */
public final class BackgroundColorClickListener implements View.OnClickListener {
    private final CustomThemeActivity activity;

    public BackgroundColorClickListener(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CustomThemeActivity.onBackgroundColorClick(activity);
    }
}
