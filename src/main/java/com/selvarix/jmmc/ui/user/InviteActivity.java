/*
 * Shows three invite entries. Tapping one opens InviteDetailActivity with current_index 0, 1 or 2
 * for that entry.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcInviteBinding;

public class InviteActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcInviteBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_invite);
        mBinding.invite00.setOnClickListener(this);
        mBinding.invite01.setOnClickListener(this);
        mBinding.invite02.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle per click; only the three registered entries reach this handler, so
        // current_index is always set before navigating.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.invite_00:
                bundle.putInt("current_index", 0);
                break;
            case R.id.invite_01:
                bundle.putInt("current_index", 1);
                break;
            case R.id.invite_02:
                bundle.putInt("current_index", 2);
                break;
        }
        Nav.act(this, InviteDetailActivity.class, bundle);
    }
}
