/*
 * Wraps the ac_register layout's views as typed fields and drives one bound value: the
 * ObservableBoolean mIsChecked, which picks the image shown in ivProtocol. Setting that variable
 * through setVariable or setMIsChecked registers a listener on it at observable slot 0, sets dirty
 * bit 1 and requests a rebind. A change event from the observable sets the same bit through
 * onFieldChange. executeBindings then snapshots the flags, reads the boolean and sets either a
 * blue or a gray tick drawable. invalidateAll uses bit 2, so a full refresh also redraws the
 * image.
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
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.ui.view.CountDownTextView;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etImgCode;
    @NonNull
    public final EditText etInvite;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etPsw;
    @NonNull
    public final EditText etPswSure;
    @NonNull
    public final ImageView ivChangeImgCode;
    @NonNull
    public final ImageView ivCodeClear;
    @NonNull
    public final ImageView ivImgCode;
    @NonNull
    public final ImageView ivImgCodeClear;
    @NonNull
    public final ImageView ivInviteClear;
    @NonNull
    public final ImageView ivMobileClear;
    @NonNull
    public final ImageView ivProtocol;
    @NonNull
    public final ImageView ivPswClear;
    @NonNull
    public final ImageView ivPswSureClear;
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Observed checked state. A null value is treated as false when binding.
     */
    @Nullable
    private ObservableBoolean mMIsChecked;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final CountDownTextView tvSendCode;
    /**
     * Bit 1 means mIsChecked changed and bit 2 means a full invalidation. The mask 3 in
     * executeBindings tests for either one.
     */
    private long mDirtyFlags;

    static {
        // Slot 1 is not listed here. The constructor reads ivProtocol from that slot.
        sViewsWithIds.put(R.id.base_toolbar, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.iv_mobile_clear, 5);
        sViewsWithIds.put(R.id.et_img_code, 6);
        sViewsWithIds.put(R.id.iv_img_code_clear, 7);
        sViewsWithIds.put(R.id.iv_img_code, 8);
        sViewsWithIds.put(R.id.iv_change_img_code, 9);
        sViewsWithIds.put(R.id.et_code, 10);
        sViewsWithIds.put(R.id.iv_code_clear, 11);
        sViewsWithIds.put(R.id.tv_send_code, 12);
        sViewsWithIds.put(R.id.et_psw, 13);
        sViewsWithIds.put(R.id.iv_psw_clear, 14);
        sViewsWithIds.put(R.id.et_psw_sure, 15);
        sViewsWithIds.put(R.id.iv_psw_sure_clear, 16);
        sViewsWithIds.put(R.id.et_invite, 17);
        sViewsWithIds.put(R.id.iv_invite_clear, 18);
        sViewsWithIds.put(R.id.tv_register, 19);
        sViewsWithIds.put(R.id.tv_protocol, 20);
    }

    public AcRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is used; index 0 is the one mIsChecked registers on.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The 21 slots are the root at 0, ivProtocol at 1, and the nineteen ids above at 2 to 20.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.baseToolbar = (TitleToolbar) bindings[2];
        this.etCode = (EditText) bindings[10];
        this.etImgCode = (EditText) bindings[6];
        this.etInvite = (EditText) bindings[17];
        this.etMobile = (EditText) bindings[4];
        this.etPsw = (EditText) bindings[13];
        this.etPswSure = (EditText) bindings[15];
        this.ivChangeImgCode = (ImageView) bindings[9];
        this.ivCodeClear = (ImageView) bindings[11];
        this.ivImgCode = (ImageView) bindings[8];
        this.ivImgCodeClear = (ImageView) bindings[7];
        this.ivInviteClear = (ImageView) bindings[18];
        this.ivMobileClear = (ImageView) bindings[5];
        this.ivProtocol = (ImageView) bindings[1];
        // ivProtocol's marker tag is cleared once it is mapped, as the root's is below.
        this.ivProtocol.setTag(null);
        this.ivPswClear = (ImageView) bindings[14];
        this.ivPswSureClear = (ImageView) bindings[16];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin = (TextView) bindings[3];
        this.tvProtocol = (TextView) bindings[20];
        this.tvRegister = (TextView) bindings[19];
        this.tvSendCode = (CountDownTextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Example: invalidateAll leaves the flags at 2. Since 2 & 3 is nonzero, the image is
            // reapplied even if mIsChecked did not change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.mIsChecked is the only id handled. Other ids return false, so the caller knows the
        // value was not taken. A value of the wrong type fails the cast with ClassCastException.
        if (BR.mIsChecked == variableId) {
            setMIsChecked((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMIsChecked(@Nullable ObservableBoolean MIsChecked) {
        // Moves the slot-0 listener to the new observable before storing it, so later changes to
        // it reach onFieldChange with localFieldId 0.
        updateRegistration(0, MIsChecked);
        this.mMIsChecked = MIsChecked;
        synchronized (this) {
            // The OR keeps any bit 2 that is already pending.
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that its mIsChecked property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.mIsChecked);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getMIsChecked() {
        return this.mMIsChecked;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                // Slot 0 is mIsChecked, matching the updateRegistration call in setMIsChecked.
                changed = onChangeMIsChecked((ObservableBoolean) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeMIsChecked(ObservableBoolean MIsChecked, int fieldId) {
        boolean changed;
        // Only the whole-object change id marks the binding dirty. Any other field id is ignored
        // and reported as no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, but the view work below runs
            // outside it. A change that arrives meanwhile sets bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean mIsChecked = this.mMIsChecked;
        // Defaults to false, so a null observable shows the gray tick.
        boolean mIsCheckedGet = false;
        Drawable ivProtocolDrawable = null;
        if ((dirtyFlags & 3) != 0) {
            if (mIsChecked != null) {
                mIsCheckedGet = mIsChecked.get();
            }
            // Bits 8 and 4 are ORed into the local copy only. The field was already cleared above.
            if ((dirtyFlags & 3) != 0) {
                if (mIsCheckedGet) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: a true value selects the blue tick drawable, while false or a null
            // observable selects the gray one.
            if (mIsCheckedGet) {
                ivProtocolDrawable = getDrawableFromResource(this.ivProtocol, R.drawable.ic_solid_blue_circle_with_tick);
            } else {
                ivProtocolDrawable = getDrawableFromResource(this.ivProtocol, R.drawable.ic_solid_gray_circle_with_tick);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The drawable is applied only when bit 1 or bit 2 was set. A pass with neither bit
            // leaves the image untouched.
            ImageViewBindingAdapter.setImageDrawable(this.ivProtocol, ivProtocolDrawable);
        }
    }

    @NonNull
    public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.ac_register and returns its binding. The view is
        // attached to root only when attachToRoot is true.
        return (AcRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.ac_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the result to bind for the tag check.
        return bind(inflater.inflate(R.layout.ac_register, null, false), bindingComponent);
    }

    @NonNull
    public static AcRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is wrapped. Any other tag, including null, throws
        // below.
        if ("layout/ac_register_0".equals(view.getTag())) {
            return new AcRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
