/*
 * Header row for the hot-series list, holding a title and a showTop flag.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class HotSeriesTitleViewModel extends BaseViewModel {
    public String title;
    public boolean showTop;

    /**
     * This is its only constructor, so both values must be given when the row is created, unlike
     * the brand title row.
     */
    public HotSeriesTitleViewModel(String title, boolean showTop) {
        this.title = title;
        this.showTop = showTop;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_hot_series_title;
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
