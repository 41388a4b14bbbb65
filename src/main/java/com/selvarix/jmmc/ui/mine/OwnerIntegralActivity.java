/*
 * Shows the ac_owner_integral layout through data binding; its only interactive control is the
 * rule text, which hands navigation to IntegralRuleActivity through Nav.act.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcOwnerIntegralBinding;

public class OwnerIntegralActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcOwnerIntegralBinding mBinding;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_owner_integral);
        mBinding.tvRule.setOnClickListener(this);
    }

    /**
     * Only tv_rule has this listener registered, so any other id falls to the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule:
                Nav.act(this, IntegralRuleActivity.class);
                break;

            default:
                break;
        }
    }
}
