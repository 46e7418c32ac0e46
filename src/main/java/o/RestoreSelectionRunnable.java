package o;

import com.ralvifen.keyboard.translate.BottomRowActivity;

/**
 * Restores the bottom row screen's stored selection once it has opened.
 */
public final class RestoreSelectionRunnable implements Runnable {
    private final BottomRowActivity activity;

    public RestoreSelectionRunnable(BottomRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BottomRowActivity.restoreSelection(activity);
    }
}
