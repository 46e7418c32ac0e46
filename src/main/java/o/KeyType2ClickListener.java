package o;

import android.view.View;

import com.ralvifen.keyboard.translate.themes.CustomThemeActivity;

/** Click on the key type 2 button of the custom theme screen. */
public final class KeyType2ClickListener implements View.OnClickListener {
    private final CustomThemeActivity activity;

    public KeyType2ClickListener(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CustomThemeActivity.onType2Click(activity);
    }
}
