/*
 * Menu screen for new users with a back control and two entries that hand navigation to
 * HowRentActivity and OwnerGuaranteeActivity through Nav.act. A single click listener serves all
 * three controls and dispatches on the view id.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcNewerNoticeBinding;

public class NewerNoticeActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {


    private AcNewerNoticeBinding mBinding;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView installs the layout,
        // because Android rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_newer_notice);
        mBinding.tvRent.setOnClickListener(this);
        mBinding.tvGuarantee.setOnClickListener(this);
        mBinding.backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back simply finishes this activity; nothing is passed back to the caller.
            case R.id.back_layout:
                finish();
                break;

            case R.id.tv_rent: //了解租车
                Nav.act(this, HowRentActivity.class);
                break;

            case R.id.tv_guarantee: //车主保障
                Nav.act(this, OwnerGuaranteeActivity.class);
                break;

            default:
                break;
        }
    }
}
