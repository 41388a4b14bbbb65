/*
 * Shows a list of entries fetched from the product service and opens the car detail screen for the
 * one tapped. init builds a fixed, single-page recycler list with an empty adapter, and
 * onPostCreate then starts the request. On success each returned BannerMo is turned into a
 * FindViewModel row. A row click reads that model's activityId back out and sends it on as the car
 * id.
 */
package com.selvarix.jmmc.ui.tab;

import adapter.OnClickPresenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcFindBinding;
import com.selvarix.jmmc.ui.car.CarDetailActivity;
import com.selvarix.jmmc.ui.vm.FindViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.List;

public class FindActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<FindViewModel> {
    private AcFindBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<FindViewModel> mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_find);
        mRecyclerView = mBinding.recyclerView;
        // The list is a plain vertical one that cannot be pulled to refresh or paged, so every row
        // comes from the one request in getFindActivities.
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mRecyclerView.disableLoadMore();
        mRecyclerView.disableRefresh();
        // An empty anonymous subclass is enough to create the adapter typed to FindViewModel rows.
        mAdapter = new BaseWrapperRecyclerAdapter<FindViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        // Row clicks come back to onClick below along with the FindViewModel of the tapped row.
        mAdapter.setOnClickPresenter(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.tab_find_title;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The request starts only after init has created mAdapter, because the success callback
        // writes straight into it.
        getFindActivities();
    }

    private void getFindActivities() {
        addDisposable(
                RetrofitManager.getInstance().create(IProductService.class)
                        .getFindList()
                        .compose(RxSchedulers.io_main(this))
                        .subscribeWith(new BaseSubscriber<List<BannerMo>>() {
                            @Override
                            public void handlerSuccess(List<BannerMo> banners) {
                                // Clearing first makes each load replace the old rows instead of
                                // appending to them; a null or empty result leaves the list empty.
                                mAdapter.clear();
                                if (banners != null && banners.size() > 0) {
                                    for (BannerMo banner : banners) {
                                        FindViewModel find = new FindViewModel();
                                        // The banner's carId is stored as activityId, which
                                        // onClick later sends as "car_id".
                                        find.activityId = banner.carId;
                                        find.status = 0;
                                        find.imageUrl = banner.imageUrl;
                                        // Rows are added with false, and the list is redrawn once
                                        // in onHandlerFinal rather than once per row.
                                        mAdapter.add(find, false);
                                    }
                                }
                            }

                            @Override
                            public void handlerFail(String msgInfo) {

                            }

                            @Override
                            public void onHandlerFinal() {
                                // A single notifyDataSetChanged after the request finishes shows
                                // the cleared and newly added rows together.
                                mAdapter.notifyDataSetChanged();
                            }
                        })
        );
    }

    @Override
    public void onClick(View view, FindViewModel viewModel) {
        Bundle bundle = new Bundle();
        // "car_id" and "location" are the extras handed to CarDetailActivity; "location" is always
        // true from this screen.
        bundle.putLong("car_id", viewModel.activityId);
        bundle.putBoolean("location", true);
        Nav.act(this, CarDetailActivity.class, bundle);
    }
}
