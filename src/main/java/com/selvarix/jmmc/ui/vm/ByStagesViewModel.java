/*
 * Row model for one by-stages option: id, count, per-stage amount and service charge, plus an
 * observable checked flag.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

public class ByStagesViewModel extends BaseViewModel {
    public int byStagesId;
    public int byStagesCount;
    public String moneyEach;
    public String serviceCharge;

    /**
     * No initial value is passed, so the flag starts false, the same as the explicit false used in
     * the other rows.
     */
    public ObservableBoolean isChecked = new ObservableBoolean();

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_by_stages;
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
