/*
 * Robolectric tests of two choice screens, emoji style and bottom row mode. Each screen shows the
 * stored choice as the one visible check mark, and a tap moves the mark, stores the new choice,
 * and the choice survives reopening the screen.
 */
package com.ralvifen.keyboard.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EmojiAndBottomRowTest {

    private static int shownResource(Activity activity, int imageId) {
        // Returns the resource id the ImageView's drawable was created from, so a preview can be
        // compared with an R.drawable id.
        return shadowOf(((ImageView) activity.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    private static void assertOnlyVisible(Activity activity, int[] checks, int visible) {
        for (int i = 0; i < checks.length; i++) {
            // Checks that are not chosen must be INVISIBLE, not GONE, so a screen that collapses
            // them fails this.
            assertEquals(i == visible ? View.VISIBLE : View.INVISIBLE, activity.findViewById(checks[i]).getVisibility());
        }
    }

    @Test
    public void emojiStyleRowsShowSamplesAndTheCheckFollowsTheStoredStyle() {
        int[] checks = {R.id.leyout_check_emoji_style1, R.id.leyout_check_emoji_style2, R.id.leyout_check_emoji_style3};
        ChooseSmile screen = Robolectric.buildActivity(ChooseSmile.class).setup().get();
        assertEquals(R.drawable.emoji_type_2, shownResource(screen, R.id.imageview_style2));
        // With nothing stored, the first style carries the check.
        assertOnlyVisible(screen, checks, 0);

        screen.findViewById(R.id.layout_emoji_style_3).performClick();
        assertOnlyVisible(screen, checks, 2);
        // Tapping the third style stores "1", not its position, in pref_smile_style.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(screen).getString("pref_smile_style", null));

        ChooseSmile reopened = Robolectric.buildActivity(ChooseSmile.class).setup().get();
        assertOnlyVisible(reopened, checks, 2);
        shadowOf(reopened).clickMenuItem(android.R.id.home);
        // The home (up) item closes the screen.
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void bottomRowShowsTheStoredModeAndATapStoresAndAppliesANewOne() {
        int[] checks = {R.id.check_row_mode_1, R.id.check_row_mode_2, R.id.check_row_mode_3,
                R.id.check_row_mode_4, R.id.check_row_mode_5, R.id.check_row_mode_6};
        ActivityController<BottomRowActivity> controller = Robolectric.buildActivity(BottomRowActivity.class).setup();
        BottomRowActivity screen = controller.get();
        // Runs main-looper tasks due within the next 100 ms, so work the screen posts with a delay
        // after opening has run before the checks.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertOnlyVisible(screen, checks, 0);
        assertEquals(R.drawable.bottom_row_mode_0, shownResource(screen, R.id.bottom_row_mode_preview));
        // Previews are numbered from 0, so the sixth row shows bottom_row_mode_5.
        assertEquals(R.drawable.bottom_row_mode_5, shownResource(screen, R.id.preview_bottom_row_mode_6));

        screen.findViewById(R.id.layout_bottom_row_mode_4).performClick();
        ShadowLooper.idleMainLooper();
        assertOnlyVisible(screen, checks, 3);
        assertEquals(R.drawable.bottom_row_mode_3, shownResource(screen, R.id.bottom_row_mode_preview));
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(screen).getInt("bottom_row_mode", -1));
        // The tap both stores position 3 and applies it at once to the static
        // LatinIME.bottomRowMode.
        assertEquals(3, LatinIME.bottomRowMode);

        controller.pause();
        // Pausing finishes the screen; a new instance then has to show the stored fourth mode.
        assertTrue(screen.isFinishing());
        BottomRowActivity reopened = Robolectric.buildActivity(BottomRowActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertOnlyVisible(reopened, checks, 3);
    }
}
