/*
 * Shows a car's basic and assist configuration lists, read as string lists from the intent and
 * handed to the layout binding in one step at start-up.
 */
package com.selvarix.jmmc.ui.car;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcCarAllocationBinding;

import java.util.ArrayList;

/**
 * 车辆配置：CarDetailActivity 传来的基本配置 "basic" 与辅助配置 "assist"，由布局逐条显示。
 */
public class CarAllocationActivity extends BaseJMMCToolbarActivity {

    private AcCarAllocationBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        // The binding must exist before the two lists can be set on it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_allocation);
        // getStringArrayListExtra returns null when the caller left the extra out, so the binding
        // can be given null.
        ArrayList<String> basic = getIntent().getStringArrayListExtra("basic");
        ArrayList<String> assist = getIntent().getStringArrayListExtra("assist");
        mBinding.setBasicAllocations(basic);
        mBinding.setAssistAllocations(assist);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * Opened sliding in from the bottom, so it leaves the way the other detail sheets do.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.top_to_bottom_dialog_out);
    }
}
