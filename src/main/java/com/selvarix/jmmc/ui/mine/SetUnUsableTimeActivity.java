/*
 * Edits a car's daily period when it cannot be handed over, and the days that period applies to.
 * init binds two ObservableBooleans to the workday and weekend toggles and starts getCarDetail,
 * which fills the start and end text views and the toggles from the saved values. The time rows
 * open a shared hour picker that writes straight into the text views. Save reads those views,
 * checks them and the toggles, and sends the period with a day code built from the two toggles.
 */
package com.selvarix.jmmc.ui.mine;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.codbking.widget.OnSureListener;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetUnusableTimeBinding;
import com.selvarix.jmmc.ui.date.RentWithPriceActivity;
import com.selvarix.jmmc.ui.view.SinglePickDialog;

import java.util.Date;

/**
 * 不便交车时段：车辆 "car_id" 在工作日和/或周末每天的不便交车开始、结束时间（setUnUsableTime）。
 * inconvenient 1 为工作日、2 为周末、3 为每天，车辆详情按此显示。
 */
public class SetUnUsableTimeActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcSetUnusableTimeBinding mBinding;
    private long mCarId;
    /**
     * Bit 1 of the day code; mIsWeekendChecked below is bit 2.
     */
    private ObservableBoolean mIsWorkdayChecked = new ObservableBoolean(false);
    private ObservableBoolean mIsWeekendChecked = new ObservableBoolean(false);

    @Override
    public void init(Bundle savedInstanceState) {
        mCarId = getExtraValue(Long.class, "car_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_set_unusable_time);
        mBinding.setIsWorkdayChecked(mIsWorkdayChecked);
        mBinding.setIsWeekendChecked(mIsWeekendChecked);
        mBinding.startTime.setOnClickListener(this);
        mBinding.endTime.setOnClickListener(this);
        mBinding.tvWorkday.setOnClickListener(this);
        mBinding.tvWeekend.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        // Loaded without the loading view, so the fields can be edited before the reply arrives
        // and are then overwritten by it.
        getCarDetail();
    }

    /** Shows what is saved: the hours and the days they hold on (inconvenient 1, 2 or 3). */
    private void getCarDetail() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCarDetail(JMMCUserInfo.getSessionId(), mCarId)
                .compose(RxSchedulers.<CarDetailMo>io_main(this))
                .subscribeWith(new BaseSubscriber<CarDetailMo>() {
                    @Override
                    public void handlerSuccess(CarDetailMo carDetailMo) {
                        if (carDetailMo != null) {
                            mBinding.tvStart.setText(carDetailMo.inconvenientStartTime);
                            mBinding.tvEnd.setText(carDetailMo.inconvenientEndTime);
                            // Each toggle reads its own bit: 1 checks workdays only, 2 checks
                            // weekends only, 3 checks both and 0 checks neither.
                            mIsWorkdayChecked.set((carDetailMo.inconvenient & 1) != 0);
                            mIsWeekendChecked.set((carDetailMo.inconvenient & 2) != 0);
                        }
                    }

                    // A failed load shows nothing and leaves the fields as the layout set them.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time:
                showTimeDialog(this, "开始时间", mBinding.tvStart);
                break;
            case R.id.end_time:
                showTimeDialog(this, "结束时间", mBinding.tvEnd);
                break;
            case R.id.tv_workday:
                // The toggles only flip local state; nothing is sent until save.
                mIsWorkdayChecked.set(!mIsWorkdayChecked.get());
                break;
            case R.id.tv_weekend:
                mIsWeekendChecked.set(!mIsWeekendChecked.get());
                break;
            case R.id.tv_save:
                String start = mBinding.tvStart.getText().toString();
                String end = mBinding.tvEnd.getText().toString();
                // The checks run in this order and stop at the first failure, each with its own
                // toast; a request is made only when all of them pass.
                if (TextUtils.isEmpty(start)) {
                    Toasts.show(this, "请选择开始时间");
                } else if (TextUtils.isEmpty(end)) {
                    Toasts.show(this, "请选择结束时间");
                } else if (start.equals(end)) {
                    Toasts.show(this, "开始时间和结束时间不能相同");
                } else if (!mIsWorkdayChecked.get() && !mIsWeekendChecked.get()) {
                    // Because this case is refused, the code sent below is never 0: workdays only
                    // give 1, weekends only give 2, and both give 1 + 2 = 3.
                    Toasts.show(this, "请选择工作日或周末");
                } else {
                    // A period may pass midnight, e.g. 22:00 to 08:00.
                    setUnUsableTime(start, end, (mIsWorkdayChecked.get() ? 1 : 0) + (mIsWeekendChecked.get() ? 2 : 0));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The hour wheel of the owner's time settings (also ReceiveSelfActivity's); the chosen hour is
     * shown in textView.
     */
    static void showTimeDialog(Activity activity, String title, final TextView textView) {
        // The text view's current value is passed as the wheel's starting choice from
        // RentWithPriceActivity.TIMES, and the view is written only by onSure(String).
        SinglePickDialog dialog = new SinglePickDialog(activity, RentWithPriceActivity.TIMES, textView.getText().toString(), false);
        dialog.setTitle(title, activity.getResources().getColor(R.color.text_main_black_01));
        dialog.setOnSureListener(new OnSureListener() {
            @Override
            public void onSure(Date date) {

            }

            @Override
            public void onSure(String time) {
                textView.setText(time);
            }
        });
        dialog.show();
    }

    /**
     * inconvenient is 1, 2 or 3 as built in onClick; start and end are the picked hour strings,
     * sent unchanged.
     */
    private void setUnUsableTime(String start, String end, int inconvenient) {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .setUnUsableTime(mCarId, start, end, inconvenient)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A false reply leaves the screen open without a message.
                        if (aBoolean) {
                            Toasts.show(SetUnUsableTimeActivity.this, "设置成功");
                            // RESULT_OK carries no data, so the caller learns only that something
                            // was saved.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(SetUnUsableTimeActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }
}
