/*
 * Second step of the incident report. It collects a contact mobile number and an address chosen in
 * AddressSelectActivity, then submits both with the order id. The address comes back through
 * onActivityResult under RequestCodes.GET_ADDRESS. Submit checks the mobile number on the device
 * before setReport sends the request, and only a true reply closes the screen with RESULT_OK.
 */
package com.selvarix.jmmc.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcReport1Binding;
import com.selvarix.jmmc.ui.map.AddressSelectActivity;

public class Report1Activity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcReport1Binding mBinding;
    private long mOrderId;
    /**
     * Null until an address is picked; setReport sends whatever is held at that moment, including
     * null.
     */
    private String mAddress;
    @Override
    public void init(Bundle savedInstanceState) {
        mOrderId = getExtraValue(Long.class,"order_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_report1);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.tv_address:
                // Started with GET_ADDRESS so onActivityResult can recognise this reply among
                // other results.
                Nav.act(this,AddressSelectActivity.class,RequestCodes.GET_ADDRESS);
                break;
            case R.id.tv_submit:
                // Trimming makes input of only spaces count as empty. Empty is checked first, so
                // CommonUtil.isMobile only sees non-empty text.
                String mobile = mBinding.etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)){
                    Toasts.show(this,R.string.car_order_mobile_is_empty);
                }else if (!CommonUtil.isMobile(mobile)){
                    Toasts.show(this,R.string.car_order_mobile_is_not_right);
                }else{
                    setReport(mobile);
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. A cancelled picker, an empty result or a different request
        // code leaves the earlier address in place.
        if (requestCode == RequestCodes.GET_ADDRESS && resultCode == RESULT_OK && data != null){
            mAddress = data.getStringExtra("address");
            mBinding .tvAddress.setText(mAddress);
        }
    }

    private void setReport(String mobile){
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .setReport(mobile,mAddress,mOrderId)
                .compose(RxSchedulers.<Boolean>io_main(Report1Activity.this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // Only true shows the confirmation and finishes. A false reply leaves the
                        // screen open with no message.
                        if (aBoolean){
                            Toasts.show(Report1Activity.this,"报案信息提交成功，请耐心等待工作人员与您联系");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // Failures without a message are dropped silently, so the user can only
                        // tap submit again.
                        if (!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(Report1Activity.this, msgInfo);
                        }
                    }
                }));
    }
}
