/*
 * Maps the ac_banner_vp_item_view layout, one page with a single image, onto a typed ImageView
 * field. All inflate and bind paths reach the constructor, which maps the tree into two slots,
 * casts them and marks the binding dirty. The dirty flag under the instance lock is the only state
 * shared by invalidateAll, hasPendingBindings and executeBindings.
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
 * Binding for the ac_banner_vp_item_view layout: one banner page holding a single image. No variables.
 */
public class AcBannerVpItemViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The page includes no other layouts, so only the single id below is mapped.
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the only mapped view. The constructor's slot count of 2 covers it plus the
        // root at 0.
        sViewsWithIds.put(R.id.iv_banner, 1);
    }

    @NonNull
    public final ImageView ivBanner;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The -1L start means the binding reports pending work until a rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public AcBannerVpItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 registers no observable fields.
        super(bindingComponent, root, 0);
        // 2 slots: the root, 1 view with an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // If iv_banner in the layout is not an ImageView, this cast throws ClassCastException.
        this.ivBanner = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that mapping read. After setRootTag, the same root cannot be bound
        // a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the flag stays at 0x1 until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that the write cannot interleave with the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. The flag is 0x1 after construction and 0 once
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flag in one locked step, so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcBannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcBannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, which a pager page usually has, and
        // builds this binding for the layout id.
        return DataBindingUtil.<AcBannerVpItemViewBinding>inflate(inflater, R.layout.ac_banner_vp_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcBannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcBannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout params from XML are not applied until it
        // is attached.
        return bind(inflater.inflate(R.layout.ac_banner_vp_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static AcBannerVpItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcBannerVpItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that lacks the layout/ac_banner_vp_item_view_0 tag, for example one that is
        // already bound, is rejected with a RuntimeException.
        if (!"layout/ac_banner_vp_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcBannerVpItemViewBinding(bindingComponent, view);
    }
}
