/*
 * Row model holding top, bottom and center strings for the rv_item_view_car_limit layout; each
 * stays null until the caller sets it.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class CarLimitViewModel extends BaseViewModel {
    public String topText;
    public String bottomText;
    public String centerText;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_car_limit;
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
