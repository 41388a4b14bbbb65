/*
 * Gives typed access to the views of a form with a toolbar, three text fields each paired with a
 * clear image, an image with a second image beside it, a countdown text view and a submit button.
 * Callers get an instance from inflate, or from bind on a root whose tag matches this layout. The
 * constructor puts every view into a slot, clears the root's tag and attaches the binding to the
 * root. It then marks the binding dirty so that one rebind pass runs. No variables are bound, so
 * later passes only clear the dirty flag.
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
import com.selvarix.jmmc.ui.view.CountDownTextView;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcPswForgetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 11 to the eleven ids in layout order, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.iv_mobile_clear, 3);
        sViewsWithIds.put(R.id.et_img_code, 4);
        sViewsWithIds.put(R.id.iv_img_code_clear, 5);
        sViewsWithIds.put(R.id.iv_img_code, 6);
        sViewsWithIds.put(R.id.iv_change_img_code, 7);
        sViewsWithIds.put(R.id.et_code, 8);
        sViewsWithIds.put(R.id.iv_code_clear, 9);
        sViewsWithIds.put(R.id.tv_send_code, 10);
        sViewsWithIds.put(R.id.tv_submit, 11);
    }

    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etImgCode;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final ImageView ivChangeImgCode;
    @NonNull
    public final ImageView ivCodeClear;
    @NonNull
    public final ImageView ivImgCode;
    @NonNull
    public final ImageView ivImgCodeClear;
    @NonNull
    public final ImageView ivMobileClear;
    @NonNull
    private final LinearLayout boundRoot;
    @NonNull
    public final CountDownTextView tvSendCode;
    @NonNull
    public final TextView tvSubmit;
    /**
     * All bits set means pending from construction. Zero means no rebind is waiting.
     */
    private long mDirtyFlags = -1L;

    public AcPswForgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 12 must be one more than the highest slot in sViewsWithIds. Otherwise the
        // lookup of slot 11 would fall outside the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.baseToolbar = ((TitleToolbar) bindings[1]);
        // The fields are filled in name order, not slot order, so each cast must use the index put
        // into the map above. For example, etCode reads slot 8 and etImgCode reads slot 4.
        this.etCode = ((EditText) bindings[8]);
        this.etImgCode = ((EditText) bindings[4]);
        this.etMobile = ((EditText) bindings[2]);
        this.ivChangeImgCode = ((ImageView) bindings[7]);
        this.ivCodeClear = ((ImageView) bindings[9]);
        this.ivImgCode = ((ImageView) bindings[6]);
        this.ivImgCodeClear = ((ImageView) bindings[5]);
        this.ivMobileClear = ((ImageView) bindings[3]);
        this.boundRoot = ((LinearLayout) bindings[0]);
        // Removes the layout tag string checked in bind, now that the root is held in boundRoot.
        this.boundRoot.setTag(null);
        this.tvSendCode = ((CountDownTextView) bindings[10]);
        this.tvSubmit = ((TextView) bindings[11]);
        // Attaches this binding to the root so it can be found again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending. Here a single bit is enough because
            // there are no separate expressions to track.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and returns true, but stores nothing because there is no field
        // to hold a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting the flags under the lock keeps this pass and invalidateAll
            // from interleaving. No view values are written.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static AcPswForgetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPswForgetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and builds the binding. The cast assumes the binding it returns for this layout id
        // is this class.
        return (AcPswForgetBinding) DataBindingUtil.inflate(inflater, R.layout.ac_psw_forget, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcPswForgetBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPswForgetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and layout parameters from a parent
        // are not applied. The result then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.ac_psw_forget, null, false), bindingComponent);
    }

    @NonNull
    public static AcPswForgetBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcPswForgetBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Fails fast when the view was not inflated from this layout, or when its tag was already
        // cleared by an earlier binding.
        if (!"layout/ac_psw_forget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcPswForgetBinding(bindingComponent, view);
    }
}
