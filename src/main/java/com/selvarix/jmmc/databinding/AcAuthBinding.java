/*
 * Gives typed access to the views of the ac_auth layout: a toolbar, two EditTexts, two text views,
 * two ImageViews, a submit text view and the root. bind or inflate check the root's layout tag and
 * build the binding. The constructor maps the tree into a 9-slot array, clears the root's tag and
 * marks the binding dirty. There are no variables or bound expressions, so a rebind pass only
 * clears mDirtyFlags under the object lock and never changes view content.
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

public class AcAuthBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 come from these ids and slot 0 is the root. These numbers fix which array entry
     * each field in the constructor reads.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_cardNo, 3);
        sViewsWithIds.put(R.id.tv_year, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.iv_front, 6);
        sViewsWithIds.put(R.id.camera_front, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }
    // views
    @NonNull
    public final com.selvarix.jmmc.ui.view.TitleToolbar baseToolbar;
    @NonNull
    public final android.widget.ImageView cameraFront;
    @NonNull
    public final android.widget.EditText etCardNo;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivFront;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvYear;

    public AcAuthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root and eight id-mapped views. A slot whose view type differs from its
        // cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseToolbar = (com.selvarix.jmmc.ui.view.TitleToolbar) bindings[1];
        this.cameraFront = (android.widget.ImageView) bindings[7];
        this.etCardNo = (android.widget.EditText) bindings[3];
        this.etName = (android.widget.EditText) bindings[2];
        this.ivFront = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the other views are located by id.
        this.rootLayout.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[8];
        this.tvType = (android.widget.TextView) bindings[5];
        this.tvYear = (android.widget.TextView) bindings[4];
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding pending, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; requestRebind schedules the pass
                // instead of running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. Before the constructor's invalidateAll, the field holds
            // all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id and returns true without storing anything, as this binding has no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to do
        return true;
    }

    /**
     * Returns false because no observable fields are registered; the superclass was given 0 of
     * them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bits under the lock; with no bound expressions, this is the whole
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static AcAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // for the new view.
        return DataBindingUtil.<AcAuthBinding>inflate(inflater, R.layout.ac_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so LayoutInflater ignores layout attributes on
        // the layout's root, and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.ac_auth, null, false), bindingComponent);
    }

    @NonNull
    public static AcAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag layout/ac_auth_0, such as the root of another layout, makes this
        // throw a RuntimeException naming the tag found.
        if (!"layout/ac_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcAuthBinding(bindingComponent, view);
    }
}
