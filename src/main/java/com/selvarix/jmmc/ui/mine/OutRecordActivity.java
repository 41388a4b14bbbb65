/*
 * Lists the user's transfer-out records as a paged list with pull-to-refresh and load-more.
 * getDetailList always fetches page 1 and replaces the adapter contents. onLoadMore asks
 * loadMoreData for the page after mCurPageNum and appends it. Both requests pass the session id,
 * the fixed argument 4, a page number and a page size of 10. mIsLoading is raised while a request
 * runs and gates onLoadMore, and each response's final hook clears it, ends the refresh and
 * load-more indicators and refreshes the adapter.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.InDetailMo;
import com.selvarix.jmmc.api.model.OutDetailMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.databinding.AcOutRecordBinding;
import com.selvarix.jmmc.ui.vm.OutRecordViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class OutRecordActivity extends BaseJMMCToolbarActivity implements RefreshRecyclerViewListener {

    private AcOutRecordBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<OutRecordViewModel> mAdapter;
    /**
     * One-based number of the last page merged into the adapter; every refresh resets it to 1, and
     * it advances only when a load-more response for the following page arrives.
     */
    private int mCurPageNum = 1;
    private int mPageSize = 10;
    /**
     * True while a page request runs; onLoadMore does nothing while it is set, so two load-more
     * requests never overlap.
     */
    private boolean mIsLoading = false;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_out_record);
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mRecyclerView.setRecyclerViewListener(this);

        mAdapter = new BaseWrapperRecyclerAdapter<OutRecordViewModel>() {
        };

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(this) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });

        // The shared default empty view gets the no-order image and this screen's own text before
        // it is attached to the list.
        View emptyView = getDefaultEmptyView();
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_no);
        iv.setImageResource(R.drawable.ic_no_order);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_no);
        tv.setText("你还没有任何转出记录哦");
        mRecyclerView.setEmptyView(emptyView);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showLoading();
        getDetailList();
    }

    /**
     * Resetting mCurPageNum to 1 drops any load-more response still in flight, because that
     * response's page no longer equals mCurPageNum + 1. Load-more is re-enabled because an earlier
     * empty page may have disabled it.
     */
    private void getDetailList() {
        showLoading();
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        IProductService productService = RetrofitManager.getInstance().create(IProductService.class);
        Disposable disposable = productService.getDetailList(JMMCUserInfo.getSessionId(), 4, mCurPageNum, mPageSize)
                .compose(RxSchedulers.<OutDetailMo>io_main(this))
                .subscribeWith(new BaseSubscriber<OutDetailMo>() {
                    @Override
                    public void handlerSuccess(OutDetailMo outDetailMo) {
                        // Clearing first makes page 1 replace the list instead of adding to it;
                        // with a null body the list stays empty and the empty view applies.
                        mAdapter.clear();
                        if (outDetailMo != null) {
                            List<InDetailMo> detailMos = outDetailMo.rows;
                            onUpdateUI(detailMos);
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
                        dismissLoading();
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * pageNum is captured when the request is made and compared with mCurPageNum when the response
     * arrives. Example: at page 2, a request for 3 is applied and moves mCurPageNum to 3; if a
     * refresh has reset mCurPageNum to 1 in the meantime, 1 + 1 is not 3 and the response is
     * ignored.
     */
    private void loadMoreData(final int pageNum) {
        mIsLoading = true;
        IProductService productService = RetrofitManager.getInstance().create(IProductService.class);
        Disposable disposable = productService.getDetailList(JMMCUserInfo.getSessionId(), 4, pageNum, mPageSize)
                .compose(RxSchedulers.<OutDetailMo>io_main(this))
                .subscribeWith(new BaseSubscriber<OutDetailMo>() {
                    @Override
                    public void handlerSuccess(OutDetailMo outDetailMo) {
                        if (mCurPageNum + 1 == pageNum) {
                            if (outDetailMo != null) {
                                List<InDetailMo> detailMos = outDetailMo.rows;
                                // A null or empty page marks the end of the data: further
                                // load-more is disabled, the no-more footer is shown and
                                // mCurPageNum stays where it was.
                                if (detailMos == null || detailMos.size() <= 0) {
                                    mRecyclerView.disableLoadMore();
                                    mAdapter.showNoMoreDataView();
                                } else {
                                    if (mCurPageNum + 1 == pageNum) {
                                        mCurPageNum = pageNum;
                                        onUpdateUI(detailMos);
                                    }
                                    // Like showLoadMoreView in onLoadMore, hiding the footer is
                                    // posted to the list's queue, so it runs on a later turn of
                                    // the main thread and not inside the current callback.
                                    mRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.hideFooterView();
                                        }
                                    });
                                }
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
                });
        addDisposable(disposable);
    }

    /**
     * Both indicators are ended because a response may finish either a pull-to-refresh or a
     * load-more.
     */
    private void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Each record's trading time, amount, balance and serial number are copied into a new view
     * model. A single notifyDataSetChanged follows the loop, and it also runs for a null or empty
     * list.
     */
    private void onUpdateUI(List<InDetailMo> detailMos) {
        if (detailMos != null && detailMos.size() > 0) {
            for (InDetailMo detailMo : detailMos) {
                OutRecordViewModel viewModel = new OutRecordViewModel();
                viewModel.date = detailMo.tradingTime;
                viewModel.money = detailMo.tradingMoney;
                viewModel.balance = detailMo.balance;
                viewModel.serialNumber = detailMo.serialNumber;
                mAdapter.add(viewModel, false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        getDetailList();
    }

    /**
     * The next page number comes from mCurPageNum, not from the pagination argument, and any call
     * made while mIsLoading is set is ignored.
     */
    @Override
    public void onLoadMore(int pagination, int pageSize) {
        if (!mIsLoading) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.showLoadMoreView();
                }
            });
            loadMoreData(mCurPageNum + 1);
        }
    }
}
