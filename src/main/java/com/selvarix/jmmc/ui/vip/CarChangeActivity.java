/*
 * Shows a chosen car for a trade-in and lets the user submit the request. init binds the
 * VipOrderViewModel received under "car_info". Tapping tv_order when logged in sends the stored
 * nickname and mobile to OrderSuccessActivity as "order_name" and "order_mobile". Otherwise it
 * opens the password login screen with "finish_self" set to true.
 */
package com.selvarix.jmmc.ui.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcCarChangeBinding;
import com.selvarix.jmmc.ui.user.PswLoginActivity;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;

/**
 * 车辆置换
 */
public class CarChangeActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcCarChangeBinding mBinding;
    private VipOrderViewModel mCarInfo;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_change);

        // PVipActivity puts the tapped row's model under this key when its is_change flag is set.
        mCarInfo = getExtraValue(VipOrderViewModel.class, "car_info");
        mBinding.setCarInfo(mCarInfo);
        mBinding.tvOrder.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.car_change_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order:
                if (JMMCUserInfo.isLogin()) {
                    // Unlike CarOrderActivity, there is no form here; name and mobile come from
                    // the logged-in user's profile and are not validated.
                    String name = JMMCUserInfo.getUserInfo().getNickName();
                    String mobile = JMMCUserInfo.getUserInfo().getMobile();
                    Bundle bundle = new Bundle();
                    bundle.putString("order_name", name);
                    bundle.putString("order_mobile", mobile);
                    Nav.act(this, OrderSuccessActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }
}
