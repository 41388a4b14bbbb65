/*
 * Row model for one evaluation entry: avatar, phone, date and content strings that the caller sets
 * and the rv_item_view_evaluate layout reads.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class EvaluateViewModel extends BaseViewModel {

    public String avatar;
    public String phone;
    public String date;
    public String content;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_evaluate;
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
