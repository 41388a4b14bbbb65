/*
 * Gives typed access to a form with a toolbar, two password fields each paired with a clear image,
 * and a submit button. Instances come from inflate, or from bind on a view whose tag matches this
 * layout. The constructor fills slots from the view tree, swaps the root's tag for this binding
 * and schedules one rebind. The dirty flag, locked on the instance, is the only state. It goes
 * from all bits to one bit to zero as construction and the first pass run.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcPswResetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 go to the six ids, and slot 0 is for the root, which is why mapBindings
        // below is given 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.et_psw, 2);
        sViewsWithIds.put(R.id.iv_psw_clear, 3);
        sViewsWithIds.put(R.id.et_psw_sure, 4);
        sViewsWithIds.put(R.id.iv_psw_sure_clear, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etPsw;
    @NonNull
    public final EditText etPswSure;
    @NonNull
    public final ImageView ivPswClear;
    @NonNull
    public final ImageView ivPswSureClear;
    @NonNull
    private final LinearLayout boundRoot;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Every bit is set at creation, so the binding reports pending work before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AcPswResetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills one array with the root and the six mapped views in a single walk of the tree.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baseToolbar = ((TitleToolbar) bindings[1]);
        this.etPsw = ((EditText) bindings[2]);
        // etPswSure uses slot 4 while the field before it uses slot 2. Each index must match the
        // map, not the order of the fields.
        this.etPswSure = ((EditText) bindings[4]);
        this.ivPswClear = ((ImageView) bindings[3]);
        this.ivPswSureClear = ((ImageView) bindings[5]);
        this.boundRoot = ((LinearLayout) bindings[0]);
        // Clears the layout tag string checked in bind, since this binding now owns the root.
        this.boundRoot.setTag(null);
        this.tvSubmit = ((TextView) bindings[6]);
        // Stores the binding on the root view for later lookups from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single pending bit under the lock, then asks the framework to run
            // executeBindings.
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
        // Returns true for any variable id and stores nothing, because no variable field exists.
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
            dirtyFlags = this.mDirtyFlags;
            // Resetting the flags under the lock ends the pending state. No view is changed
            // because no expressions exist.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static AcPswResetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPswResetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (AcPswResetBinding) DataBindingUtil.inflate(inflater, R.layout.ac_psw_reset, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcPswResetBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPswResetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then uses bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.ac_psw_reset, null, false), bindingComponent);
    }

    @NonNull
    public static AcPswResetBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPswResetBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag check stops a view from a different layout before it reaches the constructor and
        // its casts.
        if (!"layout/ac_psw_reset_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcPswResetBinding(bindingComponent, view);
    }
}
