/*
 * Row model for a selectable brand, with an observable checked flag, an id, an initial, an image
 * and a name.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

public class BrandViewModel extends BaseViewModel {

    public ObservableBoolean isChecked = new ObservableBoolean(false);

    public long id;
    public char initial;

    public String brandImage;
    public String brandName;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_brand;
    }

    /**
     * Returns 0, not the id field, so the brand's own id is read only from the public field.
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
