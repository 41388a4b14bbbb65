/*
 * Shows three welcome pages in a ViewPager with a bar indicator and three buttons that open
 * registration, password login or the main tabs. init sets the pager adapter first, then builds
 * the indicator and binds it to that pager, then wires the buttons to onClick. Each page is
 * created with its index in its arguments, and scrollToNext is the call back from a page when its
 * pan ends; it advances only if that page is still the one shown.
 */
package com.selvarix.jmmc.ui.welcome;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseFragment;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcWelcomeBinding;
import com.selvarix.jmmc.ui.tab.TabMainActivity;
import com.selvarix.jmmc.ui.user.PswLoginActivity;
import com.selvarix.jmmc.ui.user.RegisterActivity;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 启动页：三张引导图（WelcomeFragment），每张平移完后翻到下一张；注册、登录或跳过进入首页。
 * <li>本页不关闭自己：登录、注册成功后首页盖在本页之上，退出登录时首页关闭（TabMainActivity.onNewIntent），
 * 回到本页重新登录或注册。</li>
 */
public class WelcomeActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    /**
     * WelcomeFragment has an image for the indices 0 to 2 only.
     */
    private static final int PAGE_COUNT = 3;

    private AcWelcomeBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        // Binds the layout and makes it the content view in one step; mBinding must be set before
        // anything below reads the pager.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_welcome);
        // A FragmentPagerAdapter keeps the pages it has created in the fragment manager and calls
        // getItem only for a position it has not built yet, so each page is made once.
        mBinding.welcomeVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle extras = new Bundle();
                // The page's index, the same value the page hands back to scrollToNext.
                extras.putInt("current_index", position);
                return BaseFragment.newInstance(WelcomeFragment.class, extras);
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
        // The indicator uses the same PAGE_COUNT, so bars and pages line up one to one.
        initIndicator();

        mBinding.tvRegister.setOnClickListener(this);
        mBinding.tvToLogin.setOnClickListener(this);
        mBinding.tvSkip.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * One bar per page, blue for the page shown, as the photo steps of OutPic1Activity draw theirs.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the bars over the full width rather than letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Inflated with no parent, so layout attributes on the item's root are dropped;
                // the colour is carried by the tv_indicator view inside.
                View view = LayoutInflater.from(context).inflate(R.layout.item_welcome_indicator, null);
                final TextView indicator = view.findViewById(R.id.tv_indicator);
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        indicator.setBackgroundColor(getResources().getColor(R.color.text_main_blue));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        indicator.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    // Left empty, so nothing changes mid-swipe; the colour jumps when the
                    // selection settles in onSelected and onDeselected.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the outer index captured for this bar, not a listener parameter, so
                        // a tap jumps straight to that bar's page.
                        mBinding.welcomeVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No sliding indicator is drawn; the bar colours alone show the current page.
                return null;
            }
        });
        mBinding.welcomeIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between bars, so three bars get two of the split-line drawable and none
        // at the ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.welcome_indicator_split_line));
        // Forwards the pager's scroll and page-selection events to the indicator, which is what
        // calls onSelected and onDeselected above.
        ViewPagerHelper.bind(mBinding.welcomeIndicator, mBinding.welcomeVp);
    }

    /**
     * Called by the page at index when its pan has ended: shows the next page, unless the user has
     * already moved to another page or this is the last one.
     */
    public void scrollToNext(int index) {
        // Example: page 0 ends its pan while shown, so page 1 opens; page 2 ends its pan, but 3 is
        // not below PAGE_COUNT, so it stays; page 0 ends its pan after the user swiped to page 1,
        // index 0 no longer matches, so nothing moves.
        if (mBinding.welcomeVp.getCurrentItem() == index && index + 1 < PAGE_COUNT) {
            mBinding.welcomeVp.setCurrentItem(index + 1);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button only opens its screen; none finishes this activity.
        switch (v.getId()) {
            case R.id.tv_register:
                Nav.act(this, RegisterActivity.class);
                break;
            case R.id.tv_to_login:
                Nav.act(this, PswLoginActivity.class);
                break;
            case R.id.tv_skip:
                // Skipping opens the main tabs with no login step on the way.
                Nav.act(this, TabMainActivity.class);
                break;
            default:
                break;
        }
    }
}
