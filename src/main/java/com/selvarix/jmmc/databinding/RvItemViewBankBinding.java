/*
 * Binds one bank-card list row to a BankViewModel and an OnClickPresenter. Setters store the
 * variable, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and pushes only the affected values into the six mapped views. The static inflate and
 * bind methods create the instance, and the constructor marks everything dirty so the first pass
 * fills every view. A click on the root layout goes through _internalCallbackOnClick to the
 * presenter, together with the current view model.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.BankViewModel;

/**
 * Dirty bits: 0x1 means the presenter changed, 0x2 means the view model changed and 0x4 means a
 * full invalidation. A bit set between passes is consumed by the next executeBindings.
 */
public class RvItemViewBankBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    /**
     * Index 0 of the mapped array, and the only view that gets a click listener.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView bgImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView typeText;
    @NonNull
    private final android.widget.TextView cardNumberText;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private BankViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;

    /**
     * The 0 passed to super means no observable fields are tracked, so onFieldChange never has
     * work to do. mapBindings returns the six views by index, and each setTag(null) clears the tag
     * that was used to find that view.
     */
    public RvItemViewBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgImage = (android.widget.ImageView) bindings[1];
        this.bgImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[4];
        this.typeText.setTag(null);
        this.cardNumberText = (android.widget.TextView) bindings[5];
        this.cardNumberText.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mRootClickListener = new OnClickListener(this, 1);
        // The first executeBindings after this sets the listener, both images and all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because every mask tested in
                // executeBindings already includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the presenter bit 0x1, which no
            // binding block reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller knows the variable was not taken. A value of
        // the wrong type for a known id fails at the cast.
        boolean variableSet = true;
            if (BR.onClickPresenter == variableId) {
                setOnClickPresenter((OnClickPresenter) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((BankViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter onClickPresenter) {
        this.mOnClickPresenter = onClickPresenter;
        synchronized(this) {
            // The presenter is read only when a click happens, so a presenter change alone sets
            // 0x1 and updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable BankViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rereads every view-model field and
            // rewrites both images and all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BankViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock as the setters means a setter running
        // during this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBankCardNumber = null;
        // 变量
        com.selvarix.jmmc.ui.vm.BankViewModel viewModel = mViewModel;
        int bankType = 0;
        boolean viewmodelBankTypeOne = false;
        java.lang.String viewModelBankType = null;
        java.lang.String viewModelBankBg = null;
        java.lang.String viewModelBankName = null;
        java.lang.String viewModelBankLogo = null;

        // 0x6 is 0x2|0x4, so this block runs when the view model changed or on a full
        // invalidation. With a null view model, the texts and image sources stay null and bankType
        // stays 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bankCardNumber
                    viewModelBankCardNumber = viewModel.bankCardNumber;
                    // read viewModel.bankLogo
                    viewModelBankLogo = viewModel.bankLogo;
                    // read viewModel.bankBg
                    viewModelBankBg = viewModel.bankBg;
                    // read viewModel.bankType
                    bankType = viewModel.bankType;
                    // read viewModel.bankName
                    viewModelBankName = viewModel.bankName;
                }


                // read viewModel.bankType == 1
                viewmodelBankTypeOne = (bankType == 1);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewmodelBankTypeOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.bankType == 1 ? "储蓄卡" : "信用卡"
                viewModelBankType = viewmodelBankTypeOne ? "储蓄卡" : "信用卡";
        }

        // After setViewModel only 0x2 is set, so this block is skipped and only the 0x6 work runs;
        // after invalidateAll (0x4) both blocks run.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.rootLayout.setOnClickListener(mRootClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivAvatar, viewModelBankLogo);
            // Besides the source, a drawable converted from the bg_main_orange colour is passed as
            // a third argument.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.bgImage, viewModelBankBg, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.bgImage, R.color.bg_main_orange)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelBankName);
            // The first literal label is shown only when bankType is exactly 1. Any other value,
            // including the 0 left by a null view model, shows the second label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, viewModelBankType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, viewModelBankCardNumber);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickPresenter
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // viewModel
        com.selvarix.jmmc.ui.vm.BankViewModel viewModel = mViewModel;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;



        // The presenter and view model are copied to locals once, so the presenter checked here is
        // the same one that gets called even if a setter runs concurrently. With no presenter the
        // click is ignored, while a null view model is passed on as is.
        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {

            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }
    // Instance Methods
    @NonNull
    public static RvItemViewBankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component use the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewBankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvItemViewBankBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.rv_item_view_bank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewBankBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewBankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.rv_item_view_bank, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewBankBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewBankBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; a view from any other layout throws
        // before construction.
        if (!"layout/rv_item_view_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewBankBinding(bindingComponent, view);
    }
}
