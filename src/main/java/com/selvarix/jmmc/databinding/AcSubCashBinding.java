/*
 * Binds the views of the ac_sub_cash layout to typed fields. On its first binding pass, and after
 * each invalidateAll, it passes picContainer and fixed numbers to setWH. Instances come from bind
 * or an inflate overload. The constructor maps the view tree once through sViewsWithIds, stores
 * the views, then calls invalidateAll so that executeBindings runs on the next rebind. A single
 * dirty bit, guarded by synchronized(this), links invalidateAll, hasPendingBindings and
 * executeBindings. No variable is ever stored, so nothing else makes the binding dirty.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcSubCashBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slots 2 through 10
        // are listed here; slot 0 (the root) and slot 1 (picContainer) are not.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvarix.jmmc.R.id.title, 2);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.base_toolbar, 3);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_rules, 4);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_centage, 5);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_desc, 6);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.zm_auth, 7);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_complete, 8);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_unaccredit, 9);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_reAuth, 10);
    }

    // views
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    private final android.support.v4.widget.NestedScrollView rootScroll;
    @NonNull
    public final RelativeLayout picContainer;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final TextView tvCentage;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvReAuth;
    @NonNull
    public final TextView tvRules;
    @NonNull
    public final TextView tvUnaccredit;
    @NonNull
    public final LinearLayout zmAuth;

    public AcSubCashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 11 must exceed the largest slot index used, which is 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[3];
        this.rootScroll = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Tags are cleared only on slots 0 and 1, the two views absent from sViewsWithIds, so a
        // later getTag on them returns null.
        this.rootScroll.setTag(null);
        this.picContainer = (RelativeLayout) bindings[1];
        this.picContainer.setTag(null);
        this.title = (RelativeLayout) bindings[2];
        this.tvCentage = (TextView) bindings[5];
        this.tvComplete = (TextView) bindings[8];
        this.tvDesc = (TextView) bindings[6];
        this.tvReAuth = (TextView) bindings[10];
        this.tvRules = (TextView) bindings[4];
        this.tvUnaccredit = (TextView) bindings[9];
        this.zmAuth = (LinearLayout) bindings[7];
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so setWH runs once even though no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the all-ones value the field starts with;
            // 0x1 is the only bit this binding reads.
            mDirtyFlags = 0x1L;
        }
        // The views are not touched here; executeBindings does that work when the scheduled rebind
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every id, known or not, gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so an invalidateAll that arrives during this pass sets a
        // fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass after construction and after each invalidateAll; a pass with no
        // bits set does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.picContainer, 375, 291, 1, 0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static AcSubCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSubCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates ac_sub_cash into root, attaching it only when attachToRoot is
        // true, and returns the binding for the new view.
        return (AcSubCashBinding) DataBindingUtil.<AcSubCashBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_sub_cash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcSubCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSubCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the same tag check
        // applies.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_sub_cash, null, false), bindingComponent);
    }

    @NonNull
    public static AcSubCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSubCashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that is not exactly this layout's marker is rejected with a RuntimeException that
        // shows the tag found; this includes a null tag, since equals(null) is false.
        if (!"layout/ac_sub_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over the given view.
        return new AcSubCashBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
