/*
 * Binds one selectable list row, a linear layout holding two text views, to a ByStagesViewModel
 * and passes row clicks to an OnClickPresenter. Besides plain variables, it observes the view
 * model's ObservableBoolean isChecked. executeBindings subscribes to it through
 * updateRegistration, and its changes come back through onFieldChange, set bit 0x1 and cause a
 * rebind that restyles the row. Bits 0x2, 0x4 and 0x8 mark the presenter, the view model and a
 * full invalidation. Bits 0x10 to 0x200 record which side of each checked choice a pass takes.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;

/**
 * Implements OnClickListener.Listener so mCallback1 calls back into _internalCallbackOnClick.
 */
public class RvItemViewByStagesBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.selvarix.jmmc.ui.vm.ByStagesViewModel mViewModel;
    @Nullable
    private adapter.OnClickPresenter mOnClickPresenter;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public RvItemViewByStagesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable-field slot, local id 0, which executeBindings uses for
        // isChecked.
        super(bindingComponent, root, 1);
        // Maps three bound views: the root at index 0 and the two text views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Bit 0x8 makes the first pass do four things: register isChecked, style the row, set both
        // texts and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone drops no work, because every view-writing check below
                // includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a presenter-only change that writes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((adapter.OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selvarix.jmmc.ui.vm.ByStagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable adapter.OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; the click callback reads mOnClickPresenter
            // directly at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public adapter.OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable com.selvarix.jmmc.ui.vm.ByStagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 rereads isChecked and the text fields, and subscribes to whichever
            // ObservableBoolean the new view model holds.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.selvarix.jmmc.ui.vm.ByStagesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot registered for isChecked; other ids are not observed, so they
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChecked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(android.databinding.ObservableBoolean ViewModelIsChecked, int fieldId) {
        // Only BR._all notifications mark the row dirty, with bit 0x1. The true result reports the
        // change so that a rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes made during the pass land in
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoneyEach = null;
        android.databinding.ObservableBoolean viewModelIsChecked = null;
        boolean viewModelIsCheckedGet = false;
        java.lang.String viewModelByStagesText = null;
        java.lang.String viewModelMoneyEachText = null;
        int mboundView1TextColor = 0;
        int mboundView2TextColor = 0;
        android.graphics.drawable.Drawable mboundView0Background = null;
        java.lang.String viewModelServiceCharge = null;

        com.selvarix.jmmc.ui.vm.ByStagesViewModel viewModel = mViewModel;
        int viewModelByStagesCount = 0;

        // 0xd covers an isChecked change, a view model change and a full invalidation, since any
        // of them can change the checked state and so the styling.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked;
                }
                // Listens to the current isChecked in slot 0, replacing any earlier registration.
                // Passing null, when the view model or its isChecked is null, stops observing.
                updateRegistration(0, viewModelIsChecked);

                // A missing observable reads as unchecked, which picks the gray colors and the
                // gray background.
                if (viewModelIsChecked != null) {
                    // read viewModel.isChecked.get()
                    viewModelIsCheckedGet = viewModelIsChecked.get();
                }
            // Marks the side taken by each of the three checked choices: 0x20, 0x80 and 0x200 when
            // checked, and 0x10, 0x40 and 0x100 otherwise.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsCheckedGet) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                }
            }

                // read viewModel.isChecked.get() ? @color/white : @color/text_main_gray_01
                mboundView2TextColor = viewModelIsCheckedGet ? getColorFromResource(mboundView2, R.color.white) : getColorFromResource(mboundView2, R.color.text_main_gray_01);
                // read viewModel.isChecked.get() ? @drawable/solid_blue_round_corner_bg : @drawable/solid_gray_round_corner_bg
                mboundView0Background = viewModelIsCheckedGet ? getDrawableFromResource(mboundView0, R.drawable.solid_blue_round_corner_bg) : getDrawableFromResource(mboundView0, R.drawable.solid_gray_round_corner_bg);
                // read viewModel.isChecked.get() ? @color/white : @color/text_main_gray_01
                mboundView1TextColor = viewModelIsCheckedGet ? getColorFromResource(mboundView1, R.color.white) : getColorFromResource(mboundView1, R.color.text_main_gray_01);

            // Text fields are reread only on a view model change or a full invalidation (0xc). An
            // isChecked toggle alone (flags 0x1) restyles the row but keeps both texts.
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model, both strings concatenate as the text null and the count
                // as 0.
                if (viewModel != null) {
                    // read viewModel.moneyEach
                    viewModelMoneyEach = viewModel.moneyEach;
                    // read viewModel.serviceCharge
                    viewModelServiceCharge = viewModel.serviceCharge;
                    // read viewModel.byStagesCount
                    viewModelByStagesCount = viewModel.byStagesCount;
                }

                // moneyEach and serviceCharge are inserted as given, with no number formatting,
                // and byStagesCount as a decimal int.
                viewModelMoneyEachText = "\u00a5" + viewModelMoneyEach + "/\u671f";
                viewModelByStagesText = "\u5206" + viewModelByStagesCount + "\u671f\uff08" + viewModelServiceCharge + "\u624b\u7eed\u8d39\uff09";
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Background and both text colors are written together for any change that reached the
            // checked-state block.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            this.mboundView1.setTextColor(mboundView1TextColor);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation, since mCallback1 never changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Text view 1 gets the byStagesCount label and text view 2 the moneyEach label; a
            // plain isChecked toggle skips both.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelByStagesText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMoneyEachText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;
        // onClickPresenter
        adapter.OnClickPresenter onClickPresenter = mOnClickPresenter;
        // viewModel
        com.selvarix.jmmc.ui.vm.ByStagesViewModel viewModel = mViewModel;



        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        // With no presenter the click is ignored. Otherwise the presenter gets the clicked view
        // and the view model as read at click time, which may be null.
        if (onClickPresenterJavaLangObjectNull) {


            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static RvItemViewByStagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewByStagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and returns its binding, using root for layout
        // params even when attachToRoot is false.
        return (RvItemViewByStagesBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_by_stages, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewByStagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewByStagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind, so the root's tag is checked first.
        return bind(inflater.inflate(R.layout.rv_item_view_by_stages, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewByStagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewByStagesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag does not name this layout raises a RuntimeException instead of being
        // bound.
        if (!"layout/rv_item_view_by_stages_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewByStagesBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
