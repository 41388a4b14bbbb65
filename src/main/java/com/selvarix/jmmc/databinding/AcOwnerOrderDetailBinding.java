/*
 * Binds one order record, two text values and two observable yes/no flags to the views of an
 * owner's order-detail screen. Callers pass values through the setters or setVariable. Each setter
 * stores its value, ORs its bit into mDirtyFlags and requests a rebind. The two ObservableBoolean
 * setters also register listeners whose callbacks set the same bits. executeBindings then takes
 * and clears those bits under the object's lock, recomputes only the expressions whose inputs
 * changed, and pushes text, drawables and visibility to the views; the constructor calls
 * invalidateAll so the first pass binds everything.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.OrderMo;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.view.TitleToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Bits of mDirtyFlags: 0x1 isPickFromDoor, 0x2 isSendToDoor, 0x4 endTime, 0x8 orderMo, 0x10
 * startTime, 0x20 full invalidation. Higher bits exist only in the local copy inside
 * executeBindings, where they record which branch of a status test was taken.
 */
public class AcOwnerOrderDetailBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 41 to 53 of the array mapBindings
     * returns, so those views are found by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_toolbar, 41);
        sViewsWithIds.put(R.id.tv_info, 42);
        sViewsWithIds.put(R.id.tv_contact, 43);
        sViewsWithIds.put(R.id.first_time_dot, 44);
        sViewsWithIds.put(R.id.refuse_receive, 45);
        sViewsWithIds.put(R.id.agree_receive, 46);
        sViewsWithIds.put(R.id.pay_break, 47);
        sViewsWithIds.put(R.id.upload_pick, 48);
        sViewsWithIds.put(R.id.car_location, 49);
        sViewsWithIds.put(R.id.car_return, 50);
        sViewsWithIds.put(R.id.tv_camera, 51);
        sViewsWithIds.put(R.id.bill_detail, 52);
        sViewsWithIds.put(R.id.tv_evaluate, 53);
    }

    // views
    @NonNull
    public final LinearLayout agreeReceive;
    /**
     * Views in slots 41 and above, like this one, are looked up by id only, so the constructor
     * leaves their tags alone.
     */
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView billDetail;
    @NonNull
    public final TextView carLocation;
    @NonNull
    public final TextView carReturn;
    @NonNull
    public final LinearLayout carUsing;
    @NonNull
    public final TextView firstTimeDot;
    @NonNull
    public final CircleImageView ivAvatar;
    /**
     * The mboundView fields hold the root (slot 0) and other views that carry expressions but have
     * no id; each number is the view's slot in the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final ImageView mboundView39;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView40;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final LinearLayout orderCancel;
    @NonNull
    public final TextView payBreak;
    @NonNull
    public final LinearLayout refuseReceive;
    @NonNull
    public final TextView timeToEnd;
    @NonNull
    public final TextView timeToStart;
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvEvaluate;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvReport;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView uploadPick;
    @NonNull
    public final LinearLayout waitPay;
    @NonNull
    public final LinearLayout waitReceive;
    @NonNull
    public final LinearLayout waitSettle;
    @NonNull
    public final LinearLayout waitStart;
    // variables
    @Nullable
    private String mEndTime;
    /**
     * Registered under local field id 0, so its change callbacks arrive in onFieldChange as case
     * 0.
     */
    @Nullable
    private ObservableBoolean mIsPickFromDoor;
    /**
     * Registered under local field id 1, which onFieldChange routes to onChangeIsSendToDoor.
     */
    @Nullable
    private ObservableBoolean mIsSendToDoor;
    /**
     * Not observed: edits to this object's fields reach the views only after setOrderMo or
     * invalidateAll sets bit 0x8 or 0x20.
     */
    @Nullable
    private OrderMo mOrderMo;
    @Nullable
    private String mStartTime;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;


    public AcOwnerOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 passed to super is the number of observable slots, which matches the local ids 0
        // and 1 used by updateRegistration.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and fills a 54-slot array: tagged views go to the
        // slot named in their binding tag, and views listed in sViewsWithIds go to their mapped
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        this.agreeReceive = (LinearLayout) bindings[46];
        this.baseToolbar = (TitleToolbar) bindings[41];
        this.billDetail = (TextView) bindings[52];
        this.carLocation = (TextView) bindings[49];
        this.carReturn = (TextView) bindings[50];
        this.carUsing = (LinearLayout) bindings[34];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view;
        // views fetched only by id never had one, so they skip this step.
        this.carUsing.setTag(null);
        this.firstTimeDot = (TextView) bindings[44];
        this.ivAvatar = (CircleImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView39 = (ImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderCancel = (LinearLayout) bindings[38];
        this.orderCancel.setTag(null);
        this.payBreak = (TextView) bindings[47];
        this.refuseReceive = (LinearLayout) bindings[45];
        this.timeToEnd = (TextView) bindings[35];
        this.timeToEnd.setTag(null);
        this.timeToStart = (TextView) bindings[33];
        this.timeToStart.setTag(null);
        this.tvCamera = (TextView) bindings[51];
        this.tvContact = (TextView) bindings[43];
        this.tvEvaluate = (TextView) bindings[53];
        this.tvInfo = (TextView) bindings[42];
        this.tvReport = (TextView) bindings[37];
        this.tvReport.setTag(null);
        this.tvTime = (TextView) bindings[14];
        this.tvTime.setTag(null);
        this.uploadPick = (TextView) bindings[48];
        this.waitPay = (LinearLayout) bindings[28];
        this.waitPay.setTag(null);
        this.waitReceive = (LinearLayout) bindings[24];
        this.waitReceive.setTag(null);
        this.waitSettle = (LinearLayout) bindings[36];
        this.waitSettle.setTag(null);
        this.waitStart = (LinearLayout) bindings[32];
        this.waitStart.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Marks every expression dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is enough, because 0x20 is part of every mask that
            // executeBindings tests against the stored flags, so this one bit makes every group
            // recompute.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any input changed after the last executeBindings took and zeroed the flags;
        // the lock matches the one the setters and listener callbacks use.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.endTime == variableId) {
            setEndTime((String) variable);
        }
        else if (BR.orderMo == variableId) {
            setOrderMo((OrderMo) variable);
        }
        else if (BR.isPickFromDoor == variableId) {
            setIsPickFromDoor((ObservableBoolean) variable);
        }
        else if (BR.startTime == variableId) {
            setStartTime((String) variable);
        }
        else if (BR.isSendToDoor == variableId) {
            setIsSendToDoor((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of this binding, then request a rebind. requestRebind schedules a pass
     * instead of running it at once, so several setters in a row lead to one executeBindings.
     */
    public void setEndTime(@Nullable String EndTime) {
        this.mEndTime = EndTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.endTime);
        super.requestRebind();
    }
    @Nullable
    public String getEndTime() {
        return mEndTime;
    }
    /**
     * Replaces the reference without comparing it, so setting the same object again still
     * recomputes every order-driven view; that is how edits made inside the order are shown.
     */
    public void setOrderMo(@Nullable OrderMo OrderMo) {
        this.mOrderMo = OrderMo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderMo);
        super.requestRebind();
    }
    @Nullable
    public OrderMo getOrderMo() {
        return mOrderMo;
    }
    public void setIsPickFromDoor(@Nullable ObservableBoolean IsPickFromDoor) {
        // updateRegistration drops the listener on the previous ObservableBoolean and attaches one
        // to the new value under slot 0; passing null only drops the old listener.
        updateRegistration(0, IsPickFromDoor);
        this.mIsPickFromDoor = IsPickFromDoor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPickFromDoor);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getIsPickFromDoor() {
        return mIsPickFromDoor;
    }
    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.startTime);
        super.requestRebind();
    }
    @Nullable
    public String getStartTime() {
        return mStartTime;
    }
    public void setIsSendToDoor(@Nullable ObservableBoolean IsSendToDoor) {
        // Same pattern as setIsPickFromDoor, using slot 1 and dirty bit 0x2.
        updateRegistration(1, IsSendToDoor);
        this.mIsSendToDoor = IsSendToDoor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSendToDoor);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getIsSendToDoor() {
        return mIsSendToDoor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsPickFromDoor((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsSendToDoor((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsPickFromDoor(ObservableBoolean IsPickFromDoor, int fieldId) {
        // Only whole-object notifications (BR._all, which is 0) mark the flag dirty, and
        // ObservableBoolean.set reports its changes with that id.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSendToDoor(ObservableBoolean IsSendToDoor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and zero under the lock: a setter that runs while views are being updated sets
        // its bit in the cleared field, so its change is applied in the next pass and not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every expression in this pass sees the same values
        // even if a setter replaces one while the pass runs.
        java.lang.String endTime = mEndTime;
        java.lang.String startTime = mStartTime;
        OrderMo orderMo = mOrderMo;
        ObservableBoolean isPickFromDoor = mIsPickFromDoor;
        ObservableBoolean isSendToDoor = mIsSendToDoor;
        java.lang.String endTimeText = null;
        java.lang.String startTimeText = null;
        boolean isPickFromDoorGet = false;
        boolean isSendToDoorGet = false;
        boolean notSendAndNotPickFromDoor = false;
        java.lang.String pickFromDoorText = null;
        java.lang.String sendToDoorText = null;
        java.lang.String orderMoCarAddress = null;
        // These defaults remain when orderMo is null: numbers are 0, strings are null and flags
        // are false.
        int orderMoEnjoyDiscount = 0;
        double orderMoCommodityMoney = 0;
        java.lang.String orderMoTransferAddress = null;
        int orderMoOrderStatus = 0;
        java.lang.String orderMoShowStartTime = null;
        java.lang.String orderMoTimingTime = null;
        int orderMoRentDays = 0;
        int orderMoPaymentStatus = 0;
        java.lang.String orderMoPortraitUrl = null;
        java.lang.String orderMoShowEndDate = null;
        int orderMoReportCaseWhether = 0;
        java.lang.String orderMoShowEndTime = null;
        java.lang.String orderMoExactTime = null;
        java.lang.String orderMoRealName = null;
        java.lang.String orderMoExtractingAddress = null;
        java.lang.String orderMoShowStartDate = null;
        java.lang.String orderMoCreditDegree = null;
        boolean orderMoNotNull = false;
        boolean orderMoEnjoyDiscount1 = false;
        java.lang.String commodityMoneyText = null;
        java.lang.String rentSummaryText = null;
        boolean orderMoOrderStatus0 = false;
        boolean orderMoOrderStatus1 = false;
        boolean orderMoOrderStatus2 = false;
        boolean orderMoOrderStatus3 = false;
        boolean orderMoOrderStatus4 = false;
        boolean orderMoOrderStatus5 = false;
        boolean orderMoOrderStatus6 = false;
        boolean orderMoOrderStatus7 = false;
        boolean orderMoReportCaseWhether0 = false;
        boolean waitPayAndPaid = false;
        java.lang.String settleStatusText = null;
        java.lang.String usingStatusText = null;
        java.lang.String cancelStatusText = null;
        Drawable cancelStatusDrawable = null;
        boolean orderMoOrderStatus3Or1 = false;
        boolean orderMoOrderStatus0Or1 = false;
        boolean orderMoOrderStatus0Or1Or3 = false;
        boolean orderMoOrderStatus4Or5 = false;
        boolean orderMoOrderStatus6Or7 = false;

        // Rebuilt only when endTime changed or everything was invalidated. A null endTime produces
        // the fixed prefix followed by the text "null", because Java string concatenation prints
        // null that way.
        if ((dirtyFlags & 0x24L) != 0) {
            // read "距离行程结束还有：" + endTime
            endTimeText = "距离行程结束还有：" + endTime;
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null order every field keeps its default, so orderStatus reads 0 and the
                // status-0 test gives true; the scroll container's visibility uses orderMoNotNull
                // and gets false.
                if (orderMo != null) {
                    // read orderMo.carAddress
                    orderMoCarAddress = orderMo.carAddress;
                    // read orderMo.enjoyDiscount
                    orderMoEnjoyDiscount = orderMo.enjoyDiscount;
                    // read orderMo.commodityMoney
                    orderMoCommodityMoney = orderMo.commodityMoney;
                    // read orderMo.transferAddress
                    orderMoTransferAddress = orderMo.transferAddress;
                    // read orderMo.orderStatus
                    orderMoOrderStatus = orderMo.orderStatus;
                    // read orderMo.showStartTime
                    orderMoShowStartTime = orderMo.showStartTime;
                    // read orderMo.timingTime
                    orderMoTimingTime = orderMo.timingTime;
                    // read orderMo.rentDays
                    orderMoRentDays = orderMo.rentDays;
                    // read orderMo.paymentStatus
                    orderMoPaymentStatus = orderMo.paymentStatus;
                    // read orderMo.portraitUrl
                    orderMoPortraitUrl = orderMo.portraitUrl;
                    // read orderMo.showEndDate
                    orderMoShowEndDate = orderMo.showEndDate;
                    // read orderMo.reportCaseWhether
                    orderMoReportCaseWhether = orderMo.reportCaseWhether;
                    // read orderMo.showEndTime
                    orderMoShowEndTime = orderMo.showEndTime;
                    // read orderMo.exactTime
                    orderMoExactTime = orderMo.exactTime;
                    // read orderMo.realName
                    orderMoRealName = orderMo.realName;
                    // read orderMo.extractingAddress
                    orderMoExtractingAddress = orderMo.extractingAddress;
                    // read orderMo.showStartDate
                    orderMoShowStartDate = orderMo.showStartDate;
                    // read orderMo.creditDegree
                    orderMoCreditDegree = orderMo.creditDegree;
                }
            // read orderMo != null
            orderMoNotNull = (orderMo) != (null);
            // read orderMo.enjoyDiscount == 1
            orderMoEnjoyDiscount1 = (orderMoEnjoyDiscount) == (1);
            // read orderMo.commodityMoney + "元"
            commodityMoneyText = orderMoCommodityMoney + "元";
            // read (int) orderMo.commodityMoney
            int commodityMoneyInt = ((int) orderMoCommodityMoney);
            // read orderMo.orderStatus == 0
            orderMoOrderStatus0 = (orderMoOrderStatus) == (0);
            // read orderMo.orderStatus == 5
            orderMoOrderStatus5 = (orderMoOrderStatus) == (5);
            // read orderMo.orderStatus == 6
            orderMoOrderStatus6 = (orderMoOrderStatus) == (6);
            // read orderMo.orderStatus == 4
            orderMoOrderStatus4 = (orderMoOrderStatus) == (4);
            // read orderMo.orderStatus == 3
            orderMoOrderStatus3 = (orderMoOrderStatus) == (3);
            // read orderMo.orderStatus == 2
            orderMoOrderStatus2 = (orderMoOrderStatus) == (2);
            // read "按" + orderMo.rentDays
            java.lang.String rentDaysText = "按" + orderMoRentDays;
            // read orderMo.paymentStatus == 1
            boolean orderMoPaymentStatus1 = (orderMoPaymentStatus) == (1);
            // read orderMo.reportCaseWhether == 0
            orderMoReportCaseWhether0 = (orderMoReportCaseWhether) == (0);
        // Branch bits set here and below go only into the local dirtyFlags. They record which side
        // of each status test was taken, so later guards compute a comparison only when a ternary
        // will read it. Status 0 sets 0x8000, and any other status sets 0x4000.
        if((dirtyFlags & 0x28L) != 0) {
            if(orderMoOrderStatus0) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // A status other than 6 sets 0x400000, which later allows the status-7 comparison to run.
        if((dirtyFlags & 0x28L) != 0) {
            if(orderMoOrderStatus6) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
            }
        }
        if((dirtyFlags & 0x28L) != 0) {
            if(orderMoOrderStatus4) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
            }
        }
        // A status other than 3 sets 0x40. Together with 0x4000 from the status-0 test, this opens
        // the 0x4040 guard for the status-1 comparison. For example, status 1 sets both bits, so
        // status1 becomes true.
        if((dirtyFlags & 0x28L) != 0) {
            if(orderMoOrderStatus3) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
            }
        }
            // read orderMo.orderStatus == 6 ? "订单待结算" : "订单已完成"
            settleStatusText = (orderMoOrderStatus6) ? ("订单待结算") : ("订单已完成");
            // read orderMo.orderStatus == 4 ? "等待用车开始" : "用车进行中"
            usingStatusText = (orderMoOrderStatus4) ? ("等待用车开始") : ("用车进行中");
            // read orderMo.orderStatus == 3 ? "订单已取消" : "订单已拒接"
            cancelStatusText = (orderMoOrderStatus3) ? ("订单已取消") : ("订单已拒接");
            // read orderMo.orderStatus == 3 ? @drawable/order_cancel : @drawable/order_refuse
            cancelStatusDrawable = (orderMoOrderStatus3) ? (getDrawableFromResource(mboundView39, R.drawable.order_cancel)) : (getDrawableFromResource(mboundView39, R.drawable.order_refuse));
            // read orderMo.orderStatus == 2 & orderMo.paymentStatus == 1
            waitPayAndPaid = (orderMoOrderStatus2) & (orderMoPaymentStatus1);
            // read "按" + orderMo.rentDays + "天计算，总价" + (int) orderMo.commodityMoney + "元"
            rentSummaryText = rentDaysText + "天计算，总价" + commodityMoneyInt + "元";
        }
        // Door-flag group, recomputed when either observable or the full-invalidation bit is
        // dirty.
        if ((dirtyFlags & 0x23L) != 0) {

                // A null observable leaves the value at false, so a missing flag reads the same as
                // an unset one.
                if (isPickFromDoor != null) {
                    // read isPickFromDoor.get()
                    isPickFromDoorGet = isPickFromDoor.get();
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(isPickFromDoorGet) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                if (isSendToDoor != null) {
                    // read isSendToDoor.get()
                    isSendToDoorGet = isSendToDoor.get();
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(isSendToDoorGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read !isSendToDoor.get() & !isPickFromDoor.get()
            notSendAndNotPickFromDoor = (!isSendToDoorGet) & (!isPickFromDoorGet);
            // Each label is rebuilt only when its own flag changed, so changing one door flag
            // doesn't recompute the other label.
            if ((dirtyFlags & 0x21L) != 0) {
                // read isPickFromDoor.get() ? "上门还车" : "还车地址"
                pickFromDoorText = (isPickFromDoorGet) ? ("上门还车") : ("还车地址");
            }
            if ((dirtyFlags & 0x22L) != 0) {
                // read isSendToDoor.get() ? "上门取车" : "取车地址"
                sendToDoorText = (isSendToDoorGet) ? ("上门取车") : ("取车地址");
            }
        }
        // Same rule as the end-time text: rebuilt on bit 0x10 or 0x20, and a null value is printed
        // as "null".
        if ((dirtyFlags & 0x30L) != 0) {
            // read "距离行程开始还有：" + startTime
            startTimeText = "距离行程开始还有：" + startTime;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read orderMo.orderStatus == 4 ? true : orderMo.orderStatus == 5
            orderMoOrderStatus4Or5 = (orderMoOrderStatus4) ? (true) : (orderMoOrderStatus5);
        }
        // batch finished
        if ((dirtyFlags & 0x4040L) != 0) {
            // read orderMo.orderStatus == 1
            orderMoOrderStatus1 = (orderMoOrderStatus) == (1);
        }
        // The status-7 test is needed only when the status is not 6, because a 6 already makes the
        // 6-or-7 result true. For status 6 this stays false but is never read.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read orderMo.orderStatus == 7
            orderMoOrderStatus7 = (orderMoOrderStatus) == (7);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read orderMo.orderStatus == 3 ? true : orderMo.orderStatus == 1
            orderMoOrderStatus3Or1 = (orderMoOrderStatus3) ? (true) : (orderMoOrderStatus1);
            // read orderMo.orderStatus == 0 ? true : orderMo.orderStatus == 1
            orderMoOrderStatus0Or1 = (orderMoOrderStatus0) ? (true) : (orderMoOrderStatus1);
            // read orderMo.orderStatus == 6 ? true : orderMo.orderStatus == 7
            orderMoOrderStatus6Or7 = (orderMoOrderStatus6) ? (true) : (orderMoOrderStatus7);
        if((dirtyFlags & 0x28L) != 0) {
            if(orderMoOrderStatus0Or1) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read (orderMo.orderStatus == 0 ? true : orderMo.orderStatus == 1) ? true : orderMo.orderStatus == 3
            orderMoOrderStatus0Or1Or3 = (orderMoOrderStatus0Or1) ? (true) : (orderMoOrderStatus3);
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            ViewVisibleBinding.setIsVisible(carUsing, orderMoOrderStatus5);
            // The avatar is loaded through the app's imageLoader adapter with the portrait URL,
            // which is null when there is no order.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(ivAvatar, orderMoPortraitUrl);
            ViewVisibleBinding.setIsVisible(mboundView1, orderMoNotNull);
            TextViewBindingAdapter.setText(mboundView11, orderMoTransferAddress);
            TextViewBindingAdapter.setText(mboundView12, orderMoShowStartDate);
            TextViewBindingAdapter.setText(mboundView13, orderMoShowStartTime);
            TextViewBindingAdapter.setText(mboundView15, orderMoShowEndDate);
            TextViewBindingAdapter.setText(mboundView16, orderMoShowEndTime);
            // For example, rentDays 3 and commodityMoney 299.5 give the prefix, then 3, then the
            // middle text, then 299, because the int cast truncates; mboundView25 shows 299.5 from
            // the unconverted double.
            TextViewBindingAdapter.setText(mboundView17, rentSummaryText);
            ViewVisibleBinding.setIsVisible(mboundView18, orderMoOrderStatus0Or1Or3);
            ViewVisibleBinding.setIsVisible(mboundView19, orderMoOrderStatus2);
            ViewVisibleBinding.setIsVisible(mboundView20, orderMoOrderStatus4Or5);
            TextViewBindingAdapter.setText(mboundView21, usingStatusText);
            ViewVisibleBinding.setIsVisible(mboundView22, orderMoOrderStatus6Or7);
            TextViewBindingAdapter.setText(mboundView23, settleStatusText);
            TextViewBindingAdapter.setText(mboundView25, commodityMoneyText);
            // Both discount views follow enjoyDiscount == 1 exactly; any other value, such as 0 or
            // 2, passes false.
            ViewVisibleBinding.setIsVisible(mboundView26, orderMoEnjoyDiscount1);
            ViewVisibleBinding.setIsVisible(mboundView27, orderMoEnjoyDiscount1);
            // Needs status 2 and paymentStatus 1. The non-short-circuit & evaluates both sides,
            // but they are plain booleans, so the result matches &&.
            ViewVisibleBinding.setIsVisible(mboundView29, waitPayAndPaid);
            TextViewBindingAdapter.setText(mboundView3, orderMoRealName);
            ViewVisibleBinding.setIsVisible(mboundView30, waitPayAndPaid);
            TextViewBindingAdapter.setText(mboundView31, orderMoTimingTime);
            // The drawable is picked by status == 3 alone, so every other status that reaches this
            // line, including 1, gets the order_refuse drawable.
            ImageViewBindingAdapter.setImageDrawable(mboundView39, cancelStatusDrawable);
            TextViewBindingAdapter.setText(mboundView4, orderMoCreditDegree);
            TextViewBindingAdapter.setText(mboundView40, cancelStatusText);
            TextViewBindingAdapter.setText(mboundView6, orderMoCarAddress);
            TextViewBindingAdapter.setText(mboundView9, orderMoExtractingAddress);
            // Each status panel receives its own flag, so for a given status several views can get
            // true at once, for example waitPay and mboundView19 both for status 2.
            ViewVisibleBinding.setIsVisible(orderCancel, orderMoOrderStatus3Or1);
            ViewVisibleBinding.setIsVisible(tvReport, orderMoReportCaseWhether0);
            TextViewBindingAdapter.setText(tvTime, orderMoExactTime);
            ViewVisibleBinding.setIsVisible(waitPay, orderMoOrderStatus2);
            ViewVisibleBinding.setIsVisible(waitReceive, orderMoOrderStatus0);
            ViewVisibleBinding.setIsVisible(waitSettle, orderMoOrderStatus6);
            ViewVisibleBinding.setIsVisible(waitStart, orderMoOrderStatus4);
        }
        // Labels are written under their own masks so a change to one door flag doesn't rewrite
        // the other label.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(mboundView10, pickFromDoorText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The same flag drives setIsVisible on mboundView5 and setIsGone on mboundView7, so
            // both views follow one value in opposite senses.
            ViewVisibleBinding.setIsVisible(mboundView5, notSendAndNotPickFromDoor);
            ViewVisibleBinding.setIsGone(mboundView7, notSendAndNotPickFromDoor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(mboundView8, sendToDoorText);
        }
        // Written only when endTime or everything was dirty; the order and door groups never touch
        // this view.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(timeToEnd, endTimeText);
        }
        // Written only when startTime or everything was dirty.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(timeToStart, startTimeText);
        }
    }

    @NonNull
    public static AcOwnerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcOwnerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the generated
        // mapper, which checks the root tag the same way bind does.
        return DataBindingUtil.<AcOwnerOrderDetailBinding>inflate(inflater, R.layout.ac_owner_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcOwnerOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcOwnerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // before the view is bound.
        return bind(inflater.inflate(R.layout.ac_owner_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static AcOwnerOrderDetailBinding bind(@NonNull View view) {
        // Uses the default component, the same way the short inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcOwnerOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Layout processing gives this layout's root that exact tag. Any other view, including the
        // root of a different layout, is rejected here before the constructor casts its children.
        if (!"layout/ac_owner_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and runs invalidateAll, so a full binding pass is
        // scheduled.
        return new AcOwnerOrderDetailBinding(bindingComponent, view);
    }
}
