/*
 * Binds a single text view to a DredgeCityViewModel, showing its cityName and sending taps on it
 * to an OnClickPresenter. Each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object's lock. A full rebind attaches
 * the click listener, and a new view model or a full rebind sets the text. At tap time,
 * _internalCallbackOnClick reads the presenter and the view model and passes them on.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.BR;

/**
 * Implements the click Listener so that mCallback68 can route taps back into
 * _internalCallbackOnClick.
 */
public class RvItemViewDredgeCityBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    /**
     * May be null. It supplies the city name and is the second argument passed to the presenter on
     * a tap.
     */
    @Nullable
    private com.selvarix.jmmc.ui.vm.DredgeCityViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    /**
     * Bit 0x1 marks a new presenter, 0x2 a new view model, and 0x4 a full rebind. The field is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public RvItemViewDredgeCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one view is bound. The root text view at index 0 shows the name and also takes the
        // tap.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback68 exists, so the first pass under bit 0x4 can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone triggers both the listener step and the text
            // step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1 alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known ids. Any other id leaves this binding unchanged.
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selvarix.jmmc.ui.vm.DredgeCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x1 by itself updates no view, because the presenter is read only when a tap
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable com.selvarix.jmmc.ui.vm.DredgeCityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x2 set, the text is rewritten. The 0x4 test fails, so the
            // listener is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.selvarix.jmmc.ui.vm.DredgeCityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observed fields, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setter that runs during this pass sets its bit
            // afterwards and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        java.lang.String viewModelCityName = null;
        com.selvarix.jmmc.ui.vm.DredgeCityViewModel viewModel = mViewModel;

        // If the view model is null, viewModelCityName stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cityName
                    viewModelCityName = viewModel.cityName;
                }
        }

        // Only a full rebind attaches the listener, and mCallback68 is final, so the same instance
        // is attached each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelCityName);
        }
    }

    /**
     * mCallback68 was built with id 1, so sourceId is 1 here. The presenter and the view model are
     * read at tap time. Without a presenter, nothing happens.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // localize variables for thread safety
        // OnClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;
        // OnClickPresenter
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // onClickPresenter != null
        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        // viewModel
        com.selvarix.jmmc.ui.vm.DredgeCityViewModel viewModel = mViewModel;



        // callback_1
        if ((onClickPresenterJavaLangObjectNull) && (onClickPresenter!= null)) {


            onClickPresenter.onClick(callbackArg_0, viewModel);
        }

    }
    @NonNull
    public static RvItemViewDredgeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewDredgeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent. Whether the view is attached to
        // that parent follows attachToRoot.
        return android.databinding.DataBindingUtil.<RvItemViewDredgeCityBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_dredge_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewDredgeCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewDredgeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which runs the
        // root-tag check.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_dredge_city, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewDredgeCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewDredgeCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's root tag. Any other view, including one with no
        // tag, causes a RuntimeException.
        if (!"layout/rv_item_view_dredge_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewDredgeCityBinding(bindingComponent, view);
    }
}
