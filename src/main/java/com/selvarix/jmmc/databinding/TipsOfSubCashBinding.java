/*
 * Gives typed access to the single TextView of the tips_of_sub_cash dialog plus its LinearLayout
 * root, and binds no data. The inflate overloads and bind all arrive at the constructor, which
 * maps the views into a two-slot array by the id table and casts each slot. One long of dirty
 * flags, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings. A pass only clears it, and each invalidateAll call asks for one more pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;

/**
 * Binding with no variables for the deposit rules dialog: SubCashActivity closes it through
 * tvKnow.
 */
public class TipsOfSubCashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first, then replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0. It is not exposed as a field, but getRoot returns the same view.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvKnow;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot: tv_know to 1. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_know, 1);
    }

    public TipsOfSubCashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root and tv_know. A new view id needs an entry above and a larger count
        // here.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The other views are found by id, not by tag.
        this.mboundView0.setTag(null);
        this.tvKnow = (TextView) bindings[1];
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Sets bit 1 so that exactly one pass runs. That pass only clears the flags.
        invalidateAll();
    }

    /**
     * Assigns 1 instead of OR-ing, since no other flag bit exists.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings runs after construction or after an invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so every id and value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable is registered, so false is always returned and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view. It only clears the flags, so hasPendingBindings becomes false after the
     * first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Default component; the four-argument overload does the inflating.
     */
    @NonNull
    public static TipsOfSubCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates tips_of_sub_cash and returns the binding built from the root's tag,
     * attaching the view to root when attachToRoot is true.
     */
    @NonNull
    public static TipsOfSubCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TipsOfSubCashBinding) DataBindingUtil.inflate(inflater, R.layout.tips_of_sub_cash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TipsOfSubCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then validates the root through bind.
     */
    @NonNull
    public static TipsOfSubCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tips_of_sub_cash, null, false), bindingComponent);
    }

    /**
     * For an already inflated tips_of_sub_cash root.
     */
    @NonNull
    public static TipsOfSubCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TipsOfSubCashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of tips_of_sub_cash carries this tag; any other view throws before its
        // children are cast.
        if (!"layout/tips_of_sub_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TipsOfSubCashBinding(bindingComponent, view);
    }
}
