// Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for (an id token for a
// server client id, and scopes), made with its builder.
package com.google.android.gms.auth.api.signin;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    /** The default sign-in: no id token, no scopes. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new GoogleSignInOptions(false, null, new HashSet<>());
    /** The email scope. */
    public static final String EMAIL_SCOPE = "email";

    public final boolean idTokenRequested;
    public final String serverClientId;
    public final Set<String> scopes;

    GoogleSignInOptions(boolean idTokenRequested, String serverClientId, Set<String> scopes) {
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.scopes = scopes;
    }

    /**
     * Builder starting from given options: idTokenRequested asks for an id
     * token, serverClientId is the server client id, scopes the scopes.
     */
    public static class Builder {
        public boolean idTokenRequested;
        public String serverClientId;
        public final Set<String> scopes = new HashSet<>();

        public Builder(GoogleSignInOptions options) {
            idTokenRequested = options.idTokenRequested;
            serverClientId = options.serverClientId;
            scopes.addAll(options.scopes);
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idTokenRequested, serverClientId,
                    new HashSet<>(scopes));
        }
    }
}
