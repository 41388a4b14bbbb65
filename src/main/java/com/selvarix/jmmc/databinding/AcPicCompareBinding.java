/*
 * Gives typed access to the views of the picture-compare layout: a toolbar, two images and two
 * text buttons. The static helpers either inflate the layout or wrap a root view that is already
 * inflated, after checking its tag. The constructor then puts each view into a slot and schedules
 * one rebind. There are no variables or expressions, so the dirty flag only records whether that
 * scheduled pass has run yet.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcPicCompareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the five ids take slots 1 to 5 and the array size below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.iv_example, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.tv_sure, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final ImageView ivExample;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    private final LinearLayout boundRoot;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AcPicCompareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root once and returns the views by slot, with the tagged root
        // in slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseToolbar = ((TitleToolbar) bindings[1]);
        this.ivExample = ((ImageView) bindings[2]);
        this.ivPic = ((ImageView) bindings[3]);
        this.boundRoot = ((LinearLayout) bindings[0]);
        // Clears the layout tag string that bind checked, so the root no longer carries the raw
        // layout marker once a binding owns it.
        this.boundRoot.setTag(null);
        this.tvCancel = ((TextView) bindings[5]);
        this.tvSure = ((TextView) bindings[4]);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the same lock that invalidateAll uses, so
            // hasPendingBindings turns false only after this pass runs.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static AcPicCompareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPicCompareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (AcPicCompareBinding) DataBindingUtil.inflate(inflater, R.layout.ac_pic_compare, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcPicCompareBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPicCompareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_pic_compare, null, false), bindingComponent);
    }

    @NonNull
    public static AcPicCompareBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPicCompareBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The build tool writes this tag on the root of this layout. A view from any other layout
        // fails the check and throws here, before any cast.
        if (!"layout/ac_pic_compare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcPicCompareBinding(bindingComponent, view);
    }
}
