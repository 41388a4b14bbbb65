/*
 * Binds a time-setting screen to two ObservableBoolean flags, showing a checked or normal circle
 * as the right-hand compound drawable of the workday and weekend text views. Setters and observed
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears the
 * bits and updates only the text views whose own bit or the invalidate-all bit is set. The other
 * views, including start and end time, date and save, are only exposed as fields for callers to
 * use. The static inflate and bind methods create instances, and bind checks the root view's
 * layout tag first.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcSetUnusableTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final LinearLayout endTime;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ObservableBoolean mIsWeekendChecked;
    @Nullable
    private ObservableBoolean mIsWorkdayChecked;
    /**
     * Bit layout: 1 = workday flag, 2 = weekend flag, 4 = everything (set by invalidateAll); all
     * access is inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout setDate;
    @NonNull
    public final LinearLayout startTime;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvWeekend;
    @NonNull
    public final TextView tvWorkday;

    public AcSetUnusableTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, 0 for workday and 1 for weekend, matching updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // 11 view slots: slots 3 to 10 come from the ids in sViewsWithIds, while the root and the
        // two bound text views (slots 0 to 2) are not listed there and have their tag cleared
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[3];
        this.endTime = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setDate = (LinearLayout) bindings[9];
        this.startTime = (LinearLayout) bindings[4];
        this.tvEnd = (TextView) bindings[7];
        this.tvSave = (TextView) bindings[10];
        this.tvStart = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[8];
        this.tvWeekend = (TextView) bindings[2];
        this.tvWeekend.setTag(null);
        this.tvWorkday = (TextView) bindings[1];
        this.tvWorkday.setTag(null);
        this.setRootTag(root);
        // Replaces the all-bits value set above with just the all bit 4 and schedules the first
        // pass, so both drawables are set even if no flag is ever supplied.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(BR.isWorkdayChecked == variableId) {
            this.setIsWorkdayChecked((ObservableBoolean)variable);
        } else if(BR.isWeekendChecked == variableId) {
            this.setIsWeekendChecked((ObservableBoolean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setIsWorkdayChecked(@Nullable ObservableBoolean IsWorkdayChecked) {
        // Re-points listening in slot 0 to the new observable, or stops it for null, so its later
        // set() calls arrive in onFieldChange as localFieldId 0.
        this.updateRegistration(0, IsWorkdayChecked);
        this.mIsWorkdayChecked = IsWorkdayChecked;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.isWorkdayChecked);
        // The drawable changes only on the next executeBindings pass, not during this call.
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsWorkdayChecked() {
        return this.mIsWorkdayChecked;
    }

    public void setIsWeekendChecked(@Nullable ObservableBoolean IsWeekendChecked) {
        // Same steps as the workday setter, using slot 1 and dirty bit 2.
        this.updateRegistration(1, IsWeekendChecked);
        this.mIsWeekendChecked = IsWeekendChecked;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.isWeekendChecked);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsWeekendChecked() {
        return this.mIsWeekendChecked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
        case 0:
            changed = this.onChangeIsWorkdayChecked((ObservableBoolean)object, fieldId);
            break;
        case 1:
            changed = this.onChangeIsWeekendChecked((ObservableBoolean)object, fieldId);
        }

        return changed;
    }

    private boolean onChangeIsWorkdayChecked(ObservableBoolean IsWorkdayChecked, int fieldId) {
        boolean hasPending = false;
        // ObservableBoolean reports its value change as BR._all; any other field id is ignored and
        // returns false, so no rebind follows.
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            hasPending = true;
        }

        return hasPending;
    }

    private boolean onChangeIsWeekendChecked(ObservableBoolean IsWeekendChecked, int fieldId) {
        boolean hasPending = false;
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            hasPending = true;
        }

        return hasPending;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable isWorkdayCheckedTvWorkdayAndroidDrawableIcCircleCheckedTvWorkdayAndroidDrawableIcCircleNormal = null;
        boolean isWorkdayCheckedGet = false;
        Drawable isWeekendCheckedTvWeekendAndroidDrawableIcCircleCheckedTvWeekendAndroidDrawableIcCircleNormal = null;
        boolean isWeekendCheckedGet = false;
        ObservableBoolean isWorkdayChecked = this.mIsWorkdayChecked;
        ObservableBoolean isWeekendChecked = this.mIsWeekendChecked;
        // 5 = workday bit 1 plus all bit 4. For example, flags of 2 (only weekend changed) give 5
        // & 2 = 0, so the workday drawable is skipped, while 6 & 2 = 2 redoes the weekend one.
        if((5L & dirtyFlags) != 0L) {
            // A null observable counts as false and shows the normal circle.
            if(isWorkdayChecked != null) {
                isWorkdayCheckedGet = isWorkdayChecked.get();
            }

            if((5L & dirtyFlags) != 0L) {
                if(isWorkdayCheckedGet) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if(isWorkdayCheckedGet) {
                isWorkdayCheckedTvWorkdayAndroidDrawableIcCircleCheckedTvWorkdayAndroidDrawableIcCircleNormal = getDrawableFromResource(this.tvWorkday, R.drawable.ic_circle_checked);
            } else {
                isWorkdayCheckedTvWorkdayAndroidDrawableIcCircleCheckedTvWorkdayAndroidDrawableIcCircleNormal = getDrawableFromResource(this.tvWorkday, R.drawable.ic_circle_normal);
            }
        }

        // 6 = weekend bit 2 plus all bit 4.
        if((6L & dirtyFlags) != 0L) {
            if(isWeekendChecked != null) {
                isWeekendCheckedGet = isWeekendChecked.get();
            }

            if((6L & dirtyFlags) != 0L) {
                if(isWeekendCheckedGet) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if(isWeekendCheckedGet) {
                isWeekendCheckedTvWeekendAndroidDrawableIcCircleCheckedTvWeekendAndroidDrawableIcCircleNormal = getDrawableFromResource(this.tvWeekend, R.drawable.ic_circle_checked);
            } else {
                isWeekendCheckedTvWeekendAndroidDrawableIcCircleCheckedTvWeekendAndroidDrawableIcCircleNormal = getDrawableFromResource(this.tvWeekend, R.drawable.ic_circle_normal);
            }
        }

        // Writes use the same masks, so a text view whose bits are clear keeps its current right
        // drawable and never gets the null starting value.
        if((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.tvWeekend, isWeekendCheckedTvWeekendAndroidDrawableIcCircleCheckedTvWeekendAndroidDrawableIcCircleNormal);
        }

        if((5L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.tvWorkday, isWorkdayCheckedTvWorkdayAndroidDrawableIcCircleCheckedTvWorkdayAndroidDrawableIcCircleNormal);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but both masks contain 4, so both text views are refreshed
            // on the next pass.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setter or reported
            // change until it is handled.
            boolean dirtyFlags = this.mDirtyFlags != 0L;
            return dirtyFlags;
        }
    }

    @NonNull
    public static AcSetUnusableTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSetUnusableTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for the ac_set_unusable_time
        // layout.
        return (AcSetUnusableTimeBinding)DataBindingUtil.inflate(inflater, R.layout.ac_set_unusable_time, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcSetUnusableTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSetUnusableTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through bind so the tag check is
        // applied.
        return bind(inflater.inflate(R.layout.ac_set_unusable_time, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static AcSetUnusableTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSetUnusableTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout throws a RuntimeException that
        // shows the tag found.
        if(!"layout/ac_set_unusable_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AcSetUnusableTimeBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Gives the slot that each id-mapped view fills in the mapBindings array; sIncludes is
        // null because there are no bound included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 3);
        sViewsWithIds.put(R.id.start_time, 4);
        sViewsWithIds.put(R.id.tv_start, 5);
        sViewsWithIds.put(R.id.end_time, 6);
        sViewsWithIds.put(R.id.tv_end, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.set_date, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
    }
}
