/*
 * Drives the shortcut screen through its options menu and add dialog, then checks what reaches the
 * list, the toasts and the shortcut database. The add helper fills the two fields of the latest
 * alert dialog, presses the chosen button and drains the main looper so the list refresh and any
 * toast land before the asserts. rows reads the word of each row inside the recycler's first
 * child. The first test opens the screen a second time to check that the help dialog appears only
 * on the first visit, while stored shortcuts outlast the activity.
 */
package com.ralvifen.keyboard.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import o.ShortcutsDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsWordTest {

    /**
     * Taps the add menu item and returns the dialog it opened; button is
     * AlertDialog.BUTTON_POSITIVE to save or BUTTON_NEGATIVE to dismiss without saving.
     */
    private static AlertDialog add(ShortcutsWord screen, String word, String replacement, int button) {
        shadowOf(screen).clickMenuItem(R.id.action_add_shortcut);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_shortcut_word)).setText(word);
        ((EditText) dialog.findViewById(R.id.et_replace_word)).setText(replacement);
        dialog.getButton(button).performClick();
        // The click's effects may be posted to the main looper, so idling runs them before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** The shortcut words of the rows on screen, top to bottom. */
    private static List<String> rows(ShortcutsWord screen) {
        // Rows are read from the recycler's first child, not from the recycler itself, so this
        // relies on that one nested group holding every row.
        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.recycler_custom_short_word)).getChildAt(0);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            words.add(((TextView) content.getChildAt(i).findViewById(R.id.shortcut_word)).getText().toString());
        }
        return words;
    }

    @Test
    public void helpShowsOnceAndAddedShortcutsAreListedNewestFirst() {
        ShortcutsWord screen = Robolectric.buildActivity(ShortcutsWord.class).setup().get();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.dialog_help_shortcuts), shadowOf(help).getMessage().toString());
        help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        add(screen, "brb", "be right back", AlertDialog.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.toast_save_new_shortcuts), ShadowToast.getTextOfLatestToast());
        add(screen, "ty", "thank you", AlertDialog.BUTTON_POSITIVE);
        // The negative button stores nothing, so np must not appear; ty, added last, is listed
        // first.
        add(screen, "np", "no problem", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("ty", "brb"), rows(screen));
        TextView replacement = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.recycler_custom_short_word)).getChildAt(0))
                .getChildAt(0).findViewById(R.id.shortcut_replacement);
        assertEquals("thank you", replacement.getText().toString());

        // Clearing the remembered dialog lets the null check below prove that the second opening
        // shows no help dialog by itself.
        ShadowAlertDialog.reset();
        ShortcutsWord reopened = Robolectric.buildActivity(ShortcutsWord.class).setup().get();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("ty", "brb"), rows(reopened));
        // After it stops appearing by itself, the help dialog can still be opened from the menu.
        shadowOf(reopened).clickMenuItem(R.id.action_help_shortcut);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void saveWithAnEmptyFieldStoresNothing() {
        ShortcutsWord screen = Robolectric.buildActivity(ShortcutsWord.class).setup().get();
        add(screen, "", "empty word", AlertDialog.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.toast_error_save_shortcuts), ShadowToast.getTextOfLatestToast());
        add(screen, "empty replacement", "", AlertDialog.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.toast_error_save_shortcuts), ShadowToast.getTextOfLatestToast());
        // A blank word and a blank replacement each fail with the error toast, so both the
        // database and the list stay empty.
        assertEquals(0, new ShortcutsDatabaseHelper(screen).getAllShortcuts().size());
        assertEquals(0, rows(screen).size());
    }
}
