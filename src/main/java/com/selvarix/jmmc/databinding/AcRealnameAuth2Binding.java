/*
 * Exposes the ID card screen of the ac_realname_auth2 layout as final fields: for each side, a
 * RelativeLayout container, the ImageView for the picture and the camera ImageView, plus the
 * fill-in and submit TextViews. Callers load pictures, toggle visibility and set listeners on
 * these fields. The inflate overloads and bind() check the layout tag and run the constructor,
 * which maps all ten slots and schedules a pass. The layout binds no values, so a pass only clears
 * mDirtyFlags and leaves any picture or enabled state that callers set untouched.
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
 * Binding for the ac_realname_auth2 layout: the front and back ID card areas with their
 * pictures and camera marks, the manual-entry link and the submit action, which starts disabled.
 * No variables.
 */
public class AcRealnameAuth2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the views in the layout: 0 is the root, the front group
     * takes 2 to 4, the back group 5 to 7, and tvFill and tvSubmit take 8 and 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.front_layout, 2);
        sViewsWithIds.put(R.id.iv_front, 3);
        sViewsWithIds.put(R.id.front_camera, 4);
        sViewsWithIds.put(R.id.back_layout, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.back_camera, 7);
        sViewsWithIds.put(R.id.tv_fill, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
    }

    @NonNull
    public final ImageView backCamera;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final ImageView frontCamera;
    @NonNull
    public final RelativeLayout frontLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFront;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFill;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Every bit is set until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AcRealnameAuth2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, one more than the highest slot 9; a view added to sViewsWithIds needs a slot
        // below this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Fields are assigned by slot number, in field order rather than slot order; backCamera,
        // for example, is slot 7.
        this.backCamera = (ImageView) bindings[7];
        this.backLayout = (RelativeLayout) bindings[5];
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.frontCamera = (ImageView) bindings[4];
        this.frontLayout = (RelativeLayout) bindings[2];
        this.ivBack = (ImageView) bindings[6];
        this.ivFront = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root LinearLayout after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.tvFill = (TextView) bindings[8];
        this.tvSubmit = (TextView) bindings[9];
        // Links the binding to the root view so it can be found from that view later;
        // invalidateAll then queues the first pass.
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
            // Non-zero only between invalidateAll and the pass that clears the bit; both run under
            // this lock.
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
        // The constructor registers zero observed fields, so no outside change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so an invalidateAll arriving mid-pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcRealnameAuth2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRealnameAuth2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaches only if attachToRoot is true, and builds
        // the binding with the given component.
        return DataBindingUtil.<AcRealnameAuth2Binding>inflate(inflater, R.layout.ac_realname_auth2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcRealnameAuth2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRealnameAuth2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then hands the view to bind() for the tag check.
        return bind(inflater.inflate(R.layout.ac_realname_auth2, null, false), bindingComponent);
    }

    @NonNull
    public static AcRealnameAuth2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRealnameAuth2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or with no tag, throws a RuntimeException that
        // names the tag found.
        if (!"layout/ac_realname_auth2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcRealnameAuth2Binding(bindingComponent, view);
    }
}
