/*
 * Binds one list-item layout to a ComViewModel and an OnClickPresenter. The constructor looks up
 * nine views, and each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings takes the bits under the object's lock, reads the view model's fields once, and
 * pushes images, texts, visibility and a rating count into the views. A tap on the root layout
 * goes through _internalCallbackOnClick to the presenter together with the current view model. The
 * static inflate and bind methods build instances from an inflater or from an existing view.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;

public class RvItemViewComBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout carLayout;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    /**
     * Bound view 1 shows the car image. Views 2 and 3 are shown or hidden together, depending on
     * the view model's putaway value.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Views 5 and 6 show car model and car type, view 7 shows the grade as a rating, and view 8
     * shows the rent with a currency prefix.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.selvarix.jmmc.ui.view.MyRatingBar mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    /**
     * May be null. It is read as a whole in executeBindings and is also passed as the second
     * argument of the click callback.
     */
    @Nullable
    private com.selvarix.jmmc.ui.vm.ComViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Bit 0x1 means the presenter changed, 0x2 means the view model changed, and 0x4 asks for a
     * full rebind that also attaches the click listener. The field is guarded by
     * synchronized(this). The starting value -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewComBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the bound views in an array of 9, indexed by binding position. The null
        // sIncludes and sViewsWithIds mean there are no included layouts and no extra views found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.carLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in its field.
        this.carLayout.setTag(null);
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.ivAvatar.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.selvarix.jmmc.ui.view.MyRatingBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback7 is created, because the first executeBindings under bit 0x4
        // attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x4 alone is enough for a full pass, because every
            // check in executeBindings tests either 0x4 or 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 alone, even though that bit leads to no
            // view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two known variables returns false, and the value is ignored.
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selvarix.jmmc.ui.vm.ComViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // executeBindings updates no view for bit 0x1 alone, because the click callback reads
            // the presenter at the moment of the tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable com.selvarix.jmmc.ui.vm.ComViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x2 set, the mask 0x6 matches, so the fields are read again and
            // the views updated. The 0x4 test fails, so the listener is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.selvarix.jmmc.ui.vm.ComViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observed fields, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock means a setter that runs during this
        // pass sets its bit afterwards and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRent = null;
        int viewModelGrade = 0;
        java.lang.String viewModelCarImage = null;
        int viewModelPutaway = 0;
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelCarType = null;
        java.lang.String viewModelCarModel = null;
        boolean viewModelCarTypeIsEmpty = false;
        boolean viewModelCarTypeNotEmpty = false;
        boolean viewModelPutawayNot2 = false;
        com.selvarix.jmmc.ui.vm.ComViewModel viewModel = mViewModel;
        java.lang.String rentText = null;

        // Example: after the constructor, the flags are 0x4, and 0x4 & 0x6 is nonzero, so the view
        // model is read. If it is null, the strings stay null and grade and putaway stay 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rent
                    viewModelRent = viewModel.rent;
                    // read viewModel.grade
                    viewModelGrade = viewModel.grade;
                    // read viewModel.carImage
                    viewModelCarImage = viewModel.carImage;
                    // read viewModel.putaway
                    viewModelPutaway = viewModel.putaway;
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                    // read viewModel.carType
                    viewModelCarType = viewModel.carType;
                    // read viewModel.carModel
                    viewModelCarModel = viewModel.carModel;
                }

                // read TextUtils.isEmpty(viewModel.carType)
                viewModelCarTypeIsEmpty = android.text.TextUtils.isEmpty(viewModelCarType);
                // read ("¥") + (viewModel.rent)
                rentText = ("\u00a5") + (viewModelRent);
                // read viewModel.putaway != 2
                viewModelPutawayNot2 = viewModelPutaway != 2;
                // read !TextUtils.isEmpty(viewModel.carType)
                viewModelCarTypeNotEmpty = !viewModelCarTypeIsEmpty;
        }
        // Only a full rebind attaches the listener. Since mCallback7 is final, every full rebind
        // attaches the same instance.
        if ((dirtyFlags & 0x4L) != 0) {
            this.carLayout.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivAvatar, viewModelAvatar);
            // Unlike the avatar call, the car image call also passes the default_car drawable as a
            // third argument.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.mboundView1, viewModelCarImage, getDrawableFromResource(mboundView1, R.drawable.default_car));
            // Example: putaway 1 gives true and both views are shown. Putaway 2 gives false and
            // both are hidden. A null view model leaves putaway at 0, so they are shown.
            ViewVisibleBinding.setIsVisible(this.mboundView2, viewModelPutawayNot2);
            ViewVisibleBinding.setIsVisible(this.mboundView3, viewModelPutawayNot2);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCarModel);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelCarType);
            // The car-type text is hidden when carType is null or empty, and shown otherwise.
            ViewVisibleBinding.setIsVisible(this.mboundView6, viewModelCarTypeNotEmpty);
            this.mboundView7.setCountSelected(viewModelGrade);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, rentText);
        }
    }

    /**
     * mCallback7 was built with id 1, so sourceId is 1 here. The presenter and the view model are
     * read at tap time. If no presenter is set, the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // localize variables for thread safety
        // OnClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;
        // OnClickPresenter
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // onClickPresenter != null
        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        // viewModel
        com.selvarix.jmmc.ui.vm.ComViewModel viewModel = mViewModel;



        // callback_1
        if ((onClickPresenterJavaLangObjectNull) && (onClickPresenter!= null)) {


            onClickPresenter.onClick(callbackArg_0, viewModel);
        }

    }
    @NonNull
    public static RvItemViewComBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewComBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent. Whether the view is attached to
        // that parent follows attachToRoot.
        return android.databinding.DataBindingUtil.<RvItemViewComBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_com, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewComBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewComBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which runs the
        // root-tag check.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_com, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewComBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewComBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's root tag. Any other view, including one with no
        // tag, causes a RuntimeException.
        if (!"layout/rv_item_view_com_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewComBinding(bindingComponent, view);
    }
}
