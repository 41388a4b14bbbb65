/*
 * Shows a lazily loaded list screen for one record type, which onCreate reads from the
 * "order_type" argument. onViewCreated builds a linear WrapperRecyclerView over a BreakViewModel
 * adapter, with a custom empty view and a load-more footer, and starts with refresh and load-more
 * both switched off. onVisibleFragment and onRefresh both go through reLoadData, which resets the
 * paging state and redraws the adapter. The type value also keys this fragment's disposables, and
 * onResume and onPause send paired page events to the analytics agent.
 */
package com.selvarix.jmmc.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.OutOrderMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.LazyFragment;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.ui.vm.BreakViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

/**
 * 理赔记录
 */

public class ClaimFragment extends LazyFragment implements RefreshRecyclerViewListener {
    
    private WrapperRecyclerView mRecyclerView;
    
    private BaseWrapperRecyclerAdapter<BreakViewModel> mAdapter;
    
    /**
     * Page counter, reset to 1 by both reLoadData and getBreakList, so pages are numbered from 1.
     */
    private int mCurPageNum = 1;
    
    private int mPageSize = 10;
    
    private int mClaimType;
    
    /**
     * Set true when a reload begins; only the request's onHandlerFinal callback sets it back to
     * false.
     */
    private boolean mIsLoading = false;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is read here, before any view exists, so getDisposableKey and the list request
        // can already use it.
        mClaimType = getArgumentByKey("order_type");
        
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Flags the fragment as visible to the user each time its view is inflated.
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_mine_order , container , false);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        mRecyclerView = (WrapperRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(getActivity()));
        mRecyclerView.setRecyclerViewListener(this);
    
        // An anonymous subclass with an empty body, so item handling comes entirely from
        // BaseWrapperRecyclerAdapter.
        mAdapter = new BaseWrapperRecyclerAdapter<BreakViewModel>() {
        };
        // The default empty view is adapted by replacing its icon and text, then attached as the
        // list's empty view.
        View emptyView = getDefaultEmptyView();
        ImageView iconView = (ImageView) emptyView.findViewById(R.id.iv_no);
        TextView contentView = (TextView) emptyView.findViewById(R.id.tv_no);
    
        iconView.setImageResource(R.drawable.no_break);
        contentView.setText("\u795d\u8d3a\u60a8\uff01\u5f53\u524d\u6ca1\u6709\u67e5\u8be2\u5230\u60a8\u7684\u51fa\u9669\u8bb0\u5f55");
        mRecyclerView.setEmptyView(emptyView);
        // Both gestures start disabled. reLoadData and getBreakList turn load-more back on, while
        // refresh stays off in this code.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mRecyclerView.setAdapter(mAdapter);
    
        // An anonymous footer whose only change is the layout used for the loading row.
        BaseLoadMoreFooterView footerView = new BaseLoadMoreFooterView(getActivity()) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        };
        mAdapter.setLoadMoreFooterView(footerView);
        
        

    }
    
    @Override
    public void onVisibleFragment() {
        reLoadData();
    }
    
    @Override
    public void onInvisibleFragment() {
    
    }
    
    @Override
    public String getDisposableKey() {
        // Returns the type as text, e.g. 2 becomes "2", so fragments created with different types
        // get different keys.
        return mClaimType + "";
    }
    
    
    @Override
    public void onRefresh() {
        reLoadData();
    }
    
    @Override
    public void onLoadMore(int pagination, int pageSize) {
    
    }
    
    /**
     * Resets to page 1, marks a load in progress, re-enables load-more with the footer hidden and
     * redraws the current rows; no network call is made here.
     */
    private void reLoadData() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        mAdapter.notifyDataSetChanged();
        
    }
    
    /**
     * Ends both the refresh and the load-more states of the list; it is called from the request's
     * onHandlerFinal callback.
     */
    private void onRefreshComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the tracked span matches
        // the time the fragment is resumed.
        MobclickAgent.onPageStart("ClaimFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ClaimFragment");
    }


    /**
     * Performs the same reset as reLoadData, then requests the renter order list for the session
     * and type. Scheduling is composed by RxSchedulers.io_main, and the subscription is registered
     * with addDisposable.
     */
    private void getBreakList() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();


        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getRenterOrderList(JMMCUserInfo.getSessionId(), mClaimType)
                .compose(RxSchedulers.<OutOrderMo>io_main(getActivity()))
                .subscribeWith(new BaseSubscriber<OutOrderMo>() {

                    @Override
                    public void handlerSuccess(OutOrderMo outOrderMo) {
                        // Clears the current rows; notifyDataSetChanged is called later in
                        // onHandlerFinal.
                        mAdapter.clear(false);

                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        // Final step of the request: hides the loading indicator, completes the
                        // list's refresh and load-more states, clears mIsLoading and redraws the
                        // list.
                        super.onHandlerFinal();
                        dismissLoading();
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
