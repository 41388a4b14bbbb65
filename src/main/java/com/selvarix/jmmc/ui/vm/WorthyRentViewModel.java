/*
 * Row model bound by rv_item_view_wr with one car's id, picture, model, plate, intro and price
 * text; getId always returns 0 and isChange always false.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

/**
 * Car row of the worthy-rent list; cost is the price text without the yuan sign.
 */
public class WorthyRentViewModel extends BaseViewModel {
    public long carId;
    public String carImage;
    public String carModel;
    public String plateNumber;
    public String carIntro;
    /**
     * A string, so the layout shows it as given with no number formatting.
     */
    public String cost;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_wr;
    }

    @Override
    public long getId() {
        // Always 0, as for most rows.
        return 0;
    }

    @Override
    public boolean isChange() {
        return false;
    }
}
