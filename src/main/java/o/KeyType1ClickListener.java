package o;

import android.view.View;

import com.ralvifen.keyboard.translate.themes.CustomThemeActivity;

/** Click on the key type 1 button of the custom theme screen. */
public final class KeyType1ClickListener implements View.OnClickListener {
    private final CustomThemeActivity activity;

    public KeyType1ClickListener(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CustomThemeActivity.onType1Click(activity);
    }
}
