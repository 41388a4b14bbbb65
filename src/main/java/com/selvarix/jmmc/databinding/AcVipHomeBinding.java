/*
 * Binds the VIP home layout to two integers, a current index and a total size, which are shown as
 * a page counter. Each setter stores its value, sets a bit in the shared dirty mask under the
 * object lock and requests a rebind. executeBindings reads and clears the mask and updates only
 * the counter parts whose bits are set. Bit 1 is the index, bit 2 the total and bit 4 a full
 * refresh; only a full refresh also sizes the banner pager. Most of the views are only exposed as
 * fields for other code to use, and the static factories inflate or wrap a root view for the
 * constructor.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.home.GalleryViewPager;
import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.jmmc.ui.view.viewpager.BannerViewPager;

public class AcVipHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending bits: 1 is the index, 2 the total and 4 a full refresh. It is only accessed under
     * this object's lock.
     */
    private long mDirtyFlags;
    /**
     * Nullable, so a null index still renders as 0 through safeUnbox.
     */
    @Nullable
    private Integer mCurrentIndex;
    @Nullable
    private Integer mTotalSize;
    public final BannerViewPager bannerVp;
    public final TitleToolbar baseToolbar;
    public final LinearLayout dVip;
    public final GalleryViewPager featuredVp;
    @NonNull
    private final LinearLayout mboundView0;
    public final LinearLayout pVip;
    public final RelativeLayout sVip;
    public final TextView tvCurrentIndex;
    public final TextView tvDApply;
    public final TextView tvDChange;
    public final TextView tvDGood;
    public final TextView tvDWorthy;
    public final TextView tvPApply;
    public final TextView tvPChange;
    public final TextView tvPGood;
    public final TextView tvPWorthy;
    public final TextView tvSApply;
    public final TextView tvSChange;
    public final TextView tvSGood;
    public final TextView tvSWorthy;
    public final TextView tvTotalSize;

    public AcVipHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 21 slots: 0 to 3 come from tags and 4 to 20 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.bannerVp = (BannerViewPager) bindings[1];
        // bannerVp is public and also bound, because executeBindings sizes it, so its tag is
        // cleared.
        this.bannerVp.setTag(null);
        this.baseToolbar = (TitleToolbar) bindings[4];
        this.dVip = (LinearLayout) bindings[10];
        this.featuredVp = (GalleryViewPager) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pVip = (LinearLayout) bindings[15];
        this.sVip = (RelativeLayout) bindings[5];
        this.tvCurrentIndex = (TextView) bindings[2];
        this.tvCurrentIndex.setTag(null);
        this.tvDApply = (TextView) bindings[11];
        this.tvDChange = (TextView) bindings[14];
        this.tvDGood = (TextView) bindings[13];
        this.tvDWorthy = (TextView) bindings[12];
        this.tvPApply = (TextView) bindings[16];
        this.tvPChange = (TextView) bindings[19];
        this.tvPGood = (TextView) bindings[18];
        this.tvPWorthy = (TextView) bindings[17];
        this.tvSApply = (TextView) bindings[6];
        this.tvSChange = (TextView) bindings[9];
        this.tvSGood = (TextView) bindings[8];
        this.tvSWorthy = (TextView) bindings[7];
        this.tvTotalSize = (TextView) bindings[3];
        this.tvTotalSize.setTag(null);
        setRootTag(root);
        // Requests the first full bind, which is the only pass that sizes the banner.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Mask 4 alone satisfies masks 5 and 6 and the banner check, so everything is rebound.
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
     * Returns true for the currentIndex and totalSize ids and false otherwise. A non-Integer value
     * fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.currentIndex == variableId) {
            setCurrentIndex((Integer) variable);
        } else if (BR.totalSize != variableId) {
            variableSet = false;
        } else {
            setTotalSize((Integer) variable);
        }
        return variableSet;
    }

    public void setCurrentIndex(@Nullable Integer CurrentIndex) {
        this.mCurrentIndex = CurrentIndex;
        synchronized (this) {
            // Using OR keeps a pending total-size change; setting both values before a pass leaves
            // mask 3, and one pass updates both texts.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.currentIndex);
        super.requestRebind();
    }

    @Nullable
    public Integer getCurrentIndex() {
        return this.mCurrentIndex;
    }

    public void setTotalSize(@Nullable Integer TotalSize) {
        this.mTotalSize = TotalSize;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Listeners are told about the property change before the rebind request, so a rebind is
        // requested even when nothing observes the property.
        notifyPropertyChanged(BR.totalSize);
        super.requestRebind();
    }

    @Nullable
    public Integer getTotalSize() {
        return this.mTotalSize;
    }

    /**
     * Always returns false, since no observable fields are registered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so a concurrent set schedules another pass
            // instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer currentIndex = this.mCurrentIndex;
        Integer totalSize = this.mTotalSize;
        // Unboxes the index first, so null shows as "0" and an index of 2 shows as "2". The string
        // stays null when neither bit 1 nor bit 4 is set.
        String stringValueOfCurrentIndex = (5 & dirtyFlags) != 0 ? String.valueOf(DynamicUtil.safeUnbox(currentIndex)) : null;
        // The total is joined after a slash: 5 becomes "/5" and null becomes "/null". Together
        // with tvCurrentIndex this gives a "2" and "/5" pair.
        String stringBuilderJavaLangStringTotalSizeJavaLangString = (6 & dirtyFlags) != 0 ? "/" + totalSize : null;
        // Only a full refresh reaches this branch, so changing the index or total never resizes
        // the banner. The numeric arguments are passed to setWH unchanged.
        if ((4 & dirtyFlags) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.bannerVp, 375.0f, 166.0f, 1, 0);
        }
        if ((5 & dirtyFlags) != 0) {
            // Written only when its string was computed, so a skipped null never overwrites the
            // view.
            TextViewBindingAdapter.setText(this.tvCurrentIndex, stringValueOfCurrentIndex);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalSize, stringBuilderJavaLangStringTotalSizeJavaLangString);
        }
    }

    @NonNull
    public static AcVipHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVipHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, then casts the
        // result to this class.
        return (AcVipHomeBinding) DataBindingUtil.inflate(inflater, (int) R.layout.ac_vip_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcVipHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVipHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the new root with the given component.
        return bind(inflater.inflate(R.layout.ac_vip_home, null, false), bindingComponent);
    }

    @NonNull
    public static AcVipHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcVipHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's tag throws RuntimeException with the tag in the
        // message.
        if ("layout/ac_vip_home_0".equals(view.getTag())) {
            return new AcVipHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Pairs layout ids with mapped slots 4 to 20; for example, featured_vp at slot 20 is read
        // back into featuredVp.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.base_toolbar, 4);
        sViewsWithIds.put(R.id.s_vip, 5);
        sViewsWithIds.put(R.id.tv_s_apply, 6);
        sViewsWithIds.put(R.id.tv_s_worthy, 7);
        sViewsWithIds.put(R.id.tv_s_good, 8);
        sViewsWithIds.put(R.id.tv_s_change, 9);
        sViewsWithIds.put(R.id.d_vip, 10);
        sViewsWithIds.put(R.id.tv_d_apply, 11);
        sViewsWithIds.put(R.id.tv_d_worthy, 12);
        sViewsWithIds.put(R.id.tv_d_good, 13);
        sViewsWithIds.put(R.id.tv_d_change, 14);
        sViewsWithIds.put(R.id.p_vip, 15);
        sViewsWithIds.put(R.id.tv_p_apply, 16);
        sViewsWithIds.put(R.id.tv_p_worthy, 17);
        sViewsWithIds.put(R.id.tv_p_good, 18);
        sViewsWithIds.put(R.id.tv_p_change, 19);
        sViewsWithIds.put(R.id.featured_vp, 20);
    }
}
