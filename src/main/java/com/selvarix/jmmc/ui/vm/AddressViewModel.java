/*
 * Row model for one address entry: name, detail, city and coordinates are public fields the caller
 * fills in, and the rv_item_view_address layout reads them.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

public class AddressViewModel extends BaseViewModel {

    /**
     * Observable, so setting it notifies bound views without rebuilding the row; it starts false.
     */
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public String addressName;
    public String addressDetail;
    public String city;
    public double latitude;
    public double longitude;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_address;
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
