/*
 * Lets the user pay an order deposit with Alipay or WeChat Pay. init reads the title, amount and
 * order id from the intent extras and sets up the two payment buttons. Each button first asks the
 * server for payment data, then passes it to the matching payment helper. When the helper reports
 * success, the activity shows a tips dialog that is built once and reused. The dialog's button is
 * routed back to onClick, which closes the activity with RESULT_OK.
 */
package com.selvarix.jmmc.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dahuo.weixin.library.WXPayHelper;
import com.dahuo.weixin.library.WXPayListener;
import com.dahuo.weixin.library.model.WXPayInfo;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcPayOrderBinding;
import com.selvarix.jmmc.databinding.TipsOfReceiveOrderBinding;
import com.selvarix.jmmc.pay.alipay.PayCallback;
import com.selvarix.jmmc.pay.alipay.PayHelper;
import com.selvarix.jmmc.pay.alipay.PayResult;

public class PayOrderActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {


    private AcPayOrderBinding mBinding;

    /**
     * Title from the "pay_title" extra. It also selects the Alipay deposit type and the dialog
     * text, so it has to equal one of the two literal titles exactly.
     */
    private String mTitle;
    /**
     * Whole-unit amount, shown with ".00" appended; for example, 500 is displayed as "500.00".
     */
    private int mMoney;
    private long mOrderId;
    /**
     * Created on the first payment success; later successes show this same dialog again instead of
     * building a new one.
     */
    private MaterialDialog mDialog = null;
    private TipsOfReceiveOrderBinding mOrderBinding;
    @Override
    public void init(Bundle savedInstanceState) {
        mTitle = getExtraValue(String.class, "pay_title");
        mMoney = getExtraValue(Integer.class, "pay_money");
        mOrderId = getExtraValue(Long.class, "order_id");

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_pay_order);

        mBinding.tvTitle.setText(mTitle);
        mBinding.tvMoney.setText(mMoney + ".00");
        mBinding.tvAlipay.setOnClickListener(this);

        mBinding.tvWxPay.setOnClickListener(this);

    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_alipay:
                // The title sets the deposit type sent to the server: 1 for the vehicle-use
                // deposit and 2 for the violation deposit. With any other title the Alipay button
                // does nothing.
                if ("支付用车押金".equals(mTitle)){
                    alipay(1);
                }else if ("支付违章押金".equals(mTitle)){
                    alipay(2);
                }
                break;
            case R.id.tv_wx_pay:
                wxPay();
                break;
            // tv_cancel belongs to the tips dialog's binding, not to this activity's layout; its
            // listener is attached in showTipsPaySuccess.
            case R.id.tv_cancel:
                // The caller sees a successful result when the user dismisses the success dialog.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


    private void wxPay(){
        double [] ds = new double[]{0.01,0.02,0.01,0.03,0.04,0.01};
        int i = (int) (Math.random() * ds.length);
        // Sends amount, title, order id and session id, and gets back the WeChat payment info. On
        // success, that info goes to the wxPay(WXPayInfo) overload. A failure shows a toast only
        // when the server message is non-empty.
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .wxPay(mMoney,mTitle,mOrderId,JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<WXPayInfo>io_main(PayOrderActivity.this))
                .subscribeWith(new BaseSubscriber<WXPayInfo>() {
                    @Override
                    public void handlerSuccess(WXPayInfo wxPayInfo) {
                        wxPay(wxPayInfo);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(PayOrderActivity.this, msgInfo);
                        }
                    }
                }));
    }

    private void wxPay(WXPayInfo payInfo){
        // onSuccess opens the tips dialog. onError shows the SDK's error text, or a generic
        // failure message when the text is empty or the response is null. onCancel only logs, so
        // the user stays on this screen and can try again.
        WXPayHelper.toPay(this, payInfo, new WXPayListener() {
            @Override
            public void onPrePay() {
                Logger.e("PayOrderActivity","wxPay-->onPrePay");
            }

            @Override
            public void onSuccess(BaseResp resp) {
                Logger.e("PayOrderActivity","wxPay-->onSuccess");
                showTipsPaySuccess();
            }

            @Override
            public void onError(BaseResp error) {
                Logger.e("PayOrderActivity","wxPay-->onError");
                if (error != null){
                    Logger.e("PayOrderActivity","errCode = " + error.errCode);
                    Toasts.show(PayOrderActivity.this, TextUtils.isEmpty(error.errStr)?"订单支付失败":error.errStr);
                }else{
                    Toasts.show(PayOrderActivity.this, "订单支付失败");
                }

            }

            @Override
            public void onCancel() {
                Logger.e("PayOrderActivity","wxPay-->onCancel");
            }
        });
    }

    private void alipay(int type){
        // Asks the server for the Alipay order string using the order id, session id and deposit
        // type. Only that returned string is passed on to PayHelper.
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .alipay(mOrderId,JMMCUserInfo.getSessionId(),type)
                .compose(RxSchedulers.<String>io_main(PayOrderActivity.this))
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void handlerSuccess(String payInfo) {
                        alipay(payInfo);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(PayOrderActivity.this, msgInfo);
                        }
                    }
                }));
    }

    private void alipay(String payInfo){
        // paySuccess opens the tips dialog. payError and paying only toast the result's message,
        // so a payment still in progress leaves this screen open.
        PayHelper.pay2(this, payInfo, new PayCallback() {
            @Override
            public void beforePay() {

            }

            @Override
            public void paySuccess(PayResult payResult) {
                showTipsPaySuccess();
            }

            @Override
            public void payError(PayResult payResult) {
                Toasts.show(PayOrderActivity.this, payResult.getShowMessage());
            }

            @Override
            public void paying(PayResult payResult) {
                Toasts.show(PayOrderActivity.this,payResult.getShowMessage());
            }

            @Override
            public void onError(String result) {
                Toasts.show(PayOrderActivity.this, result);
            }
        });
    }

    private void showTipsPaySuccess(){
        // Inflated without a parent because the root becomes the dialog's content view instead of
        // joining this activity's layout.
        if (mOrderBinding == null){
            mOrderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_receive_order, null, false);
        }
        // showView is called only the first time. After that the existing dialog, which already
        // holds the binding's root, is shown again.
        if (mDialog == null){
            mDialog = JmmcDialog.showView(this, mOrderBinding.getRoot(),true);
        }else{
            mDialog.show();
        }

        // The text is set again on every call because the binding is reused. The content varies
        // with the same two titles that onClick checks.
        mOrderBinding.tvTitle.setText("支付成功");
        if ("支付用车押金".equals(mTitle)){
            mOrderBinding.tvContent.setText("请您支付剩余押金。如您已支付所有押金，请稍等并再次刷新订单页面。仍有问题请联系客服40000-00000");
        }else if ("支付违章押金".equals(mTitle)){
            mOrderBinding.tvContent.setText("如您已支付所有押金，随时与车主联系取车，请稍等并再次刷新订单页面。仍有问题请联系客服40000-00000");
        }
        // With the confirm button hidden, only tvCancel remains. It is relabelled, and its click
        // reaches the tv_cancel case in onClick.
        mOrderBinding.tvSure.setVisibility(View.GONE);
        mOrderBinding.tvCancel.setText("知道了");
        mOrderBinding.tvCancel.setOnClickListener(this);
    }
}
