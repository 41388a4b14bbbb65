/*
 * Turns an inflated ac_select_rent_date tree into typed fields for the toolbar and four text rows.
 * All factory methods lead to the constructor, which maps the tree in one walk, casts the slots to
 * fields and queues a rebind. The only state is the dirty flag that invalidateAll,
 * hasPendingBindings and executeBindings share under the instance lock. Because no expressions are
 * bound, a rebind only clears that flag, and the text rows keep whatever callers set on them
 * directly.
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
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_select_rent_date layout: the pick-up and return time rows, the rental
 * length and the confirm action, for the times the callers read back as pickTime, returnTime and
 * total_time. No variables.
 */
public class AcSelectRentDateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots in layout order: total time takes 4 and the confirm row 5, with 0 left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.tv_pick_time, 2);
        sViewsWithIds.put(R.id.tv_return_time, 3);
        sViewsWithIds.put(R.id.tv_total_time, 4);
        sViewsWithIds.put(R.id.tv_sure, 5);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPickTime;
    @NonNull
    public final TextView tvReturnTime;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTotalTime;
    /**
     * -1 sets all bits, so the binding reports pending work until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;

    public AcSelectRentDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five id-mapped views. Growing sViewsWithIds means growing this
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping.
        this.mboundView0.setTag(null);
        this.tvPickTime = (TextView) bindings[2];
        this.tvReturnTime = (TextView) bindings[3];
        // tvSure reads slot 5 and tvTotalTime slot 4; the casts follow sViewsWithIds, not field
        // order, so swapping them would mix up the two rows.
        this.tvSure = (TextView) bindings[5];
        this.tvTotalTime = (TextView) bindings[4];
        // Keeps this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit; executeBindings writes nothing, so a rebind just clears it.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it.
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
        // The layout declares no variables; like the other bindings without any, every id
        // is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing reaches here that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset in one locked step, so an invalidation from another thread is not
            // dropped; the copy has no further use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcSelectRentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSelectRentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcSelectRentDateBinding>inflate(inflater, R.layout.ac_select_rent_date, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcSelectRentDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSelectRentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so parent layout params do not apply; bind then checks the tag.
        return bind(inflater.inflate(R.layout.ac_select_rent_date, null, false), bindingComponent);
    }

    @NonNull
    public static AcSelectRentDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSelectRentDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root from ac_select_rent_date passes; any other tag, or none, throws before the
        // views are cast.
        if (!"layout/ac_select_rent_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcSelectRentDateBinding(bindingComponent, view);
    }
}
