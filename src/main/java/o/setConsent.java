package o;

/**
 * The app's preference screen base under the name the backup screen calls: the same class as
 * BasePreferenceActivity.
 */
public class setConsent extends BasePreferenceActivity {
}
