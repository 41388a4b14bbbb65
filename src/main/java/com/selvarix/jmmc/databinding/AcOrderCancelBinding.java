/*
 * Exposes the order cancel screen's views as fields: the toolbar, a radio group holding six reason
 * buttons, and the submit action. Nine ids map to slots 1–9 of a ten-element array filled by
 * mapBindings. The constructor casts each slot to its widget type, tags the root and schedules a
 * bind. No values flow from data into the views, so the screen reads and changes the buttons and
 * group directly through these fields. Instances come from the inflate overloads or from bind,
 * which accepts only a root carrying this layout's tag.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_order_cancel layout: the reason group with its six options and the
 * submit action. No variables.
 */
public class AcOrderCancelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must match the indexes read in the constructor; reasonRg is 2 and
        // the buttons rb0–rb5 take 3 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.reason_rg, 2);
        sViewsWithIds.put(R.id.rb0, 3);
        sViewsWithIds.put(R.id.rb1, 4);
        sViewsWithIds.put(R.id.rb2, 5);
        sViewsWithIds.put(R.id.rb3, 6);
        sViewsWithIds.put(R.id.rb4, 7);
        sViewsWithIds.put(R.id.rb5, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rb0;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioButton rb4;
    @NonNull
    public final RadioButton rb5;
    @NonNull
    public final RadioGroup reasonRg;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Every bit is set at first; the constructor replaces this with 0x1, and each executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public AcOrderCancelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields to observe.
        super(bindingComponent, root, 0);
        // 10 slots: the root in 0 plus the nine ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.rb0 = (RadioButton) bindings[3];
        this.rb1 = (RadioButton) bindings[4];
        this.rb2 = (RadioButton) bindings[5];
        this.rb3 = (RadioButton) bindings[6];
        this.rb4 = (RadioButton) bindings[7];
        this.rb5 = (RadioButton) bindings[8];
        // The group sits in slot 2 though it is assigned after the buttons; fields are matched by
        // slot, not by their order here.
        this.reasonRg = (RadioGroup) bindings[2];
        this.tvSubmit = (TextView) bindings[9];
        setRootTag(root);
        // Queues the first executeBindings through requestRebind.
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
            // Nonzero until a bind runs, which includes the time straight after construction.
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
        // Returns false for any id: nothing here is observed, so no change marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock used by invalidateAll, so the reset and a
        // concurrent invalidation cannot interleave.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id and the type argument must stay paired; DataBindingUtil returns the
        // binding built for that layout.
        return DataBindingUtil.<AcOrderCancelBinding>inflate(inflater, R.layout.ac_order_cancel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToRoot false, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.ac_order_cancel, null, false), bindingComponent);
    }

    @NonNull
    public static AcOrderCancelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOrderCancelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this marker is accepted; for example, a root from ac_order_info
        // fails here with its own tag in the message.
        if (!"layout/ac_order_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcOrderCancelBinding(bindingComponent, view);
    }
}
