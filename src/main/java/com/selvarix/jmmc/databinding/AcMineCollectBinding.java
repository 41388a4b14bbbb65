package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_mine_collect layout. It declares no variables or expressions, so it only
 * hands out view references.
 */
public class AcMineCollectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the other views take slots 1 to 5, so the count of 6 passed to
        // mapBindings covers them.
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.ll_findcollect, 2);
        sViewsWithIds.put(R.id.tv_find, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final LinearLayout llFindcollect;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvFind;

    public AcMineCollectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.llFindcollect = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since it alone was tagged as a bound view.
        this.mboundView0.setTag(null);
        this.recyclerView = (SwipeMenuRecyclerView) bindings[5];
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        this.tvFind = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit is 0x1, and executeBindings ignores it, so a rebind clears the flags
            // and changes no view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing. Unlike the other bindings, it never reports
        // a variable as unknown.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. The method only clears the flags so that hasPendingBindings turns
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
    public static AcMineCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static AcMineCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AcMineCollectBinding>inflate(inflater, R.layout.ac_mine_collect, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent and returns the binding.
     *
     * @param inflater   The {@link android.view.LayoutInflater} used to inflate the binding layout.
     * @return The instantiated and bound view.
     */
    @NonNull
    public static AcMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static AcMineCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_mine_collect, null, false), bindingComponent);
    }

    /**
     * Binds the specific root view.
     * @param view The root view for the binding layout.
     *
     * @return The bound view.
     */
    @NonNull
    public static AcMineCollectBinding bind(@NonNull android.view.View view) {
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
    public static AcMineCollectBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // inflate(inflater, component) goes through this check too, so a view not inflated from
        // ac_mine_collect fails here instead of at a cast.
        if (!"layout/ac_mine_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcMineCollectBinding(bindingComponent, view);
    }

}
