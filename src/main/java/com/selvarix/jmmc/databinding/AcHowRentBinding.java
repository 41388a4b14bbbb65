/*
 * Exposes the ViewPager and the back LinearLayout of the ac_how_rent layout, whose root is a
 * FrameLayout. The constructor has mapBindings fill three slots and casts them into fields. Since
 * no data is bound, mDirtyFlags only marks a pending rebind, which executeBindings clears.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selvarix.jmmc.R;

/**
 * Binding for the ac_how_rent layout: the guide pager and the back button laid over it. No variables.
 */
public class AcHowRentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rent_vp, 1);
        // The pager comes first in the layout, so it takes slot 1 and the back layout slot 2.
        sViewsWithIds.put(R.id.back_layout, 2);
    }

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final ViewPager rentVp;
    /**
     * Typed FrameLayout because the root here is one; slot 0 must be cast to the root's actual
     * class.
     */
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AcHowRentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root, 2 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // backLayout reads slot 2 and rentVp slot 1; the order of these assignments does not
        // matter, only the slot each reads.
        this.backLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's plain tag means bind rejects this view from now on.
        this.mboundView0.setTag(null);
        this.rentVp = (ViewPager) bindings[1];
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id, keeps nothing, returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this returns false and nothing changes on a field update.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset together under the lock, so hasPendingBindings turns false only once
            // this pass has taken the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcHowRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() on, so the constructor gets whatever
        // default is set, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcHowRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcHowRentBinding>inflate(inflater, R.layout.ac_how_rent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcHowRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcHowRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the caller adds the root to a hierarchy.
        return bind(inflater.inflate(R.layout.ac_how_rent, null, false), bindingComponent);
    }

    @NonNull
    public static AcHowRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcHowRentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag but this exact string, null included, throws a RuntimeException that shows the
        // tag found.
        if (!"layout/ac_how_rent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcHowRentBinding(bindingComponent, view);
    }
}
