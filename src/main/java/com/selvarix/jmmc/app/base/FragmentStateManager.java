/*
 * Merges two signals into single resume and pause callbacks: the lifecycle state passed to
 * setState, and the ViewPager visible hint passed to setUserVisibleHint. Outside a ViewPager,
 * every change of state notifies the listener. Inside one, state changes notify only while the
 * hint is true. A hint turning true notifies resume only if the state is already RESUME. Repeated
 * values are ignored by both setters.
 */
package com.selvarix.jmmc.app.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FragmentStateManager {
    public static final int NONE = 0;
    public static final int RESUME = 1;
    public static final int PAUSE = 2;

    /**
     * Starts as NONE, so the first RESUME always counts as a change.
     */
    protected
    @FragmentStateDef
    int currentState = NONE;
    protected boolean currentVisibleHint;
    protected FragmentStateListener fragmentStateListener;
    protected boolean inViewPager;

    public interface FragmentStateListener {
        void onFragmentResume();

        void onFragmentPause();
    }

    @IntDef({RESUME, PAUSE, NONE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface FragmentStateDef {
    }

    public FragmentStateManager(boolean isInViewPager, FragmentStateListener listener) {
        inViewPager = isInViewPager;
        this.fragmentStateListener = listener;
    }

    public FragmentStateManager(FragmentStateListener listener) {
        this(false, listener);
    }

    public FragmentStateManager() {
        this(false, null);
    }

    public void setState(@FragmentStateDef int state) {
        // Repeating the current state does nothing. NONE changes currentState but never notifies.
        if (currentState != state) {
            if (!inViewPager) {
                if (state == RESUME) {
                    notifyResume();
                } else if (state == PAUSE) {
                    notifyPause();
                }
            } else {
                if (state == RESUME) {
                    if (currentVisibleHint) {
                        notifyResume();
                    }
                } else if (state == PAUSE) {
                    if (currentVisibleHint) {
                        notifyPause();
                    }
                }
            }
            currentState = state;
        }
    }

    public void setInViewPager(boolean isViewPager) {
        inViewPager = isViewPager;
    }

    public void setUserVisibleHint(boolean newUserVisibleHint) {
        if (currentVisibleHint != newUserVisibleHint) {
            // Hidden while resumed, then shown, calls resume. Shown before onResume calls nothing
            // yet, and setState(RESUME) calls it later.
            if (newUserVisibleHint && currentState == RESUME) {
                notifyResume();
            } else if (!newUserVisibleHint) {
                // Turning the hint false notifies pause whatever the state and whether or not
                // inViewPager is set.
                notifyPause();
            }
            currentVisibleHint = newUserVisibleHint;
        }
    }

    private void notifyPause() {
        if (fragmentStateListener != null) {
            fragmentStateListener.onFragmentPause();
        }
    }

    private void notifyResume() {
        if (fragmentStateListener != null) {
            fragmentStateListener.onFragmentResume();
        }
    }

    public void setFragmentStateListener(FragmentStateListener fragmentStateListener) {
        this.fragmentStateListener = fragmentStateListener;
    }
}
