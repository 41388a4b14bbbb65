/*
 * Fragment pager adapter that builds a VipFragment for each item and writes the item's id and
 * isChange into the args bundle passed in by the base adapter.
 */
package com.selvarix.jmmc.ui.vip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selvarix.jmmc.app.base.BaseFragmentPagerAdapter;
import com.selvarix.jmmc.app.common.ConstantsKey;
import com.selvarix.jmmc.ui.vm.BaseViewModel;

/**
 * One VipFragment per VIP tier tab; vip_type is the view model's id and is_change its isChange.
 */
public class SDVipAdapter<T extends BaseViewModel> extends BaseFragmentPagerAdapter<T> {

    public SDVipAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment newFragment(int position, T item, Bundle args) {
        // The id is narrowed to int before it is written to the bundle.
        args.putInt(ConstantsKey.VIP_TYPE, (int) item.getId());
        args.putBoolean(ConstantsKey.IS_CHANGE, item.isChange());
        return new VipFragment();
    }
}
