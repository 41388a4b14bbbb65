/*
 * Shows the screen from ac_zm_sub_cash, which SubCashActivity opens once authorisation is
 * complete, with its toolbar pushed below the status bar.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.databinding.AcZmSubCashBinding;

public class ZMSubCashActivity extends BaseJMMCToolbarActivity {

    private AcZmSubCashBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_zm_sub_cash);

        int statusHeight = CommonUtil.getStatusBarHeight(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the toolbar's top margin is set to the status bar height; the cast
            // needs the toolbar's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.baseToolbar.getLayoutParams();
            params.topMargin = statusHeight;
            mBinding.baseToolbar.setLayoutParams(params);
        }
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
