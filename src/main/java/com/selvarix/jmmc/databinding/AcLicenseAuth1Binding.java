/*
 * Gives the licence-photo screen typed references to its toolbar, two photos, two camera hints,
 * manual-entry link and submit button, so no id lookups are needed. Every path in goes through
 * bind's tag check. The constructor then has mapBindings fill eight slots in one walk of the tree
 * and casts each slot into its field. Nothing here binds data: invalidateAll raises mDirtyFlags,
 * hasPendingBindings tests it and executeBindings zeroes it, all under the binding's own lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_license_auth1 layout: the two licence photos with their camera hints, the
 * manual-entry link and the submit button. No variables.
 */
public class AcLicenseAuth1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.iv_front, 2);
        sViewsWithIds.put(R.id.front_camera, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.back_camera, 5);
        sViewsWithIds.put(R.id.tv_fill, 6);
        // These slot numbers must match the bindings[] indexes the constructor reads; tv_submit,
        // for one, is read back from slot 7.
        sViewsWithIds.put(R.id.tv_submit, 7);
    }

    @NonNull
    public final TextView backCamera;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView frontCamera;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFront;
    @NonNull
    public final TextView tvFill;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings is true from the start until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public AcLicenseAuth1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root, 7 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fields are filled by slot, not in slot order. A view of another type under one of these
        // ids would fail its cast with ClassCastException.
        this.backCamera = (TextView) bindings[5];
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.frontCamera = (TextView) bindings[3];
        this.ivBack = (ImageView) bindings[4];
        this.ivFront = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, so running bind again on this root throws instead of
        // building a second binding.
        this.mboundView0.setTag(null);
        this.tvFill = (TextView) bindings[6];
        this.tvSubmit = (TextView) bindings[7];
        // Records this binding on the root view, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the rebind pass rather than running it on this call.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under one lock keeps an invalidateAll from another
            // thread from being lost mid-pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcLicenseAuth1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcLicenseAuth1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root when attachToRoot is true, and
        // returns an instance of this class.
        return DataBindingUtil.<AcLicenseAuth1Binding>inflate(inflater, R.layout.ac_license_auth1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcLicenseAuth1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcLicenseAuth1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_license_auth1, null, false), bindingComponent);
    }

    @NonNull
    public static AcLicenseAuth1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcLicenseAuth1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root inflated from ac_license_auth2 carries layout/ac_license_auth2_0, does
        // not match, and throws with that tag in the message.
        if (!"layout/ac_license_auth1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcLicenseAuth1Binding(bindingComponent, view);
    }
}
