/*
 * Lists a car's three document images and either shows each one or uploads the third. init takes
 * the car id and three URLs from the extras, and a non-empty third URL marks that image as
 * uploaded with a tick. Tapping the first two always opens LookPic1Activity; tapping the third
 * opens it when uploaded, otherwise UploadCIActivity with request code 672. A RESULT_OK for that
 * code marks the third image uploaded and refetches the car to pick up its new URL.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcDataListBinding;

/**
 * 填写或查看车主资料
 */

public class DataListActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    
    private AcDataListBinding mBinding;
    
    private long mCarId;
    
    /**
     * Together with mImageUrl2 and mImageUrl3, these are the URLs passed in as jq_insurance,
     * drivingLicense1 and sy_insurance.
     */
    private String mImageUrl1;
    
    private String mImageUrl2;
    
    private String mImageUrl3;
    
    /**
     * Decides whether the third item opens the viewer or the uploader. It is set in init from
     * mImageUrl3 and after a successful 672 result.
     */
    private boolean mIsUploadSyInsurance = false;
    
    @Override
    public void init(Bundle savedInstanceState) {
        mCarId = getExtraValue(Long.class, "car_id");
        mImageUrl1 = getExtraValue(String.class, "jq_insurance");
        mImageUrl2 = getExtraValue(String.class, "drivingLicense1");
        mImageUrl3 = getExtraValue(String.class, "sy_insurance");
        
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_data_list);
        mBinding.commercialInsurance.setOnClickListener(this);
        mBinding.jqInsurance.setOnClickListener(this);
        mBinding.dlBack.setOnClickListener(this);
        // A null or empty third URL leaves the flag false and the default mark in place.
        if (!TextUtils.isEmpty(mImageUrl3)) {
            mIsUploadSyInsurance = true;
            mBinding.tickMark3.setImageResource(R.drawable.ic_tick_mark);
        }
    }
    
    
    @Override
    public int getTitleResId() {
        return 0;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jq_insurance:
                Bundle bundle1 = new Bundle();
                bundle1.putString("current_image", mImageUrl1);
                Nav.act(this, LookPic1Activity.class, bundle1);
                break;
            case R.id.dl_back:
                Bundle bundle2 = new Bundle();
                bundle2.putString("current_image", mImageUrl2);
                Nav.act(this, LookPic1Activity.class, bundle2);
                break;
            case R.id.commercial_insurance:
                // For example, with the flag true, LookPic1Activity gets mImageUrl3; with it
                // false, UploadCIActivity gets only the car id.
                if (mIsUploadSyInsurance) {
                    Bundle bundle = new Bundle();
                    bundle.putString("current_image", mImageUrl3);
                    Nav.act(this, LookPic1Activity.class, bundle);
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putLong("car_id", mCarId);
                    Nav.act(this, UploadCIActivity.class, bundle3, 672);
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag and tick change at once, while mImageUrl3 is replaced only when the fetch
        // succeeds.
        if (requestCode == 672 && resultCode == RESULT_OK) {
            getCarDetail();
            mIsUploadSyInsurance = true;
            mBinding.tickMark3.setImageResource(R.drawable.ic_tick_mark);

        }
    }
    
    /**
     * Fetches the car details only to refresh mImageUrl3; the other response fields are not used
     * here.
     */
    private void getCarDetail() {
        
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCarDetail(JMMCUserInfo.getSessionId(), mCarId)
                .compose(RxSchedulers.<CarDetailMo>io_main(this))
                .subscribeWith(new BaseSubscriber<CarDetailMo>() {
                    @Override
                    public void handlerSuccess(CarDetailMo carDetailMo) {
                        if (carDetailMo != null) {
                            // A null body leaves mImageUrl3 as it was.
                            mImageUrl3 = carDetailMo.commercialInsurance;
        
                        }
        
        
                    }
    
    
                    @Override
                    public void handlerFail(String msgInfo) {
    
                    }
    
                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
    
                }));
    }
}
