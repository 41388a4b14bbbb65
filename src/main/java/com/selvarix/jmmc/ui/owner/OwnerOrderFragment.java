/*
 * Shows a rental owner's orders of one type in a refreshable list and handles the actions on each
 * row. The type is read from the arguments in onCreate and picks the empty-view text. It is also
 * sent, plus one, to the order-list request. onViewCreated builds the recycler view and adapter,
 * and every onResume or refresh then calls getOrderList. That method clears the adapter and
 * refills it through onUpdateUI, which maps each OrderMo to an OwnerOrderViewModel. Row clicks
 * return to onClick, which dials the renter, opens the order detail, or accepts or rejects an
 * order and then reloads the list.
 */
package com.selvarix.jmmc.ui.owner;

import adapter.OnClickPresenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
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
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.ui.vm.OwnerOrderViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

import java.util.List;

public class OwnerOrderFragment extends LazyFragment implements RefreshRecyclerViewListener,OnClickPresenter<OwnerOrderViewModel> {

    /**
     * Created in onViewCreated, so getOrderList and onRefreshComplete need the view to exist
     * before they run.
     */
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<OwnerOrderViewModel> mAdapter;
    /**
     * Reset to 1 at the start of each fetch; the request itself sends no page number.
     */
    private int mCurPageNum = 1;
    private int mPageSize = 10;
    /**
     * Set true when a fetch starts and cleared in that fetch's closing handler.
     */
    private boolean mIsLoading = false;
    /**
     * Read as a long but used as an int. Values 0 to 3 choose the empty-view text, and the server
     * receives value + 1, so type 0 is sent as 1.
     */
    private long mOrderType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before any view exists, so that onViewCreated's switch and getDisposableKey
        // can use it.
        mOrderType = getArgumentByKey("order_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the fragment as visible to the user before its layout is inflated.
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_mine_order, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (WrapperRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(getActivity()));
        mRecyclerView.setRecyclerViewListener(this);
        // An anonymous subclass with no overrides; its rows are added later by onUpdateUI.
        mAdapter = new BaseWrapperRecyclerAdapter<OwnerOrderViewModel>() {
        };
        View emptyView = getDefaultEmptyView();
        ImageView ivNoData = (ImageView) emptyView.findViewById(R.id.iv_no);
        ivNoData.setImageResource(R.drawable.no_order);
        TextView tvNoDataInfo = (TextView) emptyView.findViewById(R.id.tv_no);
        // Any type outside 0–3 leaves the empty view's text at its layout default.
        switch ((int)mOrderType){
            case 0:
              tvNoDataInfo.setText("您还没有待处理的订单");
                break;
            case 1:
                tvNoDataInfo.setText("您还没有进行中的订单");
                break;
            case 2:
                tvNoDataInfo.setText("您还没有已完成的订单");
                break;
            case 3:
                tvNoDataInfo.setText("您还没有已取消的订单");
                break;
        }
        mRecyclerView.setEmptyView(emptyView);
        // Off until the first fetch; getOrderList turns load-more on again each time it runs.
        mRecyclerView.disableLoadMore();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(getActivity()) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });
        // Row clicks are delivered to onClick together with that row's view model.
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
        // Built from the order type, so type 2 gives the key "2" and each order-type fragment
        // keeps its own key.
        return "" + mOrderType;
    }

    /**
     * Runs for pull-to-refresh and after a successful accept or reject, and always reloads the
     * list from the start.
     */
    @Override
    public void onRefresh() {
        getOrderList();
    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {
    }

    @Override
    public void onClick(View view, OwnerOrderViewModel data) {
        // Routes by the id of the clicked child view. Receive state 1 means reject and 2 means
        // accept when sent to setIsReceiveOrder.
        switch (view.getId()){
            case R.id.tv_contact:
                // With no phone number the tap does nothing, so no empty number is ever dialled.
                if (!TextUtils.isEmpty(data.renterMobile)){
                    showCallPhoneDialog(data.renterMobile);
                }
                break;
            case R.id.refuse_receive:  //拒绝接单
                setIsReceiveOrder(data.orderId,1);
                break;
            case R.id.agree_receive:  //同意接单
                setIsReceiveOrder(data.orderId,2);
                break;
            case R.id.order_layout:
                Bundle bundle = new Bundle();
                bundle.putLong("order_id",data.orderId);
                Nav.act(getActivity(), OwnerOrderDetailActivity.class,bundle);
                break;
        }
    }

    private void showCallPhoneDialog(final String mobile){
         // Asks for CALL_PHONE through the application context. The number is dialled only when
         // permission is granted; a denial just shows a toast.
         PermissionsUtil.requestPermission(getActivity().getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                call(mobile);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Toasts.show(getActivity(),"您已拒绝通话权限");
            }
        },Manifest.permission.CALL_PHONE);
    }

    private void call(String mobile){
        // ACTION_DIAL opens the dialer with the number filled in, and the user must still press
        // call.
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void reLoadData() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        for (int i = 0;i<9;i++){
            OwnerOrderViewModel viewModel = new OwnerOrderViewModel();
            viewModel.orderId = i;
            viewModel.carModel = "奥迪A4(进口) 3.0";
            viewModel.plateNumber = "浙B****B";
            viewModel.orderStatus = i;
            viewModel.pickDate = "12-30 周六";
            viewModel.pickTime = "09:00";
            viewModel.returnDate = "12-31 周日";
            viewModel.returnTime = "18:00";
            viewModel.rentTime = "01天09时00分";
            viewModel.rentDays = 2;
            viewModel.rent = 400;
            if (i ==1 || i==2){
                viewModel.isNeedPick = true;
                if (i==1){
                 viewModel.isNeedReturn = true;
                }
            }
            viewModel.pickAddress = "示例省示例市示例区样板路1号样板小区";
            viewModel.returnAddress = "浙江省杭州市下城区天水街道环城北路杭州运河夜游";
            viewModel.carAddress = "示例省示例市样板路2号样板大厦";
            viewModel.renterImage = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1522424192418&di=a2026c9030753578eb83a3cd78a50afa&imgtype=0&src=http%3A%2F%2F2sc2.autoimg.cn%2Fescimg%2Fg17%2FM13%2FBB%2F0C%2Ff_900x675_0_q87_autohomecar__wKgH51hJmj6AMpcNAAIwDtBkduk533.jpg";
            viewModel.renterName = "张三";
            viewModel.renterMobile = "13800000000";
            viewModel.renterCredit = "信用极好";
            mAdapter.add(viewModel, false);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Ends both the refresh and the load-more indicators, since either one may have started the
     * fetch.
     */
    private void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // counted as one page view.
        MobclickAgent.onPageStart("MineOrderFragment"); //统计页面
        // Fetching on every resume means that returning from the detail screen shows up-to-date
        // order statuses.
        getOrderList();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineOrderFragment");
    }

    /**
     * Resets the paging state, then fetches the list for this order type with the current session
     * id.
     */
    private void getOrderList(){
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        // The request runs through io_main and is registered with addDisposable under this
        // fragment's key.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).
                getOwnerOrderList(JMMCUserInfo.getSessionId(),(int)mOrderType + 1).
                compose(RxSchedulers.<OutOrderMo>io_main(getActivity())).
                subscribeWith(new BaseSubscriber<OutOrderMo>() {
                    @Override
                    public void handlerSuccess(OutOrderMo outOrderMo) {
                        // The adapter is cleared before the response is checked, so a null
                        // response or an empty row list leaves the empty view showing.
                        mAdapter.clear(false);
                        if (outOrderMo != null){
                            List<OrderMo> list = outOrderMo.rows;
                            if (list != null && list.size() > 0){
                                onUpdateUI(list);
                            }
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)){
                            Log.i("OwnerOrder",msgInfo);
                        }
                    }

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
     * Adds one view model per order without notifying, then sends a single notifyDataSetChanged at
     * the end.
     */
    private void onUpdateUI(List<OrderMo> list){
        for (OrderMo orderMo : list){
            OwnerOrderViewModel viewModel = new OwnerOrderViewModel();
            viewModel.orderId = orderMo.orderBid;
            // Origin 0 puts the import marker between brand and model, origin 1 joins brand and
            // model directly, and any other origin leaves carModel unset.
            if (orderMo.origine ==0){  //进口车
                viewModel.carModel = orderMo.trademark+"（进口）"+orderMo.demio;
            }else if (orderMo.origine ==1){
                viewModel.carModel = orderMo.trademark+orderMo.demio;
            }
            viewModel.plateNumber = orderMo.carPermit;
            viewModel.orderStatus = orderMo.orderStatus;
            // Month-day text and the weekday text from CommonUtil are joined with a space.
            viewModel.pickDate = CommonUtil.getMD(orderMo.tartTime)+" "+CommonUtil.getDateIsSun(orderMo.tartTime);
            viewModel.pickTime = orderMo.startExactTime;
            viewModel.returnDate = CommonUtil.getMD(orderMo.endTime)+" "+CommonUtil.getDateIsSun(orderMo.endTime);
            viewModel.returnTime = orderMo.endExactTime;
            viewModel.rentTime = orderMo.exactTime;
            viewModel.rentDays = orderMo.rentDays;
            // The int cast narrows the commodity amount before it is shown.
            viewModel.rent = (int)orderMo.commodityMoney;
            // A flag value of 0 means the service is needed; any other value leaves the flag
            // false.
            if (orderMo.proceduresWhether == 0){
                viewModel.isNeedPick = true;
            }
            if (orderMo.takecarWhether == 0){
                viewModel.isNeedReturn = true;
            }
            viewModel.pickAddress = orderMo.extractingAddress;
            viewModel.returnAddress = orderMo.transferAddress;
            viewModel.carAddress = orderMo.carAddress;
            viewModel.renterImage = orderMo.portraitUrl;
            viewModel.renterName = orderMo.realName;
            viewModel.renterMobile = orderMo.phone;
            viewModel.renterCredit = orderMo.creditDegree;
            mAdapter.add(viewModel, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    //接单（同意或拒绝）
    private void setIsReceiveOrder(long orderId, int receiveState){
        // The loading dialog stays up until onHandlerFinal dismisses it.
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).setIsReceiveOrder(orderId, receiveState).
                compose(RxSchedulers.<Boolean>io_main(getActivity())).
                subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean isSuccess) {
                        // Only a true result shows the toast and reloads the list; a false result
                        // changes nothing on screen.
                        if (isSuccess){
                            Toasts.show(getActivity(),"操作成功");
                            onRefresh();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A failure with an empty message is neither logged nor shown to the user.
                        if (!TextUtils.isEmpty(msgInfo)){
                            Log.i("OwnerOrder",msgInfo);
                            Toasts.show(getActivity(),msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        dismissLoading();
                    }
                }));
    }
}
