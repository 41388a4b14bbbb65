/*
 * Binds one new-car list item to a NewCarViewModel and an OnClickPresenter. The item is a root
 * LinearLayout holding three ImageViews and two TextViews. Each setter stores its variable, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, and copies view-model fields into the views. A click on the root goes through
 * mCallback29 into _internalCallbackOnClick, which passes the clicked view and the current view
 * model to the presenter. The static inflate and bind factories all end in the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.vm.NewCarViewModel;

public class RvItemViewNewCarBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * sIncludes and sViewsWithIds are both null, so mapBindings finds views only through their
     * binding tags, with no included layouts and no views looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout carLayout;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private NewCarViewModel mViewModel;
    /**
     * Bit 0x1 marks onClickPresenter, 0x2 marks viewModel and 0x4 marks a full invalidate. The
     * start value -1 sets every bit, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewNewCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 6 views indexed by their binding tag numbers: slot 0 is the root and
        // slots 1 to 5 are the bound children. Each setTag(null) below clears a view's tag once
        // the view is captured.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.carLayout = ((LinearLayout) bindings[0]);
        this.carLayout.setTag(null);
        this.mboundView1 = ((ImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((ImageView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((ImageView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but executeBindings tests the mask 0x6 for data, so a full
            // invalidate both reattaches the click listener and reapplies every view-model value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The only pending work is a nonzero mDirtyFlags, because this binding holds no child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than onClickPresenter or viewModel returns false, so the caller can tell
        // the variable does not belong to this layout. A value of the wrong type fails its cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((NewCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized (this) {
            // executeBindings has no branch for bit 0x1 on its own. The presenter is read when a
            // click happens, so replacing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }

    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable NewCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings rereads every
            // view-model field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public NewCarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super constructor is given 0 observable fields. Changes made inside an
        // existing NewCarViewModel therefore appear only after setViewModel or invalidateAll.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a bit set by a setter during
        // binding is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarImage = null;
        OnClickPresenter mOnClickPresenter = this.mOnClickPresenter;
        java.lang.String viewModelRent = null;
        java.lang.String viewModelRentJava = null;
        boolean viewModelPutawayInt2 = false;
        java.lang.String viewModelCarModel = null;
        int viewModelPutaway = 0;
        com.selvarix.jmmc.ui.vm.NewCarViewModel viewModel = mViewModel;

        // With a null view model the reads are skipped and the defaults stay: a null rent gives
        // "¥null" through string concatenation, and putaway 0 gives true. Worked values: rent
        // "300" gives "¥300"; putaway 2 gives false and any other putaway gives true.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.carImage
                viewModelCarImage = viewModel.carImage;
                // read viewModel.rent
                viewModelRent = viewModel.rent;
                // read viewModel.carModel
                viewModelCarModel = viewModel.carModel;
                // read viewModel.putaway
                viewModelPutaway = viewModel.putaway;
            }


            // read "¥" + viewModel.rent
            viewModelRentJava = "¥" + viewModelRent;
            // read viewModel.putaway != 2
            viewModelPutawayInt2 = (viewModelPutaway) != (2);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate, because the listener object never changes.
            this.carLayout.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // imageLoader receives the carImage string together with the default_car drawable.
            // mboundView2 and mboundView3 always receive the same putaway != 2 value.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mboundView1, viewModelCarImage, getDrawableFromResource(this.mboundView1, R.drawable.default_car));
            ViewVisibleBinding.setIsVisible(this.mboundView2, viewModelPutawayInt2);
            ViewVisibleBinding.setIsVisible(this.mboundView3, viewModelPutawayInt2);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCarModel);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelRentJava);
        }
    }

    /**
     * sourceId is not read, because mCallback29 is the only callback. The presenter and view model
     * are read at click time, so the latest setter values apply. Without a presenter the click is
     * dropped; a null view model is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // onClickPresenter
        OnClickPresenter mOnClickPresenter = this.mOnClickPresenter;
        // viewModel
        com.selvarix.jmmc.ui.vm.NewCarViewModel viewModel = mViewModel;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;


        onClickPresenterJavaLangObjectNull = (mOnClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {


            mOnClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static RvItemViewNewCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every factory that takes no component uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewNewCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((RvItemViewNewCarBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_new_car, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static RvItemViewNewCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewNewCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(R.layout.rv_item_view_new_car, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewNewCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewNewCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root must carry this data-binding tag. Any other view, including the root of
        // a different layout, makes bind throw a RuntimeException before a binding is built.
        if (!"layout/rv_item_view_new_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewNewCarBinding(bindingComponent, view);
    }
}
