/*
 * Builds a two-tab message screen from a `ViewPager` and a `MagicIndicator` tab strip. `init`
 * reads the `to_push` extra, binds the layout, and gives the pager a `MsgAdapter`. It then calls
 * `initData` to load one `MsgViewModel` per tab and `initIndicator` to create the tab titles and
 * underline and bind them to the pager. The order matters: the pager needs its adapter and pages
 * before the indicator is bound and before page 1 can be selected for the push tab.
 */
package com.selvarix.jmmc.ui.msg;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.databinding.AcMsgListBinding;
import com.selvarix.jmmc.ui.vm.MsgViewModel;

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

public class MsgListActivity extends BaseJMMCToolbarActivity {

    private AcMsgListBinding mBinding;

    /**
     * Tab titles, chat messages then push messages. Index 0 is the chat tab and index 1 is the
     * push tab, which is the page selected when `to_push` is set.
     */
    private static final String[] CHANNELS = new String[]{"聊天消息", "推送消息"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    private MsgAdapter<MsgViewModel> mPagerAdapter;

    private boolean mIsToPush;//是否直接跳转至推送消息


    @Override
    public void init(Bundle savedInstanceState) {
        mIsToPush = getExtraValue(Boolean.class, "to_push");

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_msg_list);
        mIndicator = mBinding.msgIndicator;
        mViewPager = mBinding.msgVp;

        // The pager has only two pages, so a limit of 2 keeps both pages alive once they are
        // created. Switching tabs does not tear them down.
        mViewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new MsgAdapter<>(getSupportFragmentManager());

        mViewPager.setAdapter(mPagerAdapter);
        // `initData` is called before `initIndicator` so that page index 1 already exists when
        // `initIndicator` may jump to it.
        initData();
        initIndicator();
    }


    @Override
    public int getTitleResId() {
        return 0;
    }

    private void initData() {
        // Adds two models, one for each title in `CHANNELS`. The indicator counts tabs from
        // `mDataList`, while the pager counts the items added here, so the two lists must stay the
        // same length.
        List<MsgViewModel> msgViewModels = new ArrayList<>();
        msgViewModels.add(new MsgViewModel());
        msgViewModels.add(new MsgViewModel());
        mPagerAdapter.addAll(msgViewModels);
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
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // `MODE_EXACTLY` gives the underline the fixed width set below, not the width of
                // the title text. The line is 3dp high and 130dp wide, converted to pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setColors(getResources().getColor(R.color.text_main_blue));
                indicator.setLineHeight(CommonUtil.dip2px(MsgListActivity.this, 3));
                indicator.setLineWidth(CommonUtil.dip2px(MsgListActivity.this, 130));
                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        // Runs after `bind` so the indicator also sees this jump to the push tab.
        if (mIsToPush) {
            mViewPager.setCurrentItem(1);
        }
    }
}
