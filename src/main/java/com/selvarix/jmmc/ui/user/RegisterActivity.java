/*
 * Runs the sign-up screen, which collects a mobile number, an image captcha, an SMS code, a
 * password entered twice and an optional invite code. After creation, onPostCreate reads a client
 * id from the "getui" preferences and loads a captcha image. That client id goes with every
 * request. Sending a code checks the number and captcha, records the number in mMobile, then asks
 * for an SMS using the captcha's verId. A 60-second countdown on the send button follows.
 * Registering checks every field, including that the number still matches the one the code went
 * to, then stores the returned user and opens TabMainActivity.
 */
package com.selvarix.jmmc.ui.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import com.selvarix.jmmc.databinding.AcRegisterBinding;
import com.selvarix.jmmc.ui.mine.ServiceActivity;
import com.selvarix.jmmc.ui.tab.TabMainActivity;
import com.selvarix.jmmc.ui.view.CountDownTextView;

public class RegisterActivity extends BaseJMMCToolbarActivity implements View.OnClickListener
        , CountDownTextView.CountDownCallback {

    private AcRegisterBinding mBinding;
    /**
     * Agreement checkbox state, bound into the layout in init and flipped by the iv_protocol
     * click; canRegister refuses to proceed while it is false.
     */
    private ObservableBoolean mIsChecked = new ObservableBoolean(false);
    /**
     * Number the last SMS code was requested for, stored before the request result is known. It
     * stays null until the first send, and canRegister only compares against it once it is
     * non-empty.
     */
    private String mMobile;
    /**
     * Latest captcha returned by getImageCode. Its verId is sent with the SMS request and pairs
     * the typed captcha with this image; it is null until a captcha loads successfully.
     */
    private ImageCodeMo mImageCodeMo;
    /**
     * Read in onPostCreate with "" as the default when nothing is stored. It is passed to the
     * captcha, SMS and register calls alike.
     */
    private String mClientId;
    /**
     * Same view as mBinding.tvSendCode; kept as a field so onDestroy and the request callbacks can
     * reach the countdown.
     */
    private CountDownTextView mSendVerifyCode;
    private SharedPreferences mPreferences;

    @Override
    public void init(Bundle savedInstanceState) {
        // Inflates the layout and sets it as content. Every other step here uses mBinding, so this
        // call must come first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_register);

        // Hands the observable to the layout, so toggling mIsChecked updates the checkbox view
        // with no manual refresh.
        mBinding.setMIsChecked(mIsChecked);
        // onPostCreate reads clientId from this preferences file, so this assignment must happen
        // before that callback runs.
        mPreferences = getSharedPreferences("getui", Context.MODE_PRIVATE);
        mSendVerifyCode = mBinding.tvSendCode;
        // Routes the countdown's onTick and onFinish into this activity.
        mSendVerifyCode.setCallback(this);

        // Every clickable view shares onClick, which branches on the view id; a new clickable view
        // needs both a registration here and a case there.
        mBinding.ivChangeImgCode.setOnClickListener(this);
        mBinding.tvSendCode.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.tvRegister.setOnClickListener(this);
        mBinding.ivMobileClear.setOnClickListener(this);
        mBinding.ivImgCodeClear.setOnClickListener(this);
        mBinding.ivCodeClear.setOnClickListener(this);
        mBinding.ivPswClear.setOnClickListener(this);
        mBinding.ivPswSureClear.setOnClickListener(this);
        mBinding.ivInviteClear.setOnClickListener(this);
        mBinding.tvProtocol.setOnClickListener(this);
        mBinding.ivProtocol.setOnClickListener(this);
        initView();
    }

    private void initView() {
        // Each of the six watchers below shows a field's clear icon while it has text and hides it
        // when it is empty. Example: typing one digit shows ivMobileClear, and the clear click's
        // setText("") fires this again with an empty value, which hides it.
        mBinding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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

        mBinding.etPswSure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivPswSureClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivPswSureClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etInvite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivInviteClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivInviteClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The focus listeners hide a field's clear icon as soon as it loses focus. On gaining
        // focus, CommonUtil.showOrHideClear on that field decides whether the icon reappears, so
        // normally only the focused field shows one.
        mBinding.etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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

        mBinding.etImgCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivImgCodeClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etImgCode)) {
                        mBinding.ivImgCodeClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivImgCodeClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mBinding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etCode)) {
                        mBinding.ivCodeClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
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

        mBinding.etPswSure.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivPswSureClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etPswSure)) {
                        mBinding.ivPswSureClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivPswSureClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mBinding.etInvite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivInviteClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etInvite)) {
                        mBinding.ivInviteClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivInviteClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.register_title;
    }

    /**
     * Requests the first captcha only after creation is complete. If no client id was ever saved,
     * the empty default is what the server receives.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mClientId = mPreferences.getString("clientId", "");
        getImageCode(mClientId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown started by a successful sendVerifyCode when the screen goes away.
        if (mSendVerifyCode != null) {
            mSendVerifyCode.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mobile_clear:
                mBinding.etMobile.setText("");
                break;
            case R.id.iv_img_code_clear:
                mBinding.etImgCode.setText("");
                break;
            case R.id.iv_change_img_code:
                getImageCode(mClientId);
                break;
            case R.id.iv_code_clear:
                mBinding.etCode.setText("");
                break;
            case R.id.tv_send_code:
                // Values are trimmed, so surrounding spaces are neither validated nor sent.
                String mobile = mBinding.etMobile.getText().toString().trim();
                String imgCode = mBinding.etImgCode.getText().toString().trim();
                if (canSendCode(mobile, imgCode)) {
                    // Recorded before the request runs, so even a failed send fixes the number
                    // that canRegister will later require.
                    mMobile = mobile;
                    sendVerifyCode(imgCode, mobile);
                }
                break;
            case R.id.tv_login:
                Nav.act(this, PswLoginActivity.class);
                break;
            case R.id.iv_protocol:
                mIsChecked.set(!mIsChecked.get());
                break;
            case R.id.tv_protocol:
                // ServiceActivity receives the agreement title under the "service_title" key.
                Bundle bundle = new Bundle();
                bundle.putString("service_title", "用户协议");
                Nav.act(this, ServiceActivity.class, bundle);
                break;
            case R.id.tv_register:
                // Re-reads every field at click time rather than reusing earlier values. The
                // invite code is never validated and may be sent empty.
                mobile = mBinding.etMobile.getText().toString().trim();
                imgCode = mBinding.etImgCode.getText().toString().trim();
                String code = mBinding.etCode.getText().toString().trim();
                String psw = mBinding.etPsw.getText().toString().trim();
                String surePsw = mBinding.etPswSure.getText().toString().trim();
                String inviteCode = mBinding.etInvite.getText().toString().trim();
                if (canRegister(mobile, imgCode, code, psw, surePsw)) {
                    onRegister(mobile, code, psw, inviteCode);
                }
                break;
            case R.id.iv_psw_clear:
                mBinding.etPsw.setText("");
                break;
            case R.id.iv_psw_sure_clear:
                mBinding.etPswSure.setText("");
                break;
            case R.id.iv_invite_clear:
                mBinding.etInvite.setText("");
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is shown as a toast; true comes back only
     * when the number is present and passes CommonUtil.isMobile and the captcha is non-empty.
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
     * Checks run top to bottom, and the first one that fails shows its message and returns false.
     * The number-match check is skipped until a code has been sent. Example: "abc12" fails the
     * 6-character minimum. "abcdef" with "abcdeg" passes both length checks but fails the equality
     * check. The captcha must be non-empty here but is not sent by onRegister.
     */
    private boolean canRegister(String mobile, String imgCode, String code, String psw, String surePsw) {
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
        } else if (TextUtils.isEmpty(psw)) {
            Toasts.show(this, R.string.psw_is_empty);
        } else if (psw.length() < 6) {
            Toasts.show(this, R.string.psw_length_is_not_right);
        } else if (TextUtils.isEmpty(surePsw)) {
            Toasts.show(this, R.string.sure_psw_is_empty);
        } else if (surePsw.length() < 6) {
            Toasts.show(this, R.string.psw_length_is_not_right);
        } else if (!psw.equals(surePsw)) {
            Toasts.show(this, R.string.psw_and_sure_not_same);
        } else if (!mIsChecked.get()) {
            // This message is a literal string, unlike the resource ids used by the other checks.
            Toasts.show(this, "请先同意蓝途用户协议");
        } else {
            return true;
        }
        return false;
    }

    private void sendVerifyCode(String imgCode, String mobile) {
        // With no captcha loaded yet, verId goes out as 0.
        int verId = 0;
        if (mImageCodeMo != null) {
            verId = mImageCodeMo.verId;
        }
        // Each request is passed to addDisposable, and its result arrives in the BaseSubscriber
        // callbacks below.
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .sendVerifyCode(verId, imgCode, mobile, mClientId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean isSuccess) {
                        // Only a true result locks the button and starts a 60-second countdown.
                        // onTick rewrites the label each tick and onFinish restores it, while a
                        // false result leaves the button usable for another try.
                        if (isSuccess) {
                            mSendVerifyCode.setEnabled(false);
                            mSendVerifyCode.start(60L);
                            Toasts.show(RegisterActivity.this, R.string.send_verify_code_success);
                        } else {
                            Toasts.show(RegisterActivity.this, R.string.send_verify_code_fail);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(RegisterActivity.this, msgInfo);
                        }
                        // Restores the button's enabled state and default label, undoing any
                        // countdown text left from an earlier send.
                        resetTvSendCode(mSendVerifyCode);
                    }
                }));
    }

    private void onRegister(String mobile, String verifyCode, String psw, String inviteCode) {
        // Hides the keyboard and shows a progress dialog before the request; onHandlerFinal below
        // is where that dialog is dismissed.
        hideSoftInput();
        showProgressWithImageDialog();
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .register(mobile, verifyCode, psw, inviteCode, mClientId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserMo>() {
                    @Override
                    public void handlerSuccess(UserMo user) {
                        // The setters fill JMMCUserInfo before saveUserInfo runs, then the full
                        // model is applied with updateUserInfo. The new user is marked as having a
                        // login password, since one was just chosen.
                        JMMCUserInfo.setUserId(user.userBid);
                        JMMCUserInfo.setAuthToken(user.token);
                        JMMCUserInfo.setUserMobile(user.phone);
                        JMMCUserInfo.setIMToken(user.meltingcloud);
                        JMMCUserInfo.setLoginPsw(true);
                        JMMCUserInfo.saveUserInfo();
                        JMMCUserInfo.updateUserInfo(user);
                        // Opens the main tab screen through actAndClearTop once the user data is
                        // stored.
                        Nav.actAndClearTop(RegisterActivity.this, TabMainActivity.class);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A failure with an empty message shows nothing, and the user stays on the
                        // form with all input kept.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(RegisterActivity.this, msgInfo);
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
     * Asks the server for a captcha tied to the client id. It runs once after creation and again
     * on each iv_change_img_code click, and every success replaces mImageCodeMo, so verId always
     * belongs to the image last shown.
     */
    private void getImageCode(String clientId) {
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .getImageCode(clientId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<ImageCodeMo>() {
                    @Override
                    public void handlerSuccess(ImageCodeMo imageCodeMo) {
                        // A null result keeps the previous captcha and its verId.
                        if (imageCodeMo != null) {
                            mImageCodeMo = imageCodeMo;
                            // Disk caching is off, so each load of verUrl goes to the network
                            // rather than reading a stored copy from disk. A transparent
                            // placeholder shows while loading and the error color if loading
                            // fails.
                            RequestOptions options = new RequestOptions()
                                    .priority(Priority.NORMAL)
                                    .placeholder(R.color.transparent)
                                    .error(R.color.text_main_blue)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                            Glide.with(RegisterActivity.this).load(mImageCodeMo.verUrl)
                                    .apply(options).into(mBinding.ivImgCode);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(RegisterActivity.this, msgInfo);
                        }
                    }
                }));
    }

    @Override
    public void onTick(CountDownTextView countDownTextView, long secondsUntilFinished) {
        // Formats the remaining seconds into the resend label, so the button text counts down
        // while it stays disabled.
        countDownTextView.setText(getString(R.string.login_resend_verify_code, secondsUntilFinished));
    }

    @Override
    public void onFinish(CountDownTextView countDownTextView) {
        // Once the countdown ends the button becomes usable again.
        resetTvSendCode(countDownTextView);
    }

    /**
     * Shared by onFinish and the SMS failure path; it enables the view and restores the default
     * send label.
     */
    private void resetTvSendCode(CountDownTextView countDownTextView) {
        countDownTextView.setEnabled(true);
        countDownTextView.setText(R.string.login_send_verify_code);
    }
}
