/*
 * Binds one list-item row for a car entry to a MineCarViewModel and to click and long-click
 * presenters. The bits in mDirtyFlags record what changed: 0x1 is the click presenter, 0x2 the
 * long-click presenter, 0x4 the view model and 0x8 a full invalidation. Setters set a bit and
 * request a rebind. executeBindings then takes a snapshot of the bits, clears them and pushes
 * texts, the image and visibility to the views. Visibility depends on the view model's status.
 * Seven listener wrappers, each carrying a source id, route taps back into the two callback
 * methods. Those methods read the presenters and the view model at the moment of the event and
 * pass both to the presenter.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;
import adapter.OnLongClickPresenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.MineCarViewModel;

/**
 * Implements both listener callback interfaces so that each wrapper built in the constructor can
 * call back into this binding with its source id.
 */
public class RvItemViewMineCarBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnLongClickListener.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that are looked
     * up by id alone; every view is reached by its index in the mapped bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout failureLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView carImageView;
    @NonNull
    private final android.widget.TextView carModelText;
    @NonNull
    private final android.widget.TextView carTypeText;
    @NonNull
    private final android.widget.TextView plateNumberText;
    @NonNull
    private final android.widget.TextView reasonText;
    @NonNull
    public final TextView tvAuditing;
    @NonNull
    public final LinearLayout uploadLayout;
    /**
     * Each wrapper holds this binding and a fixed source id; the switch statements in the callback
     * methods use that id to tell the views apart.
     */
    @Nullable
    private final android.view.View.OnLongClickListener uploadLayoutLongClickListener;
    @Nullable
    private final android.view.View.OnClickListener tvAuditingClickListener;
    @Nullable
    private final android.view.View.OnClickListener uploadLayoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener infoLayoutClickListener;
    @Nullable
    private final android.view.View.OnLongClickListener failureLayoutLongClickListener;
    @Nullable
    private final android.view.View.OnLongClickListener tvAuditingLongClickListener;
    @Nullable
    private final android.view.View.OnClickListener failureLayoutClickListener;
    /**
     * The presenters may be null; both callback methods then skip the call instead of
     * dereferencing them.
     */
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private OnLongClickPresenter mOnLongClickPresenter;
    /**
     * The view model is read once per binding pass and once per tap, so a new instance only
     * reaches the views after setViewModel requests a rebind.
     */
    @Nullable
    private MineCarViewModel mViewModel;

    /**
     * Starts with every bit set, but invalidateAll at the end of the constructor replaces this
     * with 0x8 before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * mapBindings walks the root and fills ten slots, indices 0 to 9, one per tagged view. Each
     * setTag(null) then removes the layout tag used for that mapping, and setRootTag links this
     * binding to the root view.
     */
    public RvItemViewMineCarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.failureLayout = ((LinearLayout) bindings[8]);
        this.failureLayout.setTag(null);
        this.infoLayout = ((LinearLayout) bindings[1]);
        this.infoLayout.setTag(null);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.carImageView = ((android.widget.ImageView) bindings[2]);
        this.carImageView.setTag(null);
        this.carModelText = ((android.widget.TextView) bindings[3]);
        this.carModelText.setTag(null);
        this.carTypeText = ((android.widget.TextView) bindings[4]);
        this.carTypeText.setTag(null);
        this.plateNumberText = ((android.widget.TextView) bindings[5]);
        this.plateNumberText.setTag(null);
        this.reasonText = ((android.widget.TextView) bindings[9]);
        this.reasonText.setTag(null);
        this.tvAuditing = ((TextView) bindings[7]);
        this.tvAuditing.setTag(null);
        this.uploadLayout = ((LinearLayout) bindings[6]);
        this.uploadLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.uploadLayoutLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 3);
        this.tvAuditingClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.uploadLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.infoLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.failureLayoutLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 7);
        this.tvAuditingLongClickListener = new android.databinding.generated.callback.OnLongClickListener(this, 5);
        this.failureLayoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Called last so the first pass sees 0x8. That pass attaches the listeners and also runs
        // both view-model blocks, because 0x8 is part of the 0xc mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any bits already pending are replaced; 0x8 alone
                // still triggers every block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including the 0x1 and 0x2 presenter bits,
        // even though those bits select no block in executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the value was
     * not taken. A value of the wrong type for a known id fails with a ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.onLongClickPresenter == variableId) {
            setOnLongClickPresenter((OnLongClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MineCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter before setting the bit, so the next tap uses it right away. The bit by
     * itself changes no view, since the listeners read this field when the event fires.
     */
    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setOnLongClickPresenter(@Nullable OnLongClickPresenter OnLongClickPresenter) {
        this.mOnLongClickPresenter = OnLongClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLongClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnLongClickPresenter getOnLongClickPresenter() {
        return mOnLongClickPresenter;
    }
    /**
     * Setting 0x4 makes the next pass re-read every view-model field, even when the same instance
     * is passed again.
     */
    public void setViewModel(@Nullable MineCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public MineCarViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock. A setter that runs during this
        // pass therefore leaves its bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarImage = null;
        boolean isStatusThree = false;
        int viewModelStatus = 0;
        boolean isStatusZero = false;
        java.lang.String viewModelCarType = null;
        java.lang.String viewModelReason = null;
        boolean isStatusOne = false;
        java.lang.String viewModelCarModel = null;
        boolean hasCarType = false;
        java.lang.String viewModelPlateNumber = null;
        // The fields are copied into locals once, so every view in this pass is bound from the
        // same instances even if a setter runs at the same time.
        com.selvarix.jmmc.ui.vm.MineCarViewModel viewModel = mViewModel;
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        OnLongClickPresenter onLongClickPresenter = mOnLongClickPresenter;

        // The 0xc mask matches either the view-model bit 0x4 or the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model, the strings stay null and status stays 0. In that case
                // the upload layout gets true, while the failure layout and the auditing text get
                // false.
                if (viewModel != null) {
                    // read viewModel.carImage
                    viewModelCarImage = viewModel.carImage;
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                    // read viewModel.carType
                    viewModelCarType = viewModel.carType;
                    // read viewModel.reason
                    viewModelReason = viewModel.reason;
                    // read viewModel.carModel
                    viewModelCarModel = viewModel.carModel;
                    // read viewModel.plateNumber
                    viewModelPlateNumber = viewModel.plateNumber;
                }


                // read viewModel.status == 3
                isStatusThree = (viewModelStatus) == (3);
                // read viewModel.status == 0
                isStatusZero = (viewModelStatus) == (0);
                // read viewModel.status == 1
                isStatusOne = (viewModelStatus) == (1);
                // read !TextUtils.isEmpty(viewModel.carType)
                hasCarType = !(android.text.TextUtils.isEmpty(viewModelCarType));
        }
        // listeners are bound once, on a full invalidation
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only under 0x8. Replacing a presenter later needs no rebind,
            // because each wrapper calls back here and the callback reads the current field.
            this.failureLayout.setOnClickListener(this.failureLayoutClickListener);
            this.failureLayout.setOnLongClickListener(this.failureLayoutLongClickListener);
            this.infoLayout.setOnClickListener(this.infoLayoutClickListener);
            this.tvAuditing.setOnClickListener(this.tvAuditingClickListener);
            this.tvAuditing.setOnLongClickListener(this.tvAuditingLongClickListener);
            this.uploadLayout.setOnClickListener(this.uploadLayoutClickListener);
            this.uploadLayout.setOnLongClickListener(this.uploadLayoutLongClickListener);
        }
        // Status picks exactly one panel. A status of 3 gives the failure layout true, 0 gives the
        // upload layout true and 1 gives the auditing text true. Any other value, for example 2,
        // passes false to all three.
        if ((dirtyFlags & 0xcL) != 0) {

            com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.failureLayout, isStatusThree);
            // The default_car drawable is passed as the third argument beside the image string,
            // which may be null when there is no view model.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.carImageView, viewModelCarImage, getDrawableFromResource(this.carImageView, R.drawable.default_car));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.carModelText, viewModelCarModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.carTypeText, viewModelCarType);
            // TextUtils.isEmpty is true for both null and "", so the car type row gets false
            // unless the car type has at least one character.
            com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.carTypeText, hasCarType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateNumberText, viewModelPlateNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, viewModelReason);
            com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.tvAuditing, isStatusOne);
            com.selvarix.jmmc.app.databinding.ViewVisibleBinding.setIsVisible(this.uploadLayout, isStatusZero);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onLongClickPresenter != null
        boolean onLongClickPresenterJavaLangObjectNull = false;
        // onLongClickPresenter
        OnLongClickPresenter onLongClickPresenter = mOnLongClickPresenter;
        // onLongClickPresenter != null
        boolean onLongClickPresenterJavaLangObjectNull1 = false;
        boolean onLongClickPresenterJavaLangObjectNull2 = false;
        // viewModel
        com.selvarix.jmmc.ui.vm.MineCarViewModel viewModel = mViewModel;
        // Stays false when the presenter is null or the id is not 3, 5 or 7, so the long press is
        // reported as not consumed.
        boolean handled = false;



        // Ids 3, 5 and 7 belong to the upload layout, the auditing text and the failure layout.
        // All three make the same call, so the presenter can only tell them apart by the view
        // argument.
        switch(sourceId) {
            case 3: {
                onLongClickPresenterJavaLangObjectNull = (onLongClickPresenter) != (null);
                if (onLongClickPresenterJavaLangObjectNull) {


                    // Passes the view that was pressed and the view model current at the time of
                    // the press, which may be null.
                    handled = onLongClickPresenter.onLongClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 5: {
                onLongClickPresenterJavaLangObjectNull2 = (onLongClickPresenter) != (null);
                if (onLongClickPresenterJavaLangObjectNull2) {


                    handled = onLongClickPresenter.onLongClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 7: {
                onLongClickPresenterJavaLangObjectNull1 = (onLongClickPresenter) != (null);
                if (onLongClickPresenterJavaLangObjectNull1) {


                    handled = onLongClickPresenter.onLongClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
        return handled;
    }
    /**
     * Routes taps for ids 1, 2, 4 and 6 and ignores any other id. A null presenter turns the tap
     * into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;
        // onClickPresenter
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull1 = false;
        // viewModel
        com.selvarix.jmmc.ui.vm.MineCarViewModel viewModel = mViewModel;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull2 = false;



        switch(sourceId) {
            case 1: {
                onClickPresenterJavaLangObjectNull1 = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull1) {


                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                onClickPresenterJavaLangObjectNull2 = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull2) {


                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 4: {
                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {


                    // Cases 4 and 6 share one flag variable. This is harmless because it is set
                    // right before the check in each case.
                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 6: {
                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {


                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component; the result is built through DataBindingUtil for this row
     * layout.
     */
    @NonNull
    public static RvItemViewMineCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewMineCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; root may be null, in which case the
        // row's layout parameters are not resolved against a parent.
        return android.databinding.DataBindingUtil.<RvItemViewMineCarBinding>inflate(inflater, R.layout.rv_item_view_mine_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewMineCarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewMineCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(R.layout.rv_item_view_mine_car, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewMineCarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewMineCarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, which proves it was inflated from this layout.
        // Any other view, or one whose tag was already cleared by an earlier binding, fails here
        // with its tag in the message.
        if (!"layout/rv_item_view_mine_car_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and schedules the first full binding
        // pass.
        return new RvItemViewMineCarBinding(bindingComponent, view);
    }
}
