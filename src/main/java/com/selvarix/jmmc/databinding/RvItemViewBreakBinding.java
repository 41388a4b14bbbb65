/*
 * Binds one list row, four text views inside a clickable linear layout, to a BreakViewModel and
 * passes row clicks to an OnClickPresenter. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock and writes only the views they affect. Bit 0x1 marks the presenter, 0x2 the view
 * model and 0x4 a full invalidation. During a pass, 0x8 or 0x10 is added to record which payment
 * text is needed.
 */
package com.selvarix.jmmc.databinding;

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

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;

/**
 * Implements OnClickListener.Listener so the click listener built in the constructor calls back
 * into _internalCallbackOnClick.
 */
public class RvItemViewBreakBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private com.selvarix.jmmc.ui.vm.BreakViewModel mViewModel;
    /**
     * Read only when a click arrives, so replacing it needs no view update.
     */
    @Nullable
    private adapter.OnClickPresenter mOnClickPresenter;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public RvItemViewBreakBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means this layout observes no observable fields, which is why onFieldChange just
        // returns false.
        super(bindingComponent, root, 0);
        // Collects the five bound views into an array: the root at index 0 and the text views at 1
        // to 4, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each view's binding tag once it has been mapped; setRootTag then tags the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first pass attaches the click listener and fills every text, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. Dropping earlier bits loses nothing,
                // because every view-writing check in executeBindings also tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter-only bit 0x1, which writes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((adapter.OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selvarix.jmmc.ui.vm.BreakViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable adapter.OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this binding, then schedules a rebind rather than running
        // one at once.
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public adapter.OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable com.selvarix.jmmc.ui.vm.BreakViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread every view model field and rewrite all four
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.selvarix.jmmc.ui.vm.BreakViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelDate = null;
        int viewModelScore = 0;
        int viewModelMoney = 0;
        boolean viewModelIsPay = false;
        java.lang.String viewModelPaidText = null;
        java.lang.String viewModelUnpaidText = null;
        java.lang.String viewModelIsPayText = null;

        com.selvarix.jmmc.ui.vm.BreakViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model keeps the defaults: null texts and isPay false. That selects
                // the unpaid text, built with money 0 and score 0.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                    // read viewModel.isPay
                    viewModelIsPay = viewModel.isPay;
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                }
            // Records which side of the isPay choice is live, so only that text is built below.
            // For example, flags 0x2 with isPay true become 0x12.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsPay) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished

        // 0x10: paid text is needed, 0x8: unpaid text is needed
        if ((dirtyFlags & 0x18L) != 0) {

                // score and money are read only when a payment text is needed, which happens only
                // after a view model change or a full invalidation.
                if (viewModel != null) {
                    // read viewModel.score
                    viewModelScore = viewModel.score;
                    // read viewModel.money
                    viewModelMoney = viewModel.money;
                }

            if ((dirtyFlags & 0x10L) != 0) {
                // Only the branch flagged above is built; the other string stays null and is not
                // shown.
                viewModelPaidText = "\u5df2\u4ea4\u8d39" + viewModelMoney + "\u5143 \u5904\u7406" + viewModelScore + "\u5206";
            }
            if ((dirtyFlags & 0x8L) != 0) {
                viewModelUnpaidText = "\u672a\u4ea4\u8d39" + viewModelMoney + "\u5143 \u5904\u7406" + viewModelScore + "\u5206";
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.isPay ? paid text : unpaid text
                viewModelIsPayText = viewModelIsPay ? viewModelPaidText : viewModelUnpaidText;
        }
        // batch finished

        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, since mCallback2 itself never changes.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // All four texts are rewritten together on a view model change or a full
                // invalidation; a presenter change alone skips this block.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAddress);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelIsPayText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;
        // onClickPresenter
        adapter.OnClickPresenter onClickPresenter = mOnClickPresenter;
        // viewModel
        com.selvarix.jmmc.ui.vm.BreakViewModel viewModel = mViewModel;
        // onClickPresenter != null



        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        // With no presenter set, the click is silently ignored.
        if (onClickPresenterJavaLangObjectNull) {


            // Receives the clicked view and the view model as read at click time, which may be
            // null.
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static RvItemViewBreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewBreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvItemViewBreakBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_break, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewBreakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewBreakBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // and binds it through bind.
        return bind(inflater.inflate(R.layout.rv_item_view_break, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewBreakBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewBreakBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag identifies this layout. Any other tag, or none, raises a RuntimeException
        // instead of binding mismatched views.
        if (!"layout/rv_item_view_break_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewBreakBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
