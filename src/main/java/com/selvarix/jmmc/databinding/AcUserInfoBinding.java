/*
 * Binds the user info screen, holding five variables of which avatar, nick name, email and the
 * real-name flag drive four views, while the other views are exposed as plain fields. Each of
 * those four setters stores its value, sets its own dirty bit and requests a rebind;
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed. Bit 0x20 means a full refresh and is part of every mask tested, so invalidateAll
 * refreshes all four views. setVariable routes values set by BR id to the matching setter.
 */
package com.selvarix.jmmc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.databinding.ViewVisibleBinding;
import com.selvarix.jmmc.ui.view.TitleToolbar;

public class AcUserInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 4 hold the bound views that have no id entry (avatar, nick name, real-name text,
     * email), whose tags the constructor clears; views with ids take slots 5 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.base_toolbar, 5);
        sViewsWithIds.put(R.id.avatar_layout, 6);
        sViewsWithIds.put(R.id.nickName_layout, 7);
        sViewsWithIds.put(R.id.realName_auth, 8);
        sViewsWithIds.put(R.id.realName_auth_status, 9);
        sViewsWithIds.put(R.id.licence_auth, 10);
        sViewsWithIds.put(R.id.drive_auth_status, 11);
        sViewsWithIds.put(R.id.email_layout, 12);
        sViewsWithIds.put(R.id.psw_set, 13);
        sViewsWithIds.put(R.id.login_psw_set, 14);
        sViewsWithIds.put(R.id.tv_logout, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout avatarLayout;
    @NonNull
    public final TitleToolbar baseToolbar;
    @NonNull
    public final TextView driveAuthStatus;
    @NonNull
    public final android.widget.LinearLayout emailLayout;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout licenceAuth;
    @NonNull
    public final android.widget.LinearLayout loginPswSet;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout nickNameLayout;
    @NonNull
    public final android.widget.LinearLayout pswSet;
    @NonNull
    public final android.widget.LinearLayout realNameAuth;
    @NonNull
    public final TextView realNameAuthStatus;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvRealNameAuth;
    // variables
    @Nullable
    private Boolean mIsRealNameAuth;
    @Nullable
    private String mEmail;
    @Nullable
    private String mNickName;
    @Nullable
    private String mAvatar;
    @Nullable
    private ObservableBoolean mHasLoginPsw;
    /**
     * Bit layout: 0x1 hasLoginPsw field change, 0x2 nickName, 0x4 isRealNameAuth, 0x8 email, 0x10
     * avatar, 0x20 full refresh; 0x40 to 0x200 are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AcUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields tracked by local id, which matches the single
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // 16 slots cover the root at 0 plus the views at 1 through 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.avatarLayout = (android.widget.LinearLayout) bindings[6];
        this.baseToolbar = (TitleToolbar) bindings[5];
        this.driveAuthStatus = (TextView) bindings[11];
        this.emailLayout = (android.widget.LinearLayout) bindings[12];
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.licenceAuth = (android.widget.LinearLayout) bindings[10];
        this.loginPswSet = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickNameLayout = (android.widget.LinearLayout) bindings[7];
        this.pswSet = (android.widget.LinearLayout) bindings[13];
        this.realNameAuth = (android.widget.LinearLayout) bindings[8];
        this.realNameAuthStatus = (TextView) bindings[9];
        this.tvEmail = (TextView) bindings[4];
        this.tvEmail.setTag(null);
        this.tvLogout = (TextView) bindings[15];
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvRealNameAuth = (TextView) bindings[3];
        this.tvRealNameAuth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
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
            // Each branch casts the value to the setter's type, so a value of the wrong type
            // throws ClassCastException; an unknown id falls to the else branch and the method
            // returns false.
            if (BR.hasLoginPsw == variableId) {
                setHasLoginPsw((ObservableBoolean) variable);
            }
            else if (BR.nickName == variableId) {
                setNickName((String) variable);
            }
            else if (BR.isRealNameAuth == variableId) {
                setIsRealNameAuth((Boolean) variable);
            }
            else if (BR.email == variableId) {
                setEmail((String) variable);
            }
            else if (BR.avatar == variableId) {
                setAvatar((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHasLoginPsw(@Nullable ObservableBoolean HasLoginPsw) {
        this.mHasLoginPsw = HasLoginPsw;
    }
    @Nullable
    public ObservableBoolean getHasLoginPsw() {
        return mHasLoginPsw;
    }
    /**
     * Setters follow one order: store the value, set the bit under the lock, notify, then request
     * a rebind; for example setNickName("Ann") sets 0x2, so the next pass runs only the nick name
     * block.
     */
    public void setNickName(@Nullable String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nickName);
        super.requestRebind();
    }
    @Nullable
    public String getNickName() {
        return mNickName;
    }
    public void setIsRealNameAuth(@Nullable Boolean IsRealNameAuth) {
        this.mIsRealNameAuth = IsRealNameAuth;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRealNameAuth);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsRealNameAuth() {
        return mIsRealNameAuth;
    }
    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    @Nullable
    public String getEmail() {
        return mEmail;
    }
    public void setAvatar(@Nullable String Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.avatar);
        super.requestRebind();
    }
    @Nullable
    public String getAvatar() {
        return mAvatar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHasLoginPsw((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0x1 and returns true; any other field id returns false and
     * marks nothing.
     */
    private boolean onChangeHasLoginPsw(ObservableBoolean HasLoginPsw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter called during this pass sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean nickNameTvlEmptyBoolean = false;
        boolean isRealNameAuthJavaLangBooleanFalseBooleanNot = false;
        // The fields are read once into locals, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        java.lang.String nickName = mNickName;
        java.lang.Boolean isRealNameAuth = mIsRealNameAuth;
        boolean nickNameTvlEmpty = false;
        java.lang.String emailTvlText = null;
        boolean emailTvlEmpty = false;
        java.lang.String nickNameTvlText = null;
        java.lang.String email = mEmail;
        boolean isRealNameAuthJavaLangBooleanFalse = false;
        java.lang.String avatar = mAvatar;

        // Mask 0x22 is the nick name bit or the full refresh bit; null or empty nick names become
        // "" so the view always gets a non-null string.
        if ((dirtyFlags & 0x22L) != 0) {
            // read !TextUtils.isEmpty(nickName)
            nickNameTvlEmptyBoolean = !android.text.TextUtils.isEmpty(nickName);
            if((dirtyFlags & 0x22L) != 0) {
                if(nickNameTvlEmptyBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read !TextUtils.isEmpty(nickName) ? nickName : ""
            nickNameTvlText = nickNameTvlEmptyBoolean ? nickName : "";
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read !(isRealNameAuth)
            isRealNameAuthJavaLangBooleanFalse = !DynamicUtil.safeUnbox(isRealNameAuth);

            // Traced values: isRealNameAuth true gives false here and setIsInvisible receives
            // false; false or null gives true.
            isRealNameAuthJavaLangBooleanFalseBooleanNot = isRealNameAuthJavaLangBooleanFalse;
        }
        // Mask 0x28 is the email bit or the full refresh bit, with the same null-or-empty to ""
        // rule as the nick name.
        if ((dirtyFlags & 0x28L) != 0) {
            // read !TextUtils.isEmpty(email)
            emailTvlEmpty = !android.text.TextUtils.isEmpty(email);
            if((dirtyFlags & 0x28L) != 0) {
                if(emailTvlEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read !TextUtils.isEmpty(email) ? email : ""
            emailTvlText = emailTvlEmpty ? email : "";
        }

        // Mask 0x30 is the avatar bit or the full refresh bit; imageLoader receives the avatar
        // string unchanged, null included.
        if ((dirtyFlags & 0x30L) != 0) {
                com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivAvatar, avatar);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // View updates come after all values are computed, and each one repeats the mask of
            // the block that computed its input.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, emailTvlText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, nickNameTvlText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                ViewVisibleBinding.setIsInvisible(this.tvRealNameAuth, isRealNameAuthJavaLangBooleanFalseBooleanNot);
        }
    }
    @NonNull
    public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AcUserInfoBinding>inflate(inflater, R.layout.ac_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.ac_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static AcUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AcUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound and stripped of its tag, fails here
        // with a RuntimeException that includes the tag found.
        if (!"layout/ac_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcUserInfoBinding(bindingComponent, view);
    }
}
