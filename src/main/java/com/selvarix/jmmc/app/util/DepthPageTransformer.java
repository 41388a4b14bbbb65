package com.selvarix.jmmc.app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Viewpager depth-page-transformer
 */
@TargetApi(11)
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    @SuppressLint("NewApi")
    @TargetApi(11)
    @Override
    public void transformPage(View view, float position) {
        // Pages beyond one width on either side are pinned at the minimums, so scale and alpha
        // never drop below 0.8 and 0.5.
        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        } else if (position == 0) {// [0]
            view.setScaleY(1);
            view.setAlpha(1);
        } else if (position <= 1) {
            // 设置缩放比例
            // [-1,0) and (0,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            float alphaFactor = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));

            view.setScaleY(scaleFactor);
            view.setAlpha(alphaFactor);
        } else {// (1,+oo)
            // This page is way off-screen to the right.
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        }

    }

}
