/*
 * Lists the settings screens by the titles in the main_screens string array and opens the matching
 * activity on a tap. A row's position indexes both that array and SCREENS, so the two must list
 * the screens in the same order.
 */
package o;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralvifen.keyboard.translate.BottomRowActivity;
import com.ralvifen.keyboard.translate.ChooseSmile;
import com.ralvifen.keyboard.translate.DownloadLangugesActivity;
import com.ralvifen.keyboard.translate.FirebaseBackupSettings;
import com.ralvifen.keyboard.translate.R;
import com.ralvifen.keyboard.translate.ShortcutsWord;
import com.ralvifen.keyboard.translate.billinglibrary.SubscriptionsActivity;
import com.ralvifen.keyboard.translate.prefs.PrefsThemes;

/**
 * Main screen: one row for each settings screen, in the order of the main_screens array.
 */
public class Xm extends ListActivity {
    private static final Class<?>[] SCREENS = {
            PrefsThemes.class, ChooseSmile.class, BottomRowActivity.class, ShortcutsWord.class,
            DownloadLangugesActivity.class, FirebaseBackupSettings.class, SubscriptionsActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.main_screens)));
    }

    @Override
    protected void onListItemClick(ListView list, View row, int position, long id) {
        // The position goes straight into SCREENS: tapping the third row (position 2) starts
        // BottomRowActivity. main_screens must therefore hold no more than the seven entries of
        // SCREENS.
        startActivity(new Intent(this, SCREENS[position]));
    }
}
