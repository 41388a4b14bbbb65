/*
 * Builds one car-picture page per view model and tells each fragment its zero-based position
 * through the args bundle that the base class passes in.
 */
package com.selvarix.jmmc.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvarix.jmmc.app.base.BaseFragmentPagerAdapter;
import com.selvarix.jmmc.app.common.ConstantsKey;
import com.selvarix.jmmc.ui.vm.BaseViewModel;

/**
 * One CarPicFragment per picture to take; current_index is the picture's position.
 */
public class CarPicAdapter<T extends BaseViewModel> extends BaseFragmentPagerAdapter<T> {

    public CarPicAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment newFragment(int position, T item, Bundle args) {
        // Positions are zero-based, so the third page gets current_index 2.
        args.putInt(ConstantsKey.CURRENT_INDEX, position);
        return new CarPicFragment();
    }
}
