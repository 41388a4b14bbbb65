/*
 * Shows one of three car-exterior pictures on a view pager page, picked from the page index and
 * order type held in the fragment arguments. onCreate stores both arguments before onViewCreated
 * uses them to choose the drawable. onResume and onPause mark the page's start and end for the
 * analytics agent.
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
 * 车身图片
 */
public class OutPicFragment extends BaseFragment {
    private ImageView mIvCar;
    /**
     * Order type from the "order_type" argument. Only 1 and 2 choose an image; any other value
     * leaves the ImageView as the layout defines it.
     */
    private long mType;
    /**
     * Page index from "current_index". Only 0 to 2 are matched, so an index of 3 or more sets no
     * image.
     */
    private int mCurrentIndex;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here works because onCreate runs before onViewCreated, which needs
        // both fields already filled.
        mCurrentIndex = getArgumentByKey("current_index");
        mType = getArgumentByKey("order_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setInViewPager(true);
        return inflater.inflate(R.layout.frg_car_pic, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvCar = (ImageView) view.findViewById(R.id.iv_car);

        // order type 2 shows the pictures in reverse order
        switch ((int)mType){
            case 1:
                // For type 1 the index maps straight to the picture number: index 0 gives out_pic1
                // and index 2 gives out_pic3. Index 1 gives out_pic2 for both types.
                switch (mCurrentIndex){
                    case 0:
                        mIvCar.setImageResource(R.drawable.out_pic1);
                        break;
                    case 1:
                        mIvCar.setImageResource(R.drawable.out_pic2);
                        break;
                    case 2:
                        mIvCar.setImageResource(R.drawable.out_pic3);
                        break;
                }
                break;
            case 2:
                switch (mCurrentIndex){
                    case 0:
                        mIvCar.setImageResource(R.drawable.out_pic3);
                        break;
                    case 1:
                        mIvCar.setImageResource(R.drawable.out_pic2);
                        break;
                    case 2:
                        mIvCar.setImageResource(R.drawable.out_pic1);
                        break;
                }
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The page name must be the same string as in onPause so the agent can pair the start and
        // end calls.
        MobclickAgent.onPageStart("OutPicFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OutPicFragment");
    }
}
