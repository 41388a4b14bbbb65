/*
 * Binds the ac_set_renter layout to one ObservableInt index. The index decides whether each of
 * three image views shows a checked or a normal circle, and whether one linear layout is visible.
 * The constructor maps the inflated view tree into the public view fields and calls invalidateAll,
 * which sets the full-refresh bit and schedules a rebind. setIndex and later changes to the
 * observed value set the index bit instead. executeBindings takes and clears those bits under the
 * object lock, reads the index once and applies all four view updates together. The static inflate
 * and bind methods are the entry points, and bind rejects any view whose tag does not belong to
 * this layout.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcSetRenterBinding extends ViewDataBinding {

    /**
     * No included sub-layouts are mapped, so mapBindings resolves only the views listed in
     * sViewsWithIds and the views tagged for binding expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array filled by mapBindings. Slots 0 to 4 are taken
        // by the tagged bound views, so id-only views start at 5. The constructor's casts read
        // these same slot numbers, so adding or moving a view means changing both places.
        sViewsWithIds.put(R.id.base_toolbar, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
        sViewsWithIds.put(R.id.cb_7sub1, 7);
        sViewsWithIds.put(R.id.cb_30sub7, 8);
        sViewsWithIds.put(R.id.rg_0, 9);
        sViewsWithIds.put(R.id.rb_600, 10);
        sViewsWithIds.put(R.id.rb_700, 11);
        sViewsWithIds.put(R.id.rb_800, 12);
        sViewsWithIds.put(R.id.rb_900, 13);
        sViewsWithIds.put(R.id.rg_1, 14);
        sViewsWithIds.put(R.id.rb_0, 15);
        sViewsWithIds.put(R.id.rb_100_to_300, 16);
        sViewsWithIds.put(R.id.rb_300_to_600, 17);
        sViewsWithIds.put(R.id.rb_above_600, 18);
        sViewsWithIds.put(R.id.rb_same, 19);
        sViewsWithIds.put(R.id.rg_2, 20);
        sViewsWithIds.put(R.id.rb_dy_no_limit, 21);
        sViewsWithIds.put(R.id.rb_dy_above_1, 22);
        sViewsWithIds.put(R.id.rb_dy_above_2, 23);
        sViewsWithIds.put(R.id.rb_dy_above_3, 24);
        sViewsWithIds.put(R.id.rb_dy_above_4, 25);
        sViewsWithIds.put(R.id.rg_3, 26);
        sViewsWithIds.put(R.id.rb_dl_no_limit, 27);
        sViewsWithIds.put(R.id.rb_dl_above_1, 28);
        sViewsWithIds.put(R.id.rb_dl_above_2, 29);
        sViewsWithIds.put(R.id.rb_dl_above_3, 30);
        sViewsWithIds.put(R.id.rb_dl_above_4, 31);
        sViewsWithIds.put(R.id.rg_4, 32);
        sViewsWithIds.put(R.id.rb_has_same, 33);
        sViewsWithIds.put(R.id.rb_no_same, 34);
        sViewsWithIds.put(R.id.rg_5, 35);
        sViewsWithIds.put(R.id.rb_enjoy, 36);
        sViewsWithIds.put(R.id.rb_no_enjoy, 37);
    }

    /**
     * Views from here to tvSave are reached by id only, and executeBindings never writes to them,
     * so callers own their listeners and checked state.
     */
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final CheckBox cb30sub7;
    @NonNull
    public final CheckBox cb7sub1;
    /**
     * Shows the checked circle only when index is 3, and the normal circle otherwise.
     */
    @NonNull
    public final ImageView ivCustomLimit;
    /**
     * Shows the checked circle only when index is 2.
     */
    @NonNull
    public final ImageView ivDefaultLimit;
    /**
     * Shows the checked circle only when index is 1.
     */
    @NonNull
    public final ImageView ivNoLimit;
    @NonNull
    public final RadioButton rb0;
    @NonNull
    public final RadioButton rb100To300;
    @NonNull
    public final RadioButton rb300To600;
    @NonNull
    public final RadioButton rb600;
    @NonNull
    public final RadioButton rb700;
    @NonNull
    public final RadioButton rb800;
    @NonNull
    public final RadioButton rb900;
    @NonNull
    public final RadioButton rbAbove600;
    @NonNull
    public final RadioButton rbDlAbove1;
    @NonNull
    public final RadioButton rbDlAbove2;
    @NonNull
    public final RadioButton rbDlAbove3;
    @NonNull
    public final RadioButton rbDlAbove4;
    @NonNull
    public final RadioButton rbDlNoLimit;
    @NonNull
    public final RadioButton rbDyAbove1;
    @NonNull
    public final RadioButton rbDyAbove2;
    @NonNull
    public final RadioButton rbDyAbove3;
    @NonNull
    public final RadioButton rbDyAbove4;
    @NonNull
    public final RadioButton rbDyNoLimit;
    @NonNull
    public final RadioButton rbEnjoy;
    @NonNull
    public final RadioButton rbHasSame;
    @NonNull
    public final RadioButton rbNoEnjoy;
    @NonNull
    public final RadioButton rbNoSame;
    @NonNull
    public final RadioButton rbSame;
    @NonNull
    public final RadioGroup rg0;
    @NonNull
    public final RadioGroup rg1;
    @NonNull
    public final RadioGroup rg2;
    @NonNull
    public final RadioGroup rg3;
    @NonNull
    public final RadioGroup rg4;
    @NonNull
    public final RadioGroup rg5;
    @NonNull
    public final TextView tvSave;
    /**
     * Root of the layout, in slot 0.
     */
    @NonNull
    private final LinearLayout boundView0;
    /**
     * Made visible or hidden from the index, true only when the index is 3.
     */
    @NonNull
    private final LinearLayout boundView4;
    /**
     * Observed value held under local field id 0. It may be null, in which case executeBindings
     * treats the index as 0.
     */
    @Nullable
    private ObservableInt mIndex;
    /**
     * Pending-change bits: 0x1 marks a new or changed index, and 0x2 marks a full invalidation.
     * The field starts at -1 (all bits set), so hasPendingBindings reports true until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public AcSetRenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable-field slot, which setIndex fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // 38 is the total number of slots, one more than the highest id slot, 37.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[5];
        this.cb30sub7 = (CheckBox) bindings[8];
        this.cb7sub1 = (CheckBox) bindings[7];
        this.ivCustomLimit = (ImageView) bindings[3];
        // Clearing the tag removes the marker that let mapBindings find this view.
        this.ivCustomLimit.setTag(null);
        this.ivDefaultLimit = (ImageView) bindings[2];
        this.ivDefaultLimit.setTag(null);
        this.ivNoLimit = (ImageView) bindings[1];
        this.ivNoLimit.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView4 = (LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.rb0 = (RadioButton) bindings[15];
        this.rb100To300 = (RadioButton) bindings[16];
        this.rb300To600 = (RadioButton) bindings[17];
        this.rb600 = (RadioButton) bindings[10];
        this.rb700 = (RadioButton) bindings[11];
        this.rb800 = (RadioButton) bindings[12];
        this.rb900 = (RadioButton) bindings[13];
        this.rbAbove600 = (RadioButton) bindings[18];
        this.rbDlAbove1 = (RadioButton) bindings[28];
        this.rbDlAbove2 = (RadioButton) bindings[29];
        this.rbDlAbove3 = (RadioButton) bindings[30];
        this.rbDlAbove4 = (RadioButton) bindings[31];
        this.rbDlNoLimit = (RadioButton) bindings[27];
        this.rbDyAbove1 = (RadioButton) bindings[22];
        this.rbDyAbove2 = (RadioButton) bindings[23];
        this.rbDyAbove3 = (RadioButton) bindings[24];
        this.rbDyAbove4 = (RadioButton) bindings[25];
        this.rbDyNoLimit = (RadioButton) bindings[21];
        this.rbEnjoy = (RadioButton) bindings[36];
        this.rbHasSame = (RadioButton) bindings[33];
        this.rbNoEnjoy = (RadioButton) bindings[37];
        this.rbNoSame = (RadioButton) bindings[34];
        this.rbSame = (RadioButton) bindings[19];
        this.rg0 = (RadioGroup) bindings[9];
        this.rg1 = (RadioGroup) bindings[14];
        this.rg2 = (RadioGroup) bindings[20];
        this.rg3 = (RadioGroup) bindings[26];
        this.rg4 = (RadioGroup) bindings[32];
        this.rg5 = (RadioGroup) bindings[35];
        this.tvSave = (TextView) bindings[6];
        // Ties the root view to this binding so the binding can be looked up from the root later.
        setRootTag(root);
        // Schedules the first executeBindings, so the icons reflect the index, or 0 while it is
        // unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone passes the 0x3 test in executeBindings
            // and therefore refreshes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters use, since changes can arrive from observable
            // callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.index is accepted, and any other id returns false. A non-null value that is not
        // an ObservableInt throws ClassCastException at the cast.
        if (BR.index == variableId) {
            setIndex((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIndex(@Nullable ObservableInt Index) {
        // Stops listening to the previous ObservableInt and starts listening to the new one, with
        // no listener if it is null. Later set calls on it then reach onFieldChange with local id
        // 0.
        updateRegistration(0, Index);
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property observers first, then asks for a rebind so the views pick up the
        // new value.
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Nullable
    public ObservableInt getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIndex(ObservableInt Index, int fieldId) {
        // ObservableInt.set notifies with BR._all, so every value change lands here, marks the
        // index dirty and returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits in one locked step means a change made during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean indexIs3 = false;
        ObservableInt index = mIndex;
        int indexGet = 0;
        Drawable rivCustomLimitIndexIs3Ivdrawablecircle_checkedR = null;
        boolean indexIs2 = false;
        boolean indexIs1 = false;
        Drawable rivDefaultLimitIndexIs2Ivdrawablecircle_checkedR = null;
        Drawable rivNoLimitIndexIs1Ivdrawablecircle_checkedR = null;


        // 0x3 matches either the index bit or the full-refresh bit, so both a new value and
        // invalidateAll recompute every output.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null index leaves indexGet at 0, which matches none of 1, 2 or 3.
            if (index != null) {
                // read index.get()
                indexGet = index.get();
            }


            // read index.get() == 3
            indexIs3 = (indexGet) == (3);
            // read index.get() == 2
            indexIs2 = (indexGet) == (2);
            // read index.get() == 1
            indexIs1 = (indexGet) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (indexIs3) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (indexIs2) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (indexIs1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read index.get() == 3 ? @drawable/ic_circle_checked : @drawable/ic_circle_normal
            rivCustomLimitIndexIs3Ivdrawablecircle_checkedR = indexIs3 ? getDrawableFromResource(ivCustomLimit, R.drawable.ic_circle_checked) : getDrawableFromResource(ivCustomLimit, R.drawable.ic_circle_normal);
            // read index.get() == 2 ? @drawable/ic_circle_checked : @drawable/ic_circle_normal
            rivDefaultLimitIndexIs2Ivdrawablecircle_checkedR = indexIs2 ? getDrawableFromResource(ivDefaultLimit, R.drawable.ic_circle_checked) : getDrawableFromResource(ivDefaultLimit, R.drawable.ic_circle_normal);
            // read index.get() == 1 ? @drawable/ic_circle_checked : @drawable/ic_circle_normal
            rivNoLimitIndexIs1Ivdrawablecircle_checkedR = indexIs1 ? getDrawableFromResource(ivNoLimit, R.drawable.ic_circle_checked) : getDrawableFromResource(ivNoLimit, R.drawable.ic_circle_normal);
        }
        // Example: index 2 gives the checked icon on ivDefaultLimit, normal icons on the other
        // two, and false for boundView4. An index of 0, 4 or null leaves all three icons normal
        // and boundView4 false.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivCustomLimit, rivCustomLimitIndexIs3Ivdrawablecircle_checkedR);
            ImageViewBindingAdapter.setImageDrawable(this.ivDefaultLimit, rivDefaultLimitIndexIs2Ivdrawablecircle_checkedR);
            ImageViewBindingAdapter.setImageDrawable(this.ivNoLimit, rivNoLimitIndexIs1Ivdrawablecircle_checkedR);
            // boundView4 follows the same test as ivCustomLimit, so it is shown exactly when index
            // is 3.
            ViewVisibleBinding.setIsVisible(this.boundView4, indexIs3);
        }
    }

    @NonNull
    public static AcSetRenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSetRenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it. The root is attached
        // to the parent only when attachToRoot is true.
        return (AcSetRenterBinding) DataBindingUtil.inflate(inflater, R.layout.ac_set_renter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcSetRenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSetRenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.ac_set_renter, null, false), bindingComponent);
    }

    @NonNull
    public static AcSetRenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSetRenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here, before the slot casts in the constructor could
        // throw.
        if (!"layout/ac_set_renter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcSetRenterBinding(bindingComponent, view);
    }

}
