/*
 * Binds the ac_code_login layout: the constructor maps the layout's views to public fields once,
 * and the class holds one ObservableBoolean variable whose value chooses the protocol tick icon.
 * Setting that variable, or a change the observable reports, sets a dirty bit under the object
 * lock and leads to a rebind. executeBindings takes and clears the bits, then gives ivProtocol
 * either the blue or the gray tick drawable. The static inflate and bind methods create instances,
 * and bind first checks the root view's tag.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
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

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.CountDownTextView;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcCodeLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is an index into the array that mapBindings fills, and the constructor reads
        // each view back at the same index, so the two must agree. Indices 0 (root) and 1
        // (ivProtocol) are not listed here, yet the constructor reads them and clears their tags.
        sViewsWithIds.put(R.id.base_toolbar, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.iv_mobile_clear, 4);
        sViewsWithIds.put(R.id.et_img_code, 5);
        sViewsWithIds.put(R.id.iv_img_code_clear, 6);
        sViewsWithIds.put(R.id.iv_img_code, 7);
        sViewsWithIds.put(R.id.iv_change_img_code, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.iv_code_clear, 10);
        sViewsWithIds.put(R.id.tv_send_code, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
        sViewsWithIds.put(R.id.tv_protocol, 13);
    }
    // views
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
    public final ImageView ivProtocol;
    /**
     * Bit 0x1 means the checked variable changed and 0x2 means everything is invalid. Starting at
     * -1 sets every bit until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ObservableBoolean mMIsChecked;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final CountDownTextView tvSendCode;
    
    public AcCodeLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the ObservableBoolean used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // 14 is the array size, covering indices 0 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[2];
        this.etCode = (EditText) bindings[9];
        this.etImgCode = (EditText) bindings[5];
        this.etMobile = (EditText) bindings[3];
        this.ivChangeImgCode = (ImageView) bindings[8];
        this.ivCodeClear = (ImageView) bindings[10];
        this.ivImgCode = (ImageView) bindings[7];
        this.ivImgCodeClear = (ImageView) bindings[6];
        this.ivMobileClear = (ImageView) bindings[4];
        this.ivProtocol = (ImageView) bindings[1];
        this.ivProtocol.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin = (TextView) bindings[12];
        this.tvProtocol = (TextView) bindings[13];
        this.tvSendCode = (CountDownTextView) bindings[11];
        setRootTag(root);
        // Forces a first pass even if no variable is ever set: a null variable reads as false, so
        // ivProtocol starts with the gray tick.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits with 0x2 alone, which is enough because
            // every branch in executeBindings tests 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only mIsChecked is known here; any other id returns false. A value that is not an
        // ObservableBoolean makes the cast throw.
        if (BR.mIsChecked == variableId) {
            setMIsChecked((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setMIsChecked(@Nullable ObservableBoolean MIsChecked) {
        // Moves observation in slot 0 to the new observable, so its later changes arrive at
        // onFieldChange with local id 0.
        updateRegistration(0, MIsChecked);
        this.mMIsChecked = MIsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the variable changed, as well as scheduling the
        // rebind.
        notifyPropertyChanged(BR.mIsChecked);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getMIsChecked() {
        return mMIsChecked;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMIsChecked(ObservableBoolean MIsChecked, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while binding runs sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean mIsChecked = mMIsChecked;
        boolean mIsCheckedGet = false;
        Drawable mIsCheckedIvProtocolDrawable = null;
    
        // 0x3L: the checked state changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // A null variable leaves the value false, which gives the gray icon.
            if (mIsChecked != null) {
                mIsCheckedGet = mIsChecked.get();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8 records the checked branch and 0x4 the unchecked one; they are set only on
                // this local copy.
                dirtyFlags |= mIsCheckedGet ? 0x8L : 0x4L;
            }
            // Example: get() returns true, so ivProtocol shows the blue tick; false or a null
            // variable gives the gray tick.
            mIsCheckedIvProtocolDrawable = mIsCheckedGet ? getDrawableFromResource(ivProtocol, R.drawable.ic_solid_blue_circle_with_tick) : getDrawableFromResource(ivProtocol, R.drawable.ic_solid_gray_circle_with_tick);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither 0x1 nor 0x2 was set, so the drawable is only replaced after a
            // change or invalidation.
            ImageViewBindingAdapter.setImageDrawable(this.ivProtocol, mIsCheckedIvProtocolDrawable);
        }
    }
    @NonNull
    public static AcCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AcCodeLoginBinding)DataBindingUtil.<AcCodeLoginBinding>inflate(inflater, R.layout.ac_code_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.ac_code_login, null, false), bindingComponent);
    }
    @NonNull
    public static AcCodeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcCodeLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries the tag "layout/ac_code_login_0"; any other view throws, and the
        // message includes the tag it found.
        if (!"layout/ac_code_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcCodeLoginBinding(bindingComponent, view);
    }
}
