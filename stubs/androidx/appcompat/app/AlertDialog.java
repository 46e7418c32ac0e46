// Stand-in for AndroidX AppCompat's AlertDialog (an AAR, not on this build's class path): the
// platform AlertDialog, built from the parameters the screens set on the builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builder setters fill AlertParams, and create copies them into a platform AlertDialog, which then
 * handles show, isShowing and dismiss.
 */
public class AlertDialog {
    private final android.app.AlertDialog dialog;

    AlertDialog(Context context, AlertParams params) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setIcon(params.icon)
                .setCancelable(params.cancelable)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        if (params.items != null) {
            builder.setItems(params.items,
                    params.itemsListener);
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
        public CharSequence title;
        /** Message. */
        public CharSequence message;
        /** Custom view. */
        public View view;
        /** Positive button text and listener. */
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        /** Negative button text and listener. */
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        /** Cancelable. */
        public boolean cancelable = true;
        /** List items and their listener. */
        public CharSequence[] items;
        public DialogInterface.OnClickListener itemsListener;
        public int icon;
    }

    /** The builder. */
    public static class Builder {
        final Context context;
        /**
         * Unlike AppCompat's builder, this one has no setNegativeButton or setItems, so the
         * negative button and list items can be set only through these params.
         */
        public final AlertParams params = new AlertParams();

        public Builder(Context context) {
            this.context = context;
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

        public Builder setView(View view) {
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

        /** Creates the dialog. */
        public AlertDialog create() {
            return new AlertDialog(context, params);
        }

        /** Creates the dialog and shows it. */
        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
