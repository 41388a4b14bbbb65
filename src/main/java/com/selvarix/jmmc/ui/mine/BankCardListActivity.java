/*
 * Shows bank cards on two swipeable tabs, credit cards and debit cards. A ViewPager uses a
 * BankAdapter fed with two default-constructed BankViewModel items. A MagicIndicator
 * CommonNavigator draws one title for each entry in mDataList and is bound to the pager, so
 * tapping or swiping in either place updates the other. Tab order follows CHANNELS and page order
 * follows the list in initData, so index 0 is credit and index 1 is debit in both.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcBankCardBinding;
import com.selvarix.jmmc.ui.vm.BankViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BankCardListActivity extends BaseJMMCToolbarActivity {

    private AcBankCardBinding mBinding;
    private ViewPager mViewPager;
    private MagicIndicator mIndicator;
    private BankAdapter<BankViewModel> mPagerAdapter;

    /**
     * The order here sets tab order and must match the page order built in initData.
     */
    private static final String[] CHANNELS = new String[]{"信用卡", "储蓄卡"};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS; getCount and getTitleView read
     * from it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_bank_card);
        mIndicator = mBinding.bankIndicator;

        mViewPager = mBinding.bankVp;
        // A limit of 2 with only two pages keeps both pages alive while the user switches between
        // them.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new BankAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Fills the adapter that was already set on the pager, then builds the indicator that
        // reads mDataList.
        initData();
        initIndicator();

    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * Adds one view model per tab, two in all, to match the two titles in CHANNELS.
     */
    private void initData() {
        List<BankViewModel> lists = new ArrayList<>();
        lists.add(new BankViewModel());
        lists.add(new BankViewModel());

        mPagerAdapter.addAll(lists);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode stretches the titles to fill the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_black_01));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the selected title's text
                // rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.text_main_blue));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline and
        // colours follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
