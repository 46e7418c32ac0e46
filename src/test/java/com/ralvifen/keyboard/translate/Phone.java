package com.ralvifen.keyboard.translate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs activities as a phone does: an activity that finishes in onCreate is never resumed, each
 * activity it starts comes to the front, and one that finished is destroyed.
 */
final class Phone {
    private ActivityController<? extends Activity> front;
    private boolean frontResumed;

    /** Starts the activity the intent names and follows what it starts until the screens settle. */
    Activity launch(Intent intent) {
        open(intent);
        return settle();
    }

    /** The activity in front once queued work has run and every start has been followed. */
    Activity settle() {
        while (true) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(front.get()).getNextStartedActivity();
            if (next == null) {
                return front.get();
            }
            ActivityController<? extends Activity> previous = front;
            boolean previousResumed = frontResumed;
            if (previousResumed) {
                previous.pause();
            }
            open(next);
            if (previousResumed) {
                previous.stop();
            }
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
    }

    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            front = Robolectric.buildActivity(type, intent).create();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        frontResumed = !front.get().isFinishing();
        if (frontResumed) {
            front.start().postCreate(null).resume().visible();
        }
    }
}
