/*
 * Row model bound by rv_item_view_user_address, holding one saved address's id, contact name,
 * mobile, address text and code; getId always returns 0, so the address's identity is addressId
 * alone.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

/**
 * Saved invoice address row; mIsEdit shows its edit and delete buttons.
 */
public class UserAddressViewModel extends BaseViewModel {
    public ObservableBoolean mIsEdit = new ObservableBoolean(false);
    public long addressId;
    public String name;
    public String mobile;
    public String address;
    public String code;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_user_address;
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
