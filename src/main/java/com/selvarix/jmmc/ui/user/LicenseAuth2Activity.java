/*
 * Form where the user picks driving years, licence class and validity date through dialogs, and
 * each picked value is shown in its matching text view. Both single-pick dialogs report through
 * the one onSure(String), so mType is set just before each is shown to say which field the string
 * fills. Submit sets RESULT_OK and finishes, which LicenseAuth1Activity reads under DRIVE_AUTH as
 * completion.
 */
package com.selvarix.jmmc.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureListener;
import com.codbking.widget.bean.DateType;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.databinding.AcLicenseAuth2Binding;
import com.selvarix.jmmc.ui.view.SinglePickDialog;

import java.util.Date;

public class LicenseAuth2Activity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnSureListener {
    private AcLicenseAuth2Binding mBinding;
    private DatePickDialog mDialog;

    private SinglePickDialog mYearDialog;
    private SinglePickDialog mTypeDialog;

    /**
     * 1 while the years dialog is in use, 2 for the licence class dialog, and 0 until either is
     * tapped.
     */
    private int mType;
    private String mValidDate;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding= DataBindingUtil.setContentView(this, R.layout.ac_license_auth2);
        mBinding.tvYear.setOnClickListener(this);
        mBinding.tvType.setOnClickListener(this);
        mBinding.tvDate.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_submit:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_year:
                mType = 1;
                showDrivingYearsPickDialog();
                break;
            case R.id.tv_type:
                mType = 2;
                showDrivingTypePickDialog();
                break;
            case R.id.tv_date:
                showDatePickDialog();
                break;

        }
    }

    // 驾龄
    private void showDrivingYearsPickDialog(){
        String []years = new String[]{"6个月", "1年", "1年半", "2年", "3年" , "3年以上"};
        String currentSelected = mBinding.tvYear.getText().toString().trim();
        // Each dialog is built once and reused, so its starting selection comes from the text view
        // at the first open only.
        if(mYearDialog == null){
            mYearDialog = new SinglePickDialog(this, years, currentSelected, false);
            mYearDialog.setTitle("驾龄");
            mYearDialog.setOnSureListener(this);
        }

        mYearDialog.show();
    }

    // 车型
    private void showDrivingTypePickDialog(){
        String[] types = new String[]{"C1", "C2", "B1", "B2", "A1", "A2", "A3"};
        String currentSelected = mBinding.tvType.getText().toString().trim();
        if(mTypeDialog == null){
            mTypeDialog = new SinglePickDialog(this, types, currentSelected, false);
            mTypeDialog.setTitle("准驾车型");
            mTypeDialog.setOnSureListener(this);
        }
        mTypeDialog.show();
    }



    private void showDatePickDialog(){
        // The date dialog is also reused, but its title, type and listener are set again on every
        // show.
        if(mDialog == null){
            mDialog = new DatePickDialog(this, false, 0);
        }
        mDialog.setYearLimt(500);
        mDialog.setTitle("请选择证件有效期");
        mDialog.setTimeIsVisible(View.GONE);
        mDialog.setType(DateType.TYPE_YMD);
        mDialog.setOnSureListener(this);
        mDialog.show();
    }

    @Override
    public void onSure(Date date) {
        // Fills the date field with the chosen time, formatted as year, month and day by
        // CommonUtil.formatUTC.
        mValidDate = CommonUtil.formatUTC(date.getTime(), "yyyy年MM月dd日");
        mBinding.tvDate.setText(mValidDate);
    }

    @Override
    public void onSure(String yearStr) {
        // mType routes the string to the years or licence class field; with any other value the
        // string is ignored.
        if (mType == 1) {
            mBinding.tvYear.setText(yearStr);
        }else if (mType == 2) {
            mBinding.tvType.setText(yearStr);
        }
    }
}
