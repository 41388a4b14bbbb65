/*
 * Row model for a bank list entry whose name and integer id are set once through the constructor,
 * for the rv_item_view_bl layout.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class BankListViewModel extends BaseViewModel {


    public int bankId;
    public String bankName;

    /**
     * The name comes first and the id second, which is the reverse of the field order above.
     */
    public BankListViewModel(String bankName, int bankId) {
        this.bankName = bankName;
        this.bankId = bankId;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_bl;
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
