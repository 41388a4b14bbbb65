/*
 * Lets the user pick a rental period from the server's calendar, one end at a time, through a day
 * dialog and then an hour dialog. init restores any saved period and draws it. onPostCreate
 * fetches the calendar, and onUpdateUI turns it into two sorted day lists and opens the first
 * dialog. The four period fields are the only state the dialogs share: each confirmed hour writes
 * them, checks that the return still follows the pick-up, and redraws through showPeriod. onSure
 * validates the period, writes it to the "date" preferences and returns it to the caller.
 */
package com.selvarix.jmmc.ui.date;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.codbking.widget.OnSureListener;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CalenderMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSelectRentDateBinding;
import com.selvarix.jmmc.ui.view.SinglePickDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * 选择租车时间（首页、找车页）：取车日从有车可租的日子里选（getCalendarDate 的 wholeTimeThree），
 * 还车日从取车日起的档期里选，钟点另选。"pick_or_return" 为 2 时先选还车，否则先选取车。
 * <li>确定后存入 "date" 偏好：resultPick/resultReturn（"MM月dd日 HH:mm"，首页和找车页显示，找车页按
 * "取车 - 还车" 查车）、total_time、totalDays，以及车辆详情下单读的 uploadPick/uploadReturn
 * "yyyy-MM-dd"、pickTime/returnTime "HH:mm"、showPickDate/showReturnDate "MM月dd日"、pickWeek/returnWeek。</li>
 * <li>交回的 pickTime/returnTime 是 resultPick/resultReturn 的文字（与偏好里同名的钟点不同），另有 total_time。</li>
 */
