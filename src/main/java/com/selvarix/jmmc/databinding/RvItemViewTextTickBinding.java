/*
 * Binds a list row of a title text and a tick image to a TextTickViewModel and an
 * OnClickPresenter. Each setter, and a change to the observed isChecked field, ORs a bit into
 * mDirtyFlags and requests a rebind: 8 is a full refresh, 4 a new view model, 2 a new presenter
 * and 1 an isChecked change. executeBindings then takes and clears those bits and updates only the
 * views they select. The tick image follows isChecked, the title shows the model's text, and a
 * click on the title passes the view and the current model to the presenter. Instances come from
 * the inflate and bind factories, and both paths check the root view's layout tag.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import com.selvarix.jmmc.ui.vm.TextTickViewModel;

public class RvItemViewTextTickBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private TextTickViewModel mViewModel;
    @NonNull
    public final TextView tvTitle;
    /**
     * Every access after construction happens inside synchronized(this).
     */
    private long mDirtyFlags;

    public RvItemViewTextTickBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable field slots this binding may register; slot 0 is later
        // used for the view model's isChecked.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Collects the 3 tagged views in index order: 0 is the root LinearLayout, 1 the title and
        // 2 the tick image; each tag is cleared once its view is mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // A single click listener with callback id 1 that routes clicks to
        // _internalCallbackOnClick.
        this.mCallback75 = new OnClickListener(this, 1);
        // Overwrites the -1 set above with the full-refresh bit, so the first executeBindings
        // wires the click listener and fills every view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 13, 12 and 8, so every block of executeBindings runs.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Picks the setter by BR id and returns false for any id this layout does not declare, leaving
     * state untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            this.setOnClickPresenter((OnClickPresenter) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((TextTickViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter onClickPresenter) {
        this.mOnClickPresenter = onClickPresenter;
        synchronized (this) {
            // Bit 2 drives no view update, because the click handler reads mOnClickPresenter at
            // click time; a new presenter takes effect on the next click.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }

    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return this.mOnClickPresenter;
    }

    public void setViewModel(@Nullable TextTickViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 12, so a new model refreshes the tick visibility and the
            // title text, and moves the isChecked observer to the new model.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public TextTickViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Slot 0 is the isChecked field registered in executeBindings; any other slot reports no
     * change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeViewModelIsChecked((ObservableBoolean) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModelIsChecked(ObservableBoolean ViewModelIsChecked, int fieldId) {
        boolean changed;
        // Only a BR._all notification marks bit 1 and reports a change; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableBoolean isChecked = null;
        OnClickPresenter onClickPresenter = this.mOnClickPresenter;
        boolean viewModelIsCheckedGet = false;
        String viewModelText = null;
        TextTickViewModel viewModelModify1 = this.mViewModel;

        // Mask 13 = 8|4|1, so a full refresh, a new model or an isChecked change each needs the
        // current isChecked value.
        if ((13L & dirtyFlags) != 0L) {
            if (viewModelModify1 != null) {
                isChecked = viewModelModify1.isChecked;
            }

            // Points slot 0 at the current model's isChecked, or at null when there is none, so
            // later changes to that field reach onFieldChange.
            this.updateRegistration(0, isChecked);
            if (isChecked != null) {
                // With no model or no isChecked field, the tick is treated as unchecked (false).
                viewModelIsCheckedGet = isChecked.get();
            }


            // Mask 12 = 8|4, so the text is reread only on a full refresh or a new model; an
            // isChecked change alone (flags 1) skips it.
            if ((12L & dirtyFlags) != 0L && viewModelModify1 != null) {
                viewModelText = viewModelModify1.text;
            }


        }

        if ((13L & dirtyFlags) != 0L) {
            // For example, flags 1 after isChecked.set(true) run only this update, which shows the
            // tick.
            ViewVisibleBinding.setIsVisible(this.mboundView2, viewModelIsCheckedGet);
        }

        if ((8L & dirtyFlags) != 0L) {
            // The listener object never changes, so it is set only on a full refresh.
            this.tvTitle.setOnClickListener(this.mCallback75);
        }

        if ((12L & dirtyFlags) != 0L) {
            // A null model gives null text.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelText);
        }

    }

    /**
     * Acts only when a presenter is set; the model is passed as it is and may be null.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OnClickPresenter onClickPresenter = this.mOnClickPresenter;
        TextTickViewModel viewModel = this.mViewModel;
        boolean hasPresenterAndVm = false;
        if (onClickPresenter != null) {
            hasPresenterAndVm = true;
        }

        if (hasPresenterAndVm) {
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }

    }

    @NonNull
    public static RvItemViewTextTickBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewTextTickBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return (RvItemViewTextTickBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_text_tick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewTextTickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewTextTickBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds, which applies the layout tag check.
        return bind(inflater.inflate(R.layout.rv_item_view_text_tick, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewTextTickBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewTextTickBinding bind(View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails with a
        // RuntimeException.
        if (!"layout/rv_item_view_text_tick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RvItemViewTextTickBinding(bindingComponent, view);
        }
    }

    static {
        // There are no included layouts and no id-only views, so mapBindings finds only the tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
