/*
 * Gives typed access to the toolbar, four text views and root of the ac_all_service layout, with
 * no variables and no bound expressions. The static bind and inflate methods check the root's
 * layout tag and build the binding. Its constructor maps the view tree into a 6-slot array and
 * marks it dirty. A rebind pass only clears mDirtyFlags under the object lock and never changes
 * what the views show.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.R;

public class AcAllServiceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot: slots 1 to 5 come from here and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.platform_rules, 2);
        sViewsWithIds.put(R.id.service, 3);
        sViewsWithIds.put(R.id.insurance, 4);
        sViewsWithIds.put(R.id.privacy_policy, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView insurance;
    @NonNull
    public final android.widget.TextView platformRules;
    @NonNull
    public final android.widget.TextView privacyPolicy;
    @NonNull
    public final android.widget.TextView service;
    @NonNull
    public final com.selvarix.jmmc.ui.view.TitleToolbar baseToolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AcAllServiceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root plus five id-mapped views. A view whose type differs from
        // its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseToolbar = (com.selvarix.jmmc.ui.view.TitleToolbar) bindings[1];
        this.insurance = (android.widget.TextView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root. The binding itself is attached to the root
        // by setRootTag next.
        this.rootLayout.setTag(null);
        this.platformRules = (android.widget.TextView) bindings[2];
        this.privacyPolicy = (android.widget.TextView) bindings[5];
        this.service = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 is the only flag and means all stale; requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the bit, since the field starts as all
            // ones and invalidateAll sets 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, as this binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to do
        return true;
    }

    /**
     * No observable fields are watched, because the superclass got a count of 0, so this always
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the pending bits under the lock is all a pass does here, since no view has a
        // bound expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static AcAllServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAllServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true.
        return DataBindingUtil.<AcAllServiceBinding>inflate(inflater, R.layout.ac_all_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcAllServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAllServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.ac_all_service, null, false), bindingComponent);
    }

    @NonNull
    public static AcAllServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAllServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that lacks the tag layout/ac_all_service_0 makes this throw a RuntimeException
        // that shows the tag found.
        if (!"layout/ac_all_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcAllServiceBinding(bindingComponent, view);
    }
}
