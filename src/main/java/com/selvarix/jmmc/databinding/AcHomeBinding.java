/*
 * Holds the views of the home screen layout as typed fields, with no bound variables or
 * observables. The constructor resolves 24 views from the inflated tree: the root by its tag and
 * the rest through sViewsWithIds. It then marks the binding dirty. executeBindings only clears
 * that flag, because there is nothing to write to the views. Instances come from the static
 * inflate and bind methods, and bind checks the root view's tag first.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.viewpager.BannerViewPager;
import com.selvarix.jmmc.ui.view.viewpager.ViewPageDotView;
import com.selvarix.recyclerview.WrapperRecyclerView;

public class AcHomeBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; only the root at index 0 is found by
     * its tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BannerViewPager activityVp;
    @NonNull
    public final BannerViewPager bannerVp;
    @NonNull
    public final TextView comIntro;
    @NonNull
    public final WrapperRecyclerView comRv;
    @NonNull
    public final TextView comTv;
    @NonNull
    public final View comView;
    @NonNull
    public final ViewPageDotView dotView;
    @NonNull
    public final NestedScrollView homeNsv;
    @NonNull
    public final ImageView ivMsg;
    /**
     * Holds -1 during construction, 1 after invalidateAll, and 0 after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout msgLayout;
    @NonNull
    public final WrapperRecyclerView newCarRv;
    @NonNull
    public final TextView newCarTv;
    @NonNull
    public final View newCarView;
    @NonNull
    public final TextView pickTime;
    @NonNull
    public final TextView returnTime;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvPick;
    @NonNull
    public final TextView tvReturn;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final TextView tvUse;

    public AcHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because the layout declares no variables.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 24 covers the root at index 0 plus the 23 ids listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.activityVp = (BannerViewPager) bindings[11];
        this.bannerVp = (BannerViewPager) bindings[2];
        this.comIntro = (TextView) bindings[14];
        this.comRv = (WrapperRecyclerView) bindings[15];
        this.comTv = (TextView) bindings[13];
        this.comView = (View) bindings[16];
        this.dotView = (ViewPageDotView) bindings[12];
        this.homeNsv = (NestedScrollView) bindings[1];
        this.ivMsg = (ImageView) bindings[23];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tag from the root once it has been located by that tag.
        this.mboundView0.setTag(null);
        this.msgLayout = (LinearLayout) bindings[22];
        this.newCarRv = (WrapperRecyclerView) bindings[18];
        this.newCarTv = (TextView) bindings[17];
        this.newCarView = (View) bindings[19];
        this.pickTime = (TextView) bindings[8];
        this.returnTime = (TextView) bindings[9];
        this.searchLayout = (LinearLayout) bindings[21];
        this.topLayout = (LinearLayout) bindings[20];
        this.tvCity = (TextView) bindings[3];
        this.tvLocation = (TextView) bindings[4];
        this.tvPick = (TextView) bindings[6];
        this.tvReturn = (TextView) bindings[7];
        this.tvTotalTime = (TextView) bindings[5];
        this.tvUse = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 so hasPendingBindings reports true until the next executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0 ) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports every variable id as accepted but stores nothing, since the layout declares no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observables are ever registered, so no field change requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock; with no variables there are no views to update.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds the binding, attaching to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcHomeBinding) DataBindingUtil.inflate(inflater, R.layout.ac_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent view, then validates the root tag through bind.
     */
    @NonNull
    public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_home, null, false), bindingComponent);
    }

    @NonNull
    public static AcHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view carries the tag layout/ac_home_0, including when
     * the tag is null.
     */
    @NonNull
    public static AcHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/ac_home_0".equals(view.getTag())) {
            return new AcHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // These indices must agree with the constructor's casts; for example, R.id.banner_vp at 2
        // becomes bannerVp.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_nsv, 1);
        sViewsWithIds.put(R.id.banner_vp, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.tv_total_time, 5);
        sViewsWithIds.put(R.id.tv_pick, 6);
        sViewsWithIds.put(R.id.tv_return, 7);
        sViewsWithIds.put(R.id.pick_time, 8);
        sViewsWithIds.put(R.id.return_time, 9);
        sViewsWithIds.put(R.id.tv_use, 10);
        sViewsWithIds.put(R.id.activity_vp, 11);
        sViewsWithIds.put(R.id.dot_view, 12);
        sViewsWithIds.put(R.id.com_tv, 13);
        sViewsWithIds.put(R.id.com_intro, 14);
        sViewsWithIds.put(R.id.com_rv, 15);
        sViewsWithIds.put(R.id.com_view, 16);
        sViewsWithIds.put(R.id.new_car_tv, 17);
        sViewsWithIds.put(R.id.new_car_rv, 18);
        sViewsWithIds.put(R.id.new_car_view, 19);
        sViewsWithIds.put(R.id.top_layout, 20);
        sViewsWithIds.put(R.id.search_layout, 21);
        sViewsWithIds.put(R.id.msg_layout, 22);
        sViewsWithIds.put(R.id.iv_msg, 23);
    }
}
