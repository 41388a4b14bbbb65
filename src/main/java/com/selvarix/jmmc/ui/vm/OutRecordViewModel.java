/*
 * Row model for one outgoing record with serial number, money, balance and date, all kept as
 * strings exactly as the caller sets them.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class OutRecordViewModel extends BaseViewModel {

    public String serialNumber;
    public String money;
    public String balance;
    public String date;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_out_record;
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
