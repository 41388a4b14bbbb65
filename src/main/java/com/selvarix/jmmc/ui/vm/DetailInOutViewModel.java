/*
 * Row model for one money record: isIn tells incoming from outgoing, and the serial number, pay
 * method, money, balance and date are all kept as strings.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class DetailInOutViewModel extends BaseViewModel {

    public boolean isIn;
    public String serialNumber;
    public String payMethod;
    public String money;
    public String balance;
    public String date;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_detail_in_out;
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