public class SelectRentDateActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcSelectRentDateBinding mBinding;
    private SharedPreferences mPreferences;
    /**
     * Which end is asked for first; it is read only once the calendar has arrived.
     */
    private int mPickOrReturn;

    /**
     * Days of the calendar as "yyyy-MM-dd": those some car can be rented, and all of them.
     */
    private List<String> mUsableDays = new ArrayList<>();
    /**
     * Both lists are replaced only in onUpdateUI; before that, selectPick shows the no-dates toast
     * and selectReturn offers the pick-up day alone.
     */
    private List<String> mAllDays = new ArrayList<>();

    /**
     * The period: days as "yyyy-MM-dd", times as "HH:mm"; null until chosen.
     */
    private String mUploadPick;
    private String mPickTime;
    private String mUploadReturn;
    private String mReturnTime;

    @Override
    public void init(Bundle savedInstanceState) {
        mPickOrReturn = getExtraValue(Integer.class, "pick_or_return");
        mPreferences = getSharedPreferences("date", MODE_PRIVATE);
        // Starts from the period saved last time; the home screen removes it once it has begun.
        if (!TextUtils.isEmpty(mPreferences.getString("resultPick", ""))) {
            mUploadPick = mPreferences.getString("uploadPick", null);
            mPickTime = mPreferences.getString("pickTime", null);
            mUploadReturn = mPreferences.getString("uploadReturn", null);
            mReturnTime = mPreferences.getString("returnTime", null);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_select_rent_date);
        mBinding.tvPickTime.setOnClickListener(this);
        mBinding.tvReturnTime.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        // Draws the restored period, or blanks, before any calendar data exists.
        showPeriod();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The dialogs depend on this response, not on init, so nothing opens by itself until it
        // arrives.
        getCalendarDate();
    }

    private void getCalendarDate() {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCalendarDate()
                .compose(RxSchedulers.<CalenderMo>io_main(this))
                .subscribeWith(new BaseSubscriber<CalenderMo>() {
                    @Override
                    public void handlerSuccess(CalenderMo calenderMo) {
                        // A null body is ignored: the lists stay empty and no dialog opens, while
                        // onHandlerFinal still hides the loading view.
                        if (calenderMo != null) {
                            onUpdateUI(calenderMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(SelectRentDateActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    /**
     * wholeTimeThree holds the days with a car to rent, wholeTimeTwo the days without; the end the
     * caller tapped is asked for at once.
     */
    private void onUpdateUI(CalenderMo calenderMo) {
        // TreeSet drops a day listed twice and sorts the rest; because getDate zero-pads, string
        // order is date order, so the earliest day comes first and is the default in the day
        // dialog.
        TreeSet<String> usable = new TreeSet<>();
        TreeSet<String> all = new TreeSet<>();
        if (calenderMo.wholeTimeTwo != null) {
            for (CalenderMo.DateMo dateMo : calenderMo.wholeTimeTwo) {
                all.add(getDate(dateMo));
            }
        }
        if (calenderMo.wholeTimeThree != null) {
            for (CalenderMo.DateMo dateMo : calenderMo.wholeTimeThree) {
                // Days from wholeTimeThree go into both sets, so return choices cover every
                // calendar day while pick-up choices cover only these.
                all.add(getDate(dateMo));
                usable.add(getDate(dateMo));
            }
        }
        mUsableDays = new ArrayList<>(usable);
        mAllDays = new ArrayList<>(all);
        // The return dialog opens first only when the caller asks for it and a pick-up is already
        // known; otherwise the pick-up dialog opens.
        if (mPickOrReturn == 2 && mUploadPick != null) {
            selectReturn();
        } else {
            selectPick();
        }
    }

    private static String getDate(CalenderMo.DateMo dateMo) {
        // The year and day are numbers padded by the format, but the month arrives as text and is
        // padded by hand: month "3" and day 7 give "-03-07" after the year.
        return String.format(Locale.CHINA, "%04d-%s%s-%02d", dateMo.timeFullYear,
                dateMo.timeFullMonth.length() < 2 ? "0" : "", dateMo.timeFullMonth, dateMo.timeFullDay);
    }

    /**
     * "MM月dd日 周X" of a "yyyy-MM-dd" day.
     */
    private static String getLabel(String date) {
        return RentWithPriceActivity.getShowDate(date) + " " + CommonUtil.getDateIsSun(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pick_time:
                selectPick();
                break;
            case R.id.tv_return_time:
                // selectReturn compares each day with mUploadPick, and String.compareTo throws on
                // null, so a pick-up day must exist first.
                if (mUploadPick == null) {
                    Toasts.show(this, "请先选择取车时间");
                } else {
                    selectReturn();
                }
                break;
            case R.id.tv_sure:
                onSure();
                break;
            default:
                break;
        }
    }

    private void selectPick() {
        // An empty list would leave labels[0] out of bounds in selectDayAndTime, so this returns
        // first.
        if (mUsableDays.isEmpty()) {
            Toasts.show(this, "暂无可租车的日期");
            return;
        }
        selectDayAndTime("取车日期", mUsableDays, mUploadPick, mPickTime, true);
    }

    private void selectReturn() {
        List<String> days = new ArrayList<>();
        for (String day : mAllDays) {
            // Days on or after the pick-up day; a same-day return stays in the list, and the hour
            // check later rejects a time that is not after pick-up.
            if (day.compareTo(mUploadPick) >= 0) {
                days.add(day);
            }
        }
        if (days.isEmpty()) {
            // If no calendar day qualifies, the pick-up day itself is offered, so the dialog never
            // gets an empty list.
            days.add(mUploadPick);
        }
        selectDayAndTime("还车日期", days, mUploadReturn, mReturnTime, false);
    }

    /**
     * Asks for the day among days, then for the hour.
     */
    private void selectDayAndTime(String title, final List<String> days, String day, final String time, final boolean isPick) {
        // labels[i] belongs to days.get(i); the day callback maps the chosen label back through
        // this index.
        final String[] labels = new String[days.size()];
        for (int i = 0; i < days.size(); i++) {
            labels[i] = getLabel(days.get(i));
        }
        SinglePickDialog dayDialog = new SinglePickDialog(this, labels, day == null ? labels[0] : getLabel(day), false);
        dayDialog.setTitle(title, getResources().getColor(R.color.text_main_black_01));
        dayDialog.setOnSureListener(new OnSureListener() {
            @Override
            public void onSure(Date date) {

            }

            @Override
            public void onSure(String label) {
                // A label that is not found leaves index 0, the first day; if two days shared a
                // label, the later one would win.
                int index = 0;
                for (int i = 0; i < labels.length; i++) {
                    if (labels[i].equals(label)) {
                        index = i;
                    }
                }
                // Fixed here so the hour dialog's callback stores the day chosen in this dialog.
                final String chosenDay = days.get(index);
                // The previous hour of this end is preselected, else 10:00; the fields change only
                // in the hour callback below, so leaving either dialog unconfirmed keeps the
                // period as it was.
                SinglePickDialog timeDialog = new SinglePickDialog(SelectRentDateActivity.this, RentWithPriceActivity.TIMES,
                        time == null ? "10:00" : time, false);
                timeDialog.setTitle(isPick ? "取车时间" : "还车时间", getResources().getColor(R.color.text_main_black_01));
                timeDialog.setOnSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {

                    }

                    @Override
                    public void onSure(String chosenTime) {
                        if (isPick) {
                            mUploadPick = chosenDay;
                            mPickTime = chosenTime;
                            // A return that no longer follows the new pick-up is chosen again.
                            if (mUploadReturn != null && getMinutes() <= 0) {
                                mUploadReturn = null;
                                mReturnTime = null;
                            }
                        } else {
                            String lastDay = mUploadReturn;
                            String lastTime = mReturnTime;
                            // The new return is put in place before getMinutes, which reads the
                            // fields, and is rolled back if not after pick-up: pick-up 10:00 and
                            // return 09:30 on the same day give -30, so the old return comes back.
                            mUploadReturn = chosenDay;
                            mReturnTime = chosenTime;
                            if (getMinutes() <= 0) {
                                Toasts.show(SelectRentDateActivity.this, "还车时间须晚于取车时间");
                                mUploadReturn = lastDay;
                                mReturnTime = lastTime;
                            }
                        }
                        // Redrawn after every confirmed hour, including a rejected return, so the
                        // labels and the total match the fields.
                        showPeriod();
                    }
                });
                timeDialog.show();
            }
        });
        dayDialog.show();
    }

    /**
     * Minutes from pick-up to return; 0 while either end is missing.
     */
    private long getMinutes() {
        // Zero is what showPeriod reads as no valid period and leaves the total blank.
        if (mUploadPick == null || mUploadReturn == null) {
            return 0;
        }
        // The millisecond gap is divided by 60000 and truncated: pick-up 09:00 and return 11:30 on
        // the same day give 150.
        return (CommonUtil.stringToLong(mUploadReturn + " " + mReturnTime, "yyyy-MM-dd HH:mm")
                - CommonUtil.stringToLong(mUploadPick + " " + mPickTime, "yyyy-MM-dd HH:mm")) / 60000;
    }

    private void showPeriod() {
        mBinding.tvPickTime.setText(mUploadPick == null ? "" : getLabel(mUploadPick) + " " + mPickTime);
        mBinding.tvReturnTime.setText(mUploadReturn == null ? "" : getLabel(mUploadReturn) + " " + mReturnTime);
        long minutes = getMinutes();
        mBinding.tvTotalTime.setText(minutes > 0 ? RentWithPriceActivity.getTotalTime(minutes) : "");
    }

    private void onSure() {
        if (mUploadPick == null) {
            Toasts.show(this, "请选择取车时间");
            return;
        }
        if (mUploadReturn == null) {
            Toasts.show(this, "请选择还车时间");
            return;
        }
        // The dialogs never compare against the clock, so an hour already passed today, or a
        // restored period, is caught only here; a pick-up equal to now is rejected too.
        if (CommonUtil.stringToLong(mUploadPick + " " + mPickTime, "yyyy-MM-dd HH:mm") <= System.currentTimeMillis()) {
            Toasts.show(this, "取车时间不能早于当前时间");
            return;
        }
        // One minute count feeds both total_time and totalDays, so the two stored values agree.
        long minutes = getMinutes();
        String resultPick = RentWithPriceActivity.getShowDate(mUploadPick) + " " + mPickTime;
        String resultReturn = RentWithPriceActivity.getShowDate(mUploadReturn) + " " + mReturnTime;
        String totalTime = RentWithPriceActivity.getTotalTime(minutes);

        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("resultPick", resultPick);
        editor.putString("resultReturn", resultReturn);
        editor.putString("total_time", totalTime);
        editor.putInt("totalDays", RentWithPriceActivity.getTotalDays(minutes));
        editor.putString("uploadPick", mUploadPick);
        editor.putString("uploadReturn", mUploadReturn);
        editor.putString("pickTime", mPickTime);
        editor.putString("returnTime", mReturnTime);
        editor.putString("showPickDate", RentWithPriceActivity.getShowDate(mUploadPick));
        editor.putString("showReturnDate", RentWithPriceActivity.getShowDate(mUploadReturn));
        editor.putString("pickWeek", CommonUtil.getDateIsSun(mUploadPick));
        editor.putString("returnWeek", CommonUtil.getDateIsSun(mUploadReturn));
        // Written at once: the caller reads these keys in its onResume right after this closes.
        editor.commit();

        Intent data = new Intent();
        data.putExtra("pickTime", resultPick);
        data.putExtra("returnTime", resultReturn);
        data.putExtra("total_time", totalTime);
        setResult(RESULT_OK, data);
        finish();
    }
}
