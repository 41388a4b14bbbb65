/*
 * Lists the user's collected cars, with a swipe action to remove one. init sets up the list, its
 * swipe menu and click handling. onPostCreate shows the loading view and fetches the list, and
 * pull-to-refresh fetches it again. Each fetch rebuilds the adapter from the server's CollectMo
 * list through onUpdateUI, and showEmpty then chooses between the list and the find-a-car prompt.
 * Removing an entry calls the server first and drops the row only after a true reply, so a failed
 * call leaves the row in place.
 */
package com.selvarix.jmmc.ui.user;

import adapter.OnClickPresenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CollectMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcMineCollectBinding;
import com.selvarix.jmmc.ui.car.CarDetailActivity;
import com.selvarix.jmmc.ui.use.FindCarActivity;
import com.selvarix.jmmc.ui.vm.MineCollectViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.List;

/**
 * 我的收藏（getCollectList）：点一行看车辆详情，左滑取消收藏（cancelCollect），下拉刷新；
 * 没有收藏时显示去找车。
 */
public class MineCollectActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<MineCollectViewModel>,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private AcMineCollectBinding mBinding;
    /**
     * Holds the rows in display order; the swipe handler's position check and showEmpty both read
     * its list.
     */
    private BaseWrapperRecyclerAdapter<MineCollectViewModel> mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_mine_collect);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The swipe menu is given before the adapter, which the list wraps with it.
        mBinding.recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Each row gets one red button, 80 dp wide after conversion to pixels with dip2px,
                // that fills the row's height.
                SwipeMenuItem cancelItem = new SwipeMenuItem(MineCollectActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.bg_main_red))
                        .setText("取消收藏")
                        .setTextColor(getResources().getColor(R.color.white))
                        .setTextSize(14)
                        .setWidth(CommonUtil.dip2px(MineCollectActivity.this, 80))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(cancelItem);
            }
        });
        mBinding.recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the request starts, so the row is not left open while
                // the request runs.
                menuBridge.closeMenu();
                int position = menuBridge.getAdapterPosition();
                // The position is checked against the list, so a value such as -1, or one past a
                // row that was just removed, does nothing.
                if (position >= 0 && position < mAdapter.getList().size()) {
                    cancelCollect(mAdapter.getList().get(position));
                }
            }
        });
        mAdapter = new BaseWrapperRecyclerAdapter<MineCollectViewModel>() {
        };
        // A tap on a row opens that car's detail through onClick(View, MineCollectViewModel).
        mAdapter.setOnClickPresenter(this);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.tvFind.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The loading view is shown only for this first load. Pull-to-refresh relies on the
        // refresh spinner, and onHandlerFinal turns off both.
        showLoading();
        getCollectList();
    }

    @Override
    public void onRefresh() {
        getCollectList();
    }

    private void getCollectList() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCollectList(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<List<CollectMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<CollectMo>>() {
                    @Override
                    public void handlerSuccess(List<CollectMo> collectMos) {
                        // The list is cleared and refilled on every successful fetch, so a refresh
                        // never duplicates rows; a null list counts as empty.
                        mAdapter.clear(false);
                        if (collectMos != null) {
                            onUpdateUI(collectMos);
                        }
                        mAdapter.notifyDataSetChanged();
                        // The empty prompt is checked again after each successful load; a failed
                        // load keeps the previous rows and visibility.
                        showEmpty();
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(MineCollectActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                        // Ends both the loading view and the pull spinner, whichever of them was
                        // started.
                        mBinding.refreshLayout.setRefreshing(false);
                    }
                }));
    }

    private void onUpdateUI(List<CollectMo> collectMos) {
        for (CollectMo collectMo : collectMos) {
            // One view model per entry, in server order. Worked example: trademark A, origine 0
            // and demio B give carName A（进口）B, and defaultPrice 199.9 gives carMoney ¥199/天; any
            // other origine drops the marker.
            MineCollectViewModel viewModel = new MineCollectViewModel();
            viewModel.carId = collectMo.carId;
            viewModel.carImage = collectMo.carUrl;
            // origine 0 marks an imported model, as on the home lists.
            viewModel.carName = collectMo.trademark + (collectMo.origine == 0 ? "（进口）" : "") + collectMo.demio;
            // The cast drops the fraction, as the home lists show prices.
            viewModel.carMoney = "¥" + (int) collectMo.defaultPrice + "/天";
            viewModel.carAddress = collectMo.carAddress;
            viewModel.receive = collectMo.carOrder;
            viewModel.collected = collectMo.carCollectionSum;
            // The caller refreshes the list once with notifyDataSetChanged after all rows are
            // added.
            mAdapter.add(viewModel, false);
        }
    }

    /**
     * With nothing collected the list gives way to the prompt to go and find a car.
     */
    private void showEmpty() {
        // Reads the adapter's current list, so the result is right after both a full reload and a
        // single removal.
        boolean isEmpty = mAdapter.getList().isEmpty();
        mBinding.llFindcollect.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mBinding.refreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * The view model is captured by the callback, which removes that object rather than a
     * position, so a reload during the request cannot shift the removal onto another row.
     */
    private void cancelCollect(final MineCollectViewModel viewModel) {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .cancelCollect(JMMCUserInfo.getSessionId(), viewModel.carId)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A false reply keeps the row and shows nothing. A true reply removes the
                        // row with a notify and checks the empty prompt again, so removing the
                        // last car shows the find prompt.
                        if (aBoolean) {
                            mAdapter.remove(viewModel, true);
                            showEmpty();
                            Toasts.show(MineCollectActivity.this, "已取消收藏");
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(MineCollectActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    @Override
    public void onClick(View view, MineCollectViewModel viewModel) {
        Bundle bundle = new Bundle();
        // car_id is the id copied from CollectMo.carId in onUpdateUI.
        bundle.putLong("car_id", viewModel.carId);
        bundle.putBoolean("select_time", true);
        bundle.putBoolean("location", true);
        Nav.act(this, CarDetailActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find:
                Nav.act(this, FindCarActivity.class);
                break;
            default:
                break;
        }
    }
}
