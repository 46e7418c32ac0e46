package o;

import com.ralvifen.keyboard.translate.themes.ChooseThemesActivity;

import androidx.lifecycle.Observer;

/** Observer of a skin's unzip work: hands each work info, with the skin, to the themes screen. */
public final class YE implements Observer {
    private final ChooseThemesActivity activity;
    private final Yz skin;

    public YE(ChooseThemesActivity activity, Yz skin) {
        this.activity = activity;
        this.skin = skin;
    }

    @Override
    public void onChanged(Object value) {
        ChooseThemesActivity.IconCompatParcelizer(activity, skin, (VolleyError) value);
    }
}
