/*
 * Wraps the views of the ac_invite_detail layout: a LinearLayout root with a title toolbar, a
 * picture, a bottom row, a title label, an invite-code label and an invite label. A view arrives
 * through an inflate overload or bind. bind checks the layout tag and the constructor then finds
 * every view once through mapBindings. The invalidation methods and executeBindings share a single
 * lock-guarded dirty bit. Nothing is bound into the views, so executeBindings only resets that
 * bit.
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

public class AcInviteDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry places one view at a fixed slot from 1 to 6; slot 0 is the root. For example,
        // invite_code goes to slot 5, so inviteCode is cast from bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.invite_code, 5);
        sViewsWithIds.put(R.id.tv_invite, 6);
    }
    // views
    @NonNull
    public final com.selvarix.jmmc.ui.view.TitleToolbar baseToolbar;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView inviteCode;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvInvite;
    @NonNull
    public final android.widget.TextView tvTitle;

    public AcInviteDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 7 covers the root slot and the six mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baseToolbar = (com.selvarix.jmmc.ui.view.TitleToolbar) bindings[1];
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.inviteCode = (android.widget.TextView) bindings[5];
        this.ivPic = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bind() checked the root's layout tag before construction; it is no longer needed once
        // the views are mapped, so it is cleared.
        this.mboundView0.setTag(null);
        this.tvInvite = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Sets the one dirty bit so a rebind is pending as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it under the lock keeps it consistent with the
                // read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id yields true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered in the constructor, no field change reaches this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means an invalidateAll on another thread is
        // either consumed by this pass or left pending for the next one.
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
    public static AcInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates ac_invite_detail with the given parent and component, and the
        // result is cast to this class.
        return ((AcInviteDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_invite_detail, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static AcInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attachment, the inflated root is passed straight to bind() for
        // validation.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_invite_detail, null, false), bindingComponent);
    }
    @NonNull
    public static AcInviteDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcInviteDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/ac_invite_detail_0". A mismatched or missing tag throws with
        // the tag text before any view is cast.
        if (!"layout/ac_invite_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcInviteDetailBinding(bindingComponent, view);
    }
}
