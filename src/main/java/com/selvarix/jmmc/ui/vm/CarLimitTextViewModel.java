/*
 * Row model holding left, top and bottom strings for the rv_item_view_car_limit_text layout; each
 * stays null until the caller assigns it.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class CarLimitTextViewModel extends BaseViewModel {
    public String leftText;
    public String topText;
    public String bottomText;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_car_limit_text;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public boolean isChange() {
        return false;
    }
}
