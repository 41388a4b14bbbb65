/*
 * Row model for a car in the mine-car list: id, type, model, plate, image, an int status and a
 * reason string, all filled in by the caller.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class MineCarViewModel extends BaseViewModel {

    public long carId;
    public String carType;
    public String carModel;
    public String plateNumber;
    public String carImage;
    public int status;
    public String reason;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_mine_car;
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
