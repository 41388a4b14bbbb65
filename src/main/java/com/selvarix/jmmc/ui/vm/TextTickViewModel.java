/*
 * Row model bound by rv_item_view_text_tick, holding a street's id and name, its district's name
 * and the tick state; getId always returns 0.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

/**
 * Street row of the area filter; isChecked shows the tick, areaText is the district it belongs to.
 */
public class TextTickViewModel extends BaseViewModel {
    /**
     * Observable, so toggling it shows or hides the tick without a rebind.
     */
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public long id;
    public String text;
    public String areaText;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_text_tick;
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
