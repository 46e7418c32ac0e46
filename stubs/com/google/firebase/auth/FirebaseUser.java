// Stand-in for Firebase Auth's FirebaseUser: the user's id and email.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    /** The user's id. */
    public String MediaBrowserCompat$CustomActionResultReceiver() {
        return uid;
    }

    /** The user's email. */
    public String MediaDescriptionCompat() {
        return email;
    }
}
