/*
 * Menu screen with three rows that open the bill, address and email list screens. init registers
 * this activity as the click listener for all three rows, and onClick maps each row id to its
 * target activity through Nav.act.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcSetCommonInfoBinding;

public class SetCommonInfoActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcSetCommonInfoBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_set_common_info);
        mBinding.billInfo.setOnClickListener(this);
        mBinding.address.setOnClickListener(this);
        mBinding.email.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.bill_info:
                Nav.act(this, BillListActivity.class);
                break;
            case R.id.address:
                Nav.act(this, AddressListActivity.class);
                break;
            case R.id.email:
                Nav.act(this, EmailListActivity.class);
                break;
            default:
                break;
        }
    }
}
