/*
 * Wraps the ac_fill_car_info layout: it finds the toolbar, the plate, model, address and save
 * labels, the number and name EditTexts and an explain ImageView, and exposes them as final
 * fields. Every inflate or bind path ends in the constructor. The constructor maps nine view slots
 * in one pass, casts them to the fields and schedules a first binding pass. Nothing is bound to
 * data, so that pass only clears the dirty flags; the fields are there for callers to read and set
 * views directly.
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

public class AcFillCarInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the casts in the constructor: for example, R.id.et_num is
     * stored in slot 3 and read back as etNum.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.tv_plate, 2);
        sViewsWithIds.put(R.id.et_num, 3);
        sViewsWithIds.put(R.id.tv_model, 4);
        sViewsWithIds.put(R.id.iv_explain, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_save, 8);
    }
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final ImageView ivExplain;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvModel;
    @NonNull
    public final TextView tvPlate;
    @NonNull
    public final TextView tvSave;

    public AcFillCarInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 is the outer LinearLayout and slots 1 to 8 come from the id table, so
        // adding a view with an id means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.etName = (EditText) bindings[6];
        this.etNum = (EditText) bindings[3];
        this.ivExplain = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout's plain tag is cleared once mapBindings has used it to place views.
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[7];
        this.tvModel = (TextView) bindings[4];
        this.tvPlate = (TextView) bindings[2];
        this.tvSave = (TextView) bindings[8];
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, which is enough because bit 0x1 is the only flag
                // mapped.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both arguments are ignored, and every id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen as one locked step; no view is updated afterward, so the pass
        // only ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static AcFillCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, as do the other single-component
        // overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcFillCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent, honouring attachToRoot, and returns
        // the typed binding.
        return (AcFillCarInfoBinding)DataBindingUtil.<AcFillCarInfoBinding>inflate(inflater, R.layout.ac_fill_car_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcFillCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcFillCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.ac_fill_car_info, null, false), bindingComponent);
    }
    @NonNull
    public static AcFillCarInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcFillCarInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without exactly this layout marker as its tag is refused with a RuntimeException
        // that names the tag found.
        if (!"layout/ac_fill_car_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcFillCarInfoBinding(bindingComponent, view);
    }
}
