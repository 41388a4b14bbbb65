/*
 * Shows the car level screen from its data-bound layout; tapping the explanation text opens
 * CarLevelExplainActivity through Nav.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcCarLevelBinding;

public class CarLevelActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcCarLevelBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_level);
        mBinding.tvExplain.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        // Only tv_explain has this activity as its click listener, so no other id reaches this
        // switch.
        switch (view.getId()) {
            case R.id.tv_explain:
                Nav.act(this, CarLevelExplainActivity.class);
                break;
        }
    }
}
