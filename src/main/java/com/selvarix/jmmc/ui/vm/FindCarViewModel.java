/*
 * Row model for a car search result: id, image, name and distance, integer rent and rent count,
 * plate and model, and flags for the mileage limit and isReceiveSelf.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class FindCarViewModel extends BaseViewModel {

    public long carId;
    public String carImage;
    public String carName;
    public String distance;
    public int rent;
    public int rentCount;
    public String carPlate;
    public String carModel;
    public boolean isMileageLimit;
    public boolean isReceiveSelf;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_find_car;
    }

    /**
     * Returns 0 rather than carId, so every result row reports the same id.
     */
    @Override
    public long getId() {
        return 0;
    }

    @Override
    public boolean isChange() {
        return false;
    }
}
