/*
 * Row model bound by the rv_item_view_tbl layout; it holds only the header text and reports a
 * fixed id of 0 and never a change.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

/**
 * Letter header of the brand list ("热门", "A", ...), text on a grey band.
 */
public class TextBgLeftViewModel extends BaseViewModel {
    public String text;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_tbl;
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
