/*
 * Row model for a bill entry with an id, number and title, plus an observable edit flag.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

public class BillViewModel extends BaseViewModel {

    public long billId;
    public String billNumber;
    public String billTitle;
    /**
     * Starts false; because it is observable, changing it updates bound views without refreshing
     * the list.
     */
    public ObservableBoolean mIsEdit = new ObservableBoolean(false);

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_bill;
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
