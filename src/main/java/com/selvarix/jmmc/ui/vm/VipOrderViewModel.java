/*
 * Row model bound by rv_item_view_vo that holds a car's id, picture, names, plate and intro, and
 * doubles as a page descriptor whose getId and isChange return the fields set by the two-argument
 * constructor.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

/**
 * VIP car row. It also stands for one tab page of the VIP and car-picture pagers, which read
 * type through getId (VIP tier 1 to 3, or picture order type) and the flag through isChange.
 */
public class VipOrderViewModel extends BaseViewModel {
    public long carId;
    public String carImage;
    public String carType;
    public String carModel;
    public String plateNumber;
    public String carIntro;
    public int type;
    public boolean isChange;

    /**
     * Leaves type 0 and isChange false.
     */
    public VipOrderViewModel() {
    }

    /**
     * Sets the values getId and isChange will return; the car fields stay null or 0.
     */
    public VipOrderViewModel(int type, boolean isChange) {
        this.type = type;
        this.isChange = isChange;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_vo;
    }

    @Override
    public long getId() {
        // The id is the type, which the pager adapters pass on to each page.
        return type;
    }

    @Override
    public boolean isChange() {
        return isChange;
    }
}
