package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

/**
 * Row model for the add-bank list item; text and bankType are set once by the constructor. The
 * layout reads text, and a tap hands bankType on.
 */
public class AddBankViewModel extends BaseViewModel {

    public String text;
    public int bankType;

    public AddBankViewModel(String text, int bankType) {
        this.text = text;
        this.bankType = bankType;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_add_bank;
    }

    @Override
    public long getId() {
        // Every instance reports id 0, so ids cannot tell two rows apart.
        return 0;
    }

    @Override
    public boolean isChange() {
        return false;
    }

}
