/*
 * Loads the car's current receiving setting through getCarDetail, lets the owner switch it and
 * choose the daily window, then sends it with setReceiveSelf. The switch's listener alone drives
 * the time panel, so the server's saved state also opens the panel once it sets the switch. Submit
 * checks the window only when the switch is on; when it is off, both times go as null. The caller
 * gets a result only after a true response.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcReceiveSelfBinding;

/**
 * 自动接单：开启后选每天自动接单的开始、结束时间，保存（setReceiveSelf，接单方式 1 自动、2 手动），
 * 把是否开启以 "auto_receive" 交回 SetReceiveActivity（请求码 673）。
 */
public class ReceiveSelfActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private AcReceiveSelfBinding mBinding;
    private long mCarId;

    @Override
    public void init(Bundle savedInstanceState) {
        // Both requests are keyed by this id; it is read once and never changed.
        mCarId = getExtraValue(Long.class, "car_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_receive_self);
        // The times are asked for only while automatic receiving is on.
        mBinding.setTime.setVisibility(View.GONE);
        // Registered before getCarDetail, so when the response sets the switch on,
        // onCheckedChanged fires and reveals the panel; a response that leaves it off changes
        // nothing and the panel stays hidden.
        mBinding.receiveTb.setOnCheckedChangeListener(this);
        mBinding.setStart.setOnClickListener(this);
        mBinding.setEnd.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        getCarDetail();
    }

    /** Shows what is saved: automatic receiving (automaticOrder 1) and its hours. */
    private void getCarDetail() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCarDetail(JMMCUserInfo.getSessionId(), mCarId)
                .compose(RxSchedulers.<CarDetailMo>io_main(this))
                .subscribeWith(new BaseSubscriber<CarDetailMo>() {
                    @Override
                    public void handlerSuccess(CarDetailMo carDetailMo) {
                        if (carDetailMo != null) {
                            mBinding.receiveTb.setChecked(carDetailMo.automaticOrder == 1);
                            // The saved hours are filled in even when receiving is off; they stay
                            // hidden then and are not sent on submit.
                            mBinding.tvStart.setText(carDetailMo.pickuptime);
                            mBinding.tvEnd.setText(carDetailMo.latetakingtime);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }
                }));
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mBinding.setTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_start:
                // The text views are the only place the chosen hours are kept; submit reads them
                // back from there.
                SetUnUsableTimeActivity.showTimeDialog(this, "开始时间", mBinding.tvStart);
                break;
            case R.id.set_end:
                SetUnUsableTimeActivity.showTimeDialog(this, "结束时间", mBinding.tvEnd);
                break;
            case R.id.tv_submit:
                boolean isAuto = mBinding.receiveTb.isChecked();
                String start = mBinding.tvStart.getText().toString();
                String end = mBinding.tvEnd.getText().toString();
                // The start time is checked before the end time, so with both empty only the start
                // prompt shows.
                if (isAuto && TextUtils.isEmpty(start)) {
                    Toasts.show(this, "请选择开始时间");
                } else if (isAuto && TextUtils.isEmpty(end)) {
                    Toasts.show(this, "请选择结束时间");
                } else {
                    // When the switch is off, both times go as null whatever the text views hold.
                    setReceiveSelf(isAuto, isAuto ? start : null, isAuto ? end : null);
                }
                break;
            default:
                break;
        }
    }

    private void setReceiveSelf(final boolean isAuto, String start, String end) {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .setReceiveSelf(mCarId, isAuto ? 1 : 2, start, end)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A false reply leaves the screen open with no message; onHandlerFinal
                        // still hides the loading view.
                        if (aBoolean) {
                            Toasts.show(ReceiveSelfActivity.this, "设置成功");
                            Intent data = new Intent();
                            // The extra carries the mode that was submitted, not a value read back
                            // from the server.
                            data.putExtra("auto_receive", isAuto);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(ReceiveSelfActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        // Runs after success and failure alike, so the loading view shown in
                        // setReceiveSelf is always hidden.
                        dismissLoading();
                    }
                }));
    }
}
