/*
 * Fills five text views from a BillHistoryViewModel and forwards taps on the row to a presenter.
 * All values are plain field reads made in executeBindings, plus two derived strings: a kind label
 * picked from billType and an order label made by prefixing orderNum. Nothing is observed, so the
 * texts change only when setViewModel or invalidateAll marks the binding dirty. Changing a field
 * inside the same view model object shows nothing until one of those runs. The setters and the
 * pass share mDirtyFlags under the object's lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.BillHistoryViewModel;

/**
 * Binds one issued invoice: date, kind (billType 0 electronic, any other value paper), invoice
 * title, order number and content. A tap on the row goes to the presenter, which opens the
 * invoice image. Dirty bits: 0x1 presenter, 0x2 view model, 0x4 full rebind.
 */
public class RvItemViewBillHistoryBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Index 0 is the row; 1 to 5 hold date, kind label, title, order label and content, in the
     * order executeBindings sets them.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Built once and reused by every full pass; its id 1 returns as sourceId on each tap.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private OnClickPresenter mOnClickPresenter;
    @Nullable
    private BillHistoryViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public RvItemViewBillHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        // Six entries: the row root and its five text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag once mapped, so a second bind on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full pass; until it runs, the texts are whatever the layout holds
        // and no click listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone drives a full pass: it attaches the click listener and, being in
            // every mask, fills every view.
            mDirtyFlags = 0x4L;
        }
        // Assigning drops pending bits, which is harmless because 0x4 is in every mask.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so setting only the presenter still reports pending work until the
            // next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type throws ClassCastException in the casts below rather than
        // returning false.
        boolean variableSet = true;
        // 55 is onClickPresenter and 72 viewModel; any other id returns false.
        if (BR.onClickPresenter == variableId) {
            setOnClickPresenter((OnClickPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BillHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
        synchronized(this) {
            // Bit 0x1 is in no mask: clicks read the presenter when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickPresenter);
        super.requestRebind();
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    /**
     * Example: this alone leaves 0x2, which passes the 0x6 tests but not 0x4, so all five texts
     * refresh and the listener is left as it is.
     */
    public void setViewModel(@Nullable BillHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BillHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock; a setter that runs during binding marks its bit
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDate = null;
        // Stays 0 when the view model is null, which picks the second label below.
        int viewModelBillType = 0;
        String viewModelBillTitle = null;
        String viewModelOrderNum = null;
        String viewModelBillContent = null;
        String viewModelBillTypeText = null;
        String viewModelOrderNumText = null;
        // Read once so every field in this pass comes from the same view model.
        BillHistoryViewModel viewModel = mViewModel;

        // 0x6 is 0x2 and 0x4 together. There is no per-field bit, so any refresh rereads and
        // rewrites all five values.
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: billType 1 gives the first kind label; 0, 2 or any other value gives
                // the second, since only 1 is tested.
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                    // read viewModel.billType
                    viewModelBillType = viewModel.billType;
                    // read viewModel.billTitle
                    viewModelBillTitle = viewModel.billTitle;
                    // read viewModel.orderNum
                    viewModelOrderNum = viewModel.orderNum;
                    // read viewModel.billContent
                    viewModelBillContent = viewModel.billContent;
                }
                // read viewModel.billType == 1 ? electronic : paper
                viewModelBillTypeText = viewModelBillType == 1 ? "电子发票" : "纸质发票";
                // read "订单号：" + viewModel.orderNum
                viewModelOrderNumText = "订单号：" + viewModelOrderNum;
        }
        // Only a full pass attaches the listener, so a new presenter or view model never touches
        // it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Written under the same mask as the reads above, so the locals set here were always read
        // in this pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDate);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBillTypeText);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelBillTitle);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderNumText);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelBillContent);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OnClickPresenter onClickPresenter = mOnClickPresenter;
        // sourceId is never read: this binding makes only the one callback.
        BillHistoryViewModel viewModel = mViewModel;
        // With no presenter the click is dropped; a null view model is passed on as it is.
        boolean onClickPresenterJavaLangObjectNull = false;

        onClickPresenterJavaLangObjectNull = (onClickPresenter) != (null);
        if (onClickPresenterJavaLangObjectNull) {
            // The presenter gets the tapped view and the view model current at tap time, which may
            // be newer than the last pass.
            onClickPresenter.onClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static RvItemViewBillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewBillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RvItemViewBillHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.rv_item_view_bill_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RvItemViewBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewBillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.rv_item_view_bill_history, null, false), bindingComponent);
    }

    @NonNull
    public static RvItemViewBillHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemViewBillHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of rv_item_view_bill_history carries this tag; any other view throws
        // before its children are cast.
        if (!"layout/rv_item_view_bill_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewBillHistoryBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
