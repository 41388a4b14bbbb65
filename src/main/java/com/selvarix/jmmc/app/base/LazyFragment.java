/*
 * Turns BaseFragment's resume and pause callbacks into abstract visible and invisible hooks that
 * subclasses use to start and stop loading.
 */
package com.selvarix.jmmc.app.base;

/**
 * Fragment that loads when it is shown: {@link #onVisibleFragment()} runs each time it resumes while
 * visible to the user (or becomes visible while resumed), {@link #onInvisibleFragment()} when it is
 * paused or hidden. A page that calls setUserVisibleHint(true) itself loads on its first resume
 * without waiting for a pager.
 *
 * @see FragmentStateManager
 */
public abstract class LazyFragment extends BaseFragment {

    public abstract void onVisibleFragment();

    public abstract void onInvisibleFragment();

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Runs after the base class's handling, so the hook sees whatever that handling updated.
        onVisibleFragment();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        onInvisibleFragment();
    }
}
