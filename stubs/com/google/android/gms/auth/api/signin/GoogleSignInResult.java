// Stand-in for Play services' GoogleSignInResult: the signed-in account (signInAccount), none when sign-in
// failed.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleSignInResult {
    public final GoogleSignInAccount signInAccount;

    public GoogleSignInResult(GoogleSignInAccount account) {
        signInAccount = account;
    }

    /** Whether sign-in succeeded. */
    public boolean isSuccess() {
        return signInAccount != null;
    }
}
