/*
 * Lets the user pick one of six bottom-row modes. Each row shows a small Glide-loaded preview. A
 * tap sets LatinIME.bottomRowMode, shows that mode's image in the large preview, moves the check
 * mark and saves the index under "bottom_row_mode" in the default SharedPreferences. onCreate
 * wires the six rows to onClick, loads the small previews and then posts a
 * RestoreSelectionRunnable 100 ms later. restoreSelection feeds the saved index back through the
 * same applyMode and updateChecks pair that a tap uses. The activity finishes itself in onPause,
 * so each visit starts again from onCreate.
 */
package com.ralvifen.keyboard.translate;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;
import o.RestoreSelectionRunnable;

public class BottomRowActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tappable rows. Row N stands for mode index N-1, so modeLayout1 is index 0 and modeLayout6 is
     * index 5, and each one uses this activity as its click listener.
     */
    private LinearLayout modeLayout1;
    private LinearLayout modeLayout2;
    private LinearLayout modeLayout3;
    private LinearLayout modeLayout4;
    private LinearLayout modeLayout5;
    private LinearLayout modeLayout6;
    /**
     * Check marks for the six rows. After updateChecks runs with an index from 0 to 5, only the
     * matching one is visible.
     */
    private LinearLayout checkRow1, checkRow2, checkRow3, checkRow4, checkRow5, checkRow6;
    /**
     * The large preview. applyMode replaces its image each time a mode is applied.
     */
    private ImageView bottomRowPreview;
    /**
     * Small per-row previews, loaded once in onCreate. applyMode reuses the current drawable of
     * the matching one as the placeholder for the large preview.
     */
    private ImageView modePreview1, modePreview2, modePreview3, modePreview4, modePreview5, modePreview6;
    /**
     * Default shared preferences, read and written under the single key "bottom_row_mode".
     */
    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout. A missing row id would leave its
        // field null, and setOnClickListener would then throw.
        setContentView(R.layout.custom_bottom_row_activity);
        bottomRowPreview = findViewById(R.id.bottom_row_mode_preview);
        modeLayout1 = findViewById(R.id.layout_bottom_row_mode_1);
        modeLayout2 = findViewById(R.id.layout_bottom_row_mode_2);
        modeLayout3 = findViewById(R.id.layout_bottom_row_mode_3);
        modeLayout4 = findViewById(R.id.layout_bottom_row_mode_4);
        modeLayout5 = findViewById(R.id.layout_bottom_row_mode_5);
        modeLayout6 = findViewById(R.id.layout_bottom_row_mode_6);
        modePreview1 = findViewById(R.id.preview_bottom_row_mode_1);
        modePreview2 = findViewById(R.id.preview_bottom_row_mode_2);
        modePreview3 = findViewById(R.id.preview_bottom_row_mode_3);
        modePreview4 = findViewById(R.id.preview_bottom_row_mode_4);
        modePreview5 = findViewById(R.id.preview_bottom_row_mode_5);
        modePreview6 = findViewById(R.id.preview_bottom_row_mode_6);
        checkRow1 = findViewById(R.id.check_row_mode_1);
        checkRow2 = findViewById(R.id.check_row_mode_2);
        checkRow3 = findViewById(R.id.check_row_mode_3);
        checkRow4 = findViewById(R.id.check_row_mode_4);
        checkRow5 = findViewById(R.id.check_row_mode_5);
        checkRow6 = findViewById(R.id.check_row_mode_6);
        modeLayout1.setOnClickListener(this);
        modeLayout2.setOnClickListener(this);
        modeLayout3.setOnClickListener(this);
        modeLayout4.setOnClickListener(this);
        modeLayout5.setOnClickListener(this);
        modeLayout6.setOnClickListener(this);
        // onClick and restoreSelection both read this, and it is assigned before any click can be
        // handled because clicks arrive on the main thread after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Preview index i goes into modePreview(i+1), for example index 3 into modePreview4. This
        // matches the row-to-index mapping in onClick.
        loadPreview(0, modePreview1);
        loadPreview(1, modePreview2);
        loadPreview(2, modePreview3);
        loadPreview(3, modePreview4);
        loadPreview(4, modePreview5);
        loadPreview(5, modePreview6);


        // The Handler is created on the main thread inside onCreate, so the runnable also runs on
        // the main thread, about 100 ms after onCreate and once the small preview loads have been
        // started.
        new Handler().postDelayed(new RestoreSelectionRunnable(this), 100);
    }


    /**
     * Each row click does three things in order: apply the mode, move the check mark, then persist
     * the same index. The stored int must stay equal to the applyMode argument, because restoreSelection()
     * feeds it straight back into both methods.
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped row's id. Any other id falls through and changes nothing.
        switch (v.getId()) {
            case R.id.layout_bottom_row_mode_1: {
                applyMode(0);
                updateChecks(0);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a later getInt in restoreSelection already sees the new index.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("bottom_row_mode", 0);
                editor.apply();
                break;
            }
            case R.id.layout_bottom_row_mode_2: {
                applyMode(1);
                updateChecks(1);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("bottom_row_mode", 1);
                editor.apply();
                break;
            }
            case R.id.layout_bottom_row_mode_3: {
                applyMode(2);
                updateChecks(2);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("bottom_row_mode", 2);
                editor.apply();
                break;
            }
            case R.id.layout_bottom_row_mode_4: {
                applyMode(3);
                updateChecks(3);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("bottom_row_mode", 3);
                editor.apply();
                break;
            }
            case R.id.layout_bottom_row_mode_5: {
                applyMode(4);
                updateChecks(4);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("bottom_row_mode", 4);
                editor.apply();
                break;
            }
            case R.id.layout_bottom_row_mode_6: {
                applyMode(5);
                updateChecks(5);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("bottom_row_mode", 5);
                editor.apply();
                break;
            }
        }
    }

    /**
     * Makes the check for pos visible and hides the other five with INVISIBLE, which keeps their
     * space so the rows do not shift. For example, pos 2 shows checkRow3 only. A pos outside 0–5
     * leaves every check as it was.
     */
    private void updateChecks(int pos) {
        switch (pos) {
            case 0: {
                checkRow1.setVisibility(View.VISIBLE);
                checkRow2.setVisibility(View.INVISIBLE);
                checkRow3.setVisibility(View.INVISIBLE);
                checkRow4.setVisibility(View.INVISIBLE);
                checkRow5.setVisibility(View.INVISIBLE);
                checkRow6.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                checkRow1.setVisibility(View.INVISIBLE);
                checkRow2.setVisibility(View.VISIBLE);
                checkRow3.setVisibility(View.INVISIBLE);
                checkRow4.setVisibility(View.INVISIBLE);
                checkRow5.setVisibility(View.INVISIBLE);
                checkRow6.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                checkRow1.setVisibility(View.INVISIBLE);
                checkRow2.setVisibility(View.INVISIBLE);
                checkRow3.setVisibility(View.VISIBLE);
                checkRow4.setVisibility(View.INVISIBLE);
                checkRow5.setVisibility(View.INVISIBLE);
                checkRow6.setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                checkRow1.setVisibility(View.INVISIBLE);
                checkRow2.setVisibility(View.INVISIBLE);
                checkRow3.setVisibility(View.INVISIBLE);
                checkRow4.setVisibility(View.VISIBLE);
                checkRow5.setVisibility(View.INVISIBLE);
                checkRow6.setVisibility(View.INVISIBLE);
                break;
            }
            case 4: {
                checkRow1.setVisibility(View.INVISIBLE);
                checkRow2.setVisibility(View.INVISIBLE);
                checkRow3.setVisibility(View.INVISIBLE);
                checkRow4.setVisibility(View.INVISIBLE);
                checkRow5.setVisibility(View.VISIBLE);
                checkRow6.setVisibility(View.INVISIBLE);
                break;
            }
            case 5: {
                checkRow1.setVisibility(View.INVISIBLE);
                checkRow2.setVisibility(View.INVISIBLE);
                checkRow3.setVisibility(View.INVISIBLE);
                checkRow4.setVisibility(View.INVISIBLE);
                checkRow5.setVisibility(View.INVISIBLE);
                checkRow6.setVisibility(View.VISIBLE);
                break;
            }
        }
    }


    /**
     * Sets the static LatinIME.bottomRowMode for any int, even outside 0–5, but only indexes 0–5
     * change the large preview image.
     */
    private void applyMode(int mode) {
        LatinIME.bottomRowMode = mode;
        switch (mode) {
            case 0: {
                // The small preview's drawable is shown in the large preview while Glide loads
                // bottom_row_mode_0, so the switch looks immediate.
                Glide.with(this).load(R.drawable.bottom_row_mode_0)
                        .placeholder(modePreview1.getDrawable()).into(bottomRowPreview);
            }
            break;
            case 1: {
                Glide.with(this).load(R.drawable.bottom_row_mode_1)
                        .placeholder(modePreview2.getDrawable()).into(bottomRowPreview);
            }
            break;
            case 2: {
                Glide.with(this).load(R.drawable.bottom_row_mode_2)
                        .placeholder(modePreview3.getDrawable()).into(bottomRowPreview);
            }
            break;
            case 3: {
                Glide.with(this).load(R.drawable.bottom_row_mode_3)
                        .placeholder(modePreview4.getDrawable()).into(bottomRowPreview);
            }
            break;
            case 4: {
                Glide.with(this).load(R.drawable.bottom_row_mode_4)
                        .placeholder(modePreview5.getDrawable()).into(bottomRowPreview);
            }
            break;
            case 5: {
                Glide.with(this).load(R.drawable.bottom_row_mode_5)
                        .placeholder(modePreview6.getDrawable()).into(bottomRowPreview);
            }
            break;
        }

    }

    /**
     * Uses the same index-to-drawable mapping as applyMode, bottom_row_mode_0 through
     * bottom_row_mode_5. Indexes outside that range load nothing into target.
     */
    private void loadPreview(int mode, ImageView target) {
        switch (mode) {
            case 0: {
                Glide.with(this).load(R.drawable.bottom_row_mode_0).into(target);
            }
            break;
            case 1: {
                Glide.with(this).load(R.drawable.bottom_row_mode_1).into(target);
            }
            break;
            case 2: {
                Glide.with(this).load(R.drawable.bottom_row_mode_2).into(target);
            }
            break;
            case 3: {
                Glide.with(this).load(R.drawable.bottom_row_mode_3).into(target);
            }
            break;
            case 4: {
                Glide.with(this).load(R.drawable.bottom_row_mode_4).into(target);
            }
            break;
            case 5: {
                Glide.with(this).load(R.drawable.bottom_row_mode_5).into(target);
            }
            break;
        }
    }


    /**
     * Finishing on every pause means leaving the screen destroys it, so a return rebuilds it and
     * re-applies the saved mode.
     */
    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

    /**
     * Reads the stored index twice with default 0, so with nothing saved the first mode is applied
     * and the first row is checked. With 3 stored, LatinIME.bottomRowMode becomes 3, the large
     * preview shows bottom_row_mode_3 and checkRow4 is visible. The activity's views and prefs
     * must already be set, which onCreate does before posting the delayed runnable.
     */
    public static void restoreSelection(BottomRowActivity bottomRowActivity) {
        bottomRowActivity.applyMode(bottomRowActivity.prefs.getInt("bottom_row_mode", 0));
        bottomRowActivity.updateChecks(bottomRowActivity.prefs.getInt("bottom_row_mode", 0));
    }
}
