/*
 * Wraps the camera_with_tailor layout, whose only mapped view is the root FrameLayout, held
 * privately. The root is reached only through getRoot. Inflate and bind paths all end in the
 * constructor, which maps a single slot, clears the root tag, records the binding on the root and
 * sets the one dirty bit that executeBindings clears.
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
import android.widget.FrameLayout;

import com.selvarix.jmmc.R;

/**
 * Binding for the ac_camera_with_tailor layout, a bare dark root. No screen inflates it yet, so it has
 * no ids and no variables.
 */
public class AcCameraWithTailorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null table tells mapBindings there are no id views to collect.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with all bits set, so the binding is pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public AcCameraWithTailorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observable fields, so the count is 0.
        super(bindingComponent, root, 0);
        // 1 slot: the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout tag, so bind would reject this root a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a pass that only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // No variable exists for any id to set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The only work is resetting the flags under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcCameraWithTailorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCameraWithTailorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcCameraWithTailorBinding>inflate(inflater, R.layout.ac_camera_with_tailor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcCameraWithTailorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCameraWithTailorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout parameters are dropped, and the caller attaches
        // the view.
        return bind(inflater.inflate(R.layout.ac_camera_with_tailor, null, false), bindingComponent);
    }

    @NonNull
    public static AcCameraWithTailorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCameraWithTailorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the ac_camera_with_tailor tag, or with a null tag, throws here.
        if (!"layout/ac_camera_with_tailor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcCameraWithTailorBinding(bindingComponent, view);
    }
}
