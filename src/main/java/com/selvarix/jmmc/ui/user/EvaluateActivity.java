/*
 * First step of evaluating the other party of an order. Three rating bars each update a grade
 * field and its score label. The next button forwards the grades, car id, user id and renter flag
 * to EvaluateContentActivity, waiting for a result. onPostCreate picks the title and the three
 * aspect labels from mIsRenter. When the next screen returns RESULT_OK, this one also finishes
 * with RESULT_OK.
 */
package com.selvarix.jmmc.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcEvaluateBinding;
import com.selvarix.jmmc.ui.view.MyRatingBar;

public class EvaluateActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcEvaluateBinding mBinding;
    /**
     * Each grade is sent as 4 if its bar never reports a change.
     */
    private int grade1 = 4;
    private int grade2 = 4;
    private int grade3 = 4;
    private boolean mIsRenter;//是否为租客对车主评价
    private long mUserId;
    private long mCarId;

    @Override
    public void init(Bundle savedInstanceState) {
        mIsRenter = getExtraValue(Boolean.class, "is_renter");
        mUserId = getExtraValue(Long.class, "user_id");
        mCarId = getExtraValue(Long.class, "car_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_evaluate);
        initRatingBar();

        mBinding.tvNext.setOnClickListener(this);
    }

    private void initRatingBar() {
        mBinding.ratingBar0.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                grade1 = countSelected;
                // For example, selecting 5 stars stores 5 and shows "5.0分".
                mBinding.grade0.setText(grade1 + ".0分");
            }
        });
        mBinding.ratingBar1.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                grade2 = countSelected;
                mBinding.grade1.setText(grade2 + ".0分");
            }
        });
        mBinding.ratingBar2.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                grade3 = countSelected;
                mBinding.grade2.setText(grade3 + ".0分");
            }
        });
    }

    @Override
    public int getTitleResId() {
        // No title resource; the title is set in onPostCreate from mIsRenter instead.
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                Bundle bundle = new Bundle();
                bundle.putLong("car_id", mCarId);
                bundle.putLong("user_id", mUserId);
                bundle.putBoolean("is_renter", mIsRenter);
                // Keys grade0 to grade2 carry grade1 to grade3; EvaluateContentActivity reads the
                // same keys in the same order.
                bundle.putInt("grade0", grade1);
                bundle.putInt("grade1", grade2);
                bundle.putInt("grade2", grade3);
                // The request code is matched in onActivityResult to close this screen after a
                // successful submission.
                Nav.act(this, EvaluateContentActivity.class, bundle, RequestCodes.SET_EVALUATE);
                break;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mIsRenter) {
            setTitle("租客评价");
            mBinding.tv1.setText("基本车况");
            mBinding.tv2.setText("驾驶体验");
            mBinding.tv3.setText("车主态度");
        } else {
            setTitle("车主评价");
            mBinding.tv1.setText("友好沟通");
            mBinding.tv2.setText("是否守时");
            mBinding.tv3.setText("爱惜车辆");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful submission passes RESULT_OK back; backing out of the next screen
        // leaves this one open.
        if (requestCode == RequestCodes.SET_EVALUATE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
