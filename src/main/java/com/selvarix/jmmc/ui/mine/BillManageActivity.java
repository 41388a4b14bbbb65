/*
 * Hub screen whose three buttons each open a related invoice screen; it holds no data of its own.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcBillManageBinding;

public class BillManageActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcBillManageBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        // Binds the layout and routes all three buttons to this activity's onClick.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_bill_manage);
        mBinding.getBill.setOnClickListener(this);
        mBinding.billHistory.setOnClickListener(this);
        mBinding.setInfo.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one screen: get_bill to MakeBillByOrderActivity, bill_history to
        // BillHistoryActivity and set_info to SetCommonInfoActivity, all opened without extras.
        switch (v.getId()) {
            case R.id.get_bill:
                Nav.act(this, MakeBillByOrderActivity.class);
                break;
            case R.id.bill_history:
                Nav.act(this, BillHistoryActivity.class);
                break;
            case R.id.set_info:
                Nav.act(this, SetCommonInfoActivity.class);
                break;
        }
    }
}
