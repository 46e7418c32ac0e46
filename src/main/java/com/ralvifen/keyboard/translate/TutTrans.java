/*
 * Shows a four-slide intro built with the AppIntro library and records when the user finishes it.
 * LoadingScreen sends users here until the finishintro preference is true. onDonePressed sets that
 * flag and starts LoadingScreen again, so the intro is not shown on later launches.
 */
package com.ralvifen.keyboard.translate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.AppIntro;

public class TutTrans extends AppIntro {
    @Override
    public final void init() {
        // Slides appear in the order they are added, and all four share the same background
        // colour.
        addSlide(AppIntroFragment.newInstance(getResources().getString(R.string.step_1), getResources().getString(R.string.tip_to_z5rfah), R.drawable.step1, Color.parseColor("#ED4B5F")));
        addSlide(AppIntroFragment.newInstance(getResources().getString(R.string.step_2), getResources().getString(R.string.tip_to_translate2), R.drawable.step2, Color.parseColor("#ED4B5F")));
        addSlide(AppIntroFragment.newInstance(getResources().getString(R.string.step_3), getResources().getString(R.string.tip_to_translate3), R.drawable.step3, Color.parseColor("#ED4B5F")));
        addSlide(AppIntroFragment.newInstance(getResources().getString(R.string.step_4), getResources().getString(R.string.tip_to_translate4), R.drawable.step4, Color.parseColor("#ED4B5F")));
        hideStatusBar();
        setFadeAnimation();
    }

    @Override
    public final void onDonePressed() {
        // Only the first completion writes the flag and starts LoadingScreen; if the flag is
        // already true, the intro just closes.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("finishintro", false)) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("finishintro", true);
            editor.apply();
            startActivity(new Intent(this, LoadingScreen.class));
        }
        finish();
    }
}
