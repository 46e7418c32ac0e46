// Stand-in for Play services' Auth: the Google sign-in API (IconCompatParcelizer) and its calls
// (read), which go through the stand-in account chooser.
package o;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.AccountChooserActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;

public final class setStartIconVisible {
    public static final withPath IconCompatParcelizer =
            new withPath(options -> new ArrayList<>(((GoogleSignInOptions) options).scopes));
    public static final SignInApi read = new SignInApi();

    public static class SignInApi {
        /** The sign-in intent, asking for what the client's sign-in options ask for. */
        public Intent write(keysetFromJson client) {
            return AccountChooserActivity.intent(client.context,
                    (GoogleSignInOptions) client.options(IconCompatParcelizer));
        }

        /** The sign-in result read from the sign-in activity's result data. */
        public newEncryptingChannel RemoteActionCompatParcelizer(Intent data) {
            return new newEncryptingChannel(AccountChooserActivity.account(data));
        }

        /** Signs out, so the next sign-in no longer offers the account. */
        public void RemoteActionCompatParcelizer(keysetFromJson client) {
            AccountChooserActivity.signOut(client.context);
        }
    }
}
