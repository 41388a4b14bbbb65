/*
 * Maps each pager position to a new DetailInOutFragment. The item T is ignored, and only the
 * position is passed on, through the bundle the base adapter supplies.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvarix.jmmc.app.base.BaseFragmentPagerAdapter;
import com.selvarix.jmmc.app.common.ConstantsKey;
import com.selvarix.jmmc.ui.vm.BaseViewModel;

/**
 * One DetailInOutFragment per tab; order_type is the tab's position (0 to 2).
 */
public class DetailInOutAdapter<T extends BaseViewModel> extends BaseFragmentPagerAdapter<T> {

    public DetailInOutAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment newFragment(int position, T item, Bundle args) {
        // The tab index is the only key written here, so a tab's place in the pager decides which
        // entries its fragment lists.
        args.putInt(ConstantsKey.ORDER_TYPE, position);
        return new DetailInOutFragment();
    }
}
