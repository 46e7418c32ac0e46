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
    public String getUid() {
        return uid;
    }

    /** The user's email. */
    public String getEmail() {
        return email;
    }
}
