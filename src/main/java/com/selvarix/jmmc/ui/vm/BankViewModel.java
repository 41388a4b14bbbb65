/*
 * Row model for a saved bank card: id, name, number, type, background and logo are public fields
 * the caller fills in, read by the rv_item_view_bank layout.
 */
package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

public class BankViewModel extends BaseViewModel {


    public long bankCardId;
    public String bankName;
    public String bankCardNumber;
    public int bankType;
    public String bankBg;
    public String bankLogo;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_bank;
    }

    /**
     * Returns 0, not bankCardId, so every card row reports the same id.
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
