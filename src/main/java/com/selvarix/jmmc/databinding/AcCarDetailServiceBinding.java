/*
 * Binds a list of DiscountMo entries to the ac_car_detail_service layout and shows at most the
 * first two entries as title and description rows. Callers get an instance through inflate or
 * bind, then pass the list with setDiscounts or setVariable. Each setter marks a dirty bit and
 * asks the data binding base class to rebind, which later runs executeBindings. mDirtyFlags is the
 * state shared between the setters and executeBindings, and it is only read or written inside
 * synchronized(this). executeBindings switches row visibility through ViewVisibleBinding and
 * writes text through TextViewBindingAdapter.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.DiscountMo;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.view.TitleToolbar;

import java.util.List;

public class AcCarDetailServiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 10 to 14 in the bindings
        // array; slots 0 to 9 hold the views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 10);
        sViewsWithIds.put(R.id.door_to_door, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.tv_discount, 14);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView doorToDoor;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDiscount;
    /**
     * Bit 1 means the discounts list changed and bit 2 means a full refresh was requested;
     * executeBindings adds higher bits in a local copy to choose which list elements to read.
     */
    private long mDirtyFlags;
    @Nullable
    private List<DiscountMo> mDiscounts;

    public AcCarDetailServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 15 is the size of the bindings array, one slot per tracked view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[10];
        this.doorToDoor = (TextView) bindings[11];
        this.line = (View) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the layout marker the binding used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.title1 = (TextView) bindings[6];
        this.title1.setTag(null);
        this.tvDesc = (TextView) bindings[12];
        this.tvDiscount = (TextView) bindings[14];
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the refresh bit so the first binding pass fills every view even if setDiscounts is
        // never called.
        invalidateAll();
    }

    /**
     * Returns false for any id other than BR.discounts so the caller can tell this layout has no
     * such variable; a value that is not a List throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.discounts == variableId) {
            setDiscounts((List<DiscountMo>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the reference is kept, so later changes inside the same list show only after another
     * setDiscounts or invalidateAll call.
     */
    public void setDiscounts(@Nullable List<DiscountMo> Discounts) {
        this.mDiscounts = Discounts;
        // The lock pairs with the snapshot in executeBindings, so a bit set during a pass is not
        // cleared unseen.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.discounts);
        super.requestRebind();
    }

    @Nullable
    public List<DiscountMo> getDiscounts() {
        return this.mDiscounts;
    }

    /**
     * Overwrites the flags instead of ORing them; bit 2 alone is enough because every view update
     * is gated on mask 3.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean hasSecond = false;
        boolean hasFirst = false;
        // Takes and clears the flags as one step; a setter that runs after this point sets new
        // bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String firstTitleText = null;
        int size = 0;
        DiscountMo second = null;
        String secondDesc = null;
        String secondDescText = null;
        List<DiscountMo> discounts = this.mDiscounts;
        String firstDescText = null;
        DiscountMo first = null;
        String secondTitle = null;
        String secondTitleText = null;
        String firstDesc = null;
        String firstTitle = null;
        // Mask 3 covers both the discounts bit and the refresh bit. Example: a one-element list
        // gives size 1, hasFirst true and hasSecond false; a null list gives size 0 and both
        // false.
        if ((dirtyFlags & 3) != 0) {
            if (discounts != null) {
                size = discounts.size();
            }
            boolean notNull = discounts != null;
            boolean sizeOverZero = size > 0;
            boolean sizeOverOne = size > 1;
            hasFirst = notNull & sizeOverZero;
            hasSecond = notNull & sizeOverOne;
            if ((dirtyFlags & 3) != 0) {
                // With a first entry present, bits 8 and 128 ask for its title and description
                // below.
                if (hasFirst) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                // Bits 32 and 512 are set only when at least two entries exist, so
                // discounts.get(1) is never called on a shorter list.
                if (hasSecond) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 256;
                }
            }
        }
        // 544 is 32 plus 512, the two bits that need the second entry.
        if ((dirtyFlags & 544) != 0) {
            if (discounts != null) {
                second = discounts.get(1);
            }
            if ((dirtyFlags & 32) != 0 && second != null) {
                secondDesc = second.desc;
            }
            if ((dirtyFlags & 512) != 0 && second != null) {
                secondTitle = second.title;
            }
        }
        // 136 is 8 plus 128. In the one-element example only this block runs: it reads get(0), and
        // get(1) is skipped.
        if ((dirtyFlags & 136) != 0) {
            if (discounts != null) {
                first = discounts.get(0);
            }
            if ((dirtyFlags & 128) != 0 && first != null) {
                firstDesc = first.desc;
            }
            if ((dirtyFlags & 8) != 0 && first != null) {
                firstTitle = first.title;
            }
        }
        // A missing entry maps to an empty string, so a shorter list clears text left over from an
        // earlier, longer one; an entry that exists but has a null field passes null on.
        if ((dirtyFlags & 3) != 0) {
            if (hasFirst) {
                firstTitleText = firstTitle;
            } else {
                firstTitleText = "";
            }
            if (hasSecond) {
                secondDescText = secondDesc;
            } else {
                secondDescText = "";
            }
            if (hasFirst) {
                firstDescText = firstDesc;
            } else {
                firstDescText = "";
            }
            if (hasSecond) {
                secondTitleText = secondTitle;
            } else {
                secondTitleText = "";
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // mboundView1 and mboundView4 are visible only when a first entry exists; mboundView5,
            // mboundView8 and mboundView9 are visible only when a second entry exists.
            ViewVisibleBinding.setIsVisible(this.mboundView1, hasFirst);
            TextViewBindingAdapter.setText(this.mboundView3, firstDescText);
            ViewVisibleBinding.setIsVisible(this.mboundView4, hasFirst);
            ViewVisibleBinding.setIsVisible(this.mboundView5, hasSecond);
            TextViewBindingAdapter.setText(this.mboundView7, secondDescText);
            ViewVisibleBinding.setIsVisible(this.mboundView8, hasSecond);
            ViewVisibleBinding.setIsVisible(this.mboundView9, hasSecond);
            TextViewBindingAdapter.setText(this.title, firstTitleText);
            TextViewBindingAdapter.setText(this.title1, secondTitleText);
        }
    }

    @NonNull
    public static AcCarDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding it
        // creates for that layout.
        return (AcCarDetailServiceBinding) DataBindingUtil.inflate(inflater, R.layout.ac_car_detail_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcCarDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarDetailServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the result.
        return bind(inflater.inflate(R.layout.ac_car_detail_service, null, false), bindingComponent);
    }

    @NonNull
    public static AcCarDetailServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarDetailServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of this layout; any other view
        // throws, and the message includes its actual tag.
        if ("layout/ac_car_detail_service_0".equals(view.getTag())) {
            return new AcCarDetailServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
