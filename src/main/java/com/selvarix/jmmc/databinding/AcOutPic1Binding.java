/*
 * Gives the first photo step screen direct references to its toolbar, a ViewPager with a
 * MagicIndicator, an edit action, a WrapperRecyclerView grid and a next action. mapBindings fills
 * a seven-slot array using the id table. The constructor casts each slot to its field, tags the
 * root and queues one bind. Adapters, pages and clicks are left to the screen, because this
 * binding declares no variables and its executeBindings only clears the dirty bit. bind and the
 * inflate overloads are the entry points, and bind refuses any root not tagged for ac_out_pic1.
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
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;
import com.selvarix.recyclerview.WrapperRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for the ac_out_pic1 layout: the example pager with its indicator, the edit action,
 * the photo grid and the next-step action. No variables.
 */
public class AcOutPic1Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 for the six views with ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.car_vp, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.pic_rv, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final ViewPager carVp;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final WrapperRecyclerView picRv;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvNext;
    /**
     * The initial all-ones value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AcOutPic1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // 7 is the root plus six views with ids; every index read below must stay under this.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        this.carVp = (ViewPager) bindings[2];
        this.indicator = (MagicIndicator) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses its layout tag here, and setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        this.picRv = (WrapperRecyclerView) bindings[5];
        this.tvEdit = (TextView) bindings[4];
        this.tvNext = (TextView) bindings[6];
        setRootTag(root);
        // Queues the first bind, which only clears the flag.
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
            // True while a bind is queued, including straight after construction.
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
        // Nothing is observed, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapped to zero under the lock shared with invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcOutPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOutPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.ac_out_pic1 and returns this type; root receives the
        // view only when attachToRoot is true.
        return DataBindingUtil.<AcOutPic1Binding>inflate(inflater, R.layout.ac_out_pic1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcOutPic1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOutPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, so bind receives the bare root.
        return bind(inflater.inflate(R.layout.ac_out_pic1, null, false), bindingComponent);
    }

    @NonNull
    public static AcOutPic1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcOutPic1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the root's marker tag; a root from any other layout, or with no tag, throws with
        // the tag it carries.
        if (!"layout/ac_out_pic1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcOutPic1Binding(bindingComponent, view);
    }
}
