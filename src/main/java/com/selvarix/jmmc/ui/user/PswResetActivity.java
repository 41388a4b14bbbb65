/*
 * Lets a user set a new password for the mobile number passed in by the previous screen, then
 * sends it to the server. init binds the layout, reads the number and wires the clicks, and
 * initView keeps each field's clear icon in step with its text and focus. Tapping submit trims
 * both fields and calls canReset, which checks them in a fixed order and shows a toast for the
 * first failure. Only a passing pair reaches onPswReset, which posts the request and, on a true
 * result, returns to the password login screen.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcPswResetBinding;

public class PswResetActivity extends BaseJMMCToolbarActivity implements
        View.OnClickListener{
    private AcPswResetBinding mBinding;
    /**
     * Mobile number read once in init from the user_mobile extra and sent unchanged with the new
     * password; nothing here checks it.
     */
    private String mMobile;
    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_psw_reset);
        mMobile = getExtraValue(String.class,"user_mobile");
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.ivPswClear.setOnClickListener(this);
        mBinding.ivPswSureClear.setOnClickListener(this);

        initView();
    }

    private void initView(){
        // Shows the clear icon whenever the password field holds at least one character, including
        // spaces that submit later trims away. It hides the icon when the field is emptied, for
        // example by the clear icon itself.
        mBinding.etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()>0){
                    mBinding.ivPswClear.setVisibility(View.VISIBLE);
                }else {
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
                if (s.toString().length()>0){
                    mBinding.ivPswSureClear.setVisibility(View.VISIBLE);
                }else {
                    mBinding.ivPswSureClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Losing focus hides the icon even when text remains; gaining focus lets
        // CommonUtil.showOrHideClear decide whether it shows.
        mBinding.etPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivPswClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etPsw)) {
                        mBinding.ivPswClear.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.ivPswClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Same focus rule as the first field, applied to the confirmation field and its own clear
        // icon.
        mBinding.etPswSure.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivPswSureClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etPswSure)) {
                        mBinding.ivPswSureClear.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.ivPswSureClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.psw_reset_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit:
                // Both values are trimmed before validation and before sending, so leading or
                // trailing spaces never count toward the six-character minimum: "  12345 " becomes
                // 5 characters and is rejected.
                String psw = mBinding.etPsw.getText().toString().trim();
                String pswSure = mBinding.etPswSure.getText().toString().trim();
                if (canReset(psw,pswSure)){
                    onPswReset(mMobile,psw);
                }
                break;

            case R.id.iv_psw_clear:
                mBinding.etPsw.setText("");
                break;

            case R.id.iv_psw_sure_clear:
                mBinding.etPswSure.setText("");
                break;

            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast: empty password,
     * password under 6 characters, empty confirmation, confirmation under 6 characters, then
     * mismatch. For example "abcdef" and "abcdeg" pass every length check and fail only on
     * equality. Returns true only when no check fired.
     */
    private boolean canReset(String psw,String surePsw){
        boolean canReset = false;
        if (TextUtils.isEmpty(psw)){
            Toasts.show(this, R.string.psw_is_empty);
        }else if (psw.length()<6){
            Toasts.show(this,R.string.psw_length_is_not_right);
        }else if (TextUtils.isEmpty(surePsw)){
            Toasts.show(this,R.string.sure_psw_is_empty);
        }else if (surePsw.length()<6){
            Toasts.show(this,R.string.psw_length_is_not_right);
        }else if (!psw.equals(surePsw)){
            Toasts.show(this,R.string.psw_and_sure_not_same);
        }else {
            canReset = true;
        }
        return canReset;
    }

    /**
     * 执行密码重置请求
     */
    private void onPswReset(String mobile , String psw){
        // Hides the keyboard and opens a progress dialog before the request; onHandlerFinal below
        // closes the dialog.
        hideSoftInput();
        showProgressWithImageDialog();

        IUserService userService = RetrofitManager.getInstance().create(IUserService.class);
        // The subscription is handed to addDisposable so the base activity holds it; results
        // arrive in the BaseSubscriber handlers below.
        addDisposable(userService.pswReset(mobile,psw)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A false result shows nothing and leaves the user on this screen; only
                        // true shows the success toast and navigates.
                        if (aBoolean){
                            Toasts.show(PswResetActivity.this,"密码重置成功，请重新登录");
                            //回到登录页面并清空其上的页面
                            Nav.actAndClearTop(PswResetActivity.this, PswLoginActivity.class);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // An empty or null failure message is not shown as a toast.
                        if (!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(PswResetActivity.this,msgInfo);
                        }
                    }

                    // Calls the base implementation first, then closes the progress dialog opened
                    // in onPswReset.
                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        dismissProgressDialog();
                    }
                }));
    }
}
