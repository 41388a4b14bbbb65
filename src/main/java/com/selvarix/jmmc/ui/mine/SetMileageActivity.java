/*
 * Lets the user choose a daily mileage limit for one car, either none or 300 km, and saves that
 * choice to the server. After creation it loads the car's detail to preset the choice. A bottom
 * dialog switches between the two options. Submit sends the choice as a numeric code and hands the
 * displayed label back to the caller. The shared speedLimit field carries the choice from the
 * loaded detail or the dialog to the save request.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetMileageBinding;

public class SetMileageActivity extends BaseJMMCToolbarActivity implements View.OnClickListener{

    private long mCarId;
    private AcSetMileageBinding mBinding;
    private AlertDialog mAlertDialog;
    /**
     * Code sent to the server: 0 means no limit and 1 means 300 km. It stays 0 unless the loaded
     * detail or a dialog choice sets it to 1.
     */
    private int speedLimit = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        // The launcher must pass the car id under "car_id"; both the load and the save requests
        // use it.
        mCarId = getExtraValue(Long.class,"car_id");
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_set_mileage);
        mBinding.setMileage.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.set_mileage:
                showMileageDialog();
                break;
            // tv_camera and tv_album are the two option rows of the reused dialog layout,
            // relabelled in showMileageDialog. Here they mean no limit and 300 km.
            case R.id.tv_camera:
                // These rows get this listener only in showMileageDialog, so mAlertDialog is
                // already built when they are clicked.
                mAlertDialog.dismiss();
                mBinding.tvMileage.setText("不限");
                speedLimit = 0;
                break;
            case R.id.tv_album:
                mAlertDialog.dismiss();
                mBinding.tvMileage.setText("300公里");
                speedLimit = 1;
                break;
            case R.id.tv_cancel:
                mAlertDialog.dismiss();
                break;
            case R.id.tv_submit:
                // The caller receives the visible label, while the server receives the speedLimit
                // code.
                String mileageLimit = mBinding.tvMileage.getText().toString().trim();
                setRenterLimit(mileageLimit);
                break;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs after init, so mCarId and mBinding are set before the request is sent.
        getCarDetail();
    }

    private void showMileageDialog() {

        // The dialog is built once and then reused on later taps.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this, R.style.BottomDialog)
                    .setView(R.layout.dialog_photo)
                    .setCancelable(true)
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        // The dialog's views exist only after show() has created its content, so these lookups
        // must come after show().
        TextView noLimit = (TextView) mAlertDialog.findViewById(R.id.tv_camera);
        noLimit.setText("不限");
        noLimit.setOnClickListener(this);
        TextView limit300 = (TextView) mAlertDialog.findViewById(R.id.tv_album);
        limit300.setText("日均300公里");
        limit300.setOnClickListener(this);
        TextView cancel = (TextView) mAlertDialog.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);

        // The window is placed at the bottom at full width, and the content sets the height.
        Window dialogWindow = mAlertDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void getCarDetail(){
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .getCarDetail(JMMCUserInfo.getSessionId(),mCarId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<CarDetailMo>() {
                    @Override
                    public void handlerSuccess(CarDetailMo carDetailMo) {
                        // A null detail leaves speedLimit at its default of 0.
                        if (carDetailMo != null){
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

    private void onUpdateUI(CarDetailMo carDetailMo){
        // Only the exact value "1" selects 300 km. Null, empty or any other value gives 0 and
        // leaves the label as the layout set it.
        if (!TextUtils.isEmpty(carDetailMo.speedLimit)){
            if ("1".equals(carDetailMo.speedLimit)){
                mBinding.tvMileage.setText("300公里");
                speedLimit = 1;
            }else {
                speedLimit = 0;
            }
        }else {
            speedLimit = 0;
        }
    }

    private void setRenterLimit(final String mileageLimit){
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .setRenterLimit(mCarId,"","","","","","","",String.valueOf(speedLimit),null,null)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // On a false result the screen stays open and no result is set.
                        if (aBoolean){
                            Toasts.show(SetMileageActivity.this,"设置成功");
                            Intent intent = new Intent();
                            // The caller reads the shown label under "mileage_limit", for example
                            // "300公里" after choosing the second option.
                            intent.putExtra("mileage_limit",mileageLimit);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }
                }));
    }

}
