/*
 * Lists every income and expense record in a single recycler view with pull-to-refresh and
 * load-more turned off. init inflates the layout and attaches an empty adapter. After creation,
 * initData fills it with two fixed rows, one income and one expense. It reads no intent extras and
 * makes no network calls.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcDetailInOutListBinding;
import com.selvarix.jmmc.ui.vm.DetailInOutViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

/**
 * 全部收支记录界面
 */

public class DetailInOutListActivity extends BaseJMMCToolbarActivity {
    private AcDetailInOutListBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<DetailInOutViewModel> mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_detail_in_out_list);
        mRecyclerView = mBinding.recyclerView;
        // Vertical linear layout created with the activity as context.
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        //初始化adapter
        mAdapter = new BaseWrapperRecyclerAdapter<DetailInOutViewModel>() {

        };
        mRecyclerView.setAdapter(mAdapter);
        // Refresh and load-more are both switched off, so the list never calls back for more data
        // and shows only what initData adds.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate has finished, then adds the rows to the adapter.
        initData();

    }

    private void initData() {
        DetailInOutViewModel detailInOutViewModel4 = new DetailInOutViewModel();
        detailInOutViewModel4.date = "2018-01-08 21:55:58";
        detailInOutViewModel4.serialNumber = "20180424210010046805675757851";
        detailInOutViewModel4.isIn = true;
        detailInOutViewModel4.money = "6677";
        detailInOutViewModel4.payMethod = "微信";
        detailInOutViewModel4.balance = "77777";
        // Added with false so no redraw happens per row. The single notify at the end refreshes
        // both rows.
        mAdapter.add(detailInOutViewModel4, false);

        DetailInOutViewModel detailInOutViewModel5 = new DetailInOutViewModel();
        detailInOutViewModel5.date = "2018-01-08 21:55:58";
        detailInOutViewModel5.serialNumber = "20180424210010046805675757851";
        // Marked as expense, unlike the first row, so the list shows one row of each direction.
        detailInOutViewModel5.isIn = false;
        detailInOutViewModel5.money = "777";
        detailInOutViewModel5.payMethod = "支付宝";
        detailInOutViewModel5.balance = "87777";
        mAdapter.add(detailInOutViewModel5, false);

        mAdapter.notifyDataSetChanged();
    }
}
