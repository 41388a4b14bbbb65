/*
 * Maps the ac_address_select layout onto typed fields: the toolbar, the search bar with its input
 * and button, the map view, the locate area, the nearby list, the submit text and the tips overlay
 * with its list. The static inflate and bind methods all reach the constructor. It fills eleven
 * slots from the view tree, casts them into fields and marks the binding dirty. mDirtyFlags,
 * guarded by the instance lock, is the only state that invalidateAll, hasPendingBindings and
 * executeBindings share.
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

import com.amap.api.maps2d.MapView;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.recyclerview.WrapperRecyclerView;

/**
 * Binding for the ac_address_select layout: the search bar, the map with its locate button, the
 * nearby-address list, the submit button and the input-tips overlay. No variables.
 */
public class AcAddressSelectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so only the ten ids below are mapped.
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 10, in layout order, and 0 is kept for the root. Adding a view here
        // means raising the slot count in the constructor to match.
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.location_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
        sViewsWithIds.put(R.id.tips_layout, 9);
        sViewsWithIds.put(R.id.tips_rv, 10);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final MapView map;
    @NonNull
    public final WrapperRecyclerView recyclerView;
    @NonNull
    public final LinearLayout tipsLayout;
    @NonNull
    public final WrapperRecyclerView tipsRv;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The -1L start value means the binding is pending even before invalidateAll narrows the flag
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AcAddressSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says no observable fields are tracked, so no listeners are attached.
        super(bindingComponent, root, 0);
        // 11 slots: the root, 10 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Indices follow the table: map is slot 5, recycler_view is 7 and tips_rv is 10. An array
        // of 11 covers indices 0 through 10. A view whose type differs from its cast throws
        // ClassCastException here.
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.etSearch = (EditText) bindings[3];
        this.locationLayout = (LinearLayout) bindings[6];
        // The map view is only captured here. Nothing in this binding calls into it.
        this.map = (MapView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag that mapping used. Once setRootTag stores the binding, bind on the
        // same root again throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (WrapperRecyclerView) bindings[7];
        this.tipsLayout = (LinearLayout) bindings[9];
        this.tipsRv = (WrapperRecyclerView) bindings[10];
        this.topLayout = (LinearLayout) bindings[2];
        this.tvSearch = (TextView) bindings[4];
        this.tvSubmit = (TextView) bindings[8];
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronizing on this keeps the write consistent with the read-and-clear step in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is owed. Starting from -1L, the flag becomes 0x1 in the
            // constructor and 0 after executeBindings.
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
            // Copying and zeroing under the same lock means a concurrent invalidateAll cannot be
            // swallowed between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params for the root. DataBindingUtil adds the root to the
        // parent only when attachToRoot is true.
        return DataBindingUtil.<AcAddressSelectBinding>inflate(inflater, R.layout.ac_address_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params stay unapplied until it is
        // attached somewhere.
        return bind(inflater.inflate(R.layout.ac_address_select, null, false), bindingComponent);
    }

    @NonNull
    public static AcAddressSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAddressSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root still tagged layout/ac_address_select_0. Anything else throws a
        // RuntimeException that quotes the tag it found.
        if (!"layout/ac_address_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcAddressSelectBinding(bindingComponent, view);
    }
}
