/*
 * Form to create or edit a car listing from a plate prefix and number, a car model, the licence
 * holder's name and a handover address. The prefix, model and address come from picker screens
 * under request codes 670, 671 and 669, and onActivityResult stores their results in fields that
 * canSave validates and uploadCar sends. In edit mode ("isEdit" with "car_id") getCarDetail
 * prefills the form after init. Saving calls editCarInfo or uploadCarInfo; on success both open
 * UploadCarPapersActivity and finish this screen.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcFillCarInfoBinding;
import com.selvarix.jmmc.databinding.TipsOfDrivingLicenseOwnerBinding;
import com.selvarix.jmmc.ui.map.AddressSelectActivity;

public class FillCarInfoActivity extends BaseJMMCToolbarActivity implements View.OnClickListener{


    private TipsOfDrivingLicenseOwnerBinding mOwnerBinding;
    private AcFillCarInfoBinding mBinding;
    private MaterialDialog mDialog = null;
    /**
     * -1 means no model chosen yet; canSave refuses to save while it is -1.
     */
    private long mCategoryId = -1;
    /**
     * 0 in either coordinate means no usable address position; canSave rejects it.
     */
    private double mLatitude;
    private double mLongitude;
    private String mModel;
    private String mPlate;
    private String mAddress;
    /**
     * Cleared when a new address is picked; otherwise taken from the loaded car detail.
     */
    private String mAreaId;
    private long mCarId;
    private String mCity;
    /**
     * The first two characters of a loaded plate, handed to the plate picker as its current value;
     * null when creating a new car.
     */
    private String mPrefix;

    private boolean mIsEdit;
    /**
     * Picture URLs read from the car detail and forwarded to the papers screen after an edit is
     * saved.
     */
    private String mImageUrl1;
    private String mImageUrl2;
    private String mImageUrl3;

    @Override
    public void init(Bundle savedInstanceState) {
        // car_id is read only when editing; for a new car mCarId stays 0 and is not sent.
        mIsEdit = getExtraValue(Boolean.class,"isEdit");
        if(mIsEdit){
            mCarId = getExtraValue(Long.class,"car_id");
        }
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_fill_car_info);
        mBinding.tvPlate.setOnClickListener(this);
        mBinding.tvModel.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);
        mBinding.ivExplain.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);

    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The detail request needs the binding from init, so it runs here and only in edit mode.
        if(mIsEdit){
            getCarDetail();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_save:  //保存

                // Both inputs are trimmed, so blank text counts as empty in canSave.
                String num = mBinding.etNum.getText().toString().trim();
                String name = mBinding.etName.getText().toString().trim();
                if(canSave(num,name)){
                    // The plate sent is the picker prefix shown in tvPlate plus the typed number,
                    // e.g. "AB" and "12345" give "AB12345".
                    String start = mBinding.tvPlate.getText().toString().trim();
                    num = start + num;
                    // When CommonUtil.isFastClick() returns true the tap is ignored and nothing is
                    // sent.
                    if(!CommonUtil.isFastClick()){
                        uploadCar(num,name);
                    }
                }
                break;

            case R.id.tv_address:       //交接车地址
                Nav.act(FillCarInfoActivity.this,AddressSelectActivity.class,669);
                break;

            case R.id.tv_plate:     //车牌
                Bundle bundle = new Bundle();
                bundle.putString("plate",mPrefix);
                Nav.act(FillCarInfoActivity.this,SelectPlateActivity.class,bundle,670);
                break;

            case R.id.iv_explain:       //对行驶证持有人的说明
                showTipsOfOwner();
                break;

            case R.id.tv_model: //车型号
                Nav.act(FillCarInfoActivity.this,SelectModel1Activity.class,671);
                break;

            // This view is inside the tips dialog; its listener is attached in showTipsOfOwner.
            case R.id.tv_know:
                mDialog.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, so cancelling a picker keeps the previous selection.
        if(resultCode != RESULT_OK){
            return;
        }
        if(requestCode == 669){
            if(data != null){
                // Kept so a rejected city can be undone without losing an earlier valid choice.
                String previousCity = mCity;
                mCity = data.getStringExtra("city");
                if(TextUtils.isEmpty(mCity)){
                    JmmcDialog.showCommonView(this,true,getResources().getString(R.string.tips_of_city_not_open),"知道了");
                    mCity = previousCity;
                    return;
                }
                // A name without the trailing city character gets it appended, e.g. "X" becomes
                // "X市".
                if(!mCity.endsWith("市")){
                    mCity = mCity + "市";
                }
                // Only these three cities are accepted, matched by substring. The address and
                // coordinates are then taken, with 0.0 for missing coordinates, which canSave
                // later rejects; a rejected city keeps the old address and coordinates.
                if(mCity.contains("北京") || mCity.contains("沈阳") || mCity.contains("杭州")){
                    mAreaId = "";
                    mAddress = data.getStringExtra("address");
                    mLongitude = data.getDoubleExtra("longitude",0.0);
                    mLatitude = data.getDoubleExtra("latitude",0.0);
                    mBinding.tvAddress.setText(mAddress);
                }else{
                    JmmcDialog.showCommonView(this,true,getResources().getString(R.string.tips_of_city_not_open),"知道了");
                    mCity = previousCity;
                }

            }
        }else if(requestCode == 670){
            if(data != null){
                mPlate = data.getStringExtra("plate");
                mBinding.tvPlate.setText(mPlate);
            }

        }else if(requestCode == 671){
            if(data != null){
                mModel = data.getStringExtra("car_model");
                // A missing id gives 0, not -1, so canSave's model check still passes.
                mCategoryId = data.getLongExtra("car_model_id",0);
                mBinding.tvModel.setText(mModel);
            }

        }

    }

    /**
     * The binding and dialog are created once and reused; later calls only show the same dialog
     * again.
     */
    private void showTipsOfOwner(){
        if(mOwnerBinding == null){
            mOwnerBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.tips_of_driving_license_owner,null,false);
        }
        if(mDialog == null){
            mDialog = JmmcDialog.showView(this,mOwnerBinding.getRoot(),true);
        }else{
            mDialog.show();
        }

        mOwnerBinding.tvKnow.setOnClickListener(this);
    }

    /**
     * Checks run in this order and only the first failure shows its toast; e.g. an empty number
     * and an empty name report only the number.
     */
    private boolean canSave(String num,String name){
        boolean save = true;
        if (TextUtils.isEmpty(num)) {
            save = false;
            Toasts.show(FillCarInfoActivity.this, "请输入车牌号");
        } else if (mCategoryId == -1) {
            save = false;
            Toasts.show(FillCarInfoActivity.this, "请选择车辆型号");
        } else if (TextUtils.isEmpty(name)) {
            save = false;
            Toasts.show(FillCarInfoActivity.this, "请输入行驶证所有人");
        } else if (TextUtils.isEmpty(mAddress)) {
            save = false;
            Toasts.show(FillCarInfoActivity.this, "请选择交接车地点");
        } else if (mLatitude == 0 || mLongitude == 0) {
            save = false;
            Toasts.show(FillCarInfoActivity.this, "您当前选择的交接车地址有点问题，请重新选择");
        }
        return save;
    }

    /**
     * Edit mode updates the existing car by mCarId and mAreaId; otherwise the server creates a car
     * and returns its id.
     */
    private void uploadCar(String plate,String name){
        showLoading();
        if(mIsEdit){
            addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                    .editCarInfo(JMMCUserInfo.getSessionId(),mLatitude,mLongitude,mCategoryId,plate,mAddress,mCity,name,mCarId,mAreaId)
                    .compose(RxSchedulers.<Boolean>io_main(this))
                    .subscribeWith(new BaseSubscriber<Boolean>() {
                        @Override
                        public void onHandlerFinal() {
                            dismissLoading();
                        }

                        @Override
                        public void handlerSuccess(Boolean success) {
                            // A false reply keeps the form open with no message.
                            if(success){
                                Bundle bundle = new Bundle();
                                // The papers screen gets the edit flag, the car id and the three
                                // picture URLs loaded by onUpdateUI.
                                bundle.putBoolean("isEdit",true);
                                bundle.putLong("car_id",mCarId);
                                bundle.putString("drivingLicense0",mImageUrl1);
                                bundle.putString("drivingLicense1",mImageUrl2);
                                bundle.putString("jq_insurance",mImageUrl3);
                                Nav.act(FillCarInfoActivity.this,UploadCarPapersActivity.class,bundle);
                                finish();
                            }
                        }

                        @Override
                        public void handlerFail(String msgInfo) {
                            if(!TextUtils.isEmpty(msgInfo)){
                                Toasts.show(FillCarInfoActivity.this,msgInfo);
                            }
                        }
                    }));

        }else{
            addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                    .uploadCarInfo(JMMCUserInfo.getSessionId(),mLatitude,mLongitude,mCategoryId,plate,mAddress,mCity,name)
                    .compose(RxSchedulers.<Long>io_main(this))
                    .subscribeWith(new BaseSubscriber<Long>() {
                        @Override
                        public void onHandlerFinal() {
                            dismissLoading();
                        }

                        @Override
                        public void handlerSuccess(Long carId) {
                            Bundle bundle = new Bundle();
                            // The id returned by the server is the only extra passed for a new
                            // car.
                            bundle.putLong("car_id",carId);
                            Nav.act(FillCarInfoActivity.this,UploadCarPapersActivity.class,bundle);
                            finish();
                        }

                        @Override
                        public void handlerFail(String msgInfo) {
                            if(!TextUtils.isEmpty(msgInfo)){
                                Toasts.show(FillCarInfoActivity.this,msgInfo);
                            }
                        }
                    }));
        }


    }

    private void getCarDetail(){
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCarDetail(JMMCUserInfo.getSessionId(),mCarId)
                .compose(RxSchedulers.<CarDetailMo>io_main(this))
                .subscribeWith(new BaseSubscriber<CarDetailMo>() {
                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }

                    @Override
                    public void handlerSuccess(CarDetailMo carDetailMo) {
                        if(carDetailMo != null){
                            onUpdateUI(carDetailMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }
                }));

    }

    /**
     * Splits the stored plate into a two-character prefix and the rest, e.g. "AB12345" gives "AB"
     * and "12345".
     */
    private void onUpdateUI(CarDetailMo carDetailMo){
        String num = carDetailMo.carPermit;
        if(!TextUtils.isEmpty(num)){
            mPrefix = num.substring(0,2);
            mBinding.tvPlate.setText(mPrefix);
            num = num.substring(2);
            mBinding.etNum.setText(num);
        }

        // Builds the model label from trademark, an import tag when origine is not 1, demio, then
        // a space and the displacement; e.g. "T", 2, "D" and "1.6L" give "T（进口）D 1.6L".
        StringBuffer stringBuffer = new StringBuffer();
        if(!TextUtils.isEmpty(carDetailMo.carCategory.trademark)){
            stringBuffer.append(carDetailMo.carCategory.trademark);
            if(carDetailMo.carCategory.origine != 1){
                stringBuffer.append("（进口）");
            }
        }
        if(!TextUtils.isEmpty(carDetailMo.carCategory.demio)){
            stringBuffer.append(carDetailMo.carCategory.demio);
        }
        if(!TextUtils.isEmpty(carDetailMo.carCategory.carDisplacement)){
            stringBuffer.append(" ");
            stringBuffer.append(carDetailMo.carCategory.carDisplacement);
        }
        mBinding.tvModel.setText(stringBuffer.toString());


        if(!TextUtils.isEmpty(carDetailMo.carPersonName)){
            mBinding.etName.setText(carDetailMo.carPersonName);
        }

        if(!TextUtils.isEmpty(carDetailMo.carAddress)){
            mAddress = carDetailMo.carAddress;
            mBinding.tvAddress.setText(carDetailMo.carAddress);
        }

        // A zero coordinate from the server leaves the current value, which canSave then treats as
        // unset.
        if(carDetailMo.carLatitude != 0){
            mLatitude = carDetailMo.carLatitude;
        }
        if(carDetailMo.carLogitude != 0){
            mLongitude = carDetailMo.carLogitude;
        }

        // These are overwritten unconditionally, so a save sends the loaded category and area id
        // unless the user picks new ones.
        mCategoryId = carDetailMo.carCategory.categoryId;
        mAreaId = carDetailMo.areaId;
        mImageUrl1 = carDetailMo.vehicleLicencePicture;
        mImageUrl2 = carDetailMo.driverUrl;
        mImageUrl3 = carDetailMo.carCtaliUrl;
    }


}
