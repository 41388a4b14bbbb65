/*
 * Row model bound by rv_item_view_user_email, holding one saved email and its emailId; getId
 * always returns 0, so emailId is the only key to the saved entry.
 */
package com.selvarix.jmmc.ui.vm;

import android.databinding.ObservableBoolean;

import com.selvarix.jmmc.R;

/**
 * Saved invoice email row; mIsEdit shows its edit and delete buttons.
 */
public class UserEmailViewModel extends BaseViewModel {
    public ObservableBoolean mIsEdit = new ObservableBoolean(false);
    public long emailId;
    public String email;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.rv_item_view_user_email;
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
