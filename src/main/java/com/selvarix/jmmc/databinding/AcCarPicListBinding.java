/*
 * Shows three photo counts, for pick-up, return and claim, in three TextViews of the
 * ac_car_pic_list layout, and exposes the toolbar and the three row layouts. Each count is set
 * through setPickNum, setBackNum or setOutNum, or by id through setVariable; the setter stores the
 * int, sets its own dirty bit and requests a rebind. executeBindings then reads and clears the
 * bits under the lock and rewrites only the text views whose own bit, or the full-refresh bit, was
 * set. Until a setter runs, each count is 0, so the first pass shows 0 in all three.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_car_pic_list layout. The pick-up, return and claim rows each show their photo
 * count as "N张".
 */
public class AcCarPicListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 are the views bound by tag; the views with ids follow them.
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the three row layouts are found by id at slots 4 to 7. The three count
        // TextViews have no entry here and are found by their binding tags instead.
        sViewsWithIds.put(R.id.base_toolbar, 4);
        sViewsWithIds.put(R.id.pick_layout, 5);
        sViewsWithIds.put(R.id.back_layout, 6);
        sViewsWithIds.put(R.id.out_layout, 7);
    }

    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final LinearLayout outLayout;
    @NonNull
    public final LinearLayout pickLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * These back the three counts and executeBindings formats them. Changing one without its
     * setter leaves the screen stale until a full refresh.
     */
    private int mPickNum;
    private int mBackNum;
    private int mOutNum;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with the
     * full-refresh bit 0x8L.
     */
    private long mDirtyFlags = -1L;

    public AcCarPicListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root, 3 views bound by tag, 4 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backLayout = (LinearLayout) bindings[6];
        this.baseToolbar = (TitleToolbar) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view found by a binding tag has that tag cleared once it is mapped, both the root
        // and slots 1 to 3.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.outLayout = (LinearLayout) bindings[7];
        this.pickLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8L stands for "everything"; each variable has its own lower bit.
            mDirtyFlags = 0x8L;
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
        if (BR.pickNum == variableId) {
            // The value must be a non-null Integer: another type fails the cast, and null fails
            // when unboxed to int.
            setPickNum((Integer) variable);
        } else if (BR.backNum == variableId) {
            setBackNum((Integer) variable);
        } else if (BR.outNum == variableId) {
            setOutNum((Integer) variable);
        } else {
            // An unknown id leaves every count untouched and makes the method return false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setPickNum(int PickNum) {
        this.mPickNum = PickNum;
        // Only bit 0x1L is added, so the next executeBindings updates the pick-up text alone
        // unless other bits are also set.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding learn of the new value before the rebind runs.
        notifyPropertyChanged(BR.pickNum);
        super.requestRebind();
    }

    public int getPickNum() {
        return mPickNum;
    }

    public void setBackNum(int BackNum) {
        this.mBackNum = BackNum;
        synchronized (this) {
            // Bit 0x2L marks the return count.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backNum);
        super.requestRebind();
    }

    public int getBackNum() {
        return mBackNum;
    }

    public void setOutNum(int OutNum) {
        this.mOutNum = OutNum;
        synchronized (this) {
            // Bit 0x4L marks the claim count.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.outNum);
        super.requestRebind();
    }

    public int getOutNum() {
        return mOutNum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means a setter that runs during the view
            // updates sets a fresh bit and gets a pass of its own.
            mDirtyFlags = 0;
        }
        String pickNumText = null;
        String backNumText = null;
        // A string stays null when its bit is clear; the setText calls below use the same masks,
        // so a null is never written.
        String outNumText = null;
        // Bit 0x8 is the full refresh; 0x1, 0x2 and 0x4 are pickNum, backNum and outNum.
        if ((dirtyFlags & 0x9L) != 0) {
            // Concatenation turns the int into decimal text: 12 gives "12张" and -1 gives "-1张".
            pickNumText = mPickNum + "张";
        }
        // Example: after setBackNum(5) alone, the flags are 0x2. 0x2 & 0xA is nonzero, while 0x2 &
        // 0x9 and 0x2 & 0xC are 0, so only mboundView2 changes, to "5张". After invalidateAll the
        // flags are 0x8, and all three masks match.
        if ((dirtyFlags & 0xaL) != 0) {
            backNumText = mBackNum + "张";
        }
        if ((dirtyFlags & 0xcL) != 0) {
            outNumText = mOutNum + "张";
        }
        // Text is assigned only after all three strings are built, under the same masks that built
        // them.
        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            TextViewBindingAdapter.setText(this.mboundView1, pickNumText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, backNumText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, outNumText);
        }
    }

    @NonNull
    public static AcCarPicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarPicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcCarPicListBinding>inflate(inflater, R.layout.ac_car_pic_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcCarPicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarPicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_car_pic_list, null, false), bindingComponent);
    }

    @NonNull
    public static AcCarPicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCarPicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of ac_car_pic_list, including one with no tag.
        if (!"layout/ac_car_pic_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcCarPicListBinding(bindingComponent, view);
    }
}
