/*
 * Binds the views of the ac_take_car_pic layout to typed fields. On the first binding pass, and
 * after each invalidateAll, it passes picLayout and fixed numbers to setWH. bind and the inflate
 * overloads create instances. The constructor looks up the views once, stores them, and then calls
 * invalidateAll. That sets the one dirty bit that executeBindings later reads and clears under
 * synchronized(this). Because no variable or observable field is kept, only invalidateAll makes
 * the binding dirty again.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.recyclerview.WrapperRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AcTakeCarPicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 through 8 are found by view id; slot 0 (rootLayout) and slot 1 (picLayout) are
        // absent from this table.
        sViewsWithIds.put(com.selvarix.jmmc.R.id.base_toolbar, 2);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_save, 3);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.car_vp, 4);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.indicator, 5);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.camera_guide, 6);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.tv_edit, 7);
        sViewsWithIds.put(com.selvarix.jmmc.R.id.pic_rv, 8);
    }

    // views
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView cameraGuide;
    @NonNull
    public final ViewPager carVp;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout picLayout;
    @NonNull
    public final WrapperRecyclerView picRv;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvSave;

    public AcTakeCarPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover indexes 0 to 8; the count has to stay above the largest index used.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[2];
        this.cameraGuide = (TextView) bindings[6];
        this.carVp = (ViewPager) bindings[4];
        this.indicator = (MagicIndicator) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the two slots not listed in sViewsWithIds get their tags cleared; views found by id
        // keep theirs.
        this.rootLayout.setTag(null);
        this.picLayout = (RelativeLayout) bindings[1];
        this.picLayout.setTag(null);
        this.picRv = (WrapperRecyclerView) bindings[8];
        this.tvEdit = (TextView) bindings[7];
        this.tvSave = (TextView) bindings[3];
        // Ties the root view to this binding so the binding can be looked up from it.
        setRootTag(root);
        // Schedules the first pass with bit 0x1 set, which is the only thing that triggers setWH
        // on picLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones starting value with the single bit this binding checks.
            mDirtyFlags = 0x1L;
        }
        // Defers the view work to executeBindings on the scheduled rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags, and again after each
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and answers true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps a concurrent invalidateAll
        // from being dropped; its bit waits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, including the call in the constructor. With no bit set, the
        // pass leaves picLayout untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.picLayout, 750, 497, 1, 0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static AcTakeCarPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcTakeCarPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates ac_take_car_pic under root, attaching only if attachToRoot is
        // true, and returns its binding.
        return (AcTakeCarPicBinding) DataBindingUtil.<AcTakeCarPicBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_take_car_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcTakeCarPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcTakeCarPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached; the result still has to pass the tag check
        // in bind.
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_take_car_pic, null, false), bindingComponent);
    }

    @NonNull
    public static AcTakeCarPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcTakeCarPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's marker, including a view with no tag, causes
        // a RuntimeException that quotes the tag.
        if (!"layout/ac_take_car_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a fresh binding each time, even for a view already bound.
        return new AcTakeCarPicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
