/*
 * Manages the user's saved invoice titles: it lists them, toggles an edit flag on every row, adds,
 * edits and deletes entries, and in select mode returns a tapped entry to the caller. mSelect
 * comes from the "add_or_edit" extra and changes only what a row-body tap does. Add and edit both
 * launch AddOrEditBillActivity with request code 679, and an OK return reloads the whole list.
 * Deletion removes the row locally once the server confirms. The edit button is shown while the
 * list holds rows.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.OnClickPresenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BillMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcBillListBinding;
import com.selvarix.jmmc.ui.vm.BillViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.List;

public class BillListActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<BillViewModel>, View.OnClickListener {

    private AcBillListBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<BillViewModel> mAdapter;
    /**
     * Screen-level edit state; the edit button and the row edit action keep every row's own
     * mIsEdit flag in step with it.
     */
    private boolean mIsEdit = false;
    /**
     * True when the caller wants a title picked and returned rather than just managed.
     */
    private boolean mSelect = false;

    @Override
    public void init(Bundle savedInstanceState) {

        // The value is unboxed into a boolean field, so getExtraValue must not return null here.
        mSelect = getExtraValue(Boolean.class, "add_or_edit");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_bill_list);
        mRecyclerView = mBinding.recyclerView;

        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mAdapter = new BaseWrapperRecyclerAdapter<BillViewModel>() {
        };

        // Custom empty view with this screen's icon and prompt text.
        View emptyView = getDefaultEmptyView();
        ((ImageView) emptyView.findViewById(R.id.iv_no)).setImageResource(R.drawable.no_order);
        ((TextView) emptyView.findViewById(R.id.tv_no)).setText("您还没有常用的发票名称，快添加！");
        mRecyclerView.setEmptyView(emptyView);

        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickPresenter(this);

        mBinding.tvNew.setOnClickListener(this);
        mBinding.tvEdit.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Loads the saved titles once creation has completed.
        getBillList();
    }

    private void initData() {
        for (int i = 0; i < 2; i++) {
            BillViewModel viewModel = new BillViewModel();
            viewModel.billId = i;
            viewModel.billTitle = "示例企业";
            viewModel.billNumber = "123456789012345";
            mAdapter.add(viewModel, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, BillViewModel viewModel) {
        // Row clicks are told apart by the clicked view id: delete icon, row body or edit icon.
        switch (view.getId()) {
            case R.id.iv_delete:
                deleteBill(viewModel);
                break;
            case R.id.bill_layout:
                // Outside select mode a row-body tap does nothing; in select mode the id and title
                // go back with RESULT_OK and the screen closes.
                if (mSelect) {
                    Intent intent = new Intent();
                    intent.putExtra("bill_id", viewModel.billId);
                    intent.putExtra("bill_title", viewModel.billTitle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.iv_edit:
                // Leaves edit mode before opening the editor, resetting the button label and every
                // row flag the same way the edit button does.
                mIsEdit = false;
                mBinding.tvEdit.setText("编辑");
                for (BillViewModel billViewModel : mAdapter.getList()) {
                    billViewModel.mIsEdit.set(false);
                }
                Bundle bundle = new Bundle();
                // false tells the editor to edit an existing entry; the id, title and number
                // describe that entry.
                bundle.putBoolean("add_or_edit", false);
                bundle.putLong("bill_id", viewModel.billId);
                bundle.putString("bill_title", viewModel.billTitle);
                bundle.putString("bill_no", viewModel.billNumber);
                Nav.act(this, AddOrEditBillActivity.class, bundle, 679);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Flips edit mode and sets every current row's flag to match, e.g. pressing twice
                // turns the flags on and then off again.
                mIsEdit = !mIsEdit;
                if (mIsEdit) {
                    mBinding.tvEdit.setText("完成");
                    for (BillViewModel viewModel : mAdapter.getList()) {
                        viewModel.mIsEdit.set(true);
                    }
                } else {
                    mBinding.tvEdit.setText("编辑");
                    for (BillViewModel viewModel : mAdapter.getList()) {
                        viewModel.mIsEdit.set(false);
                    }
                }
                break;
            case R.id.tv_new:
                Bundle bundle = new Bundle();
                // true opens the editor for a new entry, so no id is passed.
                bundle.putBoolean("add_or_edit", true);
                Nav.act(this, AddOrEditBillActivity.class, bundle, 679);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the editor reloads, and the list is fetched again in full rather
        // than patched.
        if (requestCode == 679 && resultCode == RESULT_OK) {
            getBillList();
        }
    }

    private void getBillList() {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).getBillList(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<List<BillMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<BillMo>>() {
                    @Override
                    public void handlerSuccess(List<BillMo> billMos) {
                        // Cleared before mapping; when the server returns no titles the list stays
                        // empty and onUpdateUI is skipped, so the edit button keeps its current
                        // visibility.
                        mAdapter.clear();
                        if (billMos != null && billMos.size() > 0) {
                            onUpdateUI(billMos);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        // Only hides the loader; the redraw after a successful fetch happens in
                        // onUpdateUI.
                        dismissLoading();
                    }
                }));
    }

    /**
     * Maps each BillMo's id, name and identifier onto a row, redraws once, and reveals the edit
     * button because at least one row now exists.
     */
    private void onUpdateUI(List<BillMo> billMos) {
        for (BillMo billMo : billMos) {
            BillViewModel viewModel = new BillViewModel();
            viewModel.billId = billMo.invoiceMessageBid;
            viewModel.billTitle = billMo.invoiceMessageName;
            viewModel.billNumber = billMo.invoiceMessageIdentify;
            mAdapter.add(viewModel, false);
        }
        mAdapter.notifyDataSetChanged();
        mBinding.tvEdit.setVisibility(View.VISIBLE);
    }

    private void deleteBill(BillViewModel viewModel) {
        showLoading();
        // The delete call sends only the entry id; the callback keeps viewModel so it can remove
        // that row.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).deleteBill(viewModel.billId)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            mAdapter.remove(viewModel);
                            // Hides the edit button once the last row is gone, matching
                            // onUpdateUI, which shows it only for a non-empty list.
                            if (mAdapter.getList() == null || mAdapter.getList().size() == 0) {
                                mBinding.tvEdit.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }
}
