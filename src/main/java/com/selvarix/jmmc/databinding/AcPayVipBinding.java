/*
 * Keeps two nullable strings, a VIP type and an amount, and writes them into the two TextViews at
 * slots 1 and 2 of the ac_pay_vip layout. The toolbar and the four payment option views are only
 * exposed for callers. setVipType and setMoney, or setVariable with a BR id, store a value, set
 * that value's dirty bit, notify property listeners and request a rebind. executeBindings later
 * copies only the strings whose bits are set. The bits are 0x1 for vipType, 0x2 for money and 0x4
 * for a full rebind.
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
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_pay_vip layout: the VIP type and amount rows, bound to two strings, and the
 * four payment options.
 */
public class AcPayVipBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 belong to the two bound TextViews, which have no entry here and are found
        // by their binding tags, so the ids start at slot 3.
        sViewsWithIds.put(R.id.base_toolbar, 3);
        sViewsWithIds.put(R.id.type_alipay, 4);
        sViewsWithIds.put(R.id.type_wx_pay, 5);
        sViewsWithIds.put(R.id.type_union_pay, 6);
        sViewsWithIds.put(R.id.type_fast_pay, 7);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView typeAlipay;
    @NonNull
    public final TextView typeFastPay;
    @NonNull
    public final TextView typeUnionPay;
    @NonNull
    public final TextView typeWxPay;
    /**
     * Last value given through setVipType or setVariable; it reaches the screen only on the next
     * executeBindings.
     */
    @Nullable
    private String mVipType;
    @Nullable
    private String mMoney;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AcPayVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the bound texts at 1 and 2, and the id views at 3 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The two bound TextViews also carried marker tags for mapBindings; they are cleared here
        // just as the root's is.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.typeAlipay = (TextView) bindings[4];
        this.typeFastPay = (TextView) bindings[7];
        this.typeUnionPay = (TextView) bindings[6];
        this.typeWxPay = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first pass with the all bit 0x4, so both texts are written once even if
        // neither setter is called; null values show no text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4L is the "all" bit; every mask in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the three bits is set, that is, after a setter or invalidateAll
            // and before the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false. A matching id with a value that is not a String fails the
        // cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.vipType == variableId) {
            setVipType((String) variable);
        } else if (BR.money == variableId) {
            setMoney((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVipType(@Nullable String VipType) {
        this.mVipType = VipType;
        synchronized (this) {
            // Sets only bit 0x1, so the next pass rewrites the type text and leaves the amount
            // text as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vipType);
        // Bits from several setter calls made before the pass runs accumulate, so a single pass
        // applies all of them.
        super.requestRebind();
    }

    @Nullable
    public String getVipType() {
        return mVipType;
    }

    public void setMoney(@Nullable String Money) {
        this.mMoney = Money;
        synchronized (this) {
            // Sets only bit 0x2; with bit 0x1 from setVipType, the mask becomes 0x3 and both texts
            // are rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.money);
        super.requestRebind();
    }

    @Nullable
    public String getMoney() {
        return mMoney;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, but the strings are read after it; a
            // setter that runs in between sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vipType = mVipType;
        String money = mMoney;

        // Masks 0x5 and 0x6 are each string's bit plus the "all" bit 0x4; null shows no text.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setMoney alone leaves dirtyFlags at 0x2; 0x2 & 0x5 is 0, so the type text
            // is skipped, and 0x2 & 0x6 is 2, so only the amount changes. After invalidateAll, 0x4
            // passes both tests.
            TextViewBindingAdapter.setText(this.mboundView1, vipType);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, money);
        }
    }

    @NonNull
    public static AcPayVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPayVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaches only when attachToRoot is true, and builds
        // the binding with the given component.
        return DataBindingUtil.<AcPayVipBinding>inflate(inflater, R.layout.ac_pay_vip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcPayVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPayVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind() for the tag check.
        return bind(inflater.inflate(R.layout.ac_pay_vip, null, false), bindingComponent);
    }

    @NonNull
    public static AcPayVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPayVipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from ac_pay_vip carries this tag; a wrong or missing tag throws,
        // and the message shows what was found.
        if (!"layout/ac_pay_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcPayVipBinding(bindingComponent, view);
    }
}
