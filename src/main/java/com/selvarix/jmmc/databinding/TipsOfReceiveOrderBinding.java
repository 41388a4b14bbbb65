/*
 * Gives typed access to the four text views of tips_of_receive_order, with no data to bind. The
 * constructor maps five slots, keeps the root and the four text views, and calls invalidateAll,
 * and the single pass that follows only resets mDirtyFlags. The fields are assigned out of slot
 * order, so each cast must match the slot given in sViewsWithIds, not the field's place in the
 * list. Every static inflate and bind route ends in the constructor after the root's tag has been
 * checked.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;

/**
 * Binding with no variables for the two-button confirm dialog: callers set the title, content
 * and button texts and their clicks.
 */
public class TipsOfReceiveOrderBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. Any nonzero value reads as
     * pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;

    static {
        sIncludes = null;
        // Maps each view id to its slot: tv_title to 1, tv_content to 2, tv_cancel to 3, tv_sure
        // to 4. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_sure, 4);
    }

    public TipsOfReceiveOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers no observed fields, which fits onFieldChange returning false for every slot.
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids, so the highest slot is 4. Adding a view means
        // raising this count too.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The other views are found by id, not by tag.
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.tvContent = (TextView) bindings[2];
        this.tvSure = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[1];
        // Called after the fields are set, so the root refers to a fully built binding.
        setRootTag(root);
        // Sets bit 1 so that exactly one pass runs. That pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view. It only clears the flags, so hasPendingBindings becomes false after the
     * first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TipsOfReceiveOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TipsOfReceiveOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps tips_of_receive_order to this class.
        return (TipsOfReceiveOrderBinding) DataBindingUtil.inflate(inflater, R.layout.tips_of_receive_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TipsOfReceiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TipsOfReceiveOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks the tag and binds through
        // bind.
        return bind(inflater.inflate(R.layout.tips_of_receive_order, null, false), bindingComponent);
    }

    @NonNull
    public static TipsOfReceiveOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TipsOfReceiveOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of tips_of_receive_order carries this tag; any other view throws before
        // its children are cast.
        if (!"layout/tips_of_receive_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TipsOfReceiveOrderBinding(bindingComponent, view);
    }
}
