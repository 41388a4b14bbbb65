/*
 * Holds typed references to the views of the ac_receive_self layout, so callers can reach them
 * without findViewById lookups. Instances come from the static inflate and bind methods. bind
 * checks the root view's tag before constructing, and the constructor maps the whole view tree
 * once through mapBindings, using the id-to-slot table. No variables or observables are bound, so
 * the dirty-flag cycle only marks a rebind as pending and then clears it.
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
import android.widget.ToggleButton;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcReceiveSelfBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView breakMoneyRules;
    @NonNull
    public final TextView breakOrderRules;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ToggleButton receiveTb;
    @NonNull
    public final LinearLayout setEnd;
    @NonNull
    public final LinearLayout setStart;
    @NonNull
    public final LinearLayout setTime;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Pending-rebind bits, always read and written under synchronized(this). Any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.tv_submit, 2);
        sViewsWithIds.put(R.id.receive_tb, 3);
        sViewsWithIds.put(R.id.set_time, 4);
        sViewsWithIds.put(R.id.set_start, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.set_end, 7);
        sViewsWithIds.put(R.id.tv_end, 8);
        sViewsWithIds.put(R.id.break_money_rules, 9);
        sViewsWithIds.put(R.id.break_order_rules, 10);
    }

    public AcReceiveSelfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots this binding listens on, which is
        // none here.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array size of 11 is the root plus the ten ids above. Each index read below must
        // match the table, e.g. R.id.tv_end is put at 8 and read back as bindings[8].
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.breakMoneyRules = (TextView) bindings[9];
        this.breakOrderRules = (TextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout-marker tag now that its views are mapped.
        this.mboundView0.setTag(null);
        this.receiveTb = (ToggleButton) bindings[3];
        this.setEnd = (LinearLayout) bindings[7];
        this.setStart = (LinearLayout) bindings[5];
        this.setTime = (LinearLayout) bindings[4];
        this.tvEnd = (TextView) bindings[8];
        this.tvStart = (TextView) bindings[6];
        this.tvSubmit = (TextView) bindings[2];
        // Stores this binding on the root view, so DataBindingUtil can find the binding from that
        // view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because nothing here needs its own bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            // Any set bit counts as pending. executeBindings resets the flags to zero.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, but stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock, so an invalidation made after this point
            // is seen by the next pass. No view is updated from these flags.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcReceiveSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcReceiveSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. The view is attached to
        // root only when attachToRoot is true.
        return (AcReceiveSelfBinding) DataBindingUtil.inflate(inflater, R.layout.ac_receive_self, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcReceiveSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcReceiveSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is never attached. bind then checks its tag.
        return bind(inflater.inflate(R.layout.ac_receive_self, null, false), bindingComponent);
    }

    @NonNull
    public static AcReceiveSelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcReceiveSelfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as this layout is accepted. Any other tag, including
        // null, falls through to the exception.
        if ("layout/ac_receive_self_0".equals(view.getTag())) {
            return new AcReceiveSelfBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
