/*
 * Binds a list row that shows a TipsViewModel's addressName and reports clicks on the whole row to
 * an OnClickPresenter. Each setter ORs a bit into mDirtyFlags and requests a rebind: 4 is a full
 * refresh, 2 a new view model and 1 a new presenter. executeBindings takes and clears those bits
 * and updates only what they select. No model field is observed, so when addressName changes in
 * place, the row shows it only after setViewModel or invalidateAll.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.TipsViewModel;

public class RvItemViewTipsBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private TipsViewModel mViewModel;
    /**
     * Every access after construction happens inside synchronized(this).
     */
    private long mDirtyFlags;

    public RvItemViewTipsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable field slots, so no field of the model is watched.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Maps the 2 tagged views: 0 is the row's LinearLayout and 1 the text view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback60 = new OnClickListener(this, 1);
        // Replaces the -1 placeholder with the full-refresh bit, so the first pass wires the click
        // listener and sets the text.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks 4 and 6, so every update block runs.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for a BR id this layout does not use, leaving state untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            this.setOnClickPresenter((OnClickPresenter) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((TipsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter onClickPresenter) {
        this.mOnClickPresenter = onClickPresenter;
        synchronized (this) {
            // Bit 1 changes no view, because the click handler reads the presenter field when the
            // click happens.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }

    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return this.mOnClickPresenter;
    }

    public void setViewModel(@Nullable TipsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is only in mask 6, so only the text is redone and the listener stays as wired.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public TipsViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observed, so no field change can mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock lets a setter called during the update schedule
            // a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String viewModelAddressName = null;
        OnClickPresenter onClickPresenter = this.mOnClickPresenter;
        TipsViewModel viewModel = this.mViewModel;
        // Mask 6 = 4|2, and a null model leaves the text null; for example, setViewModel(null)
        // clears the row's text.
        if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            viewModelAddressName = viewModel.addressName;
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The listener is a final field, so it is set once per full refresh.
            this.mboundView0.setOnClickListener(this.mCallback60);
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAddressName);
        }

    }

    /**
     * Calls the presenter with the clicked row and the current model, which may be null; nothing
     * happens when there is no presenter.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OnClickPresenter onClickPresenter = this.mOnClickPresenter;
        TipsViewModel viewModel = this.mViewModel;
        boolean hasPresenterAndVm = false;
        if (onClickPresenter != null) {
            hasPresenterAndVm = true;
        }

        if (hasPresenterAndVm) {
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }

    }

    @NonNull
    public static RvItemViewTipsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewTipsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvItemViewTipsBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_tips, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewTipsBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.rv_item_view_tips, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewTipsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewTipsBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with a RuntimeException.
        if (!"layout/rv_item_view_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RvItemViewTipsBinding(bindingComponent, view);
        }
    }

    static {
        // No includes and no id-only views to map.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
