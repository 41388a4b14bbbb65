/*
 * Holds the seven views of the rv_item_view_user_address layout and fills the three text fields
 * from a UserAddressViewModel, while mIsEdit switches the two buttons. The setters and the change
 * callback from mIsEdit only set dirty bits and request a rebind; executeBindings later applies
 * just the groups whose mask the bits hit, so toggling edit mode touches only the buttons. Three
 * generated listeners, one per clickable view, all return to this object and go on to the
 * presenter. The static inflate and bind methods check the root tag before the constructor maps
 * the children.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.vm.UserAddressViewModel;

/**
 * Binds one of the user's mailing addresses: name, mobile and address inside address_layout, and
 * the iv_edit and iv_delete buttons shown only while mIsEdit is true. The three clickable views
 * pass their clicks to the presenter, which tells them apart by id. Dirty bits: 0x1
 * viewModel.mIsEdit changed, 0x2 presenter, 0x4 view model, 0x8 full rebind.
 */
public class RvItemViewUserAddressBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null: no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so only tagged views are mapped by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Tag index 1; public so outside code can reach it. It takes the click listener with source id
     * 1.
     */
    @NonNull
    public final LinearLayout addressLayout;
    /**
     * Index 6, with source id 3; its visibility follows mIsEdit.
     */
    @NonNull
    public final TextView ivDelete;
    /**
     * Index 5, with source id 2; its visibility follows mIsEdit like ivDelete.
     */
    @NonNull
    public final TextView ivEdit;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Index 2, holding viewModel.name.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Index 3, holding viewModel.mobile.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Index 4, holding viewModel.address.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Source id 1, for addressLayout; mCallback2 is for ivEdit and mCallback3 for ivDelete.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private UserAddressViewModel mViewModel;
    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewUserAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, 0, for viewModel.mIsEdit.
        super(bindingComponent, root, 1);
        // Seven tagged views are expected; each cast below relies on the layout tag index of that
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addressLayout = (LinearLayout) bindings[1];
        // Each per-view tag is cleared after mapping, and the root tag set below refers to this
        // binding.
        this.addressLayout.setTag(null);
        this.ivDelete = (TextView) bindings[6];
        this.ivDelete.setTag(null);
        this.ivEdit = (TextView) bindings[5];
        this.ivEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Queues the first pass; with no view model both buttons get false and the three texts get
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone drives a full pass: it attaches the click listener and, being in
            // every mask, fills every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x2 also counts here, though executeBindings writes nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is onClickPresenter and 72 viewModel; any other id returns false.
        if (BR.onClickPresenter == variableId) {
            // Another type under this id makes the cast throw.
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UserAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x2 is in no mask: clicks read the presenter when they happen.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks on this binding about the onClickPresenter variable.
        notifyPropertyChanged(BR.onClickPresenter);
        // Schedules a pass; the views stay as they are until it runs.
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable UserAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xc, so a new view model updates the buttons and all three
            // texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public UserAddressViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered one; false for any other id means no pass is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsEdit((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsEdit(ObservableBoolean ViewModelMIsEdit, int fieldId) {
        // Only whole-object notifications mark bit 0x1; other field ids are ignored.
        if (fieldId == com.selvarix.jmmc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class to schedule a pass that shows or hides the buttons.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock; a setter that runs during binding marks its bit
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelMIsEdit = null;
        boolean viewModelMIsEditGet = false;
        String viewModelName = null;
        String viewModelMobile = null;
        String viewModelAddress = null;
        // Kept in a local so every read in this pass comes from the same view model.
        UserAddressViewModel viewModel = mViewModel;

        // Example: dirty 0x1 after mIsEdit flips gives 0x1 & 0xd = 0x1, so the buttons are
        // updated, while 0x1 & 0xc = 0 leaves the three texts alone.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mIsEdit
                    viewModelMIsEdit = viewModel.mIsEdit;
                }
                // Slot 0 is re-pointed at the current observable, so its changes reach
                // onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelMIsEdit);
                // A null view model or observable counts as false.
                if (viewModelMIsEdit != null) {
                    // read viewModel.mIsEdit.get()
                    viewModelMIsEditGet = viewModelMIsEdit.get();
                }

                // The three fields are read together, only for 0x4 or 0x8, and stay null when the
                // view model is null.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                    // read viewModel.mobile
                    viewModelMobile = viewModel.mobile;
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Each view gets its own listener so the presenter receives the clicked view; the
            // listeners never change after the constructor.
            this.addressLayout.setOnClickListener(mCallback1);
            this.ivDelete.setOnClickListener(mCallback3);
            this.ivEdit.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both buttons get the same flag, so they are always shown or hidden together.
            ViewVisibleBinding.setIsVisible(this.ivDelete, viewModelMIsEditGet);
            ViewVisibleBinding.setIsVisible(this.ivEdit, viewModelMIsEditGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model sets null on all three fields and clears them.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelMobile);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelAddress);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // Read at click time, so all three listeners pass the current view model.
        UserAddressViewModel viewModel = mViewModel;
        // Source ids 1, 2, 3 all hand the clicked view and the view model to the presenter, which
        // tells them apart by view id. With no presenter the click is dropped.
        boolean onClickPresenterJavaLangObjectNull = false;

        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static RvItemViewUserAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewUserAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects R.layout.rv_item_view_user_address to map to this class.
        return (RvItemViewUserAddressBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_user_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewUserAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no layout params come from one.
        return bind(inflater.inflate(R.layout.rv_item_view_user_address, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewUserAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewUserAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of rv_item_view_user_address carries this tag; any other view throws
        // before its children are cast.
        if (!"layout/rv_item_view_user_address_0".equals(view.getTag())) {
            // The message includes the tag that was found, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewUserAddressBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
