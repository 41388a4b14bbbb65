/*
 * Shows the about-us screen with two actions: one opens AllServiceActivity through Nav.act, the
 * other asks for the CALL_PHONE permission and, once it is granted, opens the phone dialer on the
 * fixed number in mobile. The permission result comes back through an anonymous listener, so
 * call() runs only from permissionGranted, and a denial shows a toast instead.
 */
package com.selvarix.jmmc.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcAboutUsBinding;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcAboutUsBinding mBinding;
    /**
     * Number to dial; call() prefixes it with "tel:" to build the URI.
     */
    private String mobile = "40000-00000";
    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_about_us);
        mBinding.tvService.setOnClickListener(this);
        mBinding.tvContact.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the two views registered in init reach this method.
        switch (v.getId()){
            case R.id.tv_service:
                Nav.act(this,AllServiceActivity.class);
                break;
            case R.id.tv_contact:
                showCallPhoneDialog();
                break;
        }
    }
    private void showCallPhoneDialog(){
        // The result arrives later in the listener, not as a return value, so dialing has to start
        // from permissionGranted.
        PermissionsUtil.requestPermission(getApplication(),
                new PermissionListener() {

                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        call();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toasts.show(AboutUsActivity.this, "您已拒绝通话权限");
                    }
                }, Manifest.permission.CALL_PHONE);
    }

    private void call(){
        // ACTION_DIAL hands the number to the dialer rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
