// SKELETON: to be completed by issue 7
package o;

import android.view.View;

public class Wy {
    private static final Wy INSTANCE = new Wy();
    public Xf RemoteActionCompatParcelizer;
    public View MediaMetadataCompat;

    public static Wy IconCompatParcelizer() {
        return INSTANCE;
    }

    public void write(View view) {
    }

    public void write(int mode, int id, boolean a, boolean b) {
    }
}
