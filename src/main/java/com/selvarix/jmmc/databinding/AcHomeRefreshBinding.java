/*
 * Binds the ac_home_refresh layout, a RelativeLayout root holding a pull-to-refresh frame, a
 * nested scroll view, two banner pagers, a dot indicator, two recycler lists and several labels
 * and rows. The inflate and bind factories all finish in the constructor. The constructor maps the
 * whole view tree once into a 25-slot array and casts each slot to its field. A single dirty bit,
 * guarded by the object lock, records whether a rebind is pending. No data is bound to any view,
 * so a rebind only clears that bit.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.R;

public class AcHomeRefreshBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers go from 1 to 24, with slot 0 kept for the root. For example, iv_msg goes to
        // slot 24, which is why ivMsg is read from bindings[24]. An id added here needs a matching
        // size and cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ptr_frame, 1);
        sViewsWithIds.put(R.id.home_nsv, 2);
        sViewsWithIds.put(R.id.banner_vp, 3);
        sViewsWithIds.put(R.id.tv_city, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.tv_total_time, 6);
        sViewsWithIds.put(R.id.tv_pick, 7);
        sViewsWithIds.put(R.id.tv_return, 8);
        sViewsWithIds.put(R.id.pick_time, 9);
        sViewsWithIds.put(R.id.return_time, 10);
        sViewsWithIds.put(R.id.tv_use, 11);
        sViewsWithIds.put(R.id.activity_vp, 12);
        sViewsWithIds.put(R.id.dot_view, 13);
        sViewsWithIds.put(R.id.com_tv, 14);
        sViewsWithIds.put(R.id.com_intro, 15);
        sViewsWithIds.put(R.id.com_rv, 16);
        sViewsWithIds.put(R.id.com_view, 17);
        sViewsWithIds.put(R.id.new_car_tv, 18);
        sViewsWithIds.put(R.id.new_car_rv, 19);
        sViewsWithIds.put(R.id.new_car_view, 20);
        sViewsWithIds.put(R.id.top_layout, 21);
        sViewsWithIds.put(R.id.search_layout, 22);
        sViewsWithIds.put(R.id.msg_layout, 23);
        sViewsWithIds.put(R.id.iv_msg, 24);
    }
    // views
    @NonNull
    public final com.selvarix.jmmc.ui.view.viewpager.BannerViewPager activityVp;
    @NonNull
    public final com.selvarix.jmmc.ui.view.viewpager.BannerViewPager bannerVp;
    @NonNull
    public final android.widget.TextView comIntro;
    @NonNull
    public final com.selvarix.recyclerview.WrapperRecyclerView comRv;
    @NonNull
    public final android.widget.TextView comTv;
    @NonNull
    public final android.view.View comView;
    @NonNull
    public final com.selvarix.jmmc.ui.view.viewpager.ViewPageDotView dotView;
    @NonNull
    public final android.support.v4.widget.NestedScrollView homeNsv;
    @NonNull
    public final android.widget.ImageView ivMsg;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout msgLayout;
    @NonNull
    public final com.selvarix.recyclerview.WrapperRecyclerView newCarRv;
    @NonNull
    public final android.widget.TextView newCarTv;
    @NonNull
    public final android.view.View newCarView;
    @NonNull
    public final android.widget.TextView pickTime;
    @NonNull
    public final com.selvarix.jmmc.ui.view.CusPtrClassicFrameLayout ptrFrame;
    @NonNull
    public final android.widget.TextView returnTime;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvPick;
    @NonNull
    public final android.widget.TextView tvReturn;
    @NonNull
    public final android.widget.TextView tvTotalTime;
    @NonNull
    public final android.widget.TextView tvUse;

    public AcHomeRefreshBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 is the root slot plus the 24 ids above; mapBindings fills each slot with the view
        // found for its id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order; each cast must match the view type
        // declared for that id in the layout, or it throws ClassCastException.
        this.activityVp = (com.selvarix.jmmc.ui.view.viewpager.BannerViewPager) bindings[12];
        this.bannerVp = (com.selvarix.jmmc.ui.view.viewpager.BannerViewPager) bindings[3];
        this.comIntro = (android.widget.TextView) bindings[15];
        this.comRv = (com.selvarix.recyclerview.WrapperRecyclerView) bindings[16];
        this.comTv = (android.widget.TextView) bindings[14];
        this.comView = (android.view.View) bindings[17];
        this.dotView = (com.selvarix.jmmc.ui.view.viewpager.ViewPageDotView) bindings[13];
        this.homeNsv = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.ivMsg = (android.widget.ImageView) bindings[24];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout marker tag, checked by bind(), has done its job once mapping is
        // finished and is removed here.
        this.mboundView0.setTag(null);
        this.msgLayout = (android.widget.LinearLayout) bindings[23];
        this.newCarRv = (com.selvarix.recyclerview.WrapperRecyclerView) bindings[19];
        this.newCarTv = (android.widget.TextView) bindings[18];
        this.newCarView = (android.view.View) bindings[20];
        this.pickTime = (android.widget.TextView) bindings[9];
        this.ptrFrame = (com.selvarix.jmmc.ui.view.CusPtrClassicFrameLayout) bindings[1];
        this.returnTime = (android.widget.TextView) bindings[10];
        this.searchLayout = (android.widget.LinearLayout) bindings[22];
        this.topLayout = (android.widget.LinearLayout) bindings[21];
        this.tvCity = (android.widget.TextView) bindings[4];
        this.tvLocation = (android.widget.TextView) bindings[5];
        this.tvPick = (android.widget.TextView) bindings[7];
        this.tvReturn = (android.widget.TextView) bindings[8];
        this.tvTotalTime = (android.widget.TextView) bindings[6];
        this.tvUse = (android.widget.TextView) bindings[11];
        // This links the binding to its root view. invalidateAll() then sets dirty bit 0x1 and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding defines, so invalidating sets exactly this bit.
                // The all-ones starting value is cleared here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true between invalidateAll and the next executeBindings. For example,
            // it is true right after construction and false once the scheduled rebind has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to accept, so any id returns true and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to super, there is no field whose change could mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The local copy of the flags is taken before they are reset, both under the lock. A
        // concurrent invalidateAll then either lands before the reset and is consumed, or lands
        // after and leaves a new pending bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static AcHomeRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component is filled in. root and attachToRoot keep their usual
        // LayoutInflater meaning, with false using root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcHomeRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates ac_home_refresh and returns the binding for it, which is cast
        // to this type.
        return ((AcHomeRefreshBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_home_refresh, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static AcHomeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcHomeRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent given, layout parameters on the root element are not resolved against a
        // container. The tree is bound through the tag-checked path.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_home_refresh, null, false), bindingComponent);
    }
    @NonNull
    public static AcHomeRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcHomeRefreshBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag string identifies the ac_home_refresh root. Binding any other view throws before
        // a constructor could run the casts against the wrong tree.
        if (!"layout/ac_home_refresh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcHomeRefreshBinding(bindingComponent, view);
    }
}
