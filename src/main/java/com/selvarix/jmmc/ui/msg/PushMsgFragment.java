/*
 * Shows the user's push messages as a list and opens the order each one refers to. Loading is
 * lazy: the first `onFragmentResume` fetches the list once, guarded by `isFirst`. After that, the
 * list reloads only when an order detail screen opened from here returns. Each fetch clears the
 * adapter and maps every `MsgMo` to a `MsgViewModel` of type 2, then refreshes the view once when
 * the request ends. Tapping an item sends a mark-read request and opens either the owner or the
 * regular order detail screen, depending on the item's `isOwner` flag.
 */
package com.selvarix.jmmc.ui.msg;

import adapter.OnClickPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.MsgMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseFragment;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.ui.order.OrderDetailActivity;
import com.selvarix.jmmc.ui.owner.OwnerOrderDetailActivity;
import com.selvarix.jmmc.ui.vm.MsgViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PushMsgFragment extends BaseFragment implements OnClickPresenter<MsgViewModel> {
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<MsgViewModel> mAdapter;

    /**
     * Stays false until the first load has been started. `compareAndSet` in `onFragmentResume`
     * flips it exactly once, so later resumes do not fetch again.
     */
    private AtomicBoolean isFirst = new AtomicBoolean(false);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setInViewPager(true);
        return inflater.inflate(R.layout.frg_push_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (WrapperRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(getActivity()));
        mAdapter = new BaseWrapperRecyclerAdapter<MsgViewModel>() {
        };

        // Shown while the adapter is empty, using the "no order" image and a message saying no
        // messages have been received yet.
        View emptyView = getDefaultEmptyView();
        ((ImageView) emptyView.findViewById(R.id.iv_no)).setImageResource(R.drawable.no_order);
        ((TextView) emptyView.findViewById(R.id.tv_no)).setText("您还没有收到任何消息哦！");
        mRecyclerView.setEmptyView(emptyView);
        // Refresh and load-more are turned off because each fetch replaces the whole list; there
        // is no paging.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are routed to `onClick` below.
        mAdapter.setOnClickPresenter(this);
    }

    private void getMsgList() {
        showLoading();
        // Requests the list with the current session id. The subscription is registered through
        // `addDisposable`, and the results are delivered through `RxSchedulers.io_main`.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).getMsgList(JMMCUserInfo.getSessionId()).compose(RxSchedulers.<List<MsgMo>>io_main(getActivity())).subscribeWith(new BaseSubscriber<List<MsgMo>>() {
            @Override
            public void handlerSuccess(List<MsgMo> msgMos) {
                // Clearing first makes a reload replace the old items instead of adding to them. A
                // null or empty response leaves the list empty, so the empty view appears.
                mAdapter.clear();
                if (msgMos != null && msgMos.size() > 0) {
                    for (MsgMo msgMo : msgMos) {
                        MsgViewModel msgViewModel = new MsgViewModel();
                        msgViewModel.msgId = msgMo.pushBid;
                        msgViewModel.orderId = msgMo.orderBid;
                        // Every item built here gets type 2, which is the only type `onClick` acts
                        // on.
                        msgViewModel.msgType = 2;
                        msgViewModel.msgImage = msgMo.portraitUrl;
                        msgViewModel.orderStatus = CommonUtil.getOrderStatusStr(msgMo.orderStatus);

                        // `origine` 0 puts "（进口）" between the brand and the model, so "A" and "B"
                        // become "A（进口）B". `origine` 1 joins them directly as "AB". Any other
                        // value leaves `carModel` unset.
                        if (msgMo.origine == 0) {
                            msgViewModel.carModel = msgMo.trademark + "（进口）" + msgMo.demio;
                        } else if (msgMo.origine == 1) {
                            msgViewModel.carModel = msgMo.trademark + msgMo.demio;
                        }
                        // A `whetherTenants` value of 2 marks the user as the owner, which decides
                        // which detail screen `onClick` opens.
                        msgViewModel.isOwner = msgMo.whetherTenants == 2;
                        msgViewModel.userName = msgMo.realName;
                        msgViewModel.date = CommonUtil.getYMD(msgMo.tartTime);
                        mAdapter.add(msgViewModel, false);
                    }
                }
            }

            @Override
            public void handlerFail(String msgInfo) {

            }

            @Override
            public void onHandlerFinal() {
                // Hides the loading indicator and refreshes the view with a single notify covering
                // all the items added in the loop.
                dismissLoading();
                mAdapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    public void onClick(View view, MsgViewModel msgViewModel) {
        if (msgViewModel.msgType == 2) {
            Bundle bundle = new Bundle();
            bundle.putLong("order_id", msgViewModel.orderId);

            // The mark-read request is sent before the detail screen opens. Its result is ignored
            // because both handlers are empty.
            setMsgRead(msgViewModel.msgId);

            if (msgViewModel.isOwner) {//车主订单 跳转至车主订单详情
                // Starting with `RequestCodes.SET_MSG` makes `onActivityResult` reload the list
                // when this screen returns.
                startActivityForResult(new Intent(getActivity(), OwnerOrderDetailActivity.class).putExtra("order_id", msgViewModel.orderId), RequestCodes.SET_MSG);
            } else {

                startActivityForResult(new Intent(getActivity(), OrderDetailActivity.class).putExtra("order_id", msgViewModel.orderId), RequestCodes.SET_MSG);
            }
        }
    }

    private void setMsgRead(long msgId) {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).setMsgRead(msgId).compose(RxSchedulers.<Boolean>io_main(getActivity())).subscribeWith(new BaseSubscriber<Boolean>() {
            @Override
            public void handlerSuccess(Boolean aBoolean) {

            }

            @Override
            public void handlerFail(String msgInfo) {

            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads on any result code for this request, so the list is refreshed after the user
        // comes back from an order opened here.
        if (requestCode == RequestCodes.SET_MSG) {
            getMsgList();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PushMsgFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PushMsgFragment");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        // Only the first resume triggers a fetch; later loads come through `onActivityResult`.
        if (isFirst.compareAndSet(false, true)) {
            getMsgList();
        }
    }
}
