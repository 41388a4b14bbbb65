/*
 * Adapts a list of tab view models to fragment pages. getItem asks the subclass for the page and
 * attaches the argument bundle the subclass filled, and instantiateItem turns each page's visible
 * hint on.
 */
package com.selvarix.jmmc.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.selvarix.jmmc.ui.vm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of a tabbed screen: one view model per tab, added with addAll, and one fragment per
 * tab, made by newFragment with the arguments it puts into the given bundle (the tab's position,
 * or the view model's getId and isChange, under the keys of ConstantsKey). Every page starts with
 * the screen, as the pages ask with setUserVisibleHint(true) in their onCreateView.
 */
public abstract class BaseFragmentPagerAdapter<T extends BaseViewModel> extends FragmentPagerAdapter {

    private final List<T> mItems = new ArrayList<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addAll(List<T> items) {
        mItems.addAll(items);
        // Rows are appended, never replaced; FragmentPagerAdapter keeps the pages it already made
        // for earlier positions and does not rebuild them.
        notifyDataSetChanged();
    }

    protected abstract Fragment newFragment(int position, T item, Bundle args);

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // newFragment fills args before setArguments, which must happen before the fragment is
        // attached.
        Fragment fragment = newFragment(position, mItems.get(position), args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * The pages' own setUserVisibleHint(true) comes too late: the pager's hint of false for an
     * off-screen page has already held back its start, so it is given here.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = (Fragment) super.instantiateItem(container, position);
        // Runs for both new and reattached pages, since super returns either.
        page.setUserVisibleHint(true);
        return page;
    }
}
