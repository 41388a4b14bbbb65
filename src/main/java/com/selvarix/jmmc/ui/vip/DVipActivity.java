/*
 * Shows two tabs, 钻石VIP and 白金VIP, over a ViewPager whose pages come from SDVipAdapter. init reads
 * the is_change extra, attaches the adapter, then fills it in initData with two VipOrderViewModel
 * entries that carry that flag. initIndicator then builds the CommonNavigator title bar and binds
 * it to the pager so tab selection and swipes stay in step.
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

/**
 * 钻石推荐/白金推荐
 */
public class DVipActivity extends BaseJMMCToolbarActivity {

    /**
     * Tab titles are indexed by the same position as the pages, so this order must match the order
     * of models added in initData.
     */
    private static final String[] CHANNELS = new String[]{"钻石VIP", "白金VIP"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private AcSdVipBinding mBinding;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private SDVipAdapter<VipOrderViewModel> mPagerAdapter;
    private boolean mIsChange = false;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_sd_vip);

        mIsChange = getExtraValue(Boolean.class, "is_change");
        mIndicator = mBinding.tabs;
        mViewPager = mBinding.viewPager;
        // A limit of 2 covers both pages, so neither page is torn down while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new SDVipAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        initData();
        initIndicator();
    }

    @Override
    public int getTitleResId() {
        return R.string.d_vip_title;
    }

    private void initData() {
        List<VipOrderViewModel> data = new ArrayList<>();
        // The first argument is 2 for the first page and 3 for the second, in the same order as
        // the tab titles; the change flag goes to both.
        data.add(new VipOrderViewModel(2, mIsChange));
        data.add(new VipOrderViewModel(3, mIsChange));
        mPagerAdapter.addAll(data);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_black_01));
                // Normal and selected colours are the same, so the colour transition shows no
                // change and the selected tab is marked only by the indicator line.
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_main_black_01));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab index is used directly as the pager item, relying on tabs and
                        // pages sharing order.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.text_main_blue));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles; with two tabs, that is one divider.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 5));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_split_line));

        // Binding comes after setNavigator so that page scroll and selection events reach the
        // navigator built above.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
