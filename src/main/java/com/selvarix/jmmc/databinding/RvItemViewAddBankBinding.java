/*
 * Binds a one-TextView list row to an AddBankViewModel and an OnClickPresenter: the view model's
 * text field fills the TextView, and a tap is passed to the presenter together with the current
 * view model. Neither variable is observed (no field slots are reserved and onFieldChange never
 * reports a change), so the text refreshes only when setViewModel is called again. The dirty bits
 * are 0x1 for the presenter, 0x2 for the view model and 0x4 for a full pass. The click listener
 * reads both fields when a click happens, so replacing the presenter needs no rebinding of the
 * listener.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.ui.vm.AddBankViewModel;

public class RvItemViewAddBankBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private AddBankViewModel mViewModel;
    /**
     * A single shared listener that routes clicks on the row into _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    // long field to indicate when bindings are dirty
    private long mDirtyFlags = -1L;

    public RvItemViewAddBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot only: the root TextView is the whole layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit that attaches the click listener and, through the 0x6
                // mask, also sets the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onClickPresenter and BR.viewModel are accepted; any other id returns false, and
        // a value of the wrong type fails its cast.
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x1 matches neither executeBindings mask, so a new presenter changes no view; it
            // takes effect on the next click through the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable AddBankViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public AddBankViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        AddBankViewModel viewModel = mViewModel;
        java.lang.String viewModelText = null;

        // Entered on a view model change or a full pass; a null view model leaves viewModelText
        // null, which clears the row's text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
        }
        // The listener is set only on a full pass, because it reads the fields at click time and
        // never needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelText);
        }
    }
    /**
     * sourceId is not checked because mCallback64, with id 1, is the only callback this binding
     * creates.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        AddBankViewModel viewModel = mViewModel;
        boolean onClickPresenterJavaLangObjectNull = false;



        // Without a presenter the click is dropped; the view model is passed on even when it is
        // null.
        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {


            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }
    @NonNull
    public static RvItemViewAddBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewAddBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RvItemViewAddBankBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_add_bank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewAddBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewAddBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_add_bank, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewAddBankBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewAddBankBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The row root must carry the tag "layout/rv_item_view_add_bank_0"; any other tag,
        // including null, throws a RuntimeException that names the tag it found.
        if (!"layout/rv_item_view_add_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewAddBankBinding(bindingComponent, view);
    }
}
