/*
 * Row model for a single hot-search string.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class HotSearchViewModel extends BaseViewModel {
    public String hotSearch;

    /**
     * Leaves hotSearch null until it is assigned.
     */
    public HotSearchViewModel() {}

    /**
     * Stores the given string as it is, so a null argument leaves the field null.
     */
    public HotSearchViewModel(String hotSearch) {
        this.hotSearch = hotSearch;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_hot_search;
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
