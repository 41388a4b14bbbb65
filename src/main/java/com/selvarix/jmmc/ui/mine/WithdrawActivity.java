/*
 * Lets the user request a withdrawal of at most the balance passed in the "pay_money" extra. The
 * bank list is loaded once after creation in onPostCreate and kept in mBankMos. A tap on the bank
 * field turns that list into names for a single-choice dialog, whose onSure callback writes the
 * choice back into the field. The next button reads the name, card number, bank and amount,
 * validates them in canNext, and only then calls withdraw. withdraw sends the request with the
 * session id and closes the screen with RESULT_OK when the server returns true.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcWithdrawBinding;
import com.selvarix.jmmc.ui.view.SinglePickDialog;

import java.util.Date;
import java.util.List;

public class WithdrawActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnSureListener {
    private AcWithdrawBinding mBinding;
    private double mBalance;
    private SinglePickDialog mBankDialog;
    /**
     * Stays null until getBankList succeeds. Until then, or if the returned list is empty, a tap
     * on the bank field does nothing.
     */
    private List<InBankMo> mBankMos;
    private int totalCount;

    @Override
    public void init(Bundle savedInstanceState) {
        mBalance = getExtraValue(Double.class, "pay_money");
        totalCount = getExtraValue(Integer.class, "total_count");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_withdraw);
        // Shows the raw double, for example 250.0 for a balance of 250.
        mBinding.tvBalance.setText(mBalance + "元");
        mBinding.setCount(totalCount);
        mBinding.tvBank.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                showBankPickDialog();
                break;
            case R.id.tv_next:
                String name = mBinding.etName.getText().toString().trim();
                String cardNo = mBinding.etCardNo.getText().toString().trim();
                String bank = mBinding.tvBank.getText().toString().trim();
                String money = mBinding.etMoney.getText().toString().trim();
                if (canNext(name, cardNo, bank, money)) {
                    withdraw(name, cardNo, bank, money);
                }
                break;
        }
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getBankList();
    }

    private void getBankList() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).getOpeningBankList(1, 100)
                .compose(RxSchedulers.<OutBankMo>io_main(this)).subscribeWith(new BaseSubscriber<OutBankMo>() {
                    @Override
                    public void handlerSuccess(OutBankMo outBankMo) {
                        if (outBankMo != null) {
                            mBankMos = outBankMo.rows;
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A failed load is only logged, which leaves mBankMos null, so the bank
                        // picker does not open.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Log.i("WithdrawActivity", msgInfo);
                        }
                    }
                }));
    }

    /**
     * Checks the fields in order and shows a message only for the first problem, so an empty name
     * hides any other error. With a balance of 250, "300" opens the insufficient-funds dialog and
     * "50" fails the 100 minimum. "150" passes, and "250", equal to the balance, is also allowed.
     */
    private boolean canNext(String name, String cardNo, String bank, String money) {
        boolean canNext = false;
        if (TextUtils.isEmpty(name)) {
            Toasts.show(this, "请填写姓名");
        } else if(TextUtils.isEmpty(cardNo)) {
            Toasts.show(this, "请填写卡号");
        } else if(TextUtils.isEmpty(bank)) {
            Toasts.show(this, "请选择开户行");
        } else if(TextUtils.isEmpty(money)) {
            Toasts.show(this, "请输入转出金额");
        } else {
            // money is only known to be non-empty here. Text that is not a number is
            // rejected with the amount prompt.
            double withdrawMoney;
            try {
                withdrawMoney = Double.valueOf(money);
            } catch (NumberFormatException e) {
                Toasts.show(this, "请输入转出金额");
                return false;
            }
            if (withdrawMoney > mBalance) {
                JmmcDialog.showCommonView(this, true, getResources().getString(R.string.withdraw_money_not_sufficient_funds), "知道了");
            } else if (withdrawMoney < 100) {
                Toasts.show(this, "每次最低转出100元");
            } else {
                canNext = true;
            }
        }
        return canNext;
    }

    private void withdraw(String name, String cardNo, String bank, String money) {
        showLoading();
        // The amount is sent as the trimmed text the user typed, not as the parsed number.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).withdraw(JMMCUserInfo.getSessionId(), name, bank, cardNo, money)
                .compose(RxSchedulers.<Boolean>io_main(this)).subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean success) {
                        // A false result leaves the screen open with no message; onHandlerFinal
                        // hides the loading indicator that withdraw showed.
                        if (success) {
                            Toasts.show(WithdrawActivity.this, "提现申请已提交");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(WithdrawActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        dismissLoading();
                    }
                }));
    }

    private void showBankPickDialog() {
        if (mBankMos != null && mBankMos.size() > 0) {
            String[] banks = new String[mBankMos.size()];
            for (int i = 0; i < mBankMos.size(); i++) {
                banks[i] = mBankMos.get(i).bankName;
            }
            // The current field text is passed as the dialog's initial choice.
            String currentIndex = mBinding.tvBank.getText().toString().trim();

            // The dialog is built once, with the names and preselection from the first tap; later
            // taps reuse it.
            if (mBankDialog == null) {
                mBankDialog = new SinglePickDialog(this, banks, currentIndex, false);
                mBankDialog.setTitle("选择开户行", Color.parseColor("#6c6c6c"));
                mBankDialog.setOnSureListener(this);
            }
            mBankDialog.show();
        }
    }

    @Override
    public void onSure(Date date) {

    }

    @Override
    public void onSure(String s) {
        mBinding.tvBank.setText(s);
    }
}
