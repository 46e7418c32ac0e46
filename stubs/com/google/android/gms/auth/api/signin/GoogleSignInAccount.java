// SKELETON: to be completed by issue 8
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public String RemoteActionCompatParcelizer;
    public String MediaBrowserCompat$CustomActionResultReceiver;
}
