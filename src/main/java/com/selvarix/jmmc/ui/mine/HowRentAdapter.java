/*
 * Maps each page of the guide to a new HowRentFragment. The item T is ignored, and the page's
 * position is passed on through the bundle the base adapter supplies.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvarix.jmmc.app.base.BaseFragmentPagerAdapter;
import com.selvarix.jmmc.app.common.ConstantsKey;
import com.selvarix.jmmc.ui.vm.BaseViewModel;

/**
 * One HowRentFragment per step of the renting guide; current_index is the step's position.
 */
public class HowRentAdapter<T extends BaseViewModel> extends BaseFragmentPagerAdapter<T> {

    public HowRentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment newFragment(int position, T item, Bundle args) {
        // This uses CURRENT_INDEX, not ORDER_TYPE as the tab adapters do, so the fragment reads
        // its step from this key.
        args.putInt(ConstantsKey.CURRENT_INDEX, position);
        return new HowRentFragment();
    }
}
