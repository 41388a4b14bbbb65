/*
 * Hosts a four-page guide in a ViewPager and closes when the user steps past the last page.
 * initData fills the pager adapter with four empty VipOrderViewModel items. scrollToNext is called
 * by the page fragments with the next index and either turns the page or finishes the activity.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcOwnerGuaranteeBinding;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class OwnerGuaranteeActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcOwnerGuaranteeBinding mBinding;
    private ViewPager mViewPager;
    private OwnerGuaranteeAdapter<VipOrderViewModel> mPagerAdapter;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_owner_guarantee);
        mViewPager = mBinding.guaranteeVp;
        // Keeps up to two pages on each side of the current one alive, so neighbouring pages are
        // not torn down as the user moves through the four.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new OwnerGuaranteeAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        initData();
        mBinding.backLayout.setOnClickListener(this);
    }

    /**
     * Four items are added, matching the limit of 4 that scrollToNext checks.
     */
    private void initData() {
        List<VipOrderViewModel> items = new ArrayList<>();
        items.add(new VipOrderViewModel());
        items.add(new VipOrderViewModel());
        items.add(new VipOrderViewModel());
        items.add(new VipOrderViewModel());
        mPagerAdapter.addAll(items);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Indexes 0 to 3 select one of the four pages; 4 or higher finishes the activity, so a tap on
     * the last page (index 3) passes 4 and closes the screen.
     */
    public void scrollToNext(int index) {
        if (index < 4) {
            mViewPager.setCurrentItem(index);
        } else {
            finish();
        }
    }
}
