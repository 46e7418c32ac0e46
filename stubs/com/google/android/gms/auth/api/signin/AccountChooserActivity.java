// Stand-in for Play services' sign-in activity (there are no Google accounts here): the user types
// the account's email. The result carries the account, with an id token naming it when the
// sign-in options asked for one; Back cancels with no data. The chosen account is offered again
// until sign out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountChooserActivity extends Activity {
    private static final String PREFS = "google_sign_in";
    private static final String CLIENT_ID = "server_client_id";
    private static final String WANTS_ID_TOKEN = "request_id_token";
    private static final String EMAIL = "email";
    private static final String ID_TOKEN = "id_token";

    private EditText email;

    /** The intent that opens the chooser for these sign-in options. */
    public static Intent intent(Context context, GoogleSignInOptions options) {
        return new Intent(context, AccountChooserActivity.class)
                .putExtra(CLIENT_ID, options.serverClientId)
                .putExtra(WANTS_ID_TOKEN, options.idTokenRequested);
    }

    /** The account a chooser result carries, or null for a cancelled result. */
    public static GoogleSignInAccount account(Intent result) {
        if (result == null || result.getStringExtra(EMAIL) == null) {
            return null;
        }
        return new GoogleSignInAccount(result.getStringExtra(EMAIL), result.getStringExtra(ID_TOKEN));
    }

    /** Forgets the signed-in account. */
    public static void signOut(Context context) {
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().remove(EMAIL).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        email = new EditText(this);
        email.setId(android.R.id.edit);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.setText(getSharedPreferences(PREFS, MODE_PRIVATE).getString(EMAIL, ""));
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> choose());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }

    private void choose() {
        String address = email.getText().toString().trim();
        if (address.isEmpty()) {
            email.setError("Enter an email");
            return;
        }
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(EMAIL, address).apply();
        Intent result = new Intent().putExtra(EMAIL, address);
        if (getIntent().getBooleanExtra(WANTS_ID_TOKEN, false)) {
            try {
                // The id token names the account and the server client id it was issued for.
                result.putExtra(ID_TOKEN, new JSONObject().put("email", address)
                        .put("aud", getIntent().getStringExtra(CLIENT_ID)).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
