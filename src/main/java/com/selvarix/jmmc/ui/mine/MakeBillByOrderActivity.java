/*
 * Lists the user's orders that can be invoiced as a single-choice list, then passes the chosen
 * order's id on to the invoice screen. init wires data binding, the recycler view, an empty view
 * and three click targets, and onPostCreate starts the first fetch. Pull-to-refresh, and an OK
 * result back from the invoice screen, repeat the same fetch. getBillList pulls the whole list in
 * one request keyed by the session id and rebuilds the rows through onUpdateUI. The row click
 * handler keeps one row checked and stores its money and order id, and the next button reads that
 * order id.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.OnClickPresenter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.OrderBillMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcMakeBillByOrderBinding;
import com.selvarix.jmmc.ui.use.FindCarActivity;
import com.selvarix.jmmc.ui.vm.MakeBillViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

import java.util.List;

public class MakeBillByOrderActivity extends BaseJMMCToolbarActivity implements RefreshRecyclerViewListener, OnClickPresenter<MakeBillViewModel>, View.OnClickListener {

    /**
     * Binding for ac_make_bill_by_order; besides the list it carries the money text, bottomLayout,
     * and the tvRent, tvNext and tvRules click targets.
     */
    private AcMakeBillByOrderBinding mBinding;

    private WrapperRecyclerView mRecyclerView;

    /**
     * Page counter; getBillList resets it to 1 on every full reload.
     */
    private int mCurPageNum = 1;

    private int mPageSize = 10;
    /**
     * Order id of the checked row, written only by the row click handler and sent as "order_id"
     * when moving to the invoice screen.
     */
    private long mOrderId;

    /**
     * True while a list request is running; the request's final callback sets it back to false.
     */
    private boolean mIsLoading = false;
    private BaseWrapperRecyclerAdapter<MakeBillViewModel> mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_make_bill_by_order);
        // Starts the amount at "0" so the bound money text shows zero until a row is picked.
        mBinding.setMoney("0");
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        // Registers this activity for list callbacks, so a pull-to-refresh reaches onRefresh and
        // reloads the list.
        mRecyclerView.setRecyclerViewListener(this);

        // The adapter is an anonymous subclass with an empty body, so the base adapter's behaviour
        // is used unchanged.
        mAdapter = new BaseWrapperRecyclerAdapter<MakeBillViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        // The load-more footer is inflated from load_data_view.
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(this) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });
        // Row taps are sent to onClick(View, MakeBillViewModel).
        mAdapter.setOnClickPresenter(this);

        // The recycler shows this view while the adapter is empty; its default image and text are
        // swapped for order-specific ones.
        View emptyView = getDefaultEmptyView();
        ImageView ivNo = (ImageView) emptyView.findViewById(R.id.iv_no);
        ivNo.setImageResource(R.drawable.ic_no_order);
        TextView tvNo = (TextView) emptyView.findViewById(R.id.tv_no);
        tvNo.setText("您目前没有符合开发票的订单");
        mRecyclerView.setEmptyView(emptyView);
        // Load-more stays off at first; getBillList turns it on and hides the footer each time it
        // reloads.
        mRecyclerView.disableLoadMore();

        mBinding.tvRent.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
        mBinding.tvRules.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showLoading();
        getBillList();
    }

    @Override
    public void onRefresh() {
        getBillList();
    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {
    }

    @Override
    public void onClick(View view, MakeBillViewModel model) {
        for (MakeBillViewModel viewModel : mAdapter.getList()) {
            viewModel.mIsChecked.set(false);
        }
        model.mIsChecked.set(true);
        mBinding.setMoney(model.money);
        mOrderId = model.orderId;
    }

    /**
     * Reloads the full list: resets the page to 1, marks loading, and requests getOrderBillList
     * for the current session. The UI thread receives the result through RxSchedulers.io_main, and
     * addDisposable registers the subscription with the activity.
     */
    private void getBillList() {
        showLoading();
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getOrderBillList(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<List<OrderBillMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<OrderBillMo>>() {
                    @Override
                    public void handlerSuccess(List<OrderBillMo> billMos) {
                        // Clearing before onUpdateUI makes a reload replace the rows instead of
                        // appending to them. It also drops any checked state, so the next button
                        // needs a fresh selection.
                        mAdapter.clear();
                        onUpdateUI(billMos);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A failure is only logged, and only when the message is non-empty; the
                        // rows already on screen stay as they were.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Logger.d(msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        // Runs after the request finishes; it dismisses the spinner, stops the
                        // refresh indicator and clears the loading flag.
                        super.onHandlerFinal();
                        dismissLoading();
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                })
        );
    }

    private void loadMoreData(final int pageNum) {
        mIsLoading = true;
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getOrderBillList(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<List<OrderBillMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<OrderBillMo>>() {
                    @Override
                    public void handlerSuccess(List<OrderBillMo> billMos) {
                        if (mCurPageNum + 1 == pageNum) {
                            if (billMos != null && billMos.size() > 0) {
                                if (mCurPageNum + 1 == pageNum) {
                                    mCurPageNum = pageNum;
                                    onUpdateUI(billMos);
                                }
                                if (billMos.size() < mPageSize) {
                                    mRecyclerView.disableLoadMore();
                                    mRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.showNoMoreDataView();
                                        }
                                    });
                                } else {
                                    mRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.hideFooterView();
                                        }
                                    });
                                }
                            } else {
                                mRecyclerView.disableLoadMore();
                                mAdapter.showNoMoreDataView();
                            }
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
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                })
        );
    }

    /**
     * Ends both the pull-to-refresh and load-more indicators, so neither spinner stays visible
     * after a request.
     */
    private void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Turns each OrderBillMo into a MakeBillViewModel row, adds the rows to the adapter, then
     * issues a single notifyDataSetChanged for the whole batch.
     */
    private void onUpdateUI(List<OrderBillMo> billMos) {

        if (billMos != null && billMos.size() > 0) {

            for (OrderBillMo billMo : billMos) {

                MakeBillViewModel viewModel = new MakeBillViewModel();
                // origine 0 puts "（进口）" between trademark and demio, while 1 joins them directly.
                // Example: trademark "A" and demio "B" give "A（进口）B" for 0 and "AB" for 1; any
                // other value leaves carBrand unset.
                if (billMo.origine == 0) {
                    viewModel.carBrand = billMo.trademark + "（进口）" + billMo.demio;
                } else if (billMo.origine == 1) {
                    viewModel.carBrand = billMo.trademark + billMo.demio;
                }
                viewModel.displacement = billMo.desplacement;
                // Builds "<start ymd> <startExactTime>-<end ymd> <endExactTime>", with
                // CommonUtil.getYMD formatting each date.
                viewModel.date = CommonUtil.getYMD(billMo.tartTime) + " " + billMo.startExactTime
                        + "-" + CommonUtil.getYMD(billMo.endTime) + " " + billMo.endExactTime;
                viewModel.money = billMo.carMoney;
                viewModel.gearbox = billMo.gearbox;
                viewModel.orderId = billMo.orderBid;

                mAdapter.add(viewModel, false);
            }

        } else {
            // A null or empty response hides the bottom bar and shows tvRent, which opens
            // FindCarActivity.
            mBinding.bottomLayout.setVisibility(View.GONE);
            mBinding.tvRent.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Handles the three buttons: next, rent (opens FindCarActivity) and rules.
        switch (v.getId()) {
            case R.id.tv_next:
                boolean isChecked = false;
                // Scans the rows for a checked one. Without one, a toast asks the user to choose
                // an order and nothing opens; with one, MakeBillActivity opens with request code
                // 695.
                for (MakeBillViewModel viewModel : mAdapter.getList()) {
                    if (viewModel.mIsChecked.get()) {
                        isChecked = true;
                        break;
                    }
                }
                if (isChecked) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("order_id", mOrderId);
                    Nav.act(this, MakeBillActivity.class, bundle, 695);
                } else {
                    Toasts.show(this, "请选择需要开票的订单");
                }
                break;
            case R.id.tv_rent:
                Nav.act(this, FindCarActivity.class);
                break;
            case R.id.tv_rules:
                // The rules screen gets a fixed title and its body from the make_bill_rules string
                // resource.
                Bundle bundle2 = new Bundle();
                bundle2.putString("service_title", "开票规则");
                bundle2.putString("service_content",
                        getResources().getString(R.string.make_bill_rules));
                Nav.act(this, ServiceActivity.class, bundle2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 695, the invoice screen, reloads the list from the server.
        if (requestCode == 695 && resultCode == Activity.RESULT_OK) {
            getBillList();
        }
    }
}
