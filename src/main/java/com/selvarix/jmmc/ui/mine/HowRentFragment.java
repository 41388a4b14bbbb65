/*
 * Shows one page of a step-by-step rental guide. The page number is read from the fragment
 * arguments in onCreate, and in onViewCreated it picks an illustration and two tip texts. A tap
 * anywhere on the root layout asks the hosting HowRentActivity to move to the following page. Page
 * visits are reported to Umeng analytics between onResume and onPause.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.LazyFragment;

public class HowRentFragment extends LazyFragment implements View.OnClickListener {
    private LinearLayout   mRoot;
    private ImageView      mHowRentIv;
    private TextView       mTopTips;
    private TextView       mBottomTips;
    private TextView       mNextTv;
    /**
     * Page number from the "current_index" argument; only 0 to 4 have content, and any other value
     * leaves the views as the layout defines them.
     */
    private int            mCurrentIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onViewCreated, because the switch that fills the views depends on it.
        mCurrentIndex = getArgumentByKey("current_index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_how_rent, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRoot = view.findViewById(R.id.root_layout);
        mRoot.setOnClickListener(this);
        mHowRentIv = view.findViewById(R.id.iv_how_rent);
        mTopTips = view.findViewById(R.id.tv_top);
        mBottomTips = view.findViewById(R.id.tv_bottom);
        mNextTv = view.findViewById(R.id.tv_next);
        // Each case sets the same three views; for example index 2 shows how_rent_02 with the
        // deposit-payment tips.
        switch (mCurrentIndex) {
            case 0:
                mHowRentIv.setImageResource(R.drawable.how_rent_00);
                mTopTips.setText("找到一辆您想租的车辆\n点击“租用这辆汽车”按钮");
                mBottomTips.setText("根据提示按钮，来了解一下租车流程");
                break;
            case 1:
                mHowRentIv.setImageResource(R.drawable.how_rent_01);
                mTopTips.setText("确认订单信息并下单");
                mBottomTips.setText("订单提交前，您可以查看押金金额");

                break;
            case 2:
                mHowRentIv.setImageResource(R.drawable.how_rent_02);
                mTopTips.setText("订单提交成功\n支付租车押金");
                mBottomTips.setText("下单成功后，您需要支付押金。\n归还车辆后，从押金中扣除本单租车费用\n自动返还剩余押金给你");
                break;
            case 3:
                mHowRentIv.setImageResource(R.drawable.how_rent_03);
                mTopTips.setText("支付成功后\n悦途为您提供取车和还车服务");
                mBottomTips.setText("如您在下单时选用了取还车服务，\n车管家将做车辆检测，送车上门，并可代您还车，\n否则请您前往车辆所在地完全交接");
                // Only page 3 makes the next hint visible; on other pages its visibility is
                // whatever the layout sets.
                mNextTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                mHowRentIv.setImageResource(R.drawable.how_rent_04);
                mTopTips.setText("万一出险了怎么办？");
                mBottomTips.setText("“太平保险”为每单提供205万保险，为您保驾护航。万\n一出险，请现场拍照并联系安驰出行客服，\n客服会安排后续理赔流程");
                break;
        }
    }

    @Override
    public void onVisibleFragment() {

    }

    @Override
    public void onInvisibleFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The name here and in onPageEnd must match so the two calls pair up as one page visit.
        MobclickAgent.onPageStart("HowRentFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HowRentFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                ((HowRentActivity) getActivity()).scrollToNext(mCurrentIndex + 1);
                break;
        }
    }
}
