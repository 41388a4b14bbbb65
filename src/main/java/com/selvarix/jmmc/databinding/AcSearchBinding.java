/*
 * Binds the views of the ac_search layout to fields: the back row, the search input, the search
 * action text and the list. Unlike the other screens it has no toolbar, so slot 1 is the back row.
 * The constructor reads the fields from the slots the id table assigns and then schedules one
 * rebind. That rebind only clears the single dirty bit.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.recyclerview.WrapperRecyclerView;

/**
 * Binding for the ac_search layout: the search bar with back and search actions, and the list of
 * history and hot searches. No variables.
 */
public class AcSearchBinding extends ViewDataBinding {

    /**
     * Null because no layouts are included, so slots come only from the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot 0 is taken by the root, so these indexes start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        // Four ids plus the root give the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final WrapperRecyclerView recyclerView;
    @NonNull
    public final TextView tvSearch;
    /**
     * All bits set at first, so hasPendingBindings is true before the constructor narrows the flag
     * to one bit.
     */
    private long mDirtyFlags = -1L;

    public AcSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backLayout = (LinearLayout) bindings[1];
        this.etSearch = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so this view cannot pass the tag check in bind a second
        // time.
        this.mboundView0.setTag(null);
        // The slots follow the table, not the field order: the list is read from index 4 and the
        // search text from index 3.
        this.recyclerView = (WrapperRecyclerView) bindings[4];
        this.tvSearch = (TextView) bindings[3];
        setRootTag(root);
        // Sets one dirty bit and requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit; executeBindings writes nothing, so a rebind just clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only until executeBindings zeroes the flag.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under one lock, so an invalidateAll running at the same time
            // still leaves its bit set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the root can take its layout params; attachToRoot decides whether it is
        // also added.
        return DataBindingUtil.<AcSearchBinding>inflate(inflater, R.layout.ac_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.ac_search, null, false), bindingComponent);
    }

    @NonNull
    public static AcSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one whose tag was cleared by an earlier bind, fails here
        // and throws.
        if (!"layout/ac_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcSearchBinding(bindingComponent, view);
    }
}
