/*
 * Row model for a car listing: id, avatar and integer grade, car image, type and model, rent and
 * price as strings, and an int putaway value, all filled in by the caller.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class ComViewModel extends BaseViewModel {

    public long carId;
    public String avatar;
    public int grade;
    public String carImage;
    public String carType;
    public String carModel;
    public String rent;
    public String price;
    public int putaway;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_com;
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
