/*
 * Shows a refreshable list of cars for one VIP tier, where a row's order button opens either a
 * car-change screen or a car-order screen. onCreate reads the tier and the change flag from the
 * fragment arguments, and onViewCreated builds the list and adapter. reLoadData refills the list
 * each time the page becomes visible or is pulled to refresh. The change flag decides, on each
 * order tap, which screen opens. Page start and end are reported to Umeng analytics in onResume
 * and onPause.
 */
package com.selvarix.jmmc.ui.vip;

import adapter.OnClickPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.LazyFragment;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.ui.vm.VipOrderViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

public class VipFragment extends LazyFragment implements RefreshRecyclerViewListener,
        OnClickPresenter<VipOrderViewModel> {

    private int vipType;
    private boolean mIsChange;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<VipOrderViewModel> mAdapter;

    /**
     * One-based page counter; reLoadData sets it back to 1.
     */
    private int mCurPageNum = 1;
    private int mPageSize = 10;
    private boolean mIsLoading = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both casts unbox the argument value, so a null for either key throws
        // NullPointerException here.
        vipType = (int) getArgumentByKey("vip_type");
        mIsChange = (boolean) getArgumentByKey("is_change");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_vip, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires frg_vip's recycler_view to be a WrapperRecyclerView.
        mRecyclerView = (WrapperRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(getActivity()));
        mRecyclerView.setRecyclerViewListener(this);

        mAdapter = new BaseWrapperRecyclerAdapter<VipOrderViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(getActivity()) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });
        // Row taps are routed to onClick(View, VipOrderViewModel) below.
        mAdapter.setOnClickPresenter(this);
    }

    @Override
    public void onVisibleFragment() {
        // Every time the page becomes visible the list is loaded again.
        reLoadData();
    }

    @Override
    public void onInvisibleFragment() {
    }


    @Override
    public String getDisposableKey() {
        // The key is the tier as text, e.g. tier 2 gives "2", so each tier's fragment has a
        // distinct key.
        return vipType + "";
    }


    @Override
    public void onRefresh() {
        // reLoadData closes the indicators itself, so nothing else is needed here.
        reLoadData();
    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {
    }

    @Override
    public void onClick(View view, VipOrderViewModel viewModel) {
        switch (view.getId()) {
            case R.id.tv_order:
                // The flag is fixed when the fragment is created, so every tap on this page opens
                // the same screen.
                if (mIsChange) {
                    Bundle bundle1 = new Bundle();
                    // Both branches pass the whole row model under "car_info", which
                    // putSerializable requires to be Serializable.
                    bundle1.putSerializable("car_info", viewModel);
                    Nav.act(getActivity(), CarChangeActivity.class, bundle1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("car_info", viewModel);
                    Nav.act(getActivity(), CarOrderActivity.class, bundle);
                }
                break;
        }
    }

    private void reLoadData() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();

        // The clear and the adds pass false, and the list is redrawn once by notifyDataSetChanged
        // after the loop.
        mAdapter.clear(false);
        for (int i = 0; i < 6; i++) {
            VipOrderViewModel viewModel = new VipOrderViewModel();
            viewModel.carId = i;
            viewModel.carImage = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1522424192418&di=a2026c9030753578eb83a3cd78a50afa&imgtype=0&src=http%3A%2F%2F2sc2.autoimg.cn%2Fescimg%2Fg17%2FM13%2FBB%2F0C%2Ff_900x675_0_q87_autohomecar__wKgH51hJmj6AMpcNAAIwDtBkduk533.jpg";
            viewModel.carModel = "奥迪A4";
            viewModel.plateNumber = "浙B8875AB";
            viewModel.carIntro = "2.0手动挡/乘坐5人";
            viewModel.carType = "SUV";
            mAdapter.add(viewModel, false);
        }
        mAdapter.notifyDataSetChanged();
        // The fill is synchronous, so the loading flag is cleared and the indicators are closed
        // before the method returns.
        mIsLoading = false;
        onRefreshComplete();
    }

    private void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }



    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so Umeng can pair them
        // to time the visit.
        MobclickAgent.onPageStart("VipFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VipFragment");
    }
}
