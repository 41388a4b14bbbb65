/*
 * Shows one car's details and routes to the screens that edit each part of them. init reads the
 * car id and wires the click listeners; onPostCreate shows a loading indicator and fetches the
 * details, and onUpdateUI copies the response into fields and binds it to the layout. onClick
 * packs those fields into a Bundle for the chosen editor, so each editor starts from the values of
 * the last successful fetch. When an editor returns, onActivityResult fetches again, which
 * refreshes both the fields and the bound views.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcCompleteCarInfoBinding;
import com.selvarix.jmmc.ui.home.BannerAdapter;
import com.selvarix.jmmc.ui.home.HomeBannerAdapter;
import com.selvarix.jmmc.ui.view.viewpager.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主信息完善
 */

public class CompleteCarInfoActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    
    /**
     * Generated binding for ac_complete_car_info. It is set in init and supplies both the views
     * and setCarMo.
     */
    private AcCompleteCarInfoBinding mBinding;
    
    private BannerViewPager mBannerViewPager;
    
    /**
     * Image URLs of the car, rebuilt only when the response has banner images. Before any such
     * response it is null, and it is passed to CarPicActivity as it stands.
     */
    private ArrayList<String> carPics;
    
    private long mCarId;
    
    /**
     * Set from the response in onUpdateUI and handed to SetPriceActivity along with mHolidayPrice.
     */
    private int mPrice;
    
    private boolean mIsAutoReceive;
    
    private int mHolidayPrice;
    
    private String mOwnerDescribe;
    
    /**
     * Copy of the response's putaway value, handed to SetShareActivity as "car_status".
     */
    private int mCarStatus;
    
    /**
     * True when any of the four renter-requirement fields in the response is non-empty.
     */
    private boolean mRenterLimit;
    
    private boolean mMileageLimit;
    
    private String mCarAddress;
    
    private double mLatitude;
    
    private double mLongitude;
    
    /**
     * Together with mImageUrl2 and mImageUrl3, holds carCtaliUrl, driverVersoUrl and
     * commercialInsurance from the response. They are handed to DataListActivity under the keys
     * jq_insurance, drivingLicense1 and sy_insurance.
     */
    private String mImageUrl1;
    
    private String mImageUrl2;
    
    private String mImageUrl3;
    
    private String mStartTime, mEndTime;
    
    @Override
    public void init(Bundle savedInstanceState) {
        // Every request and every editor Bundle carries this id.
        mCarId = getExtraValue(Long.class, "car_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_complete_car_info);
        mBannerViewPager = mBinding.carVp;
        mBinding.ivExplain.setOnClickListener(this);
        mBinding.carInfo.setOnClickListener(this);
        mBinding.setPrice.setOnClickListener(this);
        mBinding.setShare.setOnClickListener(this);
        mBinding.setPick.setOnClickListener(this);
        mBinding.setReceive.setOnClickListener(this);
        mBinding.setDescribe.setOnClickListener(this);
        mBinding.ivCamera.setOnClickListener(this);
        
        mBinding.carLevel.setOnClickListener(this);
        mBinding.ownerIntegral.setOnClickListener(this);
        
        mBinding.uploadLicense.setOnClickListener(this);
    
    }
    
    @Override
    public int getTitleResId() {
        // Returns 0; the title is set later from carDetailMo.carPermit in onUpdateUI.
        return 0;
    }
    
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Needs mCarId and mBinding already set by init. The loading indicator shown here is
        // dismissed in the request's onHandlerFinal.
        showLoading();
        getCarDetail();
    }
    
    @Override
    public void onClick(View v) {
        // Screens that can change the car start with their own request code (693, 667, 668, 669,
        // 688, 687, 672). onActivityResult matches on that code to reload the details.
        switch (v.getId()) {
            case R.id.iv_camera:
                Bundle cameraBundle = new Bundle();
                cameraBundle.putLong("car_id", mCarId);
                // May be null when no banner images have been fetched.
                cameraBundle.putStringArrayList("car_pics", carPics);
                Nav.act(this, CarPicActivity.class, cameraBundle, 693);
                break;
            case R.id.iv_explain:
                Nav.act(this, CarLevelExplainActivity.class);
                break;
            case R.id.car_level:
                Nav.act(this, CarLevelActivity.class);
                break;
            case R.id.owner_integral:
                Nav.act(this, OwnerIntegralActivity.class);
                break;
            // No request code is passed here, so onActivityResult has no code to match and does
            // not reload on return.
            case R.id.car_info:
                Bundle bundle1 = new Bundle();
                bundle1.putLong("car_id", mCarId);
                Nav.act(this, SureCarInfoActivity.class, bundle1);
                break;
            case R.id.set_price:
                Bundle bundle2 = new Bundle();
                bundle2.putLong("car_id", mCarId);
                // The prices from the last fetch, so the editor opens with the current values.
                bundle2.putInt("car_price", mPrice);
                bundle2.putInt("holiday_price", mHolidayPrice);
                Nav.act(this, SetPriceActivity.class, bundle2, 668);
                break;
            case R.id.set_share:
                Bundle bundle5 = new Bundle();
                bundle5.putLong("car_id", mCarId);
                bundle5.putInt("car_status", mCarStatus);
                Nav.act(this, SetShareActivity.class, bundle5, 667);
                break;
            case R.id.set_pick:
                Bundle bundle4 = new Bundle();
                bundle4.putLong("car_id", mCarId);
    
                // The stored address and coordinates, for SetPickActivity to start from.
                bundle4.putString("address", mCarAddress);
                bundle4.putDouble("latitude", mLatitude);
                bundle4.putDouble("longitude", mLongitude);
    
                Nav.act(this, SetPickActivity.class, bundle4, 669);
                break;
            case R.id.set_receive:
                Bundle bundle3 = new Bundle();
                bundle3.putLong("car_id", mCarId);
                // All three flags are derived in onUpdateUI from the last response.
                bundle3.putBoolean("auto_receive", mIsAutoReceive);
                bundle3.putBoolean("is_limit", mRenterLimit);
                bundle3.putBoolean("mileage_limit", mMileageLimit);
                Nav.act(this, SetReceiveActivity.class, bundle3, 688);
                break;
            case R.id.set_describe:
                Bundle bundle6 = new Bundle();
                bundle6.putLong("car_id", mCarId);
                bundle6.putString("car_describe", mOwnerDescribe);
                Nav.act(this, SetDescribeActivity.class, bundle6, 687);
                break;
            case R.id.upload_license:
                Bundle bundle7 = new Bundle();
    
                bundle7.putLong("car_id", mCarId);
                bundle7.putString("jq_insurance", mImageUrl1);
                bundle7.putString("drivingLicense1", mImageUrl2);
                bundle7.putString("sy_insurance", mImageUrl3);
    
                Nav.act(this, DataListActivity.class, bundle7, 672);
                break;
            default:
                break;
        }
    }
    
    /**
     * Requests the car by session and mCarId. A non-null success goes to onUpdateUI, and
     * onHandlerFinal dismisses the loading indicator. The same method serves the first load and
     * every reload from onActivityResult, and each call registers a new disposable.
     */
    private void getCarDetail() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCarDetail(JMMCUserInfo.getSessionId(), mCarId)
                .compose(RxSchedulers.<CarDetailMo>io_main(this))
                .subscribeWith(new BaseSubscriber<CarDetailMo>() {
                    @Override
                    public void handlerSuccess(CarDetailMo carDetailMo) {
                        // A null body is ignored, so the fields and views keep their previous
                        // values.
                        if (carDetailMo != null) {
                            onUpdateUI(carDetailMo);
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
    
    private void onUpdateUI(CarDetailMo carDetailMo) {
        // The int casts drop any fractional part of the two prices.
        mPrice = (int) carDetailMo.defaultPrice;
        mHolidayPrice = (int) carDetailMo.holidaysPrice;
        mCarStatus = carDetailMo.putaway;
        // mOwnerDescribe changes only when carUserSimple is present; otherwise it keeps its
        // previous value.
        if (carDetailMo.carUserSimple != null) {
            mOwnerDescribe = carDetailMo.selfInfo;
        }
        
        //自动接单
        if (carDetailMo.automaticOrder == 1) {
            // Only automaticOrder == 1 gives true; any other value, including 0, gives false.
            mIsAutoReceive = true;
        } else {
            mIsAutoReceive = false;
        }
        
        //租客限制
        if (TextUtils.isEmpty(carDetailMo.zhima) && TextUtils.isEmpty(carDetailMo.score) && TextUtils.isEmpty(carDetailMo.driverYears) && TextUtils.isEmpty(carDetailMo.drivingLicense)) {
            // False only when zhima, score, driverYears and drivingLicense are all empty or null.
            // For example, a score of "600" alone makes it true.
            mRenterLimit = false;
        } else {
            mRenterLimit = true;
        }
    
        // Only the exact string "1" sets the limit; null, "", "0" or "2" all give false.
        if (!TextUtils.isEmpty(carDetailMo.speedLimit)) {
            if ("1".equals(carDetailMo.speedLimit)) {
            
                mMileageLimit = true;
            } else {
            
                mMileageLimit = false;
            }
        } else mMileageLimit = false;
        
        mCarAddress = carDetailMo.carAddress;
    
        mLatitude = carDetailMo.carLatitude;
        // Read from the response field carLogitude as it is spelled there.
        mLongitude = carDetailMo.carLogitude;
    
        mImageUrl1 = carDetailMo.carCtaliUrl;
        mImageUrl2 = carDetailMo.driverVersoUrl;
        mImageUrl3 = carDetailMo.commercialInsurance;
        
        setTitle(carDetailMo.carPermit);
    
        List<BannerMo> banners = carDetailMo.carImageUrl;
    
        // With images, the pager shows them and imageType decides the upload overlay. With none, a
        // placeholder is shown and the overlay is always visible.
        if (banners != null && banners.size() > 0) {
    
            BannerAdapter bannerAdapter = new BannerAdapter(this);
            bannerAdapter.addAll(banners);
            mBannerViewPager.setAdapter(bannerAdapter);
            // 1 shows the shadow, camera and upload text, and 2 hides them. Any other value leaves
            // their visibility as it was.
            if (carDetailMo.imageType == 1) {
            
                mBinding.shadow.setVisibility(View.VISIBLE);
                mBinding.ivCamera.setVisibility(View.VISIBLE);
                mBinding.tvUpload.setVisibility(View.VISIBLE);
            } else if (carDetailMo.imageType == 2) {
            
                mBinding.shadow.setVisibility(View.GONE);
                mBinding.ivCamera.setVisibility(View.GONE);
                mBinding.tvUpload.setVisibility(View.GONE);
            }
            // Rebuilt on each fetch from every banner's imageUrl, in order, for CarPicActivity.
            carPics = new ArrayList<>();
            for (BannerMo banner : banners) {
                carPics.add(banner.imageUrl);
            }
    
    
        } else {
            // A single placeholder drawable stands in for the missing images, and the camera icon
            // stays visible so CarPicActivity can be reached.
            HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(this);
            List<Integer> activities = new ArrayList<>();
            activities.add(R.drawable.no_pic_middle);
            bannerAdapter.addAll(activities);
            mBannerViewPager.setAdapter(bannerAdapter);
            mBinding.shadow.setVisibility(View.VISIBLE);
            mBinding.ivCamera.setVisibility(View.VISIBLE);
            mBinding.tvUpload.setVisibility(View.VISIBLE);
        }
    
    
        // Bound last, after the fields above have been copied from the same object.
        mBinding.setCarMo(carDetailMo);
        
   
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 687 and 669 reload only on RESULT_OK, while 688, 672, 693, 667 and 668 reload whatever
        // the result. Any other code causes no reload.
        if (requestCode == 687 && resultCode == RESULT_OK) {
            getCarDetail();
        } else if (requestCode == 688) {
            getCarDetail();
        } else if (requestCode == 672) {
            getCarDetail();
        } else if (requestCode == 693) {
            getCarDetail();
        } else if (requestCode == 669 && resultCode == RESULT_OK) {
            getCarDetail();
        } else if (requestCode == 667 || requestCode == 668) {
            getCarDetail();
        }
    }
}
