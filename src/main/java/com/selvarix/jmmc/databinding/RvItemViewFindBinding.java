/*
 * Binds one list-row layout (a RelativeLayout holding an ImageView and a TextView) to a
 * FindViewModel, and routes taps on the row to an OnClickPresenter. setOnClickPresenter and
 * setViewModel store their values, raise bits in mDirtyFlags and request a rebind. executeBindings
 * then reads imageUrl and status, chooses the status label's color, text and visibility, and on a
 * full invalidation attaches the row's click listener. That listener is created once in the
 * constructor and calls _internalCallbackOnClick, which reads the current presenter and model at
 * tap time.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.vm.FindViewModel;

public class RvItemViewFindBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivActivity;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private FindViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    public RvItemViewFindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, 1 the image and 2 the status label, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivActivity = (android.widget.ImageView) bindings[1];
        this.ivActivity.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that triggers the click-listener step, and it also falls
                // in the 0x6 mask, so this pass rewrites every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown IDs return false, and a value of the wrong type throws ClassCastException.
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x1 lies outside both the 0x6 and 0x4 masks, so the pass it triggers writes no
            // view; the tap handler reads mOnClickPresenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable FindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the image and the status label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public FindViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so bits set by a setter during this pass
            // trigger a later pass.
            mDirtyFlags = 0;
        }
        boolean viewModelStatusInt0 = false;
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        int viewModelStatus = 0;
        int viewModelStatusInt1Color = 0;
        java.lang.String viewModelStatusInt1Text = null;
        java.lang.String viewModelImageUrl = null;
        FindViewModel viewModel = mViewModel;


        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves status 0 and imageUrl null, so the label is hidden, gets the
                // gray color and the second text, and the image step receives a null URL.
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }


                // read viewModel.status != 0
                viewModelStatusInt0 = viewModelStatus != 0;
                // read viewModel.status == 1
                boolean viewModelStatusInt1 = viewModelStatus == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                // Any nonzero status shows the label, but only status 1 picks the red color and
                // the first text. For example, status 2 shows the label in gray with the second
                // text, and status 1 shows it in red with the first.
                if (viewModelStatusInt1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


                // viewModel.status == 1 ? red : gray
                viewModelStatusInt1Color = viewModelStatusInt1 ? getColorFromResource(this.mboundView2, R.color.bg_main_red) : getColorFromResource(this.mboundView2, R.color.text_main_gray_00);
                // viewModel.status == 1 ? running : finished
                viewModelStatusInt1Text = viewModelStatusInt1 ? "\u6d3b\u52a8\u8fdb\u884c\u4e2d" : "\u6d3b\u52a8\u5df2\u7ed3\u675f";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The URL goes to ViewDataBinding.setImageSize together with the fixed numbers 750 and
            // 405 and the activity_error drawable.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setImageSize(this.ivActivity, viewModelImageUrl, 750, 405, getDrawableFromResource(this.ivActivity, R.drawable.activity_error));
            // The chosen color becomes the label's background drawable, not its text color.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(viewModelStatusInt1Color));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusInt1Text);
            ViewVisibleBinding.setIsVisible(this.mboundView2, viewModelStatusInt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when bit 0x4 is set (at first from the constructor); later setter
            // calls leave this listener in place.
            this.mboundView0.setOnClickListener(mCallback47);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickPresenter
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // viewModel
        FindViewModel viewModel = mViewModel;
        // onClickPresenter != null
        boolean javaLangObjectNull = false;



        // The locals keep a setter on another thread from swapping the presenter to null between
        // this check and the call. With no presenter, a tap does nothing, and sourceId is not
        // checked because this binding creates one callback.
        javaLangObjectNull = (onClickPresenter) != (null);
        if (javaLangObjectNull) {





            // Passes the tapped view and the current model, which is null if none was set.
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): onClickPresenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static RvItemViewFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches the view to root only when attachToRoot is true.
        return (RvItemViewFindBinding)DataBindingUtil.<RvItemViewFindBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_find, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_find, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewFindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag fails with a RuntimeException that shows the tag it
        // found.
        if (!"layout/rv_item_view_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.selvarix.jmmc.databinding.RvItemViewFindBinding(bindingComponent, view);
    }
}
