/*
 * Provides typed fields for the text inputs, clear icons, labels and toolbar of one layout,
 * resolved once when the binding is constructed. mapBindings walks the tree and fills a
 * twelve-slot array by id, and the constructor copies each slot into its field. Every inflate
 * overload and bind reach that constructor. The dirty flags, changed only under the instance lock,
 * are the sole mutable state.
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

/**
 * Binding for the ac_add_or_edit_address layout: name, mobile, area, street and zip code inputs, each
 * text input with its clear icon, and the save button. No variables.
 */
public class AcAddOrEditAddressBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.iv_name_clear, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.iv_mobile_clear, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.et_address, 7);
        sViewsWithIds.put(R.id.iv_address_clear, 8);
        sViewsWithIds.put(R.id.et_zipCode, 9);
        sViewsWithIds.put(R.id.iv_zipCode_clear, 10);
        // Eleven ids take slots 1 to 11 in layout order. et_zipCode is 9 and its clear icon 10, so
        // etZipCode reads bindings[9] and ivZipCodeClear reads bindings[10].
        sViewsWithIds.put(R.id.tv_save, 11);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etZipCode;
    @NonNull
    public final ImageView ivAddressClear;
    @NonNull
    public final ImageView ivMobileClear;
    @NonNull
    public final ImageView ivNameClear;
    @NonNull
    public final ImageView ivZipCodeClear;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvSave;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all 64 bits set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public AcAddOrEditAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 means no observable fields, so onFieldChange has no field to react to.
        super(bindingComponent, root, 0);
        // 12 slots: the root, 11 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        // Fields are assigned in name order rather than slot order. Each cast must still use the
        // slot given to its id above, or a view of the wrong type raises ClassCastException.
        this.etAddress = (EditText) bindings[7];
        this.etMobile = (EditText) bindings[4];
        this.etName = (EditText) bindings[2];
        this.etZipCode = (EditText) bindings[9];
        this.ivAddressClear = (ImageView) bindings[8];
        this.ivMobileClear = (ImageView) bindings[5];
        this.ivNameClear = (ImageView) bindings[3];
        this.ivZipCodeClear = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping has read it.
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvSave = (TextView) bindings[11];
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers everything, because nothing here is bound from variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever the flags are nonzero: from creation or invalidateAll until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and keeps nothing.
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
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the same lock, so an invalidateAll from another thread cannot
            // fall between the two. The copy feeds no view updates.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; attachToRoot decides whether
        // the new view is added to root.
        return DataBindingUtil.<AcAddOrEditAddressBinding>inflate(inflater, R.layout.ac_add_or_edit_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated standalone with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.ac_add_or_edit_address, null, false), bindingComponent);
    }

    @NonNull
    public static AcAddOrEditAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAddOrEditAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries the expected tag. Any other view ends in
        // RuntimeException before a cast can go wrong.
        if (!"layout/ac_add_or_edit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcAddOrEditAddressBinding(bindingComponent, view);
    }
}
