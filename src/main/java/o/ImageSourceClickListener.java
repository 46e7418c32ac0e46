/*
 * A dialog click listener that forwards the chosen index which, with its activity, to
 * CustomThemeActivity.onImageSourceClick; the dialog object itself is not used.
 */
package o;

import android.content.DialogInterface;

import com.ralvifen.keyboard.translate.themes.CustomThemeActivity;

/** Choice in the image source dialog: 0 gallery, 1 camera. */
public final class ImageSourceClickListener implements DialogInterface.OnClickListener {
    private final CustomThemeActivity activity;

    public ImageSourceClickListener(CustomThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CustomThemeActivity.onImageSourceClick(activity, which);
    }
}
