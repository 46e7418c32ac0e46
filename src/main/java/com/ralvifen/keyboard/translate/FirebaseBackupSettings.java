/*
 * Backs up two local SQLite databases, Clipboard_db and shortcuts_db, to cloud storage under a
 * per-user folder, restores them from there, and manages Google sign-in linked to Firebase Auth.
 * onCreate builds the sign-in client and a storage root reference, reads the saved login state
 * from the default SharedPreferences and wires the backup, restore and sign-out click handlers.
 * The sign-in result arrives in onActivityResult, which saves userId and userEmail and then
 * refreshes the last-backup summary. The asynchronous callbacks share the loadingDialog field,
 * opened by showLoadingDialog and closed by dismissLoadingDialog. All storage paths are built from
 * storageReference and userId, so both must be set before a backup or restore click is handled.
 */
package com.ralvifen.keyboard.translate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.storage.StorageTaskScheduler;
import com.google.firebase.storage.internal.Util;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.GetMetadataTask;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageReference;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import o.BasePreferenceActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;

/**
 * Connection failures reported through OnConnectionFailedListener are ignored, because
 * onConnectionFailed has an empty body.
 */
public class FirebaseBackupSettings extends BasePreferenceActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * The four screens are looked up by key in onCreate; backup, restore and sign-out get click
     * handlers, and the account screen only shows the email as its summary.
     */
    private PreferenceScreen backupPreference;
    private PreferenceScreen restorePreference;
    private PreferenceScreen accountPreference;
    private PreferenceScreen signOutPreference;
    /**
     * Each showLoadingDialog call overwrites this field, so dismissLoadingDialog can only reach
     * the dialog created most recently.
     */
    private AlertDialog loadingDialog;
    /**
     * Folder name under the bucket root for both database objects; it is read from the "userId"
     * preference (default "") and replaced after a successful Firebase sign-in.
     */
    private String userId;
    private String userEmail;

    /**
     * Read once in onCreate from the "IsLogin" preference; it chooses between starting sign-in and
     * showing the stored account.
     */
    private boolean isLoggedIn;

    private SharedPreferences prefs;

    private FirebaseStorage firebaseStorage;
    private StorageReference storageReference;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private int signInRequestCode = 1;

    private GoogleApiClient googleApiClient;
    private FirebaseAuth firebaseAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The four keys below must exist in prefs_backup, or findPreference returns null and the
        // later setOnPreferenceClickListener calls throw.
        addPreferencesFromResource(R.xml.prefs_backup);

        backupPreference = (PreferenceScreen) findPreference("pref_backup_data");
        restorePreference = (PreferenceScreen) findPreference("pref_restore_data");
        accountPreference = (PreferenceScreen) findPreference("pref_account_data");
        signOutPreference = (PreferenceScreen) findPreference("pref_account_signout");

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // False only before the first visit; it decides whether the tutorial dialog comes before
        // sign-in.
        boolean backupTutShown = prefs.getBoolean("is_tut_backup", false);

        // Captured for the anonymous listeners, where this refers to the listener rather than the
        // activity.
        final FirebaseBackupSettings activity = this;

        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        String webClientId = getString(R.string.default_web_client_id);
        // An ID token is needed because onActivityResult turns account.idToken into the Firebase
        // credential.
        gsoBuilder.idTokenRequested = true;
        // An empty web client id stops onCreate with IllegalArgumentException before any client is
        // built.
        if (TextUtils.isEmpty(webClientId)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        // Setting a different server client id is rejected, while the same id again is accepted.
        if (gsoBuilder.serverClientId != null && !gsoBuilder.serverClientId.equals(webClientId)) {
            throw new IllegalArgumentException("two different server client ids provided");
        }
        gsoBuilder.serverClientId = webClientId;
        // The email scope makes account.email available for the account summary.
        gsoBuilder.scopes.add(GoogleSignInOptions.EMAIL_SCOPE);
        GoogleSignInOptions gso = gsoBuilder.build();

        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        Api signInApi = Auth.GOOGLE_SIGN_IN_API;
        if (signInApi == null) {
            throw new NullPointerException("Api must not be null");
        }
        // Registers the sign-in API with these options and adds its implied scopes to both the
        // required and the requested scope sets.
        apiClientBuilder.apis.put(signInApi, gso);
        List scopes = signInApi.clientBuilder.getImpliedScopes(gso);
        apiClientBuilder.requiredScopes.addAll(scopes);
        apiClientBuilder.allRequestedScopes.addAll(scopes);
        googleApiClient = apiClientBuilder.build();

        // Without a bucket name in the app configuration this throws IllegalStateException, so the
        // screen cannot open.
        firebaseStorage = FirebaseStorage.getInstance();
        if (TextUtils.isEmpty(firebaseStorage.bucketName)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        Uri bucketUri = new Uri.Builder().scheme("gs").authority(firebaseStorage.bucketName).path("/")
                .build();
        if (bucketUri == null) {
            throw new NullPointerException("uri must not be null");
        }
        // The authority is built from the same bucket name, and the comparison ignores case, so
        // this check passes for the URI built above.
        if (!TextUtils.isEmpty(firebaseStorage.bucketName) && !bucketUri.getAuthority().equalsIgnoreCase(firebaseStorage.bucketName)) {
            throw new IllegalArgumentException("The supplied bucketname does not match the storage bucket of the current instance.");
        }
        storageReference = new StorageReference(bucketUri, firebaseStorage);
        firebaseAuth = FirebaseAuth.getInstance();
        // connect is asynchronous; sign-out checks isConnected before calling the Google sign-out.
        googleApiClient.connect();
        // The same default preferences as prefs, read again for the stored login.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        isLoggedIn = sp.getBoolean("IsLogin", false);
        userId = sp.getString("userId", "");
        userEmail = sp.getString("userEmail", "");

        backupPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showLoadingDialog(activity, getResources().getString(R.string.toast_loading_create_data));
                // getDatabasePath returns a path even when no database exists, so the exists check
                // turns a missing file into null.
                File db = getDatabasePath("Clipboard_db");
                if (db == null || !db.exists()) {
                    db = null;
                }

                // Uploads run one after another: Clipboard_db, then shortcuts_db, then
                // showLastBackupTime. Each step starts only from the previous step's result callback,
                // so the summary is read after both files are written.
                if (db != null) {
                    StorageMetadata.Builder metadataBuilder = new StorageMetadata.Builder();
                    // Both uploads label their objects with the SQLite content type.
                    metadataBuilder.metadata.contentType = new StorageMetadata.MetadataValue<>("application/x-sqlite3", true);
                    StorageMetadata metadata = new StorageMetadata(metadataBuilder.metadata, metadataBuilder.fromJson, (byte) 0);

                    Uri fileUri = Uri.fromFile(db);
                    // Uploads to userId/Clipboard_db, keeping the local file name as the object
                    // name.
                    storageReference.child(userId).child(db.getName())
                            .putFile(fileUri, metadata)
                            .addOnSuccessListener(new OnSuccessListener() {
                                @Override
                                public final void onSuccess(Object result) {

                                    File shortcutsDb = getDatabasePath("shortcuts_db");
                                    if (shortcutsDb == null || !shortcutsDb.exists()) {
                                        shortcutsDb = null;
                                    }

                                    if (shortcutsDb != null) {
                                        uploadShortcutsDb(activity, shortcutsDb);
                                    } else {
                                        // With no shortcuts database, the summary refresh runs
                                        // non-silently and shows the done toast.
                                        showLastBackupTime(false);
                                    }

                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public final void onFailure(Exception exception) {
                            // If the clipboard upload reports an exception, the chain stops here.
                            // shortcuts_db is not uploaded and the error toast is shown.
                            dismissLoadingDialog(activity);
                            Toast.makeText(activity, getResources().getString(R.string.toast_error_create_data), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {

                    // Clipboard_db is missing, so the chain starts at shortcuts_db; if both are
                    // missing the dialog closes with no toast and no summary change.
                    File shortcutsDb = getDatabasePath("shortcuts_db");
                    if (shortcutsDb == null || !shortcutsDb.exists()) {
                        shortcutsDb = null;
                    }

                    if (shortcutsDb != null) {
                        uploadShortcutsDb(activity, shortcutsDb);
                    } else {
                        dismissLoadingDialog(activity);
                    }
                }
                // Returning true marks the click as handled.
                return true;
            }
        });

        restorePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showLoadingDialog(activity, getResources().getString(R.string.toast_loading_restart_data));

                // The restore chain runs only when userId is non-null.
                if (userId != null) {
                    StorageReference ref = storageReference
                            .child(userId)
                            .child("Clipboard_db");

                    // The download writes straight to the local database path, replacing
                    // Clipboard_db in place.
                    Uri localFile = Uri.fromFile(getDatabasePath("Clipboard_db"));

                    // The task is queued before listeners are added; a Task still calls listeners
                    // that are added after it completes.
                    StorageTask<FileDownloadTask.TaskSnapshot> downloadTask = new FileDownloadTask(ref, localFile);
                    downloadTask.queue();
                    downloadTask
                            .addOnSuccessListener(new OnSuccessListener() {
                                @Override
                                public final void onSuccess(Object result) {

                                    // shortcuts_db is fetched only after Clipboard_db succeeds, so
                                    // a failed first download leaves both local files untouched.
                                    StorageReference ref = storageReference
                                            .child(userId)
                                            .child("shortcuts_db");

                                    Uri localFile = Uri.fromFile(getDatabasePath("shortcuts_db"));

                                    StorageTask<FileDownloadTask.TaskSnapshot> shortcutsTask = new FileDownloadTask(ref, localFile);
                                    shortcutsTask.queue();
                                    shortcutsTask
                                            .addOnSuccessListener(new OnSuccessListener() {
                                                @Override
                                                public final void onSuccess(Object result) {
                                                    dismissLoadingDialog(activity);
                                                    Toast.makeText(activity, getResources().getString(R.string.toast_done_restore_data), Toast.LENGTH_SHORT).show();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public final void onFailure(Exception exception) {
                                            // By this point Clipboard_db has already been
                                            // replaced; the dialog closes without a toast.
                                            dismissLoadingDialog(activity);
                                        }
                                    });

                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public final void onFailure(Exception exception) {
                            dismissLoadingDialog(activity);
                            Toast.makeText(activity, getResources().getString(R.string.toast_error_restore_data), Toast.LENGTH_SHORT).show();
                        }
                    });


                }
                return true;
            }
        });

        signOutPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                // Signs out of firebaseAuth. The Google sign-out call runs only when
                // googleApiClient.isConnected() is true.
                firebaseAuth.signOut();
                if (googleApiClient.isConnected()) {
                    Auth.GoogleSignInApi.signOut(googleApiClient);
                }

                // Clearing the stored login makes the next visit start sign-in again, once the
                // tutorial has been shown.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("IsLogin", false);
                editor.putString("userId", "");
                editor.putString("userEmail", "");
                editor.apply();

                Toast.makeText(activity, getResources().getString(R.string.toast_done_signout_account), Toast.LENGTH_SHORT).show();
                // Closes the screen after sign-out, so no handler runs with the cleared userId.
                activity.finish();
                return true;
            }
        });

        // First visit: the tutorial dialog is shown, and its only button opens the loading dialog
        // and starts sign-in.
        if (!backupTutShown) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.backup_title));
            builder.setMessage(getResources().getString(R.string.tut_backup_dialog_msg));
            builder.setCancelable(false);

            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.showLoadingDialog(activity, "");
                    startSignIn(activity);
                }
            });

            AlertDialog dialog = builder.create();
            // Showing a dialog on a finishing activity is skipped.
            if (!isFinishing()) {
                dialog.show();
            }

            // The flag is saved as soon as the dialog is built, so later visits skip the tutorial
            // even if the button is never pressed.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_tut_backup", true);
            editor.apply();

        } else {
            // A returning user who is not logged in goes straight to the sign-in intent; a
            // logged-in user gets the stored email and a silent summary refresh.
            if (!isLoggedIn) {
                activity.showLoadingDialog(activity, "");
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), signInRequestCode);
            } else {
                showLoadingDialog(this, "");
                accountPreference.setSummary(userEmail);
                showLastBackupTime(true);
            }
        }
    }

    /**
     * This uploads nothing. It fetches the StorageMetadata of Clipboard_db under userId and
     * shows its time as the backup summary, so a copy saved five minutes ago reads "5 minutes
     * ago". Every backup path ends here, and this is what closes the loading dialog.
     */
    private void showLastBackupTime(final boolean silent) {
        // Only Clipboard_db is checked, so a backup that holds just shortcuts_db makes this lookup
        // fail and leaves the summary unchanged.
        StorageReference ref = storageReference
                .child(this.userId)
                .child("Clipboard_db");
        final FirebaseBackupSettings activity = this;
        final TaskCompletionSource<StorageMetadata> tcs = new TaskCompletionSource<>();
        // GetMetadataTask runs on the storage scheduler and completes tcs; the listeners hang off
        // tcs.task.
        StorageTaskScheduler.getInstance().scheduleCommand(new GetMetadataTask(ref, tcs));
        tcs.task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object result) {
                StorageMetadata storageMetadata = (StorageMetadata) result;
                dismissLoadingDialog(activity);
                // updatedTime is parsed to milliseconds and shown relative to now with minute
                // resolution; e.g. 90 minutes ago shows as "1 hour ago" because the hour count is
                // truncated.
                backupPreference.setSummary(DateUtils.getRelativeTimeSpanString(Util.parseDateTime(storageMetadata.updatedTime), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString());

                if (!silent) {
                    Toast.makeText(activity, getResources().getString(R.string.toast_done_create_data), Toast.LENGTH_SHORT).show();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exception) {
                // On failure the summary keeps its previous text.
                dismissLoadingDialog(activity);
                if (!silent) {
                    Toast.makeText(activity, getResources().getString(R.string.toast_done_create_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //Method to show loading dialog
    void showLoadingDialog(final Context context, final String message) {
        // An indeterminate horizontal bar is used, since the uploads report no progress here.
        ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams pbLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pb.setLayoutParams(pbLp);
        pb.setIndeterminate(true);

        LinearLayout parent = new LinearLayout(context);
        parent.addView(pb);

        // Top padding is 50 only for a null message; every caller here passes a non-null string
        // (often ""), so the top padding is 0.
        parent.setPadding(50, (message == null ? 50 : 0), 50, 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled, so it only closes through dismissLoadingDialog.
        loadingDialog = builder.setCancelable(false).setTitle("Loading").setMessage(message).setView(parent).create();
        // A dialog already held in loadingDialog is not dismissed before the field is replaced.
        loadingDialog.show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * When this upload completes, showLastBackupTime(false) runs next and the dialog closes with the
     * done toast; when it reports an exception, the dialog closes with the error toast.
     */
    static void uploadShortcutsDb(final FirebaseBackupSettings activity, File shortcutsDb) {
        StorageMetadata.Builder metadataBuilder = new StorageMetadata.Builder();
        metadataBuilder.metadata.contentType = new StorageMetadata.MetadataValue<>("application/x-sqlite3", true);
        StorageMetadata metadata = new StorageMetadata(metadataBuilder.metadata, metadataBuilder.fromJson, (byte) 0);

        Uri fileUri = Uri.fromFile(shortcutsDb);
        // Uploads to userId/shortcuts_db, next to Clipboard_db.
        activity.storageReference.child(activity.userId).child(shortcutsDb.getName())
                .putFile(fileUri, metadata)
                .addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public final void onSuccess(Object result) {
                        Log.d("FirebaseBackupSettings", "BackupShortcutdDb");
                        activity.showLastBackupTime(false);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exception) {
                activity.dismissLoadingDialog(activity);
                Toast.makeText(activity, activity.getResources().getString(R.string.toast_error_create_data), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Paired with the connect call in onCreate.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    //Method to dismiss the loading dialog
    void dismissLoadingDialog(final FirebaseBackupSettings activity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * The result comes back to onActivityResult under signInRequestCode.
     */
    void startSignIn(final FirebaseBackupSettings activity) {
        activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(activity.googleApiClient), activity.signInRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass.
        if (requestCode == signInRequestCode) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            final FirebaseBackupSettings activity = this;
            if (result.isSuccess()) {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = result.signInAccount;
                // The email is shown before Firebase sign-in finishes, so it appears even if that
                // step fails.
                accountPreference.setSummary(account.email);

                // The signed-in account becomes a GoogleAuthCredential for firebaseAuth. userId and
                // userEmail are stored only once that sign-in reports success.
                GoogleAuthCredential credential = new GoogleAuthCredential(account.idToken, null);

                // Passing this as the activity ties the listener to the activity's lifecycle.
                firebaseAuth.signInWithCredential(credential)
                        .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public final void onComplete(Task<AuthResult> it) {
                                if (it.isSuccessful()) {
                                    // Sign in success, update UI with the signed-in user's information
                                    userId = getFirebaseAuth(activity).currentUser.getUid();
                                    userEmail = getFirebaseAuth(activity).currentUser.getEmail();

                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putBoolean("IsLogin", true);
                                    editor.putString("userId", userId);
                                    // getUserEmail returns the userEmail assigned just above.
                                    editor.putString("userEmail", getUserEmail(activity));
                                    editor.apply();

                                    // The silent refresh closes the loading dialog opened before
                                    // sign-in.
                                    showLastBackupTime(true);
                                } else {
                                    // If sign in fails, display a message to the user.
                                    Toast.makeText(activity, "Authentication failed.",
                                            Toast.LENGTH_SHORT).show();
                                    activity.finish();
                                }
                            }
                        });
            } else {
                // A cancelled or failed Google sign-in closes the screen and shows the sign-in
                // error toast.
                finish();
                Toast.makeText(this, getResources().getString(R.string.toast_error_signin), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static accessor used from the anonymous completion listener.
     */
    static String getUserEmail(FirebaseBackupSettings activity) {
        return activity.userEmail;
    }

    /**
     * Static accessor that the completion listener uses to read currentUser.
     */
    static FirebaseAuth getFirebaseAuth(FirebaseBackupSettings activity) {
        return activity.firebaseAuth;
    }
}
