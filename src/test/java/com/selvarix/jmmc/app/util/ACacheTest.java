/*
 * Checks that an object put into ACache comes back before its lifetime ends and comes back null
 * after it. It does this by moving Robolectric's clock instead of waiting.
 */
package com.selvarix.jmmc.app.util;

import android.content.Context;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The brand catalogue is cached for a day and fetched again after that. ACache is instrumented so
 * its clock is Robolectric's, which the test moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.selvarix.jmmc.app.util")
public class ACacheTest {

    @Test
    public void storedObjectExpiresAfterADay() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> brands = new ArrayList<>(Arrays.asList("奥迪", "宝马"));
        long now = System.currentTimeMillis();
        // The clock is pinned to the same instant before put, so the stored time and the offsets
        // below share one base.
        SystemClock.setCurrentTimeMillis(now);
        ACache.get(context).put("brandSeries", brands);

        SystemClock.setCurrentTimeMillis(now + TimeUnit.HOURS.toMillis(23));
        assertEquals(brands, ACache.get(context).getAsObject("brandSeries"));

        // At 23 hours the list still comes back and at 25 hours it is null, so the lifetime lies
        // between the two. ACache.get is called again each time and reads the same stored entry.
        SystemClock.setCurrentTimeMillis(now + TimeUnit.HOURS.toMillis(25));
        assertNull(ACache.get(context).getAsObject("brandSeries"));
    }
}
