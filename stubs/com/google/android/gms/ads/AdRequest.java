// Stand-in for the Mobile Ads SDK's AdRequest: the network extras a load asks with.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** The request's network extras, one bundle per adapter class name. */
    public final Bundle networkExtras;

    public AdRequest(Builder builder, byte unused) {
        networkExtras = builder.networkExtras;
    }

    /** The request builder. */
    public static class Builder {
        final Bundle networkExtras = new Bundle();

        /** Adds a network extras bundle for an adapter. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }
    }
}
