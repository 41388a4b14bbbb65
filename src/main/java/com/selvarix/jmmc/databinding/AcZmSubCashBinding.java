/*
 * Holds the views of a scrolling screen (a toolbar, a picture container and three text views) and
 * has no bound variables. The constructor maps six slots, clears the tags of the root and
 * picContainer, which are both found by tag, and calls invalidateAll. The one dirty bit set there
 * makes executeBindings call setWH on picContainer with fixed arguments. That call is the only
 * binding work this class does. The static inflate and bind methods create instances, and bind
 * rejects views whose tag does not match this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcZmSubCashBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 come from these ids; slots 0 and 1 are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_toolbar, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_centage, 4);
        sViewsWithIds.put(R.id.tv_unaccredit, 5);
    }
    // views
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final RelativeLayout picContainer;
    @NonNull
    public final TextView tvCentage;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvUnaccredit;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AcZmSubCashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root NestedScrollView, 1 is picContainer, and 2 to 5 are the
        // id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[2];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.picContainer = (RelativeLayout) bindings[1];
        // picContainer is cleared here because it was found by tag; the other id-mapped views keep
        // their tags.
        this.picContainer.setTag(null);
        this.tvCentage = (TextView) bindings[4];
        this.tvDesc = (TextView) bindings[3];
        this.tvUnaccredit = (TextView) bindings[5];
        setRootTag(root);
        // Queues the first pass, which is what triggers the setWH call below.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag; it marks a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, since this class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a second invalidateAll during
            // binding is kept for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so setWH runs once per full refresh and not on any
        // other rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.picContainer, 375.0f, 291.0f, 1, 0);
        }
    }
    @NonNull
    public static AcZmSubCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcZmSubCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcZmSubCashBinding)DataBindingUtil.<AcZmSubCashBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_zm_sub_cash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcZmSubCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcZmSubCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_zm_sub_cash, null, false), bindingComponent);
    }
    @NonNull
    public static AcZmSubCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcZmSubCashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag string, including an untagged view,
        // throws RuntimeException before construction.
        if (!"layout/ac_zm_sub_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcZmSubCashBinding(bindingComponent, view);
    }
}
