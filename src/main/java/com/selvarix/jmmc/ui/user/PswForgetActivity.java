/*
 * Runs the first step of password recovery. It loads a captcha image for the push client id and
 * lets the user request an SMS code for a mobile number using that captcha. It then checks the
 * number and SMS code with the server and opens PswResetActivity when they are accepted. The
 * captcha's verId is kept in mImageCodeMo and sent with the typed captcha. mMobile records which
 * number the code went to, so a later submit can refuse a changed number. The send button also
 * shows a 60-second countdown, and the countdown callbacks and the send failure handler re-enable
 * it.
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
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcPswForgetBinding;
import com.selvarix.jmmc.ui.view.CountDownTextView;

public class PswForgetActivity extends BaseJMMCToolbarActivity implements View.OnClickListener,
        CountDownTextView.CountDownCallback {

    private AcPswForgetBinding mBinding;
    /**
     * Same view as mBinding.tvSendCode, kept as a field so the countdown callbacks and onDestroy
     * can reach it.
     */
    private CountDownTextView mSendVerifyCode;
    /**
     * Captcha returned by the last successful getImageCode; stays null until the first one
     * arrives, in which case sendVerifyCode sends verId 0.
     */
    private ImageCodeMo       mImageCodeMo;
    /**
     * Number the last send request was made for; it is set before the request, so it stays set
     * even when sending fails, and canNext compares against it only when it is non-empty.
     */
    private String            mMobile;
    private String            mImgCode;
    private SharedPreferences mPreferences;
    /**
     * Read in onPostCreate from the "getui" preferences; it is an empty string when the "clientId"
     * key was never stored.
     */
    private String            mClientId;


    @Override
    public void init(Bundle savedInstanceState) {
        // The binding must exist before any of the mBinding listener registrations below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_psw_forget);
        // 用于获取clientid
        mPreferences = this.getSharedPreferences("getui", Context.MODE_PRIVATE);
        mSendVerifyCode = mBinding.tvSendCode;
        // Registers this activity for onTick and onFinish while the countdown runs.
        mSendVerifyCode.setCallback(this);

        //设置监听事件
        mBinding.ivChangeImgCode.setOnClickListener(this);
        mBinding.tvSendCode.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.ivMobileClear.setOnClickListener(this);
        mBinding.ivImgCodeClear.setOnClickListener(this);
        mBinding.ivCodeClear.setOnClickListener(this);

        initView();
    }

    /**
     * Each of the three fields gets a text watcher and a focus listener that drive the matching
     * clear icon; the icon starts from whatever state the layout gives it.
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
                // Example: deleting the last character leaves length 0, so the icon becomes
                // INVISIBLE, which keeps its layout space so the field does not shift.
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

        mBinding.etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the icon even when the field has text; on regaining focus,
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
    }

    @Override
    public int getTitleResId() {
        return R.string.psw_forget_title;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The client id is read here, after init, and the first captcha is requested at once, so a
        // captcha appears as the screen opens.
        mClientId = mPreferences.getString("clientId", "");
        getImageCode(mClientId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before init assigned the field.
        if (mSendVerifyCode != null) {
            mSendVerifyCode.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Submit reads all three fields trimmed; the captcha is only checked for being
            // non-empty and is not sent to checkCodeRight.
            case R.id.tv_submit:
                String mobile = mBinding.etMobile.getText().toString().trim();
                String imgCode = mBinding.etImgCode.getText().toString().trim();
                String code = mBinding.etCode.getText().toString().trim();
                if (canNext(mobile, imgCode, code)) {
                    onCheckRight(mobile, code);
                }
                break;
            case R.id.iv_change_img_code:
                // Refresh requests a new captcha with the same client id; on success mImageCodeMo
                // is replaced, so the next send uses the new verId.
                getImageCode(mClientId);
                break;
            case R.id.tv_send_code:
                String mobile2 = mBinding.etMobile.getText().toString().trim();
                String imgCode2 = mBinding.etImgCode.getText().toString().trim();
                if (canSendCode(mobile2, imgCode2)) {
                    // The number is recorded before the request so that canNext can refuse a
                    // submit made with a different number.
                    mMobile = mobile2;
                    sendVerifyCode(imgCode2, mobile2);
                }
                break;
            case R.id.iv_mobile_clear:
                mBinding.etMobile.setText("");
                break;
            case R.id.iv_img_code_clear:
                mBinding.etImgCode.setText("");
                break;
            case R.id.iv_code_clear:
                mBinding.etCode.setText("");
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is toasted; for example, an empty mobile
     * shows the empty-number toast and returns false without looking at the captcha.
     */
    private boolean canSendCode(String mobile, String imgCode) {
        boolean canNext = false;
        if (TextUtils.isEmpty(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_empty);
        } else if (!CommonUtil.isMobile(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_not_right);
        } else if (TextUtils.isEmpty(imgCode)) {
            Toasts.show(this, R.string.imgCode_is_empty);
        } else {
            canNext = true;
        }
        return canNext;
    }

    /**
     * Example: after a code is sent to number A, submitting with number B fails with
     * code_is_not_same; if no code was ever sent, mMobile is empty and this check is skipped.
     */
    private boolean canNext(String mobile, String imgCode, String code) {
        boolean canNext = false;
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
            canNext = true;
        }
        return canNext;
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String imgCode, String mobile) {
        // Falls back to 0 when no captcha has loaded yet.
        int verId = 0;
        if (mImageCodeMo != null) {
            verId = mImageCodeMo.verId;
        }
        addDisposable(
                RetrofitManager.getInstance().create(IUserService.class).sendVerifyCode(verId,
                        imgCode, mobile, mClientId).compose(RxSchedulers.io_main(this)).subscribeWith
                        (new BaseSubscriber<Boolean>() {
                            @Override
                            public void handlerSuccess(Boolean aBoolean) {
                                // On true, the button is disabled and a 60-second countdown
                                // starts; on false, only the failure toast shows, and the button
                                // was never disabled, so nothing needs resetting.
                                if (aBoolean) {
                                    mSendVerifyCode.setEnabled(false);
                                    mSendVerifyCode.start(60L);
                                    Toasts.show(PswForgetActivity.this, R.string
                                            .send_verify_code_success);
                                } else {
                                    Toasts.show(PswForgetActivity.this, R.string
                                            .send_verify_code_fail);
                                }
                            }

                            @Override
                            public void handlerFail(String msgInfo) {
                                // An empty message shows no toast, but the button is still
                                // restored.
                                if (!TextUtils.isEmpty(msgInfo)) {
                                    Toasts.show(PswForgetActivity
                                            .this, msgInfo);
                                }
                                resetTvSendCode(mSendVerifyCode);
                            }

                        }));
    }

    /**
     * 验证用户是否合法 合法跳转到下一页
     */
    private void onCheckRight(String mobile, String verifyCode) {
        // The keyboard is hidden before the progress dialog is shown; the dialog is dismissed in
        // onHandlerFinal rather than in each branch.
        hideSoftInput();
        showProgressWithImageDialog();
        addDisposable(
                RetrofitManager.getInstance().create(IUserService.class)
                        .checkCodeRight(mobile, verifyCode)
                        .compose(RxSchedulers.io_main(this))
                        .subscribeWith(new BaseSubscriber<Boolean>() {
                            @Override
                            public void handlerSuccess(Boolean aBoolean) {
                                // A false result shows nothing and stays on this page; true passes
                                // the number on under "user_mobile".
                                if (aBoolean) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_mobile", mobile);
                                    Nav.act(PswForgetActivity.this, PswResetActivity.class, bundle);
                                }
                            }

                            @Override
                            public void handlerFail(String msgInfo) {
                                if (!TextUtils.isEmpty(msgInfo)) {
                                    Toasts.show(PswForgetActivity.this, msgInfo);
                                }
                            }

                            @Override
                            public void onHandlerFinal() {
                                super.onHandlerFinal();
                                dismissProgressDialog();
                            }
                        })
        );
    }

    @Override
    public void onTick(CountDownTextView countDownTextView, long secondsUntilFinished) {
        // Formats the remaining seconds into the login_resend_verify_code string on each tick.
        countDownTextView.setText(getString(R.string.login_resend_verify_code, secondsUntilFinished));
    }

    @Override
    public void onFinish(CountDownTextView countDownTextView) {
        resetTvSendCode(countDownTextView);
    }

    /**
     * Shared by onFinish and by the send failure handler; it re-enables the button and restores
     * its original label.
     */
    private void resetTvSendCode(CountDownTextView countDownTextView) {
        countDownTextView.setEnabled(true);
        countDownTextView.setText(R.string.login_send_verify_code);
    }

    /**
     * On success the captcha replaces mImageCodeMo and its verUrl is loaded into ivImgCode; a null
     * result leaves the previous captcha and image in place.
     */
    private void getImageCode(String clientId) {
        addDisposable(
                RetrofitManager.getInstance().create(IUserService.class)
                        .getImageCode(clientId)
                        .compose(RxSchedulers.io_main(this))
                        .subscribeWith(new BaseSubscriber<ImageCodeMo>() {
                            @Override
                            public void handlerSuccess(ImageCodeMo imageCodeMo) {
                                if (imageCodeMo != null) {
                                    mImageCodeMo = imageCodeMo;
                                    // Disk caching is off, so a refreshed captcha is fetched again
                                    // instead of being read from disk; a load error shows the blue
                                    // colour in its place.
                                    RequestOptions options = new RequestOptions()
                                            .priority(Priority.NORMAL)                 // Sequence priority
                                            .placeholder(R.color.transparent)        // Placeholder View
                                            .error(R.color.text_main_blue)             // Error View
                                            .diskCacheStrategy(DiskCacheStrategy.NONE); // Cache strategy
                                    Glide.with(PswForgetActivity.this)
                                            .load(mImageCodeMo.verUrl)
                                            .apply(options)
                                            .into(mBinding.ivImgCode);
                                }
                            }

                            @Override
                            public void handlerFail(String msgInfo) {
                                if (!TextUtils.isEmpty(msgInfo)) {
                                    Toasts.show(PswForgetActivity.this, msgInfo);
                                }
                            }
                        }));
    }
}
