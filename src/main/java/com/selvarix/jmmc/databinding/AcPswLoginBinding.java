/*
 * Gives typed access to the views of a login form: a toolbar, text fields for a mobile number and
 * a password each with a clear image, and four text views used as actions. The static inflate and
 * bind helpers both end in the constructor. The constructor maps the views into slots once, moves
 * the root's tag over to this binding and schedules a rebind. The only state is a dirty flag,
 * guarded by the instance lock. invalidateAll sets it and executeBindings clears it. There are no
 * bound expressions, so a rebind changes no view.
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

public class AcPswLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets the slot that mapBindings fills with its view. The nine ids take slots 1 to
        // 9, and 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.tv_register, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.iv_mobile_clear, 4);
        sViewsWithIds.put(R.id.et_psw, 5);
        sViewsWithIds.put(R.id.iv_psw_clear, 6);
        sViewsWithIds.put(R.id.tv_login, 7);
        sViewsWithIds.put(R.id.tv_psw_forget, 8);
        sViewsWithIds.put(R.id.tv_code_login, 9);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etPsw;
    @NonNull
    public final ImageView ivMobileClear;
    @NonNull
    public final ImageView ivPswClear;
    @NonNull
    private final LinearLayout boundRoot;
    @NonNull
    public final TextView tvCodeLogin;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvPswForget;
    @NonNull
    public final TextView tvRegister;
    /**
     * Set to all bits before the constructor runs, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public AcPswLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 covers the root plus the nine mapped ids. Adding an id to the map needs both
        // a larger size and a new slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Casts follow field order, not slot order. For example, tvRegister is slot 2 but is
        // assigned last, from bindings[2].
        this.baseToolbar = ((TitleToolbar) bindings[1]);
        this.etMobile = ((EditText) bindings[3]);
        this.etPsw = ((EditText) bindings[5]);
        this.ivMobileClear = ((ImageView) bindings[4]);
        this.ivPswClear = ((ImageView) bindings[6]);
        this.boundRoot = ((LinearLayout) bindings[0]);
        // Drops the layout tag string that bind checked, so the root no longer looks like a raw,
        // unbound layout.
        this.boundRoot.setTag(null);
        this.tvCodeLogin = ((TextView) bindings[9]);
        this.tvLogin = ((TextView) bindings[7]);
        this.tvPswForget = ((TextView) bindings[8]);
        this.tvRegister = ((TextView) bindings[2]);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one pending bit and then asks the framework for a rebind, which later runs
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to zero.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without keeping the value, because there is no variable field.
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
            // Clears the flags under the lock. With no expressions, clearing them is all this pass
            // does.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static AcPswLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPswLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (AcPswLoginBinding) DataBindingUtil.inflate(inflater, R.layout.ac_psw_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcPswLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPswLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates the layout unattached, with a null parent, and passes it to bind, which checks
        // the tag before the constructor runs.
        return bind(inflater.inflate(R.layout.ac_psw_login, null, false), bindingComponent);
    }

    @NonNull
    public static AcPswLoginBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPswLoginBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound with its tag cleared, fails here with a
        // RuntimeException naming the tag it found.
        if (!"layout/ac_psw_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcPswLoginBinding(bindingComponent, view);
    }
}
