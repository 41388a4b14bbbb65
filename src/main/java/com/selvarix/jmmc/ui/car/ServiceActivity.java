/*
 * Shows a list of discount rules for a car, built from two boolean extras read in init. Each flag
 * that is set adds one DiscountMo entry, so the list holds zero, one or two items, and it is
 * handed to the layout binding once it is complete. Closing the screen plays a slide-out exit
 * animation.
 */
package com.selvarix.jmmc.ui.car;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.DiscountMo;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcCarDetailServiceBinding;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends BaseJMMCToolbarActivity {

    private AcCarDetailServiceBinding mBinding;

    /**
     * Filled only in init and then passed whole to the binding; an empty list means neither flag
     * was set.
     */
    private List<DiscountMo> mDiscountMos = new ArrayList<>();

    private boolean mIs7Sub1;
    private boolean m30Discount7;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_detail_service);
        mIs7Sub1 = getExtraValue(Boolean.class, "7_sub_1");
        m30Discount7 = getExtraValue(Boolean.class, "30_discount_7");

        // Either branch adds the same 30-day entry when m30Discount7 is set, so with both flags
        // true the list holds the 7-day entry first and the 30-day entry second.
        if (mIs7Sub1) {
            DiscountMo discountMo = new DiscountMo();
            discountMo.title = "满7免1";
            discountMo.desc = "用车时长超过6天不超过7天，统一记为6个工作日";
            mDiscountMos.add(discountMo);
            if (m30Discount7) {
                discountMo = new DiscountMo();
                discountMo.title = "满30天7折";
                discountMo.desc = "用车时长>30天，将按照实际订单车日计算， 享受车辆使用费（不含保险费、油费等）的7折优惠";
                mDiscountMos.add(discountMo);
            }
        } else {
            if (m30Discount7) {
                DiscountMo discountMo = new DiscountMo();
                discountMo.title = "满30天7折";
                discountMo.desc = "用车时长>30天，将按照实际订单车日计算， 享受车辆使用费（不含保险费、油费等）的7折优惠";
                mDiscountMos.add(discountMo);
            }
        }
        // Set after all entries are added, so the layout gets the final list.
        mBinding.setDiscounts(mDiscountMos);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, with 0 for the incoming screen and a top-to-bottom slide for
        // this one.
        overridePendingTransition(0, R.anim.top_to_bottom_dialog_out);
    }

}
