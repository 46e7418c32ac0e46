// Stand-in for AndroidX AppCompatActivity (an AAR, not on this build's class path): the platform
// Activity with the support action bar calls the screens make.
package o;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;

public class ComponentActivity$3 extends Activity {

    /** The window's action bar, or the toolbar set as one; null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public ActionBar MediaMetadataCompat() {
        return getSupportActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public void IconCompatParcelizer(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Called when the user presses the action bar's Up. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
