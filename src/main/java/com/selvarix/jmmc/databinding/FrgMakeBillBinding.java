/*
 * Binds the make-bill layout to a single Integer index, which chooses between two sets of texts: a
 * label, a note and the hint of the input field tv2. inflate or bind create the binding after
 * checking the root tag, and the constructor fills the fields from the mapped views. setIndex
 * stores the value, sets a dirty bit under the lock and requests a rebind. executeBindings then
 * reads that snapshot, compares the index with 0 and writes the label, note and hint together. tv1
 * and tvSure are only exposed to callers and receive no bound value.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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

public class FrgMakeBillBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_1 and tv_sure carry no binding expression, so they are located by resource id and
        // placed in slots 4 and 5 of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_sure, 5);
    }
    
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvSure;
    // variables
    @Nullable
    private Integer mIndex;
    private long mDirtyFlags = -1L;

    public FrgMakeBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root LinearLayout, 1 the label, 2 tv2, 3 the note, and 4 and 5 the
        // two views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Views found by id carry no binding tag, so, unlike the others, their tag is not cleared.
        this.tv1 = (android.widget.TextView) bindings[4];
        this.tv2 = (android.widget.TextView) bindings[2];
        this.tv2.setTag(null);
        this.tvSure = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the full-invalidation bit, so the first bind writes the texts even if
                // setIndex is never called; an unset index is unboxed as 0.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.index is handled, and any other id returns false; a value that is not an Integer
        // makes the cast throw.
        if (BR.index == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; executeBindings later unboxes it as 0.
     */
    public void setIndex(@Nullable Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        // The views are not updated here; they change on the next executeBindings pass after this
        // rebind request.
        super.requestRebind();
    }
    @Nullable
    public Integer getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the index is a plain Integer with no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and reset the flags together under the lock, so a concurrent setIndex is not
            // cleared before it has been applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = mIndex;
        java.lang.String indexNote = null;
        java.lang.String indexLabel = null;
        boolean indexInt0 = false;
        java.lang.String indexHint = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // safeUnbox turns a null index into 0, so null selects the same texts as 0. Only
                // exactly 0 counts: 1, 2 and -1 all take the other branch. Example: setIndex(3)
                // sets bit 0x1, this block runs, indexInt0 is false, and the label, hint and note
                // take their second values.
                indexInt0 = DynamicUtil.safeUnbox(index) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(indexInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // index 0 selects the e-mail invoice texts, anything else the delivery address texts
                indexNote = ((indexInt0) ? ("\u8fd8\u8f66\u7ed3\u7b97\u540e\uff0c\u7535\u5b50\u53d1\u7968\u4f1a\u5c3d\u5feb\u53d1\u9001\u81f3\u60a8\u7684\u90ae\u7bb1") : ("\u8d39\u7528\u7ed3\u7b97\u540e\u4e3a\u60a8\u5bc4\u51fa\uff0c\u5982\u60a8\u9009\u62e9\u4e0a\u95e8\u53d6\u8f66\uff0c\u79df\u8f66\u8d39\u7528\u53d1\u7968\u81f3\u5c113\u4e2a\u5de5\u4f5c\u540e\u5bc4\u51fa"));
                indexLabel = ((indexInt0) ? ("\u7535\u5b50\u90ae\u7bb1") : ("\u914d\u9001\u5730\u5740"));
                indexHint = ((indexInt0) ? ("\u8bf7\u9009\u62e9\u7535\u5b50\u90ae\u7bb1") : ("\u8bf7\u9009\u62e9\u914d\u9001\u5730\u5740"));
        }
        // The label and note go through TextViewBindingAdapter.setText, which leaves the view
        // alone when the text is unchanged; the hint is set directly on tv2.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, indexLabel);
            TextViewBindingAdapter.setText(this.mboundView3, indexNote);
            this.tv2.setHint(indexHint);
        }
    }

    @NonNull
    public static FrgMakeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgMakeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FrgMakeBillBinding)DataBindingUtil.inflate(inflater, R.layout.frg_make_bill, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrgMakeBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgMakeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frg_make_bill, null, false), bindingComponent);
    }

    @NonNull
    public static FrgMakeBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrgMakeBillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from frg_make_bill, because the casts in the
        // constructor depend on that layout's structure.
        if (!"layout/frg_make_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgMakeBillBinding(bindingComponent, view);
    }
}
