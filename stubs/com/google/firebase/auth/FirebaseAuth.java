// Stand-in for Firebase Auth (not served here): signs in with a Google credential whose id token
// names the account. The user's id is derived from the email, so it is the same at each sign-in.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.AuthResult;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, null when signed out. */
    public FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Signs out. */
    public void signOut() {
        currentUser = null;
    }

    /** Signs in with the credential; the task fails for a credential without a readable id token. */
    public Task<AuthResult> signInWithCredential(GoogleAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        try {
            if (credential.idToken == null) {
                throw new JSONException("no id token");
            }
            String email = new JSONObject(credential.idToken).getString("email");
            currentUser = new FirebaseUser(uid(email), email);
            source.setResult(new AuthResult());
        } catch (JSONException e) {
            source.setException(new IllegalArgumentException("The supplied auth credential is malformed", e));
        }
        return source.task;
    }

    /** A 28-character id made from the email. */
    private static String uid(String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 14; i++) {
                uid.append(String.format("%02x", hash[i]));
            }
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
