/*
 * Builds the user's order tabs, one MineOrderFragment per view model.
 */
package com.selvarix.jmmc.ui.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvarix.jmmc.app.base.BaseFragmentPagerAdapter;
import com.selvarix.jmmc.app.common.ConstantsKey;
import com.selvarix.jmmc.ui.vm.BaseViewModel;

/**
 * One MineOrderFragment per tab; order_type is the view model's id, its order status type (1 to 3).
 */
public class MineOrderAdapter<T extends BaseViewModel> extends BaseFragmentPagerAdapter<T> {

    public MineOrderAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment newFragment(int position, T item, Bundle args) {
        // The order type is the item's id, written as a long. The page's position plays no part,
        // so the view model list alone decides each tab's type.
        args.putLong(ConstantsKey.ORDER_TYPE, item.getId());
        return new MineOrderFragment();
    }
}
