/*
 * Gives typed access to the views of the ac_camera layout: a FrameLayout preview area, two
 * ImageViews, a hint text view, a LinearLayout and the RelativeLayout root. bind or inflate check
 * the root's layout tag and build the binding. The constructor maps the tree into a 6-slot array
 * and marks the binding dirty. With no variables or bound expressions, a rebind pass only clears
 * mDirtyFlags under the object lock.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.R;

public class AcCameraBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 come from these ids and slot 0 is the root; each constructor cast reads the
     * slot given here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_camera_preview, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.view_camera_dark1, 3);
        sViewsWithIds.put(R.id.tv_camera_hint, 4);
        sViewsWithIds.put(R.id.iv_camera_button, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flCameraPreview;
    @NonNull
    public final android.widget.ImageView ivCameraButton;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCameraHint;
    @NonNull
    public final android.widget.LinearLayout viewCameraDark1;

    public AcCameraBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root and five id-mapped views. A slot whose view type differs from its cast
        // throws ClassCastException, which applies to the RelativeLayout root as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flCameraPreview = (android.widget.FrameLayout) bindings[1];
        this.ivCameraButton = (android.widget.ImageView) bindings[5];
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read on the root before the binding is attached by
        // setRootTag.
        this.rootLayout.setTag(null);
        this.tvCameraHint = (android.widget.TextView) bindings[4];
        this.viewCameraDark1 = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        // Marks the binding pending until the first scheduled pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; requestRebind schedules executeBindings rather than
                // running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value held before
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps nothing, since there are no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to do
        return true;
    }

    /**
     * No observable fields are registered, as the superclass got a count of 0, so this never asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending bits under the lock; there is nothing else to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static AcCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true.
        return DataBindingUtil.<AcCameraBinding>inflate(inflater, R.layout.ac_camera, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout attributes on the root are ignored, and then checks
        // the tag in bind.
        return bind(inflater.inflate(R.layout.ac_camera, null, false), bindingComponent);
    }

    @NonNull
    public static AcCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking the tag layout/ac_camera_0 makes this throw a RuntimeException that
        // includes the tag found.
        if (!"layout/ac_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcCameraBinding(bindingComponent, view);
    }
}
