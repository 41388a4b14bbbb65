/*
 * Starts a CountDownTextView at 3 with a callback that records every tick value and counts
 * finishes, runs the paused main looper well past the end, and checks that the ticks are 2 then 1
 * and that finish is called once.
 */
package com.selvarix.jmmc.ui.view;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** The SMS-code countdown ticks down to 1 once a second, then finishes exactly once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownTextViewTest {

    @Test
    public void countEndsInOneFinish() {
        final List<Long> ticks = new ArrayList<>();
        // A one-element array lets the anonymous callback increment the count.
        final int[] finishes = {0};
        CountDownTextView view = new CountDownTextView(RuntimeEnvironment.getApplication(), null);
        view.setCallback(new CountDownTextView.CountDownCallback() {
            @Override
            public void onTick(CountDownTextView countDownTextView, long secondsUntilFinished) {
                ticks.add(secondsUntilFinished);
            }

            @Override
            public void onFinish(CountDownTextView countDownTextView) {
                finishes[0]++;
            }
        });
        view.start(3);
        // Ten seconds is far past the three-second count, so any extra tick or a second finish
        // would be recorded.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The start value 3 is never reported as a tick; the first tick already reads 2.
        assertEquals(Arrays.asList(2L, 1L), ticks);
        assertEquals(1, finishes[0]);
    }
}
