/*
 * First step of reporting an incident for an order. It shows the report screen, and submit opens
 * Report1Activity with the same order id. This activity then finishes itself, so going back from
 * the second step skips it.
 */
package com.selvarix.jmmc.ui.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcReport0Binding;

public class Report0Activity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    /**
     * Kept as a boxed Long from the "order_id" extra and unboxed when it is forwarded in onClick.
     */
    private Long mOrderId;
    private AcReport0Binding mBinding;
    @Override
    public void init(Bundle savedInstanceState) {
        mOrderId = getExtraValue(Long.class, "order_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_report0);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.mobileFirstAid.setOnClickListener(this);
        mBinding.mobileTraffic.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.tv_submit:
                Bundle extras = new Bundle();
                extras.putLong("order_id",mOrderId);
                // Forwards the order id so the second step can attach the report to it. Calling
                // finish right after takes this screen off the back stack.
                Nav.act(this,Report1Activity.class,extras);
                finish();
                break;
        }
    }
}
