// Stand-in for Play services' Auth: the Google sign-in API (GOOGLE_SIGN_IN_API) and its calls
// (GoogleSignInApi), which go through the stand-in account chooser.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.AccountChooserActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Api GOOGLE_SIGN_IN_API =
            new Api(options -> new ArrayList<>(((GoogleSignInOptions) options).scopes));
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static class SignInApi {
        /** The sign-in intent, asking for what the client's sign-in options ask for. */
        public Intent getSignInIntent(GoogleApiClient client) {
            return AccountChooserActivity.intent(client.context,
                    (GoogleSignInOptions) client.options(GOOGLE_SIGN_IN_API));
        }

        /** The sign-in result read from the sign-in activity's result data. */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return new GoogleSignInResult(AccountChooserActivity.account(data));
        }

        /** Signs out, so the next sign-in no longer offers the account. */
        public void signOut(GoogleApiClient client) {
            AccountChooserActivity.signOut(client.context);
        }
    }
}
