// SKELETON: to be completed by issue 6
package o;

import android.content.Context;

public final class VolleyLog$MarkerLog$Marker {
    public static getNetworkTimeMs RemoteActionCompatParcelizer(Context context) {
        return new getNetworkTimeMs();
    }
}
