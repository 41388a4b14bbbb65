/*
 * Puts a BannerViewPager with three text pages into an activity, turns on auto-slide, and drives
 * its timed slides on the paused main looper, recording every selected page. Each slide is a
 * three-second wait followed by manually stepped scroll frames, since nothing draws in the test.
 * The check is that the reported banner positions wrap from the last back to 0 while the pager's
 * own item ends on the inner page of the first banner.
 */
package com.selvarix.jmmc.ui.view.viewpager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** The auto-sliding banner goes 0, 1, 2 and on past the last banner back to the first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerViewPagerTest {

    @Test
    public void slidePastLastBannerShowsFirst() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BannerViewPager pager = new BannerViewPager(activity, null);
        activity.setContentView(pager);
        final List<Integer> selected = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        // Auto-slide is turned on before the adapter is set, so the slide timer is armed once
        // pages exist.
        pager.isAutoSlide(true);
        pager.setAdapter(pages(activity, 3));
        // Runs the tasks posted by setting the adapter; the first selected 0 is recorded before
        // any slide.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 3; i++) {
            // Three rounds give three slides: 0 to 1, 1 to 2, and 2 back to 0.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // Drives the slide's scroller to its end, as drawing frames would.
            for (int frame = 0; frame < 50; frame++) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                pager.computeScroll();
            }
        }
        assertEquals(Arrays.asList(0, 1, 2, 0), selected);
        // Settled on the first banner's own page (inner 1), not on its copy after the last.
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Each page is the TextView itself, so isViewFromObject compares identity and destroyItem
     * removes that same view.
     */
    private static PagerAdapter pages(final Context context, final int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(context);
                page.setText("banner " + position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
    }
}
