/*
 * Signs a user in with a mobile number and a verification code requested for that number, with an
 * image code required first. After creation, the screen reads a client id from the "getui"
 * preferences and fetches an image code; its verId and picture are kept in mImageCodeMo. Tapping
 * send checks the mobile and image text, posts them with that verId and starts a 60-second
 * countdown on the send button. Tapping login checks all fields and posts the mobile, code and
 * client id. A successful login copies the returned user into JMMCUserInfo and finishes with
 * RESULT_OK; the countdown callbacks and the send failure handler share resetTvSendCode.
 */
package com.selvarix.jmmc.ui.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.ImageCodeMo;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcCodeLoginBinding;
import com.selvarix.jmmc.ui.tab.TabMainActivity;
import com.selvarix.jmmc.ui.view.CountDownTextView;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, CountDownTextView.CountDownCallback {

    /**
     * Inflated in init; every view reference in this class goes through it, so nothing may touch
     * it before init runs.
     */
    private AcCodeLoginBinding mBinding;
    /**
     * When false, a successful login also opens TabMainActivity and clears the back stack; when
     * true the screen only finishes. The initial true is replaced in init by the "finish_self"
     * extra.
     */
    private boolean mIsFinishSelf = true;
    /**
     * The same view as mBinding.tvSendCode, kept as a field so the countdown can be started on
     * success and cancelled in onDestroy.
     */
    private CountDownTextView mSendVerifyCode;
    /**
     * Latest image code from getImageCode. It is null until the first successful fetch, and in
     * that case sendVerifyCode sends verId 0.
     */
    private ImageCodeMo mImageCodeMo;
    private SharedPreferences mPreferences;
    /**
     * Read in onPostCreate and passed with every request this screen makes: image code, send code
     * and login.
     */
    private String mClientId;
    /**
     * Mobile number that last passed canSendCode. Once set, canLogin rejects any other number.
     * While it is still empty, login skips that comparison.
     */
    private String mMobile;

    @Override
    public void init(Bundle savedInstanceState) {
        // The content view and binding must exist before the listeners below are attached to its
        // views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_code_login);
        mIsFinishSelf = getExtraValue(Boolean.class, "finish_self");
        mPreferences = getSharedPreferences("getui", Context.MODE_PRIVATE);

        mSendVerifyCode = mBinding.tvSendCode;
        // Routes the countdown's onTick and onFinish back to this activity.
        mSendVerifyCode.setCallback(this);

        mBinding.ivChangeImgCode.setOnClickListener(this);
        mBinding.tvSendCode.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.ivMobileClear.setOnClickListener(this);
        mBinding.ivImgCodeClear.setOnClickListener(this);
        mBinding.ivCodeClear.setOnClickListener(this);

        initView();
    }

    /**
     * Each of the three inputs gets the same pair of listeners. A text watcher shows the clear
     * icon only while the field is non-empty. A focus listener hides the icon when focus is lost
     * and asks CommonUtil.showOrHideClear when focus returns. INVISIBLE rather than GONE keeps the
     * icon's space in the layout.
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
                // For example, typing "1" gives length 1 and shows the icon; tapping the icon
                // calls setText(""), this runs again with length 0, and the icon hides.
                if (s.toString().length() > 0) {
                    mBinding.ivMobileClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mBinding.etImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivImgCodeClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivImgCodeClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivCodeClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The text watcher alone would leave the icon showing on a field that is no longer
        // focused; this listener hides it on blur and re-evaluates it when focus comes back.
        mBinding.etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                } else {
                    boolean result = CommonUtil.showOrHideClear(mBinding.etMobile);
                    if (result) {
                        mBinding.ivMobileClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Same focus rule as the mobile field, applied to the image code input and its clear icon.
        mBinding.etImgCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivImgCodeClear.setVisibility(View.INVISIBLE);
                } else {
                    boolean result = CommonUtil.showOrHideClear(mBinding.etImgCode);
                    if (result) {
                        mBinding.ivImgCodeClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivImgCodeClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Same focus rule again, for the verification code input.
        mBinding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
                } else {
                    boolean result = CommonUtil.showOrHideClear(mBinding.etCode);
                    if (result) {
                        mBinding.ivCodeClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.code_login_title;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any running countdown on the send button when the screen is destroyed; the null
        // check covers destruction before init assigned the field.
        if (mSendVerifyCode != null) {
            mSendVerifyCode.cancel();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Relies on mPreferences having been set in init. The given default is returned when no
        // "clientId" key is stored.
        mClientId = mPreferences.getString("clientId", "GETUI_CLIENT_ID_PLACEHOLDER");
        // First image code fetch; later fetches come only from tapping the change button.
        getImageCode(mClientId);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the six views registered in init; any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.iv_mobile_clear:
                mBinding.etMobile.setText("");
                break;
            case R.id.iv_img_code_clear:
                mBinding.etImgCode.setText("");
                break;
            // Fetches a new image code, replacing mImageCodeMo and the picture on success.
            case R.id.iv_change_img_code:
                getImageCode(mClientId);
                break;
            case R.id.iv_code_clear:
                mBinding.etCode.setText("");
                break;
            case R.id.tv_send_code:
                String mobileSend = mBinding.etMobile.getText().toString().trim();
                String imgCodeSend = mBinding.etImgCode.getText().toString().trim();
                if (canSendCode(mobileSend, imgCodeSend)) {
                    // The number is recorded after validation but before the request completes, so
                    // mMobile is set even if sending then fails.
                    mMobile = mobileSend;
                    sendVerifyCode(imgCodeSend, mobileSend);
                }
                break;
            // All three fields are validated, but onLogin receives only the mobile and the
            // verification code.
            case R.id.tv_login:
                String mobile = mBinding.etMobile.getText().toString().trim();
                String imgCode = mBinding.etImgCode.getText().toString().trim();
                String code = mBinding.etCode.getText().toString().trim();
                if (canLogin(mobile, imgCode, code)) {
                    onLogin(mobile, code);
                }
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is toasted before returning false. For
     * example, "" gives the empty-mobile toast, "123" fails CommonUtil.isMobile, and a valid
     * number with a blank image code gives the image-code toast.
     */
    private boolean canSendCode(String mobile, String imgCode) {
        if (TextUtils.isEmpty(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_empty);
        } else if (!CommonUtil.isMobile(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_not_right);
        } else if (TextUtils.isEmpty(imgCode)) {
            Toasts.show(this, R.string.imgCode_is_empty);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Same order as canSendCode, with a mismatch check after the format check. For example, if a
     * code was sent to number A and number B is now typed, the code_is_not_same toast shows even
     * if every field is filled.
     */
    private boolean canLogin(String mobile, String imgCode, String code) {
        if (TextUtils.isEmpty(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_empty);
        } else if (!CommonUtil.isMobile(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_not_right);
        } else if (!TextUtils.isEmpty(mMobile) && !mobile.equals(mMobile)) {
            Toasts.show(this, R.string.code_is_not_same);
        } else if (TextUtils.isEmpty(imgCode)) {
            Toasts.show(this, R.string.imgCode_is_empty);
        } else if (TextUtils.isEmpty(code)) {
            Toasts.show(this, R.string.code_is_empty);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Sends the last image code's verId, or 0 if none was loaded, along with the typed image code,
     * mobile and client id. A true response disables the button and counts down from 60. A false
     * response only toasts and leaves the button enabled. A failure toasts any message and resets
     * the button text.
     */
    private void sendVerifyCode(String imgCode, String mobile) {
        int verId = 0;
        if (mImageCodeMo != null) {
            verId = mImageCodeMo.verId;
        }
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .sendVerifyCode(verId, imgCode, mobile, mClientId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            // Disabled before the countdown starts so the button can't be tapped
                            // again until onFinish re-enables it.
                            mSendVerifyCode.setEnabled(false);
                            mSendVerifyCode.start(60);
                            Toasts.show(CodeLoginActivity.this, R.string.send_verify_code_success);
                        } else {
                            Toasts.show(CodeLoginActivity.this, R.string.send_verify_code_fail);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(CodeLoginActivity.this, msgInfo);
                        }
                        resetTvSendCode(mSendVerifyCode);
                    }
                }));
    }

    /**
     * Hides the keyboard and shows a progress dialog. The dialog is dismissed in onHandlerFinal
     * rather than in the success or failure branch.
     */
    private void onLogin(String mobile, String verifyCode) {
        hideSoftInput();
        showProgressWithImageDialog();
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .codeLogin(mobile, verifyCode, mClientId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserMo>() {
                    @Override
                    public void handlerSuccess(UserMo user) {
                        // The setters fill JMMCUserInfo before saveUserInfo is called, so the
                        // saved state includes the new id, token, IM token and phone.
                        JMMCUserInfo.setUserId(user.userBid);
                        JMMCUserInfo.setAuthToken(user.token);
                        JMMCUserInfo.setIMToken(user.meltingcloud);
                        JMMCUserInfo.setUserMobile(user.phone);
                        JMMCUserInfo.saveUserInfo();
                        JMMCUserInfo.updateUserInfo(user);
                        if (!mIsFinishSelf) {//跳转主页面，并清空之前的任务栈
                            Nav.actAndClearTop(CodeLoginActivity.this, TabMainActivity.class);
                        }
                        // Set in both branches, so a caller that started this screen for a result
                        // sees RESULT_OK whether or not the main screen was opened.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(CodeLoginActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * On success, keeps the returned model and loads its verUrl into ivImgCode. A null result is
     * ignored, leaving the previous picture and verId in place. A failure only toasts a non-empty
     * message.
     */
    private void getImageCode(String clientId) {
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .getImageCode(clientId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<ImageCodeMo>() {
                    @Override
                    public void handlerSuccess(ImageCodeMo imageCodeMo) {
                        if (imageCodeMo != null) {
                            mImageCodeMo = imageCodeMo;
                            //构建图片验证码加载配置
                            RequestOptions requestOptions = new RequestOptions()
                                    .priority(Priority.NORMAL)
                                    .placeholder(R.color.transparent)
                                    .error(R.color.text_main_blue)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                            // Shows a transparent placeholder while loading and a blue colour on
                            // error. Disk caching is off, so an image for a repeated verUrl is not
                            // read back from Glide's disk cache.
                            Glide.with(CodeLoginActivity.this).load(mImageCodeMo.verUrl).apply(requestOptions).into(mBinding.ivImgCode);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(CodeLoginActivity.this, msgInfo);
                        }
                    }
                }));
    }

    @Override
    public void onTick(CountDownTextView countDownTextView, long secondsUntilFinished) {
        // Formats the remaining seconds into the resend text; for example, 42 seconds left fills
        // 42 into login_resend_verify_code.
        countDownTextView.setText(getString(R.string.login_resend_verify_code, secondsUntilFinished));
    }

    @Override
    public void onFinish(CountDownTextView countDownTextView) {
        // When the countdown ends, the button is re-enabled with its original label.
        resetTvSendCode(countDownTextView);
    }

    /**
     * Shared by the countdown's end and a failed send, so the button returns to the same enabled
     * state either way.
     */
    private void resetTvSendCode(CountDownTextView countDownTextView) {
        countDownTextView.setEnabled(true);
        countDownTextView.setText(R.string.login_send_verify_code);
    }
}
