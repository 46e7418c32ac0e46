/*
 * Robolectric tests of the backup screen. They cover sign-in through the account chooser on the
 * first visit, a backup of the app's databases, and a restore that returns them to the backed-up
 * contents. They also check for error toasts when an upload fails, when nothing is backed up and
 * when sign-in is cancelled. Row 0 of the screen's list backs up and row 1 restores.
 */
package com.ralvifen.keyboard.translate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.AccountChooserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import o.ShortcutsDatabaseHelper;
import o.ShortcutWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirebaseBackupSettingsTest {
    @Test
    public void signInBackUpAndRestore() throws IOException {
        FirebaseBackupSettings screen = firstVisitSignIn("ann@example.com");
        // Waits for the latest dialog to close before reading what sign-in stored.
        Wait.until(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertTrue(prefs.getBoolean("IsLogin", false));
        assertEquals("ann@example.com", prefs.getString("userEmail", ""));
        assertEquals(28, prefs.getString("userId", "").length());
        assertEquals("ann@example.com", screen.findPreference("pref_account_data").getSummary());

        write(screen.getDatabasePath("Clipboard_db"), "clips");
        addShortcut(screen, "brb", "be right back");
        tap(screen, 0);
        waitForToast(screen.getString(R.string.toast_done_create_data));
        assertEquals("0 minutes ago", screen.findPreference("pref_backup_data").getSummary());

        // Changed after the backup: Restore brings the app's own databases back to the backup.
        write(screen.getDatabasePath("Clipboard_db"), "changed");
        addShortcut(screen, "omw", "on my way");
        // Nothing is written outside the app's data folder (compared, since a machine may hold an older run's file).
        File outside = new File("/data/data/" + screen.getPackageName() + "/databases/Clipboard_db");
        long outsideModified = outside.lastModified();
        tap(screen, 1);
        waitForToast(screen.getString(R.string.toast_done_restore_data));
        // Restore wrote the clipboard file back to its backed-up bytes, replacing "changed".
        assertArrayEquals("clips".getBytes(), Files.readAllBytes(screen.getDatabasePath("Clipboard_db").toPath()));
        List<ShortcutWord> shortcuts = new ShortcutsDatabaseHelper(screen).getAllShortcuts();
        // Only "brb" remains; the shortcut added after the backup is gone.
        assertEquals(1, shortcuts.size());
        assertEquals("brb", shortcuts.get(0).word);
        assertEquals(outsideModified, outside.lastModified());

        // A shortcuts upload that fails (the stored object can't be written) is no success.
        File stored = new File(screen.getFilesDir(), "storage/" + screen.getString(R.string.storage_bucket)
                + "/" + prefs.getString("userId", "") + "/shortcuts_db");
        // Replacing the stored shortcuts_db object with a directory of the same name leaves the
        // next upload unable to write it. The assertion fails if either the delete or the mkdir
        // fails.
        assertTrue(stored.delete() && stored.mkdir());
        tap(screen, 0);
        waitForToast(screen.getString(R.string.toast_error_create_data));

        // A signed-in account with nothing backed up.
        prefs.edit().putString("userId", "nobody").apply();
        // A fresh screen picks up the changed user id from the stored preferences.
        FirebaseBackupSettings later = Robolectric.buildActivity(FirebaseBackupSettings.class).setup().get();
        Wait.until(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        tap(later, 1);
        waitForToast(screen.getString(R.string.toast_error_restore_data));
    }

    @Test
    public void cancelledSignInClosesScreen() {
        FirebaseBackupSettings screen = firstVisitSignIn(null);
        // Back in the chooser returns no account, so the screen finishes with the sign-in error
        // toast.
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.toast_error_signin), ShadowToast.getTextOfLatestToast());
    }

    /** First visit: OK on the dialog, then the account chooser with this email (null: Back). */
    private static FirebaseBackupSettings firstVisitSignIn(String email) {
        FirebaseBackupSettings screen = Robolectric.buildActivity(FirebaseBackupSettings.class).setup().get();
        // Answers the first-visit dialog with its positive button, then runs the main looper so
        // the sign-in activity is started for result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The chooser runs with the very intent the screen started, and its result code and data
        // go back through receiveResult as the system would deliver them.
        AccountChooserActivity chooser = Robolectric.buildActivity(AccountChooserActivity.class, signIn).setup().get();
        if (email == null) {
            chooser.onBackPressed();
        } else {
            ((EditText) chooser.findViewById(android.R.id.edit)).setText(email);
            chooser.findViewById(android.R.id.button1).performClick();
        }
        shadowOf(screen).receiveResult(signIn, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static void tap(FirebaseBackupSettings screen, int row) {
        // performItemClick needs only the position here; neither the row view nor the id is used.
        screen.getListView().performItemClick(null, row, 0);
    }

    private static void waitForToast(String text) {
        // Compares against the latest toast only, so an earlier toast with the same text, if still
        // the latest, passes at once.
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void addShortcut(Context context, String key, String value) {
        ContentValues row = new ContentValues();
        row.put("_key", key);
        row.put("_value", value);
        ShortcutsDatabaseHelper shortcuts = new ShortcutsDatabaseHelper(context);
        // Inserts straight into tbl_shortcuts, leaving _id to AUTOINCREMENT, then closes the
        // helper.
        shortcuts.getWritableDatabase().insert("tbl_shortcuts", null, row);
        shortcuts.close();
    }

    private static void write(File file, String text) throws IOException {
        // Creates the databases folder when it is missing; the stream then replaces any earlier
        // contents with the text encoded in the platform charset.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
    }
}
