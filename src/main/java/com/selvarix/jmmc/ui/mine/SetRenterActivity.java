/*
 * Lets the user choose a renter requirement mode for one car and, in custom mode, an answer for
 * each requirement, then saves it to the server. After creation it loads the car's stored settings
 * and ticks the matching radio buttons. The radio-group listeners are already attached by then, so
 * those ticks also fill the string fields that the save request sends. The mode lives in an
 * observable int bound to the layout. The three mode icons and the loaded detail both change it.
 * Saving sends only the mode for modes 1 and 2, or mode "3" with every custom field, and closes
 * the screen with RESULT_OK once the server answers true.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetRenterBinding;

/**
 * @function    租客要求的设置
 */

public class SetRenterActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Id of the car whose requirements are loaded and saved; every request in this class sends it.
     */
    private long mCarId ;
    private AcSetRenterBinding mBinding ;
    /** 租客要求的模式：1 不限，2 默认，3 自定义 */
    private ObservableInt mIndex=new ObservableInt(0);
    /** 下面的属性是租客要求的自定义选项*/
    /** 个人芝麻分 */
    private String zhima ;
    /** 信用卡分 */
    private String score  ;
    /** 驾龄 */
    private String driverYears ;
    /** 驾照状态 */
    private String drivingLicense  ;
    /** 是否有相同品牌车辆 */
    private String sameTrademark ;
    /**是否支持活动期 */
    private String activityWhether ;
    /** 是否勾选7天减免*/
    private String activitySevenminus;
    /** 是否勾选30天减免*/
    private String activityThirtyminus;

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before anything else because getCarDetail and both save calls depend on it.
        mCarId = getExtraValue(Long.class,"car_id");
        mBinding= DataBindingUtil.setContentView(this, R.layout.ac_set_renter);

        // Binds the mode holder, so the layout's bound expressions re-evaluate on every mIndex.set
        // without manual view updates.
        mBinding.setIndex(mIndex);

        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivNoLimit.setOnClickListener(this);
        mBinding.ivDefaultLimit.setOnClickListener(this);
        mBinding.ivCustomLimit.setOnClickListener(this);

        // These checkbox listeners are the only writers of activitySevenminus and
        // activityThirtyminus. onUpdateUI never ticks these boxes, so both flags stay null unless
        // the user toggles them.
        initView();

        // The group listeners must be attached here, before onPostCreate loads the detail. The
        // setChecked calls in onUpdateUI then fire onCheckedChanged and copy the server's values
        // into the fields. Attached later, a custom save would send null for every option the user
        // did not pick again.
        mBinding.rg0.setOnCheckedChangeListener(this);
        mBinding.rg1.setOnCheckedChangeListener(this);
        mBinding.rg2.setOnCheckedChangeListener(this);
        mBinding.rg3.setOnCheckedChangeListener(this);
        mBinding.rg4.setOnCheckedChangeListener(this);
        mBinding.rg5.setOnCheckedChangeListener(this);
    }

    private void initView() {
        mBinding.cb7sub1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the box state as the flag string the custom save sends: checked gives
                // "1", unchecked gives "0".
                if (isChecked){
                    activitySevenminus="1";
                }else{
                    activitySevenminus="0";
                }
            }
        });
        mBinding.cb30sub7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    activityThirtyminus="1";
                }else{
                    activityThirtyminus="0";
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loads the stored settings only after base creation has run; init has registered every
        // listener by this point.
        getCarDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_save:
                // Mode 0, the initial value, matches no case, so tapping save before a mode is
                // chosen or loaded sends nothing.
                switch (mIndex.get()) {
                    case 1:
                    case 2:
                        // Modes 1 and 2 send only the mode itself; for example, mode 2 goes out as
                        // "2".
                        setRenterLimit(String.valueOf(mIndex.get()));
                            break;
                    case 3:
                        setRenterLimit();
                        break;
                }
                break;
            case R.id.iv_no_limit:
                // Mode icons change the mode only locally; nothing reaches the server until save
                // is tapped.
                mIndex.set(1);
                break;
            case R.id.iv_default_limit:
                mIndex.set(2);
                break;
            case R.id.iv_custom_limit:
                mIndex.set(3);
                break;
        }
    }

    /**
     * Sends the custom settings with mode "3" and an empty string in the next slot. Any field
     * never picked or loaded goes out as null. The argument order, with driverYears before score,
     * must match IProductService.setRenterLimit's parameters, not the field order above.
     */
    private void setRenterLimit() {
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .setRenterLimit(mCarId,zhima,driverYears,score,drivingLicense,sameTrademark,activityWhether,"3","",activitySevenminus,activityThirtyminus)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // Only a true result shows the toast, sets RESULT_OK and finishes. With
                        // false, the screen stays open with the choices intact.
                        if(aBoolean){
                            Toasts.show(SetRenterActivity.this,"设置成功");
                            SetRenterActivity.this.setResult(RESULT_OK);
                            SetRenterActivity.this.finish();
                        }
                    }
                }));
    }

    /**
     * Used for the fixed modes; it sends the mode string alone, without any custom field.
     */
    private void setRenterLimit(String s) {
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .setRenterLimit(mCarId,s)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if(aBoolean){
                            Toasts.show(SetRenterActivity.this,"设置成功");
                            SetRenterActivity.this.setResult(RESULT_OK);
                            SetRenterActivity.this.finish();
                        }
                    }
                }));
    }

    /**
     * 记录各项自定义要求的选择
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Turns the checked button id in each group into the code string stored for that
        // requirement. An id outside the listed cases leaves the field as it was. Example:
        // checking rb_300_to_600 in rg_1 sets score to "2".
        switch (group.getId()){
            case R.id.rg_0:
                switch (checkedId){
                    case R.id.rb_600:
                        zhima="600";
                        break;
                    case R.id.rb_700:
                        zhima="700";
                        break;
                    case R.id.rb_800:
                        zhima="800";
                        break;
                    case R.id.rb_900:
                        zhima="900";
                        break;
                }
                break;
            case R.id.rg_1:
                switch (checkedId){
                    case R.id.rb_0:
                        score="0";//信用卡分 不限
                        break;
                    case R.id.rb_100_to_300:
                        score="1";//信用卡分 100-300
                        break;
                    case R.id.rb_300_to_600:
                        score="2";//信用卡分 300-600
                        break;
                    case R.id.rb_above_600:
                        score="3";//信用卡分 600+以上
                        break;
                }
                break;
            case R.id.rg_2:
                switch (checkedId){
                    case R.id.rb_dy_no_limit:
                        driverYears="0";//不限
                        break;
                    case R.id.rb_dy_above_1:
                        driverYears="1";//1年以上
                        break;
                    case R.id.rb_dy_above_2:
                        driverYears="2";//2年以上
                        break;
                    case R.id.rb_dy_above_3:
                        driverYears="3";//3年以上
                        break;
                    case R.id.rb_dy_above_4:
                        driverYears="4";//4年以上
                        break;
                }
                break;
            case R.id.rg_3:
                switch (checkedId){
                    case R.id.rb_dl_no_limit:
                        drivingLicense="0";//不限
                        break;
                    case R.id.rb_dl_above_1:
                        drivingLicense="1";//1年以上
                        break;
                    case R.id.rb_dl_above_2:
                        drivingLicense="2";//2年以上
                        break;
                    case R.id.rb_dl_above_3:
                        drivingLicense="3";//3年以上
                        break;
                    case R.id.rb_dl_above_4:
                        drivingLicense="4";//4年以上
                        break;
                }
                break;
            case R.id.rg_4:
                switch (checkedId){
                    case R.id.rb_has_same:
                        sameTrademark="1";//有相同品牌车辆
                        break;
                    case R.id.rb_no_same:
                        sameTrademark="2";//无相同品牌车辆
                        break;
                }
                break;
            case R.id.rg_5:
                switch (checkedId){
                    case R.id.rb_enjoy:
                        activityWhether="1";//支持活动期
                        break;
                    case R.id.rb_no_enjoy:
                        activityWhether="2";//不支持活动期
                        break;
                }
                break;
        }
    }



    private void getCarDetail(){
        // Fetches the car using the current session id. A null result skips onUpdateUI, so no
        // option is ticked and every field stays null.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCarDetail(JMMCUserInfo.getSessionId(),mCarId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<CarDetailMo>() {
                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void handlerSuccess(CarDetailMo carDetailMo) {
                        if (carDetailMo!=null){
                            onUpdateUI(carDetailMo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    private void onUpdateUI(CarDetailMo carDetailMo) {
        // Each string value is matched exactly. Null or empty skips the group, and an unrecognised
        // value ticks nothing, so its field stays null. Each tick also runs onCheckedChanged; for
        // example, zhima "700" checks rb_700, which sets zhima back to "700".
        if (!TextUtils.isEmpty(carDetailMo.zhima)){
            switch (carDetailMo.zhima){
                case "600":
                    mBinding.rb600.setChecked(true);
                    break;
                case "700":
                    mBinding.rb700.setChecked(true);
                    break;
                case "800":
                    mBinding.rb800.setChecked(true);
                    break;
                case "900":
                    mBinding.rb900.setChecked(true);
                    break;
            }
        }

        if (!TextUtils.isEmpty(carDetailMo.score)){
            switch (carDetailMo.score){
                case "0":
                    mBinding.rb0.setChecked(true);
                    break;
                case "1":
                    mBinding.rb100To300.setChecked(true);
                    break;
                case "2":
                    mBinding.rb300To600.setChecked(true);
                    break;
                case "3":
                    mBinding.rbAbove600.setChecked(true);
                    break;
            }
        }

        if (!TextUtils.isEmpty(carDetailMo.driverYears)){
            switch (carDetailMo.driverYears){
                case "0":
                    mBinding.rbDyNoLimit.setChecked(true);
                    break;
                case "1":
                    mBinding.rbDyAbove1.setChecked(true);
                    break;
                case "2":
                    mBinding.rbDyAbove2.setChecked(true);
                    break;
                case "3":
                    mBinding.rbDyAbove3.setChecked(true);
                    break;
                case "4":
                    mBinding.rbDyAbove4.setChecked(true);
                    break;
            }
        }

        if (!TextUtils.isEmpty(carDetailMo.drivingLicense)){
            switch (carDetailMo.drivingLicense){
                case "0":
                    mBinding.rbDlNoLimit.setChecked(true);
                    break;
                case "1":
                    mBinding.rbDlAbove1.setChecked(true);
                    break;
                case "2":
                    mBinding.rbDlAbove2.setChecked(true);
                    break;
                case "3":
                    mBinding.rbDlAbove3.setChecked(true);
                    break;
                case "4":
                    mBinding.rbDlAbove4.setChecked(true);
                    break;
            }
        }

        // These two arrive as ints but end up as strings through the radio listener. For example,
        // 1 ticks rbHasSame, which sets sameTrademark to "1". Any value other than 1 or 2 ticks
        // nothing.
        if (carDetailMo.sameTrademark==1){
            mBinding.rbHasSame.setChecked(true);
        }else if(carDetailMo.sameTrademark==2){
            mBinding.rbNoSame.setChecked(true);
        }

        if (carDetailMo.activityWhether==1){
            mBinding.rbEnjoy.setChecked(true);
        }else if(carDetailMo.activityWhether==2){
            mBinding.rbNoEnjoy.setChecked(true);
        }

        // Set last, so the mode shown matches the stored choice. A value outside 1 to 3 makes save
        // do nothing until an icon is tapped.
        mIndex.set(carDetailMo.defaultRequirement);
    }

}
