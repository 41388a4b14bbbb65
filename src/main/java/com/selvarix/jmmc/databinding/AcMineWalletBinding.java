/*
 * Fills three TextViews of the ac_mine_wallet layout from a WalletMoneyMo and exposes the toolbar,
 * the withdraw button and the four row TextViews as public fields for the screen to wire up.
 * setMoney stores the model, sets bit 0x1, notifies listeners and asks for a rebind. The rebind
 * later runs executeBindings, which takes the flags under the lock, builds the three strings from
 * the model's balance, freezingBalance and tradingMoney, and writes them. invalidateAll, also
 * called from the constructor, sets bit 0x2 so that the same writes happen without a new model.
 * Instances come from the inflate overloads or from bind, which checks the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.WalletMoneyMo;
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_mine_wallet layout. It shows a WalletMoneyMo's balance, frozen amount and total
 * earnings above the transfer-out button and the wallet rows.
 */
public class AcMineWalletBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 are the views bound by tag; the views with ids follow them.
        sViewsWithIds = new SparseIntArray();
        // The constructor reads slots 4 to 9 by these numbers, and the 10 passed to mapBindings
        // covers them plus the root and slots 1 to 3.
        sViewsWithIds.put(R.id.base_toolbar, 4);
        sViewsWithIds.put(R.id.tv_withdraw, 5);
        sViewsWithIds.put(R.id.detail_in_out, 6);
        sViewsWithIds.put(R.id.out_record, 7);
        sViewsWithIds.put(R.id.bill_manage, 8);
        sViewsWithIds.put(R.id.bank_card, 9);
    }

    @NonNull
    public final TextView bankCard;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView billManage;
    @NonNull
    public final TextView detailInOut;
    @NonNull
    public final TextView outRecord;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Stays null until setMoney is called, and executeBindings reads it without taking the lock.
     */
    @Nullable
    private WalletMoneyMo mMoney;
    /**
     * All bits are set until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public AcMineWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root, 3 views bound by tag, 6 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bankCard = (TextView) bindings[9];
        this.baseToolbar = (TitleToolbar) bindings[4];
        this.billManage = (TextView) bindings[8];
        this.detailInOut = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this same view throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Slots 1 to 3 were found through their binding tags, and these are cleared once the views
        // are held in fields.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.outRecord = (TextView) bindings[7];
        this.tvWithdraw = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2L stands for "everything"; each variable has its own lower bit.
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
        // Any id other than BR.money returns false, so a caller can tell that the variable was not
        // taken.
        if (BR.money == variableId) {
            setMoney((WalletMoneyMo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMoney(@Nullable WalletMoneyMo Money) {
        // The field is written outside the lock; only the flag update below is synchronized.
        this.mMoney = Money;
        synchronized (this) {
            // ORs the bit in, so a pending invalidateAll bit 0x2 is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the money property changed.
        notifyPropertyChanged(BR.money);
        // Several setMoney calls before the next frame end in a single executeBindings that uses
        // the last model.
        super.requestRebind();
    }

    @Nullable
    public WalletMoneyMo getMoney() {
        return mMoney;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so all three texts come from the same model even if setMoney runs
        // during this pass.
        WalletMoneyMo money = mMoney;
        String moneyBalanceText = null;
        String moneyFreezingBalanceText = null;
        String moneyTradingMoneyText = null;
        // With no model yet the texts stay null, so the layout's 0.00 is replaced only once money is set.
        if ((dirtyFlags & 0x3L) != 0 && money != null) {
            moneyBalanceText = java.lang.String.valueOf(money.balance);
            // The frozen amount and total earnings are joined to fixed label text and a suffix by
            // concatenation, which prints null for a null reference.
            moneyFreezingBalanceText = "冻结金额 " + money.freezingBalance + "元";
            moneyTradingMoneyText = "累计收益 " + money.tradingMoney + "元";
        }
        // 0x3 is the model bit 0x1 plus the invalidateAll bit 0x2; after setMoney the flags are
        // 0x1, and 0x1 & 0x3 = 0x1, so the texts are written. This test does not check money, so
        // with money null all three views get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, moneyBalanceText);
            TextViewBindingAdapter.setText(this.mboundView2, moneyFreezingBalanceText);
            TextViewBindingAdapter.setText(this.mboundView3, moneyTradingMoneyText);
        }
    }

    @NonNull
    public static AcMineWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcMineWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies layout params, and attachToRoot decides whether the view is
        // added to it.
        return DataBindingUtil.<AcMineWalletBinding>inflate(inflater, R.layout.ac_mine_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcMineWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.ac_mine_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static AcMineWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcMineWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a freshly inflated ac_mine_wallet root passes; a view already bound has a null tag
        // and fails.
        if (!"layout/ac_mine_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcMineWalletBinding(bindingComponent, view);
    }
}
