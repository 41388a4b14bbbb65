/*
 * Binds an order-detail screen to an OrderMo, two ObservableBoolean door-service flags and two
 * countdown strings. The constructor maps every view of the layout and calls invalidateAll. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. The two
 * observables also report changes through onFieldChange. executeBindings later takes and clears
 * the bits, rebuilds only the values whose bits are set, and writes them to the views. All
 * dirty-flag reads and writes happen under the object's monitor, so a change during a binding pass
 * is kept for the next pass.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.OrderMo;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;

public class AcOrderDetailBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 44 through 64. These views are only looked up and exposed; no
     * bound expression writes to them. Slots 0 through 43 hold the tagged views that receive bound
     * values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must stay unique and below the 65 passed to mapBindings in the constructor,
        // or the casts there pick up the wrong view or fail.
        sViewsWithIds.put(R.id.base_toolbar, 44);
        sViewsWithIds.put(R.id.tv_info, 45);
        sViewsWithIds.put(R.id.camera_layout, 46);
        sViewsWithIds.put(R.id.chat_layout, 47);
        sViewsWithIds.put(R.id.call_owner, 48);
        sViewsWithIds.put(R.id.first_time_dot, 49);
        sViewsWithIds.put(R.id.tv_find1, 50);
        sViewsWithIds.put(R.id.use_cash0, 51);
        sViewsWithIds.put(R.id.break0, 52);
        sViewsWithIds.put(R.id.use_cash1, 53);
        sViewsWithIds.put(R.id.break1, 54);
        sViewsWithIds.put(R.id.car_location, 55);
        sViewsWithIds.put(R.id.upload_pick, 56);
        sViewsWithIds.put(R.id.sure_back, 57);
        sViewsWithIds.put(R.id.upload_back, 58);
        sViewsWithIds.put(R.id.bill_detail, 59);
        sViewsWithIds.put(R.id.tv_evaluate, 60);
        sViewsWithIds.put(R.id.tv_find2, 61);
        sViewsWithIds.put(R.id.cancel_order1, 62);
        sViewsWithIds.put(R.id.bottom_line, 63);
        sViewsWithIds.put(R.id.update_order, 64);
    }
    // views
    @NonNull
    public final com.selvarix.jmmc.ui.view.TitleToolbar baseToolbar;
    /**
     * The public view fields either receive bound values or are exposed so callers can attach
     * listeners. The slot each one reads in the constructor sets which view it is.
     */
    @NonNull
    public final android.widget.TextView billDetail;
    @NonNull
    public final android.view.View bottomLine;
    @NonNull
    public final android.widget.TextView break0;
    @NonNull
    public final android.widget.TextView break1;
    @NonNull
    public final android.widget.LinearLayout callOwner;
    @NonNull
    public final android.widget.LinearLayout cameraLayout;
    @NonNull
    public final android.widget.TextView cancelOrder0;
    @NonNull
    public final android.widget.TextView cancelOrder1;
    @NonNull
    public final android.widget.TextView carLocation;
    @NonNull
    public final android.widget.LinearLayout chatLayout;
    @NonNull
    public final android.widget.TextView firstTimeDot;
    @NonNull
    public final android.widget.ImageView ivCar;
    /**
     * The private boundViewN fields hold views that only take bound values and have no id. N is
     * the slot index the constructor reads them from.
     */
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.support.v4.widget.NestedScrollView boundView1;
    @NonNull
    private final android.widget.TextView boundView10;
    @NonNull
    private final android.widget.LinearLayout boundView11;
    @NonNull
    private final android.widget.TextView boundView12;
    @NonNull
    private final android.widget.TextView boundView13;
    @NonNull
    private final android.widget.TextView boundView14;
    @NonNull
    private final android.widget.TextView boundView16;
    @NonNull
    private final android.widget.TextView boundView17;
    @NonNull
    private final android.widget.TextView boundView18;
    @NonNull
    private final android.widget.LinearLayout boundView19;
    @NonNull
    private final android.widget.LinearLayout boundView20;
    @NonNull
    private final android.widget.LinearLayout boundView21;
    @NonNull
    private final android.widget.TextView boundView22;
    @NonNull
    private final android.widget.LinearLayout boundView23;
    @NonNull
    private final android.widget.TextView boundView24;
    @NonNull
    private final android.widget.TextView boundView27;
    @NonNull
    private final android.widget.TextView boundView4;
    @NonNull
    private final android.widget.ImageView boundView40;
    @NonNull
    private final android.widget.TextView boundView41;
    @NonNull
    private final android.widget.TextView boundView42;
    @NonNull
    private final android.widget.TextView boundView5;
    @NonNull
    private final android.widget.LinearLayout boundView6;
    @NonNull
    private final android.widget.TextView boundView7;
    @NonNull
    private final android.widget.TextView boundView8;
    @NonNull
    private final android.widget.TextView boundView9;
    @NonNull
    public final android.widget.LinearLayout orderCancel;
    @NonNull
    public final android.widget.TextView payBreak0;
    @NonNull
    public final android.widget.TextView payBreak1;
    @NonNull
    public final android.widget.TextView payUseCash;
    @NonNull
    public final android.widget.LinearLayout routeStart;
    @NonNull
    public final android.widget.TextView subCash;
    @NonNull
    public final android.widget.TextView sureBack;
    @NonNull
    public final android.widget.TextView timeToEnd;
    @NonNull
    public final android.widget.TextView timeToStart;
    @NonNull
    public final android.widget.TextView tvEvaluate;
    @NonNull
    public final android.widget.TextView tvFind1;
    @NonNull
    public final android.widget.TextView tvFind2;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvModel;
    @NonNull
    public final android.widget.TextView tvReport;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.LinearLayout updateOrder;
    @NonNull
    public final android.widget.TextView uploadBack;
    @NonNull
    public final android.widget.TextView uploadPick;
    @NonNull
    public final android.widget.TextView useCash0;
    @NonNull
    public final android.widget.TextView useCash1;
    @NonNull
    public final android.widget.LinearLayout waitPayAll;
    @NonNull
    public final android.widget.LinearLayout waitPayOne;
    @NonNull
    public final android.widget.LinearLayout waitReceive;
    @NonNull
    public final android.widget.LinearLayout waitSettle;
    @NonNull
    public final android.widget.LinearLayout waitStart;
    // variables
    @Nullable
    private String mEndTime;
    /**
     * Listener registration slot 0 in updateRegistration. Its changes come back through
     * onFieldChange case 0.
     */
    @Nullable
    private ObservableBoolean mIsPickFromDoor;
    @Nullable
    private String mStartTime;
    @Nullable
    private OrderMo mOrderMo;
    /**
     * Listener registration slot 1, routed through onFieldChange case 1.
     */
    @Nullable
    private ObservableBoolean mIsSendToDoor;
    /**
     * The low bits mark what changed: 0x1 isPickFromDoor, 0x2 isSendToDoor, 0x4 endTime, 0x8
     * orderMo, 0x10 startTime, 0x20 everything. Higher bits are only set on the local copy inside
     * executeBindings. The starting value -1L has every bit set, so hasPendingBindings reports
     * true even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to super is the number of observable listener slots, matching
     * updateRegistration ids 0 and 1. mapBindings fills a 65-slot array: tagged views go to their
     * tag index and id-only views go to the slots in sViewsWithIds.
     */
    public AcOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds);
        this.baseToolbar = (com.selvarix.jmmc.ui.view.TitleToolbar) bindings[44];
        this.billDetail = (android.widget.TextView) bindings[59];
        this.bottomLine = (android.view.View) bindings[63];
        this.break0 = (android.widget.TextView) bindings[52];
        this.break1 = (android.widget.TextView) bindings[54];
        this.callOwner = (android.widget.LinearLayout) bindings[48];
        this.cameraLayout = (android.widget.LinearLayout) bindings[46];
        this.cancelOrder0 = (android.widget.TextView) bindings[43];
        // Views that carried a binding tag have the tag cleared once mapped. Views found through
        // sViewsWithIds, such as billDetail, are left as they are.
        this.cancelOrder0.setTag(null);
        this.cancelOrder1 = (android.widget.TextView) bindings[62];
        this.carLocation = (android.widget.TextView) bindings[55];
        this.chatLayout = (android.widget.LinearLayout) bindings[47];
        this.firstTimeDot = (android.widget.TextView) bindings[49];
        this.ivCar = (android.widget.ImageView) bindings[2];
        this.ivCar.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView10 = (android.widget.TextView) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (android.widget.LinearLayout) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (android.widget.TextView) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (android.widget.TextView) bindings[13];
        this.boundView13.setTag(null);
        this.boundView14 = (android.widget.TextView) bindings[14];
        this.boundView14.setTag(null);
        this.boundView16 = (android.widget.TextView) bindings[16];
        this.boundView16.setTag(null);
        this.boundView17 = (android.widget.TextView) bindings[17];
        this.boundView17.setTag(null);
        this.boundView18 = (android.widget.TextView) bindings[18];
        this.boundView18.setTag(null);
        this.boundView19 = (android.widget.LinearLayout) bindings[19];
        this.boundView19.setTag(null);
        this.boundView20 = (android.widget.LinearLayout) bindings[20];
        this.boundView20.setTag(null);
        this.boundView21 = (android.widget.LinearLayout) bindings[21];
        this.boundView21.setTag(null);
        this.boundView22 = (android.widget.TextView) bindings[22];
        this.boundView22.setTag(null);
        this.boundView23 = (android.widget.LinearLayout) bindings[23];
        this.boundView23.setTag(null);
        this.boundView24 = (android.widget.TextView) bindings[24];
        this.boundView24.setTag(null);
        this.boundView27 = (android.widget.TextView) bindings[27];
        this.boundView27.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView40 = (android.widget.ImageView) bindings[40];
        this.boundView40.setTag(null);
        this.boundView41 = (android.widget.TextView) bindings[41];
        this.boundView41.setTag(null);
        this.boundView42 = (android.widget.TextView) bindings[42];
        this.boundView42.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.LinearLayout) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (android.widget.TextView) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (android.widget.TextView) bindings[9];
        this.boundView9.setTag(null);
        this.orderCancel = (android.widget.LinearLayout) bindings[39];
        this.orderCancel.setTag(null);
        this.payBreak0 = (android.widget.TextView) bindings[30];
        this.payBreak0.setTag(null);
        this.payBreak1 = (android.widget.TextView) bindings[32];
        this.payBreak1.setTag(null);
        this.payUseCash = (android.widget.TextView) bindings[28];
        this.payUseCash.setTag(null);
        this.routeStart = (android.widget.LinearLayout) bindings[35];
        this.routeStart.setTag(null);
        this.subCash = (android.widget.TextView) bindings[29];
        this.subCash.setTag(null);
        this.sureBack = (android.widget.TextView) bindings[57];
        this.timeToEnd = (android.widget.TextView) bindings[36];
        this.timeToEnd.setTag(null);
        this.timeToStart = (android.widget.TextView) bindings[34];
        this.timeToStart.setTag(null);
        this.tvEvaluate = (android.widget.TextView) bindings[60];
        this.tvFind1 = (android.widget.TextView) bindings[50];
        this.tvFind2 = (android.widget.TextView) bindings[61];
        this.tvInfo = (android.widget.TextView) bindings[45];
        this.tvModel = (android.widget.TextView) bindings[3];
        this.tvModel.setTag(null);
        this.tvReport = (android.widget.TextView) bindings[38];
        this.tvReport.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[15];
        this.tvTime.setTag(null);
        this.updateOrder = (android.widget.LinearLayout) bindings[64];
        this.uploadBack = (android.widget.TextView) bindings[58];
        this.uploadPick = (android.widget.TextView) bindings[56];
        this.useCash0 = (android.widget.TextView) bindings[51];
        this.useCash1 = (android.widget.TextView) bindings[53];
        this.waitPayAll = (android.widget.LinearLayout) bindings[26];
        this.waitPayAll.setTag(null);
        this.waitPayOne = (android.widget.LinearLayout) bindings[31];
        this.waitPayOne.setTag(null);
        this.waitReceive = (android.widget.LinearLayout) bindings[25];
        this.waitReceive.setTag(null);
        this.waitSettle = (android.widget.LinearLayout) bindings[37];
        this.waitSettle.setTag(null);
        this.waitStart = (android.widget.LinearLayout) bindings[33];
        this.waitStart.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full bind, so every view gets values even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here. Every section mask in executeBindings includes
                // 0x20, so this one bit makes every section recompute.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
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
     * The setters for plain values follow one order: store the value, set the dirty bit under the
     * lock, notify property observers, then request a rebind. Setting the bit before requestRebind
     * makes sure the scheduled pass sees it.
     */
    public void setEndTime(@Nullable String EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.endTime);
        super.requestRebind();
    }
    @Nullable
    public String getEndTime() {
        return mEndTime;
    }
    public void setOrderMo(@Nullable OrderMo OrderMo) {
        this.mOrderMo = OrderMo;
        synchronized(this) {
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
        // updateRegistration attaches a listener to the new observable in slot 0 and detaches it
        // from the previous one. A later set() on this ObservableBoolean then reaches
        // onFieldChange without calling this setter again. Passing null only clears the slot.
        updateRegistration(0, IsPickFromDoor);
        this.mIsPickFromDoor = IsPickFromDoor;
        synchronized(this) {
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
        synchronized(this) {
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
        // Same pattern on slot 1. executeBindings reads a null observable as false.
        updateRegistration(1, IsSendToDoor);
        this.mIsSendToDoor = IsSendToDoor;
        synchronized(this) {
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
        // Only BR._all marks the value dirty, which is the id an ObservableBoolean uses when its
        // value is set. Returning true tells the base class to schedule a rebind. Any other field
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSendToDoor(ObservableBoolean IsSendToDoor, int fieldId) {
        // Mirrors onChangeIsPickFromDoor for slot 1, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared flags in one step. A setter that runs during this
        // pass sets its bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String endTimeText = null;
        boolean isSendToDoorGet = false;
        boolean isPickFromDoorGet = false;
        boolean isStatus0 = false;
        String sendToDoorLabel = null;
        double lllegaldeposit = 0.0;
        boolean isStatus1Or3 = false;
        boolean isStatus5 = false;
        String status4Text = null;
        boolean isStatus6 = false;
        // The bindable fields are copied once into locals, so every section of this pass works
        // from the same values even if a setter runs meanwhile.
        String endTime = mEndTime;
        boolean isStatus0Or1 = false;
        String modelDomestic = null;
        String carAddress = null;
        boolean isWaitPayAll = false;
        double commodityMoney = 0.0;
        String transferAddress = null;
        int orderStatus = 0;
        OrderMo orderMo = mOrderMo;
        String showStartTime = null;
        boolean isStatus4 = false;
        String lllegaldepositText = null;
        ObservableBoolean isPickFromDoor = mIsPickFromDoor;
        boolean isStatus0Or1Or3 = false;
        String rentPriceText = null;
        boolean isStatus4Or5 = false;
        boolean hasGearbox = false;
        String timingTime = null;
        int rentDays = 0;
        int paymentStatus = 0;
        String depositText = null;
        boolean isStatus0Or2Or4 = false;
        boolean isWaitPayOne = false;
        String demio = null;
        String showEndDate = null;
        boolean isStatus0Or2 = false;
        boolean isDomestic = false;
        Drawable statusIcon = null;
        int reportCaseWhether = 0;
        String carPermit = null;
        String showEndTime = null;
        String gearbox = null;
        int origine = 0;
        String statusTitle = null;
        boolean hasOrder = false;
        boolean noDoorService = false;
        String startTime = mStartTime;
        String modelImported = null;
        String payDepositHint = null;
        String exactTime = null;
        ObservableBoolean isSendToDoor = mIsSendToDoor;
        boolean isStatus3 = false;
        boolean isStatus6Or7 = false;
        String statusMessage = null;
        String status6Text = null;
        String carUrl = null;
        String extractingAddress = null;
        String trademark = null;
        boolean notSesameCertified = false;
        String modelText = null;
        boolean isStatus1 = false;
        String startTimeText = null;
        String pickFromDoorLabel = null;
        boolean isStatus2 = false;
        int sesameCertification = 0;
        double deposit = 0.0;
        boolean notReported = false;
        String showStartDate = null;
        boolean isStatus7 = false;
        // Mask 0x24 means endTime changed or a full rebind. endTime is appended as-is to the fixed
        // prefix label.
        if ((dirtyFlags & 0x24L) != 0) {
            endTimeText = new StringBuilder().append("距离行程结束还有：").append(endTime).toString();
        }
        // Mask 0x28 means orderMo changed or a full rebind. When orderMo is null, every field
        // keeps its default above: numbers 0 or 0.0, strings null. orderStatus 0 therefore makes
        // isStatus0 true, and hasOrder false.
        if ((dirtyFlags & 0x28L) != 0) {
            if(orderMo != null) {
                lllegaldeposit = orderMo.lllegaldeposit;
                carAddress = orderMo.carAddress;
                commodityMoney = orderMo.commodityMoney;
                transferAddress = orderMo.transferAddress;
                orderStatus = orderMo.orderStatus;
                showStartTime = orderMo.showStartTime;
                timingTime = orderMo.timingTime;
                rentDays = orderMo.rentDays;
                paymentStatus = orderMo.paymentStatus;
                showEndDate = orderMo.showEndDate;
                reportCaseWhether = orderMo.reportCaseWhether;
                carPermit = orderMo.carPermit;
                showEndTime = orderMo.showEndTime;
                gearbox = orderMo.gearbox;
                origine = orderMo.origine;
                exactTime = orderMo.exactTime;
                carUrl = orderMo.carUrl;
                extractingAddress = orderMo.extractingAddress;
                sesameCertification = orderMo.sesameCertification;
                deposit = orderMo.deposit;
                showStartDate = orderMo.showStartDate;
            }
            hasOrder = orderMo != null;
            // The (int) casts drop the fraction toward zero, so a deposit of 300.8 is shown as
            // 300. Values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE.
            int lllegaldepositInt = (int) lllegaldeposit;
            int commodityMoneyInt = (int) commodityMoney;
            isStatus0 = orderStatus == 0;
            isStatus5 = orderStatus == 5;
            isStatus6 = orderStatus == 6;
            isStatus4 = orderStatus == 4;
            isStatus3 = orderStatus == 3;
            isStatus1 = orderStatus == 1;
            isStatus2 = orderStatus == 2;
            // The prefix strings are built with StringBuilder, so a null timingTime appears as the
            // text "null".
            String timingTimePrefix = new StringBuilder().append("请在").append(timingTime).toString();
            String rentDaysPrefix = new StringBuilder().append("按").append(rentDays).toString();
            boolean isPaymentStatus1 = paymentStatus == 1;
            boolean isPaymentStatus2 = paymentStatus == 2;
            notReported = reportCaseWhether == 0;
            // TextUtils.isEmpty is true for both null and "". An empty gearbox gives hasGearbox
            // false, the flag later passed for boundView4's visibility.
            boolean gearboxEmpty = TextUtils.isEmpty(gearbox);
            isDomestic = origine == 1;
            // Any value other than 1 counts as not certified, including the default 0 when orderMo
            // is null.
            notSesameCertified = sesameCertification != 1;
            int depositInt = (int) deposit;
            // These inner checks repeat the outer mask and always pass here. Each one records the
            // branch taken as extra local bits. Later sections test only 0x4000000, 0x100000000
            // and 0x200000000 of these.
            if ((dirtyFlags & 0x28L) != 0) {
                if(isStatus0) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if(isStatus6) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if(isStatus4) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if(isStatus3) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if(isStatus1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Sets exactly one of 0x200000000 (origine 1) or 0x100000000 (any other origine). The
            // block at the model-name step uses this to build only the string that will be shown.
            if ((dirtyFlags & 0x28L) != 0) {
                if(isDomestic) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // lllegaldepositText is the deposit-style label followed by the truncated integer. For
            // lllegaldeposit 2000.0 the number part is "2000", placed between the two fixed label
            // pieces.
            String lllegaldepositPrefix = new StringBuilder().append("\u652f\u4ed8").append(lllegaldepositInt).toString();
            if(isStatus6) {
                status6Text = "\u8ba2\u5355\u5f85\u7ed3\u7b97";
            }
            else {
                status6Text = "\u8ba2\u5355\u5df2\u5b8c\u6210";
            }
            if(isStatus4) {
                status4Text = "\u7b49\u5f85\u7528\u8f66\u5f00\u59cb";
            }
            else {
                status4Text = "\u7528\u8f66\u8fdb\u884c\u4e2d";
            }
            // A status of 3 selects the order_cancel drawable and its matching title and message.
            // Every other status selects the order_refuse set. The views are only shown for
            // statuses 1 and 3, through orderCancel.
            if(isStatus3) {
                statusIcon = getDrawableFromResource(boundView40, R.drawable.order_cancel);
            }
            else {
                statusIcon = getDrawableFromResource(boundView40, R.drawable.order_refuse);
            }
            if(isStatus3) {
                statusTitle = "\u8ba2\u5355\u5df2\u53d6\u6d88";
            }
            else {
                statusTitle = "\u8ba2\u5355\u5df2\u88ab\u62d2\u7edd";
            }
            if(isStatus3) {
                statusMessage = "\u62b1\u6b49\u7684\u901a\u77e5\u60a8\uff0c\u8be5\u8ba2\u5355\u5df2\u88ab\u53d6\u6d88\uff0c\u5efa\u8bae\u60a8\u53e6\u627e\u5176\u4ed6\u8f66\u8f86";
            }
            else {
                statusMessage = "\u62b1\u6b49\u7684\u901a\u77e5\u60a8\uff0c\u8be5\u8ba2\u5355\u5df2\u88ab\u62d2\u7edd\uff0c\u5efa\u8bae\u60a8\u53e6\u627e\u5176\u4ed6\u8f66\u8f86";
            }
            payDepositHint = new StringBuilder().append(timingTimePrefix).append("\u524d\u652f\u4ed8\u62bc\u91d1\uff0c\u8d85\u65f6\u8ba2\u5355\u5c06\u81ea\u52a8\u53d6\u6d88\u3002\u8ba2\u5355\u7ed3\u675f\u540e\u7528\u8f66\u8d39\u7528\u5c06\u76f4\u63a5\u4ece\u62bc\u91d1\u4e2d\u6263\u9664\uff0c\u7ed3\u4f59\u5c06\u572848\u5c0f\u65f6\u5185\u9000\u8fd8\u81f3\u60a8\u7684\u8d26\u6237").toString();
            // For rentDays 3 and commodityMoney 450.7, rentPriceText is the prefix label, then 3,
            // the middle label, 450, and the closing unit character.
            String rentDaysText = new StringBuilder().append(rentDaysPrefix).append("\u5929\u8ba1\u7b97\uff0c\u603b\u4ef7").toString();
            // Uses a non-short-circuit & on two booleans that are already computed. orderStatus 2
            // with paymentStatus 1 sets isWaitPayAll; paymentStatus 2 sets isWaitPayOne instead.
            // Any other payment status leaves both false.
            isWaitPayAll = isStatus2 & isPaymentStatus1;
            isWaitPayOne = isStatus2 & isPaymentStatus2;
            hasGearbox = !gearboxEmpty;
            String depositPrefix = new StringBuilder().append("\u652f\u4ed8").append(depositInt).toString();
            lllegaldepositText = new StringBuilder().append(lllegaldepositPrefix).append("\u5143").toString();
            String rentPricePrefix = new StringBuilder().append(rentDaysText).append(commodityMoneyInt).toString();
            depositText = new StringBuilder().append(depositPrefix).append("\u5143").toString();
            rentPriceText = new StringBuilder().append(rentPricePrefix).append("\u5143").toString();
        }
        // Mask 0x23 means either door flag changed or a full rebind. Both observables are read
        // even if only one changed, because noDoorService needs both values.
        if ((dirtyFlags & 0x23L) != 0) {
            if(isPickFromDoor != null) {
                isPickFromDoorGet = isPickFromDoor.get();
            }
            // The branch bit for the return label is set only when isPickFromDoor changed or on a
            // full rebind. The send-side block below does the same with mask 0x22.
            if ((dirtyFlags & 0x21L) != 0) {
                if(isPickFromDoorGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if(isSendToDoor != null) {
                isSendToDoorGet = isSendToDoor.get();
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if(isSendToDoorGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // neither pick-up nor return at the door
            noDoorService = !isSendToDoorGet & !isPickFromDoorGet;
            // Labels are computed only for the flag whose mask matched. An unchanged label keeps
            // its earlier text, because the matching setText call below is also skipped.
            if ((dirtyFlags & 0x21L) != 0) {
                if(isPickFromDoorGet) {
                    pickFromDoorLabel = "上门还车";
                }
                else {
                    pickFromDoorLabel = "还车地址";
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if(isSendToDoorGet) {
                    sendToDoorLabel = "上门取车";
                }
                else {
                    sendToDoorLabel = "取车地址";
                }
            }
        }
        // Mask 0x30 means startTime changed or a full rebind. This is the counterpart of the
        // endTime block.
        if ((dirtyFlags & 0x30L) != 0) {
            startTimeText = new StringBuilder().append("距离行程开始还有：").append(startTime).toString();
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Each ternary is a logical OR of two status tests. For example, orderStatus 2 makes
            // isStatus0Or2 true, and below that makes isStatus0Or2Or4 true, which is passed for
            // cancelOrder0's visibility.
            isStatus1Or3 = isStatus1 ? true : isStatus3;
            isStatus0Or1 = isStatus0 ? true : isStatus1;
            isStatus4Or5 = isStatus4 ? true : isStatus5;
            isStatus0Or2 = isStatus0 ? true : isStatus2;
            if ((dirtyFlags & 0x28L) != 0) {
                if(isStatus0Or1) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if(isStatus0Or2) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // Runs only when the orderMo section set one of the origine branch bits. It reads brand
        // and model only then, and only when orderMo is non-null.
        if ((dirtyFlags & 0x300000000L) != 0) {
            if(orderMo != null) {
                demio = orderMo.demio;
                trademark = orderMo.trademark;
            }
            // For origine other than 1 the name is trademark, then the fixed marker, then demio.
            // For origine 1 it is trademark directly followed by demio.
            if ((dirtyFlags & 0x100000000L) != 0) {
                // imported cars get the "（进口）" marker between brand and model
                String trademarkImported = new StringBuilder().append(trademark).append("（进口）").toString();
                modelImported = new StringBuilder().append(trademarkImported).append(demio).toString();
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                modelDomestic = new StringBuilder().append(trademark).append(demio).toString();
            }
        }
        // Bit 0x4000000 was set only when the status is not 6. isStatus7 is computed only in that
        // case; for status 6 the OR below is already true without it.
        if ((dirtyFlags & 0x4000000L) != 0) {
            isStatus7 = orderStatus == 7;
        }
        // modelText takes whichever of the two names was built for this origine branch.
        if ((dirtyFlags & 0x28L) != 0) {
            isStatus6Or7 = isStatus6 ? true : isStatus7;
            if(isDomestic) {
                modelText = modelDomestic;
            }
            else {
                modelText = modelImported;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // These combine the earlier pairs, so the flag for boundView19 is true for statuses 0,
            // 1 and 3, and cancelOrder0's flag for 0, 2 and 4.
            isStatus0Or1Or3 = isStatus0Or1 ? true : isStatus3;
            isStatus0Or2Or4 = isStatus0Or2 ? true : isStatus4;
        }
        // Writes every order-derived value under the same 0x28 mask that computed them, so views
        // are not touched when orderMo is unchanged. The car image is loaded from carUrl through
        // the app's imageLoader, with the default_car drawable passed alongside.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewVisibleBinding.setIsVisible(this.cancelOrder0, isStatus0Or2Or4);
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivCar, carUrl, getDrawableFromResource(ivCar, R.drawable.default_car));
            // The whole scroll area's visibility follows hasOrder. The status-based flags computed
            // from the default orderStatus 0 when orderMo is null are still applied to the views
            // inside it.
            ViewVisibleBinding.setIsVisible(this.boundView1, hasOrder);
            TextViewBindingAdapter.setText(this.boundView10, transferAddress);
            TextViewBindingAdapter.setText(this.boundView12, carAddress);
            TextViewBindingAdapter.setText(this.boundView13, showStartDate);
            TextViewBindingAdapter.setText(this.boundView14, showStartTime);
            TextViewBindingAdapter.setText(this.boundView16, showEndDate);
            TextViewBindingAdapter.setText(this.boundView17, showEndTime);
            TextViewBindingAdapter.setText(this.boundView18, rentPriceText);
            ViewVisibleBinding.setIsVisible(this.boundView19, isStatus0Or1Or3);
            ViewVisibleBinding.setIsVisible(this.boundView20, isStatus2);
            ViewVisibleBinding.setIsVisible(this.boundView21, isStatus4Or5);
            TextViewBindingAdapter.setText(this.boundView22, status4Text);
            ViewVisibleBinding.setIsVisible(this.boundView23, isStatus6Or7);
            TextViewBindingAdapter.setText(this.boundView24, status6Text);
            TextViewBindingAdapter.setText(this.boundView27, payDepositHint);
            TextViewBindingAdapter.setText(this.boundView4, gearbox);
            // boundView4 gets both the gearbox text and, through hasGearbox, its visibility flag
            // from the same OrderMo value.
            ViewVisibleBinding.setIsVisible(this.boundView4, hasGearbox);
            ImageViewBindingAdapter.setImageDrawable(this.boundView40, statusIcon);
            TextViewBindingAdapter.setText(this.boundView41, statusTitle);
            TextViewBindingAdapter.setText(this.boundView42, statusMessage);
            TextViewBindingAdapter.setText(this.boundView5, carPermit);
            TextViewBindingAdapter.setText(this.boundView8, extractingAddress);
            ViewVisibleBinding.setIsVisible(this.orderCancel, isStatus1Or3);
            // Both payBreak views show the same lllegaldeposit text.
            TextViewBindingAdapter.setText(this.payBreak0, lllegaldepositText);
            TextViewBindingAdapter.setText(this.payBreak1, lllegaldepositText);
            TextViewBindingAdapter.setText(this.payUseCash, depositText);
            ViewVisibleBinding.setIsVisible(this.routeStart, isStatus5);
            ViewVisibleBinding.setIsVisible(this.subCash, notSesameCertified);
            TextViewBindingAdapter.setText(this.tvModel, modelText);
            ViewVisibleBinding.setIsVisible(this.tvReport, notReported);
            TextViewBindingAdapter.setText(this.tvTime, exactTime);
            // The status panels use separate flags: waitReceive for 0, the two wait-pay panels for
            // status 2 split by paymentStatus, waitStart for 4, routeStart for 5 and waitSettle
            // for 6.
            ViewVisibleBinding.setIsVisible(this.waitPayAll, isWaitPayAll);
            ViewVisibleBinding.setIsVisible(this.waitPayOne, isWaitPayOne);
            ViewVisibleBinding.setIsVisible(this.waitReceive, isStatus0);
            ViewVisibleBinding.setIsVisible(this.waitSettle, isStatus6);
            ViewVisibleBinding.setIsVisible(this.waitStart, isStatus4);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The same noDoorService flag goes to two different helpers: setIsVisible for
            // boundView11 and setIsGone for boundView6. It is true only when neither door flag is
            // set.
            ViewVisibleBinding.setIsVisible(this.boundView11, noDoorService);
            ViewVisibleBinding.setIsGone(this.boundView6, noDoorService);
        }
        // Each door label is written only under its own flag's mask, matching where it was
        // computed.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.boundView7, sendToDoorLabel);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.boundView9, pickFromDoorLabel);
        }
        // The countdown texts are written under the same masks that built them, so a changed
        // endTime does not rewrite timeToStart.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.timeToEnd, endTimeText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.timeToStart, startTimeText);
        }
    }

    /**
     * Inflates with the default DataBindingComponent. This and the next overload go through
     * DataBindingUtil with the given parent and attach setting.
     */
    @NonNull
    public static AcOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.ac_order_detail and returns this binding type for it.
        return android.databinding.DataBindingUtil.<AcOrderDetailBinding>inflate(inflater, R.layout.ac_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent, then
     * binds through bind.
     */
    @NonNull
    public static AcOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static AcOrderDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry the tag "layout/ac_order_detail_0". Any other tag, including null,
     * throws a RuntimeException that names the tag found, so this binding is not built over
     * another layout.
     */
    @NonNull
    public static AcOrderDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/ac_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding maps the views and schedules a full bind through the constructor's
        // invalidateAll.
        return new AcOrderDetailBinding(bindingComponent, view);
    }
}
