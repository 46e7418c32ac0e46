/*
 * Robolectric tests of the language download screen. They tap a row's download or delete control,
 * wait for the result, then check the row's state, the toast, and that a freshly opened screen
 * reads the same state back. The second test checks that English comes along with another language
 * while it is missing.
 */
package com.ralvifen.keyboard.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadLangugesActivityTest {

    @Test
    public void downloadAndDeleteAreStoredAndShown() {
        DownloadLangugesActivity screen = open();
        assertEquals(24, screen.languages.size());
        assertEquals("English", ((TextView) row(screen, 0, R.id.language_name)).getText().toString());

        click(screen, 0, R.id.language_download);
        // The download does not finish within the tap, so the test waits for the flag before
        // checking the toast and the row text.
        Wait.until(() -> screen.languages.get(0).downloaded);
        assertEquals("تم التحميل", ShadowToast.getTextOfLatestToast());
        assertEquals("Downloaded", ((TextView) row(screen, 0, R.id.language_status)).getText().toString());

        DownloadLangugesActivity reopened = open();
        assertTrue(reopened.languages.get(0).downloaded);
        assertFalse(reopened.languages.get(1).downloaded);
        // Reopening shows no toast of its own; the single toast is still the download's.
        assertEquals(1, ShadowToast.shownToastCount());

        click(reopened, 0, R.id.language_delete);
        Wait.until(() -> !reopened.languages.get(0).downloaded);
        assertEquals("تم الحذف", ShadowToast.getTextOfLatestToast());
        assertFalse(open().languages.get(0).downloaded);
    }

    @Test
    public void englishIsFetchedWithAnotherLanguageWhileMissing() {
        DownloadLangugesActivity screen = open();
        click(screen, 4, R.id.language_download);
        // Waits for the second toast, after which both English (position 0) and the tapped
        // language are marked downloaded.
        Wait.until(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(screen.languages.get(0).downloaded);
        assertTrue(screen.languages.get(4).downloaded);

        // English is there now: another language is fetched alone.
        click(screen, 5, R.id.language_download);
        Wait.until(() -> screen.languages.get(5).downloaded);
        assertTrue(open().languages.get(0).downloaded);
        // Only one more toast, for position 5 alone, brings the count to three.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    private static DownloadLangugesActivity open() {
        DownloadLangugesActivity screen = Robolectric.buildActivity(DownloadLangugesActivity.class).setup().get();
        // Languages load after setup, so each open waits until the list is filled.
        Wait.until(() -> !screen.languages.isEmpty());
        return screen;
    }

    private static android.view.View row(DownloadLangugesActivity screen, int position, int id) {
        ViewGroup list = screen.findViewById(R.id.download_languges_list);
        // The list's first child is itself a group whose children are the language rows, so
        // position indexes that inner group.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position).findViewById(id);
    }

    private static void click(DownloadLangugesActivity screen, int position, int id) {
        // checkedPerformClick throws unless the view is shown and enabled, and assertTrue needs a
        // click listener to have run.
        assertTrue(shadowOf(row(screen, position, id)).checkedPerformClick());
    }
}
