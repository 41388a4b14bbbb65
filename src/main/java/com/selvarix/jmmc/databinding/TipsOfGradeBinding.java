/*
 * Locates the root LinearLayout and five child views of the tips_of_grade layout and exposes the
 * five children as public fields, which callers fill in themselves. The layout declares no data
 * variables. invalidateAll sets a single dirty bit, and executeBindings only clears it without
 * touching any view. bind checks the root's tag before building an instance, and the inflate
 * overloads all end in DataBindingUtil or bind.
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

public class TipsOfGradeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvKnow;
    @NonNull
    public final TextView tvPlate;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. These slot numbers
        // must match the indexes cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_plate, 2);
        sViewsWithIds.put(R.id.tv_grade, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_know, 5);
    }

    public TipsOfGradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, found by its binding tag, and 1 to 5 are the ID-mapped
        // children.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since the children were located by ID rather than by
        // tag.
        this.mboundView0.setTag(null);
        this.tvDate = (TextView) bindings[4];
        this.tvGrade = (TextView) bindings[3];
        this.tvKnow = (TextView) bindings[5];
        this.tvPlate = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared for this layout; every id is reported as accepted and the value is
     * ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flags under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TipsOfGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TipsOfGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TipsOfGradeBinding) DataBindingUtil.inflate(inflater, R.layout.tips_of_grade, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TipsOfGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TipsOfGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.tips_of_grade, null, false), bindingComponent);
    }

    @NonNull
    public static TipsOfGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view's tag marks it as the tips_of_grade root; a view
     * with no tag fails the check as well.
     */
    @NonNull
    public static TipsOfGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/tips_of_grade_0".equals(view.getTag())) {
            return new TipsOfGradeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
