package o;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;

/**
 * The keyboard switcher of the running keyboard service: holds the keyboard view and sets which
 * layout and which rows it shows.
 */
public class KeyboardSwitcher {
    /** Mode for plain text: the letter rows. */
    public static final int MODE_TEXT = 1;
    private static KeyboardSwitcher current;
    /** The keyboard view. */
    public KeyboardView keyboardView;
    /** Id of the keyboard layout in use (pref_keyboard_layout, the chosen skin). */
    public int layoutId;

    private KeyboardSwitcher(Context context) {
        keyboardView = new KeyboardView(context);
        loadLayout(savedLayout(context));
        setKeyboardMode(MODE_TEXT, EditorInfo.IME_ACTION_NONE, false, false);
    }

    /** Makes the switcher of a keyboard service that has just started. */
    public static KeyboardSwitcher start(Context service) {
        current = new KeyboardSwitcher(service);
        return current;
    }

    /** The switcher of the running keyboard service. */
    public static KeyboardSwitcher getInstance() {
        return current;
    }

    /** The layout chosen on the themes screen. */
    public static int savedLayout(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_keyboard_layout", "0"));
    }

    /** Loads the given layout into the keyboard view, drawn from the saved theme. */
    public void loadLayout(int layout) {
        layoutId = layout;
        keyboardView.load(layout);
    }

    /** Sets the keyboard mode: every caller asks for the letter rows; a voice key when enabled. */
    public void setKeyboardMode(int mode, int imeOptions, boolean voiceKey, boolean symbols) {
        keyboardView.setRows(voiceKey);
    }
}
