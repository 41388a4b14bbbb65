/*
 * Row model for a newly listed car with an id, image, model, rent as a string and an int putaway
 * value, bound to the rv_item_view_new_car layout.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class NewCarViewModel extends BaseViewModel {

    public long carId;
    public String carImage;
    public String carModel;
    public String rent;
    public int putaway;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_new_car;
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
