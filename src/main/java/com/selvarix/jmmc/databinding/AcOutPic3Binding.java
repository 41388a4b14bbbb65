/*
 * Holds typed references to the eight views of the ac_out_pic3 layout, so callers reach the add
 * tile, picture, delete icon and actions directly. mapBindings fills an eight-slot array from the
 * inflated tree using the static id table. The constructor casts each slot into its field, tags
 * the root with this binding and requests a first rebind. No expressions or observed fields exist,
 * so the flag methods only say whether that rebind is still waiting. The factories all funnel into
 * bind, which accepts only a root tagged for this layout.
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

/**
 * Binding for the ac_out_pic3 layout: the add tile, the single picture with its delete icon,
 * the edit action and the finish action. No variables.
 */
public class AcOutPic3Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the array slot the constructor reads back, e.g. iv_pic goes to slot 5 and
        // becomes ivPic; renumbering here without changing the casts would put the wrong view in a
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.tv_edit, 2);
        sViewsWithIds.put(R.id.add_pic, 3);
        sViewsWithIds.put(R.id.pic_layout, 4);
        sViewsWithIds.put(R.id.iv_pic, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
    }

    @NonNull
    public final LinearLayout addPic;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout picLayout;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvNext;
    private long mDirtyFlags = -1L;

    public AcOutPic3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight covers the root at 0 and the seven ids at 1 through 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast fails with ClassCastException if the view at that id in the layout changes
        // type.
        this.addPic = (LinearLayout) bindings[3];
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.ivDelete = (ImageView) bindings[6];
        this.ivPic = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root; once its tag is null, bind throws for this view.
        this.mboundView0.setTag(null);
        this.picLayout = (RelativeLayout) bindings[4];
        this.tvEdit = (TextView) bindings[2];
        this.tvNext = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit; executeBindings writes nothing, so a rebind just clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 and the single bit both count as pending; only executeBindings brings
            // the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; like the other bindings without any, every id
        // is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcOutPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOutPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcOutPic3Binding>inflate(inflater, R.layout.ac_out_pic3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcOutPic3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOutPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the root's layout params from the layout are not applied; use
        // the overload with a parent to supply one.
        return bind(inflater.inflate(R.layout.ac_out_pic3, null, false), bindingComponent);
    }

    @NonNull
    public static AcOutPic3Binding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOutPic3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/ac_out_pic3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcOutPic3Binding(bindingComponent, view);
    }
}
