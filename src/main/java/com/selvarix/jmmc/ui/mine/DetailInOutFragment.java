/*
 * Shows one income or expense list as a lazily loaded, paginated recycler view. The type comes
 * from the "order_type" argument: 0 all, 1 expense, 2 income. Becoming visible requests page 1
 * through IProductService.getDetailList, sending type + 1 and a page size of 10. Scrolling to the
 * end requests the next page. mCurPageNum and mIsLoading are shared between the first-page and
 * load-more paths. Together they decide which responses are applied and whether another request
 * may start. Each response row is mapped by onUpdateUI into a DetailInOutViewModel and appended to
 * the adapter. Pull-to-refresh instead fills the list with fixed rows.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.InDetailMo;
import com.selvarix.jmmc.api.model.OutDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.LazyFragment;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.ui.vm.DetailInOutViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

import java.util.List;

/**
 * 收支记录链表
 */

public class DetailInOutFragment extends LazyFragment implements RefreshRecyclerViewListener {
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<DetailInOutViewModel> mAdapter;
    /**
     * List type read from the arguments: 0 all, 1 expense, 2 income. It is sent to the server as
     * type + 1.
     */
    private int mIncomeType;
    /**
     * Last page successfully applied. It is reset to 1 by getDetailList and reLoadData, and
     * advanced only by a matching load-more response.
     */
    private int mCurPageNum = 1;
    private int mPageSize = 10;
    /**
     * Set while a request or refill is in progress. onLoadMore ignores scroll-to-end events while
     * it is true.
     */
    private boolean mIsLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument value is cast to int. It is read here in onCreate, before onViewCreated
        // uses it to pick the empty text.
        mIncomeType = (int) getArgumentByKey("order_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the user-visible hint to true every time the view is created, before the layout is
        // returned.
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_mine_order, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (WrapperRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(getActivity()));
        mRecyclerView.setRecyclerViewListener(this);

        //初始化adapter
        mAdapter = new BaseWrapperRecyclerAdapter<DetailInOutViewModel>() {

        };
        View emptyView = getDefaultEmptyView();
        ImageView img_no = (ImageView) emptyView.findViewById(R.id.iv_no);
        img_no.setImageResource(R.drawable.ic_no_order);
        TextView tv_no = (TextView) emptyView.findViewById(R.id.tv_no);
        // Picks the empty-state message by list type. A value outside 0 to 2 leaves the layout's
        // default text.
        switch (mIncomeType) {
            case 0:
                tv_no.setText("你还没有任何收入支出哦");
                break;
            case 1:
                tv_no.setText("你还没有任何支出哦");
                break;
            case 2:
                tv_no.setText("你还没有任何收入哦");
                break;
        }
        mRecyclerView.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
        // The footer inflates load_data_view; it is shown and hidden by the load-more path.
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(getActivity()) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });
    }

    @Override
    public void onVisibleFragment() {
        // getDetailList calls showLoading again itself.
        showLoading();
        getDetailList();
    }

    @Override
    public void onInvisibleFragment() {

    }

    @Override
    public String getDisposableKey() {
        // Gives each list type its own disposable key. For example, the income tab (type 2) uses
        // "2".
        return mIncomeType + "";
    }

    @Override
    public void onRefresh() {
        reLoadData();
    }

    @Override
    public void onLoadMore(final int pagination, int pageSize) {
        // The pagination argument is ignored. The next page is always mCurPageNum + 1, and nothing
        // starts while a request is pending.
        if (!mIsLoading) {
            // The footer change is posted to the recycler view's message queue instead of being
            // made inside the listener callback.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.showLoadMoreView();
                }
            });
            loadMoreData(mCurPageNum + 1);
        }
    }

    private void reLoadData() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();

        // Adds eight fixed rows, i = 1 to 8, after any rows already in the adapter. Only i = 4 and
        // i = 8 are marked as income with the first method label. The other six use the second
        // label.
        for (int i = 1; i < 9; i++) {
            DetailInOutViewModel detailInOutViewModel = new DetailInOutViewModel();
            detailInOutViewModel.date = "2018-01-08 21:55:58";
            detailInOutViewModel.serialNumber = "20180424210010046805675757851";
            if (i % 4 == 0) {
                detailInOutViewModel.isIn = true;
                detailInOutViewModel.payMethod = "微信";
            } else {
                detailInOutViewModel.payMethod = "支付宝";
            }

            detailInOutViewModel.money = "6677";
            detailInOutViewModel.balance = "77777";
            // Each add passes false and a single notifyDataSetChanged follows the loop, so the
            // list is redrawn once.
            mAdapter.add(detailInOutViewModel, false);
        }
        mAdapter.notifyDataSetChanged();
        onRefreshComplete();
        mIsLoading = false;
    }

    private void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        // Completes both the refresh and load-more states, so whichever gesture started the load
        // stops its indicator.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-start analytics event. It is paired with onPageEnd in onPause under the same page
        // name.
        MobclickAgent.onPageStart("DetailInOutFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DetailInOutFragment");
    }

    /**
     * 获取收支明细
     */
    private void getDetailList() {
        showLoading();
        // Starting again from page 1 means the next load-more response must be for page 2 to be
        // accepted.
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .getDetailList(JMMCUserInfo.getSessionId(), mIncomeType + 1, mCurPageNum, mPageSize)
                .compose(RxSchedulers.<OutDetailMo>io_main(getActivity()))
                .subscribeWith(new BaseSubscriber<OutDetailMo>() {
                    @Override
                    public void handlerSuccess(OutDetailMo outDetailMo) {
                        // Clears before the null check, so a null body leaves the list empty and
                        // the empty view shows.
                        mAdapter.clear();
                        if (outDetailMo == null)
                            return;
                        List<InDetailMo> rows = outDetailMo.rows;
                        onUpdateUI(rows);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A failure only logs the message. The current rows stay and the final
                        // hook still clears the loading state.
                        if (!TextUtils.isEmpty(msgInfo))
                            Logger.d(msgInfo);
                    }


                    @Override
                    public void onHandlerFinal() {
                        // The final hook dismisses the loading dialog, ends the refresh and
                        // load-more indicators, and frees the loading flag.
                        super.onHandlerFinal();
                        dismissLoading();
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    private void loadMoreData(final int pageNum) {
        // pageNum is captured by the subscriber, so its response can be checked against the page
        // state when it arrives.
        mIsLoading = true;
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .getDetailList(JMMCUserInfo.getSessionId(), mIncomeType + 1, pageNum, mPageSize)
                .compose(RxSchedulers.<OutDetailMo>io_main(getActivity()))
                .subscribeWith(new BaseSubscriber<OutDetailMo>() {
                    @Override
                    public void handlerSuccess(OutDetailMo outDetailMo) {
                        // Drops stale responses. For example, if a first-page load resets
                        // mCurPageNum to 1 while page 3 is pending, the expected page is 2 and the
                        // page-3 result is ignored.
                        if (mCurPageNum + 1 != pageNum) return;
                        if (outDetailMo == null) return;
                        List<InDetailMo> rows = outDetailMo.rows;
                        if (rows != null && rows.size() > 0) {
                            if (mCurPageNum + 1 == pageNum) {
                                // The page counter advances only after rows arrive, so an empty or
                                // failed page is requested again as the same number next time.
                                mCurPageNum = pageNum;
                                onUpdateUI(rows);
                            }
                            //本页加载完成
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.hideFooterView();
                                }
                            });
                        } else {
                            // An empty or null row list means there are no further pages.
                            // Load-more is switched off and the no-more-data footer is shown.
                            mRecyclerView.disableLoadMore();
                            mAdapter.showNoMoreDataView();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Logger.d(msgInfo);
                        }
                    }


                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        // Runs for both the success and fail paths. It clears mIsLoading so the
                        // next scroll to the end can request again.
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Appends one view model per row without clearing the list. Callers clear it first when a full
     * reload is wanted, as handlerSuccess in getDetailList does.
     */
    private void onUpdateUI(List<InDetailMo> rows) {
        if (rows != null) {
            if (rows.size() > 0) {
                for (InDetailMo detailMo : rows) {
                    DetailInOutViewModel detailInOutViewModel = new DetailInOutViewModel();
                    detailInOutViewModel.date = detailMo.tradingTime;

                    // 交易方式
                    if (detailMo.tradingType == 0) {
                        detailInOutViewModel.payMethod = "微信";
                    } else if (detailMo.tradingType == 1) {
                        detailInOutViewModel.payMethod = "支付宝";
                    } else if (detailMo.tradingType == 2) {
                        detailInOutViewModel.payMethod = "人工收款";
                    } else if (detailMo.tradingType == 3) {
                        detailInOutViewModel.payMethod = "小程序";
                    }
                    // 交易方向: 1 支出, 2 收入
                    if (detailMo.tradingWay == 1) {
                        detailInOutViewModel.isIn = false;
                    } else if (detailMo.tradingWay == 2) {
                        detailInOutViewModel.isIn = true;
                    }
                    detailInOutViewModel.money = detailMo.tradingMoney;
                    detailInOutViewModel.balance = detailMo.balance;
                    detailInOutViewModel.serialNumber = detailMo.serialNumber;
                    mAdapter.add(detailInOutViewModel, false);
                }
            }
        }
        // Also runs when rows is null or empty, so the list redraws whatever the adapter already
        // holds.
        mAdapter.notifyDataSetChanged();

    }
}
