// Stand-in for Play services' GoogleSignInAccount: the chosen account's email
// (RemoteActionCompatParcelizer) and id token (MediaBrowserCompat$CustomActionResultReceiver,
// null when none was asked for).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public final String RemoteActionCompatParcelizer;
    public final String MediaBrowserCompat$CustomActionResultReceiver;

    public GoogleSignInAccount(String email, String idToken) {
        RemoteActionCompatParcelizer = email;
        MediaBrowserCompat$CustomActionResultReceiver = idToken;
    }
}
