/*
 * Binds one list row, rv_item_view_add_car, to an OnClickPresenter and an AddCarViewModel, routing
 * a tap on the LinearLayout root to the presenter. Each setter stores its variable, sets its dirty
 * bit, notifies the property change and requests a rebind; executeBindings copies and clears the
 * bits and, on a full rebind, attaches mCallback1 to the root. mCallback1 calls back into
 * _internalCallbackOnClick with source id 1, which reads both fields at the moment of the tap. The
 * variables can be set by id through setVariable or through the typed setters, in any order,
 * before or after the first pass.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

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
import android.widget.LinearLayout;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.AddCarViewModel;

/**
 * Binds the add-car row at the end of the owner's car list. The row shows no data; a tap on it
 * goes to the presenter with the view model. Dirty bits: 0x1 presenter, 0x2 view model, 0x4 full
 * rebind.
 */
public class RvItemViewAddCarBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created once in the constructor and reused for every pass; its source id 1 is what
     * _internalCallbackOnClick receives.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private AddCarViewModel mViewModel;
    /**
     * All bits set at first; the constructor's invalidateAll overwrites this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewAddCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the row has no child with an id, only its root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The pass scheduled here attaches mCallback1, which the line above has just created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone drives a full pass: it attaches the click listener and, being in
            // every mask, fills every view.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type for a known id throws ClassCastException from the cast.
        boolean variableSet = true;
        // 55 is onClickPresenter and 72 viewModel; any other id returns false.
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        // Stored outside the lock; the tap handler reads this field directly.
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x1 is in no mask: clicks read the presenter when they happen.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding that the property
        // changed.
        notifyPropertyChanged(BR.onClickPresenter);
        // With only bit 0x1 set, the requested pass changes no view.
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable AddCarViewModel ViewModel) {
        // Same order as setOnClickPresenter: store, set bit 0x2, notify, request a pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public AddCarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so changes inside AddCarViewModel trigger nothing here.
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
        // Example: invalidateAll leaves 0x4, so 0x4 & 0x4 is nonzero and the listener is attached;
        // setViewModel alone leaves 0x2, so 0x2 & 0x4 is 0 and nothing runs.
        if ((dirtyFlags & 0x4L) != 0) {
            // The whole row takes the click. A new view model needs no view update, because the
            // click reads it when it happens.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        AddCarViewModel viewModel = mViewModel;
        // With no presenter the click is dropped; a null view model is passed on as it is.
        boolean onClickPresenterJavaLangObjectNull = false;

        // The flag is true when a presenter is present; sourceId is not checked, since mCallback1
        // with id 1 is the only callback created.
        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {
            // The tapped view, here the row root, is passed along with the view model.
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static RvItemViewAddCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewAddCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the row takes its layout params from root but is not added to
        // it.
        return (RvItemViewAddCarBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_add_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewAddCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewAddCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind before the constructor runs.
        return bind(inflater.inflate(R.layout.rv_item_view_add_car, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewAddCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewAddCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of rv_item_view_add_car carries this tag; any other view throws before
        // its children are cast.
        if (!"layout/rv_item_view_add_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewAddCarBinding(bindingComponent, view);
    }

    static {
        // This block runs during class initialization, before any constructor reads these fields,
        // even though it comes after the methods.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
