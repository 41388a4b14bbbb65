/*
 * Lets the user pick a displacement for a car whose model, brand and series were chosen earlier,
 * and returns the choice to the caller. init reads the model text, brand, series and origin from
 * the launching intent and sets up a single vertical list. onPostCreate then requests the
 * displacements for that brand, series and origin and fills the list with one row per result.
 * Tapping a row finishes the activity with RESULT_OK, handing back the row's category id and the
 * incoming model text joined to the row's displacement text.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.DisplacementMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcSelectModel3Binding;
import com.selvarix.jmmc.ui.vm.TextColorViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.List;

public class SelectModel3Activity extends BaseJMMCToolbarActivity implements OnClickPresenter<ItemModel> {

    private AcSelectModel3Binding mBinding;
    private WrapperRecyclerView mRecyclerView;
    private BaseWrapperRecyclerAdapter<TextColorViewModel> mAdapter;
    /**
     * Model text from the caller; onClick appends the tapped displacement text to it.
     */
    private String mModel;
    private String mBrandName;
    private String mSeries;
    /**
     * Origin code passed straight to getDisplacement together with brand and series.
     */
    private int origine;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_select_model3);
        mModel = getExtraValue(String.class,"car_model");
        mBrandName = getExtraValue(String.class,"brandSeries");
        mSeries = getExtraValue(String.class,"series");
        origine = getExtraValue(Integer.class,"origine");

        mRecyclerView = mBinding.displacementRv;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        // Every row uses the same layout, so viewType is ignored.
        mAdapter = new BaseWrapperRecyclerAdapter<TextColorViewModel>() {
            @Override
            protected ViewInjector<TextColorViewModel> createItemViewInjector(int viewType) {
                return new TypeInjector<>(R.layout.list_item_select_model3);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Refresh and load-more are switched off because getDisplacementList fetches the whole
        // list in one request with no paging.
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();

        // Row taps come back to onClick below.
        mAdapter.setOnClickPresenter(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        // Only TextColorViewModel rows are handled; any other ItemModel is ignored and the screen
        // stays open.
        if(itemModel instanceof TextColorViewModel) {
            TextColorViewModel viewModel = (TextColorViewModel)itemModel;
            // Example: model text "A" and a tapped row "1.6L" give "A 1.6L" as the car_model
            // result, while car_model_id carries the row's categoryId.
            StringBuffer carModel = new StringBuffer();
            carModel.append(mModel).append(" ").append(viewModel.text);
            Intent data = new Intent();
            data.putExtra("car_model_id",viewModel.id);
            data.putExtra("car_model",carModel.toString());
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The request starts after init has created mAdapter, which the callbacks fill.
        getDisplacementList();
    }

    private void initData() {
    }

    private void getDisplacementList() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getDisplacement(mBrandName,mSeries,origine)
                .compose(RxSchedulers.<List<DisplacementMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<DisplacementMo>>() {
                    @Override
                    public void handlerSuccess(List<DisplacementMo> displacementMos) {
                        // A null or empty result leaves the list empty; otherwise each
                        // DisplacementMo becomes one row whose id is the categoryId later returned
                        // on tap.
                        if(displacementMos != null && displacementMos.size() > 0) {
                            for (DisplacementMo displacementMo : displacementMos) {
                                TextColorViewModel viewModel = new TextColorViewModel();
                                viewModel.id = displacementMo.categoryId;
                                viewModel.text = displacementMo.carDisplacement;
                                mAdapter.add(viewModel,false);
                            }
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        // The list is refreshed once here instead of after each added row.
                        mAdapter.notifyDataSetChanged();
                    }
                })
        );
    }
}
