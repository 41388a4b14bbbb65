/*
 * Binds a selectable filter-option row to a FiltrateContentViewModel and an OnClickPresenter. The
 * row is a LinearLayout root, a TextView label and a bottom View. Besides the two setters, the
 * view model's isChecked ObservableBoolean is watched: a change to it arrives through
 * onFieldChange and sets its own dirty bit. executeBindings uses the bits to choose what to
 * refresh. The label's background and text colour follow isChecked, while the label text and the
 * bottom view's visibility follow the view model. A tap on the label forwards the view and the
 * current view model to the presenter.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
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
import com.selvarix.jmmc.ui.vm.FiltrateContentViewModel;

public class RvItemViewFiltrateContentBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * With both tables null, mapBindings gathers only the three tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;
    // views
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final TextView boundView1;
    @NonNull
    private final android.view.View boundView2;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private FiltrateContentViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public RvItemViewFiltrateContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 1 reserves one observable slot, the one that id 0 in
        // updateRegistration and onFieldChange refers to.
        super(bindingComponent, root, 1);
         // mapBindings returns 3 slots: 0 is the root LinearLayout, 1 the label TextView, and 2
         // the bottom View.
         final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.view.View) bindings[2];
        this.boundView2.setTag(null);


        // setRootTag ties the root view to this binding; mCallback below reports sourceId 1 on a
        // tap.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);

        // The initial -1 is replaced by 0x8, the full-refresh bit, so the first pass sets colours,
        // text, visibility and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is an isChecked change, 0x2 the presenter, 0x4 the view model
                // and 0x8 a full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a change is still waiting to be bound.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FiltrateContentViewModel) variable);
        }
        else {
            // Unknown ids report false so the caller knows the layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new presenter alters no view; the tap
            // handler reads mOnClickPresenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable FiltrateContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xd and 0xc, so a new view model refreshes colours, text
            // and visibility and re-registers its isChecked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public FiltrateContentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(ObservableBoolean ViewModelIsChecked, int fieldId) {
        // field id 0 stands for all properties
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
        int viewModelIsCheckedBackgroundColor = 0;
        java.lang.String viewModelText = null;
        boolean viewModelShowBottom = false;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a change made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsChecked = null;
        boolean viewModelIsCheckedGet = false;
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        FiltrateContentViewModel viewModel = mViewModel;
        int viewModelIsCheckedTextColor = 0;

        // Mask 0xd is 0x1 | 0x4 | 0x8, so a toggle of isChecked, a new view model or a full
        // refresh all reach the colour logic.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked;
                }
                // This registers the current isChecked observable in slot 0, so that its later
                // changes call onFieldChange; when the view model is null, null is registered
                // here.
                updateRegistration(0, viewModelIsChecked);


                // With no view model or a null isChecked, the row is treated as unchecked.
                if (viewModelIsChecked != null) {
                    // read viewModel.isChecked.get()
                    viewModelIsCheckedGet = viewModelIsChecked.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsCheckedGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.isChecked.get() ? @color/text_main_blue : @color/bg_main_gray
            viewModelIsCheckedBackgroundColor = ((viewModelIsCheckedGet) ? (getColorFromResource(boundView1, R.color.text_main_blue)) : (getColorFromResource(boundView1, R.color.bg_main_gray)));

            // read viewModel.isChecked.get() ? @color/white : @color/text_main_black_01
            viewModelIsCheckedTextColor = ((viewModelIsCheckedGet) ? (getColorFromResource(boundView1, R.color.white)) : (getColorFromResource(boundView1, R.color.text_main_black_01)));

                // Mask 0xc leaves out 0x1, so the text and showBottom are read only for a new view
                // model or a full refresh. Example: a toggle alone gives flags 0x1, where 0x1 &
                // 0xd = 1 refreshes the colours but 0x1 & 0xc = 0 skips this.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.showBottom
                    viewModelShowBottom = viewModel.showBottom;
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The chosen colour int is wrapped as a drawable by Converters before it is set as the
            // label background.
            ViewBindingAdapter.setBackground(this.boundView1, Converters.convertColorToDrawable(viewModelIsCheckedBackgroundColor));
            this.boundView1.setTextColor(viewModelIsCheckedTextColor);
        }
        // The label listener is attached only on a full refresh, which the constructor requests,
        // so it is set once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.boundView1.setOnClickListener(mCallback);
        }
        // Shares the 0xc test with the read above, so a toggle alone never overwrites the text or
        // the visibility with the default null and false.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.boundView1, viewModelText);
            // showBottom is handed to the app's ViewVisibleBinding adapter for the bottom view.
            ViewVisibleBinding.setIsVisible(this.boundView2, viewModelShowBottom);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read at tap time; with a null presenter the tap is ignored, while a null
        // model is still passed on.
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;
        // FiltrateContentViewModel viewModel
        FiltrateContentViewModel viewModel = mViewModel;



        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {


            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }



    @NonNull
    public static RvItemViewFiltrateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFiltrateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates rv_item_view_filtrate_content under root, attaching it only if
        // attachToRoot is true.
        return (RvItemViewFiltrateContentBinding)DataBindingUtil.<RvItemViewFiltrateContentBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_filtrate_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewFiltrateContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFiltrateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_filtrate_content, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewFiltrateContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFiltrateContentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this marker tag, or with none, causes a RuntimeException that
        // includes the tag found.
        if (!"layout/rv_item_view_filtrate_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewFiltrateContentBinding(bindingComponent, view);
    }

}
