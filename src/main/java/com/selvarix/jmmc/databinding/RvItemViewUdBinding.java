/*
 * Binds one day entry of a list to a UsableDateViewModel: a day label, a price label with a
 * holiday color, background and text colors chosen by helper methods, and a click target that
 * forwards to an OnClickPresenter. Each setter ORs a bit into mDirtyFlags and requests a rebind: 1
 * is the presenter, 2 the model and 4 a full refresh. When bit 2 or 4 is set, executeBindings
 * takes and clears the bits and copies the model's plain fields into every display view. Nothing
 * is observed, so changes made to the model in place appear only after setViewModel or
 * invalidateAll.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.selvarix.jmmc.ui.vm.UsableDateViewModel;

public class RvItemViewUdBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout chooseLayout;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private UsableDateViewModel mViewModel;
    /**
     * Every access after construction happens inside synchronized(this).
     */
    private long mDirtyFlags;

    public RvItemViewUdBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so the model's fields are read as plain values.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Maps the 4 tagged views: 0 is chooseLayout (the root), 1 the background RelativeLayout,
        // 2 the day text and 3 the price text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chooseLayout = (LinearLayout) bindings[0];
        this.chooseLayout.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback26 = new OnClickListener(this, 1);
        // Sets the full-refresh bit over the -1 placeholder, so the first pass wires the listener
        // and fills all views.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks 4 and 6, so every update block runs.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Unknown BR ids return false and change nothing.
        if (BR.onClickPresenter == variableId) {
            this.setOnClickPresenter((OnClickPresenter) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((UsableDateViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter onClickPresenter) {
        this.mOnClickPresenter = onClickPresenter;
        synchronized (this) {
            // Bit 1 updates no view, because clicks read the presenter field when they happen.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }

    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return this.mOnClickPresenter;
    }

    public void setViewModel(@Nullable UsableDateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in mask 6, which refreshes all display views but not the click listener.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public UsableDateViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so only the setters and invalidateAll can make this binding
        // dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take-and-clear under the lock: a setter running during the update sets fresh bits
            // for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean viewModelIsToday = false;
        String viewDay = null;
        String viewModelPriceString = null;
        int holidayColor = 0;
        OnClickPresenter onClickPresenter = this.mOnClickPresenter;
        int viewModelDay = 0;
        boolean viewModelIsEmpty = false;

        boolean viewModelIsHolidays = false;
        boolean viewModelIsHolidaysGone = false;
        int viewModelPrice = 0;
        String viewModelDayString = null;
        UsableDateViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 6L) != 0L) {
            // With a null model every value keeps its default of not today, not empty, no holiday,
            // price shown and price 0, so the cell shows "0" and "¥0".
            if (viewModel != null) {
                viewModelIsToday = viewModel.isToday;
                viewModelIsEmpty = viewModel.isEmpty;
                viewModelIsHolidays = viewModel.isHolidays;
                viewModelIsHolidaysGone = viewModel.hidePrice;
                viewModelPrice = viewModel.price;
            }

            if ((dirtyFlags & 6L) != 0L) {
                // Bit 32 records, in the local copy only, that the numeric day is needed, and it
                // gates reading the day below.
                if (viewModelIsToday) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (viewModelIsHolidays) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Holidays get the blue color and other days the black one; the color is applied to
            // the price label.
            if (viewModelIsHolidays) {
                holidayColor = this.getColorFromResource(this.mboundView3, R.color.text_main_blue);
            } else {
                holidayColor = this.getColorFromResource(this.mboundView3, R.color.text_main_black_01);
            }


            // For example, price 120 gives "¥120".
            viewModelPriceString = "¥" + viewModelPrice;
        }

        // Runs only when the entry is not today, so the day is read and formatted only when it
        // will be shown; for example, day 7 gives "7".
        if ((dirtyFlags & 32L) != 0L) {
            if (viewModel != null) {
                viewModelDay = viewModel.day;
            }

            viewDay = String.valueOf(viewModelDay);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Today shows the fixed "今" label in place of the number.
            if (viewModelIsToday) {
                viewModelDayString = "今";
            } else {
                viewModelDayString = viewDay;
            }
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The listener object never changes, so it is set only on a full refresh.
            chooseLayout.setOnClickListener(this.mCallback26);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // isEmpty governs the whole cell, while hidePrice governs only the price label below.
            ViewVisibleBinding.setIsInvisible(this.chooseLayout, viewModelIsEmpty);
            // These three helpers take the whole model rather than single fields, and they receive
            // it even when it is null.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateBgColor(this.mboundView1, viewModel);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDayString);
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateTextBgColor(this.mboundView2, viewModel);
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setDateTextColor(this.mboundView2, viewModel);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPriceString);
            // holidayColor was resolved above from isHolidays.
            this.mboundView3.setTextColor(holidayColor);
            ViewVisibleBinding.setIsInvisible(this.mboundView3, viewModelIsHolidaysGone);
        }

    }

    /**
     * Forwards the cell and the current model, which may be null, to the presenter; with no
     * presenter the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OnClickPresenter onClickPresenter = this.mOnClickPresenter;
        UsableDateViewModel viewModel = this.mViewModel;
        boolean hasPresenterAndVm = false;
        if (onClickPresenter != null) {
            hasPresenterAndVm = true;
        }

        if (hasPresenterAndVm) {
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }

    }

    @NonNull
    public static RvItemViewUdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewUdBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvItemViewUdBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_ud, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewUdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewUdBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the layout tag is checked.
        return bind(inflater.inflate(R.layout.rv_item_view_ud, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewUdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewUdBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout fail with a RuntimeException.
        if (!"layout/rv_item_view_ud_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RvItemViewUdBinding(bindingComponent, view);
        }
    }

    static {
        // No includes and no id-only views to map.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
