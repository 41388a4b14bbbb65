/*
 * Shrinks and lowers each ViewPager page in proportion to its distance from the centre. A page
 * reaches the smallest size and the deepest offset one page away.
 */
package com.selvarix.jmmc.app.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.app.common.CommonUtil;

/**
 * Gallery transformer: the centred page is full size, its neighbours shrink towards MIN_SCALE and
 * sink by up to MAX_TRANSLATE_Y dp as they move off centre.
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_TRANSLATE_Y = 20f;

    private final int mMaxTranslateY;

    public CustPagerTransformer(Context context) {
        // Converted to pixels once here, since transformPage runs over and over during scrolling.
        mMaxTranslateY = CommonUtil.dip2px(context, MAX_TRANSLATE_Y);
    }

    @Override
    public void transformPage(View page, float position) {
        // Beyond one page on either side the page keeps the smallest size.
        float offset = Math.min(Math.abs(position), 1f);
        // Example: position 0.5 gives offset 0.5, scale 1 − 0.15 × 0.5 = 0.925, and half the
        // maximum drop.
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationY(mMaxTranslateY * offset);
    }
}
