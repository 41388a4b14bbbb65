/*
 * Binds the car-details screen layout to eight observable values and restyles a row of option
 * labels whenever one of them changes. Three integer indices pick one highlighted label out of ten
 * colours, five mileage ranges and five fuel kinds, and five booleans each highlight or clear a
 * single body-part label. Setters and observable callbacks only set bits in a dirty mask.
 * executeBindings later takes that mask, recomputes only the groups whose bits are set and writes
 * each label's background and text colour. The static inflate and bind methods are the ways to get
 * an instance; each ends in the constructor, which maps the views and marks everything dirty.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;

/**
 * Holds the views found in the layout and the eight bound observables. The dirty masks are shared
 * between the setter and callback threads and the rebinding pass, and are read and written only
 * under a lock on this. A label is highlighted with a blue rounded background and white text, or
 * reset with a gray rounded background and the main gray text colour.
 */
public class AcSureCarInfoBinding extends ViewDataBinding  {

    /**
     * Null because the layout pulls in no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its slot in
     * the bindings array. These slots run from 26 to 61, after the root in slot 0 and the labels
     * with expressions in slots 1 to 25, which mapBindings finds through their layout tags
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with a fixed slot. The constructor reads the same slot numbers,
        // so a slot changed here must also change in the constructor cast that reads it.
        sViewsWithIds.put(R.id.base_toolbar, 26);
        sViewsWithIds.put(R.id.tv_save, 27);
        sViewsWithIds.put(R.id.rg_0, 28);
        sViewsWithIds.put(R.id.seats_2, 29);
        sViewsWithIds.put(R.id.seats_4, 30);
        sViewsWithIds.put(R.id.seats_5, 31);
        sViewsWithIds.put(R.id.seats_6, 32);
        sViewsWithIds.put(R.id.seats_7, 33);
        sViewsWithIds.put(R.id.rg_1, 34);
        sViewsWithIds.put(R.id.auto, 35);
        sViewsWithIds.put(R.id.by_hand, 36);
        sViewsWithIds.put(R.id.rg_2, 37);
        sViewsWithIds.put(R.id.has_leather_seat, 38);
        sViewsWithIds.put(R.id.no_leather_seat, 39);
        sViewsWithIds.put(R.id.rg_3, 40);
        sViewsWithIds.put(R.id.has_skylight, 41);
        sViewsWithIds.put(R.id.no_skylight, 42);
        sViewsWithIds.put(R.id.has_radar, 43);
        sViewsWithIds.put(R.id.has_image, 44);
        sViewsWithIds.put(R.id.no_assist, 45);
        sViewsWithIds.put(R.id.rg_4, 46);
        sViewsWithIds.put(R.id.has_navigator, 47);
        sViewsWithIds.put(R.id.no_navigator, 48);
        sViewsWithIds.put(R.id.rg_5, 49);
        sViewsWithIds.put(R.id.has_tripREC, 50);
        sViewsWithIds.put(R.id.no_tripREC, 51);
        sViewsWithIds.put(R.id.rg_6, 52);
        sViewsWithIds.put(R.id.has_child_seat, 53);
        sViewsWithIds.put(R.id.no_child_seat, 54);
        sViewsWithIds.put(R.id.rb_dl_above_2, 55);
        sViewsWithIds.put(R.id.rg_7, 56);
        sViewsWithIds.put(R.id.has_false_key, 57);
        sViewsWithIds.put(R.id.no_false_key, 58);
        sViewsWithIds.put(R.id.rg_8, 59);
        // Slot 61 is the highest one used, which is why the constructor asks mapBindings for an
        // array of 62 entries.
        sViewsWithIds.put(R.id.tv_ok, 60);
        sViewsWithIds.put(R.id.tv_no, 61);
    }
    // views
    @NonNull
    public final android.widget.RadioButton auto;
    /**
     * Typed as the app's own toolbar view, so the cast in the constructor fails if the layout puts
     * a different view class at that id.
     */
    @NonNull
    public final com.selvarix.jmmc.ui.view.TitleToolbar baseToolbar;
    @NonNull
    public final android.widget.RadioButton byHand;
    @NonNull
    public final android.widget.RadioButton hasChildSeat;
    @NonNull
    public final android.widget.RadioButton hasFalseKey;
    @NonNull
    public final android.widget.CheckBox hasImage;
    @NonNull
    public final android.widget.RadioButton hasLeatherSeat;
    @NonNull
    public final android.widget.RadioButton hasNavigator;
    @NonNull
    public final android.widget.CheckBox hasRadar;
    @NonNull
    public final android.widget.RadioButton hasSkylight;
    @NonNull
    public final android.widget.RadioButton hasTripREC;
    /**
     * The LinearLayout at the layout root, kept private because callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.CheckBox noAssist;
    @NonNull
    public final android.widget.RadioButton noChildSeat;
    @NonNull
    public final android.widget.RadioButton noFalseKey;
    @NonNull
    public final android.widget.RadioButton noLeatherSeat;
    @NonNull
    public final android.widget.RadioButton noNavigator;
    @NonNull
    public final android.widget.RadioButton noSkylight;
    @NonNull
    public final android.widget.RadioButton noTripREC;
    @NonNull
    public final android.widget.RadioButton rbDlAbove2;
    @NonNull
    public final android.widget.RadioGroup rg0;
    @NonNull
    public final android.widget.RadioGroup rg1;
    @NonNull
    public final android.widget.RadioGroup rg2;
    @NonNull
    public final android.widget.RadioGroup rg3;
    @NonNull
    public final android.widget.RadioGroup rg4;
    @NonNull
    public final android.widget.RadioGroup rg5;
    @NonNull
    public final android.widget.RadioGroup rg6;
    @NonNull
    public final android.widget.RadioGroup rg7;
    @NonNull
    public final android.widget.RadioGroup rg8;
    @NonNull
    public final android.widget.RadioButton seats2;
    @NonNull
    public final android.widget.RadioButton seats4;
    @NonNull
    public final android.widget.RadioButton seats5;
    @NonNull
    public final android.widget.RadioButton seats6;
    @NonNull
    public final android.widget.RadioButton seats7;
    /**
     * The labels from here through tvYellow, apart from tvNo, tvOk and tvSave, are the 25 views
     * whose background and text colour executeBindings rewrites. They come from slots 1 to 25.
     */
    @NonNull
    public final android.widget.TextView tv0To5;
    @NonNull
    public final android.widget.TextView tv2To5;
    @NonNull
    public final android.widget.TextView tv5To10;
    @NonNull
    public final android.widget.TextView tv5To2;
    @NonNull
    public final android.widget.TextView tv92Or93;
    @NonNull
    public final android.widget.TextView tv95Or97;
    @NonNull
    public final android.widget.TextView tv98;
    @NonNull
    public final android.widget.TextView tvAbove10;
    @NonNull
    public final android.widget.TextView tvBlack;
    @NonNull
    public final android.widget.TextView tvBlue;
    @NonNull
    public final android.widget.TextView tvBrown;
    @NonNull
    public final android.widget.TextView tvDiesel;
    @NonNull
    public final android.widget.TextView tvFrontBumper;
    @NonNull
    public final android.widget.TextView tvGray;
    @NonNull
    public final android.widget.TextView tvGreen;
    @NonNull
    public final android.widget.TextView tvLeftDoor;
    @NonNull
    public final android.widget.TextView tvMetalPlate;
    @NonNull
    public final android.widget.TextView tvMixed;
    @NonNull
    public final android.widget.RadioButton tvNo;
    @NonNull
    public final android.widget.RadioButton tvOk;
    @NonNull
    public final android.widget.TextView tvPureElectric;
    @NonNull
    public final android.widget.TextView tvRed;
    @NonNull
    public final android.widget.TextView tvRightDoor;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvSilver;
    @NonNull
    public final android.widget.TextView tvTailBumper;
    @NonNull
    public final android.widget.TextView tvWhite;
    @NonNull
    public final android.widget.TextView tvYellow;
    // variables
    @Nullable
    private android.databinding.ObservableInt mCarColorIndex;
    /**
     * Each index variable selects at most one label in its group, and every other label in that
     * group is drawn unselected. Mileage values 0 to 4 pick tv0To5, tv5To2, tv2To5, tv5To10 and
     * tvAbove10 in that order. Any other value leaves all five gray.
     */
    @Nullable
    private android.databinding.ObservableInt mCarMileageIndex;
    /**
     * Each boolean variable drives one label, which is drawn selected when the value is true and
     * unselected when it is false or the observable itself is null.
     */
    @Nullable
    private android.databinding.ObservableBoolean mIsFrontBumper;
    /**
     * Fuel values 0 to 4 pick tv92Or93, tv95Or97, tv98, tvDiesel and tvPureElectric. A null
     * observable reads as 0, so the first label is shown selected.
     */
    @Nullable
    private android.databinding.ObservableInt mCarGasIndex;
    @Nullable
    private android.databinding.ObservableBoolean mIsLeftDoor;
    @Nullable
    private android.databinding.ObservableBoolean mIsTailBumper;
    @Nullable
    private android.databinding.ObservableBoolean mIsMetalPlate;
    @Nullable
    private android.databinding.ObservableBoolean mIsRightDoor;

