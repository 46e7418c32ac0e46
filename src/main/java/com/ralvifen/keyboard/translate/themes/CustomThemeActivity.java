/*
 * Lets the user customise the keyboard theme: a key type, a background color, a key color, a
 * background image from the gallery or the camera, and a scale value. Each choice is saved to the
 * default SharedPreferences and pushed live to the shared KeyboardSwitcher keyboard view and the
 * LatinIME instance. The public static entry points forward to private handlers. Color picks set
 * colorTarget first, so the single onColorChanged callback knows which value to store. Image picks
 * go through startActivityForResult and onActivityResult, which downscale the picture, save it to
 * a private file and set the custom flags. After most changes, refreshPreview borrows the live
 * keyboard and toolbar views, snapshots them in an off-screen container into the preview image,
 * and hands them back.
 */
package com.ralvifen.keyboard.translate.themes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ralvifen.keyboard.translate.LatinIME;
import com.ralvifen.keyboard.translate.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import o.KeyboardSwitcher;
import o.KeyboardView;
import o.KeyType1ClickListener;
import o.KeyColorClickListener;
import o.BackgroundColorClickListener;
import o.BackgroundImageClickListener;
import o.KeyType3ClickListener;
import o.KeyType2ClickListener;
import o.ImageSourceClickListener;
import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.ColorPickerView;
import androidx.core.content.FileProvider;

/**
 * Implements the color picker callback so one dialog type serves both the background color and the
 * key color; colorTarget selects which of the two a pick changes.
 */
public class CustomThemeActivity extends AppCompatActivity implements ColorPickerDialog.OnColorChangedListener {
    /**
     * Request codes for startActivityForResult. The value 1 is also used as the permission request
     * code, so onRequestPermissionsResult can start the camera once storage access is granted.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 2;
    private static final int REQUEST_IMAGE_CAPTURE_CODE = 1;
    /**
     * Name of the private app file that holds the chosen background; each successful pick or
     * capture overwrites it.
     */
    private static final String BACKGROUND_IMAGE_FILE = "kbdzpic.png";
    private ImageButton typeButton1;
    private ImageButton typeButton2;
    private ImageButton typeButton3;
    private LinearLayout previewBackgroundLayout;
    private LinearLayout previewColorLayout;
    private ImageView previewImage;
    private RelativeLayout changeBackgroundKeyLayout;
    private RelativeLayout changeBackgroundLayout;
    private RelativeLayout changeColorKeyLayout;
    private SharedPreferences prefs;
    private LinearLayout tempContainer;
    /**
     * Last scale computed from the seek bar; it is written to preferences as a string only when
     * the user lets go of the bar.
     */
    Float scaleValue = 0.0F;
    /**
     * Bounds of the scale range. With logScale on, progress is spread evenly in log space, so
     * mid-bar lands near the geometric mean of about 0.97 rather than 1.2.
     */
    private float minScale = 0.5F;
    private float maxScale = 1.9F;
    private boolean logScale = true;
    /**
     * A step of zero makes computeScale skip snapping the scale to multiples.
     */
    private static final float scaleStep = 0;
    private String cameraImageUri;
    /**
     * 0 means the background color and 1 the key color in onColorChanged; onBackgroundColorClick
     * or onKeyColorClick sets it just before the picker opens.
     */
    private int colorTarget;

    /*
     * ---------------------------------------------------------------------------
     * Image Source Dialog
     * ---------------------------------------------------------------------------
     */
    private void showImageSourceDialog() {
        // Builds a two-item list; onImageSourceSelected treats index 0 as the gallery and index 1
        // as the camera.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.params.title =
                getResources().getString(R.string.menu_title_select_shortcuts);
        builder.params.items =
                new String[]{"الإستديو", "الكاميرا"};
        builder.params.itemsListener = new ImageSourceClickListener(this);
        builder.create().show();
    }

