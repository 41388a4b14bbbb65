/*
 * Builds a horizontal bar of tabs from the tab list parsed out of the "UI_Tabbar.json" asset when
 * the view is constructed, and reports taps on them. Each tab is an inflated item view with a
 * state-list icon and a title, and every one of these views is tagged with a string built from its
 * index, so later selection changes find them with findViewWithTag instead of holding references.
 * Touches on all tabs go through one shared gesture detector. Before each event, that detector
 * loads its single listener with the touched tab's index, Tab and view. The listener applies a
 * click interval, a re-entry guard and a login check for index 2, then forwards single, confirmed
 * and double taps to the OnTabClickListener.
 */
package com.selvarix.jmmc.ui.tab.tabbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class Tabbar extends LinearLayout {

    public static final String ACTION_TABBAR_UPDATED = "action_tabbar_updated";

    private static final String TAG = Tabbar.class.getSimpleName();
    private static final String TAG_TAB_ITEM = "tag_tabbar_item";
    private static final String TAG_TAB_ITEM_ICON = "tag_tabbar_item_icon";
    private static final String TAG_TAB_ITEM_TITLE = "tag_tabbar_item_title";
    private static final String TAG_TAB_ITEM_DOT = "tag_tabbar_item_dot";

    private static int mUpdateMode = 2;

    private static String mTabbarFlag = "default_tabbar";

    private TabGestureDetector mGestureDetector;
    private OnTabClickListener mOnTabClickListener;
    private List<Tab> mTabs;
    private Tab mSelectedTab = null;
    /**
     * Index of the currently selected tab, or -1 before any selection; updateSelected compares
     * against it and uses it to find the previous tab's views.
     */
    private int mSelectedIndex = -1;
    private int mInitialIndex = -1;
    /**
     * Index that was selected before the latest accepted tap, or -1 when there has been none;
     * getPreTab falls back to the initial tab in that case.
     */
    private int mPreIndex = -1;
    /**
     * Minimum gap in milliseconds between accepted taps; at 0 any tap after the previous one
     * passes the check in onSingleTapUp.
     */
    private long mClickInterval = 0;
    /**
     * Guard that stops a new tap from being handled while an earlier one is still updating the
     * selection and notifying the listener.
     */
    private AtomicBoolean isClicking = new AtomicBoolean(false);

    /**
     * Starts at -1 so that the first tap always passes the interval check, since the current time
     * minus -1 is positive.
     */
    private long mLastClickTime = -1;
    private AtomicInteger mLoadedIcon = new AtomicInteger(0);

    public Tabbar(Context context) {
        super(context);
        init(context, null);
    }

    public Tabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(11)
    public Tabbar(Context context, AttributeSet attrs,
                  int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mGestureDetector = new TabGestureDetector(getContext(),
                new TabGestureListener());
        // Tabs are loaded and their views built during construction, so the bar is populated
        // before any caller can attach a listener.
        setData(TabbarConfig.getTabBarList(context));
        setClipChildren(false);
    }

    /**
     * Clears the selection state and empties the tab list in place; mInitialIndex is not touched
     * here.
     */
    private void resetData() {
        mSelectedIndex = -1;

        mPreIndex = -1;
        mSelectedTab = null;
        if (mTabs != null) {
            mTabs.clear();
        }
    }

    public void setData(List<Tab> tabs) {
        resetData();
        // initTabs removes the old child views, so the views and mTabs are rebuilt together from
        // the new list.
        initTabs(tabs, true);
        invalidate();
    }

    private void initTabs(List<Tab> tabs, boolean useDefault) {
        removeAllViews();
        if (tabs != null && tabs.size() > 0) {
            int tabsCount = tabs.size();
            mLoadedIcon.set(0);
            for (Tab tab : tabs) {
                addTab(tab, useDefault, tabsCount);
                // mSelectedTab stays null until updateSelected runs after the loop, so if several
                // tabs are flagged as selected, the index of the last one is kept.
                if (tab.isSelected()) {
                    if (mSelectedTab == null) {
                        mInitialIndex = tabs.indexOf(tab);
                    }
                }
            }
            // An index of -1, or one outside the list, is ignored by updateSelected, which leaves
            // no tab highlighted.
            updateSelected(mInitialIndex);
        }
    }

    private void addTab(Tab tab, boolean useDefault, int totalTabCout) {
        if (mTabs == null) {
            mTabs = new ArrayList<Tab>();
        }
        mTabs.add(tab);
        // The index comes from indexOf, which compares with equals, so two equal Tab objects would
        // both map to the first one's index.
        int index = mTabs.indexOf(tab);
        View view = createViewForTab(index, tab);
        initTab(index, tab, view, useDefault);
        bindActionForTab(index, tab, view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        addView(view, params);
    }

    public View createViewForTab(int index, Tab tab) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.ui_tabbar_item, null);
        // The tag, for example "tag_tabbar_item2", is what clickTab later uses to find this view.
        view.setTag(TAG_TAB_ITEM + index);
        return view;

    }

    public void initTab(int index, Tab tab, View view, boolean useDefault) {
        ImageView ivIcon = view.findViewById(R.id.iv_tab_icon);
        ivIcon.setTag(TAG_TAB_ITEM_ICON + index);
        ivIcon.setImageDrawable(createBgForTab(index, tab, useDefault));

        TextView tvTitle = view.findViewById(R.id.tv_tab_title);
        tvTitle.setTag(TAG_TAB_ITEM_TITLE + index);
        // A title set to INVISIBLE rather than GONE still takes up its space, so icons stay
        // aligned across tabs with and without titles.
        setTabTitle(tab, tvTitle);
    }

    private void setTabTitle(Tab tab, TextView tvTitle) {
        if (!TextUtils.isEmpty(tab.getTitle())) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(tab.getTitle());
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
        }
    }

    private StateListDrawable createBgForTab(int index, Tab tab, boolean useDefault) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        setClickIconForTab(stateListDrawable, index, tab, useDefault);
        return stateListDrawable;
    }

    private void setClickIconForTab(StateListDrawable stateListDrawable,
                                    int index, Tab tab, boolean useDefault) {
        int selected = android.R.attr.state_selected;
        // When useDefault is false, no states are added and the icon drawable stays empty.
        if (useDefault) {
            int resNormal;
            int resSelected;
            // Icons whose names start with a web scheme fall back to the bundled home drawables;
            // any other name is resolved through AppUtil.getDrawableFromName.
            if (getContext() == null || tab.getIcon().startsWith("http") || tab.getSelectedIcon().startsWith("https")) {
                resNormal = R.drawable.ic_home_normal;
                resSelected = R.drawable.ic_home_checked;
            } else {
                resNormal = AppUtil.getDrawableFromName(tab.getIcon(), getContext());
                resSelected = AppUtil.getDrawableFromName(tab.getSelectedIcon(), getContext());
            }
            // The selected state has to be added before the empty state set, because
            // StateListDrawable uses the first entry that matches and an empty set matches every
            // state.
            stateListDrawable.addState(new int[]{selected}, getResources().getDrawable(resSelected));
            stateListDrawable.addState(new int[0], getResources().getDrawable(resNormal));
        }
    }

    public void bindActionForTab(final int index, final Tab tab, final View view) {
        if (view != null) {
            view.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {


                    // The shared detector is loaded with this tab's index, Tab and view before it
                    // handles the event, so the listener's callbacks report whichever tab was
                    // touched last.
                    return mGestureDetector.onTouchEvent(index, tab, view,
                            motionEvent);
                }
            });
        }
    }

    /**
     * Moves the highlight from the tab at mSelectedIndex to the tab at index by changing icon
     * image states and title selected flags. For example, going from 1 to 3 clears
     * "tag_tabbar_item_icon1" and sets "tag_tabbar_item_icon3". Calls with the current index or an
     * out-of-range index do nothing.
     */
    public void updateSelected(int index) {
        if (mTabs != null) {
            if (index > -1 && index < mTabs.size()) {
                if (mSelectedIndex == index)
                    return;

                // With mSelectedIndex at -1, the lookup uses a tag ending in "-1", finds no view,
                // and only the new tab changes.
                ImageView preTab = (ImageView) findViewWithTag(TAG_TAB_ITEM_ICON + mSelectedIndex);
                ImageView newTab = (ImageView) findViewWithTag(TAG_TAB_ITEM_ICON + index);
                if (preTab != null && mSelectedTab != null) {
                    preTab.setImageState(new int[0], true);
                }
                if (newTab != null) {
                    newTab.setImageState(new int[]{android.R.attr.state_selected}, true);
                }

                TextView preTab_title = (TextView) findViewWithTag(TAG_TAB_ITEM_TITLE + mSelectedIndex);
                TextView newTab_title = (TextView) findViewWithTag(TAG_TAB_ITEM_TITLE + index);
                if (preTab != null && mSelectedTab != null) {
                    preTab_title.setSelected(false);
                }
                if (newTab != null) {
                    newTab_title.setSelected(true);
                }

                mSelectedIndex = index;
                mSelectedTab = mTabs.get(index);
            }
        }
    }

    /**
     * One instance is shared by every tab; index, tab and view are overwritten by
     * TabGestureDetector before each touch event is passed on.
     */
    class TabGestureListener extends GestureDetector.SimpleOnGestureListener {
        private int index;
        private Tab tab;
        private View view;
        private boolean isClicked;

        @Override
        public boolean onDown(MotionEvent arg0) {
            // Returning true from onDown makes GestureDetector keep tracking the gesture, so the
            // tap and double-tap callbacks can fire.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mOnTabClickListener != null) {
                mOnTabClickListener.onDoubleClick(index, tab, view);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent arg0) {
            // Example: with mClickInterval set to 500 and the last click at 1000 ms, a tap at 1300
            // ms gives 300, which is not above 500, so the tap is dropped and isClicked keeps its
            // previous value.
            if (System.currentTimeMillis() - mLastClickTime > mClickInterval) {
                if (!isClicking.get()) {
                    isClicked = true;
                    isClicking.set(true);
                    mLastClickTime = System.currentTimeMillis();
                    // If the already selected tab is tapped again, the previous index stays as it
                    // was; otherwise the current selection becomes the previous one. For example,
                    // with 1 selected and 0 as previous, tapping 3 makes 1 the previous, and
                    // tapping 3 again keeps 1.
                    int tmpPreClick = mSelectedIndex == index ? mPreIndex : mSelectedIndex;

                    // the tab at index 2 is only selected for a logged-in user
                    if (index == 2) {
                        if (JMMCUserInfo.isLogin()) {
                            updateSelected(index);
                        }
                    }else {
                        updateSelected(index);
                    }

                    // onClick fires for index 2 even when the user is not logged in and the
                    // selection did not change.
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onClick(index, tab, view);
                    }
                    mPreIndex = tmpPreClick;
                    isClicking.set(false);

                } else {
                    // A tap that arrives while another is still being handled is marked as not
                    // clicked, so no onClickConfirm follows it.
                    isClicked = false;
                }

            }

            return super.onSingleTapUp(arg0);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // GestureDetector calls onSingleTapConfirmed only when no second tap follows, so
            // onClickConfirm reports a tap that was accepted and was not part of a double tap.
            if (isClicked) {
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onClickConfirm(index, tab, view);
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setTab(Tab tab) {
            this.tab = tab;
        }

        public void setView(View view) {
            this.view = view;
        }
    }

    /**
     * GestureDetector subclass that keeps a reference to its listener so the per-tab context can
     * be set on it before each event.
     */
    class TabGestureDetector extends GestureDetector {
        private TabGestureListener tabGestureListener;

        public TabGestureDetector(Context context,
                                  TabGestureListener gestureListener) {
            super(context, gestureListener);
            this.tabGestureListener = gestureListener;
        }

        public boolean onTouchEvent(int index, Tab tab, View view,
                                    MotionEvent motionEvent) {
            if (tabGestureListener != null) {
                tabGestureListener.setIndex(index);
                tabGestureListener.setTab(tab);
                tabGestureListener.setView(view);
            }
            return super.onTouchEvent(motionEvent);
        }
    }

    public interface OnTabClickListener {
        void onClick(int index, Tab tab, View view);

        void onClickConfirm(int index, Tab tab, View view);

        void onDoubleClick(int index, Tab tab, View view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, the bar holds no click listener; a new one must be set with
        // setOnTabClickListener after it is attached again.
        destroy();

    }

    public void destroy() {
        mOnTabClickListener = null;
        mGestureDetector = null;
    }

    /**
     * Selects the tab and fires onClick directly, bypassing the click interval, the re-entry guard
     * and the login check, and leaving mPreIndex unchanged; it does not fire onClickConfirm.
     */
    public void clickTab(int index) {
        if (mTabs != null && index > -1 && index < mTabs.size()) {
            updateSelected(index);
            if (mOnTabClickListener != null) {
                Tab tab = mTabs.get(index);
                View view = findViewWithTag(TAG_TAB_ITEM + index);
                mOnTabClickListener.onClick(index, tab, view);
            }
        }
    }

    public boolean isAllIconLoaded() {
        // True only when the mLoadedIcon counter equals the number of tabs.
        return mLoadedIcon != null && mTabs != null && mLoadedIcon.get() == mTabs.size();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    public int getPreIndex() {
        return mPreIndex;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public Tab getSelectedTab() {
        return mSelectedTab;
    }

    public int getInitialIndex() {
        return mInitialIndex;
    }

    public Tab getInitialTab() {
        return getTab(mInitialIndex);
    }

    public Tab getPreTab() {
        return mPreIndex != -1 ? getTab(mPreIndex) : getTab(mInitialIndex);
    }

    public int getTabsCount() {
        return mTabs != null ? mTabs.size() : 0;
    }

    public void setClickInterval(long mClickInterval) {
        this.mClickInterval = mClickInterval;
    }

    /**
     * Returns null for a negative or too-large index and when no tabs have been added.
     */
    public Tab getTab(int index) {
        if (mTabs != null) {
            if (index > -1 && index < mTabs.size()) {
                return mTabs.get(index);
            }
        }
        return null;
    }
}
