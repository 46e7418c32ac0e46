package o;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;

/**
 * The keyboard switcher of the running keyboard service: holds the keyboard view and sets which
 * layout and which rows it shows.
 */
public class Wy {
    /** Mode for plain text: the letter rows. */
    public static final int MODE_TEXT = 1;
    private static Wy current;
    /** The keyboard view. */
    public Xf RemoteActionCompatParcelizer;
    /** Id of the keyboard layout in use (pref_keyboard_layout, the chosen skin). */
    public int MediaMetadataCompat;

    private Wy(Context context) {
        RemoteActionCompatParcelizer = new Xf(context);
        write(savedLayout(context));
        write(MODE_TEXT, EditorInfo.IME_ACTION_NONE, false, false);
    }

    /** Makes the switcher of a keyboard service that has just started. */
    public static Wy start(Context service) {
        current = new Wy(service);
        return current;
    }

    /** The switcher of the running keyboard service. */
    public static Wy IconCompatParcelizer() {
        return current;
    }

    /** The layout chosen on the themes screen. */
    public static int savedLayout(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_keyboard_layout", "0"));
    }

    /** Loads the given layout into the keyboard view, drawn from the saved theme. */
    public void write(int layout) {
        MediaMetadataCompat = layout;
        RemoteActionCompatParcelizer.load(layout);
    }

    /** Sets the keyboard mode: every caller asks for the letter rows; a voice key when enabled. */
    public void write(int mode, int imeOptions, boolean voiceKey, boolean symbols) {
        RemoteActionCompatParcelizer.setRows(voiceKey);
    }
}
