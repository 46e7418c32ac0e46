/*
 * Dialog button handler that restarts the given SubscriptionsActivity: it finishes the activity,
 * then starts it again with the same launch intent.
 */
package com.ralvifen.keyboard.translate.billinglibrary;

import android.content.DialogInterface;

final class RestartOnClickListener implements DialogInterface.OnClickListener {

    private SubscriptionsActivity activity;

    RestartOnClickListener(SubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Finishing before relaunching with the original intent means the screen is rebuilt from
        // onCreate.
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

}
