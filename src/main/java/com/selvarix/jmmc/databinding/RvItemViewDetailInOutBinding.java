/*
 * Binds one list-item layout to a DetailInOutViewModel so that six text views show its fields.
 * When the view model is set, its bit is marked and a rebind requested. executeBindings then takes
 * and clears the dirty bits under the object's lock and reads the view model once. From those
 * fields it derives two strings, a label chosen by isIn and the money amount with a suffix, and
 * writes all six texts. The static inflate and bind methods build instances from an inflater or
 * from an existing view.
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

public class RvItemViewDetailInOutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 1 to 6 show, in order, the serial number, the isIn label, the money with its suffix,
     * the pay method, the date and the balance.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    /**
     * May be null. All six texts come from it, and a null value makes them default values.
     */
    @Nullable
    private com.selvarix.jmmc.ui.vm.DetailInOutViewModel mViewModel;

    /**
     * Bit 0x2 marks a new view model and 0x4 a full rebind. Both are covered by the mask 0x6 in
     * executeBindings. The field is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public RvItemViewDetailInOutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns seven views indexed by binding position. Index 0 is the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Gives the first executeBindings pass bit 0x4, so the texts are filled even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone makes the 0x6 test pass, so every text is
            // rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whichever one, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two known ids. Any other id leaves this binding unchanged.
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selvarix.jmmc.ui.vm.DetailInOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable com.selvarix.jmmc.ui.vm.DetailInOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0x6 is nonzero, so all six texts are written again
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.selvarix.jmmc.ui.vm.DetailInOutViewModel getViewModel() {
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
            // Reading and clearing the flags under one lock means a view model set during this
            // pass marks a new bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIsInJavaLangStringViewModelMoneyViewModelSerialNumber = null;
        java.lang.String viewModelBalance = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelIsInInOut2 = null;
        java.lang.String viewModelSerialNumber = null;
        com.selvarix.jmmc.ui.vm.DetailInOutViewModel viewModel = mViewModel;
        java.lang.String viewModelPayMethod = null;
        java.lang.String viewModelMoney = null;
        boolean viewModelIsIn = false;

        // If the view model is null, every string stays null and isIn stays false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.balance;
                    // read viewModel.serialNumber
                    viewModelSerialNumber = viewModel.serialNumber;
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                    // read viewModel.money
                    viewModelMoney = viewModel.money;
                    // read viewModel.payMethod
                    viewModelPayMethod = viewModel.payMethod;
                    // read viewModel.isIn
                    viewModelIsIn = viewModel.isIn;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsIn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read (viewModel.isIn) ? ("收入：") : ("支出：")
            viewModelIsInInOut2 = ((viewModelIsIn) ? ("收入：") : ("支出："));


                // read (viewModel.money) + ("元")
                viewModelIsInJavaLangStringViewModelMoneyViewModelSerialNumber = (viewModelMoney) + ("元");
        }


        // Each time, all six texts are written together. There is no per-field check.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSerialNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIsInInOut2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelIsInJavaLangStringViewModelMoneyViewModelSerialNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPayMethod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBalance);
        }
    }
    @NonNull
    public static RvItemViewDetailInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewDetailInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent. Whether the view is attached to
        // that parent follows attachToRoot.
        return android.databinding.DataBindingUtil.<RvItemViewDetailInOutBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_detail_in_out, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewDetailInOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewDetailInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which runs the
        // root-tag check.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_detail_in_out, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewDetailInOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewDetailInOutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's root tag. Any other view, including one with no
        // tag, causes a RuntimeException.
        if (!"layout/rv_item_view_detail_in_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewDetailInOutBinding(bindingComponent, view);
    }
}
