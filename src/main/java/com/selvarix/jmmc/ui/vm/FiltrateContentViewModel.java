/*
 * Row model for one option in the filtrate list, with an observable checked flag, a string id,
 * text, type and a showBottom flag.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

public class FiltrateContentViewModel extends BaseViewModel {
    public ObservableBoolean isChecked = new ObservableBoolean(false);
    public String id;
    public String text;
    public String type;
    public boolean showBottom;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_filtrate_content;
    }

    /**
     * Returns 0; the string id field is separate and is never converted here.
     */
    @Override
    public long getId() {
        return 0;
    }

    @Override
    public boolean isChange() {
        return false;
    }
}
