/*
 * Collects a name and mobile number to book the car received under "car_info". When a logged-in
 * user taps tv_order, the trimmed inputs go through checkLegality. Only if they pass are they sent
 * to OrderSuccessActivity under the same keys that CarChangeActivity uses. Logged-out users are
 * sent to the password login screen instead.
 */
package com.selvarix.jmmc.ui.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcCarOrderBinding;
import com.selvarix.jmmc.ui.user.PswLoginActivity;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;

/**
 * 车辆预约
 */
public class CarOrderActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcCarOrderBinding mBinding;
    private VipOrderViewModel mCarInfo;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_order);

        mCarInfo = getExtraValue(VipOrderViewModel.class, "car_info");

        mBinding.setCarInfo(mCarInfo);
        mBinding.tvOrder.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.car_order_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order:
                if (JMMCUserInfo.isLogin()) {
                    // Inputs are trimmed before checking, so a field of only spaces counts as
                    // empty.
                    String name = mBinding.etName.getText().toString().trim();
                    String mobile = mBinding.etMobile.getText().toString().trim();
                    if (checkLegality(name, mobile)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_name", name);
                        bundle.putString("order_mobile", mobile);
                        Nav.act(this, OrderSuccessActivity.class, bundle);
                    }
                } else {
                    // Unlike CarChangeActivity, no "finish_self" extra is passed here.
                    Nav.act(this, PswLoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: empty name, then empty mobile, then mobile format via
     * CommonUtil.isMobile. Only the first failure's toast is shown, and false stops navigation.
     */
    private boolean checkLegality(String name, String mobile) {
        if (TextUtils.isEmpty(name)) {
            Toasts.show(this, R.string.car_order_name_is_empty);
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_empty);
            return false;
        } else if (!CommonUtil.isMobile(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_not_right);
            return false;
        }
        return true;
    }
}
