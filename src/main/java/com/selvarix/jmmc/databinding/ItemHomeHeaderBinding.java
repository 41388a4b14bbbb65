/*
 * Maps the views of a home header layout to public fields: a LinearLayout root, a banner
 * RelativeLayout and 24 views found by id. The layout has no variables to bind. The constructor
 * collects the views, and invalidateAll then sets the single dirty bit and requests a rebind.
 * executeBindings clears that bit and sizes the banner container through setWH only when the bit
 * was set. Nothing else sets the bit, so the banner is sized again only after another
 * invalidateAll call.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;

public class ItemHomeHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id-to-slot map for the 24 views looked up by id, slots 2 to 25; slot 0 (the root)
     * and slot 1 (the banner container) are not listed and come from their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 0x1 is used, meaning a full refresh; -1 keeps it set until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout bannerContainer;
    @NonNull
    public final RelativeLayout carShare;
    @NonNull
    public final LinearLayout dVip;
    @NonNull
    public final LinearLayout findLayout;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final LinearLayout pVip;
    @NonNull
    public final RelativeLayout sVip;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView tv3Share;
    @NonNull
    public final TextView tv7Share;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDApply;
    @NonNull
    public final TextView tvDChange;
    @NonNull
    public final TextView tvDGood;
    @NonNull
    public final TextView tvDWorthy;
    @NonNull
    public final TextView tvLongShare;
    @NonNull
    public final TextView tvMonthShare;
    @NonNull
    public final TextView tvPApply;
    @NonNull
    public final TextView tvPChange;
    @NonNull
    public final TextView tvPGood;
    @NonNull
    public final TextView tvPWorthy;
    @NonNull
    public final TextView tvSApply;
    @NonNull
    public final TextView tvSChange;
    @NonNull
    public final TextView tvSGood;
    @NonNull
    public final TextView tvSWorthy;

    static {
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.iv_msg, 3);
        sViewsWithIds.put(R.id.find_layout, 4);
        sViewsWithIds.put(R.id.share_layout, 5);
        sViewsWithIds.put(R.id.s_vip, 6);
        sViewsWithIds.put(R.id.tv_s_apply, 7);
        sViewsWithIds.put(R.id.tv_s_worthy, 8);
        sViewsWithIds.put(R.id.tv_s_good, 9);
        sViewsWithIds.put(R.id.tv_s_change, 10);
        sViewsWithIds.put(R.id.d_vip, 11);
        sViewsWithIds.put(R.id.tv_d_apply, 12);
        sViewsWithIds.put(R.id.tv_d_worthy, 13);
        sViewsWithIds.put(R.id.tv_d_good, 14);
        sViewsWithIds.put(R.id.tv_d_change, 15);
        sViewsWithIds.put(R.id.p_vip, 16);
        sViewsWithIds.put(R.id.tv_p_apply, 17);
        sViewsWithIds.put(R.id.tv_p_worthy, 18);
        sViewsWithIds.put(R.id.tv_p_good, 19);
        sViewsWithIds.put(R.id.tv_p_change, 20);
        sViewsWithIds.put(R.id.car_share, 21);
        sViewsWithIds.put(R.id.tv_3_share, 22);
        sViewsWithIds.put(R.id.tv_month_share, 23);
        sViewsWithIds.put(R.id.tv_7_share, 24);
        sViewsWithIds.put(R.id.tv_long_share, 25);
    }

    public ItemHomeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The count 26 must cover the highest slot, 25. Each cast below assumes the layout holds
        // that widget type at that slot, or construction fails with ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        RelativeLayout bannerContainer = (RelativeLayout) bindings[1];
        this.bannerContainer = bannerContainer;
        // Only the two tag-mapped views have their tags cleared; the id-mapped views keep theirs.
        this.bannerContainer.setTag(null);
        RelativeLayout carShare = (RelativeLayout) bindings[21];
        this.carShare = carShare;
        LinearLayout dVip = (LinearLayout) bindings[11];
        this.dVip = dVip;
        LinearLayout findLayout = (LinearLayout) bindings[4];
        this.findLayout = findLayout;
        ImageView ivMsg = (ImageView) bindings[3];
        this.ivMsg = ivMsg;
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0 = mboundView0;
        this.mboundView0.setTag(null);
        LinearLayout pVip = (LinearLayout) bindings[16];
        this.pVip = pVip;
        RelativeLayout sVip = (RelativeLayout) bindings[6];
        this.sVip = sVip;
        LinearLayout shareLayout = (LinearLayout) bindings[5];
        this.shareLayout = shareLayout;
        TextView tv3Share = (TextView) bindings[22];
        this.tv3Share = tv3Share;
        TextView tv7Share = (TextView) bindings[24];
        this.tv7Share = tv7Share;
        TextView tvCity = (TextView) bindings[2];
        this.tvCity = tvCity;
        TextView tvDApply = (TextView) bindings[12];
        this.tvDApply = tvDApply;
        TextView tvDChange = (TextView) bindings[15];
        this.tvDChange = tvDChange;
        TextView tvDGood = (TextView) bindings[14];
        this.tvDGood = tvDGood;
        TextView tvDWorthy = (TextView) bindings[13];
        this.tvDWorthy = tvDWorthy;
        TextView tvLongShare = (TextView) bindings[25];
        this.tvLongShare = tvLongShare;
        TextView tvMonthShare = (TextView) bindings[23];
        this.tvMonthShare = tvMonthShare;
        TextView tvPApply = (TextView) bindings[17];
        this.tvPApply = tvPApply;
        TextView tvPChange = (TextView) bindings[20];
        this.tvPChange = tvPChange;
        TextView tvPGood = (TextView) bindings[19];
        this.tvPGood = tvPGood;
        TextView tvPWorthy = (TextView) bindings[18];
        this.tvPWorthy = tvPWorthy;
        TextView tvSApply = (TextView) bindings[7];
        this.tvSApply = tvSApply;
        TextView tvSChange = (TextView) bindings[10];
        this.tvSChange = tvSChange;
        TextView tvSGood = (TextView) bindings[9];
        this.tvSGood = tvSGood;
        TextView tvSWorthy = (TextView) bindings[8];
        this.tvSWorthy = tvSWorthy;
        // Setting the root tag lets the root view be resolved back to this binding, and
        // invalidateAll then queues the first pass, which sizes the banner.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit, since 0x1 is the only flag and covers everything.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a refresh requested during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full refresh: the arguments passed to setWH are constants, so there is
        // nothing to recompute between refreshes.
        if ((dirtyFlags & 0x1L) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.bannerContainer, 375f, 302f, 1, 0);
        }
    }
    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Leaves inflation and optional attachment to a parent to DataBindingUtil, which builds
        // this binding for the inflated root.
        return android.databinding.DataBindingUtil.<ItemHomeHeaderBinding>inflate(inflater, com.selvarix.jmmc.R.layout.item_home_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so the new root goes through bind and its tag check.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.item_home_header, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeHeaderBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, which keeps the constructor's
        // slot casts from running on a foreign view hierarchy.
        if (!"layout/item_home_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
