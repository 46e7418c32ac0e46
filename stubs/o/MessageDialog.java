// Stand-in for AndroidX AppCompat's AlertDialog under the readable names the subscriptions screen
// calls: the same dialog as o.ParcelableVolumeInfo.
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MessageDialog extends ParcelableVolumeInfo {

    MessageDialog(Context context, AlertParams params) {
        super(context, params);
    }

    public static class Builder extends ParcelableVolumeInfo.write {
        public Builder(Context context) {
            super(context);
        }

        public Builder setCancelable(boolean cancelable) {
            write.MediaSessionCompat$Token = cancelable;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            write.MediaBrowserCompat$CustomActionResultReceiver = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            write.MediaBrowserCompat$MediaItem = message;
            return this;
        }

        public Builder setCustomView(View view) {
            write.ComponentActivity$2 = view;
            return this;
        }

        public Builder setIcon(int iconId) {
            write.icon = iconId;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            write.MediaMetadataCompat = text;
            write.MediaBrowserCompat$SearchResultReceiver = listener;
            return this;
        }

        @Override
        public MessageDialog write() {
            return new MessageDialog(context, write);
        }

        public MessageDialog create() {
            return write();
        }

        public void show() {
            RemoteActionCompatParcelizer();
        }
    }
}
