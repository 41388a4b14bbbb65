/*
 * Row model for a selectable series: an observable checked flag that starts false, the brandId it
 * belongs to, and the series name.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

public class SeriesViewModel extends BaseViewModel {

    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public long brandId;
    public String seriesName;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_series;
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
