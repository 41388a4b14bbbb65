/*
 * Runs the first screen of a car model picker: a four-column grid of hot brands, then brands
 * grouped under letter headers, loaded from the local cache or fetched from IProductService and
 * then cached. Tapping a brand marks it as the only checked item and opens SelectModel2Activity
 * with its id and name. When that screen returns RESULT_OK for request code 671, the result is
 * passed unchanged to this activity's caller and this screen closes, so a final pick unwinds the
 * whole chain. Checked marks are cleared on every resume, so a back press never leaves a stale
 * selection.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.ServiceBrandSeriesMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.ACache;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSelectModel1Binding;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.TCNoLineViewModel;
import com.selvarix.jmmc.ui.vm.TextBgLeftViewModel;
import com.selvarix.jmmc.ui.vm.TextColorLeftViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;

import java.util.Iterator;
import java.util.List;

public class SelectModel1Activity extends BaseJMMCToolbarActivity implements OnClickPresenter<ItemModel> {

    private WrapperRecyclerView mRecyclerView;
    /**
     * Holds a mix of header items (TextBgLeftViewModel), hot-brand cells (TCNoLineViewModel) and
     * brand rows (TextColorLeftViewModel); the span lookup and the click handler both tell them
     * apart by type.
     */
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mAdapter;
    /**
     * Brand data in use, read from the cache in onPostCreate or set when the network call
     * succeeds.
     */
    private ServiceBrandSeriesMo mMo;
    private AcSelectModel1Binding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_select_model1);
        mRecyclerView = mBinding.recyclerView;
        // Four spans per row; each item claims 1 or 4 of them in the span lookup below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mAdapter.setOnClickPresenter(this);
        // Hot brands share a row four to a line; all other items take the full width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with six hot brands, the first four fill a row and the other two start
                // the next; the letter header after them takes all four spans and so starts a
                // fresh row.
                if (mAdapter.getList().get(position) instanceof TCNoLineViewModel) {
                    return 1;
                } else {
                    return 4;
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * Hot-brand cells and brand rows behave the same way; headers match neither branch, so tapping
     * them does nothing.
     */
    @Override
    public void onClick(View v, ItemModel itemModel) {
        if (itemModel instanceof TCNoLineViewModel) {
            TCNoLineViewModel noLineViewModel = (TCNoLineViewModel) itemModel;
            // Unchecking everything before checking the tapped item keeps at most one item checked
            // across both item types.
            if (!noLineViewModel.isChecked.get()) {
                resetAllData();
                noLineViewModel.isChecked.set(true);
            }
            // Navigation happens even when the item was already checked, so tapping the same brand
            // twice opens the next screen twice.
            toType(noLineViewModel.brandId, noLineViewModel.text);
        } else if (itemModel instanceof TextColorLeftViewModel) {
            TextColorLeftViewModel colorLeftViewModel = (TextColorLeftViewModel) itemModel;
            if (!colorLeftViewModel.isChecked.get()) {
                resetAllData();
                colorLeftViewModel.isChecked.set(true);
            }
            toType(colorLeftViewModel.brandId, colorLeftViewModel.text);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The "brandSeries" key is the one written in handlerSuccess, so once a fetch succeeds
        // later launches draw from the cache without a network call.
        mMo = (ServiceBrandSeriesMo) ACache.get(this).getAsObject("brandSeries");
        if (mMo != null) {
            setBrandsData(mMo);
        } else {
            getBrandsSeries();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the list may still be empty while the fetch is running, in which
        // case this clears nothing.
        resetAllData();
    }

    private void getBrandsSeries() {
        // The loading indicator shown here is hidden in onHandlerFinal below.
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).getBrandsAndSeries()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<ServiceBrandSeriesMo>() {
                    @Override
                    public void handlerSuccess(ServiceBrandSeriesMo brandSeriesMo) {
                        // A null body leaves the list empty and writes nothing to the cache, so
                        // the next launch tries the network again.
                        if (brandSeriesMo != null) {
                            mMo = brandSeriesMo;
                            ACache.get(SelectModel1Activity.this).put("brandSeries", brandSeriesMo);
                            setBrandsData(mMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // An empty failure message gives no toast; the user only sees the loading
                        // indicator go away.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(SelectModel1Activity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        dismissLoading();
                    }
                }));
    }

    /**
     * Appends items in display order without clearing the adapter first, so it expects to run once
     * per activity instance, which onPostCreate ensures.
     */
    private void setBrandsData(ServiceBrandSeriesMo brandSeriesMo) {
        TextBgLeftViewModel leftViewModel = new TextBgLeftViewModel();
        leftViewModel.text = "热门";
        // The leading header is added even when there are no hot brands to follow it.
        mAdapter.add(leftViewModel, false);

        List<ServiceBrandSeriesMo.HotBrandMo> hotBrands = brandSeriesMo.hotBrandsAndCars;
        if (hotBrands != null && hotBrands.size() > 0) {
            for (ServiceBrandSeriesMo.HotBrandMo hotBrandMo : hotBrands) {
                TCNoLineViewModel noLineViewModel = new TCNoLineViewModel();
                noLineViewModel.text = hotBrandMo.trademark;
                // The hot brand's categoryId is what gets passed to the next screen as the brand
                // id.
                noLineViewModel.brandId = hotBrandMo.categoryId;
                mAdapter.add(noLineViewModel, false);
            }
        }

        List<ServiceBrandSeriesMo.BrandAndSeriesMo> brandMos = brandSeriesMo.carDepartmentList;
        if (brandMos != null && brandMos.size() > 0) {
            for (ServiceBrandSeriesMo.BrandAndSeriesMo brandAndSeriesMo : brandMos) {
                // A group whose letters field is empty is dropped together with all of its brands,
                // not shown under a blank header.
                if (!TextUtils.isEmpty(brandAndSeriesMo.letters)) {
                    TextBgLeftViewModel textBgLeftViewModel = new TextBgLeftViewModel();
                    textBgLeftViewModel.text = brandAndSeriesMo.letters;
                    mAdapter.add(textBgLeftViewModel, false);

                    List<ServiceBrandSeriesMo.BrandAndSeriesMo.ServiceBrandMo> brands = brandAndSeriesMo.brandCar;
                    if (brands != null && brands.size() > 0) {
                        for (int i = 0; i < brands.size(); i++) {
                            ServiceBrandSeriesMo.BrandAndSeriesMo.ServiceBrandMo brandMo = brands.get(i);
                            TextColorLeftViewModel textColorLeftViewModel = new TextColorLeftViewModel();
                            // Only the last row of each group hides its divider; for a group of
                            // three brands, index 2 gets hideLine and indices 0 and 1 keep theirs.
                            if (i == brands.size()-1) {
                                textColorLeftViewModel.hideLine = true;
                            }
                            textColorLeftViewModel.brandId = brandMo.brandId;
                            textColorLeftViewModel.text = brandMo.trademark;
                            mAdapter.add(textColorLeftViewModel, false);
                        }
                    }
                }

            }
        }
        // Every add above passes false, and this single notify then redraws the whole grid once.
        mAdapter.notifyDataSetChanged();
    }

    private void initData() {
        TextBgLeftViewModel leftViewModel = new TextBgLeftViewModel();
        leftViewModel.text = "热门";
        mAdapter.add(leftViewModel, false);

        TCNoLineViewModel noLineViewModel = new TCNoLineViewModel();
        noLineViewModel.text = "丰田";
        mAdapter.add(noLineViewModel, false);

        TCNoLineViewModel noLineViewModel1 = new TCNoLineViewModel();
        noLineViewModel1.text = "别克";
        mAdapter.add(noLineViewModel1, false);

        TCNoLineViewModel noLineViewModel2 = new TCNoLineViewModel();
        noLineViewModel2.text = "大众";
        mAdapter.add(noLineViewModel2, false);

        TCNoLineViewModel noLineViewModel3 = new TCNoLineViewModel();
        noLineViewModel3.text = "奔驰";
        mAdapter.add(noLineViewModel3, false);

        TCNoLineViewModel noLineViewModel4 = new TCNoLineViewModel();
        noLineViewModel4.text = "奥迪";
        mAdapter.add(noLineViewModel4, false);

        TCNoLineViewModel noLineViewModel5 = new TCNoLineViewModel();
        noLineViewModel5.text = "宝马";
        mAdapter.add(noLineViewModel5, false);

        TCNoLineViewModel noLineViewModel6 = new TCNoLineViewModel();
        noLineViewModel6.text = "日产";
        mAdapter.add(noLineViewModel6, false);

        TCNoLineViewModel noLineViewModel7 = new TCNoLineViewModel();
        noLineViewModel7.text = "本田";
        mAdapter.add(noLineViewModel7, false);

        TextBgLeftViewModel leftViewModel1 = new TextBgLeftViewModel();
        leftViewModel1.text = "A";
        mAdapter.add(leftViewModel1, false);

        TextColorLeftViewModel textColorLeftViewModel = new TextColorLeftViewModel();
        textColorLeftViewModel.text = "阿尔法●罗密欧";
        mAdapter.add(textColorLeftViewModel, false);

        TextColorLeftViewModel textColorLeftViewModel1 = new TextColorLeftViewModel();
        textColorLeftViewModel1.text = "阿斯顿●马丁";
        mAdapter.add(textColorLeftViewModel1, false);

        TextColorLeftViewModel textColorLeftViewModel2 = new TextColorLeftViewModel();
        textColorLeftViewModel2.text = "奥迪";
        mAdapter.add(textColorLeftViewModel2, false);

        TextColorLeftViewModel textColorLeftViewModel3 = new TextColorLeftViewModel();
        textColorLeftViewModel3.text = "奥克斯";
        textColorLeftViewModel3.hideLine = true;
        mAdapter.add(textColorLeftViewModel3, false);

        TextBgLeftViewModel leftViewModel2 = new TextBgLeftViewModel();
        leftViewModel2.text = "B";
        mAdapter.add(leftViewModel2, false);

        TextColorLeftViewModel textColorLeftViewModel4 = new TextColorLeftViewModel();
        textColorLeftViewModel4.text = "宝骏";
        mAdapter.add(textColorLeftViewModel4, false);

        TextColorLeftViewModel textColorLeftViewModel5 = new TextColorLeftViewModel();
        textColorLeftViewModel5.text = "宝龙";
        mAdapter.add(textColorLeftViewModel5, false);

        TextColorLeftViewModel textColorLeftViewModel6 = new TextColorLeftViewModel();
        textColorLeftViewModel6.text = "宝马";
        mAdapter.add(textColorLeftViewModel6, false);

        TextColorLeftViewModel textColorLeftViewModel7 = new TextColorLeftViewModel();
        textColorLeftViewModel7.text = "保时捷";
        mAdapter.add(textColorLeftViewModel7, false);

        TextColorLeftViewModel textColorLeftViewModel8 = new TextColorLeftViewModel();
        textColorLeftViewModel8.text = "宝沃";
        mAdapter.add(textColorLeftViewModel8, false);

        TextColorLeftViewModel textColorLeftViewModel9 = new TextColorLeftViewModel();
        textColorLeftViewModel9.text = "北京汽车";
        mAdapter.add(textColorLeftViewModel9, false);

        TextColorLeftViewModel textColorLeftViewModel10 = new TextColorLeftViewModel();
        textColorLeftViewModel10.text = "北汽";
        textColorLeftViewModel10.hideLine = true;
        mAdapter.add(textColorLeftViewModel10, false);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * The brand name goes under "brandSeries", which SelectModel2Activity reads as the brand it
     * queries series for.
     */
    private void toType(long brandId, String brandName) {
        Bundle bundle = new Bundle();
        bundle.putLong("brand", brandId);
        bundle.putString("brandSeries", brandName);
        // Request code 671 is the one onActivityResult checks before forwarding the result.
        Nav.act(this, SelectModel2Activity.class, bundle,671);
    }

    /**
     * Header items are neither selectable type, so they are skipped.
     */
    private void resetAllData() {
        for (Iterator iterator = mAdapter.getList().iterator(); iterator.hasNext(); ) {
            ItemModel model = (ItemModel) iterator.next();
            if (model instanceof TCNoLineViewModel) {
                TCNoLineViewModel noLineViewModel = (TCNoLineViewModel) model;
                noLineViewModel.isChecked.set(false);
            } else if (model instanceof TextColorLeftViewModel) {
                TextColorLeftViewModel colorLeftViewModel = (TextColorLeftViewModel) model;
                colorLeftViewModel.isChecked.set(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancel from the next screen, leaves this screen open with
        // its selection cleared by onResume.
        if (requestCode==671&&resultCode==RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
