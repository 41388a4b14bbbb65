/*
 * Shows a car's condition screen from the "is_limit" and "date" extras, passing both unchanged
 * into the layout binding; closing it uses the same slide-out exit animation as ServiceActivity.
 */
package com.selvarix.jmmc.ui.car;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcVehicleConditionBinding;

public class VehicleConditionActivity extends BaseJMMCToolbarActivity {

    private AcVehicleConditionBinding mBinding;
    private boolean mIsLimit;
    private String mDate;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_vehicle_condition);

        mIsLimit = getExtraValue(Boolean.class, "is_limit");
        mDate = getExtraValue(String.class, "date");

        // Both values go to the layout as read, with no checks or formatting here.
        mBinding.setIsLimit(mIsLimit);
        mBinding.setDate(mDate);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.top_to_bottom_dialog_out);
    }

}
