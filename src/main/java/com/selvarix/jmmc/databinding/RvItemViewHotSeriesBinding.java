/*
 * Binds a single brand tile. A full pass attaches the click listener. A view-model change fills
 * the logo, the name and the tick. A change to the model's isChecked observable refreshes only the
 * tick. Setters, and the observable's listener, OR a bit into mDirtyFlags under the lock and
 * request a rebind. executeBindings clears the bits and chooses views by mask: 0xd is 0x1|0x4|0x8
 * for the tick, and 0xc is 0x4|0x8 for the logo and name. executeBindings also keeps observed slot
 * 0 pointed at the current model's isChecked, which is how onFieldChange learns of a toggle.
 * Clicks go to the presenter along with the current model.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.vm.HotSeriesViewModel;

/**
 * Binds one hot brand tile of the series grid: logo and name, with a tick shown while isChecked
 * is true. Dirty bits: 0x1 viewModel.isChecked changed, 0x2 presenter, 0x4 view model, 0x8 full
 * rebind.
 */
public class RvItemViewHotSeriesBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private HotSeriesViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8, so
     * the first pass is a plain full rebind.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewHotSeriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, 0, for viewModel.isChecked.
        super(bindingComponent, root, 1);
        // Four tagged views come back in index order: the root, the logo, the name and the tick;
        // both lookup tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings found the view by, once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so the root can be traced back to this binding
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come after the views and mCallback1 are assigned, since the pass it schedules uses
        // both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone drives a full pass: it attaches the click listener and, being in
            // every mask, fills every view.
            mDirtyFlags = 0x8L;
        }
        // Schedules the pass instead of binding now, so the pass uses whatever variables are set
        // by the time it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the presenter bit 0x2 that changes no view, so this
            // reports true after setOnClickPresenter until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is onClickPresenter and 72 viewModel; any other id returns false.
        if (BR.onClickPresenter == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes the
            // cast and clears the variable.
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HotSeriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x2 is in no mask: clicks read the presenter when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        // Several setters called in a row each mark a bit and then share one scheduled pass.
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable HotSeriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public HotSeriesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because executeBindings only ever registers slot 0 with an
                // ObservableBoolean.
                return onChangeViewModelIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(ObservableBoolean ViewModelIsChecked, int fieldId) {
        // Only whole-object notifications mark bit 0x1; other field ids are ignored.
        if (fieldId == com.selvarix.jmmc.BR._all) {
            // ObservableBoolean.set reports its change as a whole-object notification, so a toggle
            // of isChecked arrives in this branch.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a pass for the bit just set; returning
            // false drops the change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock; a setter that runs during binding marks its bit
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsChecked = null;
        boolean viewModelIsCheckedGet = false;
        String viewModelBrandImage = null;
        String viewModelSeriesName = null;
        HotSeriesViewModel viewModel = mViewModel;

        // Example: a toggle leaves only 0x1. 0x1 & 0xd is nonzero, so isChecked is read again and
        // the tick is updated, but 0x1 & 0xc is zero, so the logo and name are neither read nor
        // set.
        if ((dirtyFlags & 0xdL) != 0) {
                // A new model also sets 0x4, which is in 0xd, so the new model's observable is
                // read and registered in the same pass and the old one stops reporting to slot 0.
                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked;
                }
                // Slot 0 is re-pointed at the current observable, so its changes reach
                // onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelIsChecked);
                // A null view model or observable counts as false.
                if (viewModelIsChecked != null) {
                    // read viewModel.isChecked.get()
                    viewModelIsCheckedGet = viewModelIsChecked.get();
                }

                // brandImage and seriesName are plain fields, read only on a model change or a
                // full pass, so later changes to them show only after setViewModel or
                // invalidateAll.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.brandImage
                    viewModelBrandImage = viewModel.brandImage;
                    // read viewModel.seriesName
                    viewModelSeriesName = viewModel.seriesName;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener stays on the view across passes, so it needs attaching only on a full
            // rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null view model both strings stay null and are still passed to the views.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mboundView1, viewModelBrandImage);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSeriesName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewVisibleBinding.setIsVisible(this.mboundView3, viewModelIsCheckedGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        HotSeriesViewModel viewModel = mViewModel;
        // With no presenter the click is dropped; a null view model is passed on as it is.
        boolean onClickPresenterJavaLangObjectNull = false;

        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {
            // The view passed on is the root LinearLayout, because it is the only view given
            // mCallback1.
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static RvItemViewHotSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewHotSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding, attaching the view to root
        // when attachToRoot is true.
        return (RvItemViewHotSeriesBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_hot_series, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewHotSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewHotSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout attributes that need a parent are not applied;
        // bind then checks the tag and wraps the view.
        return bind(inflater.inflate(R.layout.rv_item_view_hot_series, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewHotSeriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewHotSeriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of rv_item_view_hot_series carries this tag; any other view throws before
        // its children are cast.
        if (!"layout/rv_item_view_hot_series_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewHotSeriesBinding(bindingComponent, view);
    }

    static {
        // There are no included layouts and no views kept only by id, so mapBindings gets null for
        // both tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
