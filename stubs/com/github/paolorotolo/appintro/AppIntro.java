// Stand-in for the AppIntro library (an AAR, not on this build's class path): an activity that
// shows its slides one at a time, with Next, and Done on the last slide.
package com.github.paolorotolo.appintro;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends Activity {
    private final List<AppIntroFragment> slides = new ArrayList<>();
    private FrameLayout slideFrame;
    private Button nextButton;
    private int current;
    private boolean fadeSlides;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        slideFrame = new FrameLayout(this);
        root.addView(slideFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        nextButton = new Button(this);
        nextButton.setOnClickListener(view -> {
            if (current < slides.size() - 1) {
                showSlide(current + 1);
            } else {
                onDonePressed();
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        root.addView(nextButton, buttonParams);
        setContentView(root);
        init();
        showSlide(0);
    }

    /** Adds the slides. */
    public abstract void init();

    /** Done was pressed on the last slide. */
    public abstract void onDonePressed();

    /** Adds a slide. */
    public void addSlide(AppIntroFragment slide) {
        slides.add(slide);
    }

    /** Hides the status bar while the intro shows. */
    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Fades each slide in. */
    public void setFadeAnimation() {
        fadeSlides = true;
    }

    private void showSlide(int index) {
        current = index;
        slideFrame.removeAllViews();
        AppIntroFragment slide = slides.get(index);
        slideFrame.setBackgroundColor(slide.backgroundColor);
        slideFrame.addView(slide.createView(this));
        if (fadeSlides) {
            slideFrame.setAlpha(0f);
            slideFrame.animate().alpha(1f);
        }
        nextButton.setText(index == slides.size() - 1 ? "Done" : "Next");
    }
}
