/*
 * Lists platinum VIP cars in a WrapperRecyclerView with pull-to-refresh. The first load runs in
 * onPostCreate, and each refresh calls the same reLoadData, which rebuilds the list from six
 * locally created entries and then ends both the refresh and load-more states. Tapping tv_order on
 * a row opens CarChangeActivity or CarOrderActivity, depending on the is_change extra. The row's
 * model goes with it as "car_info".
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
import com.selvarix.jmmc.databinding.AcPVipBinding;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

/**
 * 白金VIP车辆列表
 */
public class PVipActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<VipOrderViewModel>,RefreshRecyclerViewListener {

    private AcPVipBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<VipOrderViewModel> mAdapter;
    private int mCurPageNum = 1;
    private int mPageSize = 10;
    private boolean mIsLoading = false;
    private boolean mIsChange = false;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_p_vip);

        // Decides which screen a row's order button opens; DVipActivity reads the same extra.
        mIsChange = getExtraValue(Boolean.class, "is_change");
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));

        // Pull-to-refresh and load-more events come back to this activity through onRefresh and
        // onLoadMore.
        mRecyclerView.setRecyclerViewListener(this);
        mAdapter = new BaseWrapperRecyclerAdapter<VipOrderViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        // The load-more footer uses the load_data_view layout.
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(this) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });
        // Clicks on row views are delivered to onClick(View, VipOrderViewModel) together with the
        // row's model.
        mAdapter.setOnClickPresenter(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.p_vip_title;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading here runs after init, so mRecyclerView and mAdapter already exist when
        // reLoadData uses them.
        reLoadData();
    }

    private void reLoadData() {
        mCurPageNum = 1;
        mIsLoading = true;
        // Load-more is switched back on and the footer hidden before the list is rebuilt, so a
        // refresh starts from a clean paging state.
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();

        // Six placeholder cars are generated locally, each with carId 0..5. A refresh replaces
        // the ones shown.
        mAdapter.clear(false);
        for (int i=0; i<6; i++){
            VipOrderViewModel vipOrderViewModel = new VipOrderViewModel();
            vipOrderViewModel.carId = i;
            vipOrderViewModel.carImage = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1522424192418&di=a2026c9030753578eb83a3cd78a50afa&imgtype=0&src=http%3A%2F%2F2sc2.autoimg.cn%2Fescimg%2Fg17%2FM13%2FBB%2F0C%2Ff_900x675_0_q87_autohomecar__wKgH51hJmj6AMpcNAAIwDtBkduk533.jpg";
            vipOrderViewModel.carModel = "奥迪A4";
            vipOrderViewModel.plateNumber = "浙B8875AB";
            vipOrderViewModel.carIntro = "2.0手动挡/乘坐5人";
            vipOrderViewModel.carType = "SUV";
            // Each entry is added with false, and a single notifyDataSetChanged follows the loop
            // to redraw all six rows at once.
            mAdapter.add(vipOrderViewModel, false);
        }

        mAdapter.notifyDataSetChanged();
        mIsLoading = false;
        // Ends both the refresh and load-more indicators, since either could have started this
        // call.
        onRefreshComplete();
    }

    private void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onClick(View view, VipOrderViewModel viewModel) {
        switch (view.getId()) {
            case R.id.tv_order:
                if (mIsChange) {
                    Bundle bundle = new Bundle();
                    // putSerializable requires VipOrderViewModel to be Serializable; the receiving
                    // activities read it back with getExtraValue under "car_info".
                    bundle.putSerializable("car_info", viewModel);
                    Nav.act(this, CarChangeActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("car_info", viewModel);
                    Nav.act(this, CarOrderActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh rebuilds the list exactly as the first load does.
        reLoadData();
    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {

    }
}
