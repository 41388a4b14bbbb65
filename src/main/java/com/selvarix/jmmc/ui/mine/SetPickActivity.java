/*
 * Edits where a car is picked up. It shows the address passed in, lets the user choose a new one
 * on a map screen, and saves the address with its coordinates to the server. Address, latitude and
 * longitude live in fields that are filled from the launch extras, replaced by the map screen's
 * result, and sent on save. A separate button opens the unusable-time screen for the same car
 * without waiting for a result.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetPickBinding;
import com.selvarix.jmmc.ui.map.AddressSelectActivity;

public class SetPickActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private double mLatitude,mLongitude;
    private String mAddress ;
    private AcSetPickBinding mBinding;
    private long mCarId;

    @Override
    public void init(Bundle savedInstanceState) {
        mCarId = getExtraValue(Long.class, "car_id");
        mAddress = getExtraValue(String.class, "address");
        mLatitude = getExtraValue(Double.class, "latitude");
        mLongitude = getExtraValue(Double.class, "longitude");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_set_pick);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);
        mBinding.tvTime.setOnClickListener(this);
        mBinding.tvAddress.setText(mAddress);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // With no address, save closes the screen without a request or a result.
                if (!TextUtils.isEmpty(mAddress)){
                    setCarAddress();
                }else {
                    finish();
                }

                break;
            case R.id.tv_address:
                Bundle address = new Bundle();
                address.putDouble("latitude",mLatitude);
                address.putDouble("longitude",mLongitude);
                // The current coordinates go along to the map screen. Request code 669 must match
                // the check in onActivityResult.
                Nav.act(this, AddressSelectActivity.class,address,669);
                break;
            case R.id.tv_time:
                Bundle time = new Bundle();
                time.putLong("car_id",mCarId);
                // No request code is given, so nothing comes back to this screen.
                Nav.act(this, SetUnUsableTimeActivity.class,time);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the fields unchanged.
        if (resultCode == RESULT_OK && requestCode == 669 && data != null){
            mAddress = data.getStringExtra("address");
            // Missing coordinates fall back to 0.0.
            mLatitude = data.getDoubleExtra("latitude",0f);
            mLongitude = data.getDoubleExtra("longitude",0f);
            mBinding.tvAddress.setText(mAddress);
        }
    }

    private void setCarAddress(){
        // The loading indicator shown here is hidden in onHandlerFinal, whether the request
        // succeeds or fails.
        showLoading();
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .setCarAddress(mCarId,mLatitude,mLongitude,mAddress)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if (aBoolean){
                            Toasts.show(SetPickActivity.this,"设置成功");
                            // No data is returned, so the caller learns only that the save
                            // succeeded.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // An empty failure message produces no toast.
                        if (!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(SetPickActivity.this,msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }
}
