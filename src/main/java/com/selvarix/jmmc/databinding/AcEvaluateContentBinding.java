/*
 * Wraps the ac_evaluate_content layout and binds a single String variable, identity, into the hint
 * of the content EditText. setIdentity or setVariable stores the value, sets dirty bit 0x1 and
 * requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings later clears both bits
 * under the lock and rebuilds the hint when either bit was set. The inflate and bind entry points
 * all end in the constructor, which maps five view slots and schedules the first pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcEvaluateContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 4 are found by id; slot 1, the EditText, is found through its binding
        // tag, and slot 0 is the outer layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 2);
        sViewsWithIds.put(R.id.tv_index, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
    }
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvSubmit;
    @Nullable
    private String mIdentity;

    public AcEvaluateContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[2];
        this.etContent = (EditText) bindings[1];
        // Clearing the tag on the bound EditText after mapping leaves it no longer holding a
        // binding marker.
        this.etContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIndex = (TextView) bindings[3];
        this.tvSubmit = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, and replacing the flags rather than ORing
                // them drops a pending 0x1 bit. The 0x3 mask in executeBindings still covers both
                // cases.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.identity == variableId) {
            // The value is cast to String, so a non-String argument for this id throws
            // ClassCastException.
            setIdentity((String) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and return false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIdentity(@Nullable String Identity) {
        // The field is written before the lock, and executeBindings reads it after taking its flag
        // snapshot, so the latest value is the one that appears in the hint.
        this.mIdentity = Identity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.identity are told first, then super.requestRebind schedules
        // executeBindings to update the hint.
        notifyPropertyChanged(BR.identity);
        super.requestRebind();
    }
    @Nullable
    public String getIdentity() {
        return mIdentity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String identityEtHintTA0605 = null;
        // The value is read once here, so the hint uses a single value even if setIdentity runs
        // again mid-pass.
        java.lang.String identity = mIdentity;
        // Either bit triggers the rebuild. Example: setIdentity("Tom") leaves flags at 0x1, and
        // 0x1 & 0x3 is nonzero, so the hint becomes "Tom" followed by the fixed text. A null
        // identity gives a hint that starts with "null", because of Java string concatenation.
        if ((dirtyFlags & 0x3L) != 0) {



                // read identity + "给你留下了怎样的印象？TA的用车习惯如何？您与TA分享爱车的真实感受是什么？"
                identityEtHintTA0605 = identity + "给你留下了怎样的印象？TA的用车习惯如何？您与TA分享爱车的真实感受是什么？";
        }
        // The same mask as above, so the hint is set exactly when it was just rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            this.etContent.setHint(identityEtHintTA0605);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): identity
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static AcEvaluateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcEvaluateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent, honouring attachToRoot, and returns
        // the typed binding.
        return (AcEvaluateContentBinding)DataBindingUtil.<AcEvaluateContentBinding>inflate(inflater, R.layout.ac_evaluate_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcEvaluateContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcEvaluateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still runs.
        return bind(inflater.inflate(R.layout.ac_evaluate_content, null, false), bindingComponent);
    }
    @NonNull
    public static AcEvaluateContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcEvaluateContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException that quotes the tag found.
        if (!"layout/ac_evaluate_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcEvaluateContentBinding(bindingComponent, view);
    }
}
