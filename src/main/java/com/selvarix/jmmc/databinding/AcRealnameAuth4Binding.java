/*
 * Exposes the ac_realname_auth4 form as final fields: the toolbar, the document type TextView, the
 * name and number EditTexts with their clear icons, the date TextView and the submit TextView.
 * Callers read and write these fields directly. The inflate overloads and bind() check the layout
 * tag, then the constructor fills the fields from the mapBindings slots and schedules a pass.
 * Since the layout binds no values, the pass only clears mDirtyFlags; typed input and any type or
 * date text that callers set survive every rebind.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

/**
 * Binding for the ac_realname_auth4 layout: the document type row, name and number inputs with
 * their clear icons, the validity date row and the submit action. No variables.
 */
public class AcRealnameAuth4Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the id views: 0 is the root, tvType takes 2 right after the toolbar, and
     * each input is followed by its clear icon (3 and 4, then 5 and 6).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.iv_name_clear, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.iv_code_clear, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivCodeClear;
    @NonNull
    public final ImageView ivNameClear;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvType;
    /**
     * Every bit is set until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AcRealnameAuth4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, the highest slot 8 plus one; a view added to sViewsWithIds needs a slot
        // below this count or it is never stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[1];
        // Fields are filled by slot number rather than field order: etCode is slot 5, etName slot
        // 3 and tvType slot 2.
        this.etCode = (EditText) bindings[5];
        this.etName = (EditText) bindings[3];
        this.ivCodeClear = (ImageView) bindings[6];
        this.ivNameClear = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once mapBindings has placed it at slot 0.
        this.mboundView0.setTag(null);
        this.tvDate = (TextView) bindings[7];
        this.tvSubmit = (TextView) bindings[8];
        this.tvType = (TextView) bindings[2];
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
            // True only between invalidateAll and the pass that clears the bit; both sides take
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
        // The constructor registers zero observed fields, so this path never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so an invalidateAll that arrives
        // during a pass gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AcRealnameAuth4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRealnameAuth4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaches only if attachToRoot is true, and builds
        // the binding with the given component.
        return DataBindingUtil.<AcRealnameAuth4Binding>inflate(inflater, R.layout.ac_realname_auth4, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcRealnameAuth4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRealnameAuth4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parentless path inflates unattached, so no parent layout params apply, and then
        // checks the tag through bind().
        return bind(inflater.inflate(R.layout.ac_realname_auth4, null, false), bindingComponent);
    }

    @NonNull
    public static AcRealnameAuth4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRealnameAuth4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout, or one with no tag, with a
        // RuntimeException that names the tag found.
        if (!"layout/ac_realname_auth4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcRealnameAuth4Binding(bindingComponent, view);
    }
}
