/*
 * Builds the out-picture pages. Through the args bundle given by the base class, each
 * OutPicFragment learns its zero-based position and the order type taken from its view model.
 */
package com.selvarix.jmmc.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvarix.jmmc.app.base.BaseFragmentPagerAdapter;
import com.selvarix.jmmc.app.common.ConstantsKey;
import com.selvarix.jmmc.ui.vm.BaseViewModel;

/**
 * One OutPicFragment per picture; current_index is the picture's position and order_type the
 * view model's id (1 from OutPic1Activity, 2 from OutPic2Activity).
 */
public class OutPicAdapter<T extends BaseViewModel> extends BaseFragmentPagerAdapter<T> {

    public OutPicAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment newFragment(int position, T item, Bundle args) {
        args.putInt(ConstantsKey.CURRENT_INDEX, position);
        // Stored with putLong, so it sits in the bundle as a long, not an int.
        args.putLong(ConstantsKey.ORDER_TYPE, item.getId());
        return new OutPicFragment();
    }
}
