/*
 * Binds a screen holding a toolbar, a list, a save text and three icon views to three
 * ObservableBoolean flags, showing a checked or normal circle drawable on each icon. A setter call
 * or a change reported by a registered observable sets a bit in mDirtyFlags and requests a rebind.
 * The later executeBindings pass reads and clears those bits and redraws only the icons whose own
 * bit or the shared invalidate-all bit is set. Instances come from the static inflate and bind
 * methods, and bind first checks the root view's layout tag.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.recyclerview.WrapperRecyclerView;

public class AcSetShareTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final WrapperRecyclerView dateRv;
    @NonNull
    public final ImageView ivSat;
    @NonNull
    public final ImageView ivWeek;
    @NonNull
    public final ImageView ivWork;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ObservableBoolean mSatIsChecked;
    @Nullable
    private ObservableBoolean mWeekIsChecked;
    @Nullable
    private ObservableBoolean mWorkIsChecked;
    /**
     * Bit layout: 1 = work flag, 2 = week flag, 4 = sat flag, 8 = everything (set by
     * invalidateAll). Every write and read happens inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout tips;
    @NonNull
    public final LinearLayout tvSat;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final LinearLayout tvWeek;
    @NonNull
    public final LinearLayout tvWork;

    public AcSetShareTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots; the setters and onFieldChange use slot ids 0, 1 and
        // 2 to match.
        super(bindingComponent, root, 3);
        // All bits are set while the fields are filled in; invalidateAll at the end of the
        // constructor replaces this with the single all bit.
        this.mDirtyFlags = -1L;
        // 12 view slots: slots 4 to 11 are found through the resource ids in sViewsWithIds, while
        // slots 0 to 3 (the root and the three bound icons) are not listed there.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[4];
        this.dateRv = (WrapperRecyclerView) bindings[9];
        this.ivSat = (ImageView) bindings[2];
        // Only the root and the three icons have their tag cleared here; views found by id keep
        // whatever tag they had.
        this.ivSat.setTag(null);
        this.ivWeek = (ImageView) bindings[3];
        this.ivWeek.setTag(null);
        this.ivWork = (ImageView) bindings[1];
        this.ivWork.setTag(null);
        this.line = (View) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tips = (LinearLayout) bindings[11];
        this.tvSat = (LinearLayout) bindings[7];
        this.tvSave = (TextView) bindings[5];
        this.tvWeek = (LinearLayout) bindings[8];
        this.tvWork = (LinearLayout) bindings[6];
        this.setRootTag(root);
        // Schedules a first pass with the all bit, so each icon gets a drawable even if no
        // variable is ever set.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(BR.workIsChecked == variableId) {
            this.setWorkIsChecked((ObservableBoolean)variable);
        } else if(BR.weekIsChecked == variableId) {
            this.setWeekIsChecked((ObservableBoolean)variable);
        } else if(BR.satIsChecked == variableId) {
            this.setSatIsChecked((ObservableBoolean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setWorkIsChecked(@Nullable ObservableBoolean WorkIsChecked) {
        // Moves change listening in slot 0 from the previous observable to this one, so its later
        // set() calls reach onFieldChange with localFieldId 0; passing null stops listening.
        this.updateRegistration(0, WorkIsChecked);
        this.mWorkIsChecked = WorkIsChecked;
        // The bit is set under the lock because executeBindings reads and clears this field inside
        // the same lock.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.workIsChecked);
        // The icon is not updated during this call; it changes on the next executeBindings pass.
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getWorkIsChecked() {
        return this.mWorkIsChecked;
    }

    public void setWeekIsChecked(@Nullable ObservableBoolean WeekIsChecked) {
        // Same steps as the work setter, using slot 1 and dirty bit 2.
        this.updateRegistration(1, WeekIsChecked);
        this.mWeekIsChecked = WeekIsChecked;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.weekIsChecked);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getWeekIsChecked() {
        return this.mWeekIsChecked;
    }

    public void setSatIsChecked(@Nullable ObservableBoolean SatIsChecked) {
        // Same steps as the work setter, using slot 2 and dirty bit 4.
        this.updateRegistration(2, SatIsChecked);
        this.mSatIsChecked = SatIsChecked;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.satIsChecked);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getSatIsChecked() {
        return this.mSatIsChecked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
        case 0:
            changed = this.onChangeWorkIsChecked((ObservableBoolean)object, fieldId);
            break;
        case 1:
            changed = this.onChangeWeekIsChecked((ObservableBoolean)object, fieldId);
            break;
        case 2:
            changed = this.onChangeSatIsChecked((ObservableBoolean)object, fieldId);
        }

        return changed;
    }

    private boolean onChangeWorkIsChecked(ObservableBoolean WorkIsChecked, int fieldId) {
        boolean hasPending = false;
        // ObservableBoolean reports a value change as BR._all, so that is the case that marks the
        // bit; any other field id is ignored and causes no rebind.
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            hasPending = true;
        }

        return hasPending;
    }

    private boolean onChangeWeekIsChecked(ObservableBoolean WeekIsChecked, int fieldId) {
        boolean hasPending = false;
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            hasPending = true;
        }

        return hasPending;
    }

    private boolean onChangeSatIsChecked(ObservableBoolean SatIsChecked, int fieldId) {
        boolean hasPending = false;
        if(fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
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

        boolean workIsCheckedGet = false;
        boolean weekIsCheckedGet = false;
        boolean satIsCheckedGet = false;
        Drawable workIsCheckedIvWorkAndroidDrawableIcCircleCheckedIvWorkAndroidDrawableIcCircleNormal = null;
        Drawable weekIsCheckedIvWeekAndroidDrawableIcCircleCheckedIvWeekAndroidDrawableIcCircleNormal = null;
        Drawable satIsCheckedIvSatAndroidDrawableIcCircleCheckedIvSatAndroidDrawableIcCircleNormal = null;
        ObservableBoolean workIsChecked = this.mWorkIsChecked;
        ObservableBoolean weekIsChecked = this.mWeekIsChecked;
        ObservableBoolean satIsChecked = this.mSatIsChecked;
        // 9 = work bit 1 plus all bit 8. For example, after only setWorkIsChecked the flags are 1:
        // 9 & 1 = 1, so the work icon is redone, while 10 & 1 and 12 & 1 are 0, so the other two
        // are left alone.
        if((9L & dirtyFlags) != 0L) {
            // A null observable reads as false, which selects the normal circle.
            if(workIsChecked != null) {
                workIsCheckedGet = workIsChecked.get();
            }

            if((9L & dirtyFlags) != 0L) {
                if(workIsCheckedGet) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if(workIsCheckedGet) {
                // The drawable is loaded through ivWork's own resources.
                workIsCheckedIvWorkAndroidDrawableIcCircleCheckedIvWorkAndroidDrawableIcCircleNormal = getDrawableFromResource(this.ivWork, R.drawable.ic_circle_checked);
            } else {
                workIsCheckedIvWorkAndroidDrawableIcCircleCheckedIvWorkAndroidDrawableIcCircleNormal = getDrawableFromResource(this.ivWork, R.drawable.ic_circle_normal);
            }
        }

        // 10 = week bit 2 plus all bit 8.
        if((10L & dirtyFlags) != 0L) {
            if(weekIsChecked != null) {
                weekIsCheckedGet = weekIsChecked.get();
            }

            if((10L & dirtyFlags) != 0L) {
                if(weekIsCheckedGet) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if(weekIsCheckedGet) {
                weekIsCheckedIvWeekAndroidDrawableIcCircleCheckedIvWeekAndroidDrawableIcCircleNormal = getDrawableFromResource(this.ivWeek, R.drawable.ic_circle_checked);
            } else {
                weekIsCheckedIvWeekAndroidDrawableIcCircleCheckedIvWeekAndroidDrawableIcCircleNormal = getDrawableFromResource(this.ivWeek, R.drawable.ic_circle_normal);
            }
        }

        // 12 = sat bit 4 plus all bit 8.
        if((12L & dirtyFlags) != 0L) {
            if(satIsChecked != null) {
                satIsCheckedGet = satIsChecked.get();
            }

            if((12L & dirtyFlags) != 0L) {
                if(satIsCheckedGet) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if(satIsCheckedGet) {
                satIsCheckedIvSatAndroidDrawableIcCircleCheckedIvSatAndroidDrawableIcCircleNormal = getDrawableFromResource(this.ivSat, R.drawable.ic_circle_checked);
            } else {
                satIsCheckedIvSatAndroidDrawableIcCircleCheckedIvSatAndroidDrawableIcCircleNormal = getDrawableFromResource(this.ivSat, R.drawable.ic_circle_normal);
            }
        }

        // The same masks guard the writes, so an icon whose bits are clear keeps its current
        // drawable and never receives the null starting value.
        if((12L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSat, satIsCheckedIvSatAndroidDrawableIcCircleCheckedIvSatAndroidDrawableIcCircleNormal);
        }

        if((10L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivWeek, weekIsCheckedIvWeekAndroidDrawableIcCircleCheckedIvWeekAndroidDrawableIcCircleNormal);
        }

        if((9L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivWork, workIsCheckedIvWorkAndroidDrawableIcCircleCheckedIvWorkAndroidDrawableIcCircleNormal);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any pending per-flag bits are replaced, but every mask
            // includes 8, so all three icons are still redrawn.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter or reported
            // change until the next pass.
            boolean dirtyFlags = this.mDirtyFlags != 0L;
            return dirtyFlags;
        }
    }

    @NonNull
    public static AcSetShareTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSetShareTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for the ac_set_share_time
        // layout.
        return (AcSetShareTimeBinding)DataBindingUtil.inflate(inflater, R.layout.ac_set_share_time, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcSetShareTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSetShareTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the layout tag
        // check still applies.
        return bind(inflater.inflate(R.layout.ac_set_share_time, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static AcSetShareTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcSetShareTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails this check and throws a
        // RuntimeException that includes the tag found.
        if(!"layout/ac_set_share_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AcSetShareTimeBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; sIncludes is null
        // because no included layouts are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.tv_work, 6);
        sViewsWithIds.put(R.id.tv_sat, 7);
        sViewsWithIds.put(R.id.tv_week, 8);
        sViewsWithIds.put(R.id.date_rv, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tips, 11);
    }
}
