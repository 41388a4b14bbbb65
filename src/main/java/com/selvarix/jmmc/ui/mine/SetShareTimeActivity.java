/*
 * Edits which days of the loaded calendar a car can be rented. init builds a seven-column grid,
 * and onPostCreate then loads the calendar. RentWithPriceActivity.toCalendar turns the calendar
 * into month title rows and day cells, and it is handed mDays to link each cell to its server day.
 * The non-empty day cells are kept in mCells, and every later step walks that list: a tap flips
 * one cell, the three week buttons rewrite all cells by weekday, and save sends the ids of the
 * grey ones. The three ObservableBooleans are bound to the layout and show which week button, if
 * any, the current pattern matches.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CalenderWithPriceMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetShareTimeBinding;
import com.selvarix.jmmc.ui.date.RentWithPriceActivity;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.DateTitleViewModel;
import com.selvarix.jmmc.ui.vm.UsableDateViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 共享时间：车辆 "car_id" 三个月的档期（getCalendarDate），可租的日子白底、不可租的置灰；点日期切换，
 * 或一次选工作日、周末、全周可租。保存时把不可租日子的 fulldateId 交给 setNotUseDate。
 */
public class SetShareTimeActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnClickPresenter<ItemModel> {

    private AcSetShareTimeBinding mBinding;
    private BaseWrapperRecyclerAdapter<BaseViewModel> mAdapter;
    private long mCarId;
    /**
     * At most one of the three flags is true: setShareDays sets all three as a group, and a
     * single-day tap clears all three.
     */
    private ObservableBoolean mWorkIsChecked = new ObservableBoolean(false);
    private ObservableBoolean mSatIsChecked = new ObservableBoolean(false);
    private ObservableBoolean mWeekIsChecked = new ObservableBoolean(false);

    /**
     * The day cells and the server day behind each.
     */
    private List<UsableDateViewModel> mCells = new ArrayList<>();
    /**
     * Identity keys tie each DateMo to the exact cell object, even if two cells would compare
     * equal. The map is filled through toCalendar and cleared before every reload.
     */
    private Map<UsableDateViewModel, CalenderWithPriceMo.DateMo> mDays = new IdentityHashMap<>();

    @Override
    public void init(Bundle savedInstanceState) {
        mCarId = getExtraValue(Long.class, "car_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_set_share_time);
        mBinding.setWorkIsChecked(mWorkIsChecked);
        mBinding.setSatIsChecked(mSatIsChecked);
        mBinding.setWeekIsChecked(mWeekIsChecked);

        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {
        };
        // Seven columns, one per weekday. The span lookup gives a month title row all seven so it
        // takes a whole line, while each day cell takes one.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.getList().get(position) instanceof DateTitleViewModel ? 7 : 1;
            }
        });
        mBinding.dateRv.setLayoutManager(manager);
        // Refresh and load-more are off; the calendar is loaded only from onPostCreate.
        mBinding.dateRv.disableRefresh();
        mBinding.dateRv.disableLoadMore();
        mBinding.dateRv.setAdapter(mAdapter);
        mAdapter.setOnClickPresenter(this);

        mBinding.tvWork.setOnClickListener(this);
        mBinding.tvSat.setOnClickListener(this);
        mBinding.tvWeek.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This is the only place the calendar is loaded, so every edit made afterwards stays local
        // until save.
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
                            // All three collections are reset together, so mDays and mCells never
                            // keep cells from an earlier list; a null reply keeps the old grid.
                            mDays.clear();
                            mCells.clear();
                            mAdapter.clear(false);
                            mAdapter.addAll(RentWithPriceActivity.toCalendar(calenderMo, mDays), false);
                            for (BaseViewModel row : mAdapter.getList()) {
                                // Cells with isEmpty set are left out of mCells, so taps, the week
                                // buttons and save all skip them.
                                if (row instanceof UsableDateViewModel && !((UsableDateViewModel) row).isEmpty) {
                                    mCells.add((UsableDateViewModel) row);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(SetShareTimeActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    /**
     * A tap switches the day between rentable and not; the day then no longer follows the choice of
     * workdays, weekends or the whole week.
     */
    @Override
    public void onClick(View view, ItemModel item) {
        // Title rows and empty cells are ignored. For example, tapping a grey Wednesday makes it
        // rentable and turns all three week flags off, even if the grid still matches the workday
        // pattern.
        if (item instanceof UsableDateViewModel && !((UsableDateViewModel) item).isEmpty) {
            UsableDateViewModel cell = (UsableDateViewModel) item;
            cell.isUsable = !cell.isUsable;
            mWorkIsChecked.set(false);
            mSatIsChecked.set(false);
            mWeekIsChecked.set(false);
            // The whole grid is redrawn, because the cell's position is never looked up.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_work:
                setShareDays(true, false);
                break;
            // setShareDays(false, true) makes Saturday and Sunday rentable and greys out Monday to
            // Friday.
            case R.id.tv_sat:
                setShareDays(false, true);
                break;
            case R.id.tv_week:
                setShareDays(true, true);
                break;
            case R.id.tv_save:
                setNotUseDate();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the workdays (Monday to Friday) and/or the weekends rentable and the other days not.
     */
    private void setShareDays(boolean workday, boolean weekend) {
        // Worked case: (true, false) checks only the workday flag, and (true, true) checks only
        // the whole-week flag.
        mWorkIsChecked.set(workday && !weekend);
        mSatIsChecked.set(weekend && !workday);
        mWeekIsChecked.set(workday && weekend);
        Calendar calendar = Calendar.getInstance();
        for (UsableDateViewModel cell : mCells) {
            // Each cell's date string from getDate is parsed as yyyy-MM-dd; the one Calendar is
            // reused and reset for every cell.
            calendar.setTime(CommonUtil.stringToDate(RentWithPriceActivity.getDate(mDays.get(cell)), "yyyy-MM-dd"));
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            boolean isWeekend = week == Calendar.SATURDAY || week == Calendar.SUNDAY;
            // With (true, false), a Saturday or Sunday gets false and a Tuesday gets true; with
            // (true, true), every cell becomes rentable.
            cell.isUsable = isWeekend ? weekend : workday;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void setNotUseDate() {
        // Without the loaded calendar there is nothing to save; an empty list would share every day.
        if (mCells.isEmpty()) {
            return;
        }
        List<Long> notUse = new ArrayList<>();
        // Only grey cells are sent, and the rentable ones are implied. For example, of 90 loaded
        // days, 8 grey ones give an array of 8 fulldateIds.
        for (UsableDateViewModel cell : mCells) {
            if (!cell.isUsable) {
                notUse.add(mDays.get(cell).fulldateId);
            }
        }
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .setNotUseDate(mCarId, notUse.toArray(new Long[notUse.size()]))
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A false reply keeps the screen open without a message; the loading view
                        // is still dismissed in onHandlerFinal.
                        if (aBoolean) {
                            Toasts.show(SetShareTimeActivity.this, "设置成功");
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(SetShareTimeActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }
}
