/*
 * Row model that carries only a date string, shown by the rv_item_view_dt layout; the date stays
 * null until it is set.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class DateTitleViewModel extends BaseViewModel {
    public String date;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_dt;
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
