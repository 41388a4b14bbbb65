/*
 * Shows a detail screen for one of three invite rewards. The caller's "current_index" extra picks
 * the large picture, the translucent bottom bar colour, the reward title text and the invite
 * button colour. All of these are set once in init, after the layout is bound.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcInviteDetailBinding;

public class InviteDetailActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcInviteDetailBinding mBinding;
    private int mCurrentIndex;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_invite_detail);
        // The index arrives as an Integer and is unboxed into the int field before the switch.
        mCurrentIndex = getExtraValue(Integer.class, "current_index");
        // Only indexes 0, 1 and 2 are handled. Any other value matches no case, so the layout
        // keeps whatever image, colours and text it declares.
        switch(mCurrentIndex){
            case 0:
                mBinding.ivPic.setImageResource(R.drawable.invite_friends_big_00);
                // Eight hex digits are read as #AARRGGBB, so the leading 80 makes the bar about
                // half transparent over the picture.
                mBinding.bottomLayout.setBackgroundColor(Color.parseColor("#800090ff"));
                mBinding.tvTitle.setText("您可获得塞班岛双人游价值  10000元");
                mBinding.tvInvite.setBackgroundColor(Color.parseColor("#00CCFF"));
                break;
            case 1:
                mBinding.ivPic.setImageResource(R.drawable.invite_friends_big_01);
                mBinding.bottomLayout.setBackgroundColor(Color.parseColor("#94b5b09b"));
                mBinding.tvTitle.setText("您可获得特斯拉儿童电动车价值  5000元");
                mBinding.tvInvite.setBackgroundColor(Color.parseColor("#A4C5DF"));
                break;
            case 2:
                mBinding.ivPic.setImageResource(R.drawable.invite_friends_big_02);
                mBinding.bottomLayout.setBackgroundColor(Color.parseColor("#800090ff"));
                mBinding.tvTitle.setText("您可获得华为荣耀9价值  2000元");
                mBinding.tvInvite.setBackgroundColor(Color.parseColor("#3692CD"));
                break;
        }
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            default:
                break;
        }
    }
}
