// Stand-in for Play services' GoogleSignInAccount: the chosen account's email
// (email) and id token (idToken, null when none was asked for).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public final String email;
    public final String idToken;

    public GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }
}
