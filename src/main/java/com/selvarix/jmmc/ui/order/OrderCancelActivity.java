/*
 * Lets the user choose a cancellation reason from a radio group and submit it to cancel one order.
 * The radio listener keeps mReason in step with the checked button. The submit click sends that
 * reason, with the order id from the intent, to the product service. A true response sets
 * RESULT_OK and finishes, so the caller can react. A non-empty failure message is shown as a
 * toast.
 */
package com.selvarix.jmmc.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcOrderCancelBinding;

/**
 * @Description: 订单取消
 */
public class OrderCancelActivity extends BaseJMMCToolbarActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private AcOrderCancelBinding mBinding;
    private long mOrderId;
    /**
     * Starts as the rb0 text, so a submit without touching the radio group still sends a reason.
     */
    private String mReason = "已发出其他订单";

    @Override
    public void init(Bundle bundle) {
        mOrderId = getExtraValue(Long.class, "order_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_order_cancel);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.reasonRg.setOnCheckedChangeListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                orderCancel();
                break;
        }
    }

    private void orderCancel() {
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .orderCancel(mReason, mOrderId)
                .compose(RxSchedulers.io_main(OrderCancelActivity.this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean responseMo) {
                        // Only a true result closes the screen with RESULT_OK; false keeps it open
                        // and shows no message.
                        if (responseMo) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A null or empty message produces no toast.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(OrderCancelActivity.this, msgInfo);
                        }
                    }
                }));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each of rb0 to rb5 maps to a fixed reason text that is sent as it is. Any other id keeps
        // the previous reason; for example, a cleared group reports -1 and mReason stays
        // unchanged.
        switch (checkedId) {
            case R.id.rb0:
                mReason = "已发出其他订单";
                break;
            case R.id.rb1:
                mReason = "突发急事";
                break;
            case R.id.rb2:
                mReason = "已租到其他车辆";
                break;
            case R.id.rb3:
                mReason = "车主无反应";
                break;
            case R.id.rb4:
                mReason = "车主让我取消";
                break;
            case R.id.rb5:
                mReason = "其他";
                break;
        }
    }
}
