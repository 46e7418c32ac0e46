// Stand-in for Firebase Auth (not served here): signs in with a Google credential whose id token
// names the account. The user's id is derived from the email, so it is the same at each sign-in.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import o.Jn;
import o.Jo;
import o.MH;
import o.ModuleDescriptor;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, null when signed out. */
    public FirebaseUser read;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Signs out. */
    public void IconCompatParcelizer() {
        read = null;
    }

    /** Signs in with the credential; the task fails for a credential without a readable id token. */
    public Jo<ModuleDescriptor> MediaBrowserCompat$CustomActionResultReceiver(MH credential) {
        Jn<ModuleDescriptor> source = new Jn<>();
        try {
            if (credential.idToken == null) {
                throw new JSONException("no id token");
            }
            String email = new JSONObject(credential.idToken).getString("email");
            read = new FirebaseUser(uid(email), email);
            source.setResult(new ModuleDescriptor());
        } catch (JSONException e) {
            source.setException(new IllegalArgumentException("The supplied auth credential is malformed", e));
        }
        return source.RemoteActionCompatParcelizer;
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
