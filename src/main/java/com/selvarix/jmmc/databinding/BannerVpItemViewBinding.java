/*
 * Binds one banner item layout, a RelativeLayout holding an ImageView, to a BannerMo so that the
 * image shows that model's imageUrl. A binding is created by inflate or bind, which checks the
 * root view's layout tag and then runs the constructor; the constructor maps the views and marks
 * everything dirty. setViewModel stores the model, sets a dirty bit under the object's lock and
 * asks for a rebind. executeBindings later takes and clears those bits, then passes the URL and
 * the default_car drawable to the shared imageLoader adapter.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;

public class BannerVpItemViewBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    public final ImageView ivBanner;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private BannerMo mViewModel;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; invalidateAll in the
     * constructor replaces this starting value.
     */
    private long mDirtyFlags = -1L;

    public BannerVpItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, both found through their binding tags: index 0 is the root RelativeLayout and
        // index 1 the ImageView. sIncludes and sViewsWithIds are null because no view is looked up
        // by id or comes from an included layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivBanner = (android.widget.ImageView) bindings[1];
        this.ivBanner.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings loads the image even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because setters may run on a different thread from executeBindings,
        // and both touch the same flag word.
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout has no such variable; a
        // value of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((BannerMo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BannerMo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first; requestRebind then schedules executeBindings instead of
        // touching the view here, so several changes before the next pass are merged into one.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BannerMo getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear the flags under the lock; a setViewModel call that arrives during the
            // bind sets the bit again and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImageUrl = null;
        BannerMo viewModel = mViewModel;

        // Mask 0x3 covers both a new model and a full invalidation. With a null model the URL
        // stays null, and imageLoader still receives the default_car drawable.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivBanner, viewModelImageUrl, getDrawableFromResource(this.ivBanner, R.drawable.default_car));
        }
    }

    @NonNull
    public static BannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BannerVpItemViewBinding)DataBindingUtil.inflate(inflater, R.layout.banner_vp_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerVpItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.banner_vp_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static BannerVpItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerVpItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from banner_vp_item_view, for example the root of
        // another layout, whose tag differs.
        if (!"layout/banner_vp_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BannerVpItemViewBinding(bindingComponent, view);
    }
}
