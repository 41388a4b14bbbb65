/*
 * Lists traffic violations for one tab, chosen by the "order_type" argument, in a
 * WrapperRecyclerView whose empty view depends on that type. Refresh and load-more start disabled
 * in onViewCreated. reLoadData runs on becoming visible or on refresh and resets paging to page 1.
 * getBreakList does the same reset, then requests the list for the session and type. Umeng page
 * tracking is paired across onResume and onPause.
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

public class BreakFragment extends LazyFragment implements RefreshRecyclerViewListener {

    /**
     * Paging starts at 1, and both reset paths set it back to 1.
     */
    private int mCurPageNum = 1;//当前页码
    private int mPageSize = 10; //每页多少行

    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<BreakViewModel> mAdapter;
    /**
     * True from the start of a reload until getBreakList's final callback clears it.
     */
    private boolean mIsLoading = false;
    private int mBreakType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so it is set before onViewCreated picks the empty view and before
        // getDisposableKey builds a key.
        mBreakType = (int) getArgumentByKey("order_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_mine_order, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = (WrapperRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(getActivity()));
        mRecyclerView.setRecyclerViewListener(this);
        mAdapter = new BaseWrapperRecyclerAdapter<BreakViewModel>() {
        };

        View emptyView = getDefaultEmptyView();
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_no);
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_no);
        // Type 0 gets the pending-violations picture and text, and type 1 the no-new-violations
        // ones; any other value leaves the default empty view as it is.
        switch (mBreakType) {
            case 0:
                imageView.setImageResource(R.drawable.no_unhandle_break);
                textView.setText("您没有未处理的违章哦");
                break;
            case 1:
                imageView.setImageResource(R.drawable.no_break);
                textView.setText("恭喜您没有新违章");

        }
        mRecyclerView.setEmptyView(emptyView);
        // Both start off here, but reLoadData turns load-more back on each time it runs.
        mRecyclerView.disableRefresh(); //禁止刷新
        mRecyclerView.disableLoadMore(); //禁止加载更多

        mRecyclerView.setAdapter(mAdapter);

        // The shared loading layout becomes the footer shown while more rows load.
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(getActivity()) {

            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });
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
        // Turns the type into a string, so type 0 gives "0" and type 1 gives "1", which keeps the
        // two tabs' keys apart.
        return mBreakType + "";
    }

    @Override
    public void onRefresh() {
        reLoadData();
    }

    @Override
    public void onLoadMore(int index, int total) {

    }

    /**
     * Resets paging and the loading state and redraws the list; it sends no request.
     */
    private void reLoadData() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        mAdapter.notifyDataSetChanged();
    }

    private void onRefreshComplete() {

        // Stops both the pull-refresh and the load-more animations, since either one may have
        // started the load.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same page name, so Umeng can pair them into one page visit.
        MobclickAgent.onPageStart("BreakFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BreakFragment");
    }

    /**
     * Repeats the reset from reLoadData, then fetches the list and hands the subscription to
     * addDisposable.
     */
    private void getBreakList() {
        mCurPageNum = 1;
        mIsLoading = true;
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getRenterOrderList(JMMCUserInfo.getSessionId(), mBreakType)
                .compose(RxSchedulers.<OutOrderMo>io_main(getActivity()))
                .subscribeWith(new BaseSubscriber<OutOrderMo>() {
                    @Override
                    public void handlerSuccess(OutOrderMo outOrderMo) {
                        // Empties the adapter on success; the redraw is left to onHandlerFinal
                        // below.
                        mAdapter.clear(false);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        // Dismisses the loading dialog, stops the list animations, clears the
                        // loading flag and then redraws the list with the adapter's current
                        // contents.
                        super.onHandlerFinal();
                        dismissLoading();
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
