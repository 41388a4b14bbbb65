package com.selvarix.jmmc.ui.owner;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcOwnerOrderBinding;
import com.selvarix.jmmc.ui.vm.OwnerOrderViewModel;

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

/**
 * Owner's order list: one pager page per order status, with a tab strip bound to the pager so that
 * tapping a tab and swiping stay in sync.
 */
public class OwnerOrderActivity extends BaseJMMCToolbarActivity {

    private AcOwnerOrderBinding mBinding;

    private MagicIndicator mIndicator;

    private CommonNavigator mCommonNavigator;
    private OwnerOrderAdapter<OwnerOrderViewModel> mPagerAdapter;
    private ViewPager mViewPager;

    /**
     * Tab titles, in page order. Index i here must match the page built from
     * OwnerOrderViewModel(i) in initData, or tabs will label the wrong page.
     */
    private final static String[] CHANNELS = new String[]{"待处理", "进行中", "已完成", "已取消"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public void init(Bundle savedInstanceState) {

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_owner_order);

        mIndicator = mBinding.orderIndicator;
        mViewPager = mBinding.orderVp;
        // With 4 pages and a limit of 2, every page stays alive when page 0 or 3 is shown. From
        // the middle pages, the far end page can still be dropped.
        mViewPager.setOffscreenPageLimit(2);

        mPagerAdapter = new OwnerOrderAdapter<>(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        // initData must run before initIndicator so the pager already holds its pages when
        // ViewPagerHelper binds the indicator to it.
        initData();
        initIndicator();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * Builds one view model per status index, 0 to 3, matching the order of CHANNELS.
     */
    private void initData() {
        List<OwnerOrderViewModel> items = new ArrayList<>();
        items.add(new OwnerOrderViewModel(0));
        items.add(new OwnerOrderViewModel(1));
        items.add(new OwnerOrderViewModel(2));
        items.add(new OwnerOrderViewModel(3));
        mPagerAdapter.addAll(items);
    }

    private void initIndicator() {

        mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four tabs evenly across the full width instead of letting them
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the title list, not from the pager adapter, so both lists
                // must keep the same length.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Normal and selected colors are the same, so a tab's text never changes color.
                // Only the line indicator marks the current tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#202020"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#202020"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        //清除提示数量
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
        };
        mCommonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

}
