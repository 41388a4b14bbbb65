/*
 * Manual entry form for identity verification: the user types a name and document number and picks
 * an expiry date, and all three are sent with the session id. initView keeps each text field's
 * clear icon in step with its text and focus. The date comes from a DatePickDialog whose
 * onSure(Date) formats it into mValidDate. canSubmit needs that value, so a date must be picked
 * before submit can send. On a true result the stored identity status is updated and RESULT_OK is
 * returned for the calling screen to pass on.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureListener;
import com.codbking.widget.bean.DateType;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcRealnameAuth3Binding;

import java.util.Date;

public class RealNameAuth3Activity extends BaseJMMCToolbarActivity implements
        View.OnClickListener, OnSureListener {
    private AcRealnameAuth3Binding mBinding;
    private DatePickDialog mDialog;
    /**
     * Expiry date as formatted text, set only by onSure(Date); null until a date is picked, and
     * sent as is to identityAuth.
     */
    private String mValidDate;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_realname_auth3);

        initView();
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.ivNameClear.setOnClickListener(this);
        mBinding.ivCodeClear.setOnClickListener(this);
        mBinding.tvDate.setOnClickListener(this);
    }

    private void initView(){
        // Shows the name field's clear icon while it has any text and hides it when emptied; the
        // code field below follows the same rule.
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()>0){
                    mBinding.ivNameClear.setVisibility(View.VISIBLE);
                }else {
                    mBinding.ivNameClear.setVisibility(View.INVISIBLE);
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
                if (s.toString().length()>0){
                    mBinding.ivCodeClear.setVisibility(View.VISIBLE);
                }else {
                    mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Losing focus hides the icon even when text remains; gaining focus lets
        // CommonUtil.showOrHideClear decide. The code field's listener mirrors this.
        mBinding.etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    mBinding.ivNameClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etName)) {
                        mBinding.ivNameClear.setVisibility(View.VISIBLE);
                    }else {
                        mBinding.ivNameClear.setVisibility(View.INVISIBLE);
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
                    }else {
                        mBinding.ivCodeClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_name_clear:
                mBinding.etName.setText("");
                break;

            case R.id.tv_submit:
                // The trimmed values are both validated and sent, so surrounding spaces never
                // reach the server.
                String realName = mBinding.etName.getText().toString().trim();
                String code = mBinding.etCode.getText().toString().trim();
                if (canSubmit(realName,code)){
                    realNameAuth(realName,code);
                }
                break;

            case R.id.tv_date:
                showDatePickDialog();
                break;

            case R.id.iv_code_clear:
                mBinding.etCode.setText("");
                break;

            default:
                break;
        }
    }

    private void showDatePickDialog(){
        // The dialog is created once, but its year limit, title, hidden time part, year-month-day
        // type and listener are reapplied before every show.
        if (mDialog == null) {
            mDialog = new DatePickDialog(this,false,0);
        }

        mDialog.setYearLimt(500);
        mDialog.setTitle("请选择证件有效期");
        mDialog.setTimeIsVisible(View.GONE);
        mDialog.setType(DateType.TYPE_YMD);
        mDialog.setOnSureListener(this);
        mDialog.show();
    }

    @Override
    public void onSure(Date date) {
        // Formats the picked date with CommonUtil.formatUTC using a year, month, day pattern. The
        // same text is shown on tv_date and sent on submit, so the server receives this formatted
        // string rather than a timestamp.
        mValidDate = CommonUtil.formatUTC(date.getTime(), "yyyy年MM月dd日");
        mBinding.tvDate.setText(mValidDate);
    }

    /**
     * Left empty: this screen only uses the date form of the listener.
     */
    @Override
    public void onSure(String option) {

    }


    /**
     * Checks stop at the first failure and show one toast: empty name, empty number, a number
     * CommonUtil.validateIdCard rejects, then no date. For example, a filled name with an empty
     * number fails at the second check, so the format and date checks are not reached.
     */
    private boolean canSubmit(String name,String code){
        boolean canSubmit = false;

        if (TextUtils.isEmpty(name)){
            Toasts.show(this, "请填写您的真实姓名");
        }else if (TextUtils.isEmpty(code)){
            Toasts.show(this,"请填写您的身份证号");
        }else if (!CommonUtil.validateIdCard(code)){
            Toasts.show(this,"请填写正确格式的身份证号");
        }else  if (TextUtils.isEmpty(mValidDate)){
            Toasts.show(this,"请选择证件有效期");
        }else {
            canSubmit = true;
        }
        return canSubmit;
    }

    private void realNameAuth(String realName,String code){
        // showLoading is paired with dismissLoading in onHandlerFinal below.
        showLoading();

        IUserService userService = RetrofitManager.getInstance().create(IUserService.class);
        // The last argument is the constant 1; the session id comes from the stored user.
        addDisposable(userService.identityAuth(JMMCUserInfo.getSessionId(),realName,code,mValidDate,1)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A false result shows nothing and keeps the form open. Only true sets the
                        // stored identity status to 2, saves it and finishes with RESULT_OK, so a
                        // caller waiting on RequestCodes.REALNAME_AUTH, such as
                        // RealNameAuth2Activity, can finish in turn.
                        if (aBoolean){
                            JMMCUserInfo.getUserInfo().setIdentityStatus(2);
                            JMMCUserInfo.saveUserInfo();

                            Toasts.show(RealNameAuth3Activity.this,R.string.upload_realname_success);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // An empty or null failure message is not shown.
                        if (!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(RealNameAuth3Activity.this,msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }
}
