// Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for (an id token for a
// server client id, and scopes), made with its builder.
package com.google.android.gms.auth.api.signin;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    /** The default sign-in: no id token, no scopes. */
    public static final GoogleSignInOptions MediaBrowserCompat$CustomActionResultReceiver =
            new GoogleSignInOptions(false, null, new HashSet<>());
    /** The email scope. */
    public static final String RemoteActionCompatParcelizer = "email";

    public final boolean idTokenRequested;
    public final String serverClientId;
    public final Set<String> scopes;

    GoogleSignInOptions(boolean idTokenRequested, String serverClientId, Set<String> scopes) {
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.scopes = scopes;
    }

    /**
     * Builder starting from given options: MediaBrowserCompat$CustomActionResultReceiver asks for
     * an id token, write is the server client id, RemoteActionCompatParcelizer the scopes.
     */
    public static class write {
        public boolean MediaBrowserCompat$CustomActionResultReceiver;
        public String write;
        public final Set<String> RemoteActionCompatParcelizer = new HashSet<>();

        public write(GoogleSignInOptions options) {
            MediaBrowserCompat$CustomActionResultReceiver = options.idTokenRequested;
            write = options.serverClientId;
            RemoteActionCompatParcelizer.addAll(options.scopes);
        }

        public GoogleSignInOptions IconCompatParcelizer() {
            return new GoogleSignInOptions(MediaBrowserCompat$CustomActionResultReceiver, write,
                    new HashSet<>(RemoteActionCompatParcelizer));
        }
    }
}
