/*
 * Binds the VIP rights screen layout to one nullable String variable and keeps its views in
 * fields. The constructor maps the inflated hierarchy into seven slots, fills the fields, then
 * calls invalidateAll so a first binding pass is queued. setVipType and invalidateAll record
 * pending work as bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views they cover. The static inflate and bind
 * overloads create instances, and bind rejects views whose tag does not match this layout.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcVipRightsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that is found by id to its slot in the array built by mapBindings. Slots 3 to
     * 6 come from here, while slots 0 to 2 are views found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_toolbar, 3);
        sViewsWithIds.put(R.id.tv_more, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final ViewPager viewpager;
    // variables
    @Nullable
    private String mVipType;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AcVipRightsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover indices 0 to 6, and each cast below must match the view type stored at
        // that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[3];
        this.ivVip = (ImageView) bindings[1];
        // Views found by tag (slots 0 to 2) have their tag cleared after mapping; views mapped by
        // id are left as they are.
        this.ivVip.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.tvMore = (TextView) bindings[4];
        this.viewpager = (ViewPager) bindings[5];
        setRootTag(root);
        // Queues the first pass, so the image call and the text are both applied even if
        // setVipType is never called.
        invalidateAll();
    }

    /**
     * Bit 0x2 means a full refresh and bit 0x1 means vipType changed. Assigning rather than OR-ing
     * loses nothing, because executeBindings treats 0x2 as covering the text as well. The field
     * starts at -1, so hasPendingBindings is already true before this first runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or invalidateAll call until executeBindings clears the bits.
     */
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
     * Accepts only BR.vipType and returns false for any other id without changing anything. The
     * value is cast to String, so a non-null value of another type throws ClassCastException,
     * while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vipType == variableId) {
                setVipType((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, then notifies BR.vipType observers and schedules a
     * rebind. The text view changes on the next executeBindings, not here.
     */
    public void setVipType(@Nullable String VipType) {
        this.mVipType = VipType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vipType);
        super.requestRebind();
    }
    @Nullable
    public String getVipType() {
        return mVipType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipTypeText = null;
        java.lang.String vipType = mVipType;

        // Mask 0x3 fires on either a vipType change or a full refresh. Example: vipType "A" gives
        // "A" followed by the fixed suffix; a null vipType gives the text "null" before the
        // suffix, as Java string concatenation does.
        if ((dirtyFlags & 0x3L) != 0) {
            vipTypeText = (vipType) + ("VIP\u4e13\u4eab");
        }
        // Only a full refresh (0x2) makes this setWH call. Example: after setVipType alone the
        // flags are 0x1, and 0x1 & 0x2 is 0, so the call is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.ivVip, 375.0f, 168.0f, 1, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vipTypeText);
        }
    }
    @NonNull
    public static AcVipRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which applies root and attachToRoot.
     */
    @NonNull
    public static AcVipRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcVipRightsBinding)DataBindingUtil.<AcVipRightsBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_vip_rights, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check below applies.
     */
    @NonNull
    public static AcVipRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_vip_rights, null, false), bindingComponent);
    }
    @NonNull
    public static AcVipRightsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcVipRightsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string. Any other view, including one with no
        // tag, throws RuntimeException before a binding is built.
        if (!"layout/ac_vip_rights_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcVipRightsBinding(bindingComponent, view);
    }
}
