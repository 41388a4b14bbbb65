/*
 * Stateless row model that only names the rv_item_view_add_car layout; getId always returns 0 and
 * isChange always false.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class AddCarViewModel extends BaseViewModel {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_add_car;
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
