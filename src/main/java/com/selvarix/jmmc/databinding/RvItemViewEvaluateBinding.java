/*
 * Binds a list item layout to an EvaluateViewModel and an OnClickPresenter. The layout is a root
 * LinearLayout holding a CircleImageView avatar and three TextViews. Setters record change bits in
 * mDirtyFlags and ask for a rebind; executeBindings copies the avatar, phone, date and content
 * strings into the views when the view model or a full refresh is flagged. It also attaches the
 * click callback to the root when a full refresh is flagged. A tap anywhere on the row reaches
 * _internalCallbackOnClick, which forwards the view and the current view model to the presenter.
 * The static inflate and bind methods create instances and check the root tag.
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
import com.selvarix.jmmc.ui.vm.EvaluateViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class RvItemViewEvaluateBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Both tables are null, so mapBindings collects only the views tagged for binding, with no
     * includes or id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;
    // views
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final TextView boundView2;
    @NonNull
    private final TextView boundView3;
    @NonNull
    private final TextView boundView4;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private EvaluateViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public RvItemViewEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
         // mapBindings returns 5 slots indexed by binding tag: 0 is the root LinearLayout, 1 the
         // avatar, and 2 to 4 the three text views.
         final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivAvatar = (CircleImageView) bindings[1];
        // Each tag is cleared once the view is captured, so the binding marker does not stay on
        // the view.
        this.ivAvatar.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (TextView) bindings[4];
        this.boundView4.setTag(null);


        // setRootTag lets DataBindingUtil map the root view back to this binding; mCallback below
        // uses id 1, the only click source here.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);

        // Overwrites the initial -1 with 0x4, so the first pass fills all four views and attaches
        // the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is part of mask 0x6 for the data views and is
                // tested alone for the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EvaluateViewModel) variable);
        }
        else {
            // An unknown id leaves everything unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x1 is not in any mask that executeBindings tests, so this triggers a pass that
            // changes no view; taps still use the new presenter, because the handler reads the
            // field at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable EvaluateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so all four data views are refreshed. Example: flags 0x2
            // give 0x2 & 0x6 = 2, so data is bound, and 0x2 & 0x4 = 0, so the listener is not
            // attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public EvaluateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a setter that runs during this pass
            // sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelContent = null;
        EvaluateViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves all four strings null, and they are still passed to the
                // adapters below.
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }

            // The avatar string goes to the app's own imageLoader adapter for the CircleImageView;
            // the three text views get phone, date and content in that order.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivAvatar, viewModelAvatar);
            TextViewBindingAdapter.setText(this.boundView2, viewModelPhone);
            TextViewBindingAdapter.setText(this.boundView3, viewModelDate);
            TextViewBindingAdapter.setText(this.boundView4, viewModelContent);
        }
        // The row listener is attached only on a full refresh, which the constructor always
        // requests, so it is set once and then kept.
        if ((dirtyFlags & 0x4L) != 0) {

            this.boundView0.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter and model are read at tap time; a null presenter drops the tap, while a
        // null model is passed through unchanged.
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;
        // EvaluateViewModel viewModel
        EvaluateViewModel viewModel = mViewModel;



        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {


            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }



    @NonNull
    public static RvItemViewEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates rv_item_view_evaluate under root, attaching it only when
        // attachToRoot is true, and returns the binding.
        return (RvItemViewEvaluateBinding)DataBindingUtil.<RvItemViewEvaluateBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_evaluate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to validate the root tag.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_evaluate, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewEvaluateBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout marker tag; any other tag, null included, throws
        // a RuntimeException naming the tag found.
        if (!"layout/rv_item_view_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewEvaluateBinding(bindingComponent, view);
    }

}
