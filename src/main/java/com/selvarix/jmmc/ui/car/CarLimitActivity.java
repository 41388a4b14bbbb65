/*
 * Lists a car's rental limits as rows of a recycler view. init builds an empty adapter; when the
 * intent holds car details, onUpdateUI adds the fixed and conditional limits through addLimit and
 * refreshes the list once. Without car details, the screen stays empty.
 */
package com.selvarix.jmmc.ui.car;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcCarLimitBinding;
import com.selvarix.jmmc.ui.vm.CarLimitTextViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

/**
 * 其他限制：CarDetailActivity 传来的车辆详情 "car_info" 中的租期、里程、不便交车时段和限制条件，逐条列出。
 */
public class CarLimitActivity extends BaseJMMCToolbarActivity {

    private AcCarLimitBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<CarLimitTextViewModel> mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before the layout is set, but used only after the adapter exists.
        CarDetailMo carDetailMo = getExtraValue(CarDetailMo.class, "car_info");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_limit);
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        // An empty anonymous subclass; it adds no behaviour of its own.
        mAdapter = new BaseWrapperRecyclerAdapter<CarLimitTextViewModel>() {
        };
        // A fixed list, so pull-to-refresh and load-more are switched off.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mRecyclerView.setAdapter(mAdapter);
        // With no car details, no rows are added and the list stays empty.
        if (carDetailMo != null) {
            onUpdateUI(carDetailMo);
        }
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * The same limits the detail screen shows in its row (and under the same rules), each with its
     * explanation, then every entry of restrictionsList.
     */
    private void onUpdateUI(CarDetailMo carDetailMo) {
        // The minimum-term row is always added, whatever the car data holds.
        addLimit("1天起租", "租期要求", "单次租期不少于1天");
        // Comparing against the literal means a null speedLimit just skips the row.
        if ("1".equals(carDetailMo.speedLimit)) {
            addLimit("300km", "日均限行", "租期内平均每天行驶不超过300公里");
        }
        // All three must be set; a zero flag or a missing start or end time skips the row.
        if (carDetailMo.inconvenient != 0 && !TextUtils.isEmpty(carDetailMo.inconvenientStartTime)
                && !TextUtils.isEmpty(carDetailMo.inconvenientEndTime)) {
            String days = null;
            // 1, 2 and 3 pick the day label; any other non-zero value leaves days null.
            if (carDetailMo.inconvenient == 1) {
                days = "工作日";
            } else if (carDetailMo.inconvenient == 2) {
                days = "周末";
            } else if (carDetailMo.inconvenient == 3) {
                days = "每天";
            }
            addLimit(days, "不便交车", carDetailMo.inconvenientStartTime + "-" + carDetailMo.inconvenientEndTime + " 车主不便交接车辆");
        }
        // Each restriction becomes its own row with the restriction text on top and no bottom
        // text.
        if (carDetailMo.restrictionsList != null) {
            for (String restriction : carDetailMo.restrictionsList) {
                addLimit("限制", restriction, null);
            }
        }
        // Rows are added with false in addLimit, and this single call refreshes the list after all
        // of them are in.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one row from the three texts. Rows appear in the order of the calls.
     */
    private void addLimit(String leftText, String topText, String bottomText) {
        CarLimitTextViewModel viewModel = new CarLimitTextViewModel();
        viewModel.leftText = leftText;
        viewModel.topText = topText;
        viewModel.bottomText = bottomText;
        mAdapter.add(viewModel, false);
    }

    /**
     * Opened sliding in from the bottom, so it leaves the way the other detail sheets do.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.top_to_bottom_dialog_out);
    }
}
