/*
 * Shows the result of a booking request. init reads "order_name" and "order_mobile", builds the
 * thank-you message, and colours the mobile number with text_main_blue. After 2000 ms it reveals
 * the success icon, the hotline text and the message. Tapping back_layout closes the screen.
 */
package com.selvarix.jmmc.ui.vip;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcOrderSuccessBinding;
import com.selvarix.jmmc.ui.view.CircleRightMarkView;

/**
 * 车辆预约成功
 */
public class OrderSuccessActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private String mName;
    private String mMobile;
    private AcOrderSuccessBinding mBinding;
    private CircleRightMarkView mMarkView;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_order_success);

        mName = getExtraValue(String.class, "order_name");
        mMobile = getExtraValue(String.class, "order_mobile");
        mBinding.backLayout.setOnClickListener(this);

        StringBuffer info = new StringBuffer();
        info.append("尊敬的");
        info.append(mName);
        info.append("，感谢您提交预约申请，请保持手机");
        info.append(mMobile);
        info.append("畅通，我们将会尽快联系您，为您提供专人服务。");

        // 19 = 姓名前后固定文字的长度，用于高亮手机号
        Spannable span = new SpannableString(info.toString());
        // "尊敬的" plus "，感谢您提交预约申请，请保持手机" is 3 + 16 = 19 characters. For a two-character name and an
        // 11-digit mobile, the span runs from 21 to 32. Changing either literal means changing 19
        // to match.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_main_blue)), 19 + mName.length(), 19 + mName.length() + mMobile.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mMarkView = mBinding.ivMark;
        // The Runnable is posted on the mark view, so it runs on the UI thread about 2000 ms after
        // init.
        mMarkView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.ivSuccess.setVisibility(View.VISIBLE);
                mBinding.tvHotline.setVisibility(View.VISIBLE);
                mBinding.tvInfo.setText(span);
            }
        }, 2000);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                // Closes only this screen; the activities that opened it stay on the back stack.
                finish();
                break;
            default:
                break;
        }
    }
}
