// SKELETON: to be completed by issue 7
package com.ralvifen.keyboard.translate;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.widget.ImageView;

public class LatinIME extends InputMethodService {
    public static LatinIME RatingCompat;
    public static int PlaybackStateCompat$CustomAction;
    public View write_4;
    public View MediaBrowserCompat$CustomActionResultReceiver;
    public View MediaBrowserCompat$ItemReceiver;
    public ImageView read_3;
    public ImageView MediaDescriptionCompat;
    public ImageView MediaMetadataCompat;
    public ImageView MediaBrowserCompat$MediaItem;

    @Override
    public View onCreateCandidatesView() {
        return write_4;
    }

    public void MediaBrowserCompat$CustomActionResultReceiver() {
    }
}
