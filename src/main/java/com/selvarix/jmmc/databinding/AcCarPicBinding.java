/*
 * Exposes the views of the ac_car_pic layout as fields: a toolbar, a large ImageView, four photo
 * slots and a save text view. Each photo slot is a RelativeLayout holding a photo ImageView, an
 * add-icon ImageView and a TextView, and the static table gives each group four consecutive slots.
 * The constructor maps all of them once through mapBindings and keeps them. There are no
 * variables, so the dirty flag only tracks whether executeBindings has run since invalidateAll,
 * and all image and text changes are made by the code that holds the fields.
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
 * Binding for the ac_car_pic layout: the large photo, four photo slots each with its image, add icon
 * and state text, and the save button. No variables.
 */
public class AcCarPicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots after it, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slots run in layout order: the toolbar is slot 1, the large photo is slot 2, the four
        // photo groups start at slots 3, 7, 11 and 15, and the save button is slot 19.
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        // The first group is container 3, photo 4, add icon 5 and text 6; each later group adds 4
        // to these, so the fourth group is 15 to 18.
        sViewsWithIds.put(R.id.add_first, 3);
        sViewsWithIds.put(R.id.iv_first, 4);
        sViewsWithIds.put(R.id.iv_add_first, 5);
        sViewsWithIds.put(R.id.tv_first, 6);
        sViewsWithIds.put(R.id.add_second, 7);
        sViewsWithIds.put(R.id.iv_second, 8);
        sViewsWithIds.put(R.id.iv_add_second, 9);
        sViewsWithIds.put(R.id.tv_second, 10);
        sViewsWithIds.put(R.id.add_third, 11);
        sViewsWithIds.put(R.id.iv_third, 12);
        sViewsWithIds.put(R.id.iv_add_third, 13);
        sViewsWithIds.put(R.id.tv_third, 14);
        sViewsWithIds.put(R.id.add_fourth, 15);
        sViewsWithIds.put(R.id.iv_fourth, 16);
        sViewsWithIds.put(R.id.iv_add_fourth, 17);
        sViewsWithIds.put(R.id.tv_fourth, 18);
        sViewsWithIds.put(R.id.tv_save, 19);
    }

    @NonNull
    public final RelativeLayout addFirst;
    @NonNull
    public final RelativeLayout addFourth;
    @NonNull
    public final RelativeLayout addSecond;
    @NonNull
    public final RelativeLayout addThird;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final ImageView ivAddFirst;
    @NonNull
    public final ImageView ivAddFourth;
    @NonNull
    public final ImageView ivAddSecond;
    @NonNull
    public final ImageView ivAddThird;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1L sets every bit until the constructor's invalidateAll sets it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public AcCarPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots: the root, 19 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so when either changes, each field
        // must be checked against its slot in the table above.
        this.addFirst = (RelativeLayout) bindings[3];
        this.addFourth = (RelativeLayout) bindings[15];
        this.addSecond = (RelativeLayout) bindings[7];
        this.addThird = (RelativeLayout) bindings[11];
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.ivAddFirst = (ImageView) bindings[5];
        this.ivAddFourth = (ImageView) bindings[17];
        this.ivAddSecond = (ImageView) bindings[9];
        this.ivAddThird = (ImageView) bindings[13];
        this.ivFirst = (ImageView) bindings[4];
        this.ivFourth = (ImageView) bindings[16];
        this.ivPic = (ImageView) bindings[2];
        this.ivSecond = (ImageView) bindings[8];
        this.ivThird = (ImageView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's mapping tag is cleared once mapBindings has used it.
        this.mboundView0.setTag(null);
        this.tvFirst = (TextView) bindings[6];
        this.tvFourth = (TextView) bindings[18];
        this.tvSave = (TextView) bindings[19];
        this.tvSecond = (TextView) bindings[10];
        this.tvThird = (TextView) bindings[14];
        // Attaches this binding to the root view so that DataBindingUtil.getBinding returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read-and-clear in executeBindings from interleaving.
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
        // This layout has no variable ids, so the value is ignored and true comes back for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields whose changes could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Only the reset matters, since nothing in the layout is bound to data.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcCarPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil with the given component. root is the parent
        // used for layout params, and the view is attached to it only when attachToRoot is true.
        return DataBindingUtil.<AcCarPicBinding>inflate(inflater, R.layout.ac_car_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcCarPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_car_pic, null, false), bindingComponent);
    }

    @NonNull
    public static AcCarPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from ac_car_pic carries this tag; any other view, tagged or not,
        // makes this throw.
        if (!"layout/ac_car_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcCarPicBinding(bindingComponent, view);
    }
}
