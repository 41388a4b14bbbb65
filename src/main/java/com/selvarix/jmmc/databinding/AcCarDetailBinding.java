/*
 * Binds the car detail layout to two inputs: a CarDetailMo model and an ObservableBoolean collect
 * flag. Each setter records a dirty bit and asks for a rebind. executeBindings later takes a
 * snapshot of the bits under the lock, clears them, derives display strings and flags from the
 * model and writes them into the views. The usable-date list and the evaluation list are indexed
 * only after size checks, and extra local bits mark which derived values must be built. Toggling
 * the observed collect flag refreshes only the collect label and icon, while the model is read
 * only when it is set or on a full invalidation.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;

import java.util.List;

/**
 * Holds final references to the layout's views, all found once in the constructor, plus the two
 * bound variables and a bitmask of pending work. Views change only inside executeBindings, which
 * the base class runs after a rebind request.
 */
public class AcCarDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts carry their own bindings, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 56 through 71 of the bindings array. These views are found by id
     * rather than by binding tag, so the constructor neither clears their tags nor does
     * executeBindings write to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
            // Each put pairs a resource id with a unique slot. A slot must stay below the 72
            // passed to mapBindings, or it would fall outside the array the constructor casts
            // from.
            sViewsWithIds.put(R.id.detail_sv, 56);
            sViewsWithIds.put(R.id.car_vp, 57);
            sViewsWithIds.put(R.id.dot_view, 58);
            sViewsWithIds.put(R.id.back_layout, 59);
            sViewsWithIds.put(R.id.service_activity, 60);
            sViewsWithIds.put(R.id.tv_limit, 61);
            sViewsWithIds.put(R.id.limit_rv, 62);
            sViewsWithIds.put(R.id.platform_guarantee, 63);
            sViewsWithIds.put(R.id.tv_allocation, 64);
            sViewsWithIds.put(R.id.allocation_rv, 65);
            sViewsWithIds.put(R.id.allocation_line, 66);
            sViewsWithIds.put(R.id.vehicle_condition, 67);
            sViewsWithIds.put(R.id.bottom_layout, 68);
            sViewsWithIds.put(R.id.tv_chat, 69);
            sViewsWithIds.put(R.id.tv_order, 70);
            sViewsWithIds.put(R.id.first_guide, 71);
    }
    // views
    @NonNull public final android.view.View allocationLine;
    /**
     * Public fields let callers reach views they set up in code, such as the recycler views, the
     * banner pager and the dot view. None of the id-only views is written by executeBindings.
     */
    @NonNull public final com.selvarix.recyclerview.WrapperRecyclerView allocationRv;
    @NonNull public final android.widget.LinearLayout backLayout;
    @NonNull public final android.widget.LinearLayout bottomLayout;
    @NonNull public final android.widget.LinearLayout calendarLayout;
    @NonNull public final android.widget.TextView carName;
    @NonNull public final com.selvarix.jmmc.ui.view.viewpager.BannerViewPager carVp;
    @NonNull public final android.support.v4.widget.NestedScrollView detailSv;
    @NonNull public final com.selvarix.jmmc.ui.view.viewpager.ViewPageDotView dotView;
    @NonNull public final android.widget.LinearLayout evaluateUser;
    @NonNull public final android.widget.LinearLayout firstGuide;
    @NonNull public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    @NonNull public final de.hdodenhof.circleimageview.CircleImageView ivOwnerAvatar;
    @NonNull public final com.selvarix.recyclerview.WrapperRecyclerView limitRv;
    /**
     * Private views are addressed by slot: each name ends in its slot number, so mboundView10 is
     * bindings[10]. Only the constructor and executeBindings touch them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the fixed width and height call in executeBindings, which runs only on a full
     * invalidation.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.view.View mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.TextView mboundView52;
    @NonNull
    private final android.view.View mboundView54;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Shown only when the model's speedLimit equals "1"; its text is not set here.
     */
    @NonNull public final android.widget.TextView mileageLimit;
    @NonNull public final android.widget.LinearLayout platformGuarantee;
    @NonNull public final android.widget.LinearLayout serviceActivity;
    @NonNull public final android.widget.TextView tvAllocation;
    @NonNull public final android.widget.TextView tvChat;
    /**
     * Text and top drawable both follow the isCollect flag and are refreshed together.
     */
    @NonNull public final android.widget.TextView tvCollect;
    /**
     * Visible only when the model has at least one usable date.
     */
    @NonNull public final android.widget.TextView tvDate;
    @NonNull public final android.widget.TextView tvEvaluate;
    @NonNull public final android.widget.TextView tvEvaluateContent;
    @NonNull public final android.widget.TextView tvLimit;
    @NonNull public final android.widget.TextView tvOrder;
    /**
     * Shows carPermit as given, including null when the model or the field is null.
     */
    @NonNull public final android.widget.TextView tvPlate;
    /**
     * Visible only when automaticOrder equals 1.
     */
    @NonNull public final android.widget.TextView tvReceive;
    /**
     * Shows the default price after truncation to an int.
     */
    @NonNull public final android.widget.TextView tvRent;
    /**
     * A LinearLayout despite its prefix; it is visible only when usable dates exist.
     */
    @NonNull public final android.widget.LinearLayout tvUse;
    @NonNull public final android.widget.LinearLayout vehicleCondition;
    // variables
    @Nullable
    private CarDetailMo mCarMo;
    /**
     * Observed as local field 0. Later changes to its value arrive through onFieldChange, not
     * through the setter.
     */
    @Nullable
    private ObservableBoolean mIsCollect;
    // bit 0: isCollect, bit 1: carMo, bit 2: static bindings; higher bits select branches in executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding for an already inflated root. The 1 passed to super reserves one
     * observed-field slot, which isCollect uses. mapBindings fills a 72-entry array: tagged bound
     * views sit at slots 0 to 55, and id-only views from sViewsWithIds sit at 56 to 71. The casts
     * that follow depend on those slot numbers matching the layout.
     */
    public AcCarDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds);
        this.allocationLine = (android.view.View) bindings[66];
        this.allocationRv = (com.selvarix.recyclerview.WrapperRecyclerView) bindings[65];
        this.backLayout = (android.widget.LinearLayout) bindings[59];
        this.bottomLayout = (android.widget.LinearLayout) bindings[68];
        this.calendarLayout = (android.widget.LinearLayout) bindings[13];
        // Bound views have their tags cleared once they are found, while views located only by id
        // keep whatever tag the layout gave them.
        this.calendarLayout.setTag(null);
        this.carName = (android.widget.TextView) bindings[2];
        this.carName.setTag(null);
        this.carVp = (com.selvarix.jmmc.ui.view.viewpager.BannerViewPager) bindings[57];
        this.detailSv = (android.support.v4.widget.NestedScrollView) bindings[56];
        this.dotView = (com.selvarix.jmmc.ui.view.viewpager.ViewPageDotView) bindings[58];
        this.evaluateUser = (android.widget.LinearLayout) bindings[49];
        this.evaluateUser.setTag(null);
        this.firstGuide = (android.widget.LinearLayout) bindings[71];
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[50];
        this.ivAvatar.setTag(null);
        this.ivOwnerAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[45];
        this.ivOwnerAvatar.setTag(null);
        this.limitRv = (com.selvarix.recyclerview.WrapperRecyclerView) bindings[62];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (android.view.View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView54 = (android.view.View) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mileageLimit = (android.widget.TextView) bindings[7];
        this.mileageLimit.setTag(null);
        this.platformGuarantee = (android.widget.LinearLayout) bindings[63];
        this.serviceActivity = (android.widget.LinearLayout) bindings[60];
        this.tvAllocation = (android.widget.TextView) bindings[64];
        this.tvChat = (android.widget.TextView) bindings[69];
        this.tvCollect = (android.widget.TextView) bindings[55];
        this.tvCollect.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[12];
        this.tvDate.setTag(null);
        this.tvEvaluate = (android.widget.TextView) bindings[48];
        this.tvEvaluate.setTag(null);
        this.tvEvaluateContent = (android.widget.TextView) bindings[53];
        this.tvEvaluateContent.setTag(null);
        this.tvLimit = (android.widget.TextView) bindings[61];
        this.tvOrder = (android.widget.TextView) bindings[70];
        this.tvPlate = (android.widget.TextView) bindings[6];
        this.tvPlate.setTag(null);
        this.tvReceive = (android.widget.TextView) bindings[5];
        this.tvReceive.setTag(null);
        this.tvRent = (android.widget.TextView) bindings[4];
        this.tvRent.setTag(null);
        this.tvUse = (android.widget.LinearLayout) bindings[41];
        this.tvUse.setTag(null);
        this.vehicleCondition = (android.widget.LinearLayout) bindings[67];
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the views are filled even if
        // no variable is ever set. With both variables null, the first pass shows defaults, such
        // as a comment count of 0 and the uncollected label.
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x4 rather than OR-ing into them. executeBindings treats 0x4 as
     * everything: it passes the 0x6 model check, the 0x5 collect check and the 0x4 static check.
     * Any pending 0x1 or 0x2 bit is dropped, but its work is still done.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now. Setter calls made before that pass
        // runs merge their bits into the same pass.
        requestRebind();
    }

    /**
     * Checks only this binding's own bits. There are no child bindings to ask, since sIncludes is
     * null.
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
     * Generic entry used by layout tooling and callers holding only a variable id. It returns
     * false for ids other than carMo and isCollect, and a wrongly typed object fails at the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.carMo == variableId) {
                setCarMo((CarDetailMo) variable);
            }
            else if (BR.isCollect == variableId) {
                setIsCollect((ObservableBoolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Marks bit 0x2 and schedules a rebind. The model is not registered for observation, so later
     * changes to fields of the same CarDetailMo stay invisible until setCarMo or invalidateAll
     * runs again. Passing null shows default values, such as a price text of "0".
     */
    public void setCarMo(@Nullable CarDetailMo CarMo) {
        this.mCarMo = CarMo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding, which is itself observable, learn that carMo was
        // replaced.
        notifyPropertyChanged(BR.carMo);
        super.requestRebind();
    }
    @Nullable
    public CarDetailMo getCarMo() {
        return mCarMo;
    }
    /**
     * updateRegistration(0, ...) moves the change listener to the new flag and drops it from the
     * previous one, so later set() calls mark bit 0x1 through onFieldChange. A null flag is
     * allowed and shows the uncollected label and icon.
     */
    public void setIsCollect(@Nullable ObservableBoolean IsCollect) {
        updateRegistration(0, IsCollect);
        this.mIsCollect = IsCollect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCollect);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getIsCollect() {
        return mIsCollect;
    }

    /**
     * Dispatches by the local field id that was given to updateRegistration. Id 0 is the only one
     * in use; any other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsCollect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean reports its value changes with BR._all, so only that id marks bit 0x1.
     * Returning true makes the base class schedule a rebind, and any other field id is ignored.
     */
    private boolean onChangeIsCollect(ObservableBoolean IsCollect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each scheduled rebind. It first derives model values when bit 0x6 is set, then
     * derives the collect values when bit 0x5 is set, while setting local branch bits. It then
     * computes only the branch values whose bits are set and finally writes the views, grouped by
     * the same masks. Branch bits above 0x4 live only in this local copy and never reach
     * mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit in the cleared field. Its change is then picked up by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading both fields once into locals gives the whole pass one consistent pair, even if a
        // setter replaces a field while the pass runs.
        CarDetailMo carMo = mCarMo;
        ObservableBoolean isCollect = mIsCollect;
        // These defaults are what the views receive when carMo or isCollect is null, or when a
        // list element or nested object is missing: false, 0, 0.0 or null.
        boolean isCollectGet = false;
        java.lang.String collectText = null;
        Drawable collectDrawable = null;
        java.lang.String carMoInspectionDate = null;
        java.lang.String carMoCarAddress = null;
        java.lang.String carMoDistance = null;
        int carMoComments = 0;
        CarDetailMo.CarCategoryMO carMoCarCategory = null;
        int carMoLease = 0;
        List<CarDetailMo.UsableDateMo> carMoVehicledates = null;
        List<CarDetailMo.CarEvaluateMo> carMoCarEvaluation = null;
        java.lang.String carMoSelfInfo = null;
        double carMoDefaultPrice = 0.0;
        int carMoAutomaticOrder = 0;
        java.lang.String carMoCarPermit = null;
        java.lang.String carMoGearbox = null;
        java.lang.String carMoSpeedLimit = null;
        double carMoSecurityCharge = 0.0;
        CarDetailMo.CarOwnerMo carMoCarUserSimple = null;
        java.lang.String ownerPortraitUrl = null;
        java.lang.String ownerUserName = null;
        int carMoCarCategoryOrigine = 0;
        java.lang.String carMoCarCategoryTrademark = null;
        java.lang.String carMoCarCategoryDemio = null;
        java.lang.String plainCarName = null;
        java.lang.String importedCarName = null;
        java.lang.String carNameText = null;
        java.lang.String evaluateTitle = null;
        java.lang.String commentsText = null;
        java.lang.String leaseText = null;
        java.lang.String defaultPriceText = null;
        java.lang.String securityChargeText = null;
        boolean automaticOrderIs1 = false;
        boolean speedLimitIs1 = false;
        boolean gearboxNotEmpty = false;
        boolean originIs1 = false;
        int vehicledatesSize = 0;
        int carEvaluationSize = 0;
        boolean hasDates = false;
        boolean hasDate1 = false;
        boolean hasDate2 = false;
        boolean hasDate3 = false;
        boolean hasDate4 = false;
        boolean hasDate5 = false;
        boolean hasDate6 = false;
        boolean lacksDate1 = false;
        boolean lacksDate2 = false;
        boolean lacksDate3 = false;
        boolean lacksDate4 = false;
        boolean lacksDate5 = false;
        boolean lacksDate6 = false;
        boolean hasEvaluation = false;
        CarDetailMo.UsableDateMo date0 = null;
        CarDetailMo.UsableDateMo date1 = null;
        CarDetailMo.UsableDateMo date2 = null;
        CarDetailMo.UsableDateMo date3 = null;
        CarDetailMo.UsableDateMo date4 = null;
        CarDetailMo.UsableDateMo date5 = null;
        CarDetailMo.UsableDateMo date6 = null;
        java.lang.String date0Money = null;
        java.lang.String date1Money = null;
        java.lang.String date2Money = null;
        java.lang.String date3Money = null;
        java.lang.String date4Money = null;
        java.lang.String date5Money = null;
        java.lang.String date6Money = null;
        java.lang.String date0MoneyText = null;
        java.lang.String date1MoneyText = null;
        java.lang.String date2MoneyText = null;
        java.lang.String date3MoneyText = null;
        java.lang.String date4MoneyText = null;
        java.lang.String date5MoneyText = null;
        java.lang.String date6MoneyText = null;
        int date1Fullday = 0;
        int date2Fullday = 0;
        int date3Fullday = 0;
        int date4Fullday = 0;
        int date5Fullday = 0;
        int date6Fullday = 0;
        java.lang.String date1FulldayText = null;
        java.lang.String date2FulldayText = null;
        java.lang.String date3FulldayText = null;
        java.lang.String date4FulldayText = null;
        java.lang.String date5FulldayText = null;
        java.lang.String date6FulldayText = null;
        java.lang.String date0MoneyShown = null;
        java.lang.String date1MoneyShown = null;
        java.lang.String date2MoneyShown = null;
        java.lang.String date3MoneyShown = null;
        java.lang.String date4MoneyShown = null;
        java.lang.String date5MoneyShown = null;
        java.lang.String date6MoneyShown = null;
        java.lang.String date1FulldayShown = null;
        java.lang.String date2FulldayShown = null;
        java.lang.String date3FulldayShown = null;
        java.lang.String date4FulldayShown = null;
        java.lang.String date5FulldayShown = null;
        java.lang.String date6FulldayShown = null;
        CarDetailMo.CarEvaluateMo firstEvaluation = null;
        java.lang.String firstEvaluationContent = null;
        java.lang.String firstEvaluationUserName = null;
        java.lang.String firstEvaluationPortraitUrl = null;
        java.lang.String firstEvaluationCreateTime = null;
        java.lang.String firstEvaluationContentShown = null;
        java.lang.String firstEvaluationUserNameShown = null;
        java.lang.String firstEvaluationPortraitUrlShown = null;
        java.lang.String firstEvaluationCreateTimeShown = null;

        // Model block: runs when carMo was set (0x2) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                    // With a null carMo every field local keeps its default, so comments 0 and
                    // lease 0 still produce the title, count and lease texts below.
                    if (carMo != null) {
                        carMoInspectionDate = carMo.inspectionDate;
                        carMoCarAddress = carMo.carAddress;
                        carMoDistance = carMo.distance;
                        carMoComments = carMo.comments;
                        carMoCarCategory = carMo.carCategory;
                        carMoLease = carMo.lease;
                        carMoVehicledates = carMo.vehicledates;
                        carMoCarEvaluation = carMo.carEvaluation;
                        carMoSelfInfo = carMo.selfInfo;
                        carMoDefaultPrice = carMo.defaultPrice;
                        carMoAutomaticOrder = carMo.automaticOrder;
                        carMoCarPermit = carMo.carPermit;
                        carMoGearbox = carMo.gearbox;
                        carMoSpeedLimit = carMo.speedLimit;
                        carMoSecurityCharge = carMo.securityCharge;
                        carMoCarUserSimple = carMo.carUserSimple;
                    }
                    // The count sits between a fixed prefix here and a closing suffix added at
                    // evaluateTitle. For example, comments 12 gives the prefix, then "12", then
                    // the suffix.
                    java.lang.String evaluatePrefix = new StringBuilder().append("用户评价（").append(carMoComments).toString();
                    commentsText = java.lang.String.valueOf(carMoComments);
                    // Built the same way: lease 3 gives the prefix, then "3", then the counter
                    // suffix added at leaseText.
                    java.lang.String leasePrefix = new StringBuilder().append("已出租").append(carMoLease).toString();
                    boolean vehicledatesNotNull = carMoVehicledates != null;
                    boolean carEvaluationNotNull = carMoCarEvaluation != null;
                    // The cast truncates toward zero: 128.9 becomes 128 and -3.5 becomes -3. A
                    // value above Integer.MAX_VALUE becomes Integer.MAX_VALUE, and NaN becomes 0.
                    int defaultPriceInt = (int) carMoDefaultPrice;
                    automaticOrderIs1 = carMoAutomaticOrder == 1;
                    // TextUtils.isEmpty is true for both null and "", so a missing or blank
                    // gearbox hides mboundView3.
                    boolean gearboxEmpty = TextUtils.isEmpty(carMoGearbox);
                    // Calling equals on the literal keeps a null speedLimit from throwing; null
                    // simply gives false.
                    speedLimitIs1 = "1".equals(carMoSpeedLimit);
                    int securityChargeInt = (int) carMoSecurityCharge;
                    // origine stays 0 when the category is null, which later selects the
                    // imported-name branch.
                    if (carMoCarCategory != null) {
                        carMoCarCategoryOrigine = carMoCarCategory.origine;
                    }
                    if (carMoVehicledates != null) {
                        vehicledatesSize = carMoVehicledates.size();
                    }
                    if (carMoCarEvaluation != null) {
                        carEvaluationSize = carMoCarEvaluation.size();
                    }
                    if (carMoCarUserSimple != null) {
                        ownerPortraitUrl = carMoCarUserSimple.portraitUrl;
                        ownerUserName = carMoCarUserSimple.userName;
                    }
                    evaluateTitle = new StringBuilder().append(evaluatePrefix).append("）").toString();
                    leaseText = new StringBuilder().append(leasePrefix).append("次").toString();
                    defaultPriceText = java.lang.String.valueOf(defaultPriceInt);
                    gearboxNotEmpty = !gearboxEmpty;
                    // Truncates the same way as the price: a charge of 50.7 gives "50" followed by
                    // the per-day suffix.
                    securityChargeText = new StringBuilder().append(securityChargeInt).append("元/天").toString();
                    originIs1 = carMoCarCategoryOrigine == 1;
                    // The origin bits choose which name string is built later. origine 1 sets
                    // 0x10000000000 for plainCarName. Any other value, including a null category,
                    // sets 0x8000000000 for importedCarName, so only one name is built per pass.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (originIs1) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    // hasDateN is true when the list has more than N elements, so index N can be
                    // read. lacksDateN is its opposite for a non-null list. For size 3: hasDate1
                    // and hasDate2 hold; hasDate3 to hasDate6 are false and lacksDate3 to
                    // lacksDate6 are true.
                    lacksDate3 = vehicledatesNotNull & vehicledatesSize <= 3;
                    hasDate4 = vehicledatesNotNull & vehicledatesSize > 4;
                    lacksDate4 = vehicledatesNotNull & vehicledatesSize <= 4;
                    hasDate5 = vehicledatesNotNull & vehicledatesSize > 5;
                    lacksDate5 = vehicledatesNotNull & vehicledatesSize <= 5;
                    // True only for a non-null, non-empty list, so element 0 can be read. It is
                    // false when the list is null or empty.
                    hasDates = vehicledatesNotNull & vehicledatesSize > 0;
                    hasDate6 = vehicledatesNotNull & vehicledatesSize > 6;
                    hasDate1 = vehicledatesNotNull & vehicledatesSize > 1;
                    lacksDate1 = vehicledatesNotNull & vehicledatesSize <= 1;
                    lacksDate6 = vehicledatesNotNull & vehicledatesSize <= 6;
                    hasDate2 = vehicledatesNotNull & vehicledatesSize > 2;
                    lacksDate2 = vehicledatesNotNull & vehicledatesSize <= 2;
                    hasDate3 = vehicledatesNotNull & vehicledatesSize > 3;
                    // True only for a non-null, non-empty evaluation list, which is the condition
                    // for reading element 0 of that list further down.
                    hasEvaluation = carEvaluationNotNull & carEvaluationSize > 0;
                    // For each threshold, the true branch sets the bits that allow reading that
                    // index later. Here hasDate4 sets 0x10 for the price and 0x40 for the full-day
                    // value of element 4.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (hasDate4) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // hasDate5 sets 0x100000 for the price and 0x1000 for the full-day value of
                    // element 5.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (hasDate5) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // hasDates sets 0x40000000000, which allows reading element 0's price; element
                    // 0 has no full-day text in this layout.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (hasDates) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    // hasDate6 sets 0x400000 for the price and 0x4000000000 for the full-day value
                    // of element 6.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (hasDate6) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    // hasDate1 sets 0x1000000 for the full-day value and 0x40000000 for the price
                    // of element 1.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (hasDate1) {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    // hasDate2 sets 0x10000 for the price and 0x100000000 for the full-day value
                    // of element 2.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (hasDate2) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    // hasDate3 sets 0x400 for the price and 0x400000000 for the full-day value of
                    // element 3.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (hasDate3) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    // Sets one bit for each field of the first evaluation: 0x4000 for the user
                    // name, 0x40000 for the portrait, 0x4000000 for the create time and
                    // 0x1000000000 for the content.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (hasEvaluation) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x800000000L;
                        }
                    }
        }
        // Collect block: runs when the flag object or its value changed (0x1) or on a full
        // invalidation (0x4). A null flag leaves isCollectGet false.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (isCollect != null) {
                        isCollectGet = isCollect.get();
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if (isCollectGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // Label and icon come from the same boolean, so they always agree; the
                    // drawable is loaded through tvCollect's resources.
                    collectText = isCollectGet ? "已收藏" : "收藏";
                    collectDrawable = isCollectGet ? getDrawableFromResource(tvCollect, R.drawable.ic_collect) : getDrawableFromResource(tvCollect, R.drawable.ic_uncollect);
        }
        // Reached only when hasDate4 set 0x10 or 0x40, which means the list holds at least 5
        // elements, so get(4) is in range. A list of size 4 leaves both bits clear and skips this
        // block.
        if ((dirtyFlags & 0x50L) != 0) {

                    if (carMoVehicledates != null) {
                        date4 = carMoVehicledates.get(4);
                    }
                    if ((dirtyFlags & 0x10L) != 0) {
                        if (date4 != null) {
                            date4Money = date4.carMoney;
                        }
                        // A null carMoney is appended by StringBuilder as the text null after the
                        // currency sign.
                        date4MoneyText = new StringBuilder().append("¥").append(date4Money).toString();
                    }
                    if ((dirtyFlags & 0x40L) != 0) {
                        if (date4 != null) {
                            date4Fullday = date4.fullday;
                        }
                        // When the element is null, fullday keeps its default of 0, so the text is
                        // "0".
                        date4FulldayText = java.lang.String.valueOf(date4Fullday);
                    }
        }
        // Runs whenever the list is non-empty, as hasDates above is true only for such a list.
        if ((dirtyFlags & 0x40000000000L) != 0) {

                    if (carMoVehicledates != null) {
                        date0 = carMoVehicledates.get(0);
                    }
                    if (date0 != null) {
                        date0Money = date0.carMoney;
                    }
                    // Uses the same currency-sign prefix as the other slots; element 0 was just
                    // shown to exist by hasDates.
                    date0MoneyText = new StringBuilder().append("¥").append(date0Money).toString();
        }
        // Reached only with hasDate3, which means at least 4 elements, so get(3) is in range.
        if ((dirtyFlags & 0x400000400L) != 0) {

                    if (carMoVehicledates != null) {
                        date3 = carMoVehicledates.get(3);
                    }
                    if ((dirtyFlags & 0x400L) != 0) {
                        if (date3 != null) {
                            date3Money = date3.carMoney;
                        }
                        date3MoneyText = new StringBuilder().append("¥").append(date3Money).toString();
                    }
                    if ((dirtyFlags & 0x400000000L) != 0) {
                        if (date3 != null) {
                            date3Fullday = date3.fullday;
                        }
                        date3FulldayText = java.lang.String.valueOf(date3Fullday);
                    }
        }
        // Exactly one origin bit is set whenever the model block ran. This block therefore reads
        // the category fields once and builds only the chosen name; a null category leaves
        // trademark and demio null.
        if ((dirtyFlags & 0x18000000000L) != 0) {

                    if (carMoCarCategory != null) {
                        carMoCarCategoryTrademark = carMoCarCategory.trademark;
                        carMoCarCategoryDemio = carMoCarCategory.demio;
                    }
                    if ((dirtyFlags & 0x8000000000L) != 0) {
                        // The imported form puts a fixed marker between trademark and demio; the
                        // plain form below joins them directly.
                        java.lang.String importedTrademark = new StringBuilder().append(carMoCarCategoryTrademark).append("（进口）").toString();
                        importedCarName = new StringBuilder().append(importedTrademark).append(carMoCarCategoryDemio).toString();
                    }
                    if ((dirtyFlags & 0x10000000000L) != 0) {
                        plainCarName = new StringBuilder().append(carMoCarCategoryTrademark).append(carMoCarCategoryDemio).toString();
                    }
        }
        // Reached only with hasDate2, which means at least 3 elements, so get(2) is in range.
        if ((dirtyFlags & 0x100010000L) != 0) {

                    if (carMoVehicledates != null) {
                        date2 = carMoVehicledates.get(2);
                    }
                    if ((dirtyFlags & 0x100000000L) != 0) {
                        if (date2 != null) {
                            date2Fullday = date2.fullday;
                        }
                        date2FulldayText = java.lang.String.valueOf(date2Fullday);
                    }
                    if ((dirtyFlags & 0x10000L) != 0) {
                        if (date2 != null) {
                            date2Money = date2.carMoney;
                        }
                        date2MoneyText = new StringBuilder().append("¥").append(date2Money).toString();
                    }
        }
        // These bits exist only when hasEvaluation holds, so get(0) reads a present element. Each
        // field is read only under its own bit and a non-null entry, so a null first entry leaves
        // all four fields null.
        if ((dirtyFlags & 0x1004044000L) != 0) {

                    if (carMoCarEvaluation != null) {
                        firstEvaluation = carMoCarEvaluation.get(0);
                    }
                    if ((dirtyFlags & 0x1000000000L) != 0 && firstEvaluation != null) {
                        firstEvaluationContent = firstEvaluation.evaluationContent;
                    }
                    if ((dirtyFlags & 0x4000L) != 0 && firstEvaluation != null) {
                        firstEvaluationUserName = firstEvaluation.userName;
                    }
                    if ((dirtyFlags & 0x40000L) != 0 && firstEvaluation != null) {
                        firstEvaluationPortraitUrl = firstEvaluation.portraitUrl;
                    }
                    if ((dirtyFlags & 0x4000000L) != 0 && firstEvaluation != null) {
                        firstEvaluationCreateTime = firstEvaluation.createTime;
                    }
        }
        // Reached only with hasDate6, which means at least 7 elements. Index 6 is the last slot
        // the layout shows, so later elements are never read.
        if ((dirtyFlags & 0x4000400000L) != 0) {

                    if (carMoVehicledates != null) {
                        date6 = carMoVehicledates.get(6);
                    }
                    if ((dirtyFlags & 0x400000L) != 0) {
                        if (date6 != null) {
                            date6Money = date6.carMoney;
                        }
                        date6MoneyText = new StringBuilder().append("¥").append(date6Money).toString();
                    }
                    if ((dirtyFlags & 0x4000000000L) != 0) {
                        if (date6 != null) {
                            date6Fullday = date6.fullday;
                        }
                        date6FulldayText = java.lang.String.valueOf(date6Fullday);
                    }
        }
        // Reached only with hasDate1, which means at least 2 elements, so get(1) is in range.
        if ((dirtyFlags & 0x41000000L) != 0) {

                    if (carMoVehicledates != null) {
                        date1 = carMoVehicledates.get(1);
                    }
                    if ((dirtyFlags & 0x1000000L) != 0) {
                        if (date1 != null) {
                            date1Fullday = date1.fullday;
                        }
                        date1FulldayText = java.lang.String.valueOf(date1Fullday);
                    }
                    if ((dirtyFlags & 0x40000000L) != 0) {
                        if (date1 != null) {
                            date1Money = date1.carMoney;
                        }
                        date1MoneyText = new StringBuilder().append("¥").append(date1Money).toString();
                    }
        }
        // Reached only with hasDate5, which means at least 6 elements, so get(5) is in range.
        if ((dirtyFlags & 0x101000L) != 0) {

                    if (carMoVehicledates != null) {
                        date5 = carMoVehicledates.get(5);
                    }
                    if ((dirtyFlags & 0x100000L) != 0) {
                        if (date5 != null) {
                            date5Money = date5.carMoney;
                        }
                        date5MoneyText = new StringBuilder().append("¥").append(date5Money).toString();
                    }
                    if ((dirtyFlags & 0x1000L) != 0) {
                        if (date5 != null) {
                            date5Fullday = date5.fullday;
                        }
                        date5FulldayText = java.lang.String.valueOf(date5Fullday);
                    }
        }

        // When a hasDateN flag is false, "" is chosen, so a slot is cleared rather than keeping
        // text from a longer earlier list. For example, if the list shrinks from 7 to 2 elements,
        // slots 2 through 6 get "". Each built text is used only under the same flag that allowed
        // it to be computed.
        if ((dirtyFlags & 0x6L) != 0) {

                date4MoneyShown = hasDate4 ? date4MoneyText : "";
                date4FulldayShown = hasDate4 ? date4FulldayText : "";
                date3MoneyShown = hasDate3 ? date3MoneyText : "";
                date5FulldayShown = hasDate5 ? date5FulldayText : "";
                firstEvaluationUserNameShown = hasEvaluation ? firstEvaluationUserName : "";
                date2MoneyShown = hasDate2 ? date2MoneyText : "";
                firstEvaluationPortraitUrlShown = hasEvaluation ? firstEvaluationPortraitUrl : "";
                date5MoneyShown = hasDate5 ? date5MoneyText : "";
                date6MoneyShown = hasDate6 ? date6MoneyText : "";
                date1FulldayShown = hasDate1 ? date1FulldayText : "";
                firstEvaluationCreateTimeShown = hasEvaluation ? firstEvaluationCreateTime : "";
                date1MoneyShown = hasDate1 ? date1MoneyText : "";
                date2FulldayShown = hasDate2 ? date2FulldayText : "";
                date3FulldayShown = hasDate3 ? date3FulldayText : "";
                firstEvaluationContentShown = hasEvaluation ? firstEvaluationContent : "";
                date6FulldayShown = hasDate6 ? date6FulldayText : "";
                // Picks the name built under the origin bit: plainCarName when origine is 1,
                // otherwise importedCarName.
                carNameText = originIs1 ? plainCarName : importedCarName;
                date0MoneyShown = hasDates ? date0MoneyText : "";
        }

        // Writes every model-derived value. It uses the same 0x6 gate as the model block, so every
        // local used here was computed in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

                ViewVisibleBinding.setIsVisible(this.calendarLayout, hasDates);
                TextViewBindingAdapter.setText(this.carName, carNameText);
                ViewVisibleBinding.setIsVisible(this.evaluateUser, hasEvaluation);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivAvatar, firstEvaluationPortraitUrlShown);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivOwnerAvatar, ownerPortraitUrl);
                TextViewBindingAdapter.setText(this.mboundView10, carMoCarAddress);
                TextViewBindingAdapter.setText(this.mboundView11, carMoDistance);
                // setDateWeek gets the whole model, an element index from 0 to 6 and a second
                // argument of 1 or 2. It receives carMo even when carMo is null.
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView14, carMo, 0, 1);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView15, carMo, 0, 2);
                TextViewBindingAdapter.setText(this.mboundView16, date0MoneyShown);
                // Row containers for elements 1 to 6 use setIsInvisible with lacksDateN, while
                // calendarLayout, tvDate, tvUse and mboundView42 use setIsVisible with hasDates.
                // With a null list, all lacksDateN values and hasDates are false.
                ViewVisibleBinding.setIsInvisible(this.mboundView17, lacksDate1);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView18, carMo, 1, 1);
                // mboundView19 gets setText and then setDateWeek, in that order; the same pattern
                // repeats for 23, 27, 31, 35 and 39. Swapping the two calls changes which one acts
                // on the view last.
                TextViewBindingAdapter.setText(this.mboundView19, date1FulldayShown);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView19, carMo, 1, 2);
                TextViewBindingAdapter.setText(this.mboundView20, date1MoneyShown);
                ViewVisibleBinding.setIsInvisible(this.mboundView21, lacksDate2);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView22, carMo, 2, 1);
                TextViewBindingAdapter.setText(this.mboundView23, date2FulldayShown);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView23, carMo, 2, 2);
                TextViewBindingAdapter.setText(this.mboundView24, date2MoneyShown);
                ViewVisibleBinding.setIsInvisible(this.mboundView25, lacksDate3);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView26, carMo, 3, 1);
                TextViewBindingAdapter.setText(this.mboundView27, date3FulldayShown);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView27, carMo, 3, 2);
                TextViewBindingAdapter.setText(this.mboundView28, date3MoneyShown);
                ViewVisibleBinding.setIsInvisible(this.mboundView29, lacksDate4);
                // Gearbox text and its visibility are applied to the same view, with visibility
                // tied to a non-empty value.
                TextViewBindingAdapter.setText(this.mboundView3, carMoGearbox);
                ViewVisibleBinding.setIsVisible(this.mboundView3, gearboxNotEmpty);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView30, carMo, 4, 1);
                TextViewBindingAdapter.setText(this.mboundView31, date4FulldayShown);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView31, carMo, 4, 2);
                TextViewBindingAdapter.setText(this.mboundView32, date4MoneyShown);
                ViewVisibleBinding.setIsInvisible(this.mboundView33, lacksDate5);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView34, carMo, 5, 1);
                TextViewBindingAdapter.setText(this.mboundView35, date5FulldayShown);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView35, carMo, 5, 2);
                TextViewBindingAdapter.setText(this.mboundView36, date5MoneyShown);
                ViewVisibleBinding.setIsInvisible(this.mboundView37, lacksDate6);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView38, carMo, 6, 1);
                TextViewBindingAdapter.setText(this.mboundView39, date6FulldayShown);
                com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateWeek(this.mboundView39, carMo, 6, 2);
                TextViewBindingAdapter.setText(this.mboundView40, date6MoneyShown);
                ViewVisibleBinding.setIsVisible(this.mboundView42, hasDates);
                TextViewBindingAdapter.setText(this.mboundView43, securityChargeText);
                TextViewBindingAdapter.setText(this.mboundView44, carMoInspectionDate);
                TextViewBindingAdapter.setText(this.mboundView46, ownerUserName);
                TextViewBindingAdapter.setText(this.mboundView47, carMoSelfInfo);
                TextViewBindingAdapter.setText(this.mboundView51, firstEvaluationUserNameShown);
                TextViewBindingAdapter.setText(this.mboundView52, firstEvaluationCreateTimeShown);
                ViewVisibleBinding.setIsVisible(this.mboundView54, hasEvaluation);
                TextViewBindingAdapter.setText(this.mboundView8, leaseText);
                TextViewBindingAdapter.setText(this.mboundView9, commentsText);
                // Visibility follows speedLimitIs1, so a null or any other speedLimit value gives
                // false.
                ViewVisibleBinding.setIsVisible(this.mileageLimit, speedLimitIs1);
                ViewVisibleBinding.setIsVisible(this.tvDate, hasDates);
                TextViewBindingAdapter.setText(this.tvEvaluate, evaluateTitle);
                ViewVisibleBinding.setIsVisible(this.tvEvaluate, hasEvaluation);
                TextViewBindingAdapter.setText(this.tvEvaluateContent, firstEvaluationContentShown);
                ViewVisibleBinding.setIsVisible(this.tvEvaluateContent, hasEvaluation);
                TextViewBindingAdapter.setText(this.tvPlate, carMoCarPermit);
                ViewVisibleBinding.setIsVisible(this.tvReceive, automaticOrderIs1);
                TextViewBindingAdapter.setText(this.tvRent, defaultPriceText);
                ViewVisibleBinding.setIsVisible(this.tvUse, hasDates);
        }
        // The static bit 0x4 is set only by invalidateAll, including the call from the
        // constructor. So the size setup on mboundView1 runs on each full refresh and never on
        // variable changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.mboundView1, 750.0F, 411.0F, 1, 0);
        }
        // Runs on a collect change or a full refresh; the top drawable is set before the label
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.tvCollect, collectDrawable);
            TextViewBindingAdapter.setText(this.tvCollect, collectText);
        }
    }

    /**
     * Uses the default binding component, then delegates to the four-argument form.
     */
    @NonNull
    public static AcCarDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates this binding; with attachToRoot true, the
     * new view is added to root.
     */
    @NonNull
    public static AcCarDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AcCarDetailBinding)android.databinding.DataBindingUtil.<AcCarDetailBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_car_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcCarDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach the view, then binds it through bind, which also
     * checks the layout tag.
     */
    @NonNull
    public static AcCarDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_car_detail, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component for a view that was already inflated.
     */
    @NonNull
    public static AcCarDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's tag. A view from another layout fails here with a
     * RuntimeException whose message includes the tag actually found, which may be null. On
     * success it delegates to the constructor, which maps the views and schedules the first bind.
     */
    @NonNull
    public static AcCarDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/ac_car_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcCarDetailBinding(bindingComponent, view);
    }

}
