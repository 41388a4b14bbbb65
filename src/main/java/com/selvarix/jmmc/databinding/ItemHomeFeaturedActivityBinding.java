/*
 * Connects a list-item layout's views to two nullable Integer values and writes them as text: the
 * index as a plain number and the total after a slash. Setters store a value, set its dirty bit
 * and request a rebind. executeBindings later takes and clears the bits under the instance lock
 * and updates only the TextViews whose bits were set. Every static inflate and bind method ends in
 * the constructor, which maps the views and marks everything dirty so that the first pass writes
 * both texts.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.home.GalleryViewPager;

public class ItemHomeFeaturedActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks the index, 0x2 the total and 0x4 a full refresh; starting at -1 keeps every
     * bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final GalleryViewPager featuredVp;
    @NonNull
    public final TextView tvCurrentIndex;
    @NonNull
    public final TextView tvTotalSize;

    static {
        // Only the pager is looked up by id, into slot 3; slots 0 to 2 are filled from binding
        // tags on the views.
        sViewsWithIds.put(R.id.featured_vp, 3);
    }

    public ItemHomeFeaturedActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        GalleryViewPager featuredVp = (GalleryViewPager) bindings[3];
        this.featuredVp = featuredVp;
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0 = mboundView0;
        // Views 0 to 2 were found through their tags, so those tags are cleared once mapped; the
        // pager, found by id, keeps its tag.
        this.mboundView0.setTag(null);
        TextView tvCurrentIndex = (TextView) bindings[1];
        this.tvCurrentIndex = tvCurrentIndex;
        this.tvCurrentIndex.setTag(null);
        TextView tvTotalSize = (TextView) bindings[2];
        this.tvTotalSize = tvTotalSize;
        this.tvTotalSize.setTag(null);
        setRootTag(root);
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
     * The dirty bit is set inside the lock before the rebind is requested, so the pass that
     * follows sees this change.
     */
    public void setCurrentIndex(@Nullable Integer CurrentIndex) {
        this.mCurrentIndex = CurrentIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentIndex);
        super.requestRebind();
    }
    @Nullable
    public Integer getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setTotalSize(@Nullable Integer TotalSize) {
        this.mTotalSize = TotalSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalSize);
        super.requestRebind();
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
        // Copying and zeroing the flags under the lock lets setters that run during this pass mark
        // new bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTotalSize = null;
        java.lang.Integer CurrentIndex = mCurrentIndex;
        java.lang.Integer TotalSize = mTotalSize;
        java.lang.String stringValueOfCurrentIndex = null;

        // Mask 0x5 matches the index bit or the refresh bit, and 0x6 matches the total bit or the
        // refresh bit. For example, after setTotalSize(8) the flags are 0x2, so only tvTotalSize
        // changes, to "/8".
        if ((dirtyFlags & 0x5L) != 0) {
                // a null index is shown as 0
                stringValueOfCurrentIndex = String.valueOf(DynamicUtil.safeUnbox(CurrentIndex));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // String concatenation turns a null total into "/null", while a null index is
                // unboxed to 0.
                javaLangStringTotalSize = ("/") + (TotalSize);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentIndex, stringValueOfCurrentIndex);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalSize, javaLangStringTotalSize);
        }
    }
    @NonNull
    public static ItemHomeFeaturedActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeFeaturedActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the optional parent and build the binding
        // for its root.
        return android.databinding.DataBindingUtil.<ItemHomeFeaturedActivityBinding>inflate(inflater, com.selvarix.jmmc.R.layout.item_home_featured_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeFeaturedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeFeaturedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.item_home_featured_activity, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeFeaturedActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeFeaturedActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag doesn't mark it as the root of this layout, so the slot casts
        // in the constructor never run on another layout's views.
        if (!"layout/item_home_featured_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeFeaturedActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): CurrentIndex
        flag 1 (0x2L): TotalSize
        flag 2 (0x4L): null
    flag mapping end*/
}
