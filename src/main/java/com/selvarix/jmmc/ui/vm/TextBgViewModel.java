/*
 * Row model bound by the rv_item_view_text_bg layout, carrying the entry's id and text; getId
 * still returns 0, so the entry's id is read from the id field, not from getId.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

/**
 * Left column entry of a two-column picker; the checked entry gets the highlighted background.
 */
public class TextBgViewModel extends BaseViewModel {
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public long id;
    public String text;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_text_bg;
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
