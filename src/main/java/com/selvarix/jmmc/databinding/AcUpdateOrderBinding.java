/*
 * Shows one OrderMo in two parallel columns of text views, named old and new, that receive
 * identical values: pick and back dates, plus three amounts shown with a 元 suffix. setOrderMo or
 * setVariable stores the order, sets dirty bit 0x1, notifies listeners and schedules a rebind.
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under synchronized(this).
 * If either bit was set, it reads five OrderMo fields, formats the three numbers as text and
 * writes all ten views. Changes made inside the OrderMo's fields appear only after the next
 * setOrderMo or invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.api.model.OrderMo;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcUpdateOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 15 are found by id. Slots 0 to 10 are not listed: slot 0 is the root and
        // slots 1 to 10 are the text views that executeBindings fills.
        sViewsWithIds.put(com.selvarix.jmmc.R.id.base_toolbar, 11);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_rules, 12);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.new_pick_layout, 13);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.new_back_layout, 14);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_update, 15);
    }

    // views
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView newBack;
    @NonNull
    public final LinearLayout newBackLayout;
    @NonNull
    public final TextView newInsurance;
    @NonNull
    public final TextView newPick;
    @NonNull
    public final LinearLayout newPickLayout;
    @NonNull
    public final TextView newSafeguard;
    @NonNull
    public final TextView newUse;
    @NonNull
    public final TextView oldBack;
    @NonNull
    public final TextView oldInsurance;
    @NonNull
    public final TextView oldPick;
    @NonNull
    public final TextView oldSafeguard;
    @NonNull
    public final TextView oldUse;
    @NonNull
    public final TextView tvRules;
    @NonNull
    public final TextView tvUpdate;
    // variables
    @Nullable
    private OrderMo mOrderMo;

    public AcUpdateOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots cover indexes 0 to 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared on the root and on the ten text views, which are all slots below 11;
        // views found through sViewsWithIds keep theirs.
        this.rootLayout.setTag(null);
        this.newBack = (TextView) bindings[4];
        this.newBack.setTag(null);
        this.newBackLayout = (LinearLayout) bindings[14];
        this.newInsurance = (TextView) bindings[10];
        this.newInsurance.setTag(null);
        this.newPick = (TextView) bindings[2];
        this.newPick.setTag(null);
        this.newPickLayout = (LinearLayout) bindings[13];
        this.newSafeguard = (TextView) bindings[8];
        this.newSafeguard.setTag(null);
        this.newUse = (TextView) bindings[6];
        this.newUse.setTag(null);
        this.oldBack = (TextView) bindings[3];
        this.oldBack.setTag(null);
        this.oldInsurance = (TextView) bindings[9];
        this.oldInsurance.setTag(null);
        this.oldPick = (TextView) bindings[1];
        this.oldPick.setTag(null);
        this.oldSafeguard = (TextView) bindings[7];
        this.oldSafeguard.setTag(null);
        this.oldUse = (TextView) bindings[5];
        this.oldUse.setTag(null);
        this.tvRules = (TextView) bindings[12];
        this.tvUpdate = (TextView) bindings[15];
        // Links the root view back to this binding.
        setRootTag(root);
        // Sets bit 0x2 and schedules a rebind. If setOrderMo has not been called yet, the first
        // pass fills all ten text views with the null-order defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here replaces a pending 0x1, but both bits fall under the 0x3 mask in
            // executeBindings, so the views still update.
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
        // Only id 57 is accepted and passed to setOrderMo. Any other id returns false and changes
        // nothing. An object that is not an OrderMo under id 57 throws ClassCastException.
        switch (variableId) {
            case 57:
                setOrderMo((OrderMo) variable);
                return true;
        }
        return false;
    }

    /**
     * Null is allowed and produces the default texts on the next pass. The views do not change in
     * this method; they change when executeBindings runs after the scheduled rebind.
     */
    public void setOrderMo(@Nullable OrderMo OrderMo) {
        this.mOrderMo = OrderMo;
        synchronized (this) {
            // OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that BR.orderMo changed, before the views themselves are
        // rebound.
        notifyPropertyChanged(BR.orderMo);
        super.requestRebind();
    }

    @Nullable
    public OrderMo getOrderMo() {
        // Returns the last value given to setOrderMo, or null if none was given.
        return mOrderMo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The OrderMo is not observed field by field: editing its fields changes no view until
        // setOrderMo or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setOrderMo during this pass sets
            // a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when mOrderMo is null: the two doubles stay 0 and the three strings
        // stay null.
        double orderMoSecurity = 0;
        java.lang.String orderMoShowEndDate = null;
        double orderMoSuperCompletion = 0;
        java.lang.String orderMoSuperCompletionJavaLangString = null;
        java.lang.String orderMoSecurityJavaLangString = null;
        java.lang.String orderMoOrderMoney = null;
        // Read once into a local, so the whole pass uses one OrderMo even if setOrderMo runs
        // meanwhile.
        com.selvarix.jmmc.api.model.OrderMo orderMoOrderMo = mOrderMo;
        java.lang.String orderMoShowStartDate = null;
        java.lang.String orderMoOrderMoneyJavaLangString = null;

        // Either bit recomputes every value (0x1 from setOrderMo, 0x2 from invalidateAll); no
        // single field is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
                if (orderMoOrderMo != null) {
                    // read orderMo.security
                    orderMoSecurity = orderMoOrderMo.security;
                    // read orderMo.orderMoney
                    orderMoOrderMoney = orderMoOrderMo.orderMoney;
                    // read orderMo.showStartDate
                    orderMoShowStartDate = orderMoOrderMo.showStartDate;
                    // read orderMo.superCompletion
                    orderMoSuperCompletion = orderMoOrderMo.superCompletion;
                    // read orderMo.showEndDate
                    orderMoShowEndDate = orderMoOrderMo.showEndDate;
                }

            // Uses Java's double-to-string form, so a security of 1500 becomes "1500.0元" and a
            // null order gives "0.0元".
            orderMoSecurityJavaLangString = orderMoSecurity + "元";
            // orderMoney is already a String, so a null value is turned into "null元" here rather
            // than staying empty.
            orderMoOrderMoneyJavaLangString = orderMoOrderMoney + "元";
            orderMoSuperCompletionJavaLangString = orderMoSuperCompletion + "元";
        }

        // Same mask as above, so values are computed and written in the same passes. Each old and
        // new pair gets identical text; for example, oldPick and newPick both receive
        // showStartDate.
        if ((dirtyFlags & 0x3L) != 0) {
            // Dates are passed to setText as they are, null included.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newBack, orderMoShowEndDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newInsurance, orderMoSuperCompletionJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newPick, orderMoShowStartDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newSafeguard, orderMoSecurityJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newUse, orderMoOrderMoneyJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldBack, orderMoShowEndDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldInsurance, orderMoSuperCompletionJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPick, orderMoShowStartDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldSafeguard, orderMoSecurityJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldUse, orderMoOrderMoneyJavaLangString);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderMo
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static AcUpdateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcUpdateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates ac_update_order under root, attaching only if attachToRoot is
        // true, and returns its binding.
        return (AcUpdateOrderBinding) DataBindingUtil.<AcUpdateOrderBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_update_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcUpdateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcUpdateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then applies the tag check in bind.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_update_order, null, false), bindingComponent);
    }

    @NonNull
    public static AcUpdateOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcUpdateOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, causes a RuntimeException that shows the tag found.
        if (!"layout/ac_update_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a new binding; mOrderMo starts null until setOrderMo is called.
        return new AcUpdateOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): orderMo
        flag 1 (0x2L): null
    flag mapping end*/
}
