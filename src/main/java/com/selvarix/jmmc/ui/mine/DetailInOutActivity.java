/*
 * Hosts a three-tab screen for income and expense records, with a MagicIndicator tab strip over a
 * ViewPager. init inflates the layout and attaches DetailInOutAdapter to the pager. It then adds
 * one view model per tab and builds the indicator, whose titles come from CHANNELS. The indicator
 * is bound to the pager, so taps and swipes stay in sync. Tapping the history text opens
 * DetailInOutListActivity.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcDetailInOutBinding;
import com.selvarix.jmmc.ui.vm.DetailInOutViewModel;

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

/**
 * 收支明细界面
 */

public class DetailInOutActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcDetailInOutBinding mBinding;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private DetailInOutAdapter<DetailInOutViewModel> mPagerAdapter;
    /**
     * Tab titles in page order: all, expense, income. The order must match the pages added in
     * initData.
     */
    private final static String[] CHANNELS = new String[]{"全部", "支出", "收入"};
    /**
     * Fixed-size list view over CHANNELS. It is assigned once and backs the navigator's title
     * count and text.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_detail_in_out);
        mBinding.tvHistory.setOnClickListener(this);

        mIndicator = mBinding.breakIndicator;
        mViewPager = mBinding.breakVp;
        // With three pages, a limit of 2 keeps both non-current pages alive, so no tab's page is
        // destroyed while switching.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new DetailInOutAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        // initData adds exactly three items, one per title, so the pager's page count matches the
        // indicator's tab count.
        initData();
        // Runs after the pager has its adapter, so ViewPagerHelper.bind links the indicator to a
        // pager that already has pages.
        initIndicator();
    }

    private void initData() {
        List<DetailInOutViewModel> items = new ArrayList<>();
        items.add(new DetailInOutViewModel());
        items.add(new DetailInOutViewModel());
        items.add(new DetailInOutViewModel());
        mPagerAdapter.addAll(items);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_history:
                Bundle bundle = new Bundle();
                // Puts "in_or_out" = 1 in the bundle. DetailInOutListActivity, as shown, reads no
                // extras.
                bundle.putInt("in_or_out", 1);
                Nav.act(this, DetailInOutListActivity.class, bundle);
                break;
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip instead of making it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is never reassigned in this class, so the count is always 3.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title's text colour shifts between the normal and selected colours as the
                // pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_black_01));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final per title. For example, tapping the third
                        // title ("income") moves the pager to page 2.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Draws a single underline in the selected colour that follows the current tab.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(getResources().getColor(R.color.text_main_blue));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping pages
        // moves the underline and colours.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
