/*
 * Row model bound by rv_item_view_tips that carries one search suggestion's city, name, detail
 * text and coordinates, with a fixed id of 0 and never a change; the coordinates are plain
 * doubles, so they are never null.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

/**
 * Address suggestion from the map search, with its point (0.0 when the tip has none).
 */
public class TipsViewModel extends BaseViewModel {
    public String city;
    public String addressName;
    public String addressDetail;
    public double latitude;
    public double longitude;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_tips;
    }

    @Override
    public long getId() {
        // Always 0, as for most rows.
        return 0;
    }

    @Override
    public boolean isChange() {
        return false;
    }
}
