/*
 * A ViewPager that loops by placing its adapter inside a LoopPagerAdapterWrapper and moving
 * between inner and real positions through that wrapper. Its own internal listener watches scroll
 * state: on idle it jumps from a copy page to the real page and restarts the slide timer, and on
 * drag it stops the timer. Listeners added from outside are wrapped so that they see only real
 * positions. The auto-slide runs while mAutoSlide is set, the view is attached and there are at
 * least two pages.
 */
package com.selvarix.jmmc.ui.view.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 轮播ViewPager
 * <p>
 * Wraps its adapter in a LoopPagerAdapterWrapper, so with two or more pages swiping past the last
 * page shows the first and the other way round; once a swipe settles on one of the two copy pages
 * it jumps to the real page. Listeners added with addOnPageChangeListener get real positions
 * (0 to count - 1). With isAutoSlide(true) it moves on one page every few seconds.
 */
public class BannerViewPager extends ViewPager {

    private static final long SLIDE_INTERVAL = 3000;

    /**
     * Bound to the main looper so mSlideTask can call setCurrentItem directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LoopPagerAdapterWrapper mWrapper;
    private boolean mAutoSlide;

    private final Runnable mSlideTask = new Runnable() {
        @Override
        public void run() {
            // With a single page, or with no adapter, nothing slides and the task is not posted
            // again.
            if (mWrapper == null || mWrapper.getRealCount() <= 1) return;
            // A slide that never settled (e.g. not laid out yet) may have left a copy page current.
            jumpToRealPage();
            // From the last real page this moves onto the copy of the first page; the idle
            // handling then jumps to the real first page.
            setCurrentItem(getCurrentItem() + 1, true);
            // The task reposts itself, so one post keeps the slide going until it is removed.
            mHandler.postDelayed(this, SLIDE_INTERVAL);
        }
    };

    public BannerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Registered through super so this listener is not wrapped and sees inner positions, which
        // jumpToRealPage needs.
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    jumpToRealPage();
                    // Restarting here means every settled page, whether swiped or auto-slid, waits
                    // a full interval before the next move.
                    startSlide();
                } else if (state == SCROLL_STATE_DRAGGING) {
                    // No automatic move while the user's finger is on the banner.
                    mHandler.removeCallbacks(mSlideTask);
                }
            }
        });
    }

    /**
     * Turns the automatic slide on or off; it runs only while there are two or more pages.
     */
    public void isAutoSlide(boolean autoSlide) {
        mAutoSlide = autoSlide;
        startSlide();
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // A null adapter clears the wrapper, which also stops the slide and makes toReal return
        // positions unchanged.
        mWrapper = adapter == null ? null : new LoopPagerAdapterWrapper(adapter);
        super.setAdapter(mWrapper);
        if (mWrapper != null) {
            // Opens on the inner position of real page 0, not on the copy page at inner 0.
            setCurrentItem(mWrapper.toInnerPosition(0), false);
        }
        startSlide();
    }

    @Override
    public void addOnPageChangeListener(@NonNull final OnPageChangeListener listener) {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            // Kept per wrapped listener and starting at -1, so the first selection is always
            // reported.
            private int mLastSelected = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                // Jumping from a copy page to its real page selects the same real page again: not reported.
                if (real != mLastSelected) {
                    mLastSelected = real;
                    listener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Stops the automatic slide for good; call it when the page is destroyed.
     */
    public void onDestroy() {
        // Unlike detaching, this also clears mAutoSlide, so a later attach or adapter change does
        // not start the slide again.
        mAutoSlide = false;
        mHandler.removeCallbacks(mSlideTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Together with the removal on detach, the slide runs only while the view is on screen.
        startSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mSlideTask);
        super.onDetachedFromWindow();
    }

    private int toReal(int position) {
        return mWrapper == null ? position : mWrapper.toRealPosition(position);
    }

    private void jumpToRealPage() {
        if (mWrapper == null) return;
        int current = getCurrentItem();
        // Inner 0 (copy of the last page) goes to the last page, inner count + 1 (copy of the first) to the first.
        int inner = mWrapper.toInnerPosition(mWrapper.toRealPosition(current));
        if (inner != current) {
            setCurrentItem(inner, false);
        }
    }

    private void startSlide() {
        mHandler.removeCallbacks(mSlideTask);
        // Always removing the task first ensures at most one mSlideTask is pending, however often
        // this is called.
        if (mAutoSlide && mWrapper != null && mWrapper.getRealCount() > 1) {
            mHandler.postDelayed(mSlideTask, SLIDE_INTERVAL);
        }
    }
}
