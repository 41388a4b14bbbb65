/*
 * Binds the car-papers upload layout to typed view fields and declares no data variables, so the
 * caller does all wiring through the public views. The static table gives each view id a slot in
 * the array that mapBindings fills from the inflated tree, and the constructor reads each slot
 * back into its field. Instances come only from the inflate and bind factories, which either go
 * through DataBindingUtil or check the root's layout tag before constructing. The dirty-flag
 * methods keep the base class's rebind cycle consistent, even though executeBindings has no view
 * to update.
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
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcUploadCarPapersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here must match the indexes the constructor casts from; slot 0 is left for the
     * root LinearLayout, which has no entry in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.iv_front, 2);
        sViewsWithIds.put(R.id.iv_front_view, 3);
        sViewsWithIds.put(R.id.front_camera, 4);
        sViewsWithIds.put(R.id.tv_front, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_back_view, 7);
        sViewsWithIds.put(R.id.back_camera, 8);
        sViewsWithIds.put(R.id.tv_back, 9);
        sViewsWithIds.put(R.id.tv_rules, 10);
        sViewsWithIds.put(R.id.tv_submit, 11);
    }
    /**
     * Starting at -1 sets every bit, so a new binding reports pending work; the constructor's
     * invalidateAll then narrows this to 0x1 until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageView backCamera;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final android.widget.ImageView frontCamera;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.view.View ivBackView;
    @NonNull
    public final android.widget.ImageView ivFront;
    @NonNull
    public final android.view.View ivFrontView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvFront;
    @NonNull
    public final TextView tvRules;
    @NonNull
    public final TextView tvSubmit;

    public AcUploadCarPapersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 12 is the root in slot 0 plus the eleven ids mapped to slots 1 through
        // 11; a smaller size would overflow the table's indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.backCamera = (android.widget.ImageView) bindings[8];
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.frontCamera = (android.widget.ImageView) bindings[4];
        this.ivBack = (android.widget.ImageView) bindings[6];
        this.ivBackView = (android.view.View) bindings[7];
        this.ivFront = (android.widget.ImageView) bindings[2];
        this.ivFrontView = (android.view.View) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is the marker that bind checks, and it is cleared here before
        // setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tvBack = (TextView) bindings[9];
        this.tvFront = (TextView) bindings[5];
        this.tvRules = (TextView) bindings[10];
        this.tvSubmit = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written and read under the same lock that executeBindings uses to take and
        // reset them.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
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

    /**
     * Taking and zeroing the flags is the whole pass here, and it is what makes hasPendingBindings
     * turn false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AcUploadCarPapersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcUploadCarPapersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcUploadCarPapersBinding>inflate(inflater, R.layout.ac_upload_car_papers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcUploadCarPapersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcUploadCarPapersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then goes through the same tag check as any
        // other view passed to bind.
        return bind(inflater.inflate(R.layout.ac_upload_car_papers, null, false), bindingComponent);
    }
    @NonNull
    public static AcUploadCarPapersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcUploadCarPapersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared by an earlier binding,
        // fails here with a RuntimeException that shows the tag found.
        if (!"layout/ac_upload_car_papers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcUploadCarPapersBinding(bindingComponent, view);
    }
}
