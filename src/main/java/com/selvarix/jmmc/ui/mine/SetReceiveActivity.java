/*
 * Shows a car's order-taking settings (automatic acceptance, renter limit, mileage limit) as
 * labels filled from flags passed in, and opens a separate screen when each row is tapped. Each
 * child screen is started with its own request code, 673, 674 or 675, and onActivityResult uses
 * that code to refresh only the matching label. Submit just closes the screen.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcSetReceiveBinding;

public class SetReceiveActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcSetReceiveBinding mBinding;
    private long mCarId;
    // 是够自主接单
    private boolean mIsAutoReceive;
    // 是否由限制
    private boolean mRenterLimit;
    /**
     * Picks between a fixed 300 km label and an unlimited label, and is passed on to the mileage
     * screen.
     */
    private boolean mMileageLimit;

    @Override
    public void init(Bundle savedInstanceState) {
        mCarId = getExtraValue(Long.class, "car_id");
        mIsAutoReceive = getExtraValue(Boolean.class, "auto_receive");
        mRenterLimit = getExtraValue(Boolean.class, "is_limit");
        mMileageLimit = getExtraValue(Boolean.class, "mileage_limit");

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_set_receive);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.setReceiveOrder.setOnClickListener(this);
        mBinding.setRenter.setOnClickListener(this);
        mBinding.setMileage.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Labels reflect the extras read in init.
        if (mIsAutoReceive) {
            mBinding.receiveVoluntarily.setText("已开启");
        } else {
            mBinding.receiveVoluntarily.setText("未开启");
        }
        if (mRenterLimit) {
            mBinding.renterLimit.setText("已设置");
        } else {
            mBinding.renterLimit.setText("未设置");
        }
        if (mMileageLimit) {
            mBinding.mileageLimit.setText("300公里");
        } else {
            mBinding.mileageLimit.setText("不限");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                finish();
                break;
            case R.id.set_mileage:
                Bundle extras = new Bundle();
                extras.putLong("car_id", mCarId);
                extras.putBoolean("mileage_limit", mMileageLimit);
                // Request code 675 is matched in onActivityResult; this child also gets the
                // current mileage flag, while the other two get only the car id.
                Nav.act(this, SetMileageActivity.class, extras, 675);
                break;
            case R.id.set_receive_order:
                extras = new Bundle();
                extras.putLong("car_id", mCarId);
                Nav.act(this, ReceiveSelfActivity.class, extras, 673);
                break;
            case R.id.set_renter:
                extras = new Bundle();
                extras.putLong("car_id", mCarId);
                Nav.act(this, SetRenterActivity.class, extras, 674);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so a cancelled child leaves its label as it was. For
        // 673 the returned flag replaces mIsAutoReceive, defaulting to false when the extra is
        // absent.
        if (requestCode == 673 && resultCode == RESULT_OK) {
            if (data != null) {
                mIsAutoReceive = data.getBooleanExtra("auto_receive", false);
                if (mIsAutoReceive) {
                    mBinding.receiveVoluntarily.setText("已开启");
                } else {
                    mBinding.receiveVoluntarily.setText("未开启");
                }
            }
        } else if (requestCode == 674 && resultCode == RESULT_OK) {
            // Any successful return from the renter screen marks it as set; the returned data is
            // not read.
            mBinding.renterLimit.setText("已设置");
        } else if (requestCode == 675 && resultCode == RESULT_OK) {
            if (data != null) {
                String mileageLimit = data.getStringExtra("mileage_limit");
                // The returned string is shown as-is instead of the fixed labels chosen in
                // onPostCreate.
                mBinding.mileageLimit.setText(mileageLimit);
            }
        }
    }
}
