/*
 * Row model bound by rv_item_view_tcl, holding the brand's id and name plus the selection and
 * divider flags, with a fixed id of 0.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

/**
 * Brand row of the letter list; isChecked turns its text blue and hideLine drops the divider under
 * the last brand of a letter.
 */
public class TextColorLeftViewModel extends BaseViewModel {
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public long brandId;
    public String text;
    /**
     * A plain field, unlike isChecked, so a change shows only when the row is bound again.
     */
    public boolean hideLine;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_tcl;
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
