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

import o.Jg;
import o.Jh;
import o.Jk;
import o.Jn;
import o.Jo;
import o.MH;
import o.ModuleDescriptor;
import o.SQ;
import o.SX;
import o.Sl;
import o.Sn;
import o.Sq;
import o.Sr;
import o.Su;
import o.Sv;
import o.getKeyset;
import o.keysetFromJson;
import o.newEncryptingChannel;
import o.BasePreferenceActivity;
import o.setStartIconVisible;
import o.withPath;

/**
 * Settings screen that copies the Clipboard_db and shortcuts_db databases to storage under a
 * folder named by userId and copies them back. Sign-in state is kept in the default preferences
 * under IsLogin, userId and userEmail, which sign-out clears.
 */
public class FirebaseBackupSettings extends BasePreferenceActivity implements keysetFromJson.write {

    private PreferenceScreen backupPreference;
    private PreferenceScreen restorePreference;
    private PreferenceScreen accountPreference;
    private PreferenceScreen signOutPreference;
    private AlertDialog loadingDialog;
    private String userId;
    private String userEmail;

    private boolean isLoggedIn;

    private SharedPreferences prefs;

    private Sn firebaseStorage;
    private Sv storageReference;
    /**
     * Tags the sign-in activity so onActivityResult can tell its result apart.
     */
    private int signInRequestCode = 1;

