/*
 * Binds the withdraw screen layout to one nullable Integer count and exposes the form's input
 * fields and text views. The constructor maps nine slots, clears the tags on the root and on the
 * text view in slot 1, and calls invalidateAll. setCount and invalidateAll record dirty bits under
 * a lock and request a rebind. executeBindings then takes a snapshot of those bits and rewrites
 * the slot 1 text from the count. Static inflate and bind methods create instances, and bind
 * checks the root's layout tag.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcWithdrawBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 come from these ids; slots 0 and 1 are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_toolbar, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_card_no, 4);
        sViewsWithIds.put(R.id.tv_bank, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.et_money, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
    }
    // views
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etCardNo;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final EditText etName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBank;
    @NonNull
    public final TextView tvNext;
    // variables
    @Nullable
    private Integer mCount;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AcWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover indices 0 to 8, and each cast below must match the view type at that
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[2];
        this.etCardNo = (EditText) bindings[4];
        this.etMoney = (EditText) bindings[7];
        this.etName = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Slot 1 is the text view written by executeBindings, so its tag is cleared just like the
        // root's.
        this.mboundView1.setTag(null);
        this.tvBalance = (TextView) bindings[6];
        this.tvBank = (TextView) bindings[5];
        this.tvNext = (TextView) bindings[8];
        setRootTag(root);
        // Queues the first pass, so the text is set even if setCount is never called.
        invalidateAll();
    }

    /**
     * Bit 0x2 means a full refresh and bit 0x1 a count change. Both drive the same text update, so
     * replacing the flags with 0x2 drops no pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.count is accepted, and any other id returns false without changes. A non-null value
     * that is not an Integer throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.count == variableId) {
                setCount((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets the field, then bit 0x1, then notifies BR.count observers and schedules a rebind. The
     * view changes only when executeBindings runs.
     */
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Nullable
    public Integer getCount() {
        return mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setCount during binding leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countText = null;
        java.lang.Integer count = mCount;

        // Runs on either bit. Example: count 5 puts "5" between the fixed prefix and suffix; a
        // null count inserts the text "null" through Java string concatenation.
        if ((dirtyFlags & 0x3L) != 0) {
            countText = (("\u60a8\u5df2\u8f6c\u51fa") + (count)) + ("\u6b21\uff0c\u6bcf\u6b21\u6700\u4f4e100\u5143");
        }
        // Uses the same mask as above, so the text is written only when countText was just built;
        // otherwise the view keeps its previous text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, countText);
        }
    }
    @NonNull
    public static AcWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcWithdrawBinding)DataBindingUtil.<AcWithdrawBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_withdraw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and goes through bind, so the tag check applies.
     */
    @NonNull
    public static AcWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_withdraw, null, false), bindingComponent);
    }
    @NonNull
    public static AcWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's exact tag string throws RuntimeException, including a
        // view whose tag is null.
        if (!"layout/ac_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcWithdrawBinding(bindingComponent, view);
    }
}
