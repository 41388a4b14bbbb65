/*
 * Lets the user choose a document type from a single-choice dialog, then opens the matching next
 * step of real-name verification. The first entry in the dialog's list leads to
 * RealNameAuth2Activity, and any other entry is passed as the codeType extra to
 * RealNameAuth4Activity. Both are started with RequestCodes.REALNAME_AUTH. A RESULT_OK that comes
 * back under that code is passed on to this screen's caller before it finishes, so a completed
 * verification closes the whole chain.
 */
package com.selvarix.jmmc.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.codbking.widget.OnSureListener;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcRealnameAuth1Binding;
import com.selvarix.jmmc.ui.view.SinglePickDialog;

import java.util.Date;

public class RealNameAuth1Activity extends BaseJMMCToolbarActivity implements
        View.OnClickListener, OnSureListener {
    private AcRealnameAuth1Binding mBinding;
    private SinglePickDialog mLicenseDialog;
    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_realname_auth1);

        mBinding.licenseLayout.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.license_layout:
                showLicensePickDialog();
                break;
            default:
                break;
        }
    }


    private void showLicensePickDialog(){
        String[] types = new String[]{"身份证","台湾居民来往大陆通行证","港澳居民来往大陆通行证","外籍护照"};
        String currentSelected = mBinding.tvLicense.getText().toString().trim();

        // The dialog is built once and reused, so the options and currentSelected are only read on
        // the first tap; later taps show the same instance.
        if (mLicenseDialog == null) {
            mLicenseDialog = new SinglePickDialog(this,types,currentSelected,false);
            mLicenseDialog.setTitle("证件类型");
            mLicenseDialog.setOnSureListener(this);
        }
        mLicenseDialog.show();
    }


    /**
     * Left empty: this screen only uses the string form of the listener.
     */
    @Override
    public void onSure(Date date) {
    }

    @Override
    public void onSure(String option) {
        mBinding.tvLicense.setText(option);

        // Only an exact match with the first option in types leads to RealNameAuth2Activity; every
        // other type goes to RealNameAuth4Activity with its label as codeType.
        if (option.equals("身份证")){
            Nav.act(this,RealNameAuth2Activity.class,RequestCodes.REALNAME_AUTH);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("codeType",option);
            Nav.act(this,RealNameAuth4Activity.class,bundle,RequestCodes.REALNAME_AUTH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RequestCodes.REALNAME_AUTH && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
