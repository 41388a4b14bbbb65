/*
 * Lists the user's saved delivery addresses and lets them add, edit or delete entries, or pick one
 * when opened for selection. init reads the selection flag and builds a recycler view with an
 * empty view and no refresh or load-more. It registers this activity for both row clicks and
 * header clicks, and onPostCreate then loads the list. getAddressList fetches the addresses by
 * session id, clears the adapter and rebuilds view models in onUpdateUI. Add and edit open
 * AddOrEditAddressActivity with RequestCodes.ADD_EDIT_BILL, and onActivityResult reloads the list
 * when that screen returns OK. The edit toggle flips every view model's mIsEdit flag together.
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
import com.selvarix.jmmc.api.model.AddressMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcAddressListBinding;
import com.selvarix.jmmc.ui.vm.UserAddressViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.List;

public class AddressListActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<UserAddressViewModel>, View.OnClickListener {

    /**
     * Mirrors the tvEdit label: true while it reads "完成", false while it reads "编辑".
     */
    private boolean mIsEdit = false;
    private AcAddressListBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<UserAddressViewModel> mAdapter;
    // select address
    private boolean mSelect = false;

    @Override
    public void init(Bundle savedInstanceState) {

        mSelect = getExtraValue(Boolean.class, "add_or_edit");

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_address_list);
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mAdapter = new BaseWrapperRecyclerAdapter<UserAddressViewModel>() {

        };
        // empty
        View emptyView = getDefaultEmptyView();
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_no);
        emptyImg.setImageResource(R.drawable.no_order);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.tv_no);
        emptyTv.setText("您还没有常用的配送地址，快添加吧！");
        mRecyclerView.setEmptyView(emptyView);

        // Refresh and load-more are turned off because getAddressList always loads the whole list
        // in one request.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();

        mRecyclerView.setAdapter(mAdapter);

        // Routes row clicks to onClick(View, UserAddressViewModel), which dispatches on the id of
        // the tapped view.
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
        // Loads the list here, after init has created the adapter that the response fills.
        getAddressList();
    }

    @Override
    public void onClick(View view, UserAddressViewModel viewModel) {
        switch (view.getId()) {
            case R.id.iv_delete: {
                // delete address
                deleteAddress(viewModel);
                break;
            }
            case R.id.iv_edit: {
                // edit address, not in edit state
                mIsEdit = false;
                mBinding.tvEdit.setText("编辑");
                for (UserAddressViewModel userAddressViewModel : mAdapter.getList()) {
                    userAddressViewModel.mIsEdit.set(false);
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("add_or_edit", false);
                bundle.putLong("address_id", viewModel.addressId);
                // Request code ADD_EDIT_BILL must match the check in onActivityResult, or the list won't
                // reload after a save.
                Nav.act(this, AddOrEditAddressActivity.class, bundle, RequestCodes.ADD_EDIT_BILL);
                break;
            }
            case R.id.address_layout: {
                // select address
                if (mSelect) {
                    Intent intent = new Intent();
                    intent.putExtra("address_id", viewModel.addressId);
                    intent.putExtra("address", viewModel.address);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit: {
                // edit
                mIsEdit = !mIsEdit;
                if (mIsEdit) {
                    mBinding.tvEdit.setText("完成");
                    for (UserAddressViewModel userAddressViewModel : mAdapter.getList()) {
                        userAddressViewModel.mIsEdit.set(true);
                    }
                } else {
                    mBinding.tvEdit.setText("编辑");
                    for (UserAddressViewModel userAddressViewModel : mAdapter.getList()) {
                        userAddressViewModel.mIsEdit.set(false);
                    }
                }

                break;
            }
            case R.id.tv_new: {
                // new
                Bundle bundle = new Bundle();
                // true tells the editor this is a new address, so no address_id is sent. The
                // shared request code lets onActivityResult reload after the save.
                bundle.putBoolean("add_or_edit", true);
                Nav.act(this, AddOrEditAddressActivity.class, bundle, RequestCodes.ADD_EDIT_BILL);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit returns without RESULT_OK and leaves the list as it was.
        if (requestCode == RequestCodes.ADD_EDIT_BILL && resultCode == RESULT_OK) {
            getAddressList();
        }
    }

    private void getAddressList() {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getAddressList(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<List<AddressMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<AddressMo>>() {

                    @Override
                    public void handlerSuccess(List<AddressMo> addressMos) {
                        // Clearing first makes a reload replace the rows rather than append to
                        // them. A null or empty response leaves the list empty and shows the empty
                        // view.
                        mAdapter.clear();
                        if (addressMos != null && addressMos.size() > 0) {
                            onUpdateUI(addressMos);
                        }
                    }
                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                        // Notifying here redraws the cleared list even when onUpdateUI was skipped
                        // because no addresses came back.
                        mAdapter.notifyDataSetChanged();
                    }

                }));
    }

    /**
     * Maps each AddressMo to a view model. The shown address joins area and address with no
     * separator, so area "A" and address "B" give "AB". Each add passes false, and a single
     * notifyDataSetChanged follows the loop. The edit button is revealed once rows exist.
     */
    private void onUpdateUI(List<AddressMo> addressMos) {
        for (AddressMo addressMo : addressMos) {
            UserAddressViewModel viewModel = new UserAddressViewModel();
            viewModel.addressId = addressMo.addressId;
            viewModel.name = addressMo.username;
            viewModel.mobile = addressMo.phone;
            viewModel.address = addressMo.area + addressMo.address;
            viewModel.code = addressMo.zipCode;
            mAdapter.add(viewModel, false);
        }
        mAdapter.notifyDataSetChanged();
        mBinding.tvEdit.setVisibility(View.VISIBLE);
    }

    private void deleteAddress(final UserAddressViewModel viewModel) {
        showLoading();
        // Deletes by addressId alone; the final parameter lets the callback remove that exact view
        // model.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .deleteAddress(viewModel.addressId)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            mAdapter.remove(viewModel);
                            // Hides the edit button once the last row is gone; the null check
                            // covers an adapter that holds no list.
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
