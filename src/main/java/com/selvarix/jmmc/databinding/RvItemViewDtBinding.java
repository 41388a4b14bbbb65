/*
 * Binds a one-TextView list item layout to a DateTitleViewModel and an OnClickPresenter. Each
 * setter stores its variable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, then updates only the parts of the view whose bits are set.
 * Taps on the title reach _internalCallbackOnClick through mCallback, which passes the tapped view
 * and the current view model to the presenter. Instances come from the static inflate and bind
 * factories, and those accept only a root view carrying this layout's tag.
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
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.DateTitleViewModel;

public class RvItemViewDtBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Both lookup tables are null, so mapBindings finds no included layouts and no id-only views,
     * only the tagged ones.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;
    // views
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private DateTitleViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public RvItemViewDtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
         // mapBindings walks the hierarchy and returns an array of size 1, where slot 0 holds the
         // view tagged for binding; tvTitle is taken from that slot.
         final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvTitle = (TextView) bindings[0];
        this.tvTitle.setTag(null);


        // setRootTag links the root view to this binding, so DataBindingUtil can find the binding
        // again from the view; the callback id 1 below comes back as sourceId on each tap.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);

        // Replaces the initial -1 with 0x4, so the first executeBindings both attaches the click
        // listener and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit: executeBindings tests 0x4 for the listener and
                // 0x6 (0x2 | 0x4) for the text, so both run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is a change not yet pushed to the view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DateTitleViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings tests, so a new presenter updates no
            // view; the tap handler reads mOnClickPresenter at tap time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }
    public void setViewModel(@Nullable DateTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the title text is set again. Example: flags 0x2
            // give 0x2 & 0x6 = 2, so the text runs, and 0x2 & 0x4 = 0, so the listener is not
            // attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public DateTitleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout registers no observable fields, so field-change events never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during binding leaves
            // its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        java.lang.String viewModelDate = null;
        DateTitleViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model, viewModelDate stays null and is handed to setText as
                // null.
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvTitle.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, viewModelDate);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read when the tap happens, so the latest setter calls apply even before
        // a rebind; with a null presenter the tap is dropped, while a null view model is passed on
        // as is.
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // onClickPresenter != null
        boolean onClickPresenterJavaLangObjectNull = false;
        // DateTitleViewModel viewModel
        DateTitleViewModel viewModel = mViewModel;



        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {


            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }



    @NonNull
    public static RvItemViewDtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewDtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only if attachToRoot is
        // set, and returns its binding.
        return (RvItemViewDtBinding)DataBindingUtil.<RvItemViewDtBinding>inflate(inflater, com.selvarix.jmmc.R.layout.rv_item_view_dt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewDtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewDtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.rv_item_view_dt, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewDtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewDtBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout marker is accepted; a null or different tag
        // throws a RuntimeException that shows the tag found.
        if (!"layout/rv_item_view_dt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewDtBinding(bindingComponent, view);
    }

}
