/*
 * Lets the user request an invoice for one order on two swipeable tabs, electronic and paper. init
 * reads the order id, inflates the bound layout and attaches a pager adapter. It then adds one
 * MakeBillViewModel per tab and builds a tab strip bound to the pager, so titles and pages are
 * matched by position. backToMake closes the screen with RESULT_OK.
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
import com.selvarix.jmmc.databinding.AcMakeBillBinding;
import com.selvarix.jmmc.ui.vm.MakeBillViewModel;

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

public class MakeBillActivity extends BaseJMMCToolbarActivity {
    /**
     * Tab titles, which the navigator reads through mDataList; their order must match the view
     * models added in initData, since index 0 titles page 0.
     */
    private static final String[] CHANNELS               = new String[]{"电子发票", "纸质发票"};
    private              long     mOrderId;
    private              List<String> mDataList              = Arrays.asList(CHANNELS);
    private AcMakeBillBinding                mBinding;
    private ViewPager                        mViewPager;
    private MagicIndicator                   mIndicator;
    private MakeBillAdapter<MakeBillViewModel> mPagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before initData, which passes it to each view model; the Long extra is unboxed into
        // a long.
        mOrderId = getExtraValue(Long.class, "order_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_make_bill);
        mIndicator = mBinding.billIndicator;
        mViewPager = mBinding.billVp;
        // A limit of 2 covers both pages, so the pager keeps both alive instead of tearing one
        // down when the other is shown.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new MakeBillAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // initData must follow setAdapter because it adds to mPagerAdapter; initIndicator comes
        // last, binding to a pager that already has its pages.
        initData();
        initIndicator();
    }


    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * Adds one view model per title of mDataList: the electronic and the paper invoice page.
     */
    private void initData() {
        List<MakeBillViewModel> list = new ArrayList<>();
        list.add(new MakeBillViewModel(mOrderId));
        // Both view models get the same order id; the first serves the electronic tab and the
        // second the paper tab.
        list.add(new MakeBillViewModel(mOrderId));
        mPagerAdapter.addAll(list);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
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
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_black_01));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.text_main_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that title's index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommonUtil.dip2px(MakeBillActivity.this, 130));
                indicator.setLineHeight(CommonUtil.dip2px(MakeBillActivity.this, 3));
                indicator.setColors(getResources().getColor(R.color.text_main_blue));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's page changes and scroll offsets to the indicator, so the line and
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Public so code outside this activity can end the flow; a caller that started this screen for
     * a result receives RESULT_OK.
     */
    public void backToMake() {
        setResult(RESULT_OK);
        finish();
    }
}
