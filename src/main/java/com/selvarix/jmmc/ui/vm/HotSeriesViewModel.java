/*
 * Row model for a selectable hot series: an observable checked flag that starts false, the owning
 * brandId, the series name and the brand image.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

public class HotSeriesViewModel extends BaseViewModel {

    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public long brandId;
    public String seriesName;
    public String brandImage;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_hot_series;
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
