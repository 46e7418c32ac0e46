// SKELETON: to be completed by issue 8
package com.google.android.gms.auth.api.signin;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions MediaBrowserCompat$CustomActionResultReceiver = new GoogleSignInOptions();
    public static final String RemoteActionCompatParcelizer = "email";

    public static class write {
        public boolean MediaBrowserCompat$CustomActionResultReceiver;
        public String write;
        public final Set<String> RemoteActionCompatParcelizer = new HashSet<>();

        public write(GoogleSignInOptions options) {
        }

        public GoogleSignInOptions IconCompatParcelizer() {
            return new GoogleSignInOptions();
        }
    }
}
