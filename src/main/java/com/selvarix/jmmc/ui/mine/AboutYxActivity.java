/*
 * Works as a menu screen: it registers itself as click listener on three views and, by view id,
 * opens the newcomer notice, the rental flow or AboutUsActivity through Nav.act.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcAboutYxBinding;

/**
 * 关于页面：新手须知、租车流程、关于我们
 */

public class AboutYxActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcAboutYxBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        // The binding has to exist before listeners can be attached to its views below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_about_yx);
        mBinding.newerNotice.setOnClickListener(this);
        mBinding.rentProcedures.setOnClickListener(this);
        mBinding.aboutUs.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Ids not matched here do nothing; each case maps one view set up in init to one target
        // screen.
        switch (v.getId()) {
            case R.id.newer_notice:
                Nav.act(this, NewerNoticeActivity.class);
                break;
            case R.id.rent_procedures:
                Nav.act(this, RentFlowActivity.class);
                break;
            case R.id.about_us:
                Nav.act(this, AboutUsActivity.class);
                break;
        }
    }
}
