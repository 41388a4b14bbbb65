/*
 * Maps each pager position to a new ClaimFragment. The item T is ignored, and only the position is
 * passed on, through the bundle the base adapter supplies.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvarix.jmmc.app.base.BaseFragmentPagerAdapter;
import com.selvarix.jmmc.app.common.ConstantsKey;
import com.selvarix.jmmc.ui.vm.BaseViewModel;

/**
 * One ClaimFragment per tab; order_type is the tab's position.
 */
public class ClaimAdapter<T extends BaseViewModel> extends BaseFragmentPagerAdapter<T> {

    public ClaimAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment newFragment(int position, T item, Bundle args) {
        // The tab index is the only key written here, so a tab's place in the pager decides what
        // its fragment lists.
        args.putInt(ConstantsKey.ORDER_TYPE, position);
        return new ClaimFragment();
    }
}
