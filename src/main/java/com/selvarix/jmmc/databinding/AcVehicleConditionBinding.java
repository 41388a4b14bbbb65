/*
 * Binds the vehicle-condition layout to two variables: a date string and a nullable Boolean limit
 * flag. Each setter stores its value, sets a bit in the shared dirty mask and requests a rebind.
 * executeBindings later reads and clears that mask under the object lock and updates only the
 * views whose bit is set. Bit 1 stands for the date, bit 2 for the limit flag and bit 4 for a full
 * refresh, so mask 5 means "date or everything" and mask 6 means "flag or everything". The static
 * factories inflate or wrap a root view and hand it to the constructor, which maps the views by
 * index.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcVehicleConditionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 5 to 14 of the array that mapBindings fills; slots 0 to 4 hold
     * the bound views, which are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final View line;
    public final View line1;
    /**
     * Bit set of pending updates: 1 is the date, 2 the limit flag and 4 a full refresh. Zero means
     * nothing is pending. It is only read or written while holding this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Last value passed to setDate. executeBindings reads it outside the lock, so a rebind shows
     * whatever value is current when the pass runs.
     */
    @Nullable
    private String mDate;
    @Nullable
    private Boolean mIsLimit;
    public final TitleToolbar baseToolbar;
    public final TextView tvDetection;
    public final TextView tvDetectionDesc;
    public final TextView tvEvaluate;
    public final TextView tvLevel;
    public final TextView tvLimit;
    public final TextView tvLimitDesc;
    public final TextView tvPapers;

    public AcVehicleConditionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero tells the base class there are no observable fields to watch, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills a 15-slot array: indexes 0 to 4 come from tags in the layout and 5 to 14 from
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[5];
        this.line = (View) bindings[10];
        this.line1 = (View) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that the mapping step read from this view; the same is done for each
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDetection = (TextView) bindings[12];
        this.tvDetectionDesc = (TextView) bindings[13];
        this.tvEvaluate = (TextView) bindings[7];
        this.tvLevel = (TextView) bindings[6];
        this.tvLimit = (TextView) bindings[8];
        this.tvLimitDesc = (TextView) bindings[9];
        this.tvPapers = (TextView) bindings[11];
        // Stores this binding on the root view before the first rebind is requested.
        setRootTag(root);
        // Schedules the first full bind; without it the texts and visibility would stay at their
        // layout values until a setter ran.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 4 alone, which masks 5 and 6 both match, so every binding
            // reruns; this also drops the -1 set in the constructor.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until executeBindings clears the mask.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for the date and isLimit ids and false for any other id. A value of the wrong
     * type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.date == variableId) {
            setDate((String) variable);
        } else if (BR.isLimit != variableId) {
            variableSet = false;
        } else {
            setIsLimit((Boolean) variable);
        }
        return variableSet;
    }

    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized (this) {
            // Using OR keeps bits from other setters that have not been bound yet; for example,
            // setIsLimit followed by setDate leaves mask 3, and one pass updates both.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Nullable
    public String getDate() {
        return this.mDate;
    }

    public void setIsLimit(@Nullable Boolean IsLimit) {
        this.mIsLimit = IsLimit;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.isLimit);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsLimit() {
        return this.mIsLimit;
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the mask in one locked step, so a setter that runs during binding sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dateJavaLangStringMboundView2AndroidStringDateJavaLangString = null;
        String dateJavaLangStringMboundView4AndroidStringDateJavaLangString = null;
        Boolean isLimit = this.mIsLimit;
        String date = this.mDate;
        boolean isLimitBoolean = false;
        // Mask 5 matches a date change (1) or a full refresh (4); after only setIsLimit the mask
        // is 2, and 2 & 5 is 0, so the text is left alone. A null date is concatenated as the text
        // null.
        if ((dirtyFlags & 5) != 0) {
            dateJavaLangStringMboundView2AndroidStringDateJavaLangString = date + "完成检测";
            // Both text views receive the same string: the date followed by a fixed suffix.
            dateJavaLangStringMboundView4AndroidStringDateJavaLangString = dateJavaLangStringMboundView2AndroidStringDateJavaLangString;
        }
        if ((dirtyFlags & 6) != 0) {
            // DynamicUtil.safeUnbox turns a null flag into false, so the views get false rather
            // than a NullPointerException.
            isLimitBoolean = DynamicUtil.safeUnbox(isLimit);
        }
        if ((6 & dirtyFlags) != 0) {
            // The RelativeLayout and the plain View take the same flag through
            // ViewVisibleBinding.setIsVisible.
            ViewVisibleBinding.setIsVisible(this.mboundView1, isLimitBoolean);
            ViewVisibleBinding.setIsVisible(this.mboundView3, isLimitBoolean);
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dateJavaLangStringMboundView2AndroidStringDateJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView4, dateJavaLangStringMboundView4AndroidStringDateJavaLangString);
        }
    }

    @NonNull
    public static AcVehicleConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVehicleConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root only when attachToRoot is true,
        // then casts the result to this class.
        return (AcVehicleConditionBinding) DataBindingUtil.inflate(inflater, (int) R.layout.ac_vehicle_condition, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcVehicleConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVehicleConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root with the given
        // component.
        return bind(inflater.inflate(R.layout.ac_vehicle_condition, null, false), bindingComponent);
    }

    @NonNull
    public static AcVehicleConditionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVehicleConditionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this exact layout tag string; any other tag,
        // including null, throws RuntimeException with the tag in the message.
        if ("layout/ac_vehicle_condition_0".equals(view.getTag())) {
            return new AcVehicleConditionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each put pairs a layout id with the slot the constructor reads it from, for example
        // base_toolbar with slot 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.base_toolbar, 5);
        sViewsWithIds.put(R.id.tv_level, 6);
        sViewsWithIds.put(R.id.tv_evaluate, 7);
        sViewsWithIds.put(R.id.tv_limit, 8);
        sViewsWithIds.put(R.id.tv_limit_desc, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_papers, 11);
        sViewsWithIds.put(R.id.tv_detection, 12);
        sViewsWithIds.put(R.id.tv_detection_desc, 13);
        sViewsWithIds.put(R.id.line1, 14);
    }
}
