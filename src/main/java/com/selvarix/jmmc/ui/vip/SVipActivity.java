/*
 * Shows three VIP tiers as swipeable pages with a tab strip of titles above them. init wires the
 * ViewPager to its fragment adapter, feeds it one VipOrderViewModel per tier carrying the
 * "is_change" flag, and then builds the indicator. Tabs and pages line up by position: tab title i
 * from CHANNELS belongs to page i, which was added with the number i + 1. Tapping a title moves
 * the pager, and ViewPagerHelper makes swipes move the indicator.
 */
package com.selvarix.jmmc.ui.vip;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcSdVipBinding;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SVipActivity extends BaseJMMCToolbarActivity {

    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private SDVipAdapter<VipOrderViewModel> mPagerAdapter;
    private AcSdVipBinding mBinding;


    /**
     * Titles in tab order. Their count and order must match the pages added in initData.
     */
    private static final String[] CHANNELS = new String[] {
            "至尊VIP", "钻石VIP", "白金VIP",
    };

    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Read from the "is_change" extra in init and passed to every page's model.
     */
    private boolean mIsChange = false;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_sd_vip);
        mIsChange =  getExtraValue(Boolean.class, "is_change");
        mIndicator = mBinding.tabs;
        mViewPager = mBinding.viewPager;
        // A limit of 2 keeps pages on both sides alive. With three pages, all of them stay loaded
        // from any position, e.g. from page 0 the pages 1 and 2 are kept.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new SDVipAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // The pages are added before the indicator is built, so both describe the same three
        // tiers.
        initData();
        initIndicator();

    }

    @Override
    public int getTitleResId() {
        return R.string.s_vip_title;
    }

    private void initData() {
        List<VipOrderViewModel> data = new ArrayList<>();
        // The numbers 1, 2 and 3 are positional: page 0 gets 1, matching the first title in
        // CHANNELS.
        data.add(new VipOrderViewModel(1, mIsChange));
        data.add(new VipOrderViewModel(2, mIsChange));
        data.add(new VipOrderViewModel(3, mIsChange));
        mPagerAdapter.addAll(data);
    }


    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the strip width among the titles instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count comes from mDataList, which holds three entries.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_black_01));
                // Normal and selected colours are the same, so the title text does not change on
                // selection; only the line marks the current tab.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_main_black_01));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the listener can capture it; tapping title i selects
                        // page i.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as its title's text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.text_main_blue));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, e.g. two dividers for three tabs
        // and none at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // dip2px turns 5 dp into pixels for the device density before it is used as divider
        // padding.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 5));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_split_line));
        // bind forwards the pager's scroll and selection events to the indicator, so the line and
        // titles follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
