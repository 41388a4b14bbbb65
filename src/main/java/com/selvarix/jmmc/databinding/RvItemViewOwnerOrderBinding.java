/*
 * Binds one owner-side order row to an OwnerOrderViewModel and forwards its clicks to an
 * adapter.OnClickPresenter. The constructor captures 28 views from the inflated layout, builds
 * four click listeners and marks everything dirty. setViewModel and setOnClickPresenter store the
 * new value, set a dirty bit and request a rebind. executeBindings later copies the view model's
 * public fields into the views, building some texts from several fields and deriving section
 * visibility from isNeedPick, isNeedReturn and orderStatus. The static inflate and bind methods
 * are how callers obtain an instance from the row layout.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.BR;

/**
 * Implements the callback Listener interface so that each of the four OnClickListener objects
 * built in the constructor routes its clicks, tagged with a numeric source id, into
 * _internalCallbackOnClick.
 */
public class RvItemViewOwnerOrderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Public so callers can reach this control directly; its clicks go through
     * agreeReceiveClickListener with source id 4.
     */
    @NonNull
    public final android.widget.LinearLayout agreeReceive;
    /**
     * Filled by ViewDataBinding.imageLoader with the view model's renterImage on every data pass.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    @NonNull
    private final android.widget.TextView carModelText;
    /**
     * Shown when isNeedPick or isNeedReturn is true, driven by the same value as
     * pickOrReturnLayout and pickOrReturnDivider.
     */
    @NonNull
    private final android.widget.LinearLayout returnSectionLayout;
    @NonNull
    private final android.widget.TextView returnLabelText;
    @NonNull
    private final android.widget.TextView returnAddressText;
    @NonNull
    private final android.widget.TextView pickDateText;
    @NonNull
    private final android.widget.TextView pickTimeText;
    @NonNull
    private final android.widget.TextView returnDateText;
    @NonNull
    private final android.widget.TextView returnTimeText;
    /**
     * Shows a sentence assembled from rentDays and rent; the exact form is traced in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView rentPriceText;
    /**
     * Visible for every orderStatus except 1.
     */
    @NonNull
    private final android.widget.LinearLayout rentSectionLayout;
    /**
     * Shows plateNumber wrapped in parentheses.
     */
    @NonNull
    private final android.widget.TextView plateNumberText;
    @NonNull
    private final android.widget.TextView renterNameText;
    /**
     * Visible only when orderStatus is 0, which is also the value used when no view model is set.
     */
    @NonNull
    private final android.widget.LinearLayout renterSectionLayout;
    @NonNull
    private final android.widget.TextView renterNameDetailText;
    @NonNull
    private final android.widget.TextView renterCreditText;
    /**
     * Its text comes from ViewDataBinding.setOrderStatus, which receives the raw integer status.
     */
    @NonNull
    private final android.widget.TextView orderStatusText;
    /**
     * Visible only when isNeedPick and isNeedReturn are both false, so it is always in the
     * opposite state to pickOrReturnLayout.
     */
    @NonNull
    private final android.widget.LinearLayout pickSectionLayout;
    @NonNull
    private final android.widget.TextView carAddressText;
    @NonNull
    private final android.widget.LinearLayout pickOrReturnLayout;
    @NonNull
    private final android.widget.TextView pickLabelText;
    @NonNull
    private final android.widget.TextView pickAddressText;
    @NonNull
    private final android.view.View pickOrReturnDivider;
    /**
     * Index 0 of the mapped views; clicking it fires source id 1.
     */
    @NonNull
    public final android.widget.LinearLayout orderLayout;
    @NonNull
    public final android.widget.LinearLayout refuseReceive;
    @NonNull
    public final android.widget.TextView tvContact;
    /**
     * Shows the view model's rentTime.
     */
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Read at click time rather than during binding, so a replaced presenter is used on the next
     * click even before any rebind runs.
     */
    @Nullable
    private adapter.OnClickPresenter mOnClickPresenter;
    /**
     * Read only in executeBindings and the click callback. Its fields are copied, not observed, so
     * later changes to them reach the views only after setViewModel or invalidateAll schedules
     * another pass.
     */
    @Nullable
    private com.selvarix.jmmc.ui.vm.OwnerOrderViewModel mViewModel;
    /**
     * The four listeners are built once in the constructor and attached to their views only on a
     * pass where dirty bit 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener orderLayoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener tvContactClickListener;
    @Nullable
    private final android.view.View.OnClickListener refuseReceiveClickListener;
    @Nullable
    private final android.view.View.OnClickListener agreeReceiveClickListener;
    // State
    private long mDirtyFlags = -1;

    /**
     * Passes 0 as the count of observed local fields, which matches onFieldChange never reacting
     * to a field change. The static factories reach this constructor only after bind has checked
     * the root's layout tag.
     */
    public RvItemViewOwnerOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 28 slots indexed by binding position; each slot is cast to its
        // declared widget type below, so a layout with a different view type at some index fails
        // here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.agreeReceive = (android.widget.LinearLayout) bindings[27];
        // Each mapped view has its binding tag cleared once it has been captured in a field; the
        // same is done for every view below.
        this.agreeReceive.setTag(null);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[22];
        this.ivAvatar.setTag(null);
        this.carModelText = (android.widget.TextView) bindings[1];
        this.carModelText.setTag(null);
        this.returnSectionLayout = (android.widget.LinearLayout) bindings[10];
        this.returnSectionLayout.setTag(null);
        this.returnLabelText = (android.widget.TextView) bindings[11];
        this.returnLabelText.setTag(null);
        this.returnAddressText = (android.widget.TextView) bindings[12];
        this.returnAddressText.setTag(null);
        this.pickDateText = (android.widget.TextView) bindings[13];
        this.pickDateText.setTag(null);
        this.pickTimeText = (android.widget.TextView) bindings[14];
        this.pickTimeText.setTag(null);
        this.returnDateText = (android.widget.TextView) bindings[16];
        this.returnDateText.setTag(null);
        this.returnTimeText = (android.widget.TextView) bindings[17];
        this.returnTimeText.setTag(null);
        this.rentPriceText = (android.widget.TextView) bindings[18];
        this.rentPriceText.setTag(null);
        this.rentSectionLayout = (android.widget.LinearLayout) bindings[19];
        this.rentSectionLayout.setTag(null);
        this.plateNumberText = (android.widget.TextView) bindings[2];
        this.plateNumberText.setTag(null);
        this.renterNameText = (android.widget.TextView) bindings[20];
        this.renterNameText.setTag(null);
        this.renterSectionLayout = (android.widget.LinearLayout) bindings[21];
        this.renterSectionLayout.setTag(null);
        this.renterNameDetailText = (android.widget.TextView) bindings[23];
        this.renterNameDetailText.setTag(null);
        this.renterCreditText = (android.widget.TextView) bindings[24];
        this.renterCreditText.setTag(null);
        this.orderStatusText = (android.widget.TextView) bindings[3];
        this.orderStatusText.setTag(null);
        this.pickSectionLayout = (android.widget.LinearLayout) bindings[4];
        this.pickSectionLayout.setTag(null);
        this.carAddressText = (android.widget.TextView) bindings[5];
        this.carAddressText.setTag(null);
        this.pickOrReturnLayout = (android.widget.LinearLayout) bindings[6];
        this.pickOrReturnLayout.setTag(null);
        this.pickLabelText = (android.widget.TextView) bindings[7];
        this.pickLabelText.setTag(null);
        this.pickAddressText = (android.widget.TextView) bindings[8];
        this.pickAddressText.setTag(null);
        this.pickOrReturnDivider = (android.view.View) bindings[9];
        this.pickOrReturnDivider.setTag(null);
        this.orderLayout = (android.widget.LinearLayout) bindings[0];
        this.orderLayout.setTag(null);
        this.refuseReceive = (android.widget.LinearLayout) bindings[26];
        this.refuseReceive.setTag(null);
        this.tvContact = (android.widget.TextView) bindings[25];
        this.tvContact.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[15];
        this.tvTime.setTag(null);
        // Associates this binding with the root view so the library can find it again from that
        // view.
        setRootTag(root);
        // listeners
        this.orderLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 stand for orderLayout, tvContact, refuseReceive and agreeReceive in
        // that order, and must match the case labels in _internalCallbackOnClick.
        this.tvContactClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.refuseReceiveClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.agreeReceiveClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x4 and requests the first rebind, so the first executeBindings both attaches
        // the listeners and fills every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x4, discarding pending 0x1 or 0x2 bits. Nothing is lost: a pass
     * with 0x4 set runs every branch that 0x2 would, and 0x1 alone triggers no view work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit, including the presenter bit 0x1, is still set; the bits
     * are cleared only at the start of executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id. A mismatched object type throws ClassCastException from
     * the cast, and an unknown id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.onClickPresenter == variableId) {
                setOnClickPresenter((adapter.OnClickPresenter) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.selvarix.jmmc.ui.vm.OwnerOrderViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the presenter and sets dirty bit 0x1. No branch of executeBindings tests that bit
     * alone, so the requested rebind changes nothing on screen; clicks pick up the new presenter
     * because the callback reads the field directly.
     */
    public void setOnClickPresenter(@Nullable adapter.OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public adapter.OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    /**
     * Stores the view model and sets dirty bit 0x2, so the next executeBindings rereads every
     * field and rewrites all bound texts and visibilities. A null view model is accepted and leads
     * to the default values traced in executeBindings.
     */
    public void setViewModel(@Nullable com.selvarix.jmmc.ui.vm.OwnerOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.selvarix.jmmc.ui.vm.OwnerOrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns false for any input because this binding observes no fields, so a change made inside
     * the view model after it was set triggers nothing here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a setter called while this runs sets
     * fresh bits and schedules another pass instead of being lost. Bit 0x2 or 0x4 drives the full
     * data update, and bit 0x4 also attaches the click listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when mViewModel is null: null strings, zero
        // integers and false booleans.
        java.lang.String viewModelRentPriceText = null;
        int viewModelOrderStatus = 0;
        boolean viewModelOrderStatusIs0 = false;
        java.lang.String viewModelReturnLabel = null;
        java.lang.String viewModelRentTime = null;
        int viewModelRent = 0;
        java.lang.String viewModelRenterImage = null;
        boolean NOTViewModelIsNeedPick = false;
        java.lang.String viewModelCarAddress = null;
        java.lang.String viewModelReturnTimeText = null;
        boolean viewModelIsNeedPickOrViewModelIsNeedReturn = false;
        java.lang.String viewModelPickTimeText = null;
        java.lang.String viewModelRentDaysSup = null;
        java.lang.String viewModelReturnDate = null;
        java.lang.String viewModelPickDate = null;
        java.lang.String viewModelReturnAddress = null;
        java.lang.String viewModelPickLabel = null;
        java.lang.String viewModelCarModelText = null;
        java.lang.String viewModelRenterName = null;
        java.lang.String viewModelPlateNumberText = null;
        boolean NOTViewModelIsNeedReturn = false;
        java.lang.String viewModelPickAddress = null;
        boolean NOTViewModelIsNeedPickAndNOTViewModelIsNeedReturn = false;
        java.lang.String viewModelRenterCreditText = null;
        int viewModelRentDays = 0;
        java.lang.String viewModelPlateNumber = null;
        // Reading mViewModel once into a local keeps every value in this pass from the same view
        // model, even if setViewModel runs meanwhile.
        com.selvarix.jmmc.ui.vm.OwnerOrderViewModel viewModel = mViewModel;
        boolean viewModelIsNeedReturn = false;
        java.lang.String viewModelRentDaysAnd = null;
        boolean viewModelOrderStatusNot1 = false;
        boolean viewModelIsNeedPick = false;

        // Worked example: with rentDays 3, rent 450 and plateNumber AB12, the price text becomes
        // 按3天计算，总价450元 and the plate text becomes (AB12). With a null view model the same
        // concatenations still run on the defaults, giving (null) for the plate and 按0天计算，总价0元 for
        // the price.
        if ((dirtyFlags & 0x6L) != 0) {


                // When the view model is null this block is skipped and the defaults stay.
                // orderStatus 0 then shows both the rent and renter sections, and with both need
                // flags false only the pick section shows.
                if (viewModel != null) {
                    // read viewModel.renterCredit
                    viewModelRenterCreditText = viewModel.renterCredit;
                    // read viewModel.returnTime
                    viewModelReturnTimeText = viewModel.returnTime;
                    // read viewModel.pickTime
                    viewModelPickTimeText = viewModel.pickTime;
                    // read viewModel.renterImage
                    viewModelRenterImage = viewModel.renterImage;
                    // read viewModel.returnAddress
                    viewModelReturnAddress = viewModel.returnAddress;
                    // read viewModel.rentTime
                    viewModelRentTime = viewModel.rentTime;
                    // read viewModel.pickAddress
                    viewModelPickAddress = viewModel.pickAddress;
                    // read viewModel.returnDate
                    viewModelReturnDate = viewModel.returnDate;
                    // read viewModel.isNeedReturn
                    viewModelIsNeedReturn = viewModel.isNeedReturn;
                    // read viewModel.carAddress
                    viewModelCarAddress = viewModel.carAddress;
                    // read viewModel.pickDate
                    viewModelPickDate = viewModel.pickDate;
                    // read viewModel.rent
                    viewModelRent = viewModel.rent;
                    // read viewModel.carModel
                    viewModelCarModelText = viewModel.carModel;
                    // read viewModel.plateNumber
                    viewModelPlateNumber = viewModel.plateNumber;
                    // read viewModel.renterName
                    viewModelRenterName = viewModel.renterName;
                    // read viewModel.isNeedPick
                    viewModelIsNeedPick = viewModel.isNeedPick;
                    // read viewModel.rentDays
                    viewModelRentDays = viewModel.rentDays;
                    // read viewModel.orderStatus
                    viewModelOrderStatus = viewModel.orderStatus;
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsNeedReturn) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsNeedPick) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isNeedReturn ? "上门还车" : "还车地址"
                viewModelReturnLabel = viewModelIsNeedReturn ? "上门还车" : "还车地址";
                // read !viewModel.isNeedReturn
                NOTViewModelIsNeedReturn = !viewModelIsNeedReturn;
                // read ("(") + (viewModel.plateNumber) + (")")
                viewModelPlateNumberText = ("(") + (viewModelPlateNumber) + (")");
                // read viewModel.isNeedPick ? "上门取车" : "取车地址"
                viewModelPickLabel = viewModelIsNeedPick ? "上门取车" : "取车地址";
                // read !viewModel.isNeedPick
                NOTViewModelIsNeedPick = !viewModelIsNeedPick;
                // read ("按") + (viewModel.rentDays)
                viewModelRentDaysSup = ("按") + (viewModelRentDays);
                // read viewModel.orderStatus != 1
                viewModelOrderStatusNot1 = viewModelOrderStatus != 1;
                // read viewModel.orderStatus == 0
                viewModelOrderStatusIs0 = viewModelOrderStatus == 0;
                // read (!viewModel.isNeedPick) & (!viewModel.isNeedReturn)
                NOTViewModelIsNeedPickAndNOTViewModelIsNeedReturn = (NOTViewModelIsNeedPick) & (NOTViewModelIsNeedReturn);
                // read ("按") + (viewModel.rentDays) + ("天计算，总价") + (viewModel.rent)
                viewModelRentDaysAnd = (viewModelRentDaysSup) + ("天计算，总价") + (viewModelRent);
                // read (("按") + (viewModel.rentDays) + ("天计算，总价") + (viewModel.rent)) + ("元")
                viewModelRentPriceText = (viewModelRentDaysAnd) + ("元");
        }

        // The ternary acts as a logical OR. For example, isNeedPick false and isNeedReturn true
        // gives true, so returnSectionLayout, pickOrReturnLayout and pickOrReturnDivider show,
        // while pickSectionLayout, driven by the AND of both negations, hides.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.isNeedPick ? true : viewModel.isNeedReturn
                viewModelIsNeedPickOrViewModelIsNeedReturn = viewModelIsNeedPick ? true : viewModelIsNeedReturn;
        }

        // Only a pass with bit 0x4, set by the constructor or invalidateAll, runs this block; the
        // listeners are final fields, so every such pass attaches the same instances.
        if ((dirtyFlags & 0x4L) != 0) {


                this.agreeReceive.setOnClickListener(agreeReceiveClickListener);
                this.orderLayout.setOnClickListener(orderLayoutClickListener);
                this.refuseReceive.setOnClickListener(refuseReceiveClickListener);
                this.tvContact.setOnClickListener(tvContactClickListener);
        }
        // Every bound view is written on each data pass, even if one field changed, because bits
        // 0x2 and 0x4 both cover all of them. renterName feeds two text views, and one visibility
        // value feeds three views.
        if ((dirtyFlags & 0x6L) != 0) {


                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::renterImage
                com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivAvatar, viewModelRenterImage);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::carModel
                android.databinding.adapters.TextViewBindingAdapter.setText(this.carModelText, viewModelCarModelText);
                // read viewModel.isNeedPick ? true : viewModel.isNeedReturn
                com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.returnSectionLayout, viewModelIsNeedPickOrViewModelIsNeedReturn);
                // read viewModel.isNeedReturn ? "上门还车" : "还车地址"
                android.databinding.adapters.TextViewBindingAdapter.setText(this.returnLabelText, viewModelReturnLabel);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::returnAddress
                android.databinding.adapters.TextViewBindingAdapter.setText(this.returnAddressText, viewModelReturnAddress);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::pickDate
                android.databinding.adapters.TextViewBindingAdapter.setText(this.pickDateText, viewModelPickDate);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::pickTime
                android.databinding.adapters.TextViewBindingAdapter.setText(this.pickTimeText, viewModelPickTimeText);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::returnDate
                android.databinding.adapters.TextViewBindingAdapter.setText(this.returnDateText, viewModelReturnDate);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::returnTime
                android.databinding.adapters.TextViewBindingAdapter.setText(this.returnTimeText, viewModelReturnTimeText);
                // read (("按") + (viewModel.rentDays) + ("天计算，总价") + (viewModel.rent)) + ("元")
                android.databinding.adapters.TextViewBindingAdapter.setText(this.rentPriceText, viewModelRentPriceText);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::orderStatus != 1
                com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.rentSectionLayout, viewModelOrderStatusNot1);
                // read ("(") + (viewModel.plateNumber) + (")")
                android.databinding.adapters.TextViewBindingAdapter.setText(this.plateNumberText, viewModelPlateNumberText);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::renterName
                android.databinding.adapters.TextViewBindingAdapter.setText(this.renterNameText, viewModelRenterName);
                // read viewModel.orderStatus == 0
                com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.renterSectionLayout, viewModelOrderStatusIs0);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::renterName
                android.databinding.adapters.TextViewBindingAdapter.setText(this.renterNameDetailText, viewModelRenterName);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::renterCredit
                android.databinding.adapters.TextViewBindingAdapter.setText(this.renterCreditText, viewModelRenterCreditText);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::orderStatus
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setOrderStatus(this.orderStatusText, viewModelOrderStatus);
                // read (!viewModel.isNeedPick) & (!viewModel.isNeedReturn)
                com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.pickSectionLayout, NOTViewModelIsNeedPickAndNOTViewModelIsNeedReturn);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::carAddress
                android.databinding.adapters.TextViewBindingAdapter.setText(this.carAddressText, viewModelCarAddress);
                // read viewModel.isNeedPick ? true : viewModel.isNeedReturn
                com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.pickOrReturnLayout, viewModelIsNeedPickOrViewModelIsNeedReturn);
                // read viewModel.isNeedPick ? "上门取车" : "取车地址"
                android.databinding.adapters.TextViewBindingAdapter.setText(this.pickLabelText, viewModelPickLabel);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::pickAddress
                android.databinding.adapters.TextViewBindingAdapter.setText(this.pickAddressText, viewModelPickAddress);
                // read viewModel.isNeedPick ? true : viewModel.isNeedReturn
                com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.pickOrReturnDivider, viewModelIsNeedPickOrViewModelIsNeedReturn);
                // read com.selvarix.jmmc.ui.vm.OwnerOrderViewModel::rentTime
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelRentTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the presenter and view model into locals before the null test, so a
        // concurrent setter cannot clear the presenter between the check and the call. A null
        // presenter makes the click do nothing, while a null view model is still passed through as
        // the second argument.
        switch(sourceId) {
            // Source id 1 comes from orderLayout, the row's top layout.
            case 1: {
                // localize variables for thread safety
                // onClickPresenter != null
                boolean onClickPresenterJavaLangObjectNull = false;
                // onClickPresenter
                adapter.OnClickPresenter onClickPresenter = mOnClickPresenter;
                // viewModel
                com.selvarix.jmmc.ui.vm.OwnerOrderViewModel viewModel = mViewModel;



                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {




                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            // Source id 2 comes from tvContact. All four cases call the same onClick, so only the
            // clicked view in the first argument tells the presenter which control fired.
            case 2: {
                // localize variables for thread safety
                // onClickPresenter != null
                boolean onClickPresenterJavaLangObjectNull = false;
                // onClickPresenter
                adapter.OnClickPresenter onClickPresenter = mOnClickPresenter;
                // viewModel
                com.selvarix.jmmc.ui.vm.OwnerOrderViewModel viewModel = mViewModel;



                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {




                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            // Source id 3 comes from refuseReceive and is handled exactly like the other cases.
            case 3: {
                // localize variables for thread safety
                // onClickPresenter != null
                boolean onClickPresenterJavaLangObjectNull = false;
                // onClickPresenter
                adapter.OnClickPresenter onClickPresenter = mOnClickPresenter;
                // viewModel
                com.selvarix.jmmc.ui.vm.OwnerOrderViewModel viewModel = mViewModel;



                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {




                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            // Source id 4 comes from agreeReceive and is handled exactly like the other cases.
            case 4: {
                // localize variables for thread safety
                // onClickPresenter != null
                boolean onClickPresenterJavaLangObjectNull = false;
                // onClickPresenter
                adapter.OnClickPresenter onClickPresenter = mOnClickPresenter;
                // viewModel
                com.selvarix.jmmc.ui.vm.OwnerOrderViewModel viewModel = mViewModel;



                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {




                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static RvItemViewOwnerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the row layout through DataBindingUtil, which creates this binding type and, when
     * attachToRoot is true, adds the inflated view to root.
     */
    @NonNull
    public static RvItemViewOwnerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RvItemViewOwnerOrderBinding)android.databinding.DataBindingUtil.<RvItemViewOwnerOrderBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_owner_order, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component and inflates without a parent.
     */
    @NonNull
    public static RvItemViewOwnerOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so parent layout parameters for the root are not
     * applied, then goes through bind so the layout tag check still runs.
     */
    @NonNull
    public static RvItemViewOwnerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_owner_order, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component for an already inflated view.
     */
    @NonNull
    public static RvItemViewOwnerOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not exactly layout/rv_item_view_owner_order_0, including an
     * untagged view, by throwing RuntimeException with the actual tag in the message. Only a
     * matching view reaches the constructor.
     */
    @NonNull
    public static RvItemViewOwnerOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/rv_item_view_owner_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding object for the given view.
        return new RvItemViewOwnerOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickPresenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
