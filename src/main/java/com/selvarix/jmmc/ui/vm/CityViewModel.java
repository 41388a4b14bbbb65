/*
 * Row model for a city entry: a name, coordinates, and the hideBottomLine, isLocation and isDredge
 * flags that the rv_item_view_city layout reads.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class CityViewModel extends BaseViewModel {
    public String cityName;
    public double latitude;
    public double longitude;
    public boolean hideBottomLine;
    public boolean isLocation;
    public boolean isDredge;

    /**
     * Leaves every field at its default: a null name, zero coordinates and all flags false.
     */
    public CityViewModel() {
    }

    /**
     * Sets the name and all three flags but not latitude or longitude, which stay 0.0 unless
     * assigned afterward.
     */
    public CityViewModel(String cityName, boolean hideBottomLine, boolean isLocation, boolean isDredge) {
        this.cityName = cityName;
        this.hideBottomLine = hideBottomLine;
        this.isLocation = isLocation;
        this.isDredge = isDredge;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_city;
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
