/*
 * Shows a full-screen pager explaining how renting works, filled with five blank VipOrderViewModel
 * pages through HowRentAdapter. scrollToNext moves the pager forward by index and closes the
 * screen once the index reaches 5, and the back layout also closes it.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcHowRentBinding;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class HowRentActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcHowRentBinding mBinding;
    private ViewPager mViewPager;
    private HowRentAdapter<VipOrderViewModel> mPagerAdapter;
    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_how_rent);

        mViewPager = mBinding.rentVp;
        // Keeps up to two pages on each side of the current page alive while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new HowRentAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        initData();

        mBinding.backLayout.setOnClickListener(this);


    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * Five placeholder items, one per page; their count matches the limit checked in scrollToNext.
     */
    private void initData(){
        List<VipOrderViewModel> list = new ArrayList<VipOrderViewModel>();
        list.add(new VipOrderViewModel());
        list.add(new VipOrderViewModel());
        list.add(new VipOrderViewModel());
        list.add(new VipOrderViewModel());
        list.add(new VipOrderViewModel());
        mPagerAdapter.addAll(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Index 0 to 4 selects that page; 5 or more finishes the activity, e.g. calling with 5 from
     * the last page (4) closes the screen.
     */
    public void scrollToNext(int index){
        if(index < 5){      //滚动View
            mViewPager.setCurrentItem(index);
        }else{      //返回上一个页面
            finish();
        }
    }


}
