/*
 * Binds one car search result list item to a FindCarViewModel and sends taps on the whole item to
 * an OnClickPresenter. The constructor fetches ten views from the inflated layout, creates one
 * click callback and marks everything dirty. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * then copies the model's fields into text, image and visibility updates for the dirty parts only.
 * The static inflate and bind helpers create instances, and bind rejects a view whose tag does not
 * name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.vm.FindCarViewModel;

/**
 * Acts as the listener behind mCallback1, so clicks on the root arrive in
 * _internalCallbackOnClick.
 */
public class RvItemViewFindCarBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mCarModel;
    @NonNull
    private final TextView mCarName;
    @NonNull
    private final ImageView mCarImage;
    @NonNull
    private final TextView mDistance;
    @NonNull
    private final TextView mMileageLimitLabel;
    @NonNull
    private final TextView mRentCount;
    @NonNull
    private final TextView mRentPrice;
    @NonNull
    private final TextView mReceiveSelfLabel;
    @NonNull
    private final TextView mCarPlate;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private FindCarViewModel mViewModel;
    /**
     * Bit 0x1 marks the presenter as changed, 0x2 the view model, and 0x4 a full refresh. The
     * value starts at -1 (all bits set) until the constructor's invalidateAll call replaces it.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewFindCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array has one slot per bound view, ten in all, with index 0 being the root
        // layout; the casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCarImage = (ImageView) bindings[1];
        this.mCarImage.setTag(null);
        this.mMileageLimitLabel = (TextView) bindings[2];
        this.mMileageLimitLabel.setTag(null);
        this.mCarName = (TextView) bindings[3];
        this.mCarName.setTag(null);
        this.mCarModel = (TextView) bindings[4];
        this.mCarModel.setTag(null);
        this.mCarPlate = (TextView) bindings[5];
        this.mCarPlate.setTag(null);
        this.mDistance = (TextView) bindings[6];
        this.mDistance.setTag(null);
        this.mReceiveSelfLabel = (TextView) bindings[7];
        this.mReceiveSelfLabel.setTag(null);
        this.mRentPrice = (TextView) bindings[8];
        this.mRentPrice.setTag(null);
        this.mRentCount = (TextView) bindings[9];
        this.mRentCount.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId on each click; with a single source, the click handler
        // does not branch on it.
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it is enough, because 0x4 & 0x6 = 0x4 is
                // non-zero, so the next pass reapplies the click listener and every model field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the presenter-only bit 0x1, which
            // executeBindings tests in no branch.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than the two variables bound here, leaving both fields
     * untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FindCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // No refresh in executeBindings depends on 0x1 alone; the click handler reads
            // mOnClickPresenter when the click happens, so a new presenter takes effect for the
            // next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable FindCarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new view model, even null, rewrites every
            // displayed field on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public FindCarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the view model show only
        // after setViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter running during the
            // rebind sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carImage = null;
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        boolean isMileageLimit = false;
        boolean isReceiveSelf = false;
        int rentCount = 0;
        java.lang.String carPlate = null;
        java.lang.String rentCountText = null;
        java.lang.String distance = null;
        boolean carModelVisible = false;
        int rent = 0;
        java.lang.String carModel = null;
        java.lang.String carName = null;
        java.lang.String rentText = null;
        boolean receiveSelfInvisible = false;
        FindCarViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model the defaults remain: the texts are null, the price becomes
                    // "0", the count text shows 0, the car model text is hidden and the
                    // self-receive label gets the invisible flag.
                    if (viewModel != null) {
                        carImage = viewModel.carImage;
                        isMileageLimit = viewModel.isMileageLimit;
                        isReceiveSelf = viewModel.isReceiveSelf;
                        rentCount = viewModel.rentCount;
                        carPlate = viewModel.carPlate;
                        distance = viewModel.distance;
                        rent = viewModel.rent;
                        carModel = viewModel.carModel;
                        carName = viewModel.carName;
                    }

                    // The label is driven by setIsInvisible, so the flag is inverted: a model with
                    // isReceiveSelf false passes true.
                    receiveSelfInvisible = !isReceiveSelf;
                    // The count is placed between the two literal pieces; for example, rentCount 3
                    // yields the prefix, then 3, then the suffix.
                    rentCountText = ("已租" + (rentCount) + "次");
                    rentText = java.lang.String.valueOf(rent);
                    // TextUtils.isEmpty is true for both null and "", so the model line is shown
                    // only when it has at least one character.
                    carModelVisible = !android.text.TextUtils.isEmpty(carModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object never changes, so it is attached only on a full refresh, not on
            // every model change.
            this.mRootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The default_car drawable is passed to the image loader along with the image string,
            // as the fallback for that view.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mCarImage, carImage, getDrawableFromResource(mCarImage, R.drawable.default_car));
            ViewVisibleBinding.setIsVisible(this.mMileageLimitLabel, isMileageLimit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCarName, carName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCarModel, carModel);
            ViewVisibleBinding.setIsVisible(this.mCarModel, carModelVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCarPlate, carPlate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDistance, distance);
            ViewVisibleBinding.setIsInvisible(this.mReceiveSelfLabel, receiveSelfInvisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mRentPrice, rentText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mRentCount, rentCountText);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickPresenter
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // viewModel
        FindCarViewModel viewModel = mViewModel;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;

        // A click with no presenter set is ignored; the view model is passed as is, so the
        // presenter may receive null.
        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }
    @NonNull
    public static RvItemViewFindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout by id and return the binding, attaching to root
        // only when attachToRoot is true.
        return (RvItemViewFindCarBinding)DataBindingUtil.<RvItemViewFindCarBinding>inflate(inflater, R.layout.rv_item_view_find_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewFindCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFindCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(R.layout.rv_item_view_find_car, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewFindCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFindCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout; any other view, or one with no tag, causes a
        // RuntimeException that reports the tag it found.
        if (!"layout/rv_item_view_find_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewFindCarBinding(bindingComponent, view);
    }
}
