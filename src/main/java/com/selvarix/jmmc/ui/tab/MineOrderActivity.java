/*
 * Shows the user's orders as three swipeable pages under a tab strip. init gives the ViewPager its
 * adapter first, then fills that adapter with three MineOrderViewModel items whose codes are 1, 2
 * and 3. It then builds a MagicIndicator navigator whose titles come from CHANNELS. The pages and
 * the titles are matched only by position, so item i of the adapter sits under title i.
 * ViewPagerHelper links the indicator and the pager, so that swiping and tapping a title stay in
 * step.
 */
package com.selvarix.jmmc.ui.tab;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcMineOrderBinding;
import com.selvarix.jmmc.ui.vm.MineOrderViewModel;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class MineOrderActivity extends BaseJMMCToolbarActivity {
    private AcMineOrderBinding mBinding;
    private MagicIndicator mIndicator;
    private CommonNavigator mCommonNavigator;

    private MineOrderAdapter<MineOrderViewModel> mPagerAdapter;
    private ViewPager mViewPager;

    /**
     * The titles read "In progress", "Completed" and "Cancelled" and match, in order, the pages
     * created in initData.
     */
    private final static String[] CHANNELS = new String[]{"进行中", "已完成", "已取消"};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so getCount always returns 3.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_mine_order);
        mIndicator = mBinding.orderIndicator;
        mViewPager = mBinding.orderVp;
        // With three pages, a limit of 2 keeps both of the other pages in range from any position,
        // so no page is torn down while switching.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new MineOrderAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        initData();
        initIndicator();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }


    private void initData() {
        List<MineOrderViewModel> items = new ArrayList<>();
        // The codes 1, 2 and 3 go to pages 0, 1 and 2, in the same order as the titles.
        items.add(new MineOrderViewModel(1));
        items.add(new MineOrderViewModel(2));
        items.add(new MineOrderViewModel(3));
        mPagerAdapter.addAll(items);
    }

    private void initIndicator() {
        mCommonNavigator = new CommonNavigator(this);
        // In adjust mode the titles share the strip's width evenly instead of scrolling.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view, and tapping the title clears any badge
                // shown on it.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // The normal and selected colours are the same, so the title colour never changes;
                // the line indicator alone marks the current tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#202020"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#202020"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index, and the binding below
                        // moves the indicator to match.
                        mViewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#387be3"));
                return indicator;
            }
        });
        mIndicator.setNavigator(mCommonNavigator);
        // Binding after setNavigator makes the pager's scroll and selection events drive the
        // indicator.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
