/*
 * Binds the data_binding_variable_id layout by holding its root view and three nullable variables:
 * a click presenter, a long-click presenter and an ItemModel. setVariable routes a BR id to the
 * matching setter. Dirty flags record whether a rebind is pending: invalidateAll sets them and
 * requests a rebind, and executeBindings reads them and resets them to zero. Every static inflate
 * and bind overload ends in the constructor, reached either through DataBindingUtil.inflate or
 * through bind, which first checks the root view's tag.
 */
package com.selvarix.recyclerview.databinding;

import adapter.ItemModel;
import adapter.OnClickPresenter;
import adapter.OnLongClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.recyclerview.BR;
import com.selvarix.recyclerview.R;

public class DataBindingVariableIdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private OnLongClickPresenter mOnLongClickPresenter;
    @Nullable
    private ItemModel mViewModel;

    // System Fields
    private long mDirtyFlags = -1;

    public DataBindingVariableIdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One bound view is mapped, and index 0 of the result is the layout's root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.View) bindings[0];
        // The layout tag is cleared from the root, and setRootTag then records this binding on it,
        // so later lookups find the binding rather than the layout name.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A nonzero mask makes hasPendingBindings report true until executeBindings resets
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the flags are read under the same lock that
            // invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example, id 72 (BR.viewModel) routes to setViewModel and returns true, while id 11
     * (BR.count) changes nothing and returns false. A known id with an object of the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.onClickPresenter == variableId) {
                setOnClickPresenter((OnClickPresenter) variable);
            }
            else if (BR.onLongClickPresenter == variableId) {
                setOnLongClickPresenter((OnLongClickPresenter) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((ItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        // Each setter only stores the value; it neither changes mDirtyFlags nor calls
        // requestRebind.
        this.mOnClickPresenter = OnClickPresenter;
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setOnLongClickPresenter(@Nullable OnLongClickPresenter OnLongClickPresenter) {
        this.mOnLongClickPresenter = OnLongClickPresenter;
    }
    @Nullable
    public OnLongClickPresenter getOnLongClickPresenter() {
        return mOnLongClickPresenter;
    }

    public void setViewModel(@Nullable ItemModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public ItemModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting inside one lock means an invalidateAll running on another thread
        // can't land between the read and the reset and be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DataBindingVariableIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataBindingVariableIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns the binding for its root view,
        // attaching it only if attachToRoot is true.
        return DataBindingUtil.<DataBindingVariableIdBinding>inflate(inflater, R.layout.data_binding_variable_id, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DataBindingVariableIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataBindingVariableIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.data_binding_variable_id, null, false), bindingComponent);
    }

    @NonNull
    public static DataBindingVariableIdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataBindingVariableIdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag makes equals return false, so it throws too, with "null" in the
        // message.
        if (!"layout/data_binding_variable_id_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DataBindingVariableIdBinding(bindingComponent, view);
    }
}
