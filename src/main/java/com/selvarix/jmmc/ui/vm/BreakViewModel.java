/*
 * Row model for a break record: title, date and address strings, integer money and score, and a
 * paid flag, all set directly by the caller.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class BreakViewModel extends BaseViewModel {

    public String title;
    public String date;
    public String address;
    public int money;
    public int score;
    public boolean isPay;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_break;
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
