/*
 * Row model bound by rv_item_view_text_color; the entry's own id sits in the id field, while getId
 * always returns 0.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

/**
 * Right column entry of a picker (series, displacement, plate letter); isChecked turns its text
 * blue.
 */
public class TextColorViewModel extends BaseViewModel {
    /**
     * Observable, so flipping it updates the bound row without a rebind.
     */
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public long id;
    public String text;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_text_color;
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
