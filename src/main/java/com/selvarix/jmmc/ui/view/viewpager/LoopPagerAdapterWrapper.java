/*
 * Wraps another PagerAdapter so a pager can loop. When there is more than one real page, it
 * reports two extra pages: one before the first real page and one after the last. Pager positions
 * are mapped back to real positions before instantiateItem and destroyItem are passed to the
 * wrapped adapter. toRealPosition and toInnerPosition convert between the two index spaces, and
 * both rely on getRealCount, which treats a null adapter as having no pages.
 */
package com.selvarix.jmmc.ui.view.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 轮播PagerAdapter装饰类
 */

public class LoopPagerAdapterWrapper extends PagerAdapter {

    private PagerAdapter mAdapter;

    public LoopPagerAdapterWrapper(
            PagerAdapter adapter) {
        this.mAdapter = adapter;
    }

    //返回实际轮播图的适配器
    public PagerAdapter getRealAdapter() {
        return mAdapter;
    }

    //将内部position转换为实际数据的position
    int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount <= 0) {
            return 0;
        } else if (realCount > 1) {
            // With three real pages, the pager has five positions. Position 0 gives (0-1)%3 = -1,
            // which becomes 2 (the last real page), and position 4 gives 3%3 = 0 (the first real
            // page), so the two extra pages mirror the opposite ends.
            int realPosition = (position - 1) % realCount;
            if (realPosition < 0) {
                //内部第0位对应实际最后一位
                realPosition += realCount;
            }
            return realPosition;
        } else {
            // With exactly one real page there is no padding, so positions pass through unchanged.
            return position;
        }
    }

    //将实际数据的position转换为内部position
    int toInnerPosition(int realPosition) {
        int realCount = getRealCount();
        if (realCount > 1) {
            //内部第0位被预留给实际最后一位，所以整体后移一位
            return realPosition + 1;
        } else {
            return realPosition;
        }
    }

    private int getRealFirstPosition() {
        return getRealCount() <= 1 ? 0 : 1;
    }

    private int getRealLastPosition() {
        // For three real pages, the first is at 1 and the last at 1+3-1 = 3, matching the inner
        // positions of real pages 0 and 2.
        return getRealFirstPosition() + getRealCount() - 1;
    }

    int getRealCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    //实际数量大于1时，首尾各多出一页用于循环
    @Override
    public int getCount() {
        int count = getRealCount();
        // For example, three real pages give a count of 5; zero or one page gives the real count
        // unchanged.
        return count > 1 ? count + 2 : count;
    }

    @Override
    public Object instantiateItem(
            ViewGroup container,
            int position) {
        position = toRealPosition(position);
        // Each edge page asks the wrapped adapter for the same real position as the page it
        // mirrors.
        return mAdapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        position = toRealPosition(position);
        mAdapter.destroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison, so the wrapped adapter's instantiateItem must return the page View
        // itself.
        return view == o;
    }
}
