/*
 * Header row for the filtrate list, holding a title and a showTop flag that the caller sets
 * directly.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class FiltrateTitleViewModel extends BaseViewModel {
    public String title;
    public boolean showTop;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_filtrate_title;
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
