/*
 * Binds one search history list item to a HistoryViewModel: it shows the history text and toggles
 * the visibility of a clear action. Two click callbacks are created, id 1 on the history row and
 * id 2 on the clear text, and both forward the tapped view and the current model to the same
 * OnClickPresenter method. The setters, invalidateAll and executeBindings share one dirty-bit
 * mask. Bits 0x1, 0x2 and 0x4 stand for the presenter, the view model and a full refresh. Each
 * pass reads and clears the mask under the lock before touching any views.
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
import com.selvarix.jmmc.ui.vm.HistoryViewModel;

public class RvItemViewHistoryBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that are looked up by resource id rather than by binding tag; the static block
     * fills it before any instance is built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout history;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final TextView tvClear;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mHistoryText;
    @Nullable
    private final android.view.View.OnClickListener mHistoryCallback;
    @Nullable
    private final android.view.View.OnClickListener mClearCallback;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private HistoryViewModel mViewModel;
    private long mDirtyFlags = -1L;

    static {
        // Slot 4 in the bindings array receives the location icon, which has no bound expression
        // but is still exposed as a public field.
        sViewsWithIds.put(R.id.iv_location, 4);
    }

    public RvItemViewHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 to 3 are the tagged views, and 4 is the icon found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.history = (LinearLayout) bindings[1];
        this.history.setTag(null);
        // Unlike the other views, this one has no tag cleared here, because it is found through
        // the id table rather than a binding tag.
        this.ivLocation = (ImageView) bindings[4];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mHistoryText = (TextView) bindings[2];
        this.mHistoryText.setTag(null);
        this.tvClear = (TextView) bindings[3];
        this.tvClear.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 come back as sourceId, and _internalCallbackOnClick switches on them
        // to tell the row and the clear text apart.
        this.mHistoryCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mClearCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the listener branch and the 0x6 model branch, so the next pass
                // reattaches both callbacks and rewrites the text and visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only the presenter and view model ids; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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

    public void setViewModel(@Nullable HistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so replacing the model rewrites both the text and the
            // clear visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public HistoryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so later edits to history or showBottom appear only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask together under the lock keeps bits set by a concurrent
            // setter for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHistory = null;
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        boolean viewModelShowBottom = false;
        HistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {

                    // A null model leaves viewModelHistory null and viewModelShowBottom false, so
                    // the text is cleared and false is passed for the clear action's visibility.
                    if (viewModel != null) {
                        // read ViewModel.history
                        viewModelHistory = viewModel.history;
                        // read ViewModel.showBottom
                        viewModelShowBottom = viewModel.showBottom;
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only on a full refresh, because both callback objects are fixed in
            // the constructor.
            this.history.setOnClickListener(mHistoryCallback);
            this.tvClear.setOnClickListener(mClearCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mHistoryText, viewModelHistory);
            // Only tvClear depends on showBottom; the history row itself stays as laid out.
            ViewVisibleBinding.setIsVisible(this.tvClear, viewModelShowBottom);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickPresenter
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // viewModel
        HistoryViewModel viewModel = mViewModel;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;

        // Both branches make the same call, so the presenter can tell the row from the clear text
        // only by the view argument; a null presenter makes either click a no-op.
        switch(sourceId) {
            case 1: {
                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {
                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
                if (onClickPresenterJavaLangObjectNull) {
                    onClickPresenter.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    @NonNull
    public static RvItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates rv_item_view_history and returns its binding, attaching to root
        // only when attachToRoot is true.
        return (RvItemViewHistoryBinding)DataBindingUtil.<RvItemViewHistoryBinding>inflate(inflater, R.layout.rv_item_view_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.rv_item_view_history, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's name, including one with no tag, is rejected
        // with a RuntimeException that reports the tag found.
        if (!"layout/rv_item_view_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewHistoryBinding(bindingComponent, view);
    }
}
