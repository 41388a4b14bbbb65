/*
 * Shows a menu of four policy entries. A tap on any of them opens ServiceActivity with a
 * "service_title" extra naming the chosen page. init binds the layout and registers this activity
 * as the click listener on all four views.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcAllServiceBinding;

public class AllServiceActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcAllServiceBinding mBinding;
    @Override
    public void init(Bundle savedInstanceState) {

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_all_service);
        mBinding.platformRules.setOnClickListener(this);
        mBinding.service.setOnClickListener(this);
        mBinding.insurance.setOnClickListener(this);
        mBinding.privacyPolicy.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // A new bundle is built for each tap. For an unknown view id it stays empty, yet
        // ServiceActivity still opens, without a title extra.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.platform_rules: {
                // 平台规则
                bundle.putString("service_title", "平台规则");
                break;
            }
            case R.id.service: {
                // 服务条款
                bundle.putString("service_title", "服务条款");
                break;
            }
            case R.id.insurance: {
                // 保险条款
                bundle.putString("service_title", "保险条款");
                break;
            }
            case R.id.privacy_policy: {
                // 隐私政策
                bundle.putString("service_title", "隐私政策");
                break;
            }
            default: {
                break;
            }
        }
        Nav.act(this, ServiceActivity.class, bundle);
    }
}
