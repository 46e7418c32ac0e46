/*
 * Checks the custom theme screen's controls against the preferences they write, the running
 * keyboard service and the preview bitmap the screen shows. Every test first creates a LatinIME
 * service. keyboardPixel and iconPixel sample the preview at points taken from that service's own
 * views, and native graphics mode makes those pixels real. pick drives the sliders of the colour
 * picker dialog. DecodingMedia swaps in a MediaStore getBitmap that really decodes the file, for
 * the gallery and camera tests. Besides the stored values, tests check whether the preview
 * changed, by bitmap identity or by sameAs.
 */
package com.ralvifen.keyboard.translate.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ralvifen.keyboard.translate.LatinIME;
import com.ralvifen.keyboard.translate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomThemeActivityTest {
    private SharedPreferences prefs;
    private LatinIME ime;

    @Before
    public void startKeyboard() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The service is created before any screen, so its toolbar and icon views exist when the
        // preview is sampled against them.
        ime = Robolectric.buildService(LatinIME.class).create().get();
    }

    private static CustomThemeActivity open() {
        return Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
    }

    private static Bitmap preview(Activity screen) {
        // The preview is the bitmap shown in the this_iamge view.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.this_iamge)).getDrawable()).getBitmap();
    }

    /** A pixel of the keyboard's background, between the first keys. */
    private int keyboardPixel(Activity screen) {
        // Adding the toolbar height skips the toolbar strip; for example, a toolbar 40 pixels tall
        // makes the sample row 42.
        return preview(screen).getPixel(2, ime.toolbarView.getHeight() + 2);
    }

    /** The centre of the toolbar's first icon. */
    private int iconPixel(Activity screen) {
        ImageView icon = ime.toolbarIcon1;
        // The icon's left and top are used directly as preview coordinates; for example, left 10
        // and width 20 give x 20.
        return preview(screen).getPixel(icon.getLeft() + icon.getWidth() / 2, icon.getTop() + icon.getHeight() / 2);
    }

    private static boolean shows(Activity screen, int id, int drawable) {
        // Matching constant states shows that the background was loaded from the given drawable
        // resource.
        return screen.getDrawable(drawable).getConstantState()
                == screen.findViewById(id).getBackground().getConstantState();
    }

    private static int swatch(Activity screen, int id) {
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    /** Opens the picker from a row, picks a pure opaque hue and presses OK. */
    private static void pick(Activity screen, int row, int hue) {
        screen.findViewById(row).performClick();
        // The row click opens a ColorPickerDialog, which is then the latest dialog.
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        ColorPickerView view = picker.mColorPicker;
        // Hue in degrees, then saturation and value at 100 and alpha at 255; hue 0 gives pure red
        // and 120 pure green.
        int[] progress = {hue, 100, 100, 255};
        // The four sliders are children 2 to 5 of the picker view, so index i maps to child i + 2.
        for (int i = 0; i < progress.length; i++) {
            // Hue, saturation, value and alpha follow the swatch and the hex text.
            ((SeekBar) view.getChildAt(i + 2)).setProgress(progress[i]);
        }
        // OK applies the colour, and idling delivers any posted updates to the preview and the
        // keyboard.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openingShowsSavedColoursInPreview() {
        // A background colour flagged as custom and a key colour are saved before the screen
        // opens.
        prefs.edit().putInt("bg_color_key", 0xFF008000).putBoolean("IsCustom_bg_color_key", true)
                .putInt("colorwin", Color.YELLOW).apply();
        CustomThemeActivity screen = open();
        assertEquals(0xFF008000, swatch(screen, R.id.preview_backgrund_color_key));
        assertEquals(Color.YELLOW, swatch(screen, R.id.preview_color_key));
        // The background colour fills the preview from its corner to the gaps between keys, while
        // the toolbar icon takes the key colour.
        assertEquals(0xFF008000, preview(screen).getPixel(1, 1));
        assertEquals(0xFF008000, keyboardPixel(screen));
        assertEquals(Color.YELLOW, iconPixel(screen));
        // Drawing the preview leaves the service's toolbar view attached to a parent.
        assertNotNull(ime.toolbarView.getParent());
    }

    @Test
    public void typeButtonsStoreTypeOnlyWithCustomBackgroundColour() {
        CustomThemeActivity screen = open();
        Bitmap before = preview(screen);
        // Without IsCustom_bg_color_key, a type button changes only its own look: nothing is
        // stored, and the preview stays the same bitmap object.
        screen.findViewById(R.id.type3).performClick();
        assertTrue(shows(screen, R.id.type3, R.drawable.round3_enable));
        assertFalse(prefs.contains("type_key"));
        assertSame(before, preview(screen));

        prefs.edit().putBoolean("IsCustom_bg_color_key", true).apply();
        screen.findViewById(R.id.type1).performClick();
        // With the flag set, type1 stores 1 under type_key, takes the enabled drawable, moves
        // type3 to its disabled one, and a new preview is drawn.
        assertEquals(1, prefs.getInt("type_key", 0));
        assertTrue(shows(screen, R.id.type1, R.drawable.round1_enable));
        assertTrue(shows(screen, R.id.type3, R.drawable.round3_disable));
        assertFalse(before.sameAs(preview(screen)));
    }

    @Test
    public void backgroundColourFromPicker() {
        CustomThemeActivity screen = open();
        // Hue 120 at full saturation and value gives pure green.
        pick(screen, R.id.change_backgrund_color_key, 120);
        assertEquals(Color.GREEN, prefs.getInt("bg_color_key", 0));
        // A picked background sets both the general IsCustom flag and the per-setting
        // IsCustom_bg_color_key flag.
        assertTrue(prefs.getBoolean("IsCustom", false));
        assertTrue(prefs.getBoolean("IsCustom_bg_color_key", false));
        assertEquals(Color.GREEN, swatch(screen, R.id.preview_backgrund_color_key));
        // The running keyboard's toolbarLeft is recoloured at once, not just the preview.
        assertEquals(Color.GREEN, ((ColorDrawable) ime.toolbarLeft.getBackground()).getColor());
        assertEquals(Color.GREEN, keyboardPixel(screen));
    }

    @Test
    public void keyColourFromPicker() {
        CustomThemeActivity screen = open();
        // Hue 0 gives pure red for the key colour, stored under colorwin with its own
        // IsCustom_color_key flag.
        pick(screen, R.id.change_color_key, 0);
        assertEquals(Color.RED, prefs.getInt("colorwin", 0));
        assertTrue(prefs.getBoolean("IsCustom", false));
        assertTrue(prefs.getBoolean("IsCustom_color_key", false));
        assertEquals(Color.RED, swatch(screen, R.id.preview_color_key));
        assertEquals(Color.RED, iconPixel(screen));
    }

    /** Decodes the picked image, as a device does (Robolectric gives a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Used only by tests that list this shadow in Config. The stream is closed after decoding,
         * and a file that is not an image decodes to null.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * A 1 by 1 red PNG, so every pixel of the stored and scaled background must be red.
     */
    private static void writeRedPicture(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(new int[]{Color.RED}, 1, 1, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    @Config(shadows = DecodingMedia.class)
    public void backgroundImageFromGallery() throws Exception {
        CustomThemeActivity screen = open();
        var shadow = shadowOf(screen);
        screen.findViewById(R.id.change_backgrund).performClick();
        var dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The background menu has two items: item 0 starts a gallery pick, and item 1 starts a
        // camera capture.
        assertEquals(2, dialog.getItems().length);
        dialog.clickOnItem(0);
        // A cancelled pick writes no kbdzpic.png and sets no custom background flag.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(screen.getFileStreamPath("kbdzpic.png").exists());
        assertFalse(prefs.contains("IsCustom_bg_keyboard"));

        File picture = new File(screen.getCacheDir(), "red.png");
        writeRedPicture(picture);
        screen.findViewById(R.id.change_backgrund).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Returning RESULT_OK with the file's URI makes the screen decode the file through
        // DecodingMedia and store it.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Bitmap stored = BitmapFactory.decodeStream(screen.openFileInput("kbdzpic.png"));
        // The 1 by 1 picture is stored scaled to 390 by 480.
        assertEquals(390, stored.getWidth());
        assertEquals(480, stored.getHeight());
        assertTrue(prefs.getBoolean("IsCustom", false));
        assertTrue(prefs.getBoolean("IsCustom_bg_keyboard", false));
        assertEquals(Color.RED, keyboardPixel(screen));

        // A picked file that does not decode keeps the saved background.
        File text = new File(screen.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        screen.findViewById(R.id.change_backgrund).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(text)));
        // Still 390 wide, so the stored picture from the red file is kept.
        assertEquals(390, BitmapFactory.decodeStream(screen.openFileInput("kbdzpic.png")).getWidth());
    }

    @Test
    @Config(shadows = DecodingMedia.class)
    public void cameraPhotoIsStoredAfterTheScreenIsRecreated() throws Exception {
        // The write permission and the DCIM Camera folder are prepared before the screen builds
        // its capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        var controller = Robolectric.buildActivity(CustomThemeActivity.class).setup();
        controller.get().findViewById(R.id.change_backgrund).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The capture intent's output URI names the file the photo goes to; the test writes the
        // red picture there itself.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        writeRedPicture(photo);
        // The result is delivered only after recreate, so the photo's location has to survive the
        // activity being rebuilt.
        CustomThemeActivity screen = controller.recreate().get();
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("IsCustom_bg_keyboard", false));
        assertEquals(Color.RED, keyboardPixel(screen));
    }

    @Test
    public void labelScaleSliderIsStoredAndRestored() {
        CustomThemeActivity screen = open();
        Bitmap before = preview(screen);
        SeekBar slider = screen.findViewById(R.id.label_scale_seekbar);
        var listener = shadowOf(slider).getOnSeekBarChangeListener();
        // The listener's progress and stop-touch calls are made directly, in the order a drag
        // would make them.
        slider.setProgress(80);
        listener.onProgressChanged(slider, 80, true);
        listener.onStopTrackingTouch(slider);
        // Progress 80 maps to a label scale of 1.4, stored as a string, while the raw progress is
        // kept under prograss_scale_label.
        assertEquals("1.4", prefs.getString("pref_label_scale", null));
        assertEquals(80, prefs.getInt("prograss_scale_label", 0));
        assertFalse(before.sameAs(preview(screen)));

        SeekBar reopened = open().findViewById(R.id.label_scale_seekbar);
        // A new screen restores the slider position from the stored progress.
        assertEquals(80, reopened.getProgress());
        // A touch without a move keeps the scale.
        shadowOf(reopened).getOnSeekBarChangeListener().onStartTrackingTouch(reopened);
        shadowOf(reopened).getOnSeekBarChangeListener().onStopTrackingTouch(reopened);
        assertEquals("1.4", prefs.getString("pref_label_scale", null));
    }
}
