/*
 * Renders one page of the owner guarantee guide. The "current_index" argument picks the page's
 * image and its two texts, and the image is sized to the screen width. A tap anywhere on the root
 * layout asks the host OwnerGuaranteeActivity for the next index. The page's start and end are
 * reported to the analytics agent in onResume and onPause.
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

public class OwnerGuaranteeFragment extends LazyFragment implements View.OnClickListener {

    private LinearLayout mRoot;
    private ImageView mPicIv;
    private TextView mTopTips;
    private TextView mBottomTips;
    /**
     * Read in onCreate, before any view exists, so that onViewCreated can choose the content from
     * it.
     */
    private int mCurrentIndex;
    private int mScreenWidth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentIndex = (int) getArgumentByKey("current_index");


    }

    /**
     * Runs after onViewCreated, so mPicIv is already bound here. The image fills the screen width
     * and keeps a 375:435 ratio; on a 1080-pixel-wide display the height is 1080 / 375 * 435 =
     * 1252.8, truncated to 1252.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mScreenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = mPicIv.getLayoutParams();
        params.width = mScreenWidth;
        params.height = (int) (mScreenWidth / 375.0f * 435);
        mPicIv.setLayoutParams(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_owner_guarantee, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRoot = (LinearLayout) view.findViewById(R.id.root_layout);
        mRoot.setOnClickListener(this);
        mPicIv = (ImageView) view.findViewById(R.id.iv_pic);
        mTopTips = (TextView) view.findViewById(R.id.tv_top);
        mBottomTips = (TextView) view.findViewById(R.id.tv_bottom);
        // Only indexes 0 to 3 have content; any other index leaves the image and texts the layout
        // already has.
        switch (mCurrentIndex) {
            case 0:
                mPicIv.setImageResource(R.drawable.owner_guarantee_00);
                mTopTips.setText("我的爱车可获得哪些保障");
                mBottomTips.setText("俊美名车为每笔订单提供205万保险，\n并为车辆安装监控设备保驾护航，\n出租期间如有违章，有租客承担并处理");
                break;

            case 1:
                mPicIv.setImageResource(R.drawable.owner_guarantee_01);
                mTopTips.setText("如何增加我的订单？");
                mBottomTips.setText("设定优惠的日租金，开启自动接单，\n设置接单要求和可租用时间，即获优先推荐");
                break;

            case 2:
                mPicIv.setImageResource(R.drawable.owner_guarantee_02);
                mTopTips.setText("租车收益如何提现？");
                mBottomTips.setText("您可在收益页面随时提现\n收益将在1个工作日打款");
                break;

            case 3:
                mPicIv.setImageResource(R.drawable.owner_guarantee_03);
                mTopTips.setText("平时我要用车怎么办？");
                mBottomTips.setText("请务必提前设置不可租用时间，拒单会严重影响\n车辆排名和订单数量");
                break;

            default:
                break;
        }
    }

    @Override
    public void onVisibleFragment() {
    }

    @Override
    public void onInvisibleFragment() {
    }

    /**
     * The page start here pairs with the page end in onPause under the same name, so each visible
     * stretch is recorded once.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OwnerGuaranteeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OwnerGuaranteeFragment");
    }

    /**
     * The cast requires the host to be OwnerGuaranteeActivity, and any other host throws
     * ClassCastException. From index 3 the call passes 4, which finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                OwnerGuaranteeActivity activity = (OwnerGuaranteeActivity) getActivity();
                activity.scrollToNext(mCurrentIndex + 1);
                break;

            default:
                break;
        }
    }
}
