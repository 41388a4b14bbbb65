/*
 * Gives typed access to the views of the ac_invite layout: a LinearLayout root with a title
 * toolbar, three rows and two labels. The static factories inflate or accept a view and pass it to
 * the constructor. The constructor maps the tree once using the id-to-slot table. Dirty-flag
 * methods share one lock-guarded bit that marks a rebind as pending. Because no variables or
 * observed fields exist, executeBindings clears that bit and updates nothing.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.R;

public class AcInviteBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to array slots 1 to 6, and the root always takes slot 0. The constructor reads
        // each field from the slot given here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.invite_00, 2);
        sViewsWithIds.put(R.id.invite_01, 3);
        sViewsWithIds.put(R.id.invite_02, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.title1, 6);
    }
    // views
    @NonNull
    public final com.selvarix.jmmc.ui.view.TitleToolbar baseToolbar;
    @NonNull
    public final android.widget.LinearLayout invite00;
    @NonNull
    public final android.widget.LinearLayout invite01;
    @NonNull
    public final android.widget.LinearLayout invite02;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView title1;

    public AcInviteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 slots are the root plus six ids, so the highest index read is bindings[6].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baseToolbar = (com.selvarix.jmmc.ui.view.TitleToolbar) bindings[1];
        this.invite00 = (android.widget.LinearLayout) bindings[2];
        this.invite01 = (android.widget.LinearLayout) bindings[3];
        this.invite02 = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag, which bind() requires, is cleared after the views are found.
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[5];
        this.title1 = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks bit 0x1 dirty and requests a rebind, so a new binding reports pending work until
        // that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only defined flag is set under the lock shared with executeBindings, so the
                // two never interleave their read and write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and no value is kept, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 passed to super), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. After this, hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static AcInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component is supplied. If attachToRoot is true the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((AcInviteBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_invite, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static AcInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and not attached, then sent through bind() for
        // the tag check.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_invite, null, false), bindingComponent);
    }
    @NonNull
    public static AcInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcInviteBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the ac_invite root carries "layout/ac_invite_0". Any other tag, including null,
        // throws with the tag shown in the message.
        if (!"layout/ac_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcInviteBinding(bindingComponent, view);
    }
}
