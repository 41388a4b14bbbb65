/*
 * Holds typed references to the views of the ac_all_evaluate layout and fills four text views from
 * one nullable Boolean, isRenter. The static bind or inflate methods check the root's layout tag
 * and then build the binding. Its constructor maps the view tree into an 11-slot array and calls
 * invalidateAll. Setting isRenter or invalidating marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and, if either bit is
 * set, picks one of two fixed strings for each text view.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;

public class AcAllEvaluateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view with no bound expression to its slot in the mapBindings array.
     * Slots 5 to 10 come from here, slot 0 is the root, and slots 1 to 4 are the text views whose
     * text executeBindings sets.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 5);
        sViewsWithIds.put(R.id.rg_evaluate, 6);
        sViewsWithIds.put(R.id.rb_all, 7);
        sViewsWithIds.put(R.id.rb_good, 8);
        sViewsWithIds.put(R.id.rb_negative, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    public final com.selvarix.jmmc.ui.view.TitleToolbar baseToolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView1;
    @NonNull
    private final android.widget.TextView textView2;
    @NonNull
    private final android.widget.TextView textView3;
    @NonNull
    private final android.widget.TextView textView4;
    @NonNull
    public final android.widget.RadioButton rbAll;
    @NonNull
    public final android.widget.RadioButton rbGood;
    @NonNull
    public final android.widget.RadioButton rbNegative;
    @NonNull
    public final com.selvarix.recyclerview.WrapperRecyclerView recyclerView;
    @NonNull
    public final android.widget.RadioGroup rgEvaluate;
    // variables
    @Nullable
    private Boolean mIsRenter;

    public AcAllEvaluateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the slot count: the root, four bound text views and six id-mapped views. A slot
        // whose view type does not match its cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.baseToolbar = (com.selvarix.jmmc.ui.view.TitleToolbar) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view among the root's children.
        this.rootLayout.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.rbAll = (android.widget.RadioButton) bindings[7];
        this.rbGood = (android.widget.RadioButton) bindings[8];
        this.rbNegative = (android.widget.RadioButton) bindings[9];
        this.recyclerView = (com.selvarix.recyclerview.WrapperRecyclerView) bindings[10];
        this.rgEvaluate = (android.widget.RadioGroup) bindings[6];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, so the four text views get text even if setIsRenter is never
        // called; with isRenter still null they get the false-case strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means everything is stale and replaces any earlier bits. requestRebind then
        // schedules executeBindings rather than running it inside this call.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isRenter id is handled; any other id returns false, telling the caller the
        // variable is not part of this binding. A non-null value that is not a Boolean fails the
        // cast with ClassCastException.
        if (BR.isRenter == variableId) {
            setIsRenter((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsRenter(@Nullable Boolean IsRenter) {
        // The value is written before bit 0x1 is set under the lock, so a pass that later reads
        // the bit under the same lock also sees this value. Null is allowed and binds as false.
        this.mIsRenter = IsRenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new value at once, but the four texts change only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(BR.isRenter);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsRenter() {
        return mIsRenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the superclass was given a field count of 0, so
        // no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setIsRenter arriving during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textView1Text = null;
        java.lang.String textView2Text = null;
        java.lang.String textView3Text = null;
        java.lang.String textView4Text = null;
        // Reads the field once, so all four texts come from the same value even if it changes
        // during the pass.
        java.lang.Boolean isRenter = mIsRenter;
        boolean isRenterValue = false;

        // 0x3 covers 0x1 from setIsRenter and 0x2 from invalidateAll; with neither set, the text
        // views keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null isRenter counts as false
                isRenterValue = DynamicUtil.safeUnbox(isRenter);
            if((dirtyFlags & 0x3L) != 0) {
                if(isRenterValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
                // Each view gets one of two fixed strings chosen by the same flag. For example,
                // setIsRenter(null) sets bit 0x1, safeUnbox gives false, and all four views take
                // their else-branch strings.
                if(isRenterValue) {
                    textView1Text = "\u53f8\u673a\u4eec\u7684\u8bc4\u5206";
                }
                else {
                    textView1Text = "\u8f66\u4e3b\u7684\u8bc4\u5206";
                }
                if(isRenterValue) {
                    textView2Text = "\u57fa\u672c\u8f66\u51b5";
                }
                else {
                    textView2Text = "\u53cb\u597d\u6c9f\u901a";
                }
                if(isRenterValue) {
                    textView3Text = "\u9a7e\u9a76\u4f53\u9a8c";
                }
                else {
                    textView3Text = "\u662f\u5426\u5b88\u65f6";
                }
                if(isRenterValue) {
                    textView4Text = "\u8f66\u4e3b\u6001\u5ea6";
                }
                else {
                    textView4Text = "\u7231\u60dc\u8f66\u8f86";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Inside this guard all four strings are non-null, because both branches above assign
            // each one.
            TextViewBindingAdapter.setText(this.textView1, textView1Text);
            TextViewBindingAdapter.setText(this.textView2, textView2Text);
            TextViewBindingAdapter.setText(this.textView3, textView3Text);
            TextViewBindingAdapter.setText(this.textView4, textView4Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static AcAllEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAllEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
        // binding made for it.
        return DataBindingUtil.<AcAllEvaluateBinding>inflate(inflater, R.layout.ac_all_evaluate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcAllEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAllEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so LayoutInflater ignores layout attributes on
        // the layout's root. bind then checks the tag.
        return bind(inflater.inflate(R.layout.ac_all_evaluate, null, false), bindingComponent);
    }

    @NonNull
    public static AcAllEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcAllEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag layout/ac_all_evaluate_0, such as the root of another layout,
        // makes this throw a RuntimeException that shows the tag found.
        if (!"layout/ac_all_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcAllEvaluateBinding(bindingComponent, view);
    }
}
