/*
 * Row model for a collected car: an id, int receive and collected values, and money, name, image
 * and address strings, all set directly by the caller.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class MineCollectViewModel extends BaseViewModel {

    public long carId;
    public int receive;
    public int collected;
    public String carMoney;
    public String carName;
    public String carImage;
    public String carAddress;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_mine_collect;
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
