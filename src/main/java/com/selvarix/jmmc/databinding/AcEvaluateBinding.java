/*
 * Wraps the ac_evaluate layout: it finds the toolbar, three text labels, three MyRatingBar
 * widgets, three grade labels and a next label, and exposes them as final fields. Every static
 * inflate or bind entry point ends in the constructor. The constructor maps the view tree once,
 * casts each slot to its field and then schedules a first binding pass. No variables or
 * expressions are bound, so a binding pass only resets the dirty flags.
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
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.MyRatingBar;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcEvaluateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns; the
     * constructor's casts use the same slot numbers, so changing one side means changing the
     * other.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.tv_1, 2);
        sViewsWithIds.put(R.id.ratingBar0, 3);
        sViewsWithIds.put(R.id.grade0, 4);
        sViewsWithIds.put(R.id.tv_2, 5);
        sViewsWithIds.put(R.id.ratingBar1, 6);
        sViewsWithIds.put(R.id.grade1, 7);
        sViewsWithIds.put(R.id.tv_3, 8);
        sViewsWithIds.put(R.id.ratingBar2, 9);
        sViewsWithIds.put(R.id.grade2, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
    }
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView grade0;
    @NonNull
    public final TextView grade1;
    @NonNull
    public final TextView grade2;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MyRatingBar ratingBar0;
    @NonNull
    public final MyRatingBar ratingBar1;
    @NonNull
    public final MyRatingBar ratingBar2;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvNext;

    public AcEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once and fills 12 slots: slot 0 is the outer LinearLayout and
        // slots 1 to 11 follow the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.grade0 = (TextView) bindings[4];
        this.grade1 = (TextView) bindings[7];
        this.grade2 = (TextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags were only needed while mapBindings placed views, so the slot-0 layout's plain tag
        // is cleared afterward.
        this.mboundView0.setTag(null);
        this.ratingBar0 = (MyRatingBar) bindings[3];
        this.ratingBar1 = (MyRatingBar) bindings[6];
        this.ratingBar2 = (MyRatingBar) bindings[9];
        this.tv1 = (TextView) bindings[2];
        this.tv2 = (TextView) bindings[5];
        this.tv3 = (TextView) bindings[8];
        this.tvNext = (TextView) bindings[11];
        setRootTag(root);
        // The field initializer has set the flags to all ones, and this call replaces them with
        // 0x1 before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any earlier bits are dropped, which loses nothing
                // because flag 0 is the only one mapped.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind was requested after the last executeBindings cleared
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under one lock, so a request made during this pass sets fresh
        // bits and makes hasPendingBindings true again.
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
    public static AcEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the two-argument inflate below does the same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent, honouring attachToRoot, and returns
        // the typed binding.
        return (AcEvaluateBinding)DataBindingUtil.<AcEvaluateBinding>inflate(inflater, R.layout.ac_evaluate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root-tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.ac_evaluate, null, false), bindingComponent);
    }
    @NonNull
    public static AcEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is anything other than this marker, or null, is refused with a
        // RuntimeException that names the tag it found.
        if (!"layout/ac_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcEvaluateBinding(bindingComponent, view);
    }
}
