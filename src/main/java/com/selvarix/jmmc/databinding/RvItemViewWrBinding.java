/*
 * Connects one list-item view tree of seven views to an optional WorthyRentViewModel and
 * OnClickPresenter. Each setter records a dirty bit and requests a rebind. executeBindings then
 * copies the car image, model, plate number and intro into the views and writes the cost, with a
 * symbol prefixed, into the last text view. Clicks on carLayout and tvOrder return through
 * _internalCallbackOnClick, which forwards the clicked view and the current view model to the
 * presenter if one is set.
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
import com.selvarix.jmmc.ui.vm.WorthyRentViewModel;

public class RvItemViewWrBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 1 means the presenter changed, 2 means the view model changed, and
     * 4 means a full rebind. The -1 start value is replaced with 4 by invalidateAll in the
     * constructor; every access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private WorthyRentViewModel mViewModel;
    @NonNull
    public final LinearLayout carLayout;
    /**
     * mboundView2 to mboundView5 receive carModel, plateNumber, carIntro and the prefixed cost, in
     * that order.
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
     * mCallback21 carries source id 1 and is attached to carLayout; mCallback22 carries id 2 and
     * is attached to tvOrder.
     */
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback22;

    static {
        // Neither included layouts nor ID-only views exist here, so all seven views are located by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RvItemViewWrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout, 1 the image, 2 to 5 the detail texts and 6 the order
        // text. A view of another type at any index makes its cast throw.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.carLayout = (LinearLayout) bindings[0];
        // Tags are cleared after mapping so the binding tags do not remain on the views.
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
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        this.mCallback21 = new OnClickListener(this, 1);
        this.mCallback22 = new OnClickListener(this, 2);
        // Runs after the listeners are created, because the flag-4 pass it schedules attaches
        // them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; bit 4 triggers both the content mask (6) and
            // the listener mask (4).
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll call until executeBindings resets the flags to
     * zero.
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
     * Returns true only for the onClickPresenter and viewModel ids. A value of the wrong class for
     * a recognised id throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((WorthyRentViewModel) variable);
        }
        return true;
    }

    /**
     * Bit 1 lies outside every mask tested in executeBindings; clicks pick up the new presenter
     * directly from the field.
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
     * Bit 2 falls inside mask 6, so the next pass rewrites the image and all four detail texts.
     */
    public void setViewModel(@Nullable WorthyRentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public WorthyRentViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * No observable fields are registered, so this never reports a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        String costWithSymbol;
        long dirtyFlags;
        // Taking and zeroing the flags together under the lock means a setter that runs during the
        // pass marks work for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelCarImage = null;
        OnClickPresenter mOnClickPresenter = this.mOnClickPresenter;
        String viewModelCost = null;
        String costText = null;
        String viewModelCarModel = null;
        String viewModelPlateNumber = null;
        String viewModelCarIntro = null;
        WorthyRentViewModel viewModel = this.mViewModel;
        // Mask 6 matches a view-model change (2) or full invalidation (4). Example: flags of 2
        // give 6 & 2 = 2, so the fields are read, but 4 & 2 = 0, so the listener step below is
        // skipped.
        if ((6 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelCarImage = viewModel.carImage;
                viewModelCost = viewModel.cost;
                viewModelCarModel = viewModel.carModel;
                viewModelPlateNumber = viewModel.plateNumber;
                viewModelCarIntro = viewModel.carIntro;
            }
            // Prefixes the cost with a fixed one-character symbol; for example, a cost of "120"
            // becomes that symbol followed by 120.
            costText = "\u00a5" + viewModelCost;
        }
        // Re-tests the same mask, so costWithSymbol is non-null only on a pass that also writes
        // the text views.
        if ((6 & dirtyFlags) != 0) {
            costWithSymbol = costText;
        } else {
            costWithSymbol = null;
        }
        // Listeners are attached only on full invalidation, since the callback objects never
        // change.
        if ((4 & dirtyFlags) != 0) {
            this.carLayout.setOnClickListener(this.mCallback21);
            this.tvOrder.setOnClickListener(this.mCallback22);
        }
        if ((6 & dirtyFlags) != 0) {
            // The image goes through the app's imageLoader adapter, with the default_car drawable
            // passed alongside the image value.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mboundView1, viewModelCarImage, getDrawableFromResource(this.mboundView1, R.drawable.default_car));
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCarModel);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPlateNumber);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCarIntro);
            TextViewBindingAdapter.setText(this.mboundView5, costWithSymbol);
        }
    }

    /**
     * Entry point for both click listeners: id 1 is carLayout and id 2 is tvOrder. Each branch
     * reads the presenter and view model at click time and forwards the clicked view with the
     * possibly null view model. Without a presenter, or for any other id, it does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasOnClickPresenter;
        switch (sourceId) {
            case 1:
                OnClickPresenter onClickPresenter = this.mOnClickPresenter;
                WorthyRentViewModel viewModel = this.mViewModel;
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
                WorthyRentViewModel viewModel2 = this.mViewModel;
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
    public static RvItemViewWrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewWrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate rv_item_view_wr, optionally attaching it to root, and casts
        // the result to this type.
        return (RvItemViewWrBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_wr, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewWrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewWrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the result through bind.
        return bind(inflater.inflate(R.layout.rv_item_view_wr, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewWrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the binding only when the view's tag marks it as the rv_item_view_wr root; a
     * different or missing tag throws RuntimeException.
     */
    @NonNull
    public static RvItemViewWrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/rv_item_view_wr_0".equals(view.getTag())) {
            return new RvItemViewWrBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
