/*
 * Shows the signed-in user's wallet figures and routes taps to the withdraw flow and four record
 * screens. A loading indicator is raised once in onPostCreate. Every onResume refetches the wallet
 * for the current session id, binds the response to the layout and caches the balance, trading
 * money and trading count. The withdraw tap reads only those cached fields, so its outcome depends
 * on the latest successful fetch. Until one arrives the fields hold their default zero, and the
 * tap shows the insufficient-funds dialog.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.WalletMoneyMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcMineWalletBinding;

import io.reactivex.disposables.Disposable;

public class MineWalletActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcMineWalletBinding mBinding;
    /**
     * Cached from the last non-null wallet response; the withdraw check and the bundle handed to
     * MineBalanceActivity both read it.
     */
    private double mBalance;
    private double mTradingMoney;
    /**
     * Trading count taken from the response's tradingSum and forwarded under the key
     * "total_count".
     */
    private int totalCount;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_mine_wallet);
        mBinding.tvWithdraw.setOnClickListener(this);
        mBinding.detailInOut.setOnClickListener(this);
        mBinding.billManage.setOnClickListener(this);
        mBinding.bankCard.setOnClickListener(this);
        mBinding.outRecord.setOnClickListener(this);
    }

    /**
     * One listener serves all five controls and dispatches on the view id; ids it does not know
     * fall through to the empty default.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_withdraw:
                // Withdraw goes ahead only for a strictly positive balance: 0.0 or a negative
                // value shows the dialog, while 12.5 passes pay_money 12.5 along with the cached
                // trading money and count.
                if (mBalance > 0) {
                    bundle = new Bundle();
                    bundle.putDouble("pay_money", mBalance);
                    bundle.putDouble("total_money", mTradingMoney);
                    bundle.putInt("total_count", totalCount);
                    Nav.act(this, MineBalanceActivity.class, bundle);
                } else {
                    JmmcDialog.showCommonView(this, true, getResources().getString(R.string.withdraw_money_not_sufficient_funds), "知道了");
                }
                break;

            case R.id.detail_in_out: //收支明细
                Nav.act(this, DetailInOutActivity.class);
                break;

            case R.id.out_record: //转出记录
                Nav.act(this, OutRecordActivity.class);
                break;

            case R.id.bill_manage: //账单管理
                Nav.act(this, BillManageActivity.class);
                break;

            case R.id.bank_card: //我的银行卡
                Nav.act(this, BankCardListActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Android calls onPostCreate before the first onResume, so the indicator is already up when
     * the first fetch starts; later resumes refetch without raising it again.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showLoading();
    }

    /**
     * Fetching on every resume keeps the figures current after the user returns from the withdraw
     * or record screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMineMoney();
    }


    private void getMineMoney() {
        IProductService productService = RetrofitManager.getInstance().create(IProductService.class);
        // The subscription is handed to addDisposable on the base activity rather than kept in a
        // field here.
        Disposable disposable = productService.getWalletMoney(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<WalletMoneyMo>io_main(this))
                .subscribeWith(new BaseSubscriber<WalletMoneyMo>() {
                    @Override
                    public void handlerSuccess(WalletMoneyMo walletMoneyMo) {
                        if (walletMoneyMo != null) {
                            mBalance = walletMoneyMo.balance;
                            mTradingMoney = walletMoneyMo.tradingMoney;
                            totalCount = walletMoneyMo.tradingSum;
                            mBinding.setMoney(walletMoneyMo);
                        } else {
                            walletMoneyMo = new WalletMoneyMo();
                            walletMoneyMo.balance = 0;
                            walletMoneyMo.freezingBalance = 0;
                            walletMoneyMo.freezingBalance = 0;
                            walletMoneyMo.tradingMoney = 0;
                            mBinding.setMoney(walletMoneyMo);
                        }

                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                    }

                    // Dismissal sits in the final hook rather than in handlerSuccess, because
                    // handlerFail here does nothing.
                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                });
        addDisposable(disposable);
    }
}
