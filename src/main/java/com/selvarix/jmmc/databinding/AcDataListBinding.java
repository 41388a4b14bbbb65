/*
 * Holds view references for the ac_data_list screen. This binding has no variables and its pass
 * writes nothing: the constructor looks up 11 views by id, and executeBindings only resets the
 * dirty flags. Entry is through the static inflate and bind methods, and bind refuses views
 * without the matching layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcDataListBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All ten public views are found by id in slots 1 to 10; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.jq_insurance, 2);
        sViewsWithIds.put(R.id.tv_title1, 3);
        sViewsWithIds.put(R.id.tick_mark1, 4);
        sViewsWithIds.put(R.id.dl_back, 5);
        sViewsWithIds.put(R.id.tv_title2, 6);
        sViewsWithIds.put(R.id.tick_mark2, 7);
        sViewsWithIds.put(R.id.commercial_insurance, 8);
        sViewsWithIds.put(R.id.tv_title3, 9);
        sViewsWithIds.put(R.id.tick_mark3, 10);
    }

    public final TitleToolbar baseToolbar;
    public final RelativeLayout commercialInsurance;
    public final RelativeLayout dlBack;
    public final RelativeLayout jqInsurance;
    public final ImageView tickMark1;
    public final ImageView tickMark2;
    public final ImageView tickMark3;
    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final TextView tvTitle3;
    /**
     * Root layout, kept private; the constructor clears its tag.
     */
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public AcDataListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is the total view count, covering slots 0 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.commercialInsurance = (RelativeLayout) bindings[8];
        this.dlBack = (RelativeLayout) bindings[5];
        this.jqInsurance = (RelativeLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tickMark1 = (ImageView) bindings[4];
        this.tickMark2 = (ImageView) bindings[7];
        this.tickMark3 = (ImageView) bindings[10];
        this.tvTitle1 = (TextView) bindings[3];
        this.tvTitle2 = (TextView) bindings[6];
        this.tvTitle3 = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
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
    public boolean setVariable(int variableId, Object variable) {
            // Accepts any id and value and stores nothing, so callers get true even for ids this
            // binding does not know.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    /**
     * Only clears the flags and writes no view, so after a pass hasPendingBindings returns false
     * again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcDataListBinding) DataBindingUtil.<AcDataListBinding>inflate(inflater, R.layout.ac_data_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcDataListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.ac_data_list, null, false), bindingComponent);
    }

    @NonNull
    public static AcDataListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcDataListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the ac_data_list layout tag; any other view, including one with no
        // tag, gets a RuntimeException.
        if (!"layout/ac_data_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcDataListBinding(bindingComponent, view);
    }
}
