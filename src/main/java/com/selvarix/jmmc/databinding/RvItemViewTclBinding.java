/*
 * Binds the rv_item_view_tcl row, a LinearLayout holding a title TextView and a second View, to a
 * TextColorLeftViewModel and an OnClickPresenter. The setters and the observed viewModel.isChecked
 * set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under
 * the lock and updates only the views whose inputs changed: text and hideLine come from the view
 * model, and the title color comes from isChecked (blue when true, black otherwise). A click on
 * the title passes the view and the current view model to the presenter through
 * _internalCallbackOnClick. The static inflate and bind methods create instances after checking
 * the root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.vm.TextColorLeftViewModel;

public class RvItemViewTclBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending-work bits read and cleared by executeBindings: 0x1 means the observed isChecked
     * changed, 0x2 the presenter was set, 0x4 the view model was set and 0x8 a full rebind. The
     * starting value -1 marks everything dirty until the constructor's invalidateAll narrows it to
     * 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private TextColorLeftViewModel mViewModel;

    public RvItemViewTclBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observable slot, local field id 0, which executeBindings fills
        // with viewModel.isChecked.
        super(bindingComponent, root, 1);
        // Picks up the three tagged views by index (0 the root LinearLayout, 1 the title, 2 the
        // extra View), and each tag is reset to null once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 1);
        // Flag 8 makes the first executeBindings attach the click listener and fill text,
        // visibility and color, even when no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 8 alone already passes every
                // mask used in executeBindings (0xd, 0xc and 0x8).
                mDirtyFlags = 8;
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
        // Returns false for an id this layout does not declare, so the caller knows the variable
        // was not taken. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TextColorLeftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so a new presenter changes no view. The
            // click callback reads mOnClickPresenter only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable TextColorLeftViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xc. For example, after the first pass clears the
            // flags to 0, setting a view model leaves 0x4, so the next pass redoes color, text and
            // hideLine but does not touch the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public TextColorLeftViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the registered isChecked, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(ObservableBoolean ViewModelIsChecked, int fieldId) {
        // Only a whole-object notification marks the color dirty with 0x1; any other field id
        // returns false and causes no rebind.
        if (fieldId == com.selvarix.jmmc.BR._all) {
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
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        int viewModelIsCheckedViewColor2 = 0;
        String viewModelText = null;
        boolean viewModelHideLine = false;
        TextColorLeftViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsChecked = null;
        boolean viewModelIsCheckedGet = false;
        int javaLangStringViewModelIsCheckedViewColor2TextMainBlueViewModelIsCheckedViewColor3TextMainBlack = 0;

        // 0xd = 0x1|0x4|0x8, so the color is recomputed on an isChecked change, a new view model
        // or a full rebind. A null view model or a null isChecked leaves viewModelIsCheckedGet
        // false, which gives the black color.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked;
                }
                // Registers the current isChecked, which may be null, in slot 0 so that its
                // changes reach onFieldChange. This runs again on each new view model, so the
                // observed object follows the model.
                updateRegistration(0, viewModelIsChecked);

                if (viewModelIsChecked != null) {
                    // read viewModel.isChecked.get()
                    viewModelIsCheckedGet = viewModelIsChecked.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsCheckedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.isChecked.get() ? @color/text_main_blue : @color/text_main_black_01
                javaLangStringViewModelIsCheckedViewColor2TextMainBlueViewModelIsCheckedViewColor3TextMainBlack = ((viewModelIsCheckedGet) ? (getColorFromResource(tvTitle, R.color.text_main_blue)) : (getColorFromResource(tvTitle, R.color.text_main_black_01)));
        }
        // 0xc = 0x4|0x8. Text and hideLine are plain fields and are not observed, so an isChecked
        // change (0x1 alone) skips them. With a null view model, the title gets null text and
        // hideLine is false.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                    // read viewModel.hideLine
                    viewModelHideLine = viewModel.hideLine;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                    viewModelIsCheckedViewColor2 = javaLangStringViewModelIsCheckedViewColor2TextMainBlueViewModelIsCheckedViewColor3TextMainBlack;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // mboundView2 is the view at bindings index 2, and its state follows hideLine
                // through ViewVisibleBinding.setIsGone.
                ViewVisibleBinding.setIsGone(this.mboundView2, viewModelHideLine);
                TextViewBindingAdapter.setText(this.tvTitle, viewModelText);
        }
        // The listener is attached only on a full rebind, because mCallback74 stays the same
        // object for the life of this binding.
        if ((dirtyFlags & 0x8L) != 0) {
                this.tvTitle.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.tvTitle.setTextColor(viewModelIsCheckedViewColor2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // Both fields are read once into locals, so the null check and the call use the same
        // presenter even if a setter runs in between. The view model passed on may be null, and
        // sourceId is not consulted.
        TextColorLeftViewModel viewModel = mViewModel;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;

        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {
            onClickPresenter.onClick(view, viewModel);
        }
    }
    /**
     * Inflates rv_item_view_tcl through DataBindingUtil with the default component; attachToRoot
     * decides whether the row is added to root.
     */
    @NonNull
    public static RvItemViewTclBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewTclBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvItemViewTclBinding)DataBindingUtil.inflate(inflater, R.layout.rv_item_view_tcl, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewTclBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewTclBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the view directly, so the tag check in bind still
        // applies.
        return bind(inflater.inflate(R.layout.rv_item_view_tcl, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewTclBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewTclBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag at all, is rejected with a RuntimeException
        // that names the tag it found.
        if (!"layout/rv_item_view_tcl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewTclBinding(bindingComponent, view);
    }
}
