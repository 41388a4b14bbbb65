/*
 * Binds one list-row layout (a LinearLayout, a View and a TextView) to a FiltrateTitleViewModel.
 * setViewModel records a dirty bit and requests a rebind, and executeBindings later reads the
 * model's showTop and title and pushes them into the row. The bit field mDirtyFlags is shared by
 * the setters, invalidateAll, hasPendingBindings and executeBindings, each of which touches it
 * inside a block synchronized on this object. The static inflate and bind methods create the
 * object, and the constructor maps the three views, clears their tags and schedules the first full
 * binding.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.vm.FiltrateTitleViewModel;

public class RvItemViewFiltrateTitleBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private FiltrateTitleViewModel mViewModel;

    public RvItemViewFiltrateTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the layout's views in an array of length 3, and indices 0 to 2 must
        // match the view types cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapping tags are cleared once each view is held in a field; setRootTag then marks
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first binding pass writes every view, even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already marks everything stale, and it
                // falls inside the 0x6 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4 left by the constructor until the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for IDs other than onClickPresenter and viewModel, so the caller can tell
        // the variable is not part of this layout; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FiltrateTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        // Only stores the presenter: no dirty bit is raised and no rebind is requested.
        this.mOnClickPresenter = OnClickPresenter;
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    public void setViewModel(@Nullable FiltrateTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next executeBindings rereads showTop and
            // title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public FiltrateTitleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setViewModel or invalidateAll marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showTop = false;
        java.lang.String title = null;
        FiltrateTitleViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, showTop stays false and title stays null. For example,
                // setViewModel(null) leaves dirtyFlags at 0x2, and 0x2 & 0x6 = 0x2, so the row
                // receives false and a null text.
                if (viewModel != null) {
                    // read viewModel.showTop
                    showTop = viewModel.showTop;
                    // read viewModel.title
                    title = viewModel.title;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewVisibleBinding.setIsVisible(this.mboundView1, showTop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): onClickPresenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static RvItemViewFiltrateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFiltrateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches the view to root only when attachToRoot is true, and it builds
        // the binding with the supplied component.
        return (RvItemViewFiltrateTitleBinding)DataBindingUtil.<RvItemViewFiltrateTitleBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_filtrate_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewFiltrateTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFiltrateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then checks the root
        // tag through bind.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_filtrate_title, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewFiltrateTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewFiltrateTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // fails with a RuntimeException that shows the tag it found.
        if (!"layout/rv_item_view_filtrate_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.selvarix.jmmc.databinding.RvItemViewFiltrateTitleBinding(bindingComponent, view);
    }
}
