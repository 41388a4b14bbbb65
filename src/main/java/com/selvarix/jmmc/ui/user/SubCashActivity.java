/*
 * Renders a screen whose layout follows the isAccredit extra held in mZmAccredit, and runs the
 * Zhima credit authorisation flow from it. A tap on the auth button first checks the user's driver
 * status. For an approved user in state 0 or 2, getZhimaSign fetches a sign string from
 * IProductService and zmAuth passes it to PayHelper.auth. On success, getZhimaScore confirms with
 * the server and switches the views to the completed state. Two dialogs, each built on first use,
 * show the rules text and a prompt to complete identity verification.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber2;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSubCashBinding;
import com.selvarix.jmmc.databinding.TipsOfReceiveOrderBinding;
import com.selvarix.jmmc.databinding.TipsOfSubCashBinding;
import com.selvarix.jmmc.pay.alipay.AuthCallback;
import com.selvarix.jmmc.pay.alipay.AuthResult;
import com.selvarix.jmmc.pay.alipay.PayHelper;

public class SubCashActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcSubCashBinding mBinding;

    private TipsOfSubCashBinding mSubCashBinding;

    private MaterialDialog mRulesDialog = null;

    /**
     * Authorisation state: 1 shows the completed views and opens ZMSubCashActivity on tap, 0 and 2
     * start the sign flow, and 2 also shows the re-auth views at start; getZhimaScore sets it to 1
     * after a confirmed authorisation.
     */
    private int mZmAccredit; // 是否授权

    private TipsOfReceiveOrderBinding mAuthBinding;

    private MaterialDialog mDialog = null;

    @Override
    public void init(Bundle savedInstanceState) {
        mZmAccredit = getExtraValue(Integer.class, "isAccredit");

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_sub_cash);

        mBinding.tvRules.setOnClickListener(this);

        mBinding.zmAuth.setOnClickListener(this);

        mBinding.tvReAuth.setOnClickListener(this);

        // Any value other than 1 or 2, such as 0, leaves the layout's default views untouched.
        if (mZmAccredit == 1) {
            mBinding.tvCentage.setText("100%");
            mBinding.tvComplete.setText("已完成");
        } else if (mZmAccredit == 2) {
            mBinding.zmAuth.setVisibility(View.GONE);
            mBinding.tvUnaccredit.setVisibility(View.VISIBLE);
            mBinding.tvReAuth.setVisibility(View.VISIBLE);
        }

        int statusHeight = CommonUtil.getStatusBarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the title is pushed down by the status bar height, e.g. a 24 px
            // bar gives a 24 px top margin; the cast requires the title's parent to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.title.getLayoutParams();
            params.topMargin = statusHeight;
            mBinding.title.setLayoutParams(params);
        }

    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rules:
                showTipsOfSubCash();
                break;
            case R.id.tv_know:
                // tv_know is only wired in showTipsOfSubCash after mRulesDialog has been created,
                // so mRulesDialog is non-null whenever this branch runs.
                mRulesDialog.dismiss();
                break;
            case R.id.zm_auth:
                // Driver status 1 allows authorisation, 2 only shows an under-review toast, and 3
                // or 4 offer verification through showTipsOfAuth; any other status does nothing.
                if (JMMCUserInfo.getUserInfo().getDriverStatus() == 1) {
                    if (mZmAccredit == 0 || mZmAccredit == 2) {
                        getZhimaSign();
                    } else if (mZmAccredit == 1) {
                        Nav.act(this, ZMSubCashActivity.class);
                    }
                } else if (JMMCUserInfo.getUserInfo().getDriverStatus() == 2) {
                    Toasts.show(this, "您的身份信息正在审核中，请在审核通过后进行此操作");
                } else if (JMMCUserInfo.getUserInfo().getDriverStatus() == 3 ||
                        JMMCUserInfo.getUserInfo().getDriverStatus() == 4) {
                    showTipsOfAuth();
                }
                break;
            case R.id.tv_reAuth:
                // Re-auth calls getZhimaSign whatever value mZmAccredit holds.
                getZhimaSign();
                break;
        }
    }

    /**
     * The binding and dialog are built once and reused, so later taps only call show() on the
     * existing dialog.
     */
    private void showTipsOfSubCash() {
        if (mSubCashBinding == null) {
            mSubCashBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_sub_cash, null, false);
        }
        if (mRulesDialog == null) {
            mRulesDialog = JmmcDialog.showView(this, mSubCashBinding.getRoot(), true);
        } else {
            mRulesDialog.show();
        }

        // The activity itself handles tvKnow clicks, routing them to the tv_know case in onClick.
        mSubCashBinding.tvKnow.setOnClickListener(this);
    }

    //----------------------------------- 芝麻信用相关 -------------------------------------------//

    private void getZhimaSign() {
        // The loading indicator is cleared in onHandlerFinal, and getZhimaScore clears it again
        // when its own request ends.
        showLoading();
        addDisposable(RetrofitManager
                .getInstance()
                .create(IProductService.class)
                .zhimaAuth()
                .compose(RxSchedulers.<String>io_main(SubCashActivity.this))
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void handlerSuccess(String authInfo) {
                        // The server's sign string goes straight to zmAuth and is not kept.
                        zmAuth(authInfo);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // Empty failure messages are dropped rather than shown as blank toasts.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(SubCashActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                })
        );
    }

    /**
     * Passes the sign string to PayHelper.auth; only authSuccess continues to the server check in
     * getZhimaScore, while authError shows the result memo and onError the raw error text, leaving
     * mZmAccredit and the views unchanged.
     */
    private void zmAuth(String authInfo) {

        PayHelper.auth(this, authInfo, new AuthCallback() {
            @Override
            public void authSuccess(AuthResult authResult) {
                getZhimaScore();
            }

            @Override
            public void authError(AuthResult authResult) {
                Toasts.show(SubCashActivity.this, authResult.getMemo());
            }

            @Override
            public void onError(String result) {
                Toasts.show(SubCashActivity.this, result);
            }
        });

    }

    /**
     * Asks the server, with the current session id, whether authorisation took effect;
     * BaseSubscriber2 hands the whole JMMCResponse to handlerFail so its code field can be
     * inspected.
     */
    private void getZhimaScore() {
        addDisposable(RetrofitManager
                .getInstance()
                .create(IProductService.class)
                .getZhimaScore(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<Boolean>io_main(SubCashActivity.this))
                .subscribeWith(new BaseSubscriber2<Boolean>() {

                    @Override
                    public void handlerSuccess(Boolean zmAccredit) {
                        // A false result leaves mZmAccredit and the views as they were.
                        if (zmAccredit) {
                            mZmAccredit = 1;
                            mBinding.zmAuth.setVisibility(View.VISIBLE);
                            mBinding.tvUnaccredit.setVisibility(View.GONE);
                            mBinding.tvReAuth.setVisibility(View.GONE);
                            mBinding.tvCentage.setText("100%");
                            mBinding.tvComplete.setText("已完成");
                        }
                    }

                    @Override
                    public void handlerFail(JMMCResponse msgInfo) {
                        // Code "2" switches to the unauthorised views, the same ones init shows
                        // for state 2, so the user can retry with tvReAuth; any other code shows
                        // the message only if it is non-empty.
                        if ("2".equals(msgInfo.code)) {
                            mBinding.zmAuth.setVisibility(View.GONE);
                            mBinding.tvUnaccredit.setVisibility(View.VISIBLE);
                            mBinding.tvReAuth.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(msgInfo.msg)) {
                                Toasts.show(SubCashActivity.this, msgInfo.msg);
                            }
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                })
        );
    }

    private void getZhimaScore(String authInfo) {
        addDisposable(RetrofitManager
                .getInstance()
                .create(IProductService.class)
                .getZMScore(authInfo)
                .compose(RxSchedulers.<String>io_main(SubCashActivity.this))
                .subscribeWith(new BaseSubscriber2<String>() {

                    @Override
                    public void handlerSuccess(String score) {
                        mZmAccredit = 1;
                        mBinding.zmAuth.setVisibility(View.VISIBLE);
                        mBinding.tvUnaccredit.setVisibility(View.GONE);
                        mBinding.tvReAuth.setVisibility(View.GONE);
                        mBinding.tvCentage.setText("100%");
                        mBinding.tvComplete.setText("已完成");
                    }

                    @Override
                    public void handlerFail(JMMCResponse msgInfo) {
                        if ("2".equals(msgInfo.code)) {
                            mBinding.zmAuth.setVisibility(View.GONE);
                            mBinding.tvUnaccredit.setVisibility(View.VISIBLE);
                            mBinding.tvReAuth.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(msgInfo.msg)) {
                                Toasts.show(SubCashActivity.this, msgInfo.msg);
                            }
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                })
        );
    }

    /**
     * Builds the verification prompt once and reuses it; the title, content and button texts are
     * set on every call, and both click listeners are replaced each time, each dismissing mDialog
     * first.
     */
    private void showTipsOfAuth() {
        if (mAuthBinding == null) {
            mAuthBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_receive_order, null, false);
        }
        if (mDialog == null) {
            mDialog = JmmcDialog.showView(this, mAuthBinding.getRoot(), true);
        } else {
            mDialog.show();
        }
        mAuthBinding.tvTitle.setText("提示");
        mAuthBinding.tvContent.setText("获取您的芝麻信用分，需要您的身份验证");
        mAuthBinding.tvSure.setText("去认证");

        mAuthBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mAuthBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Request code USER_AUTH is passed, but this activity has no onActivityResult, so the
                // result is not acted on here.
                Nav.act(SubCashActivity.this, LicenseAuth1Activity.class, RequestCodes.USER_AUTH);
            }
        });
    }
}
