/*
 * Shows a switch for whether one car is shared and sends the matching type to setCarNotShare.
 * Turning the switch on opens a tips dialog. Its buttons send type 3 to confirm, 1 or 2 for the
 * seven- and thirty-day options, or cancel. Turning it off while sharing sends type 4. mIsOpen is
 * seeded from the car_status extra and decides whether switching off makes a request. A separate
 * link opens SetShareTimeActivity for the same car.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetShareBinding;
import com.selvarix.jmmc.databinding.TipsOfSetShareBinding;

/**
 * @function    设置共享
 */

public class SetShareActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private long mCarId ;
    private int mCarStatus;//车的状态
    private AcSetShareBinding mBinding ;
    private MaterialDialog mDialog=null ;
    private TipsOfSetShareBinding mShareBinding;
    /** 当前是否处于共享状态*/
    private boolean mIsOpen=false;

    @Override
    public void init(Bundle savedInstanceState) {
        mCarId = getExtraValue(Long.class,"car_id");
        mCarStatus = getExtraValue(Integer.class,"car_status");//车辆的状态
        mBinding= DataBindingUtil.setContentView(this, R.layout.ac_set_share);

        // The switch is ticked before its listener is attached, so starting in status 4 does not
        // open the dialog.
        if (mCarStatus==4){//当车的状态处于共享中的时候
            mIsOpen=true;
            mBinding.shareTb.setChecked(true);
        }

        mBinding.shareTb.setOnCheckedChangeListener(this);
        mBinding.tvSetTime.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                mDialog.dismiss();
                // The switch is already on while the dialog shows, so this call does not re-enter
                // onCheckedChanged. What matters is that mIsOpen now lets a later switch-off send
                // type 4.
                mBinding.shareTb.setChecked(true);
                mIsOpen=true;
                setNotShare(3);
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                // Unticking fires onCheckedChanged, which sends type 4 only if mIsOpen was already
                // true.
                mBinding.shareTb.setChecked(false);
                break;
            case R.id.tv_set_time:
                Bundle args_setTime = new Bundle();
                args_setTime.putLong("car_id",mCarId);
                Nav.act(this, SetShareTimeActivity.class,args_setTime);
                break;
            case R.id.tv_7:
                // The seven- and thirty-day options leave the switch on and mIsOpen unchanged.
                mDialog.dismiss();
                //设置七天内不可用
                setNotShare(1);
                break;
            case R.id.tv_30:
                mDialog.dismiss();
                //设置三十天内不可用
                setNotShare(2);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking while mIsOpen is false sends no request.
        if (isChecked){
            showTipsOfShare();
        }else if (mIsOpen){
            //当是开启状态的时候关闭
            setNotShare(4);
        }
    }

    private void showTipsOfShare() {
        // The binding and the dialog are each built once and then reused; later calls just show
        // the same dialog again.
        if (mShareBinding==null){
            mShareBinding=DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.tips_of_set_share,null,false);
        }
        if (mDialog==null){
            mDialog = JmmcDialog.showView(this,mShareBinding.getRoot(),false);
        }else{
            mDialog.show();
        }
        mShareBinding.tvSure.setOnClickListener(this);
        mShareBinding.tv7.setOnClickListener(this);
        mShareBinding.tv30.setOnClickListener(this);
        mShareBinding.tvCancel.setOnClickListener(this);

    }

    private void setShareStatus(int type){
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .updateCarStatus(mCarId,type)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if(aBoolean){
                            Toasts.show(SetShareActivity.this,"设置成功");
                        }
                    }
                }));
    }
    /**
     * Posts the type for this car and toasts only on true. It changes neither the switch nor
     * mIsOpen.
     */
    private void setNotShare(int type){
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .setCarNotShare(mCarId,type)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if(aBoolean){
                            Toasts.show(SetShareActivity.this,"设置成功");
                        }
                    }
                }));
    }

}
