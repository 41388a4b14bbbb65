/*
 * Row model for one history string plus a showBottom flag, shown by the rv_item_view_history
 * layout.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class HistoryViewModel extends BaseViewModel {
    public String history;
    public boolean showBottom;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_history;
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
