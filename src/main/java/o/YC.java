package o;

import android.view.View;

import com.ralvifen.keyboard.translate.themes.CustomThemeActivity;

/** Click on the key type 1 button of the custom theme screen. */
public final class YC implements View.OnClickListener {
    private final CustomThemeActivity activity;

    public YC(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CustomThemeActivity.read(activity);
    }
}
