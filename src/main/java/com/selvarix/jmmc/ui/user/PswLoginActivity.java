/*
 * Signs a user in with a mobile number and password. It checks the fields locally, calls pswLogin
 * with the push client id, and writes the returned credentials into JMMCUserInfo. It then either
 * returns RESULT_OK to its caller or opens TabMainActivity through Nav.actAndClearTop, depending
 * on the "finish_self" extra. That flag is forwarded to CodeLoginActivity, which is started for
 * result under SIGN_IN; when it reports RESULT_OK, this screen closes as well.
 */
package com.selvarix.jmmc.ui.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcPswLoginBinding;
import com.selvarix.jmmc.ui.tab.TabMainActivity;

public class PswLoginActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcPswLoginBinding mBinding;
    /**
     * True when the caller asked for a result instead of navigation to the main tabs; false by
     * default.
     */
    private boolean           mIsFinishSelf = false;
    private SharedPreferences mPreferences;
    private String            mClientId;

    @Override
    public void init(Bundle savedInstanceState) {
        mPreferences = this.getSharedPreferences("getui", Context.MODE_PRIVATE);
        // The value is an empty string when the "clientId" key was never stored in the "getui"
        // preferences.
        mClientId = mPreferences.getString("clientId", "");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_psw_login);
        // Read once here; the same value is forwarded to CodeLoginActivity and chooses how a
        // successful login ends.
        mIsFinishSelf = getExtraValue(Boolean.class, "finish_self");
        mBinding.tvRegister.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.tvPswForget.setOnClickListener(this);
        mBinding.tvCodeLogin.setOnClickListener(this);
        mBinding.ivMobileClear.setOnClickListener(this);
        mBinding.ivPswClear.setOnClickListener(this);
        initView();
    }

    /**
     * Each field gets a text watcher and a focus listener that set the visibility of its clear
     * icon.
     */
    private void initView() {
        mBinding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field shows its clear icon and an empty one hides it; INVISIBLE
                // keeps the icon's layout space.
                if (s.toString().length() > 0) {
                    mBinding.ivMobileClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mBinding.etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivPswClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivPswClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the icon; on regaining focus,
                // CommonUtil.showOrHideClear decides.
                if (!hasFocus) {
                    mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etMobile)) {
                        mBinding.ivMobileClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        mBinding.etPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivPswClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etPsw)) {
                        mBinding.ivPswClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivPswClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public int getTitleResId() {

        return R.string.login_title;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_mobile_clear:
                mBinding.etMobile.setText("");
                break;
            case R.id.tv_login:
                String mobile = mBinding.etMobile.getText().toString().trim();
                // The password is trimmed before validation and before it is sent, so leading and
                // trailing spaces never reach the server.
                String psw = mBinding.etPsw.getText().toString().trim();
                if (canLogin(mobile, psw)) {
                    onLogin(mobile, psw);
                }
                break;
            case R.id.tv_register:
                Nav.act(this, RegisterActivity.class);
                break;
            case R.id.iv_psw_clear:
                mBinding.etPsw.setText("");
                break;
            case R.id.tv_psw_forget:
                Nav.act(this, PswForgetActivity.class);
                break;
            // Code login is started for result under SIGN_IN so that onActivityResult can close
            // this screen when that login succeeds.
            case R.id.tv_code_login:
                Bundle extras = new Bundle();
                extras.putBoolean("finish_self", mIsFinishSelf);
                Nav.act(this, CodeLoginActivity.class, extras, RequestCodes.SIGN_IN);
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is toasted; for example, "12345" has length
     * 5, which is below 6 and fails, while "123456" passes.
     */
    private boolean canLogin(String mobile, String psw) {
        boolean canNext = false;
        if (TextUtils.isEmpty(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_empty);
        } else if (!CommonUtil.isMobile(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_not_right);
        } else if (TextUtils.isEmpty(psw)) {
            Toasts.show(this, R.string.psw_is_empty);
        } else if (psw.length() < 6) {
            Toasts.show(this, R.string.psw_length_is_not_right);
        } else {
            canNext = true;
        }
        return canNext;
    }

    /**
     * 网络请求登录接口
     */
    private void onLogin(String mobile, String psw) {
        // The keyboard is hidden and a progress dialog shown; only the failure path dismisses the
        // dialog, because success finishes the activity.
        hideSoftInput();
        showProgressWithImageDialog();
        addDisposable(
                RetrofitManager
                        .getInstance()
                        .create(IUserService.class)
                        .pswLogin(mobile, psw,mClientId)
                        .compose(RxSchedulers.io_main(this))
                        .subscribeWith(new BaseSubscriber<UserMo>() {
                            @Override
                            public void handlerSuccess(UserMo user) {
                                // The response's id, token, IM token and phone are copied into
                                // JMMCUserInfo before saveUserInfo and updateUserInfo are called.
                                JMMCUserInfo.setUserId(user.userBid);
                                JMMCUserInfo.setAuthToken(user.token);
                                JMMCUserInfo.setIMToken(user.meltingcloud);
                                JMMCUserInfo.setUserMobile(user.phone);
                                JMMCUserInfo.setLoginPsw(true);
                                JMMCUserInfo.saveUserInfo();
                                JMMCUserInfo.updateUserInfo(user);
                                // With the flag set, the caller receives RESULT_OK; otherwise the
                                // main tabs are opened. Both paths finish this activity.
                                if (mIsFinishSelf) {
                                    PswLoginActivity.this.setResult(RESULT_OK);
                                } else {
                                    Nav.actAndClearTop(PswLoginActivity.this, TabMainActivity
                                            .class);
                                }
                                finish();
                            }

                            @Override
                            public void handlerFail(String msgInfo) {
                                // An empty message shows no toast, but the dialog is still
                                // dismissed so the user can retry.
                                if (!TextUtils.isEmpty(msgInfo)) {
                                    Toasts.show(PswLoginActivity.this, msgInfo);
                                }
                                dismissProgressDialog();
                            }
                        })
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the code login closes this screen; a cancelled code login
        // returns the user here.
        if (requestCode == RequestCodes.SIGN_IN) {
            if (resultCode == RESULT_OK) {
                if (mIsFinishSelf) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        }
    }
}
