/*
 * Row model for one past bill: id, date, title, integer type, order number, content and image URL
 * are public fields the caller sets, and the rv_item_view_bill_history layout shows them.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class BillHistoryViewModel extends BaseViewModel {

    public long billId;
    public String date;
    public String billTitle;
    public int billType;
    public String orderNum;
    public String billContent;
    public String billImageUrl;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_bill_history;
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
