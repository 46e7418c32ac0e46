// SKELETON: to be completed by issue 8
package o;

import android.net.Uri;

public class Sl extends Su<Sl.read> {
    public Sl(Sv reference, Uri destination) {
    }

    public static class read {
    }
}
