package o;

import android.view.View;

import com.ralvifen.keyboard.translate.themes.CustomThemeActivity;

/** Click on the key type 3 button of the custom theme screen. */
public final class KeyType3ClickListener implements View.OnClickListener {
    private final CustomThemeActivity activity;

    public KeyType3ClickListener(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CustomThemeActivity.onType3Click(activity);
    }
}
