/*
 * Holds typed references to the views of the ac_home_old_version layout: a root FrameLayout with a
 * banner container, a banner pager, a city label, a message icon and a recycler view. The static
 * inflate and bind methods create an instance. The constructor finds every view once, through
 * mapBindings and the id-to-slot table. The dirty-flag methods track whether a rebind is pending.
 * No variables or observable fields are bound, so executeBindings only clears that pending state
 * and never writes to a view.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.R;

public class AcHomeOldVersionBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id names the slot in the array returned by mapBindings where its view lands. Slot 0
        // is kept for the root, so these run from 1 to 5 and must match the indices cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_container, 1);
        sViewsWithIds.put(R.id.banner_vp, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.iv_msg, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout bannerContainer;
    @NonNull
    public final com.selvarix.jmmc.ui.view.viewpager.BannerViewPager bannerVp;
    @NonNull
    public final android.widget.ImageView ivMsg;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvCity;

    public AcHomeOldVersionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 counts root slot 0 plus the five ids in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bannerContainer = (android.widget.RelativeLayout) bindings[1];
        this.bannerVp = (com.selvarix.jmmc.ui.view.viewpager.BannerViewPager) bindings[2];
        this.ivMsg = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root carried the layout marker tag that bind() checks; it is cleared once the views
        // are mapped.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvCity = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // This replaces the all-ones starting value with the single defined bit, so
        // hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the lock that executeBindings and hasPendingBindings also take keeps the
        // flag read and reset consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change can ever
        // schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so an invalidation arriving at the
        // same time is not lost. Afterwards hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static AcHomeOldVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcHomeOldVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((AcHomeOldVersionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_home_old_version, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static AcHomeOldVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcHomeOldVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passed through the same tag
        // check as any other view.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_home_old_version, null, false), bindingComponent);
    }
    @NonNull
    public static AcHomeOldVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcHomeOldVersionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this exact tag. A view from another layout, or one
        // with no tag, fails here with its tag in the message.
        if (!"layout/ac_home_old_version_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcHomeOldVersionBinding(bindingComponent, view);
    }
}
