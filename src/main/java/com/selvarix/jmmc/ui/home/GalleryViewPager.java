/*
 * Adds nothing to ViewPager, and only the constructor taking attributes exists, so it is built
 * from layout inflation.
 */
package com.selvarix.jmmc.ui.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the featured-activity cards; callers set its page margin, offscreen limit and depth
 * transformer.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
