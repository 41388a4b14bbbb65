/*
 * Maps each tab to a new MakeBillFragment carrying two values: the tab's position and the id of
 * the item at that position, written to the bundle the base adapter supplies.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvarix.jmmc.app.base.BaseFragmentPagerAdapter;
import com.selvarix.jmmc.app.common.ConstantsKey;
import com.selvarix.jmmc.ui.vm.BaseViewModel;

/**
 * One MakeBillFragment per tab; order_type is the tab (0 electronic, 1 paper invoice) and
 * order_id the view model's id, its order id.
 */
public class MakeBillAdapter<T extends BaseViewModel> extends BaseFragmentPagerAdapter<T> {

    public MakeBillAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment newFragment(int position, T item, Bundle args) {
        args.putInt(ConstantsKey.ORDER_TYPE, position);
        // Unlike the other tab adapters, this one reads the item, so every position needs a
        // non-null view model.
        args.putLong(ConstantsKey.ORDER_ID, item.getId());
        return new MakeBillFragment();
    }
}
