package o;

import android.content.SharedPreferences;

/**
 * Preference helpers.
 */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    /** Saves the editor's changes in the background. */
    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
