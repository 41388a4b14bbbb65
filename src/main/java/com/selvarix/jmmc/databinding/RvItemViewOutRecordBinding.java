/*
 * Data-binding class for one out-record list item: it fills a row of four text views (serial
 * number, money, date, balance) from an OutRecordViewModel. Setting the view model marks a dirty
 * bit and asks for a rebind. Later, executeBindings reads that bit set and copies the model's
 * strings into the views. The static inflate and bind methods build the binding from the
 * rv_item_view_out_record layout, or wrap a view that was already inflated from it.
 */
package com.selvarix.jmmc.databinding;

import adapter.OnClickPresenter;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.vm.OutRecordViewModel;

public class RvItemViewOutRecordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending work, guarded by synchronized(this). 0x2 means the view model changed and
     * 0x4 means everything was invalidated. executeBindings tests both through the mask 0x6. It
     * starts at -1 so a new binding counts as pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final TextView serialNumberView;
    @NonNull
    private final TextView moneyView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView balanceView;
    @Nullable
    private OutRecordViewModel mViewModel;
    @Nullable
    private OnClickPresenter mOnClickPresenter;

    public RvItemViewOutRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the root and its four tagged children, five bindings in all, in index order.
        // Clearing each tag afterwards frees the views from the binding-time tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.serialNumberView = (TextView) bindings[1];
        this.serialNumberView.setTag(null);
        this.moneyView = (TextView) bindings[2];
        this.moneyView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.balanceView = (TextView) bindings[4];
        this.balanceView.setTag(null);
        setRootTag(root);
        // Queues a first full bind so the views are filled even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4. That bit lies
                // inside the 0x6 mask, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setViewModel((OutRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the presenter. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setOnClickPresenter(@Nullable OnClickPresenter OnClickPresenter) {
        this.mOnClickPresenter = OnClickPresenter;
    }
    @Nullable
    public OnClickPresenter getOnClickPresenter() {
        return mOnClickPresenter;
    }

    /**
     * Sets bit 0x2, notifies observers of viewModel, then schedules executeBindings.
     */
    public void setViewModel(@Nullable OutRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public OutRecordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setViewModel that arrives mid-bind
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBalance = null;
        java.lang.String viewModelSerialNumber = null;
        java.lang.String viewModelMoneyJavaLangStr = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelMoney = null;
        OutRecordViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 = 2, so the fields are
        // read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model all four strings stay null. The money text then becomes
                // "null元", since Java string concatenation renders null as "null".
                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.balance;
                    // read viewModel.serialNumber
                    viewModelSerialNumber = viewModel.serialNumber;
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                    // read viewModel.money
                    viewModelMoney = viewModel.money;
                }


                // read viewModel.money + "元"
                viewModelMoneyJavaLangStr = viewModelMoney + "元";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the model is null, the other three views receive null text.
            TextViewBindingAdapter.setText(this.serialNumberView, viewModelSerialNumber);
            TextViewBindingAdapter.setText(this.moneyView, viewModelMoneyJavaLangStr);
            TextViewBindingAdapter.setText(this.dateView, viewModelDate);
            TextViewBindingAdapter.setText(this.balanceView, viewModelBalance);
        }
    }
    @NonNull
    public static RvItemViewOutRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewOutRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RvItemViewOutRecordBinding)DataBindingUtil.<RvItemViewOutRecordBinding>inflate(inflater, R.layout.rv_item_view_out_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RvItemViewOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewOutRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check applies.
        return bind(inflater.inflate(R.layout.rv_item_view_out_record, null, false), bindingComponent);
    }
    @NonNull
    public static RvItemViewOutRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemViewOutRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is set when the view is inflated from this layout. A view from any other layout
        // fails here with a RuntimeException instead of a bad cast in the constructor.
        if (!"layout/rv_item_view_out_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RvItemViewOutRecordBinding(bindingComponent, view);
    }
}
