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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.recyclerview.WrapperRecyclerView;

/**
 * Binding for the ac_make_bill_by_order layout. Its one variable, money, drives the text of the
 * unnamed TextView at index 1; the other views are exposed only so callers can reach them.
 */
public class AcMakeBillByOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the view's slot in the bindings array that mapBindings fills. Slots 0 and
        // 1 are the root and the bound TextView, so the first id starts at 2.
        sViewsWithIds.put(R.id.base_toolbar, 2);
        sViewsWithIds.put(R.id.tv_rules, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_rent, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
    }

    // views
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final WrapperRecyclerView recyclerView;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvRent;
    @NonNull
    public final TextView tvRules;
    // variables
    @Nullable
    private String mMoney;

    /**
     * Takes the root view of an inflated ac_make_bill_by_order layout; bind() checks its tag
     * before calling this.
     */
    public AcMakeBillByOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 8 must exceed the highest slot used (7), or the casts below read past the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[2];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags on the root and on mboundView1 removes the layout markers that
        // mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (WrapperRecyclerView) bindings[4];
        this.tvNext = (TextView) bindings[7];
        this.tvRent = (TextView) bindings[5];
        this.tvRules = (TextView) bindings[3];
        setRootTag(root);
        // Queues a first full bind, so the money text gets set even if setMoney is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and bit 0x1 marks a changed money; executeBindings tests
            // the mask 0x3, which matches either bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 52 is the id of the money variable; the same number is passed to notifyPropertyChanged
        // in setMoney.
        if (BR.money == variableId) {
            setMoney((String) variable);
        } else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setMoney(@Nullable String Money) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mMoney = Money;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.money);
        // The rebind is queued, not run here, so several setters called in a row share one pass of
        // executeBindings.
        super.requestRebind();
    }

    @Nullable
    public String getMoney() {
        return mMoney;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever leads to a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during the pass
            // sets its bit again and queues a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String moneyMoney = null;
        java.lang.String money = mMoney;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null money turns into the text "null元", because string concatenation prints null
            // as "null". For example, "120" becomes "120元".
            moneyMoney = money + "元";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, moneyMoney);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the layout into {@code root} and returns the binding.
     *
     * @param inflater     The LayoutInflater used to inflate the binding layout.
     * @param root         The parent view group, or null.
     * @param attachToRoot Whether the inflated view is attached to {@code root}.
     * @return The instantiated and bound view.
     */
    @NonNull
    public static AcMakeBillByOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root} and returns the binding.
     *
     * @param inflater     The LayoutInflater used to inflate the binding layout.
     * @param root         The parent view group, or null.
     * @param attachToRoot Whether the inflated view is attached to {@code root}.
     * @param bindingComponent The DataBindingComponent to provide two-way databinding
     *                          and method bindings.
     * @return The instantiated and bound view.
     */
    @NonNull
    public static AcMakeBillByOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AcMakeBillByOrderBinding>inflate(inflater, R.layout.ac_make_bill_by_order, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent and returns the binding.
     *
     * @param inflater   The {@link android.view.LayoutInflater} used to inflate the binding layout.
     * @return The instantiated and bound view.
     */
    @NonNull
    public static AcMakeBillByOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent and returns the binding.
     *
     * @param inflater   The {@link android.view.LayoutInflater} used to inflate the binding layout.
     * @param bindingComponent The DataBindingComponent to provide two-way databinding
     *                          and method bindings.
     * @return The instantiated and bound view.
     */
    @NonNull
    public static AcMakeBillByOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_make_bill_by_order, null, false), bindingComponent);
    }

    /**
     * Binds the specific root view.
     * @param view The root view for the binding layout.
     *
     * @return The bound view.
     */
    @NonNull
    public static AcMakeBillByOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specific root view.
     * @param view The root view for the binding layout.
     * @param bindingComponent The DataBindingComponent to provide two-way databinding
     *                          and method bindings.
     *
     * @return The bound view.
     */
    @NonNull
    public static AcMakeBillByOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/ac_make_bill_by_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcMakeBillByOrderBinding(bindingComponent, view);
    }

}
