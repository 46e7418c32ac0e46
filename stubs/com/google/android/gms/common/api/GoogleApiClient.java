// Stand-in for Play services' GoogleApiClient: holds the APIs with their options. Connecting needs
// no server here.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public final Context context;
    private final Map<Api, Object> apis;
    private boolean connected;

    GoogleApiClient(Context context, Map<Api, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    /** Connects. */
    public void connect() {
        connected = true;
    }

    /** Disconnects. */
    public void disconnect() {
        connected = false;
    }

    /** Whether it is connected. */
    public boolean isConnected() {
        return connected;
    }

    /** The options the API was added with. */
    public Object options(Api api) {
        return apis.get(api);
    }

    /** Hears of a failed connection. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    /**
     * Builder: apis maps each API to its options; requiredScopes and allRequestedScopes
     * are the required and all requested scopes.
     */
    public static class Builder {
        public final Map<Api, Object> apis = new HashMap<>();
        public final Set<Object> requiredScopes = new HashSet<>();
        public final Set<Object> allRequestedScopes = new HashSet<>();
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
            // The first call that gets the app's context; Firebase's stand-ins take it from here.
            FirebaseApp.initializeApp(context);
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, new HashMap<>(apis));
        }
    }
}
