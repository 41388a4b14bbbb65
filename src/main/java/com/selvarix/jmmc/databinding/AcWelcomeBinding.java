/*
 * Holds typed references to the welcome screen's views and has no bound variables or expressions.
 * The constructor maps ten slots and then calls invalidateAll. Slot 0 is the root RelativeLayout,
 * found by tag, and slots 1 to 9 come from the ids in sViewsWithIds. Because nothing is bound,
 * executeBindings only clears the dirty bit. The class gives direct field access to the pager, the
 * indicator, the logo and the text views. Instances come from the static inflate and bind methods,
 * which check the root's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AcWelcomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a fixed slot index that the constructor casts. Changing an index here
     * without matching the cast there puts the wrong view in a field or throws ClassCastException.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.welcome_vp, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_logo, 3);
        sViewsWithIds.put(R.id.tv_describe, 4);
        sViewsWithIds.put(R.id.tv_register, 5);
        sViewsWithIds.put(R.id.login_layout, 6);
        sViewsWithIds.put(R.id.tv_to_login, 7);
        sViewsWithIds.put(R.id.welcome_indicator, 8);
        sViewsWithIds.put(R.id.tv_skip, 9);
    }
    // views
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final TextView tvLogo;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final TextView tvToLogin;
    @NonNull
    public final MagicIndicator welcomeIndicator;
    @NonNull
    public final ViewPager welcomeVp;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AcWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover indices 0 to 9: the root plus the nine id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivLogo = (ImageView) bindings[2];
        this.loginLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root is found by tag, so only its tag is cleared; views mapped by id keep
        // theirs.
        this.mboundView0.setTag(null);
        this.tvDescribe = (TextView) bindings[4];
        this.tvLogo = (TextView) bindings[3];
        this.tvRegister = (TextView) bindings[5];
        this.tvSkip = (TextView) bindings[9];
        this.tvToLogin = (TextView) bindings[7];
        this.welcomeIndicator = (MagicIndicator) bindings[8];
        this.welcomeVp = (ViewPager) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Only bit 0x1 exists here, and it means a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for any id and stores nothing, since this class holds no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; there is no view to update afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcWelcomeBinding)DataBindingUtil.<AcWelcomeBinding>inflate(inflater, com.selvarix.jmmc.R.layout.ac_welcome, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the result through bind, so the tag check applies.
     */
    @NonNull
    public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.selvarix.jmmc.R.layout.ac_welcome, null, false), bindingComponent);
    }
    @NonNull
    public static AcWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag string, including a view with no tag, throws
        // RuntimeException before construction.
        if (!"layout/ac_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcWelcomeBinding(bindingComponent, view);
    }
}
