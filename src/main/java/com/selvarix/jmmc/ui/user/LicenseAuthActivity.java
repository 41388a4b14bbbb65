/*
 * Shows the driving licence authentication layout through data binding. The screen adds no
 * listeners, data or results of its own, and getTitleResId returns 0 as the other screens here do.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcLicenseAuthBinding;

public class LicenseAuthActivity extends BaseJMMCToolbarActivity {
    private AcLicenseAuthBinding mBinding;
    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_license_auth);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
