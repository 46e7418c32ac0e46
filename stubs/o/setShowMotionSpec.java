// Stand-in for the Mobile Ads SDK's AdRequest: the network extras a load asks with.
package o;

import android.os.Bundle;

public class setShowMotionSpec {
    /** The request's network extras, one bundle per adapter class name. */
    public final Bundle MediaBrowserCompat$CustomActionResultReceiver;

    public setShowMotionSpec(CustomActionResultReceiver builder, byte unused) {
        MediaBrowserCompat$CustomActionResultReceiver = builder.networkExtras;
    }

    /** The request builder. */
    public static class CustomActionResultReceiver {
        final Bundle networkExtras = new Bundle();

        /** Adds a network extras bundle for an adapter. */
        public CustomActionResultReceiver IconCompatParcelizer(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }
    }
}
