package com.ralvifen.keyboard.translate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchOpensIntro() {
        LoadingScreen screen = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TutTrans.class.getName(), next.getComponent().getClassName());
    }
}
