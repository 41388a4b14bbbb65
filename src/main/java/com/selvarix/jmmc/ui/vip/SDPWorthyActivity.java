/*
 * Shows a refreshable vertical list of car offers and opens a car's detail screen when a row is
 * tapped. init builds the binding, list and adapter, and registers the activity as both the list's
 * refresh listener and the adapter's click presenter. onPostCreate runs after init, so the adapter
 * exists when reLoadData first fills it. A pull-to-refresh runs the same reLoadData and then
 * closes the refresh and load-more indicators. Each reload resets the paging fields.
 */
package com.selvarix.jmmc.ui.vip;

import adapter.OnClickPresenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcSdpWorthyBinding;
import com.selvarix.jmmc.ui.car.CarDetailActivity;
import com.selvarix.jmmc.ui.vm.WorthyRentViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

/**
 * 超值短租页面
 */

public class SDPWorthyActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<WorthyRentViewModel>,
        RefreshRecyclerViewListener {

    /**
     * Set once in init; every view used below comes from this binding.
     */
    private AcSdpWorthyBinding mBinding;
    private int vipType;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<WorthyRentViewModel> mAdapter;

    /**
     * One-based page counter; reLoadData sets it back to 1.
     */
    private int mCurPageNum = 1;
    private int mPageSize = 10;
    /**
     * Marks a load in progress; reLoadData sets it to true at the start of each reload.
     */
    private boolean mIsLoading = false;

    @Override
    public void init(Bundle savedInstanceState) {
        // DataBindingUtil inflates the layout and installs it as the content view, so the
        // binding's views are ready for the lines below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_sdp_worthy);
        vipType =  getExtraValue(Integer.class, "vip_type");
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        // The activity receives onRefresh and onLoadMore from the list.
        mRecyclerView.setRecyclerViewListener(this);

        // The empty braces create an anonymous subclass of the adapter that is typed to
        // WorthyRentViewModel.
        mAdapter = new BaseWrapperRecyclerAdapter<WorthyRentViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        // While more pages load, the footer inflates load_data_view.
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(this) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });
        // Row taps are routed to onClick(View, WorthyRentViewModel) below.
        mAdapter.setOnClickPresenter(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.worthy_short_rental;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The list is filled here rather than in init, after the base class has finished its
        // create steps.
        reLoadData();
    }

    /**
     * Resets paging to page 1 and re-enables load-more, then shows six sample rows with ids 0 to
     * 5 in place of the ones shown.
     */
    private void reLoadData() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();

        // The clear and the adds in the loop pass false, and the list is redrawn once by
        // notifyDataSetChanged after the loop.
        mAdapter.clear(false);
        for (int i = 0; i < 6; i++) {
            WorthyRentViewModel viewModel = new WorthyRentViewModel();
            viewModel.carId = i;
            viewModel.carImage = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1522424192418&di=a2026c9030753578eb83a3cd78a50afa&imgtype=0&src=http%3A%2F%2F2sc2.autoimg.cn%2Fescimg%2Fg17%2FM13%2FBB%2F0C%2Ff_900x675_0_q87_autohomecar__wKgH51hJmj6AMpcNAAIwDtBkduk533.jpg";
            viewModel.carModel = "奥迪A4";
            viewModel.plateNumber = "浙B8875AB";
            viewModel.carIntro = "2.0手动挡/乘坐5人";
            viewModel.cost = "677";
            mAdapter.add(viewModel, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stops both the pull-to-refresh and the load-more progress, so the list no longer shows
     * either indicator.
     */
    private void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onClick(View view, WorthyRentViewModel viewModel) {
        switch (view.getId()) {
            // Only taps on car_layout do anything; other view ids fall through the switch.
            case R.id.car_layout:
                Bundle bundle = new Bundle();
                // carId is widened to a long under "car_id". For example, row 3 sends car_id 3
                // with location true.
                bundle.putLong("car_id", viewModel.carId);
                bundle.putBoolean("location", true);
                Nav.act(this, CarDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {
        reLoadData();
        // reLoadData fills the list synchronously, so the indicators can be closed straight after
        // it returns.
        onRefreshComplete();
    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {
    }
}
