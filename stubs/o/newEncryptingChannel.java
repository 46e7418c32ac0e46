// SKELETON: to be completed by issue 8
package o;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class newEncryptingChannel {
    public GoogleSignInAccount read;

    public boolean read() {
        return false;
    }
}
