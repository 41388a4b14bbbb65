/*
 * Row model that pairs an int allocationImage value with a text label for the
 * rv_item_view_car_allocation layout; both stay at their defaults until set.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class CarAllocationViewModel extends BaseViewModel {

    public int allocationImage;
    public String allocationText;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_car_allocation;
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
