package com.selvarix.jmmc.ui.vm;

import com.selvarix.jmmc.R;

/**
 * Row model for the add-bank list item; text and carType are set once by the constructor and read
 * by the layout.
 */
public class AddBankViewModel extends BaseViewModel {

    public String text;
    public int carType;

    public AddBankViewModel(String text, int carType) {
        this.text = text;
        this.carType = carType;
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
