/*
 * Shows the user's saved bank cards of one type as a list that ends with an add-card row, and lets
 * the user add or unbind cards. The type number read in onCreate decides which cards the list
 * keeps. Each time the fragment becomes visible, or a launched add-card screen returns OK, the
 * list is fetched again and rebuilt from scratch. Tapping a card opens a bottom dialog that
 * remembers the card in currentViewModel. Choosing unbind sends the delete request for that card
 * and drops its row when the server reports success.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BankMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.LazyFragment;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.ui.vm.AddBankViewModel;
import com.selvarix.jmmc.ui.vm.BankViewModel;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.List;

public class BankFragment extends LazyFragment implements OnClickPresenter<ItemModel>, View.OnClickListener {

    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mAdapter;
    /**
     * Type number from the "order_type" argument: 0 keeps cards whose bankType is 2, 1 keeps cards
     * whose bankType is 1; it also serves as the disposable key.
     */
    private int mBankType;
    /**
     * Built on the first card tap and reused for every later tap.
     */
    private AlertDialog mAlertDialog;
    /**
     * Card picked in the dialog; deleteBankCard reads its id and removes this exact row, so it
     * must be set before unbind is tapped.
     */
    private BankViewModel currentViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is cast to int through Integer unboxing, so the fragment must be created with
        // an Integer under "order_type".
        mBankType = (int) getArgumentByKey("order_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Forces the visible flag on as the view is inflated.
        setUserVisibleHint(true);
        return inflater.inflate(R.layout.frg_bank, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (WrapperRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(getActivity()));
        // Typed over BaseViewModel so card rows and the add row can share one list.
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {
        };
        // Pull-to-refresh and paging are off; the list is reloaded only through getBankList.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickPresenter(this);
    }

    @Override
    public void onVisibleFragment() {
        // Each time the fragment turns visible the loader shows and the full list is fetched
        // again, so changes made elsewhere appear on return.
        showLoading();
        getBankList();
    }

    @Override
    public void onInvisibleFragment() {

    }

    @Override
    public String getDisposableKey() {
        // Keys this fragment's subscriptions by its type as text, e.g. type 1 gives "1", so
        // fragments of different types get different keys.
        return mBankType + "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page time covers only the resumed
        // span.
        MobclickAgent.onPageStart("BankFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BankFragment");
    }

    private void getBankList() {

        // Requests every card for the current session; io_main brings the callbacks onto the main
        // thread before they touch the adapter.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).getBankList(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<List<BankMo>>io_main(getActivity()))
                .subscribeWith(new BaseSubscriber<List<BankMo>>() {
                    @Override
                    public void handlerSuccess(List<BankMo> bankMos) {
                        // Empties the adapter without a redraw before rebuilding, so a re-fetch
                        // after adding a card does not duplicate rows.
                        mAdapter.clear(false);
                        onUpdateUI(bankMos);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        // Hides the loader and redraws the list in the final callback, which runs
                        // after a failed request as well.
                        dismissLoading();
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Rebuilds the rows for the current type; each matching card's bankCardKind must be non-null,
     * since its fields are read directly. E.g. type 0 with server types [1, 2, 2] yields two card
     * rows then the add row. A null or empty list yields only the add row, and a type other than 0
     * or 1 adds nothing.
     */
    private void onUpdateUI(List<BankMo> bankMos) {
        switch (mBankType) {
            case 0:
                if (bankMos != null && bankMos.size() > 0) {
                    for (BankMo bankMo : bankMos) {
                        if (bankMo.bankType == 2) {
                            BankViewModel viewModel = new BankViewModel();
                            viewModel.bankCardId = bankMo.bankCardId;
                            viewModel.bankType = bankMo.bankType;
                            viewModel.bankCardNumber = bankMo.bankCardNumber;
                            viewModel.bankName = bankMo.bankCardKind.bankName;
                            viewModel.bankLogo = bankMo.bankCardKind.bankLogo;
                            viewModel.bankBg = bankMo.bankCardKind.bankBg;
                            mAdapter.add(viewModel, false);
                        }
                    }
                }
                // The add row goes after the cards even when none matched; it carries 2, which
                // onClick passes on to the add screen.
                mAdapter.add(new AddBankViewModel("添加信用卡", 2));
                break;
            case 1:
                if (bankMos != null && bankMos.size() > 0) {
                    for (BankMo bankMo : bankMos) {
                        if (bankMo.bankType == 1) {
                            BankViewModel viewModel = new BankViewModel();
                            viewModel.bankCardId = bankMo.bankCardId;
                            viewModel.bankType = bankMo.bankType;
                            viewModel.bankCardNumber = bankMo.bankCardNumber;
                            viewModel.bankName = bankMo.bankCardKind.bankName;
                            viewModel.bankLogo = bankMo.bankCardKind.bankLogo;
                            viewModel.bankBg = bankMo.bankCardKind.bankBg;
                            mAdapter.add(viewModel, false);
                        }
                    }
                }
                mAdapter.add(new AddBankViewModel("添加储蓄卡", 1));
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        if (itemModel instanceof AddBankViewModel) {
            AddBankViewModel viewModel = (AddBankViewModel) itemModel;
            // The add row launches the add-card screen with its type under "pick_or_return";
            // onActivityResult matches request code 692 to reload.
            startActivityForResult(new Intent(getActivity(), AddBank1Activity.class).putExtra("pick_or_return", viewModel.bankType), 692);
        } else if (itemModel instanceof BankViewModel) {
            BankViewModel viewModel = (BankViewModel) itemModel;
            // A card row opens the unbind dialog for that card.
            showOperationDialog(viewModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the add-card screen triggers a re-fetch; cancelling leaves the
        // list as it is.
        if (requestCode == 692 && resultCode == Activity.RESULT_OK) {
            getBankList();
        }
    }

    private void showOperationDialog(BankViewModel viewModel) {
        currentViewModel = viewModel;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialog).setView(R.layout.dialog_unbind_bank_card).setCancelable(true).create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        // The dialog's views are looked up after show(), once the layout given to setView has been
        // installed; the listeners are attached again on every call.
        TextView unbind = (TextView) mAlertDialog.findViewById(R.id.tv_unbind);
        unbind.setOnClickListener(this);
        TextView cancel = (TextView) mAlertDialog.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
        Window dialogWindow = mAlertDialog.getWindow();
        // Pins the dialog to the bottom edge at full width, with a height that fits its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Both dialog buttons close it first; only unbind then sends the delete request for
        // currentViewModel.
        switch (v.getId()) {
            case R.id.tv_cancel:
                mAlertDialog.dismiss();
                break;
            case R.id.tv_unbind:
                mAlertDialog.dismiss();
                deleteBankCard();
                break;
        }
    }

    private void deleteBankCard() {
        showLoading();
        // Sends the card id of currentViewModel along with the current session.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).deleteBankCard(JMMCUserInfo.getSessionId(), currentViewModel.bankCardId)
                .compose(RxSchedulers.<Boolean>io_main(getActivity()))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A false reply leaves the row in place; true removes that one row from
                        // the adapter.
                        if (aBoolean) {
                            mAdapter.remove(currentViewModel);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        // Hides the loader whatever the reply was.
                        dismissLoading();
                    }
                }));
    }
}
