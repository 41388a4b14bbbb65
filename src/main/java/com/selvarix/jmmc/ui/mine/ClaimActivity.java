/*
 * Shows the claims screen as two tabs, pending and completed, reusing the violation layout and its
 * binding class, with a ClaimAdapter behind the ViewPager. init binds the layout, attaches the
 * adapter, adds one BreakViewModel per tab and then builds the MagicIndicator strip. Title taps
 * move the pager with setCurrentItem, and ViewPagerHelper sends pager scrolls back to the
 * indicator so the two stay in step.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.databinding.AcBreakBinding;
import com.selvarix.jmmc.ui.vm.BreakViewModel;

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
 * 功   能:索赔
 */
public class ClaimActivity extends BaseJMMCToolbarActivity {
    /**
     * Index 0 is the pending tab and index 1 the completed tab; getCount and getTitleView read
     * them through mDataList.
     */
    private static final String[] CHANNELS = new String[] { "待处理", "已完成" };

    private List<String> mDataList = Arrays.asList(CHANNELS);

    private AcBreakBinding mBinding;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private ClaimAdapter<BreakViewModel> mPagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_break);

        mIndicator = mBinding.breakIndicator;
        mViewPager = mBinding.breakVp;
        // With two tabs, a limit of 2 keeps both pages alive, so switching tabs does not rebuild
        // either one.
        mViewPager.setOffscreenPageLimit(2);

        mPagerAdapter = new ClaimAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        // Both calls need mViewPager and mPagerAdapter assigned above, so they stay last.
        initData();
        initIndicator();
    }

    @Override
    public int getTitleResId() {
        return R.string.claim_title;
    }

    /**
     * Two items, one for each title, so the pages and tabs line up.
     */
    private void initData() {

        List<BreakViewModel> items = new ArrayList<>();
        items.add(new BreakViewModel());
        items.add(new BreakViewModel());
        mPagerAdapter.addAll(items);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the strip's width between the titles rather than making it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title's color blends from black to blue as its page scrolls into place.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_black_01));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each title keeps its own index, so the first title selects page 0 and
                        // the second selects page 1.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Fixed-width mode: the line is 130 wide whatever the title text, and 3 high.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.text_main_blue));
                indicator.setLineHeight(CommonUtil.dip2px(ClaimActivity.this, 3));
                indicator.setLineWidth(CommonUtil.dip2px(ClaimActivity.this, 130));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Called after setNavigator, so the indicator already has a navigator to pass scroll
        // events to.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
