/*
 * Binds the find-car screen layout to two ObservableBoolean variables, exposes its views as typed
 * fields, and redraws a few of them when either variable changes. The constructor resolves all 29
 * views from the inflated tree, and invalidateAll then marks everything dirty and requests a
 * rebind. Each setter registers its observable in its own listener slot and sets a dirty bit.
 * Later value changes arrive through onFieldChange and set the same bits. executeBindings takes
 * and clears the bits under the instance lock, then updates only the views whose bits are set;
 * instances come from the static inflate and bind methods.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.recyclerview.WrapperRecyclerView;

public class AcFindCarBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 3 are missing here because
     * those views are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final TextView backToDoor;
    @NonNull
    public final LinearLayout backToDoorLayout;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final LinearLayout brandLayout;
    @NonNull
    public final LinearLayout emptyView;
    /**
     * Pending work as bits: 1 means isDoorToDoor changed, 2 means isBackToDoor changed, 4 means a
     * full rebind. Apart from the -1 set during construction, only these bits are stored here, and
     * every access is under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * May be null; executeBindings then reads it as false.
     */
    @Nullable
    private ObservableBoolean mIsBackToDoor;
    @Nullable
    private ObservableBoolean mIsDoorToDoor;
    @NonNull
    public final ImageView ivFiltrate;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final View line;
    /**
     * Root of the layout, located by its binding tag rather than by an id.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView pickUp;
    @NonNull
    public final LinearLayout pickUpLayout;
    @NonNull
    public final LinearLayout rankingLayout;
    @NonNull
    public final View rankingLine;
    @NonNull
    public final WrapperRecyclerView recyclerView;
    @NonNull
    public final LinearLayout rentLayout;
    @NonNull
    public final LinearLayout returnLayout;
    @NonNull
    public final LinearLayout selectTime;
    @NonNull
    public final View shadow;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvBrand;
    @NonNull
    public final TextView tvPickUp;
    @NonNull
    public final TextView tvRanking;
    @NonNull
    public final TextView tvRent;
    @NonNull
    public final TextView tvRentDate;
    @NonNull
    public final TextView tvRentDays;

    public AcFindCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable listener slots, which setIsDoorToDoor and setIsBackToDoor
        // use as slots 0 and 1.
        super(bindingComponent, root, 2);
        // Every bit is dirty while construction runs; invalidateAll below replaces this with 4.
        this.mDirtyFlags = -1;
        // Walks the tree once into a 29-entry array: indices 0 to 3 come from binding tags, and
        // indices 4 to 28 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[7];
        this.areaLayout = (LinearLayout) bindings[19];
        this.backToDoor = (TextView) bindings[3];
        // The binding tag is cleared once the view is found; tvPickUp, returnLayout and
        // mboundView0, the other tag-located views, get the same treatment.
        this.backToDoor.setTag(null);
        this.backToDoorLayout = (LinearLayout) bindings[11];
        this.baseToolbar = (TitleToolbar) bindings[4];
        this.brandLayout = (LinearLayout) bindings[23];
        this.emptyView = (LinearLayout) bindings[28];
        this.ivFiltrate = (ImageView) bindings[6];
        this.ivSearch = (ImageView) bindings[5];
        this.line = (View) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickUp = (TextView) bindings[9];
        this.pickUpLayout = (LinearLayout) bindings[8];
        this.rankingLayout = (LinearLayout) bindings[17];
        this.rankingLine = (View) bindings[25];
        this.recyclerView = (WrapperRecyclerView) bindings[26];
        this.rentLayout = (LinearLayout) bindings[21];
        this.returnLayout = (LinearLayout) bindings[2];
        this.returnLayout.setTag(null);
        this.selectTime = (LinearLayout) bindings[13];
        this.shadow = (View) bindings[27];
        this.tvAddress = (TextView) bindings[10];
        this.tvArea = (TextView) bindings[20];
        this.tvBack = (TextView) bindings[12];
        this.tvBrand = (TextView) bindings[24];
        this.tvPickUp = (TextView) bindings[1];
        this.tvPickUp.setTag(null);
        this.tvRanking = (TextView) bindings[18];
        this.tvRent = (TextView) bindings[22];
        this.tvRentDate = (TextView) bindings[14];
        this.tvRentDays = (TextView) bindings[16];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Sets bit 4 so the first executeBindings updates every bound view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 4 rather than ORing. Both masks in executeBindings (5 and 6) test
     * bit 4, so both view groups refresh.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * True from any setter, change or invalidation until executeBindings clears the bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0 ) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not declare. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isDoorToDoor == variableId) {
            setIsDoorToDoor((ObservableBoolean) variable);
        } else if (BR.isBackToDoor == variableId) {
            setIsBackToDoor((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The order matters. updateRegistration first moves the slot-0 listener onto the new
     * observable, or drops it on null. Then bit 1 marks the pickup views stale and a rebind is
     * scheduled.
     */
    public void setIsDoorToDoor(@Nullable ObservableBoolean IsDoorToDoor) {
        updateRegistration(0, IsDoorToDoor);
        this.mIsDoorToDoor = IsDoorToDoor;
        synchronized (this) {
            this.mDirtyFlags = 1 | this.mDirtyFlags;
        }
        notifyPropertyChanged(BR.isDoorToDoor);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsDoorToDoor() {
        return this.mIsDoorToDoor;
    }

    /**
     * Same steps as setIsDoorToDoor, but it uses listener slot 1 and dirty bit 2, which drive the
     * drawable on backToDoor.
     */
    public void setIsBackToDoor(@Nullable ObservableBoolean IsBackToDoor) {
        updateRegistration(1, IsBackToDoor);
        this.mIsBackToDoor = IsBackToDoor;
        synchronized (this) {
            this.mDirtyFlags = 2 | this.mDirtyFlags;
        }
        notifyPropertyChanged(BR.isBackToDoor);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsBackToDoor() {
        return this.mIsBackToDoor;
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot that was passed to
     * updateRegistration. Returning true tells the base class a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsDoorToDoor((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIsBackToDoor((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only the whole-object notification BR._all, which ObservableBoolean sends when its value
     * changes, marks bit 1; any other field id is ignored.
     */
    private boolean onChangeIsDoorToDoor(ObservableBoolean IsDoorToDoor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Mirror of onChangeIsDoorToDoor, marking bit 2.
     */
    private boolean onChangeIsBackToDoor(ObservableBoolean IsBackToDoor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after only setIsBackToDoor the flags are 2. Then 6&2 is nonzero, so the backToDoor
     * drawable is updated, while 5&2 is zero, so tvPickUp and returnLayout stay as they are. After
     * invalidateAll the flags are 4 and both checks pass.
     */
    protected void executeBindings() {
        Drawable isDoorToDoorTvPickUpAndroidDrawableIcSolidBlueCircleWithTickTvPickUpAndroidDrawableIcGraySolidCircle;
        Drawable isBackToDoorBackToDoorAndroidDrawableIcSolidBlueCircleWithTickBackToDoorAndroidDrawableIcSolidGrayCircleWithTick;
        boolean isDoorToDoorGet = false;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during the view updates sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean isDoorToDoor = this.mIsDoorToDoor;
        boolean isBackToDoorGet = false;
        ObservableBoolean isBackToDoor = this.mIsBackToDoor;
        // Mask 5 is bit 1 or bit 4: isDoorToDoor changed, or a full rebind is due.
        if ((5 & dirtyFlags) != 0) {
            if (isDoorToDoor != null) {
                // With a null observable the value stays false, which gives the gray icon and a
                // false visibility flag.
                isDoorToDoorGet = isDoorToDoor.get();
            }
            if ((5 & dirtyFlags) != 0) {
                if (isDoorToDoorGet) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (isDoorToDoorGet) {
                isDoorToDoorTvPickUpAndroidDrawableIcSolidBlueCircleWithTickTvPickUpAndroidDrawableIcGraySolidCircle = getDrawableFromResource(this.tvPickUp, R.drawable.ic_solid_blue_circle_with_tick);
            } else {
                isDoorToDoorTvPickUpAndroidDrawableIcSolidBlueCircleWithTickTvPickUpAndroidDrawableIcGraySolidCircle = getDrawableFromResource(this.tvPickUp, R.drawable.ic_gray_solid_circle);
            }
        } else {
            isDoorToDoorTvPickUpAndroidDrawableIcSolidBlueCircleWithTickTvPickUpAndroidDrawableIcGraySolidCircle = null;
        }
        // Mask 6 is bit 2 or bit 4: isBackToDoor changed, or a full rebind is due.
        if ((6 & dirtyFlags) != 0) {
            if (isBackToDoor != null) {
                isBackToDoorGet = isBackToDoor.get();
            }
            if ((6 & dirtyFlags) != 0) {
                if (isBackToDoorGet) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (isBackToDoorGet) {
                isBackToDoorBackToDoorAndroidDrawableIcSolidBlueCircleWithTickBackToDoorAndroidDrawableIcSolidGrayCircleWithTick = getDrawableFromResource(this.backToDoor, R.drawable.ic_solid_blue_circle_with_tick);
            } else {
                isBackToDoorBackToDoorAndroidDrawableIcSolidBlueCircleWithTickBackToDoorAndroidDrawableIcSolidGrayCircleWithTick = getDrawableFromResource(this.backToDoor, R.drawable.ic_solid_gray_circle_with_tick);
            }
        } else {
            isBackToDoorBackToDoorAndroidDrawableIcSolidBlueCircleWithTickBackToDoorAndroidDrawableIcSolidGrayCircleWithTick = null;
        }
        // Views are written only under the same masks, so the null drawables from the else
        // branches are never applied.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.backToDoor, isBackToDoorBackToDoorAndroidDrawableIcSolidBlueCircleWithTickBackToDoorAndroidDrawableIcSolidGrayCircleWithTick);
        }
        if ((5 & dirtyFlags) != 0) {
            // The visibility of returnLayout follows isDoorToDoor, not isBackToDoor.
            ViewVisibleBinding.setIsVisible(this.returnLayout, isDoorToDoorGet);
            TextViewBindingAdapter.setDrawableLeft(this.tvPickUp, isDoorToDoorTvPickUpAndroidDrawableIcSolidBlueCircleWithTickTvPickUpAndroidDrawableIcGraySolidCircle);
        }
    }

    @NonNull
    public static AcFindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds the binding, attaching to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static AcFindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcFindCarBinding) DataBindingUtil.inflate(inflater, R.layout.ac_find_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcFindCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent view, so no parent layout params are produced, then checks the root
     * tag through bind.
     */
    @NonNull
    public static AcFindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_find_car, null, false), bindingComponent);
    }

    @NonNull
    public static AcFindCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag is not layout/ac_find_car_0, including one with a null tag, throws a
     * RuntimeException instead of being bound.
     */
    @NonNull
    public static AcFindCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/ac_find_car_0".equals(view.getTag())) {
            return new AcFindCarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // These indices must agree with the constructor's casts; for example, R.id.base_toolbar
        // maps to 4, which becomes baseToolbar.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.iv_filtrate, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.pick_up_layout, 8);
        sViewsWithIds.put(R.id.pick_up, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.back_to_door_layout, 11);
        sViewsWithIds.put(R.id.tv_back, 12);
        sViewsWithIds.put(R.id.select_time, 13);
        sViewsWithIds.put(R.id.tv_rent_date, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.tv_rent_days, 16);
        sViewsWithIds.put(R.id.ranking_layout, 17);
        sViewsWithIds.put(R.id.tv_ranking, 18);
        sViewsWithIds.put(R.id.area_layout, 19);
        sViewsWithIds.put(R.id.tv_area, 20);
        sViewsWithIds.put(R.id.rent_layout, 21);
        sViewsWithIds.put(R.id.tv_rent, 22);
        sViewsWithIds.put(R.id.brand_layout, 23);
        sViewsWithIds.put(R.id.tv_brand, 24);
        sViewsWithIds.put(R.id.ranking_line, 25);
        sViewsWithIds.put(R.id.recycler_view, 26);
        sViewsWithIds.put(R.id.shadow, 27);
        sViewsWithIds.put(R.id.empty_view, 28);
    }
}
