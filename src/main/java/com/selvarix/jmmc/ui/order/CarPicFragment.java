/*
 * Displays one example car picture as a page inside a view pager. The index read from the fragment
 * arguments in onCreate decides which of five example drawables is shown once the view exists.
 * onResume and onPause bracket the page for Umeng page statistics.
 */
package com.selvarix.jmmc.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseFragment;

/**
 * @Description: 车辆示例图
 */
public class CarPicFragment extends BaseFragment {

    private ImageView mIvCar;
    private int mCurrentIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view exists, so onViewCreated can pick the drawable from it.
        mCurrentIndex = getArgumentByKey("current_index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the fragment as a view pager page in the base class before inflating; attachToRoot
        // is false because the container adds the view itself.
        setInViewPager(true);
        return inflater.inflate(R.layout.frg_car_pic, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvCar = (ImageView) view.findViewById(R.id.iv_car);
        // Indexes 0 to 4 map to example_car_pic0 to example_car_pic4, for example index 2 shows
        // example_car_pic2; any other index leaves the image as the layout defines it.
        switch (mCurrentIndex) {
            case 0:
                mIvCar.setImageResource(R.drawable.example_car_pic0);
                break;
            case 1:
                mIvCar.setImageResource(R.drawable.example_car_pic1);
                break;
            case 2:
                mIvCar.setImageResource(R.drawable.example_car_pic2);
                break;
            case 3:
                mIvCar.setImageResource(R.drawable.example_car_pic3);
                break;
            case 4:
                mIvCar.setImageResource(R.drawable.example_car_pic4);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CarPicFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageStart and onPageEnd use the same page name, so the time between resume and pause
        // is counted for this page.
        MobclickAgent.onPageEnd("CarPicFragment");
    }
}