    /**
     * Any index other than 0 or 1 does nothing.
     */
    private void onImageSourceSelected(int which) {
        switch (which) {
            case 0:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser lets the user pick the gallery app; the result comes back under
                // PICK_IMAGE_REQUEST_CODE.
                startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"),
                        PICK_IMAGE_REQUEST_CODE);
                break;

            case 1:
                // When permission still has to be asked, the camera is started later from
                // onRequestPermissionsResult instead of here.
                if (checkStoragePermission()) {
                    launchCamera();
                }
                break;
        }
    }

    /*
     * ---------------------------------------------------------------------------
     * Storage Permission
     * ---------------------------------------------------------------------------
     */
    private boolean checkStoragePermission() {
        // Runtime permission checks exist only from API 23; older versions grant permissions at
        // install time, so this returns true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_IMAGE_CAPTURE_CODE);
                // Returning false tells the caller not to start the camera now, because the answer
                // arrives asynchronously in onRequestPermissionsResult.
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because one permission is requested; an empty array, as
        // on a cancelled request, does nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_IMAGE_CAPTURE_CODE) {
                launchCamera();
            }
        }
    }

    /*
     * ---------------------------------------------------------------------------
     * Lifecycle
     * ---------------------------------------------------------------------------
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_theme);

        previewImage = findViewById(R.id.this_iamge);
        changeBackgroundKeyLayout = findViewById(R.id.change_backgrund_color_key);
        changeBackgroundLayout = findViewById(R.id.change_backgrund);
        changeColorKeyLayout = findViewById(R.id.change_color_key);

        previewBackgroundLayout = findViewById(R.id.preview_backgrund_color_key);
        previewColorLayout = findViewById(R.id.preview_color_key);

        typeButton1 = findViewById(R.id.type1);
        typeButton2 = findViewById(R.id.type2);
        typeButton3 = findViewById(R.id.type3);

        typeButton1.setOnClickListener(new KeyType1ClickListener(this));
        typeButton2.setOnClickListener(new KeyType2ClickListener(this));
        typeButton3.setOnClickListener(new KeyType3ClickListener(this));
        changeBackgroundKeyLayout.setOnClickListener(new BackgroundColorClickListener(this));
        changeBackgroundLayout.setOnClickListener(new BackgroundImageClickListener(this));
        changeColorKeyLayout.setOnClickListener(new KeyColorClickListener(this));

        // Restores the camera target so a capture result that arrives after the screen was
        // recreated can still be read.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getString("camera_image_uri");
        }
        SeekBar seekBar = findViewById(R.id.label_scale_seekbar);
        // If the action bar is missing, the exception is swallowed and only the up arrow is lost.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        } catch (Exception e) {
            // Failures here are ignored
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Both preview swatches fall back to #6666ff when no color has been saved.
        previewBackgroundLayout.setBackgroundColor(
                prefs.getInt("bg_color_key",
                        Color.parseColor("#6666ff")));

        previewColorLayout.setBackgroundColor(
                prefs.getInt("colorwin",
                        Color.parseColor("#6666ff")));

        // The bar position and the scale are stored separately, so restoring the bar does not
        // recompute the scale. A saved scale string that is not a number makes parseFloat throw.
        seekBar.setProgress(prefs.getInt("prograss_scale_label", 0));
        scaleValue = Float.parseFloat(prefs.getString("pref_label_scale", "1"));
        // Highlights the saved type; 0, the default, leaves all three buttons unselected.
        applyTypeDrawables(prefs.getInt("type_key", 0));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes such as the setProgress call above are ignored, so only a
                // drag by the user updates scaleValue.
                if (fromUser) {
                    // With the bounds 0.5 and 1.9, progress 0 gives 0.50, progress 50 gives 0.97
                    // and progress 100 gives 1.9.
                    scaleValue = computeScale(progress,
                            getMinScale(CustomThemeActivity.this),
                            maxScale,
                            getScaleStep(),
                            logScale);
                }
            }

            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Saving and redrawing happen once per drag rather than on every progress step, since
            // refreshPreview rebuilds the whole keyboard snapshot.
            public final void onStopTrackingTouch(SeekBar seekBar) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("pref_label_scale", String.valueOf(scaleValue.floatValue()));
                editor.putInt("prograss_scale_label", seekBar.getProgress());
                editor.apply();
                refreshPreview();
            }
        });
        // Draws the first preview only after all views and saved values are in place.
        refreshPreview();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to this file while the screen may be recreated.
        outState.putString("camera_image_uri", cameraImageUri);
    }

    /*
     * ---------------------------------------------------------------------------
     * Type Selection
     * ---------------------------------------------------------------------------
     */
    private void selectType(int type) {
        // The type is saved and sent to the keyboard only after a custom background color has been
        // chosen, because the keyboard view takes color and type together. Otherwise only the
        // buttons change and the choice is not stored.
        if (isCustomBgColor()) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("type_key", type);
            editor.apply();

            applyTypeDrawables(type);

            int bgColor = prefs.getInt(
                    "bg_color_key",
                    Color.parseColor("#6666ff"));

            // Passes the saved background color so that changing the type keeps the current color.
            KeyboardSwitcher.getInstance()
                    .keyboardView
                    .setBackgroundAndKeyType(bgColor, type);

            refreshPreview();
            return;
        }

        applyTypeDrawables(type);
    }

    /**
     * Loads all six drawables on each call. For types 1 to 3 exactly one button shows its enabled
     * state, and any other value shows none enabled.
     */
    private void applyTypeDrawables(int type) {

        Drawable round1_enable = getResources().getDrawable(R.drawable.round1_enable);
        Drawable round1_disable = getResources().getDrawable(R.drawable.round1_disable);
        Drawable round2_enable = getResources().getDrawable(R.drawable.round2_enable);
        Drawable round2_disable = getResources().getDrawable(R.drawable.round2_disable);
        Drawable round3_enable = getResources().getDrawable(R.drawable.round3_enable);
        Drawable round3_disable = getResources().getDrawable(R.drawable.round3_disable);

        if (type == 1) {
            typeButton1.setBackground(round1_enable);
            typeButton2.setBackground(round2_disable);
            typeButton3.setBackground(round3_disable);
        } else if (type == 2) {
            typeButton1.setBackground(round1_disable);
            typeButton2.setBackground(round2_enable);
            typeButton3.setBackground(round3_disable);
        } else if (type == 3) {
            typeButton1.setBackground(round1_disable);
            typeButton2.setBackground(round2_disable);
            typeButton3.setBackground(round3_enable);
        } else {
            typeButton1.setBackground(round1_disable);
            typeButton2.setBackground(round2_disable);
            typeButton3.setBackground(round3_disable);
        }
    }

    /*
     * ---------------------------------------------------------------------------
     * Preview
     * ---------------------------------------------------------------------------
     */
    private void refreshPreview() {

        // Relies on the static LatinIME.instance and the switcher's keyboardView being set; the
        // preview reuses the live views instead of building copies. Reloading the current layout
        // makes values just written show up in the snapshot.
        KeyboardSwitcher switcher =
                KeyboardSwitcher.getInstance();
        switcher.loadLayout(switcher.layoutId);

        /* ---------- Create candidates view ---------- */
        LatinIME
                .instance
                .onCreateCandidatesView();

        /* ---------- Get keyboard views ---------- */
        View keyboard =
                KeyboardSwitcher.getInstance()
                        .keyboardView;

        View toolbar =
                LatinIME
                        .instance
                        .toolbarView;

        // Forces text mode with a null IME action so the snapshot shows the plain text layout.
        KeyboardSwitcher.getInstance()
                .setKeyboardMode(
                        KeyboardSwitcher.MODE_TEXT,
                        EditorInfo.IME_NULL,
                        true,
                        false
                );

        /* ---------- Detach views ---------- */
        if (keyboard.getParent() != null) {
            ((ViewGroup) keyboard.getParent()).removeView(keyboard);
        }

        // A view may have only one parent, so both views are removed from their current parents
        // before addView, which would otherwise throw IllegalStateException.
        if (toolbar.getParent() != null) {
            ((ViewGroup) toolbar.getParent()).removeView(toolbar);
        }

        /* ---------- Temp container ---------- */
        tempContainer = new LinearLayout(this);
        tempContainer.setOrientation(LinearLayout.VERTICAL);
        tempContainer.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        tempContainer.setGravity(Gravity.CENTER);

        /* ---------- Attach for capture ---------- */
        tempContainer.addView(toolbar);
        // Toolbar first, then keyboard, so the snapshot stacks the toolbar on top.
        tempContainer.addView(keyboard);

        /* ---------- Capture bitmap ---------- */
        Bitmap previewBitmap =
                captureViewBitmap(tempContainer, 0, 0);

        // The container was never laid out, so passing 0 and 0 makes captureViewBitmap measure it
        // itself.
        previewImage.setImageBitmap(previewBitmap);

        /* ---------- Cleanup ---------- */
        ((ViewGroup) keyboard.getParent()).removeView(keyboard);
        ((ViewGroup) toolbar.getParent()).removeView(toolbar);
        // The views are removed from tempContainer first so that they have no parent when
        // reattachViews runs.
        LatinIME.instance.reattachViews();
        tempContainer.removeAllViews();
        // tempContainer is non-null only while this method runs.
        tempContainer = null;
    }

    /*
     * ---------------------------------------------------------------------------
     * Camera
     * ---------------------------------------------------------------------------
     */
    private void launchCamera() {
        // The timestamp in the file name gives each capture a new temporary file in DCIM/Camera,
        // and createTempFile adds its own random part as well.
        try {
            Intent takePictureIntent =
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            String timeStamp =
                    new SimpleDateFormat("yyyyMMdd_HHmmss")
                            .format(new Date());

            File file =
                    File.createTempFile(
                            "JPEG_" + timeStamp + "_",
                            ".jpg",
                            new File(
                                    Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DCIM),
                                    "Camera"));

            cameraImageUri = "file://" + file.getAbsolutePath();

            takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                            this,
                            "com.ralvifen.keyboard.translate.provider",
                            file));

            startActivityForResult(
                    takePictureIntent,
                    REQUEST_IMAGE_CAPTURE_CODE);

        } catch (IOException e) {
            // If the file cannot be created, a short toast is shown and no camera is started.
            e.printStackTrace();
            Toast.makeText(
                    this,
                    "الكاميرا غير متوفرة",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /*
     * ---------------------------------------------------------------------------
     * View Bitmap Capture
     * ---------------------------------------------------------------------------
     */
    private static Bitmap captureViewBitmap(View view, int w, int h) {
        // Remembers the cache setting so it can be restored on both return paths.
        boolean cacheOn = view.isDrawingCacheEnabled();
        if (!cacheOn) view.setDrawingCacheEnabled(true);

        // An unlaid-out view has zero size, so it is measured without limits and its measured size
        // replaces w and h. A view that is already laid out keeps the passed sizes.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            w = view.getMeasuredWidth();
            h = view.getMeasuredHeight();
        }

        // layout gives the view the measured bounds so the drawing cache gets that size.
        // extractThumbnail then sizes to w by h, so a view measured at 720 by 400 yields a 720 by
        // 400 bitmap.
        if (w > 0 && h > 0) {
            view.layout(0, 0, w, h);
            Bitmap bitmap = view.getDrawingCache();
            Bitmap result = ThumbnailUtils.extractThumbnail(bitmap, w, h);
            // When the thumbnail call returns the cache bitmap itself, it is copied so the result
            // does not share the view's cache, which is turned off just below.
            if (result != null && result == bitmap) {
                result = Bitmap.createBitmap(result);
            }
            if (!cacheOn) {
                view.setDrawingCacheEnabled(false);
            }
            return result;
        }

        // Fallback for a laid-out view without usable sizes: copies the current cache, or returns
        // null when there is none.
        Bitmap bitmap = view.getDrawingCache();
        Bitmap copy = (bitmap == null) ? null : Bitmap.createBitmap(bitmap);
        if (!cacheOn) {
            view.setDrawingCacheEnabled(false);
        }
        return copy;
    }


    /**
     * Opens the picker on the given color with the alpha slider shown. When hex input is on, the
     * hex field is filled from the picker's current alpha, hue, saturation and value, so it starts
     * in step with the swatch.
     */
    private void showColorPicker(int initialColor) {
        ColorPickerDialog cp = new ColorPickerDialog(this, initialColor);
        cp.mColorPicker.setAlphaSliderVisible(true);
        if (cp.mHexValueEnabled) {
            int newCol;
            cp.updateHexLengthFilter();
            ColorPickerView picker = cp.mColorPicker;
            newCol = Color.HSVToColor(picker.mAlpha,
                    new float[]{picker.mHue, picker.mSat,
                            picker.mVal});

            cp.updateHexValue(newCol);
        }
        // Registering this activity sends the chosen color to onColorChanged, where colorTarget
        // decides what it changes.
        cp.mListener = this;
        cp.show();
    }

    /*
     * ---------------------------------------------------------------------------
     * Image Pick / Camera Result
     * ---------------------------------------------------------------------------
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or capture leaves every setting as it was.
        if (resultCode != RESULT_OK) return;

        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            try {
                Uri uri = data.getData();
                // A result without a data URI is dropped.
                if (uri == null) return;

                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                // Scaled to a fixed 390 by 480 without filtering, so the aspect ratio is not kept:
                // a 1080 by 1920 photo shrinks about 2.8 times horizontally and 4 times
                // vertically.
                bitmap = Bitmap.createScaledBitmap(bitmap, 390, 480, false);

                OutputStream out =
                        openFileOutput(BACKGROUND_IMAGE_FILE, MODE_PRIVATE);

                // PNG is lossless, so the quality argument of 100 has no effect; MODE_PRIVATE
                // replaces any earlier file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();

                // The file is opened only after the image is decoded, so a failed decode keeps the
                // saved one. The flags are set only after the file is written. Any exception above
                // skips them and is only logged.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("IsCustom", true);
                editor.putBoolean("IsCustom_bg_keyboard", true);
                editor.apply();

                // Asks the live keyboard view to load the new background image, so the change
                // shows without restarting the keyboard.
                KeyboardSwitcher.getInstance()
                        .keyboardView
                        .reloadBackgroundImage();

                refreshPreview();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE_CODE) {
            try {
                // Reads back the file the camera wrote, using the target saved in launchCamera;
                // from here on, the steps match the gallery branch.
                Uri uri = Uri.parse(cameraImageUri);
                if (uri == null) return;

                Bitmap bitmap =
                        MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

                bitmap = Bitmap.createScaledBitmap(bitmap, 390, 480, false);

                OutputStream out =
                        openFileOutput(BACKGROUND_IMAGE_FILE, MODE_PRIVATE);


                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("IsCustom", true);
                editor.putBoolean("IsCustom_bg_keyboard", true);
                editor.apply();

                KeyboardSwitcher.getInstance()
                        .keyboardView
                        .reloadBackgroundImage();

                refreshPreview();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * ---------------------------------------------------------------------------
     * Utils
     * ---------------------------------------------------------------------------
     */
    private boolean isCustomBgColor() {
        // In this class, this flag is set by choosing a background color in onColorChanged, and it
        // gates saving the type in selectType.
        return prefs.getBoolean("IsCustom_bg_color_key", false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow, enabled in onCreate, behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
     // Drops the preview bitmap reference when the screen is destroyed.
     previewImage.setImageBitmap(null);

    }

    @Override
    public final void onColorChanged(int color) {

        SharedPreferences.Editor editor = prefs.edit();

        // The editor collects every write and one apply saves them. A colorTarget other than 0 or
        // 1 saves and changes nothing.
        if (colorTarget == 0) {
            // Background color

            // Preview
            previewBackgroundLayout.setBackgroundColor(color);

            // Save value
            editor.putInt("bg_color_key", color);
            editor.putBoolean("IsCustom", true);
            // This flag also enables saving the type in selectType.
            editor.putBoolean("IsCustom_bg_color_key", true);
            editor.apply();

            // Sends the color together with the saved type, since the keyboard view sets both at
            // once.
            KeyboardSwitcher.getInstance()
                    .keyboardView
                    .setBackgroundAndKeyType(color, prefs.getInt("type_key", 0));

            // Apply to keyboard

            LatinIME ime = LatinIME.instance;

            // Live changes are applied only while the keyboard's toolbar view exists. The
            // preferences are saved either way.
            if (ime.toolbarView != null) {
                ime.toolbarLeft.setBackgroundColor(color);
                ime.toolbarRight.setBackgroundColor(color);
            }

            // Redraws the preview after the live view holds the new color.
            refreshPreview();

        } else if (colorTarget == 1) {
            // Key color: preview

            previewColorLayout.setBackgroundColor(color);

            // Save key color
            editor.putInt("colorwin", color);

            // Enable custom flag
            editor.putBoolean("IsCustom", true);
            // Key color branch: marks the key color as custom alongside the general flag.
            editor.putBoolean("IsCustom_color_key", true);
            editor.apply();

            // Apply live to the keyboard too
            KeyboardView theme =
                    KeyboardSwitcher.getInstance()
                            .keyboardView;

            // The same color goes to the function labels, the key face and the normal labels;
            // these fields are set directly, and the snapshot in refreshPreview then shows them.
            theme.functionLabelColor = color;
            theme.keyFaceColor = color;
            theme.labelColor = color;
            LatinIME ime = LatinIME.instance;

            if (ime.toolbarView != null) {
                // MULTIPLY tints each toolbar icon by multiplying its pixels with the color, so
                // white areas take the color exactly and dark areas stay dark.
                ime.toolbarIcon1
                        .setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                ime.toolbarIcon2
                        .setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                ime.toolbarIcon3
                        .setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                ime.toolbarIcon4
                        .setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
            refreshPreview();
        }
    }

    /**
     * Maps progress linearly from 0 to 100 onto minScale to maxScale. With logScale set, a
     * recursive linear call maps onto the logarithms of the bounds and the result is
     * exponentiated.
     */
    private float computeScale(int progress,
                                      float minScale,
                                      float maxScale,
                                      float scaleStep,
                                      boolean logScale) {
        float scale;
        if (logScale)
        {
            final float logMin = (float)Math.log(minScale);
            final float logMax = (float)Math.log(maxScale);
            final float logScale2 =
                    computeScale(progress, logMin, logMax, scaleStep, false);
            scale = (float) Math.exp(logScale2);
        }
        else
        {
            // For example, progress 25 with bounds 0.5 and 1.9 gives 25 times 1.4 divided by 100,
            // which is 0.35, and adding the offset gives 0.85.
            scale = progress * (maxScale - minScale) / 100f;
            // Snaps to the nearest multiple of the step before the offset is added; a step of 0
            // skips this.
            if (scaleStep != 0)
                scale = Math.round(scale / scaleStep) * scaleStep;
            scale += minScale;
        }
        // Rounds to two significant digits with a US locale, so the decimal separator is a dot
        // that Float.valueOf can parse. In log mode the inner log value is rounded too: progress
        // 50 gives -0.0256, rounded to -0.026, then exp gives 0.974, which is returned as 0.97.
        String ss = String.format(Locale.US, "%.2g", scale);
        return Float.valueOf(ss);
    }

    /**
     * Static reader of the instance's lower bound, used by the seek bar listener.
     */
    private static float getMinScale(CustomThemeActivity context
    ) {
        return context.minScale;
    }


    /**
     * Always returns the constant 0, so the scale is never snapped to steps.
     */
    private static float getScaleStep() {
        return scaleStep;
    }

    /*
     * ---------------------------------------------------------------------------
     * Static entry points
     * ---------------------------------------------------------------------------
     */
    public static void onType1Click(CustomThemeActivity activity) {
        // These static forwarders let other classes reach the private handlers. onType1Click,
        // onType2Click and onType3Click select types 1, 2 and 3.
        activity.selectType(1);
    }

    /**
     * Opens the gallery-or-camera choice for the background image.
     */
    public static void onBackgroundImageClick(CustomThemeActivity activity) {
        activity.showImageSourceDialog();
    }

    /**
     * Forwards a source index, where 0 is the gallery and 1 the camera.
     */
    public static void onImageSourceClick(CustomThemeActivity activity, int which) {
        activity.onImageSourceSelected(which);
    }

    public static void onType2Click(CustomThemeActivity activity) {
        activity.selectType(2);
    }

    /**
     * Sets the target before the picker opens so that onColorChanged stores a background color;
     * the picker starts from the saved color or from #6666ff.
     */
    public static void onBackgroundColorClick(CustomThemeActivity activity) {
        activity.colorTarget = 0;
        int currentColor = activity.prefs.getInt("bg_color_key",
                Color.parseColor("#6666ff"));
        activity.showColorPicker(currentColor);
    }

    public static void onType3Click(CustomThemeActivity activity) {
        activity.selectType(3);
    }

    /**
     * Same as above for the key color, except that the picker starts from black when no key color
     * is saved.
     */
    public static void onKeyColorClick(CustomThemeActivity activity) {
        activity.colorTarget = 1;
        int currentColor = activity.prefs.getInt("colorwin", Color.BLACK);
        activity.showColorPicker(currentColor);
    }
}