    /**
     * Bit n, for n from 0 to 7, marks that bound variable n must be re-read, and bit 8 (0x100)
     * marks a full refresh. Starting at -1 means every bit is set until the constructor's
     * invalidateAll call replaces the value.
     */
    private long mDirtyFlags = -1L;
    /**
     * A second 64-bit mask that hasPendingBindings checks together with mDirtyFlags. Its bits are
     * snapshotted and cleared alongside the first mask in executeBindings.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Runs once per inflated or bound root view. Every view field is final and is assigned here
     * from the slot array, so after construction the fields are never null.
     */
    public AcSureCarInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 tells the base class how many observable slots to keep listeners for. It must
        // match the registration ids 0 to 7 used by the setters and by onFieldChange.
        super(bindingComponent, root, 8);
        // Walks the view tree once and fills a 62-entry array. Tagged views go into the slots
        // named by their layout tags, and views with ids go into the slots given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds);
        this.auto = (android.widget.RadioButton) bindings[35];
        this.baseToolbar = (com.selvarix.jmmc.ui.view.TitleToolbar) bindings[26];
        this.byHand = (android.widget.RadioButton) bindings[36];
        this.hasChildSeat = (android.widget.RadioButton) bindings[53];
        this.hasFalseKey = (android.widget.RadioButton) bindings[57];
        this.hasImage = (android.widget.CheckBox) bindings[44];
        this.hasLeatherSeat = (android.widget.RadioButton) bindings[38];
        this.hasNavigator = (android.widget.RadioButton) bindings[47];
        this.hasRadar = (android.widget.CheckBox) bindings[43];
        this.hasSkylight = (android.widget.RadioButton) bindings[41];
        this.hasTripREC = (android.widget.RadioButton) bindings[50];
        // The root's tag is cleared here, and setRootTag below stores this binding against the
        // root instead.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noAssist = (android.widget.CheckBox) bindings[45];
        this.noChildSeat = (android.widget.RadioButton) bindings[54];
        this.noFalseKey = (android.widget.RadioButton) bindings[58];
        this.noLeatherSeat = (android.widget.RadioButton) bindings[39];
        this.noNavigator = (android.widget.RadioButton) bindings[48];
        this.noSkylight = (android.widget.RadioButton) bindings[42];
        this.noTripREC = (android.widget.RadioButton) bindings[51];
        this.rbDlAbove2 = (android.widget.RadioButton) bindings[55];
        this.rg0 = (android.widget.RadioGroup) bindings[28];
        this.rg1 = (android.widget.RadioGroup) bindings[34];
        this.rg2 = (android.widget.RadioGroup) bindings[37];
        this.rg3 = (android.widget.RadioGroup) bindings[40];
        this.rg4 = (android.widget.RadioGroup) bindings[46];
        this.rg5 = (android.widget.RadioGroup) bindings[49];
        this.rg6 = (android.widget.RadioGroup) bindings[52];
        this.rg7 = (android.widget.RadioGroup) bindings[56];
        this.rg8 = (android.widget.RadioGroup) bindings[59];
        this.seats2 = (android.widget.RadioButton) bindings[29];
        this.seats4 = (android.widget.RadioButton) bindings[30];
        this.seats5 = (android.widget.RadioButton) bindings[31];
        this.seats6 = (android.widget.RadioButton) bindings[32];
        this.seats7 = (android.widget.RadioButton) bindings[33];
        // Clearing the tag removes the layout tag that mapBindings used to find this view, leaving
        // it free for other uses. Only views that had such a tag get this call.
        this.tv0To5 = (android.widget.TextView) bindings[16];
        this.tv0To5.setTag(null);
        this.tv2To5 = (android.widget.TextView) bindings[18];
        this.tv2To5.setTag(null);
        this.tv5To10 = (android.widget.TextView) bindings[19];
        this.tv5To10.setTag(null);
        this.tv5To2 = (android.widget.TextView) bindings[17];
        this.tv5To2.setTag(null);
        this.tv92Or93 = (android.widget.TextView) bindings[11];
        this.tv92Or93.setTag(null);
        this.tv95Or97 = (android.widget.TextView) bindings[12];
        this.tv95Or97.setTag(null);
        this.tv98 = (android.widget.TextView) bindings[13];
        this.tv98.setTag(null);
        this.tvAbove10 = (android.widget.TextView) bindings[20];
        this.tvAbove10.setTag(null);
        this.tvBlack = (android.widget.TextView) bindings[4];
        this.tvBlack.setTag(null);
        this.tvBlue = (android.widget.TextView) bindings[9];
        this.tvBlue.setTag(null);
        this.tvBrown = (android.widget.TextView) bindings[7];
        this.tvBrown.setTag(null);
        this.tvDiesel = (android.widget.TextView) bindings[14];
        this.tvDiesel.setTag(null);
        this.tvFrontBumper = (android.widget.TextView) bindings[23];
        this.tvFrontBumper.setTag(null);
        this.tvGray = (android.widget.TextView) bindings[3];
        this.tvGray.setTag(null);
        this.tvGreen = (android.widget.TextView) bindings[8];
        this.tvGreen.setTag(null);
        this.tvLeftDoor = (android.widget.TextView) bindings[24];
        this.tvLeftDoor.setTag(null);
        this.tvMetalPlate = (android.widget.TextView) bindings[21];
        this.tvMetalPlate.setTag(null);
        this.tvMixed = (android.widget.TextView) bindings[10];
        this.tvMixed.setTag(null);
        this.tvNo = (android.widget.RadioButton) bindings[61];
        this.tvOk = (android.widget.RadioButton) bindings[60];
        this.tvPureElectric = (android.widget.TextView) bindings[15];
        this.tvPureElectric.setTag(null);
        this.tvRed = (android.widget.TextView) bindings[6];
        this.tvRed.setTag(null);
        this.tvRightDoor = (android.widget.TextView) bindings[25];
        this.tvRightDoor.setTag(null);
        // tvSave and the other id-only views keep their tags, because mapBindings located them by
        // id rather than by tag.
        this.tvSave = (android.widget.TextView) bindings[27];
        this.tvSilver = (android.widget.TextView) bindings[2];
        this.tvSilver.setTag(null);
        this.tvTailBumper = (android.widget.TextView) bindings[22];
        this.tvTailBumper.setTag(null);
        this.tvWhite = (android.widget.TextView) bindings[1];
        this.tvWhite.setTag(null);
        this.tvYellow = (android.widget.TextView) bindings[5];
        this.tvYellow.setTag(null);
        // Associates this binding with the root view so the library's lookups from a view can
        // return it.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it schedules reads the label
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 is set, yet every group still runs, because each group's test mask
                // includes 0x100. For example 0x100 & 0x101 is non-zero, so the colour group runs,
                // and 0x100 & 0x180 is non-zero, so the fuel group runs.
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0x0L;
        }
        // Scheduling is left to the base class. Several invalidations before the next pass
        // collapse into one executeBindings call, since they only add bits to the same masks.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.carColorIndex == variableId) {
            setCarColorIndex((android.databinding.ObservableInt) variable);
        }
        else if (BR.isTailBumper == variableId) {
            setIsTailBumper((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.isFrontBumper == variableId) {
            setIsFrontBumper((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.isLeftDoor == variableId) {
            setIsLeftDoor((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.isMetalPlate == variableId) {
            setIsMetalPlate((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.carMileageIndex == variableId) {
            setCarMileageIndex((android.databinding.ObservableInt) variable);
        }
        else if (BR.isRightDoor == variableId) {
            setIsRightDoor((android.databinding.ObservableBoolean) variable);
        }
        else if (BR.carGasIndex == variableId) {
            setCarGasIndex((android.databinding.ObservableInt) variable);
        }
        else {
            // An id this layout does not declare is not an error. Returning false lets a caller
            // probing several bindings with one id tell that nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the observed colour index. The call order matters: registration moves the change
     * listener to the new observable first, the field is then stored, and only then is bit 0
     * marked, so the next pass reads the new object.
     */
    public void setCarColorIndex(@Nullable android.databinding.ObservableInt CarColorIndex) {
        // Slot 0 ties this observable to localFieldId 0 in onFieldChange. Passing null drops the
        // listener from the previous observable.
        updateRegistration(0, CarColorIndex);
        this.mCarColorIndex = CarColorIndex;
        synchronized(this) {
            // Bit 0 (0x1) is the colour group's own bit. Together with the full-refresh bit it
            // forms the 0x101 mask tested in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the colour variable now refers to a
        // different object.
        notifyPropertyChanged(BR.carColorIndex);
        // Without this call the new object's value would not be shown until some other change
        // triggered a pass.
        super.requestRebind();
    }
    /**
     * Returns the observable object itself, not its current int value, and may return null.
     */
    @Nullable
    public android.databinding.ObservableInt getCarColorIndex() {
        return mCarColorIndex;
    }
    /**
     * Same pattern as the colour setter with registration slot 1 and dirty bit 0x2. Together with
     * the full-refresh bit this forms mask 0x102, which drives only tvTailBumper.
     */
    public void setIsTailBumper(@Nullable android.databinding.ObservableBoolean IsTailBumper) {
        updateRegistration(1, IsTailBumper);
        this.mIsTailBumper = IsTailBumper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTailBumper);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsTailBumper() {
        return mIsTailBumper;
    }
    /**
     * Registration slot 2 and dirty bit 0x4, which form mask 0x104. That mask drives only
     * tvFrontBumper.
     */
    public void setIsFrontBumper(@Nullable android.databinding.ObservableBoolean IsFrontBumper) {
        updateRegistration(2, IsFrontBumper);
        this.mIsFrontBumper = IsFrontBumper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFrontBumper);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsFrontBumper() {
        return mIsFrontBumper;
    }
    /**
     * Registration slot 3 and dirty bit 0x8, which form mask 0x108. That mask drives only
     * tvLeftDoor.
     */
    public void setIsLeftDoor(@Nullable android.databinding.ObservableBoolean IsLeftDoor) {
        updateRegistration(3, IsLeftDoor);
        this.mIsLeftDoor = IsLeftDoor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLeftDoor);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsLeftDoor() {
        return mIsLeftDoor;
    }
    /**
     * Registration slot 4 and dirty bit 0x10, which form mask 0x110. That mask drives only
     * tvMetalPlate.
     */
    public void setIsMetalPlate(@Nullable android.databinding.ObservableBoolean IsMetalPlate) {
        updateRegistration(4, IsMetalPlate);
        this.mIsMetalPlate = IsMetalPlate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isMetalPlate);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsMetalPlate() {
        return mIsMetalPlate;
    }
    /**
     * Registration slot 5 and dirty bit 0x20, which form mask 0x120. That mask drives the five
     * mileage labels together.
     */
    public void setCarMileageIndex(@Nullable android.databinding.ObservableInt CarMileageIndex) {
        updateRegistration(5, CarMileageIndex);
        this.mCarMileageIndex = CarMileageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.carMileageIndex);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableInt getCarMileageIndex() {
        return mCarMileageIndex;
    }
    /**
     * Registration slot 6 and dirty bit 0x40, which form mask 0x140. That mask drives only
     * tvRightDoor.
     */
    public void setIsRightDoor(@Nullable android.databinding.ObservableBoolean IsRightDoor) {
        updateRegistration(6, IsRightDoor);
        this.mIsRightDoor = IsRightDoor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isRightDoor);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableBoolean getIsRightDoor() {
        return mIsRightDoor;
    }
    /**
     * Registration slot 7 and dirty bit 0x80, which form mask 0x180. That mask drives the five
     * fuel labels together.
     */
    public void setCarGasIndex(@Nullable android.databinding.ObservableInt CarGasIndex) {
        updateRegistration(7, CarGasIndex);
        this.mCarGasIndex = CarGasIndex;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.carGasIndex);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableInt getCarGasIndex() {
        return mCarGasIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarColorIndex((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsTailBumper((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsFrontBumper((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsLeftDoor((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsMetalPlate((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCarMileageIndex((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeIsRightDoor((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeCarGasIndex((android.databinding.ObservableInt) object, fieldId);
        }
        // A slot outside 0 to 7 cannot be registered by this class, so it is reported as causing
        // no change.
        return false;
    }
    /**
     * Marks the colour group dirty when its observable reports a whole-object change. Setting an
     * ObservableInt to the value it already holds does not notify, so it causes no pass.
     */
    private boolean onChangeCarColorIndex(android.databinding.ObservableInt CarColorIndex, int fieldId) {
        // Only BR._all is handled, which is the id a simple observable reports for its value. Any
        // other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class request a rebind. The dirty bit set above limits that pass
            // to the colour labels.
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-runs only the tail-bumper label on the next pass.
     */
    private boolean onChangeIsTailBumper(android.databinding.ObservableBoolean IsTailBumper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-runs only the front-bumper label.
     */
    private boolean onChangeIsFrontBumper(android.databinding.ObservableBoolean IsFrontBumper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-runs only the left-door label.
     */
    private boolean onChangeIsLeftDoor(android.databinding.ObservableBoolean IsLeftDoor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-runs only the metal-plate label.
     */
    private boolean onChangeIsMetalPlate(android.databinding.ObservableBoolean IsMetalPlate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-runs all five mileage labels, since moving the index can both select one label
     * and clear another.
     */
    private boolean onChangeCarMileageIndex(android.databinding.ObservableInt CarMileageIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-runs only the right-door label.
     */
    private boolean onChangeIsRightDoor(android.databinding.ObservableBoolean IsRightDoor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-runs all five fuel labels, for the same reason as the mileage group.
     */
    private boolean onChangeCarGasIndex(android.databinding.ObservableInt CarGasIndex, int fieldId) {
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
        long dirtyFlags_1 = 0;
        // Taking and clearing the masks under one lock means a change that lands while this pass
        // runs sets fresh bits. That change is then handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Copies the fields once so the whole pass works on the same observables, even if a setter
        // swaps one in meanwhile.
        android.databinding.ObservableInt carColorIndex = mCarColorIndex;
        android.databinding.ObservableBoolean isTailBumper = mIsTailBumper;
        android.databinding.ObservableBoolean isFrontBumper = mIsFrontBumper;
        android.databinding.ObservableBoolean isLeftDoor = mIsLeftDoor;
        android.databinding.ObservableBoolean isMetalPlate = mIsMetalPlate;
        android.databinding.ObservableInt carMileageIndex = mCarMileageIndex;
        android.databinding.ObservableBoolean isRightDoor = mIsRightDoor;
        android.databinding.ObservableInt carGasIndex = mCarGasIndex;
        // These defaults are what a null observable reads as. A null index becomes 0, which
        // selects the first label of its group, and a null boolean becomes false, which leaves its
        // label unselected.
        int carColorIndexGet = 0;
        int carMileageIndexGet = 0;
        int carGasIndexGet = 0;
        boolean isTailBumperGet = false;
        boolean isFrontBumperGet = false;
        boolean isLeftDoorGet = false;
        boolean isMetalPlateGet = false;
        boolean isRightDoorGet = false;
        boolean carColorIndexInt0 = false;
        boolean carColorIndexInt1 = false;
        boolean carColorIndexInt2 = false;
        boolean carColorIndexInt3 = false;
        boolean carColorIndexInt4 = false;
        boolean carColorIndexInt5 = false;
        boolean carColorIndexInt6 = false;
        boolean carColorIndexInt7 = false;
        boolean carColorIndexInt8 = false;
        boolean carColorIndexInt9 = false;
        boolean carMileageIndexInt0 = false;
        boolean carMileageIndexInt1 = false;
        boolean carMileageIndexInt2 = false;
        boolean carMileageIndexInt3 = false;
        boolean carMileageIndexInt4 = false;
        boolean carGasIndexInt0 = false;
        boolean carGasIndexInt1 = false;
        boolean carGasIndexInt2 = false;
        boolean carGasIndexInt3 = false;
        boolean carGasIndexInt4 = false;
        // Each pair holds one label's resolved text colour and background. The apply blocks at the
        // end use the same masks as the blocks that fill these, so a default 0 or null is never
        // written to a view.
        int carColorIndexInt0TvWhiteAndroidColorWhiteTvWhiteAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt0TvWhiteAndroidDrawableSolidBlueRound14BgTvWhiteAndroidDrawableSolidGrayRound14Bg = null;
        int carColorIndexInt1TvSilverAndroidColorWhiteTvSilverAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt1TvSilverAndroidDrawableSolidBlueRound14BgTvSilverAndroidDrawableSolidGrayRound14Bg = null;
        int carColorIndexInt2TvGrayAndroidColorWhiteTvGrayAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt2TvGrayAndroidDrawableSolidBlueRound14BgTvGrayAndroidDrawableSolidGrayRound14Bg = null;
        int carColorIndexInt3TvBlackAndroidColorWhiteTvBlackAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt3TvBlackAndroidDrawableSolidBlueRound14BgTvBlackAndroidDrawableSolidGrayRound14Bg = null;
        int carColorIndexInt4TvYellowAndroidColorWhiteTvYellowAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt4TvYellowAndroidDrawableSolidBlueRound14BgTvYellowAndroidDrawableSolidGrayRound14Bg = null;
        int carColorIndexInt5TvRedAndroidColorWhiteTvRedAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt5TvRedAndroidDrawableSolidBlueRound14BgTvRedAndroidDrawableSolidGrayRound14Bg = null;
        int carColorIndexInt6TvBrownAndroidColorWhiteTvBrownAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt6TvBrownAndroidDrawableSolidBlueRound14BgTvBrownAndroidDrawableSolidGrayRound14Bg = null;
        int carColorIndexInt7TvGreenAndroidColorWhiteTvGreenAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt7TvGreenAndroidDrawableSolidBlueRound14BgTvGreenAndroidDrawableSolidGrayRound14Bg = null;
        int carColorIndexInt8TvBlueAndroidColorWhiteTvBlueAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt8TvBlueAndroidDrawableSolidBlueRound14BgTvBlueAndroidDrawableSolidGrayRound14Bg = null;
        int carColorIndexInt9TvMixedAndroidColorWhiteTvMixedAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carColorIndexInt9TvMixedAndroidDrawableSolidBlueRound14BgTvMixedAndroidDrawableSolidGrayRound14Bg = null;
        int isTailBumperTvTailBumperAndroidColorWhiteTvTailBumperAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable isTailBumperTvTailBumperAndroidDrawableSolidBlueRound14BgTvTailBumperAndroidDrawableSolidGrayRound14Bg = null;
        int isFrontBumperTvFrontBumperAndroidColorWhiteTvFrontBumperAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable isFrontBumperTvFrontBumperAndroidDrawableSolidBlueRound14BgTvFrontBumperAndroidDrawableSolidGrayRound14Bg = null;
        int isLeftDoorTvLeftDoorAndroidColorWhiteTvLeftDoorAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable isLeftDoorTvLeftDoorAndroidDrawableSolidBlueRound14BgTvLeftDoorAndroidDrawableSolidGrayRound14Bg = null;
        int isMetalPlateTvMetalPlateAndroidColorWhiteTvMetalPlateAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable isMetalPlateTvMetalPlateAndroidDrawableSolidBlueRound14BgTvMetalPlateAndroidDrawableSolidGrayRound14Bg = null;
        int isRightDoorTvRightDoorAndroidColorWhiteTvRightDoorAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable isRightDoorTvRightDoorAndroidDrawableSolidBlueRound14BgTvRightDoorAndroidDrawableSolidGrayRound14Bg = null;
        int carMileageIndexInt0Tv0To5AndroidColorWhiteTv0To5AndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carMileageIndexInt0Tv0To5AndroidDrawableSolidBlueRound14BgTv0To5AndroidDrawableSolidGrayRound14Bg = null;
        int carMileageIndexInt1Tv5To2AndroidColorWhiteTv5To2AndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carMileageIndexInt1Tv5To2AndroidDrawableSolidBlueRound14BgTv5To2AndroidDrawableSolidGrayRound14Bg = null;
        int carMileageIndexInt2Tv2To5AndroidColorWhiteTv2To5AndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carMileageIndexInt2Tv2To5AndroidDrawableSolidBlueRound14BgTv2To5AndroidDrawableSolidGrayRound14Bg = null;
        int carMileageIndexInt3Tv5To10AndroidColorWhiteTv5To10AndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carMileageIndexInt3Tv5To10AndroidDrawableSolidBlueRound14BgTv5To10AndroidDrawableSolidGrayRound14Bg = null;
        int carMileageIndexInt4TvAbove10AndroidColorWhiteTvAbove10AndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carMileageIndexInt4TvAbove10AndroidDrawableSolidBlueRound14BgTvAbove10AndroidDrawableSolidGrayRound14Bg = null;
        int carGasIndexInt0Tv92Or93AndroidColorWhiteTv92Or93AndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carGasIndexInt0Tv92Or93AndroidDrawableSolidBlueRound14BgTv92Or93AndroidDrawableSolidGrayRound14Bg = null;
        int carGasIndexInt1Tv95Or97AndroidColorWhiteTv95Or97AndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carGasIndexInt1Tv95Or97AndroidDrawableSolidBlueRound14BgTv95Or97AndroidDrawableSolidGrayRound14Bg = null;
        int carGasIndexInt2Tv98AndroidColorWhiteTv98AndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carGasIndexInt2Tv98AndroidDrawableSolidBlueRound14BgTv98AndroidDrawableSolidGrayRound14Bg = null;
        int carGasIndexInt3TvDieselAndroidColorWhiteTvDieselAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carGasIndexInt3TvDieselAndroidDrawableSolidBlueRound14BgTvDieselAndroidDrawableSolidGrayRound14Bg = null;
        int carGasIndexInt4TvPureElectricAndroidColorWhiteTvPureElectricAndroidColorTextMainGray01 = 0;
        android.graphics.drawable.Drawable carGasIndexInt4TvPureElectricAndroidDrawableSolidBlueRound14BgTvPureElectricAndroidDrawableSolidGrayRound14Bg = null;

        // The colour group runs when bit 0 or the full-refresh bit is set. Here the index is read
        // once and compared with 0 through 9, so at most one of the ten flags is true.
        if ((dirtyFlags & 0x101L) != 0) {
            // A null observable skips the read and leaves the index at 0, so tvWhite is shown
            // selected.
            if (carColorIndex != null) {
                // read carColorIndex.get()
                carColorIndexGet = carColorIndex.get();
            }


            // read carColorIndex.get() == 6
            carColorIndexInt6 = (carColorIndexGet) == (6);
            // read carColorIndex.get() == 1
            carColorIndexInt1 = (carColorIndexGet) == (1);
            // read carColorIndex.get() == 7
            carColorIndexInt7 = (carColorIndexGet) == (7);
            // read carColorIndex.get() == 5
            carColorIndexInt5 = (carColorIndexGet) == (5);
            // read carColorIndex.get() == 0
            carColorIndexInt0 = (carColorIndexGet) == (0);
            // read carColorIndex.get() == 9
            carColorIndexInt9 = (carColorIndexGet) == (9);
            // read carColorIndex.get() == 4
            carColorIndexInt4 = (carColorIndexGet) == (4);
            // read carColorIndex.get() == 2
            carColorIndexInt2 = (carColorIndexGet) == (2);
            // read carColorIndex.get() == 8
            carColorIndexInt8 = (carColorIndexGet) == (8);
            // read carColorIndex.get() == 3
            carColorIndexInt3 = (carColorIndexGet) == (3);
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt6) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000000L;
            }
        }
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt1) {
                    dirtyFlags_1 |= 0x40000000L;
                    dirtyFlags_1 |= 0x400000000L;
            }
            else {
                    dirtyFlags_1 |= 0x20000000L;
                    dirtyFlags_1 |= 0x200000000L;
            }
        }
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt7) {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags |= 0x4000000000000000L;
            }
            else {
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags |= 0x2000000000000000L;
            }
        }
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt5) {
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags_1 |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags_1 |= 0x800000000L;
            }
        }
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt0) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags_1 |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags_1 |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt9) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags_1 |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags_1 |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt4) {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags_1 |= 0x4000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags_1 |= 0x2000000000L;
            }
        }
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt2) {
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags_1 |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags_1 |= 0x2L;
            }
        }
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt8) {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x4000000000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x2000000000000L;
            }
        }
        if((dirtyFlags & 0x101L) != 0) {
            if(carColorIndexInt3) {
                    dirtyFlags_1 |= 0x100000L;
                    dirtyFlags_1 |= 0x10000000000L;
            }
            else {
                    dirtyFlags_1 |= 0x80000L;
                    dirtyFlags_1 |= 0x8000000000L;
            }
        }
            // Index 6 selects tvBrown. Each label resolves its colour and its drawable from the
            // same flag, so the two always agree.
            if (carColorIndexInt6) {
                carColorIndexInt6TvBrownAndroidColorWhiteTvBrownAndroidColorTextMainGray01 = getColorFromResource(tvBrown, R.color.white);
            } else {
                carColorIndexInt6TvBrownAndroidColorWhiteTvBrownAndroidColorTextMainGray01 = getColorFromResource(tvBrown, R.color.text_main_gray_01);
            }
        if(carColorIndexInt6) {
                carColorIndexInt6TvBrownAndroidDrawableSolidBlueRound14BgTvBrownAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvBrown, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt6TvBrownAndroidDrawableSolidBlueRound14BgTvBrownAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvBrown, R.drawable.solid_gray_round_14_bg);
        }
            // Index 1 selects tvSilver.
            if (carColorIndexInt1) {
                carColorIndexInt1TvSilverAndroidColorWhiteTvSilverAndroidColorTextMainGray01 = getColorFromResource(tvSilver, R.color.white);
            } else {
                carColorIndexInt1TvSilverAndroidColorWhiteTvSilverAndroidColorTextMainGray01 = getColorFromResource(tvSilver, R.color.text_main_gray_01);
            }
        if(carColorIndexInt1) {
                carColorIndexInt1TvSilverAndroidDrawableSolidBlueRound14BgTvSilverAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvSilver, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt1TvSilverAndroidDrawableSolidBlueRound14BgTvSilverAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvSilver, R.drawable.solid_gray_round_14_bg);
        }
            // Index 7 selects tvGreen.
            if (carColorIndexInt7) {
                carColorIndexInt7TvGreenAndroidColorWhiteTvGreenAndroidColorTextMainGray01 = getColorFromResource(tvGreen, R.color.white);
            } else {
                carColorIndexInt7TvGreenAndroidColorWhiteTvGreenAndroidColorTextMainGray01 = getColorFromResource(tvGreen, R.color.text_main_gray_01);
            }
        if(carColorIndexInt7) {
                carColorIndexInt7TvGreenAndroidDrawableSolidBlueRound14BgTvGreenAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvGreen, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt7TvGreenAndroidDrawableSolidBlueRound14BgTvGreenAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvGreen, R.drawable.solid_gray_round_14_bg);
        }
            // Index 5 selects tvRed.
            if (carColorIndexInt5) {
                carColorIndexInt5TvRedAndroidColorWhiteTvRedAndroidColorTextMainGray01 = getColorFromResource(tvRed, R.color.white);
            } else {
                carColorIndexInt5TvRedAndroidColorWhiteTvRedAndroidColorTextMainGray01 = getColorFromResource(tvRed, R.color.text_main_gray_01);
            }
        if(carColorIndexInt5) {
                carColorIndexInt5TvRedAndroidDrawableSolidBlueRound14BgTvRedAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvRed, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt5TvRedAndroidDrawableSolidBlueRound14BgTvRedAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvRed, R.drawable.solid_gray_round_14_bg);
        }
            // Index 0 selects tvWhite. For example, with the index at 0 this label gets white text
            // on the blue background, and the other nine get gray text on the gray background.
            // With the index at 12 no flag is true, so all ten are gray.
            if (carColorIndexInt0) {
                carColorIndexInt0TvWhiteAndroidColorWhiteTvWhiteAndroidColorTextMainGray01 = getColorFromResource(tvWhite, R.color.white);
            } else {
                carColorIndexInt0TvWhiteAndroidColorWhiteTvWhiteAndroidColorTextMainGray01 = getColorFromResource(tvWhite, R.color.text_main_gray_01);
            }
        if(carColorIndexInt0) {
                carColorIndexInt0TvWhiteAndroidDrawableSolidBlueRound14BgTvWhiteAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvWhite, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt0TvWhiteAndroidDrawableSolidBlueRound14BgTvWhiteAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvWhite, R.drawable.solid_gray_round_14_bg);
        }
            // Index 9 selects tvMixed, the highest value the colour group recognises.
            if (carColorIndexInt9) {
                carColorIndexInt9TvMixedAndroidColorWhiteTvMixedAndroidColorTextMainGray01 = getColorFromResource(tvMixed, R.color.white);
            } else {
                carColorIndexInt9TvMixedAndroidColorWhiteTvMixedAndroidColorTextMainGray01 = getColorFromResource(tvMixed, R.color.text_main_gray_01);
            }
        if(carColorIndexInt9) {
                carColorIndexInt9TvMixedAndroidDrawableSolidBlueRound14BgTvMixedAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvMixed, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt9TvMixedAndroidDrawableSolidBlueRound14BgTvMixedAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvMixed, R.drawable.solid_gray_round_14_bg);
        }
        // Index 4 selects tvYellow. Here the drawable is resolved before the colour, which gives
        // the same result as the other order.
        if(carColorIndexInt4) {
                carColorIndexInt4TvYellowAndroidDrawableSolidBlueRound14BgTvYellowAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvYellow, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt4TvYellowAndroidDrawableSolidBlueRound14BgTvYellowAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvYellow, R.drawable.solid_gray_round_14_bg);
        }
            if (carColorIndexInt4) {
                carColorIndexInt4TvYellowAndroidColorWhiteTvYellowAndroidColorTextMainGray01 = getColorFromResource(tvYellow, R.color.white);
            } else {
                carColorIndexInt4TvYellowAndroidColorWhiteTvYellowAndroidColorTextMainGray01 = getColorFromResource(tvYellow, R.color.text_main_gray_01);
            }
            // Index 2 selects tvGray.
            if (carColorIndexInt2) {
                carColorIndexInt2TvGrayAndroidColorWhiteTvGrayAndroidColorTextMainGray01 = getColorFromResource(tvGray, R.color.white);
            } else {
                carColorIndexInt2TvGrayAndroidColorWhiteTvGrayAndroidColorTextMainGray01 = getColorFromResource(tvGray, R.color.text_main_gray_01);
            }
        if(carColorIndexInt2) {
                carColorIndexInt2TvGrayAndroidDrawableSolidBlueRound14BgTvGrayAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvGray, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt2TvGrayAndroidDrawableSolidBlueRound14BgTvGrayAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvGray, R.drawable.solid_gray_round_14_bg);
        }
        // Index 8 selects tvBlue.
        if(carColorIndexInt8) {
                carColorIndexInt8TvBlueAndroidDrawableSolidBlueRound14BgTvBlueAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvBlue, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt8TvBlueAndroidDrawableSolidBlueRound14BgTvBlueAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvBlue, R.drawable.solid_gray_round_14_bg);
        }
            if (carColorIndexInt8) {
                carColorIndexInt8TvBlueAndroidColorWhiteTvBlueAndroidColorTextMainGray01 = getColorFromResource(tvBlue, R.color.white);
            } else {
                carColorIndexInt8TvBlueAndroidColorWhiteTvBlueAndroidColorTextMainGray01 = getColorFromResource(tvBlue, R.color.text_main_gray_01);
            }
            // Index 3 selects tvBlack, the last of the ten colour labels resolved in this block.
            if (carColorIndexInt3) {
                carColorIndexInt3TvBlackAndroidColorWhiteTvBlackAndroidColorTextMainGray01 = getColorFromResource(tvBlack, R.color.white);
            } else {
                carColorIndexInt3TvBlackAndroidColorWhiteTvBlackAndroidColorTextMainGray01 = getColorFromResource(tvBlack, R.color.text_main_gray_01);
            }
        if(carColorIndexInt3) {
                carColorIndexInt3TvBlackAndroidDrawableSolidBlueRound14BgTvBlackAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvBlack, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carColorIndexInt3TvBlackAndroidDrawableSolidBlueRound14BgTvBlackAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvBlack, R.drawable.solid_gray_round_14_bg);
        }
        }
        // The tail-bumper group runs when bit 1 or the full-refresh bit is set, reading the
        // boolean only if the observable is not null.
        if ((dirtyFlags & 0x102L) != 0) {
            if (isTailBumper != null) {
                // read isTailBumper.get()
                isTailBumperGet = isTailBumper.get();
            }
        if((dirtyFlags & 0x102L) != 0) {
            if(isTailBumperGet) {
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags_1 |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags_1 |= 0x20000000000L;
            }
        }
            // A true value gives white text, and the matching drawable below gives the blue
            // background. A false value gives the main gray text on the gray background.
            if (isTailBumperGet) {
                isTailBumperTvTailBumperAndroidColorWhiteTvTailBumperAndroidColorTextMainGray01 = getColorFromResource(tvTailBumper, R.color.white);
            } else {
                isTailBumperTvTailBumperAndroidColorWhiteTvTailBumperAndroidColorTextMainGray01 = getColorFromResource(tvTailBumper, R.color.text_main_gray_01);
            }
        if(isTailBumperGet) {
                isTailBumperTvTailBumperAndroidDrawableSolidBlueRound14BgTvTailBumperAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvTailBumper, R.drawable.solid_blue_round_14_bg);
        }
        else {
                isTailBumperTvTailBumperAndroidDrawableSolidBlueRound14BgTvTailBumperAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvTailBumper, R.drawable.solid_gray_round_14_bg);
        }
        }
        // The front-bumper group runs when bit 2 or the full-refresh bit is set, using the same
        // true-selected, false-unselected rule.
        if ((dirtyFlags & 0x104L) != 0) {
            if (isFrontBumper != null) {
                // read isFrontBumper.get()
                isFrontBumperGet = isFrontBumper.get();
            }
        if((dirtyFlags & 0x104L) != 0) {
            if(isFrontBumperGet) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000000000000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x8000000000000L;
            }
        }
            if (isFrontBumperGet) {
                isFrontBumperTvFrontBumperAndroidColorWhiteTvFrontBumperAndroidColorTextMainGray01 = getColorFromResource(tvFrontBumper, R.color.white);
            } else {
                isFrontBumperTvFrontBumperAndroidColorWhiteTvFrontBumperAndroidColorTextMainGray01 = getColorFromResource(tvFrontBumper, R.color.text_main_gray_01);
            }
        if(isFrontBumperGet) {
                isFrontBumperTvFrontBumperAndroidDrawableSolidBlueRound14BgTvFrontBumperAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvFrontBumper, R.drawable.solid_blue_round_14_bg);
        }
        else {
                isFrontBumperTvFrontBumperAndroidDrawableSolidBlueRound14BgTvFrontBumperAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvFrontBumper, R.drawable.solid_gray_round_14_bg);
        }
        }
        // The left-door group runs when bit 3 or the full-refresh bit is set. A null observable
        // leaves the label gray.
        if ((dirtyFlags & 0x108L) != 0) {
            if (isLeftDoor != null) {
                // read isLeftDoor.get()
                isLeftDoorGet = isLeftDoor.get();
            }
        if((dirtyFlags & 0x108L) != 0) {
            if(isLeftDoorGet) {
                    dirtyFlags |= 0x40000000000000L;
                    dirtyFlags_1 |= 0x1L;
            }
            else {
                    dirtyFlags |= 0x20000000000000L;
                    dirtyFlags |= 0x8000000000000000L;
            }
        }
        if(isLeftDoorGet) {
                isLeftDoorTvLeftDoorAndroidDrawableSolidBlueRound14BgTvLeftDoorAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvLeftDoor, R.drawable.solid_blue_round_14_bg);
        }
        else {
                isLeftDoorTvLeftDoorAndroidDrawableSolidBlueRound14BgTvLeftDoorAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvLeftDoor, R.drawable.solid_gray_round_14_bg);
        }
            if (isLeftDoorGet) {
                isLeftDoorTvLeftDoorAndroidColorWhiteTvLeftDoorAndroidColorTextMainGray01 = getColorFromResource(tvLeftDoor, R.color.white);
            } else {
                isLeftDoorTvLeftDoorAndroidColorWhiteTvLeftDoorAndroidColorTextMainGray01 = getColorFromResource(tvLeftDoor, R.color.text_main_gray_01);
            }
        }
        // The metal-plate group runs when bit 4 or the full-refresh bit is set, using the same
        // boolean rule.
        if ((dirtyFlags & 0x110L) != 0) {
            if (isMetalPlate != null) {
                // read isMetalPlate.get()
                isMetalPlateGet = isMetalPlate.get();
            }
        if((dirtyFlags & 0x110L) != 0) {
            if(isMetalPlateGet) {
                    dirtyFlags_1 |= 0x10L;
                    dirtyFlags_1 |= 0x40L;
            }
            else {
                    dirtyFlags_1 |= 0x8L;
                    dirtyFlags_1 |= 0x20L;
            }
        }
            if (isMetalPlateGet) {
                isMetalPlateTvMetalPlateAndroidColorWhiteTvMetalPlateAndroidColorTextMainGray01 = getColorFromResource(tvMetalPlate, R.color.white);
            } else {
                isMetalPlateTvMetalPlateAndroidColorWhiteTvMetalPlateAndroidColorTextMainGray01 = getColorFromResource(tvMetalPlate, R.color.text_main_gray_01);
            }
        if(isMetalPlateGet) {
                isMetalPlateTvMetalPlateAndroidDrawableSolidBlueRound14BgTvMetalPlateAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvMetalPlate, R.drawable.solid_blue_round_14_bg);
        }
        else {
                isMetalPlateTvMetalPlateAndroidDrawableSolidBlueRound14BgTvMetalPlateAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvMetalPlate, R.drawable.solid_gray_round_14_bg);
        }
        }
        // The mileage group runs when bit 5 or the full-refresh bit is set. The index is compared
        // with 0 through 4, so at most one of its five labels is selected.
        if ((dirtyFlags & 0x120L) != 0) {
            // As in the colour group, a null observable leaves the index at 0, which shows tv0To5
            // as selected.
            if (carMileageIndex != null) {
                // read carMileageIndex.get()
                carMileageIndexGet = carMileageIndex.get();
            }


            // read carMileageIndex.get() == 1
            carMileageIndexInt1 = (carMileageIndexGet) == (1);
            // read carMileageIndex.get() == 0
            carMileageIndexInt0 = (carMileageIndexGet) == (0);
            // read carMileageIndex.get() == 4
            carMileageIndexInt4 = (carMileageIndexGet) == (4);
            // read carMileageIndex.get() == 3
            carMileageIndexInt3 = (carMileageIndexGet) == (3);
            // read carMileageIndex.get() == 2
            carMileageIndexInt2 = (carMileageIndexGet) == (2);
        if((dirtyFlags & 0x120L) != 0) {
            if(carMileageIndexInt1) {
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x1000000000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x800000000000000L;
            }
        }
        if((dirtyFlags & 0x120L) != 0) {
            if(carMileageIndexInt0) {
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags_1 |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x80000000000000L;
                    dirtyFlags_1 |= 0x800000L;
            }
        }
        if((dirtyFlags & 0x120L) != 0) {
            if(carMileageIndexInt4) {
                    dirtyFlags_1 |= 0x1000L;
                    dirtyFlags_1 |= 0x4000000L;
            }
            else {
                    dirtyFlags_1 |= 0x800L;
                    dirtyFlags_1 |= 0x2000000L;
            }
        }
        if((dirtyFlags & 0x120L) != 0) {
            if(carMileageIndexInt3) {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x4000000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x2000000000L;
            }
        }
        if((dirtyFlags & 0x120L) != 0) {
            if(carMileageIndexInt2) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
            }
        }
        // Index 1 selects tv5To2, which comes second in this group's order even though it is
        // listed before tv2To5 among the fields.
        if(carMileageIndexInt1) {
                carMileageIndexInt1Tv5To2AndroidDrawableSolidBlueRound14BgTv5To2AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv5To2, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carMileageIndexInt1Tv5To2AndroidDrawableSolidBlueRound14BgTv5To2AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv5To2, R.drawable.solid_gray_round_14_bg);
        }
            if (carMileageIndexInt1) {
                carMileageIndexInt1Tv5To2AndroidColorWhiteTv5To2AndroidColorTextMainGray01 = getColorFromResource(tv5To2, R.color.white);
            } else {
                carMileageIndexInt1Tv5To2AndroidColorWhiteTv5To2AndroidColorTextMainGray01 = getColorFromResource(tv5To2, R.color.text_main_gray_01);
            }
            // Index 0 selects tv0To5.
            if (carMileageIndexInt0) {
                carMileageIndexInt0Tv0To5AndroidColorWhiteTv0To5AndroidColorTextMainGray01 = getColorFromResource(tv0To5, R.color.white);
            } else {
                carMileageIndexInt0Tv0To5AndroidColorWhiteTv0To5AndroidColorTextMainGray01 = getColorFromResource(tv0To5, R.color.text_main_gray_01);
            }
        if(carMileageIndexInt0) {
                carMileageIndexInt0Tv0To5AndroidDrawableSolidBlueRound14BgTv0To5AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv0To5, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carMileageIndexInt0Tv0To5AndroidDrawableSolidBlueRound14BgTv0To5AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv0To5, R.drawable.solid_gray_round_14_bg);
        }
            // Index 4 selects tvAbove10, the last mileage value recognised.
            if (carMileageIndexInt4) {
                carMileageIndexInt4TvAbove10AndroidColorWhiteTvAbove10AndroidColorTextMainGray01 = getColorFromResource(tvAbove10, R.color.white);
            } else {
                carMileageIndexInt4TvAbove10AndroidColorWhiteTvAbove10AndroidColorTextMainGray01 = getColorFromResource(tvAbove10, R.color.text_main_gray_01);
            }
        if(carMileageIndexInt4) {
                carMileageIndexInt4TvAbove10AndroidDrawableSolidBlueRound14BgTvAbove10AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvAbove10, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carMileageIndexInt4TvAbove10AndroidDrawableSolidBlueRound14BgTvAbove10AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvAbove10, R.drawable.solid_gray_round_14_bg);
        }
        // Index 3 selects tv5To10.
        if(carMileageIndexInt3) {
                carMileageIndexInt3Tv5To10AndroidDrawableSolidBlueRound14BgTv5To10AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv5To10, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carMileageIndexInt3Tv5To10AndroidDrawableSolidBlueRound14BgTv5To10AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv5To10, R.drawable.solid_gray_round_14_bg);
        }
            if (carMileageIndexInt3) {
                carMileageIndexInt3Tv5To10AndroidColorWhiteTv5To10AndroidColorTextMainGray01 = getColorFromResource(tv5To10, R.color.white);
            } else {
                carMileageIndexInt3Tv5To10AndroidColorWhiteTv5To10AndroidColorTextMainGray01 = getColorFromResource(tv5To10, R.color.text_main_gray_01);
            }
        // Index 2 selects tv2To5. For example, with the index at 2 only this label is blue with
        // white text, and the other four mileage labels are gray.
        if(carMileageIndexInt2) {
                carMileageIndexInt2Tv2To5AndroidDrawableSolidBlueRound14BgTv2To5AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv2To5, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carMileageIndexInt2Tv2To5AndroidDrawableSolidBlueRound14BgTv2To5AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv2To5, R.drawable.solid_gray_round_14_bg);
        }
            if (carMileageIndexInt2) {
                carMileageIndexInt2Tv2To5AndroidColorWhiteTv2To5AndroidColorTextMainGray01 = getColorFromResource(tv2To5, R.color.white);
            } else {
                carMileageIndexInt2Tv2To5AndroidColorWhiteTv2To5AndroidColorTextMainGray01 = getColorFromResource(tv2To5, R.color.text_main_gray_01);
            }
        }
        // The right-door group runs when bit 6 or the full-refresh bit is set, using the same
        // boolean rule as the other body-part labels.
        if ((dirtyFlags & 0x140L) != 0) {
            if (isRightDoor != null) {
                // read isRightDoor.get()
                isRightDoorGet = isRightDoor.get();
            }
        if((dirtyFlags & 0x140L) != 0) {
            if(isRightDoorGet) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags_1 |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags_1 |= 0x80L;
            }
        }
        if(isRightDoorGet) {
                isRightDoorTvRightDoorAndroidDrawableSolidBlueRound14BgTvRightDoorAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvRightDoor, R.drawable.solid_blue_round_14_bg);
        }
        else {
                isRightDoorTvRightDoorAndroidDrawableSolidBlueRound14BgTvRightDoorAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvRightDoor, R.drawable.solid_gray_round_14_bg);
        }
            if (isRightDoorGet) {
                isRightDoorTvRightDoorAndroidColorWhiteTvRightDoorAndroidColorTextMainGray01 = getColorFromResource(tvRightDoor, R.color.white);
            } else {
                isRightDoorTvRightDoorAndroidColorWhiteTvRightDoorAndroidColorTextMainGray01 = getColorFromResource(tvRightDoor, R.color.text_main_gray_01);
            }
        }
        // The fuel group runs when bit 7 or the full-refresh bit is set. The index is compared
        // with 0 through 4.
        if ((dirtyFlags & 0x180L) != 0) {
            if (carGasIndex != null) {
                // read carGasIndex.get()
                carGasIndexGet = carGasIndex.get();
            }


            // read carGasIndex.get() == 0
            carGasIndexInt0 = (carGasIndexGet) == (0);
            // read carGasIndex.get() == 1
            carGasIndexInt1 = (carGasIndexGet) == (1);
            // read carGasIndex.get() == 2
            carGasIndexInt2 = (carGasIndexGet) == (2);
            // read carGasIndex.get() == 3
            carGasIndexInt3 = (carGasIndexGet) == (3);
            // read carGasIndex.get() == 4
            carGasIndexInt4 = (carGasIndexGet) == (4);
        if((dirtyFlags & 0x180L) != 0) {
            if(carGasIndexInt0) {
                    dirtyFlags_1 |= 0x4000L;
                    dirtyFlags_1 |= 0x10000000L;
            }
            else {
                    dirtyFlags_1 |= 0x2000L;
                    dirtyFlags_1 |= 0x8000000L;
            }
        }
        if((dirtyFlags & 0x180L) != 0) {
            if(carGasIndexInt1) {
                    dirtyFlags_1 |= 0x400000L;
                    dirtyFlags_1 |= 0x100000000000L;
            }
            else {
                    dirtyFlags_1 |= 0x200000L;
                    dirtyFlags_1 |= 0x80000000000L;
            }
        }
        if((dirtyFlags & 0x180L) != 0) {
            if(carGasIndexInt2) {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x20000000000L;
            }
        }
        if((dirtyFlags & 0x180L) != 0) {
            if(carGasIndexInt3) {
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags_1 |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags_1 |= 0x200L;
            }
        }
        if((dirtyFlags & 0x180L) != 0) {
            if(carGasIndexInt4) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags_1 |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags_1 |= 0x80000000L;
            }
        }
            // Index 0 selects tv92Or93. For example, after the fuel index is set to 2, the pass
            // sees dirtyFlags 0x80. That gives 0x80 & 0x180 != 0, so this group runs and tv98
            // turns blue, while 0x80 & 0x101 == 0, so the colour labels are left untouched.
            if (carGasIndexInt0) {
                carGasIndexInt0Tv92Or93AndroidColorWhiteTv92Or93AndroidColorTextMainGray01 = getColorFromResource(tv92Or93, R.color.white);
            } else {
                carGasIndexInt0Tv92Or93AndroidColorWhiteTv92Or93AndroidColorTextMainGray01 = getColorFromResource(tv92Or93, R.color.text_main_gray_01);
            }
        if(carGasIndexInt0) {
                carGasIndexInt0Tv92Or93AndroidDrawableSolidBlueRound14BgTv92Or93AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv92Or93, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carGasIndexInt0Tv92Or93AndroidDrawableSolidBlueRound14BgTv92Or93AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv92Or93, R.drawable.solid_gray_round_14_bg);
        }
            // Index 1 selects tv95Or97.
            if (carGasIndexInt1) {
                carGasIndexInt1Tv95Or97AndroidColorWhiteTv95Or97AndroidColorTextMainGray01 = getColorFromResource(tv95Or97, R.color.white);
            } else {
                carGasIndexInt1Tv95Or97AndroidColorWhiteTv95Or97AndroidColorTextMainGray01 = getColorFromResource(tv95Or97, R.color.text_main_gray_01);
            }
        if(carGasIndexInt1) {
                carGasIndexInt1Tv95Or97AndroidDrawableSolidBlueRound14BgTv95Or97AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv95Or97, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carGasIndexInt1Tv95Or97AndroidDrawableSolidBlueRound14BgTv95Or97AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv95Or97, R.drawable.solid_gray_round_14_bg);
        }
            // Index 2 selects tv98.
            if (carGasIndexInt2) {
                carGasIndexInt2Tv98AndroidColorWhiteTv98AndroidColorTextMainGray01 = getColorFromResource(tv98, R.color.white);
            } else {
                carGasIndexInt2Tv98AndroidColorWhiteTv98AndroidColorTextMainGray01 = getColorFromResource(tv98, R.color.text_main_gray_01);
            }
        if(carGasIndexInt2) {
                carGasIndexInt2Tv98AndroidDrawableSolidBlueRound14BgTv98AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv98, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carGasIndexInt2Tv98AndroidDrawableSolidBlueRound14BgTv98AndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tv98, R.drawable.solid_gray_round_14_bg);
        }
            // Index 3 selects tvDiesel.
            if (carGasIndexInt3) {
                carGasIndexInt3TvDieselAndroidColorWhiteTvDieselAndroidColorTextMainGray01 = getColorFromResource(tvDiesel, R.color.white);
            } else {
                carGasIndexInt3TvDieselAndroidColorWhiteTvDieselAndroidColorTextMainGray01 = getColorFromResource(tvDiesel, R.color.text_main_gray_01);
            }
        if(carGasIndexInt3) {
                carGasIndexInt3TvDieselAndroidDrawableSolidBlueRound14BgTvDieselAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvDiesel, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carGasIndexInt3TvDieselAndroidDrawableSolidBlueRound14BgTvDieselAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvDiesel, R.drawable.solid_gray_round_14_bg);
        }
        // Index 4 selects tvPureElectric, the last fuel value recognised. Any larger or negative
        // index leaves all five gray.
        if(carGasIndexInt4) {
                carGasIndexInt4TvPureElectricAndroidDrawableSolidBlueRound14BgTvPureElectricAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvPureElectric, R.drawable.solid_blue_round_14_bg);
        }
        else {
                carGasIndexInt4TvPureElectricAndroidDrawableSolidBlueRound14BgTvPureElectricAndroidDrawableSolidGrayRound14Bg = getDrawableFromResource(tvPureElectric, R.drawable.solid_gray_round_14_bg);
        }
            if (carGasIndexInt4) {
                carGasIndexInt4TvPureElectricAndroidColorWhiteTvPureElectricAndroidColorTextMainGray01 = getColorFromResource(tvPureElectric, R.color.white);
            } else {
                carGasIndexInt4TvPureElectricAndroidColorWhiteTvPureElectricAndroidColorTextMainGray01 = getColorFromResource(tvPureElectric, R.color.text_main_gray_01);
            }
        }
        // Writes the five mileage labels only under the mask used to compute them, so the default
        // placeholder values are never applied.
        if ((dirtyFlags & 0x120L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv0To5, carMileageIndexInt0Tv0To5AndroidDrawableSolidBlueRound14BgTv0To5AndroidDrawableSolidGrayRound14Bg);
            this.tv0To5.setTextColor(carMileageIndexInt0Tv0To5AndroidColorWhiteTv0To5AndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv2To5, carMileageIndexInt2Tv2To5AndroidDrawableSolidBlueRound14BgTv2To5AndroidDrawableSolidGrayRound14Bg);
            this.tv2To5.setTextColor(carMileageIndexInt2Tv2To5AndroidColorWhiteTv2To5AndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv5To10, carMileageIndexInt3Tv5To10AndroidDrawableSolidBlueRound14BgTv5To10AndroidDrawableSolidGrayRound14Bg);
            this.tv5To10.setTextColor(carMileageIndexInt3Tv5To10AndroidColorWhiteTv5To10AndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv5To2, carMileageIndexInt1Tv5To2AndroidDrawableSolidBlueRound14BgTv5To2AndroidDrawableSolidGrayRound14Bg);
            this.tv5To2.setTextColor(carMileageIndexInt1Tv5To2AndroidColorWhiteTv5To2AndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAbove10, carMileageIndexInt4TvAbove10AndroidDrawableSolidBlueRound14BgTvAbove10AndroidDrawableSolidGrayRound14Bg);
            this.tvAbove10.setTextColor(carMileageIndexInt4TvAbove10AndroidColorWhiteTvAbove10AndroidColorTextMainGray01);
        }
        // Writes the five fuel labels under the fuel mask 0x180.
        if ((dirtyFlags & 0x180L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv92Or93, carGasIndexInt0Tv92Or93AndroidDrawableSolidBlueRound14BgTv92Or93AndroidDrawableSolidGrayRound14Bg);
            this.tv92Or93.setTextColor(carGasIndexInt0Tv92Or93AndroidColorWhiteTv92Or93AndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv95Or97, carGasIndexInt1Tv95Or97AndroidDrawableSolidBlueRound14BgTv95Or97AndroidDrawableSolidGrayRound14Bg);
            this.tv95Or97.setTextColor(carGasIndexInt1Tv95Or97AndroidColorWhiteTv95Or97AndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tv98, carGasIndexInt2Tv98AndroidDrawableSolidBlueRound14BgTv98AndroidDrawableSolidGrayRound14Bg);
            this.tv98.setTextColor(carGasIndexInt2Tv98AndroidColorWhiteTv98AndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDiesel, carGasIndexInt3TvDieselAndroidDrawableSolidBlueRound14BgTvDieselAndroidDrawableSolidGrayRound14Bg);
            this.tvDiesel.setTextColor(carGasIndexInt3TvDieselAndroidColorWhiteTvDieselAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPureElectric, carGasIndexInt4TvPureElectricAndroidDrawableSolidBlueRound14BgTvPureElectricAndroidDrawableSolidGrayRound14Bg);
            this.tvPureElectric.setTextColor(carGasIndexInt4TvPureElectricAndroidColorWhiteTvPureElectricAndroidColorTextMainGray01);
        }
        // Writes all ten colour labels under the colour mask 0x101. Each label gets the background
        // and text colour from its own flag.
        if ((dirtyFlags & 0x101L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBlack, carColorIndexInt3TvBlackAndroidDrawableSolidBlueRound14BgTvBlackAndroidDrawableSolidGrayRound14Bg);
            this.tvBlack.setTextColor(carColorIndexInt3TvBlackAndroidColorWhiteTvBlackAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBlue, carColorIndexInt8TvBlueAndroidDrawableSolidBlueRound14BgTvBlueAndroidDrawableSolidGrayRound14Bg);
            this.tvBlue.setTextColor(carColorIndexInt8TvBlueAndroidColorWhiteTvBlueAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBrown, carColorIndexInt6TvBrownAndroidDrawableSolidBlueRound14BgTvBrownAndroidDrawableSolidGrayRound14Bg);
            this.tvBrown.setTextColor(carColorIndexInt6TvBrownAndroidColorWhiteTvBrownAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGray, carColorIndexInt2TvGrayAndroidDrawableSolidBlueRound14BgTvGrayAndroidDrawableSolidGrayRound14Bg);
            this.tvGray.setTextColor(carColorIndexInt2TvGrayAndroidColorWhiteTvGrayAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGreen, carColorIndexInt7TvGreenAndroidDrawableSolidBlueRound14BgTvGreenAndroidDrawableSolidGrayRound14Bg);
            this.tvGreen.setTextColor(carColorIndexInt7TvGreenAndroidColorWhiteTvGreenAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMixed, carColorIndexInt9TvMixedAndroidDrawableSolidBlueRound14BgTvMixedAndroidDrawableSolidGrayRound14Bg);
            this.tvMixed.setTextColor(carColorIndexInt9TvMixedAndroidColorWhiteTvMixedAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRed, carColorIndexInt5TvRedAndroidDrawableSolidBlueRound14BgTvRedAndroidDrawableSolidGrayRound14Bg);
            this.tvRed.setTextColor(carColorIndexInt5TvRedAndroidColorWhiteTvRedAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSilver, carColorIndexInt1TvSilverAndroidDrawableSolidBlueRound14BgTvSilverAndroidDrawableSolidGrayRound14Bg);
            this.tvSilver.setTextColor(carColorIndexInt1TvSilverAndroidColorWhiteTvSilverAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvWhite, carColorIndexInt0TvWhiteAndroidDrawableSolidBlueRound14BgTvWhiteAndroidDrawableSolidGrayRound14Bg);
            this.tvWhite.setTextColor(carColorIndexInt0TvWhiteAndroidColorWhiteTvWhiteAndroidColorTextMainGray01);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvYellow, carColorIndexInt4TvYellowAndroidDrawableSolidBlueRound14BgTvYellowAndroidDrawableSolidGrayRound14Bg);
            this.tvYellow.setTextColor(carColorIndexInt4TvYellowAndroidColorWhiteTvYellowAndroidColorTextMainGray01);
        }
        // Writes the front-bumper label under mask 0x104.
        if ((dirtyFlags & 0x104L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFrontBumper, isFrontBumperTvFrontBumperAndroidDrawableSolidBlueRound14BgTvFrontBumperAndroidDrawableSolidGrayRound14Bg);
            this.tvFrontBumper.setTextColor(isFrontBumperTvFrontBumperAndroidColorWhiteTvFrontBumperAndroidColorTextMainGray01);
        }
        // Writes the left-door label under mask 0x108.
        if ((dirtyFlags & 0x108L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLeftDoor, isLeftDoorTvLeftDoorAndroidDrawableSolidBlueRound14BgTvLeftDoorAndroidDrawableSolidGrayRound14Bg);
            this.tvLeftDoor.setTextColor(isLeftDoorTvLeftDoorAndroidColorWhiteTvLeftDoorAndroidColorTextMainGray01);
        }
        // Writes the metal-plate label under mask 0x110.
        if ((dirtyFlags & 0x110L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMetalPlate, isMetalPlateTvMetalPlateAndroidDrawableSolidBlueRound14BgTvMetalPlateAndroidDrawableSolidGrayRound14Bg);
            this.tvMetalPlate.setTextColor(isMetalPlateTvMetalPlateAndroidColorWhiteTvMetalPlateAndroidColorTextMainGray01);
        }
        // Writes the right-door label under mask 0x140.
        if ((dirtyFlags & 0x140L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRightDoor, isRightDoorTvRightDoorAndroidDrawableSolidBlueRound14BgTvRightDoorAndroidDrawableSolidGrayRound14Bg);
            this.tvRightDoor.setTextColor(isRightDoorTvRightDoorAndroidColorWhiteTvRightDoorAndroidColorTextMainGray01);
        }
        // Writes the tail-bumper label under mask 0x102, the last group applied in the pass.
        if ((dirtyFlags & 0x102L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTailBumper, isTailBumperTvTailBumperAndroidDrawableSolidBlueRound14BgTvTailBumperAndroidDrawableSolidGrayRound14Bg);
            this.tvTailBumper.setTextColor(isTailBumperTvTailBumperAndroidColorWhiteTvTailBumperAndroidColorTextMainGray01);
        }
    }

    /**
     * Inflates the layout under an optional parent with the default binding component. Whether the
     * view is attached follows attachToRoot.
     */
    @NonNull
    public static AcSureCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout and create this binding, passing the component used
     * by binding adapters.
     */
    @NonNull
    public static AcSureCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcSureCarInfoBinding>inflate(inflater, R.layout.ac_sure_car_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and the default component, so the returned root is not attached to
     * anything.
     */
    @NonNull
    public static AcSureCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds the result directly, which goes through the tag check in
     * bind.
     */
    @NonNull
    public static AcSureCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_sure_car_info, null, false), bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static AcSureCarInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcSureCarInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries the tag "layout/ac_sure_car_info_0". A view from any other layout, or
        // one whose tag was replaced, fails here instead of failing later with a bad cast.
        if (!"layout/ac_sure_car_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding that maps the views again and marks everything dirty.
        return new AcSureCarInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): carColorIndex
        flag 1 (0x2L): isTailBumper
        flag 2 (0x4L): isFrontBumper
        flag 3 (0x8L): isLeftDoor
        flag 4 (0x10L): isMetalPlate
        flag 5 (0x20L): carMileageIndex
        flag 6 (0x40L): isRightDoor
        flag 7 (0x80L): carGasIndex
        flag 8 (0x100L): null
    flag mapping end*/
}
