package o;

import android.preference.PreferenceActivity;

/**
 * Base of the app's preference screens: the platform PreferenceActivity under the app's theme.
 */
public class BasePreferenceActivity extends PreferenceActivity {
}
