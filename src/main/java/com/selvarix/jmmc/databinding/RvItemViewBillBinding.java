/*
 * Binds one bill list row to a BillViewModel and an OnClickPresenter. The row shows title and
 * number texts, plus edit and delete icons whose visibility follows the view model's mIsEdit
 * observable. Setters set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, registers the observable as local field 0 and updates only the views whose bits
 * are set. When that observable changes, onFieldChange sets bit 0x1, so the next pass refreshes
 * only the icon visibility. Clicks on the row and on both icons go through
 * _internalCallbackOnClick to the presenter, together with the current view model.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.BillViewModel;

/**
 * Dirty bits: 0x1 means the mIsEdit value changed, 0x2 the presenter changed, 0x4 the view model
 * changed, and 0x8 a full invalidation.
 */
public class RvItemViewBillBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout billLayout;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView numberText;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private BillViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mBillLayoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener mDeleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener mEditClickListener;

    public RvItemViewBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used as id 0 by updateRegistration and
        // onFieldChange. Five views are mapped by index: the row is 0, the delete icon 1, the two
        // texts 2 and 3, and the edit icon 4.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.billLayout = (android.widget.LinearLayout) bindings[0];
        this.billLayout.setTag(null);
        this.ivDelete = (android.widget.ImageView) bindings[1];
        this.ivDelete.setTag(null);
        this.ivEdit = (android.widget.ImageView) bindings[4];
        this.ivEdit.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.numberText = (android.widget.TextView) bindings[3];
        this.numberText.setTag(null);
        setRootTag(root);
        // listeners
        mDeleteClickListener = new OnClickListener(this, 2);
        mBillLayoutClickListener = new OnClickListener(this, 1);
        mEditClickListener = new OnClickListener(this, 3);
        // This leaves only 0x8 set, and every block in executeBindings tests it, so the first pass
        // sets listeners, visibility and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including presenter bit 0x2, which no binding block
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false. A known id casts the value, so a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
            if (BR.onClickPresenter == variableId) {
                setOnClickPresenter((OnClickPresenter) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((BillViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter onClickPresenter) {
        this.mOnClickPresenter = onClickPresenter;
        synchronized(this) {
            // The presenter is read only at click time, so this bit alone updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable BillViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xc. A new view model therefore re-registers the
            // observable, refreshes icon visibility and rewrites both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BillViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the slot filled by updateRegistration(0, ...) in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsEdit((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsEdit(android.databinding.ObservableBoolean ViewModelMIsEdit, int fieldId) {
        // Only the one field id compared here sets 0x1 and returns true, which asks for a rebind.
        // Any other id leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the setters' lock means a change that arrives during
        // this pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBillNumber = null;
        // 变量
        android.databinding.ObservableBoolean viewModelMIsEdit = null;
        // isShow
        boolean viewModelMIsEditGet = false;
        // 变量
        com.selvarix.jmmc.ui.vm.BillViewModel viewModel = mViewModel;
        java.lang.String viewModelBillTitle = null;

        // 0xd is 0x1|0x4|0x8. For example, toggling mIsEdit with nothing else set gives 0x1: this
        // block and the visibility block run, while the 0x8 listener block and both 0xc blocks are
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                // read viewModel.mIsEdit
                viewModelMIsEdit = (viewModel != null) ? viewModel.mIsEdit : null;

            // Slot 0 is tied to whatever observable the current view model holds, which may be
            // null when the view model is null.
            updateRegistration(0, viewModelMIsEdit);


                // With a null view model or a null mIsEdit, both icons receive false.
                if (viewModelMIsEdit != null) {
                    // read viewModel.mIsEdit.get()
                    viewModelMIsEditGet = viewModelMIsEdit.get();
                }
        }
        // Listeners are attached only on full invalidation. They read the presenter and view model
        // when clicked, so later changes need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.billLayout.setOnClickListener(mBillLayoutClickListener);
            this.ivDelete.setOnClickListener(mDeleteClickListener);
            this.ivEdit.setOnClickListener(mEditClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.ivDelete, viewModelMIsEditGet);
            // Both icons always receive the same flag.
            com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.ivEdit, viewModelMIsEditGet);
        }
        // 0xc is 0x4|0x8, because the texts depend only on the view model reference; an mIsEdit
        // change alone skips them. A null view model sets both texts to null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.billNumber
                    viewModelBillNumber = viewModel.billNumber;
                    // read viewModel.billTitle
                    viewModelBillTitle = viewModel.billTitle;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBillTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModelBillNumber);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases call the same onClick with the clicked view and the current view model,
        // so the only difference among them is which view is passed. An id outside 1 to 3 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickPresenter
                OnClickPresenter onClickPresenter = mOnClickPresenter;
                // viewModel
                com.selvarix.jmmc.ui.vm.BillViewModel viewModel = mViewModel;
                // onClickPresenter != null
                boolean onClickPresenterJavaLangObjectNull = false;



                // Copying the presenter to a local keeps the checked presenter the one that is
                // called. With no presenter the click is dropped.
                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {

                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickPresenter
                OnClickPresenter onClickPresenter = mOnClickPresenter;
                // viewModel
                com.selvarix.jmmc.ui.vm.BillViewModel viewModel = mViewModel;
                // onClickPresenter != null
                boolean onClickPresenterJavaLangObjectNull = false;



                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {

                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onClickPresenter
                OnClickPresenter onClickPresenter = mOnClickPresenter;
                // viewModel
                com.selvarix.jmmc.ui.vm.BillViewModel viewModel = mViewModel;
                // onClickPresenter != null
                boolean onClickPresenterJavaLangObjectNull = false;



                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {

                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    // Instance Methods
    @NonNull
    public static RvItemViewBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component use the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvItemViewBillBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.rv_item_view_bill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewBillBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.rv_item_view_bill, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewBillBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewBillBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; any other view throws before
        // construction.
        if (!"layout/rv_item_view_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewBillBinding(bindingComponent, view);
    }
}
