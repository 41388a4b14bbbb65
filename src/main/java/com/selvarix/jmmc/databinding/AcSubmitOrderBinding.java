/*
 * Binds an order-summary layout to a MakeOrderMo plus several ObservableInt and ObservableBoolean
 * values. Each setter, and each change reported by a registered observable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, rebuilds
 * only the labels, drawables and visibility whose bits are set, and writes them to the views.
 * mDirtyFlags is the state shared by all these paths, guarded by synchronized(this). The static
 * inflate and bind methods are the entry points that build an instance from the layout or from an
 * inflated root view.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.MakeOrderMo;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;

public class AcSubmitOrderBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression.
     * They take slots 29 to 43, after the tagged bound views in slots 0 to 28, and the constructor
     * reads them back by these same slot numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_toolbar, 29);
        sViewsWithIds.put(R.id.pick_tb, 30);
        sViewsWithIds.put(R.id.pick_and_return, 31);
        sViewsWithIds.put(R.id.pick_or_return, 32);
        sViewsWithIds.put(R.id.pick_time, 33);
        sViewsWithIds.put(R.id.back_time, 34);
        sViewsWithIds.put(R.id.add_license, 35);
        sViewsWithIds.put(R.id.tv_license, 36);
        sViewsWithIds.put(R.id.insurance, 37);
        sViewsWithIds.put(R.id.tv_insurance, 38);
        sViewsWithIds.put(R.id.service, 39);
        sViewsWithIds.put(R.id.iv_protocol, 40);
        sViewsWithIds.put(R.id.tv_protocol, 41);
        sViewsWithIds.put(R.id.bottom_layout, 42);
        sViewsWithIds.put(R.id.tv_submit, 43);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout addLicense;
    @NonNull
    public final android.widget.TextView backAddress;
    @NonNull
    public final android.widget.LinearLayout backTime;
    @NonNull
    public final com.selvarix.jmmc.ui.view.TitleToolbar baseToolbar;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView carAddress;
    @NonNull
    public final android.widget.LinearLayout insurance;
    @NonNull
    public final android.widget.ImageView ivProtocol;
    // variables
    @Nullable
    private ObservableInt mTotalService;
    /**
     * orderMo is the only variable that is a plain object rather than an observable, and
     * setOrderMo registers no listener for it. Its fields are read again only after setOrderMo or
     * invalidateAll marks it dirty.
     */
    @Nullable
    private MakeOrderMo mOrderMo;
    @Nullable
    private ObservableInt mTotalRent;
    @Nullable
    private ObservableBoolean mIsPick;
    @Nullable
    private ObservableInt mTotalMoney;
    @Nullable
    private ObservableBoolean mIsNeedInsurance;
    @Nullable
    private ObservableBoolean mIsChecked;
    @Nullable
    private ObservableInt mTotalCount;
    @Nullable
    private ObservableBoolean mIsSend;
    // Invalidate flag manager
    private long mDirtyFlags = -1;
    /**
     * Private view fields are written only by executeBindings, so callers reach them only through
     * the bound variables. contentLayout is the root, bindings slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.ImageView carImage;
    @NonNull
    private final android.widget.TextView trademarkText;
    @NonNull
    private final android.widget.TextView gearboxText;
    @NonNull
    private final android.widget.TextView carPermitText;
    @NonNull
    private final android.widget.TextView pickDateText;
    @NonNull
    private final android.widget.TextView pickTimeText;
    @NonNull
    private final android.widget.TextView returnDateText;
    @NonNull
    private final android.widget.TextView returnTimeText;
    @NonNull
    private final android.widget.TextView rentDaysText;
    @NonNull
    private final android.widget.TextView insuranceText;
    @NonNull
    private final android.widget.TextView defaultPriceText;
    @NonNull
    private final android.widget.TextView securityChargeText;
    @NonNull
    private final android.widget.TextView totalSecurityText;
    @NonNull
    private final android.widget.TextView totalMoneyText;
    @NonNull
    private final android.widget.TextView depositText;
    @NonNull
    private final android.widget.TextView totalRentText;
    @NonNull
    public final android.widget.TextView pickAddress;
    @NonNull
    public final android.widget.LinearLayout pickAndReturn;
    @NonNull
    public final android.widget.LinearLayout pickOrReturn;
    @NonNull
    public final android.widget.ToggleButton pickTb;
    @NonNull
    public final android.widget.LinearLayout pickTime;
    @NonNull
    public final android.widget.LinearLayout service;
    @NonNull
    public final android.widget.TextView totalService;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvInsurance;
    @NonNull
    public final android.widget.TextView tvLicense;
    @NonNull
    public final android.widget.TextView tvModel;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPick;
    @NonNull
    public final android.widget.TextView tvProtocol;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvService;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvYear;

    /**
     * Resolves all 44 views once, caches them in final fields, then forces a full first binding.
     * The slot numbers used here must match the tag order in the layout and the sViewsWithIds
     * table.
     */
    public AcSubmitOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 reserves listener slots 0 to 7. updateRegistration and onFieldChange use the same
        // slot numbers.
        super(bindingComponent, root, 8);
        // Returns an array of 44 views. Bound views are found by their binding tags, and the
        // others are found by the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.addLicense = (android.widget.LinearLayout) bindings[35];
        this.backAddress = (android.widget.TextView) bindings[8];
        // Clears the binding tag that mapBindings used to locate this view. The same is done for
        // every view that has a binding expression.
        this.backAddress.setTag(null);
        this.backTime = (android.widget.LinearLayout) bindings[34];
        this.baseToolbar = (com.selvarix.jmmc.ui.view.TitleToolbar) bindings[29];
        this.bottomLayout = (android.widget.LinearLayout) bindings[42];
        this.carAddress = (android.widget.TextView) bindings[5];
        this.carAddress.setTag(null);
        this.insurance = (android.widget.LinearLayout) bindings[37];
        this.ivProtocol = (android.widget.ImageView) bindings[40];
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.carImage = (android.widget.ImageView) bindings[1];
        this.carImage.setTag(null);
        this.pickDateText = (android.widget.TextView) bindings[10];
        this.pickDateText.setTag(null);
        this.pickTimeText = (android.widget.TextView) bindings[11];
        this.pickTimeText.setTag(null);
        this.returnDateText = (android.widget.TextView) bindings[13];
        this.returnDateText.setTag(null);
        this.returnTimeText = (android.widget.TextView) bindings[14];
        this.returnTimeText.setTag(null);
        this.rentDaysText = (android.widget.TextView) bindings[15];
        this.rentDaysText.setTag(null);
        this.trademarkText = (android.widget.TextView) bindings[2];
        this.trademarkText.setTag(null);
        this.insuranceText = (android.widget.TextView) bindings[20];
        this.insuranceText.setTag(null);
        this.defaultPriceText = (android.widget.TextView) bindings[21];
        this.defaultPriceText.setTag(null);
        this.securityChargeText = (android.widget.TextView) bindings[24];
        this.securityChargeText.setTag(null);
        this.totalSecurityText = (android.widget.TextView) bindings[25];
        this.totalSecurityText.setTag(null);
        this.totalMoneyText = (android.widget.TextView) bindings[26];
        this.totalMoneyText.setTag(null);
        this.depositText = (android.widget.TextView) bindings[27];
        this.depositText.setTag(null);
        this.totalRentText = (android.widget.TextView) bindings[28];
        this.totalRentText.setTag(null);
        this.gearboxText = (android.widget.TextView) bindings[3];
        this.gearboxText.setTag(null);
        this.carPermitText = (android.widget.TextView) bindings[4];
        this.carPermitText.setTag(null);
        this.pickAddress = (android.widget.TextView) bindings[6];
        this.pickAddress.setTag(null);
        this.pickAndReturn = (android.widget.LinearLayout) bindings[31];
        this.pickOrReturn = (android.widget.LinearLayout) bindings[32];
        this.pickTb = (android.widget.ToggleButton) bindings[30];
        this.pickTime = (android.widget.LinearLayout) bindings[33];
        this.service = (android.widget.LinearLayout) bindings[39];
        this.totalService = (android.widget.TextView) bindings[23];
        this.totalService.setTag(null);
        this.tvCode = (android.widget.TextView) bindings[17];
        this.tvCode.setTag(null);
        this.tvInsurance = (android.widget.TextView) bindings[38];
        this.tvLicense = (android.widget.TextView) bindings[36];
        this.tvModel = (android.widget.TextView) bindings[19];
        this.tvModel.setTag(null);
        this.tvName = (android.widget.TextView) bindings[16];
        this.tvName.setTag(null);
        this.tvPick = (android.widget.TextView) bindings[9];
        this.tvPick.setTag(null);
        this.tvProtocol = (android.widget.TextView) bindings[41];
        this.tvSend = (android.widget.TextView) bindings[7];
        this.tvSend.setTag(null);
        this.tvService = (android.widget.TextView) bindings[22];
        this.tvService.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[43];
        this.tvTime = (android.widget.TextView) bindings[12];
        this.tvTime.setTag(null);
        this.tvYear = (android.widget.TextView) bindings[18];
        this.tvYear.setTag(null);
        // Tags the root with this binding so later lookups on the root view can find it.
        setRootTag(root);
        // Without this call the views would stay empty until some variable was set, because
        // nothing would be dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask tested in executeBindings, so the next pass
                // recomputes and writes every view. Bits 0x1 to 0x100 each belong to one variable,
                // in slot order, with orderMo on 0x100.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings through the base class rather than running it now, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. executeBindings resets the field to 0 as its first
            // step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.totalService == variableId) {
            setTotalService((ObservableInt) variable);
        }
        else if (BR.orderMo == variableId) {
            setOrderMo((MakeOrderMo) variable);
        }
        else if (BR.totalRent == variableId) {
            setTotalRent((ObservableInt) variable);
        }
        else if (BR.isPick == variableId) {
            setIsPick((ObservableBoolean) variable);
        }
        else if (BR.totalMoney == variableId) {
            setTotalMoney((ObservableInt) variable);
        }
        else if (BR.isNeedInsurance == variableId) {
            setIsNeedInsurance((ObservableBoolean) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((ObservableBoolean) variable);
        }
        else if (BR.totalCount == variableId) {
            setTotalCount((ObservableInt) variable);
        }
        else if (BR.isSend == variableId) {
            setIsSend((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalService(@Nullable ObservableInt TotalService) {
        // Registers a listener on the new observable in slot 0 and drops the one on the previous
        // observable. Later set() calls on it then reach onFieldChange with localFieldId 0. A null
        // argument only unregisters.
        updateRegistration(0, TotalService);
        this.mTotalService = TotalService;
        synchronized(this) {
            // Marks only the total-service text as stale. In executeBindings this bit matches only
            // the 0x201 masks.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the variable changed. This is separate
        // from the view refresh that requestRebind schedules.
        notifyPropertyChanged(BR.totalService);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getTotalService() {
        return mTotalService;
    }
    public void setOrderMo(@Nullable MakeOrderMo OrderMo) {
        // Replaces the reference without a listener. Bit 0x100 falls inside the 0x300 and 0x340
        // masks, so every orderMo-derived text and the image are rebuilt on the next pass.
        this.mOrderMo = OrderMo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.orderMo);
        super.requestRebind();
    }
    @Nullable
    public MakeOrderMo getOrderMo() {
        return mOrderMo;
    }
    public void setTotalRent(@Nullable ObservableInt TotalRent) {
        updateRegistration(1, TotalRent);
        this.mTotalRent = TotalRent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalRent);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getTotalRent() {
        return mTotalRent;
    }
    public void setIsPick(@Nullable ObservableBoolean IsPick) {
        updateRegistration(2, IsPick);
        this.mIsPick = IsPick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPick);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getIsPick() {
        return mIsPick;
    }
    public void setTotalMoney(@Nullable ObservableInt TotalMoney) {
        // Slot 3 and bit 0x8 together drive only the total-money text, matched by the 0x208 mask.
        updateRegistration(3, TotalMoney);
        this.mTotalMoney = TotalMoney;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.totalMoney);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getTotalMoney() {
        return mTotalMoney;
    }
    public void setIsNeedInsurance(@Nullable ObservableBoolean IsNeedInsurance) {
        updateRegistration(4, IsNeedInsurance);
        this.mIsNeedInsurance = IsNeedInsurance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isNeedInsurance);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getIsNeedInsurance() {
        return mIsNeedInsurance;
    }
    public void setIsChecked(@Nullable ObservableBoolean IsChecked) {
        this.mIsChecked = IsChecked;
    }
    @Nullable
    public ObservableBoolean getIsChecked() {
        return mIsChecked;
    }
    public void setTotalCount(@Nullable ObservableInt TotalCount) {
        // Slot 6 and bit 0x40. This bit falls inside mask 0x340, so a new count recomputes the
        // service-charge text but not the other orderMo fields, which sit behind 0x300.
        updateRegistration(6, TotalCount);
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.totalCount);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getTotalCount() {
        return mTotalCount;
    }
    public void setIsSend(@Nullable ObservableBoolean IsSend) {
        // Slot 7 and bit 0x80 select the left drawable of tvSend, matched by mask 0x280.
        updateRegistration(7, IsSend);
        this.mIsSend = IsSend;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isSend);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getIsSend() {
        return mIsSend;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotalService((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTotalRent((ObservableInt) object, fieldId);
            case 2 :
                return onChangeIsPick((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTotalMoney((ObservableInt) object, fieldId);
            case 4 :
                return onChangeIsNeedInsurance((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsChecked((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeTotalCount((ObservableInt) object, fieldId);
            case 7 :
                return onChangeIsSend((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableInt and ObservableBoolean report a value change with the id BR._all, so only that
     * id marks the bit. Any other property id is ignored and returns false. The other onChange
     * handlers follow the same pattern with their own bits.
     */
    private boolean onChangeTotalService(ObservableInt TotalService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalRent(ObservableInt TotalRent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPick(ObservableBoolean IsPick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalMoney(ObservableInt TotalMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsNeedInsurance(ObservableBoolean IsNeedInsurance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsChecked(ObservableBoolean IsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalCount(ObservableInt TotalCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSend(ObservableBoolean IsSend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs while this pass
        // is writing views sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one consistent set of
        // references, even if a setter replaces a field midway.
        ObservableInt totalServiceObservable = mTotalService;
        MakeOrderMo orderMo = mOrderMo;
        ObservableInt totalRentObservable = mTotalRent;
        ObservableBoolean isPickObservable = mIsPick;
        ObservableInt totalMoneyObservable = mTotalMoney;
        ObservableBoolean isNeedInsuranceObservable = mIsNeedInsurance;
        ObservableInt totalCountObservable = mTotalCount;
        ObservableBoolean isSendObservable = mIsSend;

        // These defaults are what the views receive when orderMo is null. Strings stay null, so
        // concatenations below print the text "null". Numbers stay 0, and booleans stay false,
        // which also hides the gearbox text.
        String orderMoReturnDate = null;
        String orderMoPickAddress = null;
        String orderMoCarAddress = null;
        String orderMoIdentityCard = null;
        String orderMoBackAddress = null;
        int orderMoDefaultPrice = 0;
        String orderMoPickWeek = null;
        String orderMoDriverType = null;
        int orderMoCompletionInsurance = 0;
        int orderMoSecurityCharge = 0;
        String orderMoCarPermit = null;
        String orderMoTotalTime = null;
        String orderMoGearbox = null;
        int orderMoOrigine = 0;
        int orderMoTotalSecurity = 0;
        String orderMoPickDate = null;
        String orderMoPickTime = null;
        String orderMoRealName = null;
        double orderMoIdentityYears = 0.0;
        String orderMoCarUrl = null;
        String orderMoReturnTime = null;
        String orderMoReturnWeek = null;
        int orderMoTotalDays = 0;
        int orderMoDeposit = 0;
        int orderMoServiceCharge = 0;
        String orderMoDemio = null;
        String orderMoTrademark = null;

        int totalServiceGet = 0;
        int totalRentGet = 0;
        int totalMoneyGet = 0;
        int totalCountGet = 0;
        boolean isPickGet = false;
        boolean isNeedInsuranceGet = false;
        boolean isSendGet = false;

        boolean hasPickAddress = false;
        boolean hasBackAddress = false;
        boolean hasGearbox = false;
        boolean origineIsOne = false;

        String totalServiceLabel = null;
        String identityCardLabel = null;
        String defaultPriceLabel = null;
        String pickWeekTimeLabel = null;
        String driverTypeLabel = null;
        String insurancePriceLabel = null;
        String securityChargeLabel = null;
        String totalSecurityLabel = null;
        String identityYearsLabel = null;
        String returnWeekTimeLabel = null;
        String rentDaysLabel = null;
        String depositLabel = null;
        String serviceChargeLabel = null;
        String totalRentLabel = null;
        String totalMoneyLabel = null;
        String pickAddressLabel = null;
        String backAddressLabel = null;
        String plainCarName = null;
        String importedCarName = null;
        String carNameLabel = null;
        Drawable pickDrawable = null;
        Drawable sendDrawable = null;
        Drawable insuranceDrawable = null;

        // Mask 0x201 combines the totalService bit with the invalidate-all bit. The same pattern
        // is used for each single-observable block that follows.
        if ((dirtyFlags & 0x201L) != 0) {
            if (totalServiceObservable != null) {
                // read totalService.get()
                totalServiceGet = totalServiceObservable.get();
            }
            // With a null observable the value stays 0, so the label is "0" followed by the fixed
            // suffix. For example, a get() of 150 gives "150" plus that suffix.
            totalServiceLabel = totalServiceGet + "\u5143";
        }
        // Mask 0x340 covers orderMo (0x100), totalCount (0x40) and invalidate-all (0x200). The
        // service-charge text depends on both orderMo and totalCount, so either change must
        // rebuild it.
        if ((dirtyFlags & 0x340L) != 0) {
            // This inner test keeps a totalCount-only change, with flags 0x40, from re-reading
            // every orderMo field and rebuilding texts that did not change.
            if ((dirtyFlags & 0x300L) != 0) {
                if (orderMo != null) {
                    orderMoReturnDate = orderMo.returnDate;
                    orderMoPickAddress = orderMo.pickAddress;
                    orderMoCarAddress = orderMo.carAddress;
                    orderMoIdentityCard = orderMo.identityCard;
                    orderMoBackAddress = orderMo.backAddress;
                    orderMoDefaultPrice = orderMo.defaultPrice;
                    orderMoPickWeek = orderMo.pickWeek;
                    orderMoDriverType = orderMo.driverType;
                    orderMoCompletionInsurance = orderMo.completionInsurance;
                    orderMoSecurityCharge = orderMo.securityCharge;
                    orderMoCarPermit = orderMo.carPermit;
                    orderMoTotalTime = orderMo.totalTime;
                    orderMoGearbox = orderMo.gearbox;
                    orderMoOrigine = orderMo.origine;
                    orderMoTotalSecurity = orderMo.totalSecurity;
                    orderMoPickDate = orderMo.pickDate;
                    orderMoPickTime = orderMo.pickTime;
                    orderMoRealName = orderMo.realName;
                    orderMoIdentityYears = orderMo.identityYears;
                    orderMoCarUrl = orderMo.carUrl;
                    orderMoReturnTime = orderMo.returnTime;
                    orderMoReturnWeek = orderMo.returnWeek;
                    orderMoTotalDays = orderMo.totalDays;
                    orderMoDeposit = orderMo.deposit;
                }
                // TextUtils.isEmpty treats both null and "" as empty. When orderMo is null, all
                // three flags are false.
                hasPickAddress = !TextUtils.isEmpty(orderMoPickAddress);
                hasBackAddress = !TextUtils.isEmpty(orderMoBackAddress);
                hasGearbox = !TextUtils.isEmpty(orderMoGearbox);
                // An origine of exactly 1 selects the plain car name. Any other value, including 0
                // from a null orderMo, selects the variant built with the extra literal between
                // trademark and demio.
                origineIsOne = orderMoOrigine == 1;
                identityCardLabel = "\u8eab\u4efd\u8bc1 : " + orderMoIdentityCard;
                defaultPriceLabel = orderMoDefaultPrice + "\u5143";
                pickWeekTimeLabel = orderMoPickWeek + " " + orderMoPickTime;
                driverTypeLabel = "\u51c6\u9a7e\u8f66\u578b : " + orderMoDriverType;
                insurancePriceLabel = orderMoCompletionInsurance + "\u5143/\u5929";
                // Pairs the per-day charge with the day count. For example, securityCharge 30 and
                // totalDays 3 give "30x3". The total itself comes precomputed from totalSecurity
                // rather than being multiplied here.
                securityChargeLabel = orderMoSecurityCharge + "x" + orderMoTotalDays;
                totalSecurityLabel = orderMoTotalSecurity + "\u5143";
                identityYearsLabel = "\u9a7e\u9f84 : " + orderMoIdentityYears + "\u5e74";
                returnWeekTimeLabel = orderMoReturnWeek + " " + orderMoReturnTime;
                // Puts totalDays and defaultPrice into one sentence between fixed literals. For
                // example, 3 and 600 appear in that order, with no arithmetic on them.
                rentDaysLabel = "\u6309" + orderMoTotalDays + "\u5929\u8ba1\u7b97\uff0c\u79df\u91d1"
                        + orderMoDefaultPrice + "\u5143";
                depositLabel = "\u8fdd\u7ae0\u62bc\u91d1" + orderMoDeposit + "\u5143";
                // choose which car name variant gets built below
                if (origineIsOne) {
                        // Bits 0x40000 and 0x80000 exist only in this local copy and are never
                        // stored in mDirtyFlags. They tell the block at 0xc0000 which single name
                        // variant to build, so the other one stays null and is never read.
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // serviceCharge is read outside the 0x300 block because this outer block also runs on
            // a totalCount-only change. Without this read, such a pass would print 0 as the
            // charge.
            if (orderMo != null) {
                orderMoServiceCharge = orderMo.serviceCharge;
            }
            if (totalCountObservable != null) {
                totalCountGet = totalCountObservable.get();
            }
            // For example, serviceCharge 20 and a count of 2 give "20x2". A null orderMo or a null
            // observable leaves that side at 0.
            serviceChargeLabel = orderMoServiceCharge + "x" + totalCountGet;
        }
        if ((dirtyFlags & 0x202L) != 0) {
            if (totalRentObservable != null) {
                // read totalRent.get()
                totalRentGet = totalRentObservable.get();
            }
            // Shows the raw int with no suffix, unlike the totalService text. A null observable
            // shows "0".
            totalRentLabel = String.valueOf(totalRentGet);
        }
        // Chooses between a blue and a gray tick drawable. A null observable counts as false and
        // gives the gray one.
        if ((dirtyFlags & 0x204L) != 0) {
            if (isPickObservable != null) {
                // read isPick.get()
                isPickGet = isPickObservable.get();
            }
            // read isPick.get() ? R.drawable.ic_solid_blue_circle_with_tick : R.drawable.ic_solid_gray_circle_with_tick
            pickDrawable = isPickGet ? getDrawableFromResource(tvPick, R.drawable.ic_solid_blue_circle_with_tick) : getDrawableFromResource(tvPick, R.drawable.ic_solid_gray_circle_with_tick);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            if (totalMoneyObservable != null) {
                totalMoneyGet = totalMoneyObservable.get();
            }
            totalMoneyLabel = String.valueOf(totalMoneyGet);
        }
        // A null isNeedInsurance observable counts as false, so the normal circle drawable is used
        // rather than the checked one.
        if ((dirtyFlags & 0x210L) != 0) {
            if (isNeedInsuranceObservable != null) {
                // read isNeedInsurance.get()
                isNeedInsuranceGet = isNeedInsuranceObservable.get();
            }
            // read isNeedInsurance.get() ? R.drawable.ic_circle_checked : R.drawable.ic_circle_normal
            insuranceDrawable = isNeedInsuranceGet ? getDrawableFromResource(insuranceText, R.drawable.ic_circle_checked) : getDrawableFromResource(insuranceText, R.drawable.ic_circle_normal);
        }
        // Uses the same blue and gray pair as isPick, loaded against tvSend instead of tvPick.
        if ((dirtyFlags & 0x280L) != 0) {
            if (isSendObservable != null) {
                // read isSend.get()
                isSendGet = isSendObservable.get();
            }
            // read isSend.get() ? R.drawable.ic_solid_blue_circle_with_tick : R.drawable.ic_solid_gray_circle_with_tick
            sendDrawable = isSendGet ? getDrawableFromResource(tvSend, R.drawable.ic_solid_blue_circle_with_tick) : getDrawableFromResource(tvSend, R.drawable.ic_solid_gray_circle_with_tick);
        }
        // This block uses the flags and strings filled in by the 0x300 block above, so it must
        // stay after that block. For example, a null pickAddress with carAddress set shows the car
        // address on both lines.
        if ((dirtyFlags & 0x300L) != 0) {
            // fall back to the car address when no pick or back address is set
            pickAddressLabel = hasPickAddress ? orderMoPickAddress : orderMoCarAddress;
            backAddressLabel = hasBackAddress ? orderMoBackAddress : orderMoCarAddress;
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            if (orderMo != null) {
                // read orderMo.demio
                orderMoDemio = orderMo.demio;
                // read orderMo.trademark
                orderMoTrademark = orderMo.trademark;
            }
            // The trademark and demio are concatenated as strings. A null orderMo therefore yields
            // "null" on both sides of the literal.
            if ((dirtyFlags & 0x40000L) != 0) {
                importedCarName = orderMoTrademark + "\uff08\u8fdb\u53e3\uff09" + orderMoDemio;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                plainCarName = orderMoTrademark + orderMoDemio;
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // It depends on the same origineIsOne as the selector bits, so it always picks the one
            // name that was actually built.
            carNameLabel = origineIsOne ? plainCarName : importedCarName;
        }
        // All views fed from orderMo are written together under the same 0x300 mask that gated
        // their computation. Views whose masks are not set keep their current content.
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(backAddress, backAddressLabel);
            TextViewBindingAdapter.setText(carAddress, orderMoCarAddress);
            // Passes the image URL together with the default_car drawable to the app's image
            // adapter. A null orderMo passes a null URL.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(carImage, orderMoCarUrl,
                    getDrawableFromResource(carImage, R.drawable.default_car));
            TextViewBindingAdapter.setText(pickDateText, orderMoPickDate);
            TextViewBindingAdapter.setText(pickTimeText, pickWeekTimeLabel);
            TextViewBindingAdapter.setText(returnDateText, orderMoReturnDate);
            TextViewBindingAdapter.setText(returnTimeText, returnWeekTimeLabel);
            TextViewBindingAdapter.setText(rentDaysText, rentDaysLabel);
            TextViewBindingAdapter.setText(trademarkText, carNameLabel);
            TextViewBindingAdapter.setText(insuranceText, insurancePriceLabel);
            TextViewBindingAdapter.setText(defaultPriceText, defaultPriceLabel);
            TextViewBindingAdapter.setText(securityChargeText, securityChargeLabel);
            TextViewBindingAdapter.setText(totalSecurityText, totalSecurityLabel);
            TextViewBindingAdapter.setText(depositText, depositLabel);
            TextViewBindingAdapter.setText(gearboxText, orderMoGearbox);
            // The gearbox view's visibility follows whether the gearbox string is non-empty. The
            // helper decides how a false value hides it.
            ViewVisibleBinding.setIsVisible(gearboxText, hasGearbox);
            TextViewBindingAdapter.setText(carPermitText, orderMoCarPermit);
            TextViewBindingAdapter.setText(pickAddress, pickAddressLabel);
            TextViewBindingAdapter.setText(tvCode, identityCardLabel);
            TextViewBindingAdapter.setText(tvModel, driverTypeLabel);
            TextViewBindingAdapter.setText(tvName, orderMoRealName);
            TextViewBindingAdapter.setText(tvTime, orderMoTotalTime);
            TextViewBindingAdapter.setText(tvYear, identityYearsLabel);
        }
        // The drawable goes on the right of insuranceText, while the pick and send drawables go on
        // the left of their views.
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setDrawableRight(insuranceText, insuranceDrawable);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(totalMoneyText, totalMoneyLabel);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(totalRentText, totalRentLabel);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(totalService, totalServiceLabel);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(tvPick, pickDrawable);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(tvSend, sendDrawable);
        }
        // Uses the same 0x340 mask as its computation, so a change to either orderMo or totalCount
        // refreshes tvService.
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(tvService, serviceChargeLabel);
        }
    }

    @NonNull
    public static AcSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the layout to this binding class and calls the constructor
        // through bind.
        return DataBindingUtil.<AcSubmitOrderBinding>inflate(inflater, R.layout.ac_submit_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied. It then
        // binds the root view directly.
        return bind(inflater.inflate(R.layout.ac_submit_order, null, false), bindingComponent);
    }
    @NonNull
    public static AcSubmitOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcSubmitOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/ac_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcSubmitOrderBinding(bindingComponent, view);
    }
}
