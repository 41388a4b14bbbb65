/*
 * Lets the user pick a rental period on a priced calendar and returns it to the caller. init reads
 * the car or order, builds the seven-column grid and wires the buttons; onPostCreate loads the
 * calendar, and onUpdateUI fills the adapter and the lists mCells and mDays. Tapping a day moves
 * mStart and mEnd, the time dialogs change mPickTime and mReturnTime, and each change goes through
 * showRange, which redraws the marks and the summary rows. onSure checks the period and puts it
 * into the result intent.
 */
package com.selvarix.jmmc.ui.date;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.codbking.widget.OnSureListener;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CalenderWithPriceMo;
import com.selvarix.jmmc.api.model.MakeOrderMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.ui.view.SinglePickDialog;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.DateTitleViewModel;
import com.selvarix.jmmc.ui.vm.UsableDateViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 选择租期：车辆三个月的档期和每日租金（getCalendarDate(carId)），先点取车日、再点还车日，取还车钟点另选。
 * <li>调用方：CarDetailActivity（"car_id"），SubmitOrderActivity（"order_info" 与 "pick_or_return"，
 * 2 为只改还车日）；请求码 667。</li>
 * <li>交回：pickTime/returnTime "HH:mm"，uploadPick/uploadReturn "yyyy-MM-dd"，pickDate/returnDate
 * "MM月dd日"，pickWeek/returnWeek "周X"，total_time 租期文字，totalDays 计费天数（不足一天按一天）。</li>
 */
public class RentWithPriceActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnClickPresenter<ItemModel> {

    /**
     * The pick-up and return hours offered, on the hour.
     */
    public static final String[] TIMES = new String[24];

    static {
        // Index i holds hour i, from "00:00" to "23:00"; Locale.CHINA keeps the digits ASCII.
        for (int i = 0; i < 24; i++) {
            TIMES[i] = String.format(Locale.CHINA, "%02d:00", i);
        }
    }

    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<BaseViewModel> mAdapter;
    private TextView mTvPick;
    private TextView mTvReturn;
    private TextView mTvTotal;

    /**
     * Replaced by the order's car id when an order is passed in.
     */
    private long mCarId;
    /**
     * 2 lets later taps move only the return day; any other value gives the normal two-tap choice.
     */
    private int mPickOrReturn;
    /**
     * Null when opened from the car detail screen; then nothing is preselected.
     */
    private MakeOrderMo mOrderMo;

    /**
     * The day cells in date order, and the server day behind each.
     */
    private List<UsableDateViewModel> mCells = new ArrayList<>();
    /**
     * Keyed by instance, so a lookup works only with the exact cell objects built in toCalendar.
     */
    private Map<UsableDateViewModel, CalenderWithPriceMo.DateMo> mDays = new IdentityHashMap<>();
    /**
     * mEnd is null while a pick-up day waits for its return day, and is never set while mStart is
     * null. When both are set, mEnd is never before mStart in mCells.
     */
    private UsableDateViewModel mStart;
    private UsableDateViewModel mEnd;
    /**
     * Used until the order or a time dialog gives other hours.
     */
    private String mPickTime = "10:00";
    private String mReturnTime = "10:00";

    @Override
    public void init(Bundle savedInstanceState) {
        mCarId = getExtraValue(Long.class, "car_id");
        mPickOrReturn = getExtraValue(Integer.class, "pick_or_return");
        // SubmitOrderActivity passes the order being edited instead of the car id.
        mOrderMo = getExtraValue(MakeOrderMo.class, "order_info");
        // The order's car id takes the place of car_id, and its hours replace the 10:00 defaults
        // only when present.
        if (mOrderMo != null) {
            mCarId = mOrderMo.carId;
            if (!TextUtils.isEmpty(mOrderMo.pickTime)) {
                mPickTime = mOrderMo.pickTime;
            }
            if (!TextUtils.isEmpty(mOrderMo.returnTime)) {
                mReturnTime = mOrderMo.returnTime;
            }
        }
        setContentView(R.layout.ac_rent_with_price);
        mTvPick = (TextView) findViewById(R.id.tv_pick_time);
        mTvReturn = (TextView) findViewById(R.id.tv_return_time);
        mTvTotal = (TextView) findViewById(R.id.tv_total_time);

        mRecyclerView = (WrapperRecyclerView) findViewById(R.id.date_rv);
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {
        };
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Month titles take the whole row, each day one of the seven columns.
                return mAdapter.getList().get(position) instanceof DateTitleViewModel ? 7 : 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mRecyclerView.setAdapter(mAdapter);
        // Day taps reach onClick(View, ItemModel); the three buttons below reach onClick(View).
        mAdapter.setOnClickPresenter(this);

        findViewById(R.id.pick_time_layout).setOnClickListener(this);
        findViewById(R.id.return_time_layout).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loaded after onCreate so that the adapter and the text views already exist.
        getCalendarDate();
    }

