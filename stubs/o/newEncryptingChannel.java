// Stand-in for Play services' GoogleSignInResult: the signed-in account (read), none when sign-in
// failed.
package o;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class newEncryptingChannel {
    public final GoogleSignInAccount read;

    public newEncryptingChannel(GoogleSignInAccount account) {
        read = account;
    }

    /** Whether sign-in succeeded. */
    public boolean read() {
        return read != null;
    }
}
