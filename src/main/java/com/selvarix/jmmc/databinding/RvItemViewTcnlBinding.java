/*
 * Binds the rv_item_view_tcnl row, whose root is itself the title TextView, to a TCNoLineViewModel
 * and an OnClickPresenter. Setting either variable, or a change to the observed
 * viewModel.isChecked, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then sets
 * the title's text from the view model and its color from isChecked (blue when true, black
 * otherwise), skipping any part whose inputs are unchanged. A click on the title goes through
 * mCallback23 to _internalCallbackOnClick, which passes the view and the current view model to the
 * presenter. Instances are made by the static inflate and bind methods.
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
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.TCNoLineViewModel;

public class RvItemViewTcnlBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit meanings: 0x1 the isChecked value changed, 0x2 a presenter was set, 0x4 a view model was
     * set and 0x8 everything must be rebound. The initial -1 is narrowed to 8 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private TCNoLineViewModel mViewModel;

    public RvItemViewTcnlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field id 0, is reserved for viewModel.isChecked.
        super(bindingComponent, root, 1);
        // There is one tagged view, so bindings[0] is both the root and tvTitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvTitle = (TextView) bindings[0];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        // Flag 8 makes the first pass attach the click listener and fill text and color, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 8 is enough, because 8 satisfies each of the masks 0xd,
                // 0xc and 0x8.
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
        // An unknown id returns false and leaves both variables untouched; a wrong type for a
        // known id throws at the cast.
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TCNoLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // 0x2 is outside every mask in executeBindings, so swapping the presenter updates
            // nothing on screen; clicks pick up the new one when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable TCNoLineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, with the flags at 0, this leaves 0x4: 0x4 & 0xd and 0x4 & 0xc are both
            // nonzero, so color and text refresh, while 0x4 & 0x8 is 0, so the listener is left
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public TCNoLineViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from any slot other than 0 are ignored and report false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(ObservableBoolean ViewModelIsChecked, int fieldId) {
        // Only a whole-object notification sets 0x1 and returns true; other field ids report no
        // change.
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
            // Reading and zeroing the flags under one lock keeps bits set by a setter during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        String viewModelText = null;
        int viewModelIsCheckedViewColor2 = 0;
        int javaLangStringViewModelIsCheckedViewColor2TextMainBlueViewModelIsCheckedViewColor3TextMainBlack = 0;
        TCNoLineViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsChecked = null;
        boolean viewModelIsCheckedGet = false;

        // 0xd covers isChecked, the view model and full rebinds. When the view model or its
        // isChecked is null, viewModelIsCheckedGet stays false and the title gets the black color.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked;
                }
                // Slot 0 is re-pointed at whatever isChecked the current view model holds,
                // including null, so onFieldChange hears from the right object after the view
                // model is swapped.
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
        // text is a plain field, so it refreshes only on 0x4 or 0x8. For example, an isChecked
        // toggle leaves flags 0x1, and 0x1 & 0xc is 0, so the text is untouched.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                    viewModelIsCheckedViewColor2 = javaLangStringViewModelIsCheckedViewColor2TextMainBlueViewModelIsCheckedViewColor3TextMainBlack;
        }
        // mCallback23 never changes, so it is attached only on the full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
                this.tvTitle.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.tvTitle, viewModelText);
        }
        // The color computed above is applied only when one of its inputs was dirty.
        if ((dirtyFlags & 0xdL) != 0) {
                this.tvTitle.setTextColor(viewModelIsCheckedViewColor2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // The fields are read into locals so the presenter checked for null is the one called. The
        // view model may be null, and sourceId is not used.
        TCNoLineViewModel viewModel = mViewModel;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;

        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {
            onClickPresenter.onClick(view, viewModel);
        }
    }
    /**
     * Inflates rv_item_view_tcnl through DataBindingUtil using the default component.
     */
    @NonNull
    public static RvItemViewTcnlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewTcnlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvItemViewTcnlBinding)DataBindingUtil.inflate(inflater, R.layout.rv_item_view_tcnl, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewTcnlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewTcnlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag is still checked.
        return bind(inflater.inflate(R.layout.rv_item_view_tcnl, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewTcnlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewTcnlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including an untagged one, makes bind throw a
        // RuntimeException that shows the tag it found.
        if (!"layout/rv_item_view_tcnl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewTcnlBinding(bindingComponent, view);
    }
}
