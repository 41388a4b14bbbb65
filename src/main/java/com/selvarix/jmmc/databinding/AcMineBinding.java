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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarix.jmmc.BR;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.UserMo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the ac_mine layout. It has two variables, isLogin and user; they set the nickname,
 * the balance text and the avatar image.
 */
public class AcMineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 4 go to the root, mboundView1, ivAvatar, tvNickName and mboundView4, which
        // carry binding expressions. The ids listed here start at 5.
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.user_layout, 6);
        sViewsWithIds.put(R.id.mine_wallet, 7);
        sViewsWithIds.put(R.id.mine_collect, 8);
        sViewsWithIds.put(R.id.collect_count, 9);
        sViewsWithIds.put(R.id.mine_evaluate, 10);
        sViewsWithIds.put(R.id.mine_car, 11);
        sViewsWithIds.put(R.id.contact, 12);
        sViewsWithIds.put(R.id.tv_contact, 13);
        sViewsWithIds.put(R.id.sub_cash, 14);
        sViewsWithIds.put(R.id.invite, 15);
        sViewsWithIds.put(R.id.tv_order, 16);
        sViewsWithIds.put(R.id.tv_claim, 17);
        sViewsWithIds.put(R.id.tv_break, 18);
        sViewsWithIds.put(R.id.about_yx, 19);
    }

    // views
    @NonNull
    public final TextView aboutYx;
    @NonNull
    public final TextView collectCount;
    @NonNull
    public final LinearLayout contact;
    @NonNull
    public final LinearLayout invite;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final SimpleDraweeView ivBg;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView mineCar;
    @NonNull
    public final LinearLayout mineCollect;
    @NonNull
    public final LinearLayout mineEvaluate;
    @NonNull
    public final LinearLayout mineWallet;
    @NonNull
    public final TextView subCash;
    @NonNull
    public final TextView tvBreak;
    @NonNull
    public final TextView tvClaim;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final LinearLayout userLayout;
    // variables
    @Nullable
    private Boolean mIsLogin;
    @Nullable
    private UserMo mUser;

    public AcMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 20 covers slots 0 through 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.aboutYx = (TextView) bindings[19];
        this.collectCount = (TextView) bindings[9];
        this.contact = (LinearLayout) bindings[12];
        this.invite = (LinearLayout) bindings[15];
        this.ivAvatar = (CircleImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.ivBg = (SimpleDraweeView) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mineCar = (TextView) bindings[11];
        this.mineCollect = (LinearLayout) bindings[8];
        this.mineEvaluate = (LinearLayout) bindings[10];
        this.mineWallet = (LinearLayout) bindings[7];
        this.subCash = (TextView) bindings[14];
        this.tvBreak = (TextView) bindings[18];
        this.tvClaim = (TextView) bindings[17];
        this.tvContact = (TextView) bindings[13];
        this.tvNickName = (TextView) bindings[3];
        this.tvNickName.setTag(null);
        this.tvOrder = (TextView) bindings[16];
        this.userLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit, and it alone triggers setWH on mboundView1. Bits 0x1
            // and 0x2 are isLogin and user.
            mDirtyFlags = 0x4L;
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
        // 36 is the id of isLogin and 71 is the id of user. They must match the ids passed to
        // notifyPropertyChanged in the setters.
        if (BR.isLogin == variableId) {
            setIsLogin((Boolean) variable);
        } else if (BR.user == variableId) {
            setUser((UserMo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsLogin(@Nullable Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLogin);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsLogin() {
        return mIsLogin;
    }

    public void setUser(@Nullable UserMo User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Nullable
    public UserMo getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userBalance = null;
        java.lang.Boolean isLogin = mIsLogin;
        java.lang.String nickNameText = null;
        java.lang.String userUserName = null;
        boolean isLoginBoolean = false;
        java.lang.String balanceText = null;
        java.lang.String userPortraitUrl = null;
        com.selvarix.jmmc.api.model.UserMo user = mUser;
        java.lang.String loggedInBalanceText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null isLogin unboxes to false, so an unset login state shows the logged-out texts.
            isLoginBoolean = android.databinding.DynamicUtil.safeUnbox(isLogin);
            // These bits exist only inside this pass. When logged in, 0x10 and 0x40 ask for the
            // user name and the balance; when logged out, 0x8 and 0x20 pick the fixed texts. Any
            // change to isLogin, to user or a full rebind (0x7) lands here, so the choice is made
            // fresh each pass.
            if ((dirtyFlags & 0x7L) != 0) {
                if (isLoginBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // The avatar depends only on user and on a full rebind (0x6), not on isLogin. It is loaded
        // even when logged out, and gets a null url when user is null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (user != null) {
                // read user.portraitUrl
                userPortraitUrl = user.portraitUrl;
            }
        }
        // User fields are read only when the logged-in branch set 0x10 or 0x40, so logged-out
        // passes never touch user.
        if ((dirtyFlags & 0x50L) != 0) {

            if ((dirtyFlags & 0x40L) != 0) {
                if (user != null) {
                    userBalance = user.balance;
                }
                // read @{"¥ "+user.balance}
                loggedInBalanceText = "¥ " + userBalance;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (user != null) {
                    // read user.userName
                    userUserName = user.userName;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When logged in, a null user or user name leaves nickNameText null, and setText then
            // gets null.
            if (isLoginBoolean) {
                // read isLogin ? @{user.userName} : "点击登录"
                nickNameText = userUserName;
                // read isLogin ? @{"¥ "+user.balance} : "¥ 0"
                balanceText = loggedInBalanceText;
            } else {
                // read isLogin ? @{user.userName} : "点击登录"
                nickNameText = "点击登录";
                // read isLogin ? @{"¥ "+user.balance} : "¥ 0"
                balanceText = "¥ 0";
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.selvarix.jmmc.app.databinding.ViewDataBinding.imageLoader(this.ivAvatar, userPortraitUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind, since these arguments never change. The meaning of the
            // trailing 1 and 0 belongs to the setWH adapter.
            com.selvarix.jmmc.app.databinding.ViewDataBinding.setWH(this.mboundView1, 375.0F, 206.0F, 1, 0);
        }
        // Both texts use the 0x7 mask, so a change to isLogin or to user rewrites both of them.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, balanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, nickNameText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the layout into {@code root} and returns the binding.
     *
     * @param inflater     The LayoutInflater used to inflate the binding layout.
     * @param root         The parent view group, or null.
     * @param attachToRoot Whether the inflated view is attached to {@code root}.
     * @return The instantiated and bound view.
     */
    @NonNull
    public static AcMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into {@code root} and returns the binding.
     *
     * @param inflater     The LayoutInflater used to inflate the binding layout.
     * @param root         The parent view group, or null.
     * @param attachToRoot Whether the inflated view is attached to {@code root}.
     * @param bindingComponent The DataBindingComponent to provide two-way databinding
     *                          and method bindings.
     * @return The instantiated and bound view.
     */
    @NonNull
    public static AcMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AcMineBinding>inflate(inflater, R.layout.ac_mine, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent and returns the binding.
     *
     * @param inflater   The {@link android.view.LayoutInflater} used to inflate the binding layout.
     * @return The instantiated and bound view.
     */
    @NonNull
    public static AcMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent and returns the binding.
     *
     * @param inflater   The {@link android.view.LayoutInflater} used to inflate the binding layout.
     * @param bindingComponent The DataBindingComponent to provide two-way databinding
     *                          and method bindings.
     * @return The instantiated and bound view.
     */
    @NonNull
    public static AcMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ac_mine, null, false), bindingComponent);
    }

    /**
     * Binds the specific root view.
     * @param view The root view for the binding layout.
     *
     * @return The bound view.
     */
    @NonNull
    public static AcMineBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specific root view.
     * @param view The root view for the binding layout.
     * @param bindingComponent The DataBindingComponent to provide two-way databinding
     *                          and method bindings.
     *
     * @return The bound view.
     */
    @NonNull
    public static AcMineBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/ac_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcMineBinding(bindingComponent, view);
    }

}
