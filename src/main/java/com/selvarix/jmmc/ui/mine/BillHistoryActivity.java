/*
 * Lists the invoices the user has already been issued, fetched once the screen is created, and
 * opens a tapped invoice's image in a viewer. init sets up the binding, the list with a custom
 * empty view, and two shortcut buttons. onPostCreate starts the single fetch. Its success callback
 * maps each HistoryBillMo to a row, and its final callback redraws the list.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.OnClickPresenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.HistoryBillMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcBillHistoryBinding;
import com.selvarix.jmmc.ui.use.FindCarActivity;
import com.selvarix.jmmc.ui.vm.BillHistoryViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.List;

public class BillHistoryActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, OnClickPresenter<BillHistoryViewModel> {

    private AcBillHistoryBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<BillHistoryViewModel> mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_bill_history);
        mRecyclerView = mBinding.recyclerView;

        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mAdapter = new BaseWrapperRecyclerAdapter<BillHistoryViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);

        // Reuses the shared empty view with this screen's own icon and text.
        View emptyView = getDefaultEmptyView();
        ((ImageView) emptyView.findViewById(R.id.iv_no)).setImageResource(R.drawable.no_order);
        ((TextView) emptyView.findViewById(R.id.tv_no)).setText("您还没有开票历史记录");
        mRecyclerView.setEmptyView(emptyView);

        // No pull-to-refresh or paging; the list is filled only by getBillHistoryList.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();

        mAdapter.setOnClickPresenter(this);

        mBinding.toBill.setOnClickListener(this);
        mBinding.toRent.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // to_bill opens MakeBillByOrderActivity and to_rent opens FindCarActivity, both without
        // extras.
        switch (v.getId()) {
            case R.id.to_bill:
                Nav.act(this, MakeBillByOrderActivity.class);
                break;
            case R.id.to_rent:
                Nav.act(this, FindCarActivity.class);
                break;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The fetch runs in onPostCreate, after creation has completed, so it starts once per
        // creation of the activity.
        getBillHistoryList();
    }

    private void getBillHistoryList() {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).getBillHistory(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<List<HistoryBillMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<HistoryBillMo>>() {
                    @Override
                    public void handlerSuccess(List<HistoryBillMo> billMos) {
                        // Cleared before mapping so rows never pile up; rows added with false are
                        // redrawn together in onHandlerFinal.
                        mAdapter.clear();
                        if (billMos != null && billMos.size() > 0) {
                            for (HistoryBillMo billMo : billMos) {
                                // Copies the order id, order time, invoice type, title, content
                                // and image URL field by field onto the row model.
                                BillHistoryViewModel viewModel = new BillHistoryViewModel();
                                viewModel.orderNum = billMo.orderBid;
                                viewModel.date = billMo.orderTime;
                                viewModel.billType = billMo.invoiceType;
                                viewModel.billTitle = billMo.invoiceMessageName;
                                viewModel.billContent = billMo.invoiceMessage;
                                viewModel.billImageUrl = billMo.invoiceUrl;
                                mAdapter.add(viewModel, false);
                            }
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // Shows the server message as a toast only when it has text; an empty
                        // message fails silently.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(BillHistoryActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        // Hides the loader and redraws the list after success or failure.
                        dismissLoading();
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onClick(View view, BillHistoryViewModel viewModel) {

        // Passes the invoice image URL under "current_image" to LookPic1Activity.
        Bundle bundle = new Bundle();
        bundle.putString("current_image", viewModel.billImageUrl);
        Nav.act(this, LookPic1Activity.class, bundle);
    }
}
