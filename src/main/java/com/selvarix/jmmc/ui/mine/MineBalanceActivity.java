/*
 * Shows the wallet balance and the total amount already withdrawn, both taken from the launch
 * extras, and opens WithdrawActivity from the withdraw button. When the withdrawal returns OK,
 * this screen finishes with RESULT_OK as well, so its own caller gets the result.
 */
package com.selvarix.jmmc.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.WalletMoneyMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcMineBalanceBinding;

public class MineBalanceActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    /**
     * Balance from the "pay_money" extra; it is shown on screen and passed on to WithdrawActivity.
     */
    private double mBalance;
    /**
     * Count from the "total_count" extra; it is only passed on to WithdrawActivity.
     */
    private int totalCount;
    private double mTradingMoney;

    private AcMineBalanceBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_mine_balance);
        // The extras are read by type; a double is joined to the text in Java's default format, so
        // 12.5 shows as "12.5元".
        mBalance = getExtraValue(Double.class, "pay_money");
        totalCount = getExtraValue(Integer.class, "total_count");
        mTradingMoney = getExtraValue(Double.class, "total_money");
        mBinding.tvBalance.setText(mBalance + "元");
        mBinding.tvWithdraw.setText("转出（累计转出" + mTradingMoney + "元）");
        mBinding.tvWithdraw.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_withdraw:
                // Passes the balance and count on under the same keys they arrived with, using
                // request code 694, which onActivityResult matches.
                Bundle bundle = new Bundle();
                bundle.putDouble("pay_money", mBalance);
                bundle.putInt("total_count", totalCount);
                Nav.act(this, WithdrawActivity.class, bundle, 694);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 694 && resultCode == Activity.RESULT_OK) {
            // Passes the OK result up and closes, so the caller receives the outcome of the
            // withdrawal.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void getMineMoney() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getWalletMoney(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<WalletMoneyMo>io_main(this))
                .subscribeWith(new BaseSubscriber<WalletMoneyMo>() {
                    @Override
                    public void handlerSuccess(WalletMoneyMo walletMoneyMo) {
                        if (walletMoneyMo != null) {
                            //账户余额
                            mBalance = walletMoneyMo.balance;
                            mBinding.tvBalance.setText(mBalance + "元");
                            mBinding.tvWithdraw.setText("转出（累计转出" + walletMoneyMo.tradingMoney + "元）");
                        } else {
                            mBinding.tvBalance.setText("0.00元");
                            mBinding.tvWithdraw.setText("转出（累计转出0.00元）");
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }
}
