/*
 * Binds the rv_item_view_car_pic layout: an ImageView loaded from the view model's imageUrl, and
 * ivDelete, whose visibility follows the ObservableBoolean isEdit. Unlike the plain imageUrl
 * field, isEdit is observed. executeBindings registers it in slot 0, so a later change to it
 * reaches onFieldChange, marks bit 0x1 and schedules a pass that updates only ivDelete. imageUrl
 * is read again only when the view model is replaced or everything is invalidated. picLayout and
 * ivDelete each get their own callback, source ids 1 and 2, and both reach the presenter through
 * _internalCallbackOnClick.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.vm.CarPicViewModel;

/**
 * Binds one uploaded car picture: the image inside pic_layout, and the iv_delete button shown
 * only while isEdit is true. Both views pass their clicks to the presenter, which tells them
 * apart by id. Dirty bits: 0x1 viewModel.isEdit changed, 0x2 presenter, 0x4 view model, 0x8 full
 * rebind.
 */
public class RvItemViewCarPicBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, because all four views are tagged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public; its visibility comes from isEdit through setIsVisible, and it is wired to
     * mCallback2, source id 2.
     */
    @NonNull
    public final TextView ivDelete;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    /**
     * Public container of the image; its clicks go through mCallback1, source id 1.
     */
    @NonNull
    public final RelativeLayout picLayout;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private CarPicViewModel mViewModel;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewCarPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, 0, for viewModel.isEdit.
        super(bindingComponent, root, 1);
        // Four slots by binding tag: 0 the root, 1 picLayout, 2 the image and 3 ivDelete. The
        // casts assume that order and those types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivDelete = (TextView) bindings[3];
        this.ivDelete.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.picLayout = (RelativeLayout) bindings[1];
        this.picLayout.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after both callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone drives a full pass: it attaches the click listener and, being in
            // every mask, fills every view.
            mDirtyFlags = 0x8L;
        }
        // requestRebind schedules a pass rather than running one now, so several changes made
        // before it are merged.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is onClickPresenter and 72 viewModel; any other id returns false.
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CarPicViewModel) variable);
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
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable CarPicViewModel ViewModel) {
        // Bit 0x4 is in both masks 0xd and 0xc, so the next pass re-registers isEdit, refreshes
        // ivDelete and reloads the image from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public CarPicViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, isEdit, is the only observed field; any other slot is refused.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEdit((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEdit(ObservableBoolean ViewModelIsEdit, int fieldId) {
        // Only whole-object notifications mark bit 0x1; other field ids are ignored.
        if (fieldId == com.selvarix.jmmc.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind for the marked bit.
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
        ObservableBoolean viewModelIsEdit = null;
        boolean viewModelIsEditGet = false;
        String viewModelImageUrl = null;
        CarPicViewModel viewModel = mViewModel;

        // Mask 0xd is an isEdit change, a view model change or a full rebind. Example: isEdit
        // flips, so dirtyFlags is 0x1. Then 0x1 & 0xd is 1, so visibility is refreshed, but 0x1 &
        // 0xc is 0, so imageUrl is not read.
        if ((dirtyFlags & 0xdL) != 0) {
                // With a null view model the observable stays null, and registering null in slot 0
                // drops the listener on any earlier model's isEdit.
                if (viewModel != null) {
                    // read viewModel.isEdit
                    viewModelIsEdit = viewModel.isEdit;
                }
                // Slot 0 is re-pointed at the current observable, so its changes reach
                // onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelIsEdit);
                // A null view model or observable counts as false.
                if (viewModelIsEdit != null) {
                    // read viewModel.isEdit.get()
                    viewModelIsEditGet = viewModelIsEdit.get();
                }

                // When this is skipped imageUrl stays null, but the image line below uses the same
                // 0xc mask, so the image is not written in that case.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives false whenever the view model or its isEdit is null.
            ViewVisibleBinding.setIsVisible(this.ivDelete, viewModelIsEditGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Both callbacks are fixed, so attaching them on a full pass is enough.
            this.ivDelete.setOnClickListener(mCallback2);
            this.picLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Gets a null URL when the view model is null after a model change or a full rebind.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mboundView2, viewModelImageUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // Read at click time, so the presenter gets the model set most recently, even if no pass
        // has run since.
        CarPicViewModel viewModel = mViewModel;
        // Source ids 1, 2 all hand the clicked view and the view model to the presenter, which
        // tells them apart by view id. With no presenter the click is dropped.
        boolean onClickPresenterJavaLangObjectNull = false;

        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static RvItemViewCarPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewCarPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach flag; DataBindingUtil returns the binding it
        // creates for this layout.
        return (RvItemViewCarPicBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_car_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewCarPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewCarPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind's tag test.
        return bind(inflater.inflate(R.layout.rv_item_view_car_pic, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewCarPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewCarPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of rv_item_view_car_pic carries this tag; any other view throws before
        // its children are cast.
        if (!"layout/rv_item_view_car_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewCarPicBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