    private keysetFromJson googleApiClient;
    private FirebaseAuth firebaseAuth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.prefs_backup);

        backupPreference = (PreferenceScreen) findPreference("pref_backup_data");
        restorePreference = (PreferenceScreen) findPreference("pref_restore_data");
        accountPreference = (PreferenceScreen) findPreference("pref_account_data");
        signOutPreference = (PreferenceScreen) findPreference("pref_account_signout");

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean backupTutShown = prefs.getBoolean("is_tut_backup", false);

        final FirebaseBackupSettings activity = this;

        // Requests sign-in with the web client id from resources. An empty id, or a different
        // server id already on the builder, stops onCreate with an exception.
        GoogleSignInOptions.write gsoBuilder = new GoogleSignInOptions.write(GoogleSignInOptions.MediaBrowserCompat$CustomActionResultReceiver);
        String webClientId = getString(R.string.default_web_client_id);
        gsoBuilder.MediaBrowserCompat$CustomActionResultReceiver = true;
        if (TextUtils.isEmpty(webClientId)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        if (gsoBuilder.write != null && !gsoBuilder.write.equals(webClientId)) {
            throw new IllegalArgumentException("two different server client ids provided");
        }
        gsoBuilder.write = webClientId;
        gsoBuilder.RemoteActionCompatParcelizer.add(GoogleSignInOptions.RemoteActionCompatParcelizer);
        GoogleSignInOptions gso = gsoBuilder.IconCompatParcelizer();

        keysetFromJson.RemoteActionCompatParcelizer apiClientBuilder = new keysetFromJson.RemoteActionCompatParcelizer(this);
        withPath signInApi = setStartIconVisible.IconCompatParcelizer;
        if (signInApi == null) {
            throw new NullPointerException("Api must not be null");
        }
        apiClientBuilder.write.put(signInApi, gso);
        List scopes = signInApi.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(gso);
        apiClientBuilder.RemoteActionCompatParcelizer.addAll(scopes);
        apiClientBuilder.IconCompatParcelizer.addAll(scopes);
        googleApiClient = apiClientBuilder.IconCompatParcelizer();

        firebaseStorage = Sn.MediaBrowserCompat$CustomActionResultReceiver();
        if (TextUtils.isEmpty(firebaseStorage.MediaBrowserCompat$CustomActionResultReceiver)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        Uri bucketUri = new Uri.Builder().scheme("gs").authority(firebaseStorage.MediaBrowserCompat$CustomActionResultReceiver).path("/")
                .build();
        if (bucketUri == null) {
            throw new NullPointerException("uri must not be null");
        }
        String bucketName = firebaseStorage.MediaBrowserCompat$CustomActionResultReceiver;
        if (!TextUtils.isEmpty(bucketName) && !bucketUri.getAuthority().equalsIgnoreCase(bucketName)) {
            throw new IllegalArgumentException("The supplied bucketname does not match the storage bucket of the current instance.");
        }
        storageReference = new Sv(bucketUri, firebaseStorage);
        firebaseAuth = FirebaseAuth.getInstance();
        googleApiClient.RemoteActionCompatParcelizer();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        isLoggedIn = sp.getBoolean("IsLogin", false);
        userId = sp.getString("userId", "");
        userEmail = sp.getString("userEmail", "");

        backupPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showLoadingDialog(activity, getResources().getString(R.string.toast_loading_create_data));
                File db = getDatabasePath("Clipboard_db");
                // A database that has never been created counts as nothing to back up.
                if (db == null || !db.exists()) {
                    db = null;
                }

                // Uploads run one after another: Clipboard_db, then shortcuts_db, then
                // backupClipboard. Each step starts only from the previous step's result callback,
                // so the summary is read after both files are written.
                if (db != null) {
                    Sq.CustomActionResultReceiver metadataBuilder = new Sq.CustomActionResultReceiver();
                    // Both uploads tag the file as application/x-sqlite3.
                    metadataBuilder.write.IconCompatParcelizer = new Sq.IconCompatParcelizer<>("application/x-sqlite3", true);
                    Sq metadata = new Sq(metadataBuilder.write, metadataBuilder.MediaBrowserCompat$CustomActionResultReceiver, (byte) 0);

                    Uri fileUri = Uri.fromFile(db);
                    storageReference.RemoteActionCompatParcelizer(userId).RemoteActionCompatParcelizer(db.getName())
                            .MediaBrowserCompat$CustomActionResultReceiver(fileUri, metadata)
                            .read(new Jg() {
                                @Override
                                public final void read(Object result) {

                                    File shortcutsDb = getDatabasePath("shortcuts_db");
                                    if (shortcutsDb == null || !shortcutsDb.exists()) {
                                        shortcutsDb = null;
                                    }

                                    if (shortcutsDb != null) {
                                        uploadShortcutsDb(activity, shortcutsDb);
                                    } else {
                                        backupClipboard(false);
                                    }

                                }
                            }).write(new Jh() {
                        @Override
                        public final void read(Exception exception) {
                            // If the clipboard upload reports an exception, the chain stops here.
                            // shortcuts_db is not uploaded and the error toast is shown.
                            dismissLoadingDialog(activity);
                            Toast.makeText(activity, getResources().getString(R.string.toast_error_create_data), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {

                    File shortcutsDb = getDatabasePath("shortcuts_db");
                    if (shortcutsDb == null || !shortcutsDb.exists()) {
                        shortcutsDb = null;
                    }

                    if (shortcutsDb != null) {
                        uploadShortcutsDb(activity, shortcutsDb);
                    } else {
                        // Neither database exists, so nothing is uploaded. The dialog is closed
                        // without any message.
                        dismissLoadingDialog(activity);
                    }
                }
                return true;
            }
        });

        restorePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showLoadingDialog(activity, getResources().getString(R.string.toast_loading_restart_data));

                if (userId != null) {
                    Sv ref = storageReference
                            .RemoteActionCompatParcelizer(userId)
                            .RemoteActionCompatParcelizer("Clipboard_db");

                    // Restore writes straight over the app's local database files. shortcuts_db is
                    // fetched only after Clipboard_db has arrived.
                    Uri localFile = Uri.fromFile(getDatabasePath("Clipboard_db"));

                    Su<Sl.read> downloadTask = new Sl(ref, localFile);
                    downloadTask.MediaSessionCompat$ResultReceiverWrapper();
                    downloadTask
                            .read(new Jg() {
                                @Override
                                public final void read(Object result) {

                                    Sv ref = storageReference
                                            .RemoteActionCompatParcelizer(userId)
                                            .RemoteActionCompatParcelizer("shortcuts_db");

                                    Uri localFile = Uri.fromFile(getDatabasePath("shortcuts_db"));

                                    Su<Sl.read> shortcutsTask = new Sl(ref, localFile);
                                    shortcutsTask.MediaSessionCompat$ResultReceiverWrapper();
                                    shortcutsTask
                                            .read(new Jg() {
                                                @Override
                                                public final void read(Object result) {
                                                    dismissLoadingDialog(activity);
                                                    Toast.makeText(activity, getResources().getString(R.string.toast_done_restore_data), Toast.LENGTH_SHORT).show();
                                                }
                                            }).write(new Jh() {
                                        @Override
                                        public final void read(Exception exception) {
                                            // A shortcuts_db download exception only closes the
                                            // dialog. Clipboard_db is already replaced and no
                                            // error toast is shown.
                                            dismissLoadingDialog(activity);
                                        }
                                    });

                                }
                            }).write(new Jh() {
                        @Override
                        public final void read(Exception exception) {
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
                // googleApiClient.MediaMetadataCompat() is true.
                firebaseAuth.IconCompatParcelizer();
                if (googleApiClient.MediaMetadataCompat()) {
                    setStartIconVisible.read.RemoteActionCompatParcelizer(googleApiClient);
                }

                // Resetting these keys makes the next visit start sign-in again.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("IsLogin", false);
                editor.putString("userId", "");
                editor.putString("userEmail", "");
                editor.apply();

                Toast.makeText(activity, getResources().getString(R.string.toast_done_signout_account), Toast.LENGTH_SHORT).show();
                activity.finish();
                return true;
            }
        });

        // First visit: the explanation dialog starts sign-in from its OK button and cannot be
        // cancelled. The flag below is saved right away, even when isFinishing() kept the dialog
        // from showing.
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
            if (!isFinishing()) {
                dialog.show();
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_tut_backup", true);
            editor.apply();

        } else {
            // Later visits skip the explanation. A signed-out user goes straight to sign-in; a
            // signed-in user only refreshes the summary, silently.
            if (!isLoggedIn) {
                activity.showLoadingDialog(activity, "");
                startActivityForResult(setStartIconVisible.read.write(googleApiClient), signInRequestCode);
            } else {
                showLoadingDialog(this, "");
                accountPreference.setSummary(userEmail);
                backupClipboard(true);
            }
        }
    }

    /**
     * Despite its name, this uploads nothing. It fetches the Sq for Clipboard_db under userId and
     * shows its time as the backup summary, so a copy saved five minutes ago reads "5 minutes
     * ago". Every backup path ends here, and this is what closes the loading dialog.
     */
    private void backupClipboard(final boolean silent) {
        Sv ref = storageReference
                .RemoteActionCompatParcelizer(this.userId)
                .RemoteActionCompatParcelizer("Clipboard_db");
        final FirebaseBackupSettings activity = this;
        final Jn<Sq> tcs = new Jn<>();
        SQ.IconCompatParcelizer();
        SQ.read(new Sr(ref, tcs));
        tcs.RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver(new Jg() {
            @Override
            public final void read(Object result) {
                Sq storageMetadata = (Sq) result;
                dismissLoadingDialog(activity);
                backupPreference.setSummary(DateUtils.getRelativeTimeSpanString(SX.IconCompatParcelizer(storageMetadata.MediaMetadataCompat), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString());

                // silent is true after sign-in and on a signed-in visit. There only the summary
                // changes; a user-started backup also shows a toast.
                if (!silent) {
                    Toast.makeText(activity, getResources().getString(R.string.toast_done_create_data), Toast.LENGTH_SHORT).show();
                }
            }
        }).RemoteActionCompatParcelizer(new Jh() {
            @Override
            public final void read(Exception exception) {
                dismissLoadingDialog(activity);
                if (!silent) {
                    Toast.makeText(activity, getResources().getString(R.string.toast_done_create_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //Method to show loading dialog
    void showLoadingDialog(final Context context, final String message) {
        ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout.LayoutParams pbLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pb.setLayoutParams(pbLp);
        pb.setIndeterminate(true);

        LinearLayout parent = new LinearLayout(context);
        parent.addView(pb);

        // Top padding of 50 applies only when message is null. The callers pass a string, so the
        // bar sits at the top.
        parent.setPadding(50, (message == null ? 50 : 0), 50, 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Each call builds a new dialog and overwrites loadingDialog. Only the most recent one can
        // be closed by dismissLoadingDialog.
        loadingDialog = builder.setCancelable(false).setTitle("Loading").setMessage(message).setView(parent).create();
        loadingDialog.show();
    }

    @Override
    public void write(getKeyset connectionResult) {
    }

    /**
     * When this upload completes, backupClipboard(false) runs next and the dialog closes with the
     * done toast; when it reports an exception, the dialog closes with the error toast.
     */
    static void uploadShortcutsDb(final FirebaseBackupSettings activity, File shortcutsDb) {
        Sq.CustomActionResultReceiver metadataBuilder = new Sq.CustomActionResultReceiver();
        metadataBuilder.write.IconCompatParcelizer = new Sq.IconCompatParcelizer<>("application/x-sqlite3", true);
        Sq metadata = new Sq(metadataBuilder.write, metadataBuilder.MediaBrowserCompat$CustomActionResultReceiver, (byte) 0);

        Uri fileUri = Uri.fromFile(shortcutsDb);
        activity.storageReference.RemoteActionCompatParcelizer(activity.userId).RemoteActionCompatParcelizer(shortcutsDb.getName())
                .MediaBrowserCompat$CustomActionResultReceiver(fileUri, metadata)
                .read(new Jg() {
                    @Override
                    public final void read(Object result) {
                        Log.d("FirebaseBackupSettings", "BackupShortcutdDb");
                        activity.backupClipboard(false);
                    }
                }).write(new Jh() {
            @Override
            public final void read(Exception exception) {
                activity.dismissLoadingDialog(activity);
                Toast.makeText(activity, activity.getResources().getString(R.string.toast_error_create_data), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        googleApiClient.disconnect();
        super.onDestroy();
    }

    //Method to dismiss the loading dialog
    void dismissLoadingDialog(final FirebaseBackupSettings activity) {
        // Safe to call repeatedly: with no dialog, or one already gone, it does nothing.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    void startSignIn(final FirebaseBackupSettings activity) {
        activity.startActivityForResult(setStartIconVisible.read.write(activity.googleApiClient), activity.signInRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the sign-in request started by this screen is handled.
        if (requestCode == signInRequestCode) {
            newEncryptingChannel result = setStartIconVisible.read.RemoteActionCompatParcelizer(data);
            final FirebaseBackupSettings activity = this;
            if (result.read()) {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = result.read;
                accountPreference.setSummary(account.RemoteActionCompatParcelizer);

                // The signed-in account becomes an MH credential for firebaseAuth. userId and
                // userEmail are stored only once that sign-in reports success.
                MH credential = new MH(account.MediaBrowserCompat$CustomActionResultReceiver, null);

                firebaseAuth.MediaBrowserCompat$CustomActionResultReceiver(credential)
                        .write(this, new Jk<ModuleDescriptor>() {
                            @Override
                            public final void IconCompatParcelizer(Jo<ModuleDescriptor> it) {
                                if (it.IconCompatParcelizer()) {
                                    // Sign in success, update UI with the signed-in user's information
                                    userId = getFirebaseAuth(activity).read.MediaBrowserCompat$CustomActionResultReceiver();
                                    userEmail = getFirebaseAuth(activity).read.MediaDescriptionCompat();

                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putBoolean("IsLogin", true);
                                    editor.putString("userId", userId);
                                    // Returns the userEmail just assigned above.
                                    editor.putString("userEmail", getUserEmail(activity));
                                    editor.apply();

                                    // Fills the backup summary right after sign-in, without a
                                    // toast.
                                    backupClipboard(true);
                                } else {
                                    // If sign in fails, display a message to the user.
                                    Toast.makeText(activity, "Authentication failed.",
                                            Toast.LENGTH_SHORT).show();
                                    // Any failure, here or in the Google step, closes the screen.
                                    // The toast is still shown because it is created from the
                                    // context.
                                    activity.finish();
                                }
                            }
                        });
            } else {
                // Google sign-in did not succeed, so the screen closes with an error toast.
                finish();
                Toast.makeText(this, getResources().getString(R.string.toast_error_signin), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static accessors let the anonymous listeners reach the activity's fields.
     */
    static String getUserEmail(FirebaseBackupSettings activity) {
        return activity.userEmail;
    }

    static FirebaseAuth getFirebaseAuth(FirebaseBackupSettings activity) {
        return activity.firebaseAuth;
    }
}
