/*
 * Shows a car's rental calendar read-only: a seven-column grid of month titles and day cells. init
 * sets up the grid with an empty adapter; onPostCreate then asks the server for the calendar and
 * replaces the rows with what RentWithPriceActivity.toCalendar builds. No click presenter is set,
 * so tapping a day does nothing.
 */
package com.selvarix.jmmc.ui.car;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CalenderWithPriceMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcCarShareTimeBinding;
import com.selvarix.jmmc.ui.date.RentWithPriceActivity;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.DateTitleViewModel;
import com.selvarix.jmmc.ui.vm.UsableDateViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;

import java.util.IdentityHashMap;

/**
 * 可租日期：车辆 "car_id" 三个月的档期与每日租金（getCalendarDate），不可租的日子置灰；只供查看。
 */
public class CarShareTimeActivity extends BaseJMMCToolbarActivity {

    private AcCarShareTimeBinding mBinding;
    private BaseWrapperRecyclerAdapter<BaseViewModel> mAdapter;
    private long mCarId;

    @Override
    public void init(Bundle savedInstanceState) {
        // The car whose calendar is requested in getCalendarDate.
        mCarId = getExtraValue(Long.class, "car_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_share_time);
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {
        };
        // Seven columns, one per weekday, starting from Sunday as toCalendar lays them out.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles fill all seven columns so each month starts on a new row, and each day
                // takes one column.
                return mAdapter.getList().get(position) instanceof DateTitleViewModel ? 7 : 1;
            }
        });
        mBinding.dateRv.setLayoutManager(manager);
        mBinding.dateRv.disableRefresh();
        mBinding.dateRv.disableLoadMore();
        mBinding.dateRv.setAdapter(mAdapter);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate has finished, so the adapter already exists when the
        // answer arrives.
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
                        // A null body keeps whatever rows are already shown.
                        if (calenderMo != null) {
                            mAdapter.clear(false);
                            // toCalendar needs a map to fill, but this screen never looks days up,
                            // so a throwaway map is passed.
                            mAdapter.addAll(RentWithPriceActivity.toCalendar(calenderMo,
                                    new IdentityHashMap<UsableDateViewModel, CalenderWithPriceMo.DateMo>()), false);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // Failures with no message are dropped without a toast.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(CarShareTimeActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        // Hides the loading view that showLoading opened before the request.
                        dismissLoading();
                    }
                }));
    }
}
