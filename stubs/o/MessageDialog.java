// Stand-in for AndroidX AppCompat's AlertDialog under the readable names the subscriptions screen
// calls: the same dialog as androidx.appcompat.app.AlertDialog.
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class MessageDialog extends AlertDialog {

    protected MessageDialog(Context context, AlertParams params) {
        super(context, params);
    }

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setCustomView(View view) {
            params.view = view;
            return this;
        }

        public Builder setIcon(int iconId) {
            params.icon = iconId;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveButtonText = text;
            params.positiveButtonListener = listener;
            return this;
        }

        @Override
        public MessageDialog create() {
            return new MessageDialog(context, params);
        }
    }
}
