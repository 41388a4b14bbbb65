/*
 * Shows the static rent-flow page: init only sets the ac_rent_flow layout, with no data loading
 * and no click handling.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;

/**
 * 租车流程：只显示说明页。
 */
public class RentFlowActivity extends BaseJMMCToolbarActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.ac_rent_flow);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
