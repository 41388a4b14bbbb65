package com.selvarix.jmmc.app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvarix.jmmc.ui.vm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of a tabbed screen: one view model per tab, added with addAll, and one fragment per
 * tab, made by newFragment with the arguments it puts into the given bundle (the tab's position,
 * or the view model's getId and isChange, under the keys of ConstantsKey).
 */
public abstract class BaseFragmentPagerAdapter<T extends BaseViewModel> extends FragmentPagerAdapter {

    private final List<T> mItems = new ArrayList<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addAll(List<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    protected abstract Fragment newFragment(int position, T item, Bundle args);

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        Fragment fragment = newFragment(position, mItems.get(position), args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }
}
