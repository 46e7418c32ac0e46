// Stand-in for AndroidX AppCompat's AlertDialog (an AAR, not on this build's class path): the
// platform AlertDialog, built from the parameters the screens set on the builder.
package o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ParcelableVolumeInfo {
    private final AlertDialog dialog;

    ParcelableVolumeInfo(Context context, AlertParams params) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(params.MediaBrowserCompat$CustomActionResultReceiver)
                .setMessage(params.MediaBrowserCompat$MediaItem)
                .setView(params.ComponentActivity$2)
                .setIcon(params.icon)
                .setCancelable(params.MediaSessionCompat$Token)
                .setPositiveButton(params.MediaMetadataCompat, params.MediaBrowserCompat$SearchResultReceiver)
                .setNegativeButton(params.MediaDescriptionCompat, params.MediaSessionCompat$ResultReceiverWrapper);
        if (params.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver != null) {
            builder.setItems(params.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver,
                    params.PlaybackStateCompat$CustomAction);
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** What the dialog will show. */
    public static class AlertParams {
        /** Title. */
        public CharSequence MediaBrowserCompat$CustomActionResultReceiver;
        /** Message. */
        public CharSequence MediaBrowserCompat$MediaItem;
        /** Custom view. */
        public View ComponentActivity$2;
        /** Positive button text and listener. */
        public CharSequence MediaMetadataCompat;
        public DialogInterface.OnClickListener MediaBrowserCompat$SearchResultReceiver;
        /** Negative button text and listener. */
        public CharSequence MediaDescriptionCompat;
        public DialogInterface.OnClickListener MediaSessionCompat$ResultReceiverWrapper;
        /** Cancelable. */
        public boolean MediaSessionCompat$Token = true;
        /** List items and their listener. */
        public CharSequence[] MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver;
        public DialogInterface.OnClickListener PlaybackStateCompat$CustomAction;
        public int icon;
    }

    /** The builder. */
    public static class write {
        final Context context;
        public final AlertParams write = new AlertParams();

        public write(Context context) {
            this.context = context;
        }

        /** Creates the dialog. */
        public ParcelableVolumeInfo write() {
            return new ParcelableVolumeInfo(context, write);
        }

        /** Creates the dialog and shows it. */
        public ParcelableVolumeInfo RemoteActionCompatParcelizer() {
            ParcelableVolumeInfo dialog = write();
            dialog.show();
            return dialog;
        }
    }
}
