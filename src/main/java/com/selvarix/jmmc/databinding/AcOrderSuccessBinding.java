/*
 * Collects the views of the order success screen into fields: the back bar, a CircleRightMarkView,
 * the success image, the message and the hotline text. A static id table gives each view its slot
 * in the array mapBindings fills. The constructor reads the slots, registers the binding on the
 * root and queues one bind. The screen drives these views itself, since no variable or observable
 * is bound here and executeBindings only resets its flag. Instances come from the inflate
 * overloads or from bind, which accepts only a root tagged for this layout.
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
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.CircleRightMarkView;

/**
 * Binding for the ac_order_success layout: the back bar, the animated mark, and the success
 * icon, message and hotline that the screen reveals later. No variables.
 */
public class AcOrderSuccessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids in slots 1 to 5; the root LinearLayout takes slot 0 without an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.iv_mark, 2);
        sViewsWithIds.put(R.id.iv_success, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.tv_hotline, 5);
    }

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final CircleRightMarkView ivMark;
    @NonNull
    public final ImageView ivSuccess;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvHotline;
    @NonNull
    public final TextView tvInfo;
    /**
     * Starts as all bits; the constructor narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    public AcOrderSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, hence 0.
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five views; each cast below must match the view type in the
        // layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backLayout = (LinearLayout) bindings[1];
        this.ivMark = (CircleRightMarkView) bindings[2];
        this.ivSuccess = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag on the root; setRootTag afterwards ties the root to this binding.
        this.mboundView0.setTag(null);
        this.tvHotline = (TextView) bindings[5];
        this.tvInfo = (TextView) bindings[4];
        setRootTag(root);
        // Leaves one pending bind, so hasPendingBindings is true until executeBindings runs.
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
        // Never true: no observable is registered for this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags in one locked step; no views are updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation; the result is attached to root only if attachToRoot
        // is true.
        return DataBindingUtil.<AcOrderSuccessBinding>inflate(inflater, R.layout.ac_order_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, unattached, then validates the root through bind.
        return bind(inflater.inflate(R.layout.ac_order_success, null, false), bindingComponent);
    }

    @NonNull
    public static AcOrderSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOrderSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only this layout's marker tag; a null tag or another layout's tag throws, with
        // the found tag in the message.
        if (!"layout/ac_order_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcOrderSuccessBinding(bindingComponent, view);
    }
}
