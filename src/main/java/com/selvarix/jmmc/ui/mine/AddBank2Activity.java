/*
 * Completes adding a bank card: it receives the type, name and card number from the first step,
 * loads the list of opening banks after creation, lets the user pick one bank from a single-choice
 * dialog and enter a mobile number, then uploads everything with the session id. The bank pick
 * arrives through onSure(String), which stores the name and re-checks the Next button. On Next the
 * mobile has to pass CommonUtil.isMobile; a true upload result sets RESULT_OK and finishes, and
 * the first step relays that to its caller.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.codbking.widget.OnSureListener;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.InBankMo;
import com.selvarix.jmmc.api.model.OutBankMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcAddBank2Binding;
import com.selvarix.jmmc.ui.view.SinglePickDialog;

import java.util.Date;
import java.util.List;

/**
 * 银行卡
 */

public class AddBank2Activity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnSureListener {
    private AcAddBank2Binding mBinding;
    private int mType;
    private String mRealName;
    private String mCardNo;
    /**
     * Stays null until getBankList succeeds; both the picker and uploadBank read it.
     */
    private List<InBankMo> mBankMos;
    private SinglePickDialog mBankDialog;
    /**
     * Name chosen in the dialog; uploadBank maps it back to an id by matching bankName.
     */
    private String mBankName;
    @Override
    public void init(Bundle savedInstanceState) {
        mType = getExtraValue(Integer.class, "pick_or_return");
        mRealName = getExtraValue(String.class, "nick_name");
        mCardNo = getExtraValue(String.class, "bill_no");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_add_bank2);
        mBinding.tvBank.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
        initView();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Fetched once here rather than on each dialog opening, so the picker shows whatever has
        // arrived by the time it is tapped.
        getBankList();
    }
    private void getBankList(){
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .getOpeningBankList(1,100)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<OutBankMo>() {

                    @Override
                    public void handlerSuccess(OutBankMo outBankMo) {
                        // A null response leaves mBankMos null, and a failure is only logged, so
                        // in both cases the bank picker stays inert.
                        if (outBankMo != null){
                            mBankMos = outBankMo.rows;
                        }
                    }
                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Log.i("AddBank2Activity", msgInfo);
                        }
                    }
                })
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_next:
                String mobile = mBinding.etMobile.getText().toString().trim();
                // Next is normally enabled only when a bank is picked and the mobile is non-empty;
                // this format check is the last gate before the upload.
                if (CommonUtil.isMobile(mobile)){
                    uploadBank(mobile);
                }else {
                    Toasts.show(this,R.string.car_order_mobile_is_not_right);
                }
                break;
            case R.id.tv_bank:
                showBankPickDialog();
                break;
        }
    }

    private void showBankPickDialog(){
        // Until the list has loaded, tapping the bank field does nothing.
        if (mBankMos != null && mBankMos.size() > 0) {
            String[] bankNames = new String[mBankMos.size()];
            for (int i = 0; i < mBankMos.size(); i++) {
                bankNames[i] = mBankMos.get(i).bankName;
            }
            String currentSelected = mBinding.tvBank.getText().toString().trim();
            // The dialog is built once, with the names and selection present at its first opening;
            // later taps reuse it, so a bank list that changes afterwards does not show up.
            if (mBankDialog == null) {
                mBankDialog = new SinglePickDialog(this, bankNames, currentSelected, false);
                mBankDialog.setTitle("选择开户行", Color.parseColor("#6c6c6c"));
                mBankDialog.setOnSureListener(this);
            }
            mBankDialog.show();
        }
    }
    /**
     * Date callback of OnSureListener; only the string overload is used on this screen.
     */
    @Override
    public void onSure(Date date) {

    }

    @Override
    public void onSure(String option) {
        mBankName = option;
        mBinding.tvBank.setText(mBankName);
        mBinding.tvNext.setEnabled(checkEnable());
    }
    /**
     * Only the mobile field has a watcher; picking a bank re-checks Next in onSure, and it also
     * updates on each edit to the mobile number.
     */
    private void initView(){
        mBinding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty mobile disables Next directly; otherwise checkEnable also requires a
                // bank, so typing a number before picking one keeps Next disabled.
                if (s.toString().length() > 0) {
                    if (checkEnable()) {
                        mBinding.tvNext.setEnabled(true);
                    } else {
                        mBinding.tvNext.setEnabled(false);
                    }
                } else {
                    mBinding.tvNext.setEnabled(false);
                }
            }
        });
    }
    private boolean checkEnable() {
        boolean flag = false;
        // Reads the displayed bank text rather than mBankName; onSure sets both together.
        String bank = mBinding.tvBank.getText().toString().trim();
        if (!TextUtils.isEmpty(bank)) {
            String mobile = mBinding.etMobile.getText().toString().trim();
            if (!TextUtils.isEmpty(mobile)) {
                flag = true;
            }
        }
        return flag;
    }
    private void uploadBank(String mobile){
        // If no entry matches mBankName, 0 is sent as the id; with duplicate names the last match
        // wins, because the loop never breaks.
        long bankId = 0;
        for (InBankMo inBankMo: mBankMos){
            if (inBankMo.bankName.equals(mBankName)){
                bankId = inBankMo.kindId;
            }
        }
        // showLoading pairs with dismissLoading in onHandlerFinal.
        showLoading();
        addDisposable(RetrofitManager.getInstance()
        .create(IProductService.class)
        .uploadBank(JMMCUserInfo.getSessionId(),mCardNo,mType,bankId,mobile,mRealName)
        .compose(RxSchedulers.io_main(this))
        .subscribeWith(new BaseSubscriber<Boolean>() {
            @Override
            public void handlerSuccess(Boolean aBoolean) {
                // A false result keeps the screen open with no message; only handlerFail shows the
                // server's text.
                if (aBoolean){
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void handlerFail(String msgInfo) {
                if (!TextUtils.isEmpty(msgInfo)) {
                    Toasts.show(AddBank2Activity.this, msgInfo);
                }
            }

            @Override
            public void onHandlerFinal() {
                dismissLoading();
            }
        }));
    }
}
