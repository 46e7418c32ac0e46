// SKELETON: to be completed by issue 8
package com.google.firebase.auth;

public class FirebaseUser {
    public String MediaBrowserCompat$CustomActionResultReceiver() {
        return null;
    }

    public String MediaDescriptionCompat() {
        return null;
    }
}
