/*
 * Shows one tab of the renter's order list, filtered by an order type that onCreate reads from the
 * fragment arguments. Each resume and each pull-to-refresh requests the list for the current
 * session and that type. On success the adapter is cleared and each returned OrderMo is mapped to
 * a MineOrderViewModel. The closing callback then redraws the list, hides the loading view and
 * ends the refresh. Tapping a row, or receiving a sticky jump event while started, opens the order
 * detail screen.
 */
package com.selvarix.jmmc.ui.tab;

import adapter.OnClickPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.OrderMo;
import com.selvarix.jmmc.api.model.OutOrderMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.LazyFragment;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.ui.order.JumpOrderEvent;
import com.selvarix.jmmc.ui.order.OrderDetailActivity;
import com.selvarix.jmmc.ui.vm.MineOrderViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the recycler's refresh listener, so pull-to-refresh reaches onRefresh, and as the
 * adapter's click presenter, so row taps reach onClick.
 */
public class MineOrderFragment extends LazyFragment implements RefreshRecyclerViewListener, OnClickPresenter<MineOrderViewModel>{

    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<MineOrderViewModel> mAdapter;

    /**
     * Sent to the server as the list filter and also picks the empty-view text and the disposable
     * key.
     */
    private long mOrderType;
    /**
     * Reset to 1 at the start of every fetch.
     */
    private int mCurPageNum = 1;
    private int mPageSize = 10;
    /**
     * True from the start of a fetch until its closing callback runs.
     */
    private boolean mIsLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "order_type" argument must be stored as a long; any other boxed type throws
        // ClassCastException here.
        mOrderType = getArgumentByKey("order_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the fragment as visible as soon as its view is inflated.
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_mine_order, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (WrapperRecyclerView) view.findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this.getActivity()));
        mRecyclerView.setRecyclerViewListener(this);
        mAdapter = new BaseWrapperRecyclerAdapter<MineOrderViewModel>(){};
        View emptyView = getDefaultEmptyView();
        ((ImageView)emptyView.findViewById(R.id.iv_no)).setImageResource(R.drawable.no_order);
        TextView content = (TextView)emptyView.findViewById(R.id.tv_no);
        // The long is narrowed to int; 1, 2 and 3 each set their own message, and any other value
        // keeps the text from the empty-view layout.
        switch ((int)mOrderType) {
            case 1:
                content.setText("您还没有进行中的订单");
                break;
            case 2:
                content.setText("您还没有已完成的订单");
                break;
            case 3:
                content.setText("您还没有已取消的订单");
                break;
        }
        mRecyclerView.setEmptyView(emptyView);
        // Load-more starts off; getOrderList turns it back on at each fetch.
        mRecyclerView.disableLoadMore();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(getActivity()) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });
        mAdapter.setOnClickPresenter(this);
    }

    @Override
    public void onVisibleFragment() {
    }

    @Override
    public void onInvisibleFragment() {
    }

    @Override
    public String getDisposableKey() {
        // The order type as a decimal string, so type 2 gives the key "2".
        return ""+mOrderType;
    }

    @Override
    public void onRefresh() {
        getOrderList();
    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {

    }

    @Override
    public void onClick(View view, MineOrderViewModel viewModel) {
        Bundle extBundle = new Bundle();
        // The detail screen receives the status as an int and the id as a long under these two
        // keys.
        extBundle.putInt("order_status", viewModel.orderStatus);
        extBundle.putLong("order_id", viewModel.orderId);
        Nav.act(getActivity(), OrderDetailActivity.class, extBundle);
    }

    private void reLoadData() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        MineOrderViewModel viewModel;
        for (int i = 1; i < 9; i++) {
            viewModel = new MineOrderViewModel();
            viewModel.orderId = i;
            viewModel.carImage = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1522424192418&di=a2026c9030753578eb83a3cd78a50afa&imgtype=0&src=http%3A%2F%2F2sc2.autoimg.cn%2Fescimg%2Fg17%2FM13%2FBB%2F0C%2Ff_900x675_0_q87_autohomecar__wKgH51hJmj6AMpcNAAIwDtBkduk533.jpg";
            viewModel.carModel = "奥迪A4(进口) 3.0";
            viewModel.plateNumber = "浙B****B";
            viewModel.carType = "手动";
            viewModel.orderStatus = i;
            viewModel.pickDate = "12-30 周六";
            viewModel.pickTime = "09:00";
            viewModel.returnDate = "12-31 周日";
            viewModel.returnTime = "18:00";
            viewModel.rentTime = "01天09时00分";
            viewModel.rentDays = 2;
            viewModel.rent = 400;
            mAdapter.add(viewModel, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ends both the pull-refresh and load-more indicators, so neither keeps spinning whichever one
     * started the fetch.
     */
    private void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onResume() {
        // Every resume shows the loading view and fetches again, so returning from the detail
        // screen reloads the list.
        super.onResume();
        MobclickAgent.onPageStart("MineOrderFragment"); //统计页面
        showLoading();
        getOrderList();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineOrderFragment");
    }

    private void getOrderList() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        // The request carries the session id and the type narrowed to int; addDisposable ties the
        // subscription to this fragment.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).getRenterOrderList(JMMCUserInfo.getSessionId(), (int)mOrderType)
                .compose(RxSchedulers.io_main(getActivity()))
                .subscribeWith(new BaseSubscriber<OutOrderMo>() {

                    @Override
                    public void handlerSuccess(OutOrderMo outOrderMo) {
                        // The list is cleared before the response is checked, so a null or empty
                        // response leaves no rows and the empty view appears; false defers the
                        // redraw to the closing callback.
                        mAdapter.clear(false);
                        if (outOrderMo != null) {
                            List<OrderMo> orderList = outOrderMo.rows;
                            if (orderList != null && orderList.size() > 0) {
                                onUpdateUI(orderList);
                            }
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    // Does the closing work in one place: it hides the loading view shown in
                    // onResume, ends the refresh indicators, clears the loading flag and issues
                    // the single notifyDataSetChanged that the clear and add calls deferred.
                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        dismissLoading();
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Appends one view model per order, in server order, without notifying the adapter.
     */
    private void onUpdateUI(List<OrderMo> orderMos) {
        MineOrderViewModel viewModel;
        for (OrderMo orderMo : orderMos) {
            viewModel = new MineOrderViewModel();
            viewModel.orderId = orderMo.orderBid;
            viewModel.carImage = orderMo.carUrl;
            // With origine 0 the "（进口）" tag sits between trademark and demio, so "A" and "B" give
            // "A（进口）B". With 1 the two are joined directly. Any other value leaves carModel unset.
            if (orderMo.origine == 0) {
                viewModel.carModel = orderMo.trademark + "（进口）" + orderMo.demio;
            } else if (orderMo.origine == 1)
                viewModel.carModel = orderMo.trademark + orderMo.demio;
            viewModel.plateNumber = orderMo.carPermit;
            viewModel.carType = orderMo.gearbox;
            viewModel.orderStatus = orderMo.orderStatus;
            // Joins the two CommonUtil renderings of the start time with a space; the return date
            // below is built the same way from endTime.
            viewModel.pickDate =  CommonUtil.getMD(orderMo.tartTime) + " " + CommonUtil.getDateIsSun(orderMo.tartTime);
            viewModel.pickTime = orderMo.startExactTime;
            viewModel.returnDate = CommonUtil.getMD(orderMo.endTime) + " "+ CommonUtil.getDateIsSun(orderMo.endTime);
            viewModel.returnTime = orderMo.endExactTime;
            viewModel.rentTime = orderMo.exactTime;
            viewModel.rentDays = orderMo.rentDays;
            // The (int) cast drops any fractional part of the amount.
            viewModel.rent = (int)orderMo.commodityMoney;
            mAdapter.add(viewModel, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop delivers events only while the
        // fragment is started. A sticky jump event posted earlier arrives as soon as registration
        // happens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onJumpOrderEvent(JumpOrderEvent jumpOrderEvent) {
       if(jumpOrderEvent.isToJump()){
           Bundle extBundle = new Bundle();
           extBundle.putLong("order_id", jumpOrderEvent.getOrderId());
           Nav.act(getActivity(),OrderDetailActivity.class, extBundle);
       }
       // Removes every sticky event, not only this one, so each posted jump is acted on once.
       EventBus.getDefault().removeAllStickyEvents();
    }
}
