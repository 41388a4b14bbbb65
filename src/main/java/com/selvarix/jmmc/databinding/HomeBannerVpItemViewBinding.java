/*
 * Gives typed access to the banner ImageView of the home_banner_vp_item_view layout, which sits
 * inside a RelativeLayout root. The inflate overloads and bind all lead to the constructor, and
 * bind checks the root's layout tag first. The constructor maps a two-slot array, filling slot 1
 * by the iv_banner id, clears the root tag, ties the binding to the root and schedules one pass.
 * The layout has no variables or observed fields, so that pass only resets the dirty flag, and
 * every view change is left to the code that holds the binding.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvarix.jmmc.R;

/**
 * Binding with no variables for one page of the home banner: HomeBannerAdapter sets the image
 * and the click on ivBanner itself.
 */
public class HomeBannerVpItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot: iv_banner to 1. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 1);
    }

    public HomeBannerVpItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the RelativeLayout root at 0 and iv_banner at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // A layout whose iv_banner is not an ImageView would throw ClassCastException at this
        // cast.
        this.ivBanner = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared. The other views are found by id, not by tag.
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to the root, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Sets bit 1 so that exactly one pass runs. That pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The pass runs later; hasPendingBindings stays true until it does.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first pass, and again after each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable to set; any id and any value, null included, yield true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    /**
     * Writes no view. It only clears the flags, so hasPendingBindings becomes false after the
     * first pass.
     */
    @Override
    protected void executeBindings() {
        // The read and reset share the lock with invalidateAll, so an invalidateAll that follows
        // the reset schedules another pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HomeBannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the page layout and returns this binding, adding the view to
        // root only when attachToRoot is true.
        return (HomeBannerVpItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.home_banner_vp_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeBannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; bind runs the tag check.
        return bind(inflater.inflate(R.layout.home_banner_vp_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static HomeBannerVpItemViewBinding bind(@NonNull View view) {
        // Passes the default component from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBannerVpItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of home_banner_vp_item_view carries this tag; any other view throws
        // before its children are cast.
        if (!"layout/home_banner_vp_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannerVpItemViewBinding(bindingComponent, view);
    }
}
