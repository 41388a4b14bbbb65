/*
 * Edits one field of the signed-in user, either the email or the nickname, depending on the
 * boolean extra read in init. The save button checks the trimmed input, and onSave then sends it
 * to the matching IUserService call. Only a true result writes the value into JMMCUserInfo, saves
 * it, returns it to the caller and closes the screen. The loading dialog shown before the request
 * is dismissed in onHandlerFinal.
 */
package com.selvarix.jmmc.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcNicknameEditBinding;

/**
 * 修改昵称或邮箱：extra "email" 为 true 时改邮箱（emailEdit），否则改昵称（nickNameEdit）。
 * 成功后把新值以 "email" 或 "nick_name" 交回 UserInfoActivity（请求码 GET_EMAIL / GET_NICKNAME）。
 */
public class NicknameEditActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcNicknameEditBinding mBinding;
    /**
     * Fixed once in init and read by onPostCreate, onClick and onSave, so the title, the checks
     * and the request always agree on the mode.
     */
    private boolean mIsEmail;

    @Override
    public void init(Bundle savedInstanceState) {
        mIsEmail = getExtraValue(Boolean.class, "email");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_nickname_edit);
        if (mIsEmail) {
            mBinding.etContent.setHint("请输入邮箱");
            mBinding.etContent.setText(JMMCUserInfo.getUserInfo().getEmail());
        } else {
            mBinding.etContent.setHint("请输入昵称");
            mBinding.etContent.setText(JMMCUserInfo.getUserInfo().getNickName());
        }
        // Puts the cursor after the prefilled value so the user can keep typing or delete from the
        // end.
        mBinding.etContent.setSelection(mBinding.etContent.getText().length());
        mBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * The title follows the mode; it is set once the toolbar has been found after init.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setTitle(mIsEmail ? "修改邮箱" : "修改昵称");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Input of only spaces trims to empty and gets the "please enter" toast instead of
                // being sent.
                String content = mBinding.etContent.getText().toString().trim();
                if (mIsEmail) {
                    if (TextUtils.isEmpty(content)) {
                        Toasts.show(this, "请输入邮箱");
                    } else if (!CommonUtil.isEmail(content)) {
                        Toasts.show(this, "邮箱格式不正确");
                    } else {
                        onSave(content);
                    }
                } else {
                    if (TextUtils.isEmpty(content)) {
                        Toasts.show(this, "请输入昵称");
                    } else {
                        onSave(content);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard and shows the loading dialog before the request starts. The subscription
     * goes through addDisposable, so it is handed to the base activity rather than kept here.
     */
    private void onSave(final String content) {
        hideSoftInput();
        showLoading();
        IUserService service = RetrofitManager.getInstance().create(IUserService.class);
        // Both calls take the session id and the trimmed text; which one runs depends only on
        // mIsEmail.
        addDisposable((mIsEmail ? service.emailEdit(JMMCUserInfo.getSessionId(), content)
                : service.nickNameEdit(JMMCUserInfo.getSessionId(), content))
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // On false nothing is stored or returned, the screen stays open, and only
                        // the loading dialog is dismissed.
                        if (aBoolean) {
                            // Kept in the stored user too, so the profile shows the new value when
                            // it is opened again.
                            Intent data = new Intent();
                            if (mIsEmail) {
                                JMMCUserInfo.getUserInfo().setEmail(content);
                                data.putExtra("email", content);
                            } else {
                                JMMCUserInfo.getUserInfo().setNickName(content);
                                data.putExtra("nick_name", content);
                            }
                            // Called after the setter, so the value that is saved already holds
                            // the new text.
                            JMMCUserInfo.saveUserInfo();
                            Toasts.show(NicknameEditActivity.this, "修改成功");
                            // The result is set before finish so the caller receives the new value
                            // under the same key that was written.
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // An empty failure message shows no toast.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(NicknameEditActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }
}
