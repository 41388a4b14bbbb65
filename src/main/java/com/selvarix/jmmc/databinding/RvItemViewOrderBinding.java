/*
 * Binds one order list item to a MineOrderViewModel and an OnClickPresenter. The item is a root
 * LinearLayout, one car ImageView and ten TextViews. Each setter stores its variable, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits, clears
 * them, reads about a dozen view-model fields and builds one composite price string from the rent
 * days and the rent. It pushes everything into the views and attaches the root click listener on a
 * full invalidate. A click on the root reaches _internalCallbackOnClick, which hands the clicked
 * view and the current view model to the presenter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.MineOrderViewModel;

public class RvItemViewOrderBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both statics are null, so mapBindings fills its array only from binding tags, with no
     * included layouts and no views found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * ivCar, orderLayout, tvModel and tvTime are public, so adapters can reach them directly. The
     * other bound TextViews are private and are set only through executeBindings.
     */
    @NonNull
    public final ImageView ivCar;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final LinearLayout orderLayout;
    @NonNull
    public final TextView tvModel;
    @NonNull
    public final TextView tvTime;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private MineOrderViewModel mViewModel;
    /**
     * Bit 0x1 marks onClickPresenter, 0x2 marks viewModel and 0x4 marks a full invalidate. The
     * all-bits start value is replaced with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 12 slots indexed by binding tag: 0 is orderLayout, 1 is ivCar, 2 is
        // tvModel, 8 is tvTime, and the private TextViews sit at their own numbers 3 to 7 and 9 to
        // 11. The tags are cleared once each view is captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivCar = ((ImageView) bindings[1]);
        this.ivCar.setTag(null);
        this.mboundView10 = ((TextView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((TextView) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        this.orderLayout = ((LinearLayout) bindings[0]);
        this.orderLayout.setTag(null);
        this.tvModel = ((TextView) bindings[2]);
        this.tvModel.setTag(null);
        this.tvTime = ((TextView) bindings[8]);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but executeBindings tests data against 0x6, so this one bit also
            // forces every text, image and status value to be rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is only a nonzero mDirtyFlags, because this binding has no child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so a generic caller can tell this layout does not use that
        // variable. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MineOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized (this) {
            // Bit 0x1 matches no branch in executeBindings by itself, because the presenter is
            // looked up only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }

    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable MineOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is inside the 0x6 mask, so the next rebind rereads all twelve view-model
            // fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public MineOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id: no observable fields are registered, so edits inside the
        // current MineOrderViewModel show only after setViewModel or invalidateAll.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step, so a bit set by a setter while
        // binding runs is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarImage = null;
        java.lang.String viewModelReturnTime = null;
        java.lang.String viewModelPickTime = null;
        java.lang.String viewModelRentTime = null;
        java.lang.String viewModelReturnDate = null;
        int viewModelRentDays = 0;
        java.lang.String viewModelCarType = null;
        java.lang.String stringValueOfViewModelRent = null;
        int viewModelOrderStatus = 0;
        int viewModelRent = 0;
        java.lang.String viewModelRentDaysJavaLangStringValueOf = null;
        java.lang.String viewModelPickDate = null;
        java.lang.String viewModelCarModel = null;
        OnClickPresenter mOnClickPresenter = this.mOnClickPresenter;
        java.lang.String viewModelPlateNumber = null;
        com.selvarix.jmmc.ui.vm.MineOrderViewModel viewModel = mViewModel;
        java.lang.String viewModelRentDaysJavaLangStringValueOfJavaLangStringStringValueOf = null;
        java.lang.String viewModelRentJavaLangStringValueOfJavaLangStringStringValueOfViewModelRe = null;
        java.lang.String viewModelRentJavaLangStringValueOfJavaLangStringStringValueOfViewModelReJavaLangStringViewModelRent = null;

        // With a null view model the strings stay null and rentDays, rent and orderStatus stay 0.
        // The price text is built as fixed text, then String.valueOf(rentDays), more fixed text,
        // String.valueOf(rent) and closing fixed text. For example, rentDays 3 and rent 450 put
        // "3" and "450" into those two places. A null view model puts "0" and "0" there, and
        // String.valueOf of an int is never null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.carImage
                viewModelCarImage = viewModel.carImage;
                // read viewModel.returnTime
                viewModelReturnTime = viewModel.returnTime;
                // read viewModel.pickTime
                viewModelPickTime = viewModel.pickTime;
                // read viewModel.rentTime
                viewModelRentTime = viewModel.rentTime;
                // read viewModel.returnDate
                viewModelReturnDate = viewModel.returnDate;
                // read viewModel.rentDays
                viewModelRentDays = viewModel.rentDays;
                // read viewModel.carType
                viewModelCarType = viewModel.carType;
                // read viewModel.rent
                viewModelRent = viewModel.rent;
                // read viewModel.pickDate
                viewModelPickDate = viewModel.pickDate;
                // read viewModel.carModel
                viewModelCarModel = viewModel.carModel;
                // read viewModel.plateNumber
                viewModelPlateNumber = viewModel.plateNumber;
                // read viewModel.orderStatus
                viewModelOrderStatus = viewModel.orderStatus;
            }


            // read String.valueOf(viewModel.rentDays)
            viewModelRentDaysJavaLangStringValueOf = java.lang.String.valueOf(viewModelRentDays);


            // read "按" + String.valueOf(viewModel.rentDays) + "天计算，总价"
            viewModelRentDaysJavaLangStringValueOfJavaLangStringStringValueOf = "按" + viewModelRentDaysJavaLangStringValueOf + "天计算，总价";
            // read String.valueOf(viewModel.rent)
            stringValueOfViewModelRent = java.lang.String.valueOf(viewModelRent);


            // read "按" + String.valueOf(viewModel.rentDays) + "天计算，总价" + String.valueOf(viewModel.rent)
            viewModelRentJavaLangStringValueOfJavaLangStringStringValueOfViewModelRe = viewModelRentDaysJavaLangStringValueOfJavaLangStringStringValueOf + stringValueOfViewModelRent;
            // read "按" + String.valueOf(viewModel.rentDays) + "天计算，总价" + String.valueOf(viewModel.rent) + "元"
            viewModelRentJavaLangStringValueOfJavaLangStringStringValueOfViewModelReJavaLangStringViewModelRent = viewModelRentJavaLangStringValueOfJavaLangStringStringValueOfViewModelRe + "元";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // imageLoader receives the carImage string plus the default_car drawable. mboundView5
            // gets the raw orderStatus int through setOrderStatus instead of setText; the other
            // nine TextViews get plain strings.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivCar, viewModelCarImage, getDrawableFromResource(this.ivCar, R.drawable.default_car));
            TextViewBindingAdapter.setText(this.mboundView10, viewModelReturnTime);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelRentJavaLangStringValueOfJavaLangStringStringValueOfViewModelReJavaLangStringViewModelRent);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCarType);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPlateNumber);
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setOrderStatus(this.mboundView5, viewModelOrderStatus);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPickDate);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPickTime);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelReturnDate);
            TextViewBindingAdapter.setText(this.tvModel, viewModelCarModel);
            TextViewBindingAdapter.setText(this.tvTime, viewModelRentTime);
        }
        // Runs only on a full invalidate, because mCallback69 is the same object for the binding's
        // whole life.
        if ((dirtyFlags & 0x4L) != 0) {

            this.orderLayout.setOnClickListener(mCallback69);
        }
    }

    /**
     * sourceId is not read, because mCallback69 is the only callback. Both variables are read at
     * click time, so a presenter set after binding still receives clicks. A null presenter drops
     * the click; a null view model is passed as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // onClickPresenter
        OnClickPresenter mOnClickPresenter = this.mOnClickPresenter;
        // viewModel
        com.selvarix.jmmc.ui.vm.MineOrderViewModel viewModel = mViewModel;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;


        onClickPresenterJavaLangObjectNull = (mOnClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {


            mOnClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static RvItemViewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Factories without a component argument fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((RvItemViewOrderBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_order, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static RvItemViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then runs through bind so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.rv_item_view_order, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this data-binding tag for rv_item_view_order is accepted. Any other
        // view makes bind throw a RuntimeException before the constructor runs.
        if (!"layout/rv_item_view_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewOrderBinding(bindingComponent, view);
    }
}
