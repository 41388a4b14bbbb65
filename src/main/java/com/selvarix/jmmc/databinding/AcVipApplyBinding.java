/*
 * Binds the VIP application layout to two strings, a VIP type and an amount of money, and builds
 * display text from them. Each setter stores its value, sets its bit in the dirty mask under the
 * object lock and requests a rebind. executeBindings then takes and clears the mask, rebuilds only
 * the strings whose bits are set and writes them to their text views. Bit 1 is the type, bit 2 the
 * money and bit 4 a full refresh, so mask 5 covers the type and mask 6 covers the money. The
 * static factories inflate or wrap a root view, and the constructor maps its views by index.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.recyclerview.WrapperRecyclerView;

public class AcVipApplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Supplies slots 4 to 7 of the mapped view array; slots 0 to 3 are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout backLayout;
    public final ImageView ivType;
    /**
     * Pending-update bits: 1 is the type, 2 the money and 4 a full refresh. It is only accessed
     * under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private String mMoney;
    @Nullable
    private String mVipType;
    public final WrapperRecyclerView recyclerView;
    public final TextView tvPay;
    public final TextView tvProtocol;

    public AcVipApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: 0 to 3 come from tags and 4 to 7 from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backLayout = (LinearLayout) bindings[5];
        this.ivType = (ImageView) bindings[4];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (WrapperRecyclerView) bindings[6];
        this.tvPay = (TextView) bindings[7];
        // tvProtocol is both public and bound to an expression, so its tag is cleared here like
        // the private bound views.
        this.tvProtocol = (TextView) bindings[3];
        this.tvProtocol.setTag(null);
        setRootTag(root);
        // Requests the first full bind, so every text is written once even if no setter is ever
        // called; the variables are null at that point.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 remains, and masks 5 and 6 both match it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for the vipType and money ids and false otherwise. A non-String value fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vipType == variableId) {
            setVipType((String) variable);
        } else if (BR.money != variableId) {
            variableSet = false;
        } else {
            setMoney((String) variable);
        }
        return variableSet;
    }

    public void setVipType(@Nullable String VipType) {
        this.mVipType = VipType;
        synchronized (this) {
            // Using OR keeps an unbound money change; calling both setters before a pass leaves
            // mask 3, and a single pass updates all three texts.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vipType);
        super.requestRebind();
    }

    @Nullable
    public String getVipType() {
        return this.mVipType;
    }

    public void setMoney(@Nullable String Money) {
        this.mMoney = Money;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.money);
        super.requestRebind();
    }

    @Nullable
    public String getMoney() {
        return this.mMoney;
    }

    /**
     * No observable fields are watched, since the constructor passes a count of zero.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared together under the lock, so a set during binding schedules another
            // pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String vipTypeJavaLangStringMboundView1AndroidStringVipTypeJavaLangString = null;
        String javaLangStringMoney = null;
        String moneyJavaLangStringMboundView2AndroidStringMoney = null;
        String protocolProtocolVipTypeGet = null;
        String vipType = this.mVipType;
        String money = this.mMoney;
        // The type feeds two strings: the type plus a fixed suffix for mboundView1, and the type
        // placed inside a fixed title for tvProtocol. A null type appears as the text null in
        // both.
        if ((5 & dirtyFlags) != 0) {
            vipTypeJavaLangStringMboundView1AndroidStringVipTypeJavaLangString = vipType + "会员";
            protocolProtocolVipTypeGet = "《芬享易" + vipType + "会员正式期-用户协议》";
        }
        if ((6 & dirtyFlags) != 0) {
            // The amount is prefixed with a currency sign and then given a fixed unit suffix. For
            // example, money "3" becomes "¥3" followed by that suffix. Only mboundView2 receives
            // the result.
            javaLangStringMoney = "¥" + money;
            moneyJavaLangStringMboundView2AndroidStringMoney = javaLangStringMoney + "万/年";
        }
        // The same masks are tested again, so each view is written only when its variable or a
        // full refresh is pending. After only setMoney the mask is 2, and 2 & 5 is 0, so both type
        // texts stay as they were.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vipTypeJavaLangStringMboundView1AndroidStringVipTypeJavaLangString);
            TextViewBindingAdapter.setText(this.tvProtocol, protocolProtocolVipTypeGet);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, moneyJavaLangStringMboundView2AndroidStringMoney);
        }
    }

    @NonNull
    public static AcVipApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVipApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcVipApplyBinding) DataBindingUtil.inflate(inflater, (int) R.layout.ac_vip_apply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcVipApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVipApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root with the given component.
        return bind(inflater.inflate(R.layout.ac_vip_apply, null, false), bindingComponent);
    }

    @NonNull
    public static AcVipApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVipApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing root tag throws RuntimeException naming the tag.
        if ("layout/ac_vip_apply_0".equals(view.getTag())) {
            return new AcVipApplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each put pairs a view id with its slot, for example iv_type with slot 4, which the
        // constructor reads back.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_type, 4);
        sViewsWithIds.put(R.id.back_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
    }
}
