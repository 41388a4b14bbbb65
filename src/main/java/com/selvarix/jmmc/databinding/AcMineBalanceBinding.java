/*
 * Wires the ac_mine_balance layout's root, toolbar and the two TextViews into typed public fields
 * once, in the constructor, from the slot array that mapBindings fills. The layout has no
 * variables, so nothing is ever written to the views here: the screen sets the balance text and
 * the button handler on the public fields itself. The constructor marks the binding dirty and
 * requests a rebind, and executeBindings only clears the flag. Every inflate overload either goes
 * through DataBindingUtil or ends in bind, which checks the root's layout tag before constructing.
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
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_mine_balance layout: the balance text and the transfer-out button. No
 * variables.
 */
public class AcMineBalanceBinding extends ViewDataBinding {

    /**
     * No included binding layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in layout order.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the indexes the constructor casts from, and the 4 passed to
        // mapBindings covers slots 0 to 3.
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.tv_balance, 2);
        sViewsWithIds.put(R.id.tv_withdraw, 3);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public AcMineBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root, 3 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout tag from the root means bind called again on this view throws
        // instead of making a second binding.
        this.mboundView0.setTag(null);
        this.tvBalance = (TextView) bindings[2];
        this.tvWithdraw = (TextView) bindings[3];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the rebind for a later frame instead of running executeBindings now.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, because the layout has no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The swap under the same lock that invalidateAll uses leaves hasPendingBindings false
        // after this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcMineBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcMineBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root, the inflated view takes its layout params from that root, and is
        // added to it if attachToRoot is true.
        return DataBindingUtil.<AcMineBalanceBinding>inflate(inflater, R.layout.ac_mine_balance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcMineBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcMineBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view has no parent and so no layout params from a container.
        return bind(inflater.inflate(R.layout.ac_mine_balance, null, false), bindingComponent);
    }

    @NonNull
    public static AcMineBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcMineBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from ac_mine_balance, and for a root whose tag the
        // constructor has already cleared.
        if (!"layout/ac_mine_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcMineBalanceBinding(bindingComponent, view);
    }
}