    private void getCalendarDate() {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCalendarDate(mCarId)
                .compose(RxSchedulers.<CalenderWithPriceMo>io_main(this))
                .subscribeWith(new BaseSubscriber<CalenderWithPriceMo>() {
                    @Override
                    public void handlerSuccess(CalenderWithPriceMo calenderMo) {
                        if (calenderMo != null) {
                            // A null body leaves the calendar as it was.
                            onUpdateUI(calenderMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(RentWithPriceActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    private void onUpdateUI(CalenderWithPriceMo calenderMo) {
        // All three are rebuilt together so that mCells and mDays only ever hold the cells the
        // adapter shows.
        mDays.clear();
        mCells.clear();
        mAdapter.clear(false);
        mAdapter.addAll(toCalendar(calenderMo, mDays), false);
        // Only real days enter mCells, so a difference of indexes is a count of days, with no
        // blanks or titles in between.
        for (BaseViewModel row : mAdapter.getList()) {
            if (row instanceof UsableDateViewModel && !((UsableDateViewModel) row).isEmpty) {
                mCells.add((UsableDateViewModel) row);
            }
        }
        // The period of the order being edited is shown as chosen.
        if (mOrderMo != null) {
            // findCell returns null for a day outside the calendar. The return day is looked up
            // only when the pick-up day was found, so mEnd never stands without mStart.
            mStart = findCell(mOrderMo.uploadPick);
            mEnd = mStart == null ? null : findCell(mOrderMo.uploadReturn);
        }
        showRange();
    }

    /**
     * Rows of a priced calendar: per month a title, blank cells up to the weekday of its first day
     * shown (seven columns from Sunday), then one cell per day. vehicledatesthree holds the days the
     * car can be rented, vehicledatestwo the others; a day in both counts as rentable. Each day
     * cell's server day is put in days.
     */
    public static List<BaseViewModel> toCalendar(CalenderWithPriceMo calenderMo, Map<UsableDateViewModel, CalenderWithPriceMo.DateMo> days) {
        // Keys are zero-padded "yyyy-MM-dd" strings, so the TreeMap iterates in date order.
        TreeMap<String, CalenderWithPriceMo.DateMo> byDate = new TreeMap<>();
        Set<String> usable = new HashSet<>();
        if (calenderMo.vehicledatestwo != null) {
            for (CalenderWithPriceMo.DateMo dateMo : calenderMo.vehicledatestwo) {
                byDate.put(getDate(dateMo), dateMo);
            }
        }
        // Read after vehicledatestwo, so for a day in both lists this entry replaces the earlier
        // one.
        if (calenderMo.vehicledatesthree != null) {
            for (CalenderWithPriceMo.DateMo dateMo : calenderMo.vehicledatesthree) {
                byDate.put(getDate(dateMo), dateMo);
                usable.add(getDate(dateMo));
            }
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<BaseViewModel> rows = new ArrayList<>();
        String month = null;
        // The key layout "yyyy-MM-dd" is what makes the substring positions below valid: 0 to 7 is
        // year and month, and 8 to 10 is the day.
        for (Map.Entry<String, CalenderWithPriceMo.DateMo> entry : byDate.entrySet()) {
            String date = entry.getKey();
            if (!date.substring(0, 7).equals(month)) {
                month = date.substring(0, 7);
                DateTitleViewModel title = new DateTitleViewModel();
                title.date = date.substring(0, 4) + "年" + date.substring(5, 7) + "月";
                rows.add(title);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(CommonUtil.stringToDate(date, "yyyy-MM-dd"));
                // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7). A month whose first listed day
                // is a Wednesday (4) gets three blanks, so that day lands in the fourth column.
                for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
                    UsableDateViewModel blank = new UsableDateViewModel();
                    blank.isEmpty = true;
                    rows.add(blank);
                }
            }
            UsableDateViewModel cell = new UsableDateViewModel();
            cell.day = Integer.parseInt(date.substring(8, 10));
            cell.price = entry.getValue().carMoney;
            cell.isHolidays = entry.getValue().holidays == 1;
            cell.isToday = date.equals(today);
            cell.isUsable = usable.contains(date);
            // Fills the caller's map with the server day behind each cell; blanks and titles get
            // no entry.
            days.put(cell, entry.getValue());
            rows.add(cell);
        }
        return rows;
    }

    /**
     * The day as "yyyy-MM-dd"; month and day may come with or without a leading zero.
     */
    public static String getDate(CalenderWithPriceMo.DateMo dateMo) {
        // Pads single digits only; for example, fullmonth "3" and fullday "15" give "-03-15" after
        // the year.
        return dateMo.fullyear + "-" + (dateMo.fullmonth.length() < 2 ? "0" : "") + dateMo.fullmonth
                + "-" + (dateMo.fullday.length() < 2 ? "0" : "") + dateMo.fullday;
    }

    /**
     * Linear search over the real days; returns null when no cell carries that date.
     */
    private UsableDateViewModel findCell(String date) {
        for (UsableDateViewModel cell : mCells) {
            if (getDate(mDays.get(cell)).equals(date)) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Compares by identity, so -1 means the cell is not one of the current mCells.
     */
    private int indexOf(UsableDateViewModel cell) {
        for (int i = 0; i < mCells.size(); i++) {
            if (mCells.get(i) == cell) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A tap starts a new period at the day, or, while a pick-up day waits for its return day (or
     * the caller asked for the return day only), ends the period there. A period may not span a day
     * the car cannot be rented.
     */
    @Override
    public void onClick(View view, ItemModel item) {
        if (!(item instanceof UsableDateViewModel) || ((UsableDateViewModel) item).isEmpty) {
            return;
        }
        UsableDateViewModel cell = (UsableDateViewModel) item;
        if (!cell.isUsable) {
            Toasts.show(this, "该日期不可租");
            return;
        }
        int index = indexOf(cell);
        // Example: with mStart at index 3 and mEnd null, a tap on index 6 checks cells 3 to 6 and
        // sets mEnd. A tap on index 1 makes a new start instead. Tapping the start day itself ends
        // the period on that same day.
        if (mStart != null && (mEnd == null || mPickOrReturn == 2) && index >= indexOf(mStart)) {
            for (int i = indexOf(mStart); i <= index; i++) {
                if (!mCells.get(i).isUsable) {
                    Toasts.show(this, "所选日期中有不可租的日期");
                    return;
                }
            }
            mEnd = cell;
        } else {
            mStart = cell;
            mEnd = null;
        }
        showRange();
    }

    /**
     * Marks the chosen days (the binding reads them on the next bind) and writes the period rows.
     */
    private void showRange() {
        // All marks are cleared first, so a shorter new period leaves no old marks behind.
        for (UsableDateViewModel cell : mCells) {
            cell.isChecked.set(false);
            cell.isStartDate.set(false);
            cell.isEndDate.set(false);
            cell.isSingle.set(false);
        }
        if (mStart != null) {
            int end = mEnd == null ? indexOf(mStart) : indexOf(mEnd);
            for (int i = indexOf(mStart); i <= end; i++) {
                mCells.get(i).isChecked.set(true);
            }
            mStart.isStartDate.set(true);
            // isSingle marks a start day that has no return day yet.
            mStart.isSingle.set(mEnd == null);
            if (mEnd != null) {
                mEnd.isEndDate.set(true);
            }
        }
        mAdapter.notifyDataSetChanged();

        mTvPick.setText(mStart == null ? "" : getShowDate(getDate(mDays.get(mStart))) + " "
                + CommonUtil.getDateIsSun(getDate(mDays.get(mStart))) + " " + mPickTime);
        mTvReturn.setText(mEnd == null ? "" : getShowDate(getDate(mDays.get(mEnd))) + " "
                + CommonUtil.getDateIsSun(getDate(mDays.get(mEnd))) + " " + mReturnTime);
        // A period of zero or negative length, such as a return hour before the pick-up hour on
        // the same day, shows no total.
        long minutes = getMinutes();
        mTvTotal.setText(minutes > 0 ? getTotalTime(minutes) : "");
    }

    /**
     * Minutes from pick-up to return; 0 while the period is not complete.
     */
    private long getMinutes() {
        if (mStart == null || mEnd == null) {
            return 0;
        }
        // Example: pick-up at 10:00 and return two days later at 13:00 give 2 × 1440 + 180 = 3060
        // minutes.
        long pick = CommonUtil.stringToLong(getDate(mDays.get(mStart)) + " " + mPickTime, "yyyy-MM-dd HH:mm");
        long back = CommonUtil.stringToLong(getDate(mDays.get(mEnd)) + " " + mReturnTime, "yyyy-MM-dd HH:mm");
        return (back - pick) / 60000;
    }

    /**
     * "MM月dd日" of a "yyyy-MM-dd" day.
     */
    static String getShowDate(String date) {
        // For a "yyyy-MM-dd" string, characters 5 to 7 are the month and 8 to 10 are the day.
        return date.substring(5, 7) + "月" + date.substring(8, 10) + "日";
    }

    /**
     * The length of the period, e.g. "2天3小时".
     */
    static String getTotalTime(long minutes) {
        // 3060 minutes give days 2 and hours 3, so "2天3小时". 1440 gives "1天", and 59 gives "0小时",
        // since leftover minutes are dropped.
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        return (days > 0 ? days + "天" : "") + (hours > 0 || days == 0 ? hours + "小时" : "");
    }

    /**
     * Days charged: every started day counts, so 25 hours are 2 days.
     */
    static int getTotalDays(long minutes) {
        // Ceiling division: 1440 gives 2879 / 1440 = 1, and 1500 gives 2939 / 1440 = 2. Math.max
        // makes zero or negative minutes count as 1.
        return (int) Math.max(1, (minutes + 24 * 60 - 1) / (24 * 60));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_time_layout:
                showTimeDialog("取车时间", mPickTime, true);
                break;
            case R.id.return_time_layout:
                showTimeDialog("还车时间", mReturnTime, false);
                break;
            case R.id.tv_sure:
                onSure();
                break;
            default:
                break;
        }
    }

    /**
     * Offers the 24 hours in TIMES with the current hour preselected; isPick chooses which of the
     * two hours the answer replaces.
     */
    private void showTimeDialog(String title, String current, final boolean isPick) {
        SinglePickDialog dialog = new SinglePickDialog(this, TIMES, current, false);
        dialog.setTitle(title, getResources().getColor(R.color.text_main_black_01));
        dialog.setOnSureListener(new OnSureListener() {
            @Override
            public void onSure(Date date) {

            }

            @Override
            public void onSure(String time) {
                // No check against the chosen days happens here; onSure rejects a period that is
                // empty or reversed.
                if (isPick) {
                    mPickTime = time;
                } else {
                    mReturnTime = time;
                }
                // Redraws the summary rows so the new hour and the new total appear at once.
                showRange();
            }
        });
        dialog.show();
    }

    /**
     * Checks run in order: pick-up day, return day, pick-up in the future, and a return after the
     * pick-up. The first that fails shows its toast and keeps the screen open.
     */
    private void onSure() {
        if (mStart == null) {
            Toasts.show(this, "请选择取车日期");
            return;
        }
        if (mEnd == null) {
            Toasts.show(this, "请选择还车日期");
            return;
        }
        String uploadPick = getDate(mDays.get(mStart));
        String uploadReturn = getDate(mDays.get(mEnd));
        // Pick-up day and hour together must be later than now; a day that is today with an hour
        // already passed is rejected.
        if (CommonUtil.stringToLong(uploadPick + " " + mPickTime, "yyyy-MM-dd HH:mm") <= System.currentTimeMillis()) {
            Toasts.show(this, "取车时间不能早于当前时间");
            return;
        }
        long minutes = getMinutes();
        if (minutes <= 0) {
            Toasts.show(this, "还车时间须晚于取车时间");
            return;
        }
        Intent data = new Intent();
        data.putExtra("pickTime", mPickTime);
        data.putExtra("returnTime", mReturnTime);
        data.putExtra("total_time", getTotalTime(minutes));
        data.putExtra("totalDays", getTotalDays(minutes));
        data.putExtra("pickDate", getShowDate(uploadPick));
        data.putExtra("returnDate", getShowDate(uploadReturn));
        data.putExtra("uploadPick", uploadPick);
        data.putExtra("uploadReturn", uploadReturn);
        data.putExtra("pickWeek", CommonUtil.getDateIsSun(uploadPick));
        data.putExtra("returnWeek", CommonUtil.getDateIsSun(uploadReturn));
        // RESULT_OK with every extra filled; the caller reads them in onActivityResult.
        setResult(RESULT_OK, data);
        finish();
    }
}
