/*
 * Connects one list-item view tree of seven views to an optional VipOrderViewModel and
 * OnClickPresenter. The constructor maps the views and wires two click callbacks. Each setter
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads
 * and clears those bits under the instance lock, then pushes the view model's car image and four
 * text fields into the views. Clicks on carLayout and tvOrder come back through
 * _internalCallbackOnClick, which reads the presenter and view model at click time and forwards
 * both to the presenter.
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
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;

public class RvItemViewVoBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 1 means the presenter changed, 2 means the view model changed, and
     * 4 means everything must be rebound. The -1 start value is replaced with 4 by the
     * constructor's invalidateAll call, and all reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private VipOrderViewModel mViewModel;
    @NonNull
    public final LinearLayout carLayout;
    /**
     * The image view, then four text views in index order; mboundView2 to mboundView5 receive
     * carModel, plateNumber, carIntro and carType respectively.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView tvOrder;
    /**
     * Each listener holds this binding and a source id that _internalCallbackOnClick switches on:
     * mCallback18 is id 1 for carLayout, and mCallback19 is id 2 for tvOrder.
     */
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback18;

    static {
        // There are no included layouts and no ID-only views, so every bound view is located
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RvItemViewVoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots filled by view index: 0 is the root LinearLayout, 1 the image, 2 to 5 the
        // detail texts and 6 the order text. The casts throw ClassCastException if the layout's
        // view types differ.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.carLayout = (LinearLayout) bindings[0];
        // Each tag is cleared once its view has been mapped, so the binding tags do not stay on
        // the views.
        this.carLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvOrder = (TextView) bindings[6];
        this.tvOrder.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        this.mCallback19 = new OnClickListener(this, 2);
        this.mCallback18 = new OnClickListener(this, 1);
        // The listeners must exist before this call, because the first executeBindings pass (flag
        // 4) attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any earlier bits are dropped. Bit 4 alone
            // already satisfies both the view-model mask and the listener mask in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, from a setter or invalidateAll until the next
     * executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not declare. A
     * value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((VipOrderViewModel) variable);
        }
        return true;
    }

    /**
     * Sets bit 1, but no mask in executeBindings includes it, because the click handlers read
     * mOnClickPresenter when a click happens. The rebind request is still issued.
     */
    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }

    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return this.mOnClickPresenter;
    }

    /**
     * Sets bit 2, which falls inside mask 6 in executeBindings, so the next pass rewrites the
     * image and text views. A null view model makes that pass write null values.
     */
    public void setViewModel(@Nullable VipOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public VipOrderViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * No observable fields are tracked, so field-change notifications never mark anything dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a setter running meanwhile sets bits
        // for the following pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelCarImage = null;
        OnClickPresenter mOnClickPresenter = this.mOnClickPresenter;
        String viewModelCarType = null;
        String viewModelCarModel = null;
        String viewModelPlateNumber = null;
        String viewModelCarIntro = null;
        VipOrderViewModel viewModel = this.mViewModel;
        // Mask 6 matches a view-model change (2) or full invalidation (4). Example: setViewModel
        // after the first bind leaves the flags at 2; 6 & 2 = 2, so the fields are read, while 4 &
        // 2 = 0, so the listeners are not reattached.
        if ((6 & dirtyFlags) != 0 && viewModel != null) {
            viewModelCarImage = viewModel.carImage;
            viewModelCarType = viewModel.carType;
            viewModelCarModel = viewModel.carModel;
            viewModelPlateNumber = viewModel.plateNumber;
            viewModelCarIntro = viewModel.carIntro;
        }
        // Listeners are attached only on full invalidation, since the callback objects are final
        // and never change after construction.
        if ((4 & dirtyFlags) != 0) {
            this.carLayout.setOnClickListener(this.mCallback18);
            this.tvOrder.setOnClickListener(this.mCallback19);
        }
        if ((6 & dirtyFlags) != 0) {
            // The image goes through the app's imageLoader adapter, with the default_car drawable
            // passed alongside the image value.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mboundView1, viewModelCarImage, getDrawableFromResource(this.mboundView1, R.drawable.default_car));
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCarModel);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPlateNumber);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCarIntro);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCarType);
        }
    }

    /**
     * Entry point for both click listeners: id 1 comes from carLayout and id 2 from tvOrder. Both
     * branches pass the clicked view and the view model current at click time, which may be null.
     * Nothing happens when no presenter is set, and unknown ids are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasOnClickPresenter;
        switch (sourceId) {
            case 1:
                OnClickPresenter onClickPresenter = this.mOnClickPresenter;
                VipOrderViewModel viewModel = this.mViewModel;
                if (onClickPresenter != null) {
                    hasOnClickPresenter = true;
                } else {
                    hasOnClickPresenter = false;
                }
                if (hasOnClickPresenter) {
                    onClickPresenter.onClick(callbackArg_0, viewModel);
                    return;
                }
                return;
            case 2:
                OnClickPresenter onClickPresenter2 = this.mOnClickPresenter;
                VipOrderViewModel viewModel2 = this.mViewModel;
                if (onClickPresenter2 != null) {
                    hasOnClickPresenter = true;
                } else {
                    hasOnClickPresenter = false;
                }
                if (hasOnClickPresenter) {
                    onClickPresenter2.onClick(callbackArg_0, viewModel2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Fills in the default binding component, then delegates to the four-argument overload.
     */
    @NonNull
    public static RvItemViewVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate rv_item_view_vo, optionally attaching it to root, and casts
        // the resulting binding to this type.
        return (RvItemViewVoBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_vo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewVoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned tree is unattached, and
        // then validates it through bind.
        return bind(inflater.inflate(R.layout.rv_item_view_vo, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewVoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag marks it as the root of rv_item_view_vo. Any other view,
     * including one with no tag, causes a RuntimeException that reports the tag found.
     */
    @NonNull
    public static RvItemViewVoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/rv_item_view_vo_0".equals(view.getTag())) {
            return new RvItemViewVoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
