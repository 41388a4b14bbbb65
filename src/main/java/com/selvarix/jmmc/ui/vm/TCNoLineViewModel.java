/*
 * Row model bound by the rv_item_view_tcnl layout, which reads brandId, text and isChecked; it
 * reports a fixed id of 0 and never a change.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

/**
 * Hot brand cell without a divider; isChecked turns its text blue.
 */
public class TCNoLineViewModel extends BaseViewModel {
    /**
     * Observable, so setting it updates the bound cell at once, with no rebind of the row.
     */
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public long brandId;
    public String text;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_tcnl;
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
