/*
 * Row model for a city entry with a name, an isDredge flag and coordinates, all set directly by
 * the caller for the rv_item_view_dredge_city layout.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class DredgeCityViewModel extends BaseViewModel {

    public String cityName;
    public boolean isDredge;
    public double latitude;
    public double longitude;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_dredge_city;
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
