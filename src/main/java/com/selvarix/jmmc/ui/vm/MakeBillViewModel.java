/*
 * Row model for an order that can be picked for a bill: an observable checked flag, order id,
 * date, money, car brand, displacement and gearbox.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

public class MakeBillViewModel extends BaseViewModel {
    public ObservableBoolean mIsChecked = new ObservableBoolean(false);
    public long orderId;
    public String date;
    public String money;
    public String carBrand;
    public String displacement;
    public String gearbox;

    public MakeBillViewModel() {
    }

    /**
     * Only the order id is set; the other fields stay null and the flag stays false.
     */
    public MakeBillViewModel(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_make_bill;
    }

    /**
     * Unlike most rows here, the id is orderId, so rows with different orders report different
     * ids; the no-arg constructor leaves it 0.
     */
    @Override
    public long getId() {
        return orderId;
    }

    @Override
    public boolean isChange() {
        return false;
    }
}
