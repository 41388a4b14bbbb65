/*
 * Maps a layout made of a LinearLayout root and a RecyclerView to fields, and accepts two nullable
 * Integer variables, currentIndex and totalSize, that no view displays. The setters only store the
 * values; they mark nothing dirty and request no rebind. executeBindings just takes and clears the
 * flags. Every static inflate and bind entry point reaches the constructor, which maps the two
 * views and queues one binding pass that writes nothing.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;

public class ItemHomeLongShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 and 0x2 are named for the two variables, but the setters leave the flags alone, so
     * after the constructor's invalidateAll only 0x4 is ever set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView shareVp;

    static {
        sViewsWithIds.put(R.id.share_vp, 1);
    }

    public ItemHomeLongShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Two slots: 0 for the root, found through its tag, and 1 for the RecyclerView, found by
        // the id listed in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0 = mboundView0;
        this.mboundView0.setTag(null);
        RecyclerView shareVp = (RecyclerView) bindings[1];
        this.shareVp = shareVp;
        setRootTag(root);
        // Queues a pass that only clears the 0x4 bit, since executeBindings writes nothing to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both known ids reach a setter, and any other id returns false; a value that is not an
        // Integer throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.currentIndex == variableId) {
            setCurrentIndex((Integer) variable);
        }
        else if (BR.totalSize == variableId) {
            setTotalSize((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no flag changes and no rebind follows, so hasPendingBindings stays
     * false unless an earlier pass is still pending.
     */
    public void setCurrentIndex(@Nullable Integer CurrentIndex) {
        this.mCurrentIndex = CurrentIndex;
    }
    @Nullable
    public Integer getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Like setCurrentIndex, this keeps the value only for getTotalSize.
     */
    public void setTotalSize(@Nullable Integer TotalSize) {
        this.mTotalSize = TotalSize;
    }
    @Nullable
    public Integer getTotalSize() {
        return mTotalSize;
    }
    @Nullable
    private Integer mCurrentIndex;
    @Nullable
    private Integer mTotalSize;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock so hasPendingBindings reports false afterwards; no view
        // is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemHomeLongShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeLongShareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeLongShareBinding>inflate(inflater, com.selvarix.jmmc.R.layout.item_home_long_share, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeLongShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeLongShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.item_home_long_share, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeLongShareBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeLongShareBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view's tag marks it as this layout's root, so the casts in the
        // constructor only run on matching views.
        if (!"layout/item_home_long_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeLongShareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): CurrentIndex
        flag 1 (0x2L): TotalSize
        flag 2 (0x4L): null
    flag mapping end*/
}
