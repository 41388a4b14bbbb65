/*
 * Shows the bill breakdown of an order passed in the intent: pick-up and return times, rent, door
 * service fee, deposit, insurance and the total. init works out each line from the OrderMo and
 * adds them into an integer total. Three ObservableBoolean flags bound into the layout are set
 * false for the items whose OrderMo flags equal 1. The bill title also comes from the intent and
 * is applied in onPostCreate.
 */
package com.selvarix.jmmc.ui.order;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.OrderMo;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.databinding.AcOrderInfoBinding;

/**
 * @Description: 订单详情
 */
public class OrderInfoActivity extends BaseJMMCToolbarActivity {
    private OrderMo mOrderMo;
    private AcOrderInfoBinding mBinding;
    /**
     * All three start true and are only ever set false, in init.
     */
    private ObservableBoolean mIsSendToDoor = new ObservableBoolean(true);
    private ObservableBoolean mIsPickFromDoor = new ObservableBoolean(true);
    private ObservableBoolean mIsInsurance = new ObservableBoolean(true);
    private String mTitle;

    @Override
    public void init(Bundle bundle) {
        mTitle = getExtraValue(String.class, "bill_title");
        mOrderMo = getExtraValue(OrderMo.class, "order_info");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_order_info);

        mBinding.setIsSendToDoor(mIsSendToDoor);
        mBinding.setIsPickFromDoor(mIsPickFromDoor);
        mBinding.setIsInsurance(mIsInsurance);
        //取车时间
        String pickTime = CommonUtil.getYMD(mOrderMo.tartTime) + " " + mOrderMo.startExactTime;
        mBinding.tvPick.setText(pickTime);
        //退车时间
        String backTime = CommonUtil.getYMD(mOrderMo.endTime) + " " + mOrderMo.endExactTime;
        mBinding.tvBack.setText(backTime);
        //租金
        mBinding.tvRent.setText((int) mOrderMo.commodityMoney + "元");
        // Each amount is truncated to int before it is added, so fractions are dropped; for
        // example, rent 199.9 counts as 199.
        int total = (int) mOrderMo.commodityMoney;
        // The procedures fee is charged once for each of the two flags that is not 1. Both at 1
        // adds nothing and leaves the service texts unset; one at 1 adds it once (x1); neither
        // adds it twice. For example, a fee of 50 with both flags 0 adds 100.
        if (mOrderMo.proceduresWhether == 1) {
            mIsSendToDoor.set(false);
            if (mOrderMo.takecarWhether == 1) {
                mIsPickFromDoor.set(false);
            } else {
                total += (int) mOrderMo.procedures;
                mBinding.service.setText((int) mOrderMo.procedures + "x1");
                mBinding.tvService.setText((int) mOrderMo.procedures + "元");
            }
        } else {
            if (mOrderMo.takecarWhether == 1) {
                mIsPickFromDoor.set(false);
                total += (int) mOrderMo.procedures;
                mBinding.service.setText((int) mOrderMo.procedures + "x1");
                mBinding.tvService.setText((int) mOrderMo.procedures + "元");
            } else {
                total += (int) mOrderMo.procedures * 2;
                mBinding.service.setText((int) mOrderMo.procedures + "x2");
                mBinding.tvService.setText((int) mOrderMo.procedures * 2 + "元");
            }
        }
        //保证金
        mBinding.guarantee.setText((int) mOrderMo.security + "x" + mOrderMo.rentDays);
        // The deposit is security times rentDays; for example, 300 x 3 adds 900.
        mBinding.tvGuarantee.setText((int) mOrderMo.security * mOrderMo.rentDays + "元");
        total += (int) mOrderMo.security * mOrderMo.rentDays;
        //车辆保险
        if (mOrderMo.supercompletionWhether == 1) {
            mIsInsurance.set(false);
        } else {
            total += (int) mOrderMo.superCompletion * mOrderMo.rentDays;
            mBinding.insurance.setText((int) mOrderMo.superCompletion + "x" + mOrderMo.rentDays);
            mBinding.tvInsurance.setText((int) mOrderMo.superCompletion * mOrderMo.rentDays + "元");
        }

        // The total is an integer, so ".00" is added as a fixed suffix.
        mBinding.tvTotal.setText(total + ".00元");
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after init, so mTitle has already been read from the intent.
        setTitle(mTitle); //显示传入的账单标题
    }
}
