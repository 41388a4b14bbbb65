/*
 * Row model for a car picture with an image id and URL, plus an observable edit flag.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

public class CarPicViewModel extends BaseViewModel {

    /**
     * Defaults to false, and setting it notifies any bound views of the change.
     */
    public ObservableBoolean isEdit = new ObservableBoolean();

    public long imageId;
    public String imageUrl;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_car_pic;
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
