/*
 * Shows payment-method choices for one VIP tier. The "vip_type" extra picks the tier label and the
 * amount bound into the layout: 1 gives 至尊 at 200000.00, 2 gives 钻石 at 130000.00, and 3 gives 白金
 * at 70000.00. The four payment-method views all send their clicks to onClick.
 */
package com.selvarix.jmmc.ui.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcPayVipBinding;

/**
 * 选择支付方式
 */
public class PayVipActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private int vipType;
    private AcPayVipBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_pay_vip);

        // The Integer extra is unboxed into an int. Values other than 1 to 3 hit the default
        // branch, so neither the label nor the amount is bound.
        vipType = getExtraValue(Integer.class, "vip_type");
        switch (vipType) {
            case 1:
                mBinding.setVipType("至尊");
                // Amounts are bound as preformatted strings with two decimal places; no number
                // formatting is done here.
                mBinding.setMoney("200000.00");
                break;
            case 2:
                mBinding.setVipType("钻石");
                mBinding.setMoney("130000.00");
                break;
            case 3:
                mBinding.setVipType("白金");
                mBinding.setMoney("70000.00");
                break;
            default:
                break;
        }

        mBinding.typeAlipay.setOnClickListener(this);
        mBinding.typeFastPay.setOnClickListener(this);
        mBinding.typeWxPay.setOnClickListener(this);
        mBinding.typeUnionPay.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.pay_vip_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
