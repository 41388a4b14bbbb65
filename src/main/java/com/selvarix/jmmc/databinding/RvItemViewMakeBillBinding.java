/*
 * Binds a list-row layout of five TextViews and one ImageView to a MakeBillViewModel and an
 * OnClickPresenter. Setters and the observed mIsChecked flag set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock and refreshes only the
 * views whose bits are set. Text views take the model's plain fields only when the model is
 * replaced or everything is invalidated, while the image's checked or normal icon also follows
 * mIsChecked changes. Clicks on the image go through mCallback24 to _internalCallbackOnClick,
 * which forwards the view and the current model to the presenter.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.selvarix.jmmc.ui.vm.MakeBillViewModel;

/**
 * Implements the generated click Listener so that mCallback24 can route clicks back into this
 * binding with source id 1.
 */
public class RvItemViewMakeBillBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds the seven views by
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * The image is both the checked-state icon and the only click target in the row.
     */
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private MakeBillViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * Bit map of pending work: 0x1 means mIsChecked changed, 0x2 the presenter was set, 0x4 the
     * model was set and 0x8 a full invalidation. It starts as all ones until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewMakeBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable-field slot, id 0, which is used for viewModel.mIsChecked.
        super(bindingComponent, root, 1);
        // Positions 0 to 6 hold the views found by their binding tags, and each tag is cleared
        // once it is read so the view's tag is free for other use.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind so that the click listener (bit 0x8) is attached even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already makes every block in
                // executeBindings run: each mask checked there (0xd, 0xc, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a caller can tell whether the
        // variable applied.
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MakeBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // No block in executeBindings checks 0x2; the presenter is read at click time, so a
            // new one takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable MakeBillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next bind re-read every model field and re-register the mIsChecked
            // observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public MakeBillViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the mIsChecked registration made in executeBindings.
            case 0 :
                return onChangeViewModelMIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsChecked(ObservableBoolean ViewModelMIsChecked, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableBoolean.set sends) mark bit
        // 0x1. Other field ids return false, so no rebind is scheduled.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoney = null;
        java.lang.String stringBuilderKaiPiaoJinEe = null;
        java.lang.String stringGetViewModelMoney = null;
        boolean viewModelGearboxEmptyBoolean = false;
        Drawable viewModelIsCheckedIconDrawable = null;
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        java.lang.String stringBuilderShiJianE = null;
        boolean viewModelIsChecked = false;
        MakeBillViewModel viewModel = mViewModel;
        java.lang.String viewModelGearbox = null;
        java.lang.String viewModelDisplacement = null;
        android.databinding.ObservableBoolean viewModelMIsChecked = null;
        boolean viewModelIsCheckedBoolean = false;
        java.lang.String viewModelCarBrand = null;
        java.lang.String viewModelDate = null;

        // Mask 0xd runs the icon work when the checked flag changed, the model changed or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mIsChecked
                    viewModelMIsChecked = viewModel.mIsChecked;
                }
                // Called even when the reference is null so that a listener on a previous model's
                // flag is dropped; otherwise a recycled row could still react to its old model.
                updateRegistration(0, viewModelMIsChecked);


                if (viewModelMIsChecked != null) {
                    // read viewModel.mIsChecked.get()
                    viewModelIsChecked = viewModelMIsChecked.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // A null model or a null flag leaves this false, so the normal icon is shown.
                viewModelIsCheckedBoolean = viewModelIsChecked;


                // read viewModelIsChecked ? @drawable/ic_circle_checked : @drawable/ic_circle_normal
                viewModelIsCheckedIconDrawable = ((viewModelIsCheckedBoolean) ? (getDrawableFromResource(mboundView4, R.drawable.ic_circle_checked)) : (getDrawableFromResource(mboundView4, R.drawable.ic_circle_normal)));
        }
        // Mask 0xc: these are plain fields, not observables, so they refresh only when the model
        // is replaced or everything is invalidated. Changing them in place on the same model shows
        // nothing until then.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null model every string stays null, so Java concatenation turns the
                // labelled texts into the prefix followed by null. For example, money "150" gives
                // the amount label, then 150, then the currency suffix.
                if (viewModel != null) {
                    // read viewModel.carBrand
                    viewModelCarBrand = viewModel.carBrand;
                    // read viewModel.displacement
                    viewModelDisplacement = viewModel.displacement;
                    // read viewModel.gearbox
                    viewModelGearbox = viewModel.gearbox;
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                    // read viewModel.money
                    viewModelMoney = viewModel.money;
                }


                // read viewModel.gearbox.empty
                viewModelGearboxEmptyBoolean = TextUtils.isEmpty(viewModelGearbox);


                // read ("时间：") + (viewModel.date)
                stringBuilderShiJianE = ("时间：") + (viewModelDate);


                // read ("开票金额：") + (viewModel.money)
                stringGetViewModelMoney = ("开票金额：") + (viewModelMoney);


                // read (("开票金额：") + (viewModel.money)) + ("元")
                stringBuilderKaiPiaoJinEe = (stringGetViewModelMoney) + ("元");


                // read (viewModel.gearbox.empty) ? (false) : (true)
                viewModelGearboxEmptyBoolean = !viewModelGearboxEmptyBoolean;
        }

        // Example: a gearbox of "" makes isEmpty true, which is inverted to false, so setIsVisible
        // gets false while the text is still set to the empty string.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCarBrand);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplacement);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGearbox);
            ViewVisibleBinding.setIsVisible(this.mboundView3, viewModelGearboxEmptyBoolean);
            TextViewBindingAdapter.setText(this.mboundView5, stringBuilderShiJianE);
            TextViewBindingAdapter.setText(this.mboundView6, stringBuilderKaiPiaoJinEe);
        }
        // Attached only on full invalidation, because mCallback24 is final and never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView4.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelIsCheckedIconDrawable);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;
        // onClickPresenter
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // viewModel
        MakeBillViewModel viewModel = mViewModel;



        // read onClickPresenter != null
        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        // With no presenter set the click is dropped silently, and a null viewModel is passed on
        // as is.
        if(onClickPresenterJavaLangObjectNull) {


            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }
    @NonNull
    public static com.selvarix.jmmc.databinding.RvItemViewMakeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the process-wide default from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.selvarix.jmmc.databinding.RvItemViewMakeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.selvarix.jmmc.databinding.RvItemViewMakeBillBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_make_bill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.selvarix.jmmc.databinding.RvItemViewMakeBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.selvarix.jmmc.databinding.RvItemViewMakeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply; bind then checks the root
        // tag.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_make_bill, null, false), bindingComponent);
    }
    @NonNull
    public static com.selvarix.jmmc.databinding.RvItemViewMakeBillBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.selvarix.jmmc.databinding.RvItemViewMakeBillBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from another layout or another variant of this one,
        // failing fast before the constructor casts the wrong views.
        if (!"layout/rv_item_view_make_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.selvarix.jmmc.databinding.RvItemViewMakeBillBinding(bindingComponent, view);
    }
}
