/*
 * Shows a stored order for modification, binding its details with start and end text built from
 * the "order_info" extra, and opens a rules page from the rules link.
 */
package com.selvarix.jmmc.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.OrderMo;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcUpdateOrderBinding;
import com.selvarix.jmmc.ui.mine.ServiceActivity;

public class UpdateOrderActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcUpdateOrderBinding mBinding;
    private OrderMo mOrderMo;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order extra must be present, since its fields are read right after the layout is
        // set.
        mOrderMo = getExtraValue(OrderMo.class, "order_info");
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_update_order);
        mBinding.tvRules.setOnClickListener(this);
        mBinding.tvUpdate.setOnClickListener(this);
        // Each display string is CommonUtil.getMD of the date field, one space, then the
        // exact-time field; both are set before setOrderMo so the binding reads them.
        mOrderMo.showStartDate = CommonUtil.getMD(mOrderMo.tartTime) + " " + mOrderMo.startExactTime;
        mOrderMo.showEndDate = CommonUtil.getMD(mOrderMo.endTime) + " " + mOrderMo.endExactTime;
        mBinding.setOrderMo(mOrderMo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_rules:
                Bundle bundle = new Bundle();
                // The rules page receives its heading and text through the "service_title" and
                // "service_content" keys.
                bundle.putString("service_title","修改规则");
                bundle.putString("service_content",getResources().getString(R.string.update_order_rule));
                Nav.act(this,ServiceActivity.class,bundle);
                break;
        }
    }
}
