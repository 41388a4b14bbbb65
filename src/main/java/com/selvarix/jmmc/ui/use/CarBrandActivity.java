/*
 * Lets the user pick car brands and series and returns the choice as comma-joined strings. The
 * data comes from the cache key brandSeries, or from the network if nothing is cached.
 * setBrandSeriesData turns it into a left brand list with letter headers, and into mMoList, the
 * groups of series that hold the checked state. setRightData rebuilds the right grid from mMoList
 * whenever a brand is chosen. Series clicks copy their checked state back into mMoList, which
 * tv_sure reads to build the result. The side bar scrolls the brand list to the header whose
 * initial matches the touched char.
 */
package com.selvarix.jmmc.ui.use;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BrandSeriesMo;
import com.selvarix.jmmc.api.model.ServiceBrandSeriesMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.ACache;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcCarBrandBinding;
import com.selvarix.jmmc.ui.view.slidebar.CharIndexView;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.BrandTitleViewModel;
import com.selvarix.jmmc.ui.vm.BrandViewModel;
import com.selvarix.jmmc.ui.vm.HotSeriesTitleViewModel;
import com.selvarix.jmmc.ui.vm.HotSeriesViewModel;
import com.selvarix.jmmc.ui.vm.SeriesViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车品牌页面
 */
public class CarBrandActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<ItemModel>, View.OnClickListener, CharIndexView.OnCharIndexChangedListener {

    private AcCarBrandBinding mBinding;
    private WrapperRecyclerView mBrandRv;
    private LinearLayoutManager mManager;
    /**
     * Holds BrandTitleViewModel headers and BrandViewModel rows in display order;
     * onCharIndexChanged uses their positions to scroll.
     */
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mBrandAdapter;
    /**
     * Holds either plain series tiles, or a hot title followed by hot tiles, depending on what
     * setRightData last built.
     */
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mSeriesAdapter;
    /**
     * Filled only by appending in setBrandSeriesData. Its SeriesMo flags keep the checked state
     * across grid rebuilds, and brandId -1 marks the hot group.
     */
    private List<BrandSeriesMo> mMoList = new ArrayList<>();
    private WrapperRecyclerView mSeriesRv;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_brand);
        mBrandRv = mBinding.brandRv;
        // Kept as a LinearLayoutManager because onCharIndexChanged needs
        // scrollToPositionWithOffset.
        mManager = (LinearLayoutManager) LayoutManagers.linear().create(this);
        mBrandRv.setLayoutManager(mManager);
        mBrandAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {
        };
        mBrandRv.setAdapter(mBrandAdapter);
        mBrandRv.disableRefresh();
        mBrandRv.disableLoadMore();
        mBrandAdapter.setOnClickPresenter(this);

        mSeriesRv = mBinding.seriesRv;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mSeriesRv.setLayoutManager(layoutManager);
        mSeriesAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {
        };
        mSeriesRv.setAdapter(mSeriesAdapter);
        mSeriesRv.disableRefresh();
        mSeriesRv.disableLoadMore();
        mSeriesAdapter.setOnClickPresenter(this);

        // hot series take one column, everything else spans the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The position is used directly as an index into the adapter's list. In the hot
                // view the title added first gets span 2, so the hot tiles after it pair up two
                // per row.
                return mSeriesAdapter.getList().get(position) instanceof HotSeriesViewModel ? 1 : 2;
            }
        });

        mBinding.tvClear.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.slideBar.setOnCharIndexChangedListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A cached object skips both the network call and the loading dialog. The cast relies on
        // handlerSuccess being what stores a ServiceBrandSeriesMo under this key.
        ServiceBrandSeriesMo mo = (ServiceBrandSeriesMo) ACache.get(this).getAsObject("brandSeries");
        if (mo != null) {
            setBrandSeriesData(mo);
        } else {
            getBrandsAndSeries();
        }
    }

    private void getBrandsAndSeries() {
        // The loading dialog opened here is closed in onHandlerFinal.
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getBrandsAndSeries()
                .compose(RxSchedulers.<ServiceBrandSeriesMo>io_main(this))
                .subscribeWith(new BaseSubscriber<ServiceBrandSeriesMo>() {

                    @Override
                    public void handlerSuccess(ServiceBrandSeriesMo brandSeriesMo) {
                        // A null body leaves both the cache and the lists untouched.
                        if (brandSeriesMo != null) {
                            ACache.get(CarBrandActivity.this).put("brandSeries",brandSeriesMo);
                            setBrandSeriesData(brandSeriesMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A null or empty failure message shows no toast.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(CarBrandActivity.this, msgInfo);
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
     * Builds the brand list first: a hot header and a hot brand row with id -1 that starts
     * checked, then a header and its brands for each letter group. mMoList gets the hot group
     * first, then one group for each inner list of cars. The method ends by showing the hot group
     * in the grid.
     */
    private void setBrandSeriesData(ServiceBrandSeriesMo brandSeriesMo) {

        BrandTitleViewModel titleViewModel = new BrandTitleViewModel();
        // onCharIndexChanged compares this initial with the side bar char, so the char '热' scrolls
        // to this top header.
        titleViewModel.initial = '热';
        titleViewModel.title = "热";
        mBrandAdapter.add(titleViewModel, false);

        BrandViewModel viewModel = new BrandViewModel();
        viewModel.initial = '热';
        viewModel.brandImage = "http://test";
        viewModel.brandName = "热门推荐";
        viewModel.isChecked.set(true);
        // id -1 ties this row to the hot group in mMoList, whose brandId is also -1.
        viewModel.id = -1;
        mBrandAdapter.add(viewModel, false);

        List<ServiceBrandSeriesMo.HotBrandMo> hotBrands = brandSeriesMo.hotBrandsAndCars;

        if (hotBrands != null && hotBrands.size() > 0) {
            // The hot group is made only when hot brands exist. Without it, setRightData(-1) below
            // finds no group with brandId -1 unless a service group carries it, and the grid stays
            // empty.
            BrandSeriesMo mo = new BrandSeriesMo();
            mo.brandId = -1;
            mo.isChecked = true;
            List<BrandSeriesMo.SeriesMo> mos = new ArrayList<>();
            for (ServiceBrandSeriesMo.HotBrandMo hotBrand : hotBrands) {
                // A new BrandSeriesMo is made for each item only to act as the outer instance of
                // the inner SeriesMo; that outer object is not added to mMoList.
                BrandSeriesMo brandAndSeriesMo = new BrandSeriesMo();
                BrandSeriesMo.SeriesMo seriesMo = brandAndSeriesMo.new SeriesMo();
                seriesMo.brandImage = hotBrand.lamarquedeliconeUrl;
                seriesMo.seriesName = hotBrand.trademark;
                seriesMo.seriesId = hotBrand.categoryId;
                mos.add(seriesMo);
            }
            mo.mSeriesMos = mos;
            mMoList.add(mo);
        }

        List<ServiceBrandSeriesMo.BrandAndSeriesMo> brandMos = brandSeriesMo.carDepartmentList;
        if (brandMos != null && brandMos.size() > 0) {

            for (ServiceBrandSeriesMo.BrandAndSeriesMo brand : brandMos) {
                // A group with no letters gets no header. The same check inside the loop below
                // also drops its brands, yet its series groups are still added to mMoList.
                if (!TextUtils.isEmpty(brand.letters)) {
                    BrandTitleViewModel brandTitleViewModel = new BrandTitleViewModel();
                    // Only the first char becomes the side bar index; the whole letters value is
                    // still shown as the title.
                    brandTitleViewModel.initial = brand.letters.charAt(0);
                    brandTitleViewModel.title = brand.letters;
                    mBrandAdapter.add(brandTitleViewModel, false);
                }
                List<ServiceBrandSeriesMo.BrandAndSeriesMo.ServiceBrandMo> brands = brand.brandCar;
                if (brands != null && brands.size() > 0) {
                    for (ServiceBrandSeriesMo.BrandAndSeriesMo.ServiceBrandMo brandMo : brands) {
                        if (!TextUtils.isEmpty(brand.letters)) {
                            BrandViewModel brandViewModel = new BrandViewModel();
                            brandViewModel.initial = brand.letters.charAt(0);
                            brandViewModel.brandImage = brandMo.lamarquedeliconeUrl;
                            brandViewModel.brandName = brandMo.trademark;
                            brandViewModel.id = brandMo.brandId;
                            mBrandAdapter.add(brandViewModel, false);
                        }

                    }
                }

                List<List<ServiceBrandSeriesMo.BrandAndSeriesMo.ServiceSeriesMo>> seriesMos = brand.cars != null
                        ? brand.cars : new ArrayList<List<ServiceBrandSeriesMo.BrandAndSeriesMo.ServiceSeriesMo>>();
                // Each inner list becomes its own group, its brand name and id taken from the last
                // element; an empty inner list gives a group with null name and id 0. A missing
                // brand.cars gives no groups.
                for (List<ServiceBrandSeriesMo.BrandAndSeriesMo.ServiceSeriesMo> seriesGroup : seriesMos) {
                    BrandSeriesMo mo = new BrandSeriesMo();
                    List<BrandSeriesMo.SeriesMo> mos = new ArrayList<>();
                    for (ServiceBrandSeriesMo.BrandAndSeriesMo.ServiceSeriesMo serviceSeriesMo : seriesGroup) {
                        mo.brandName = serviceSeriesMo.trademark;
                        mo.brandId = serviceSeriesMo.brandId;
                        BrandSeriesMo brandSeriesOwner = new BrandSeriesMo();
                        BrandSeriesMo.SeriesMo seriesMo = brandSeriesOwner.new SeriesMo();
                        seriesMo.seriesName = serviceSeriesMo.demio;
                        seriesMo.brandImage = serviceSeriesMo.lamarquedeliconeUrl;
                        seriesMo.seriesId = serviceSeriesMo.categoryId;
                        mos.add(seriesMo);
                    }
                    mo.mSeriesMos = mos;
                    mMoList.add(mo);
                }
            }
        }
        // One notify after all the adds. The series grid is notified on its own inside
        // setRightData.
        mBrandAdapter.notifyDataSetChanged();

        setRightData(-1);
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {

        // Brand click: unchecks every brand row, checks this one, marks the matching groups
        // checked and shows their series.
        if (itemModel instanceof BrandViewModel) {
            BrandViewModel viewModel = (BrandViewModel) itemModel;
            // A click on the brand that is already checked does nothing, so the grid is not
            // rebuilt.
            if (!viewModel.isChecked.get()) {
                List<?> list = mBrandAdapter.getList();
                for (Object item : list) {
                    ItemModel itemMode = (ItemModel) item;
                    if (itemMode instanceof BrandViewModel) {
                        BrandViewModel brandViewModel = (BrandViewModel) itemMode;
                        brandViewModel.isChecked.set(false);
                    }
                }

                viewModel.isChecked.set(true);
                // Several groups can share a brandId, for example one brand spread over several
                // inner lists, and each of them is marked.
                for (BrandSeriesMo mo : mMoList) {
                    if (mo.brandId == viewModel.id) {
                        mo.isChecked = viewModel.isChecked.get();
                    }
                }

                // Each tile takes its state from mo.isChecked, so rebuilding the grid from mMoList
                // brings back series that were checked earlier.
                setRightData(viewModel.id);
            }
        } else if (itemModel instanceof HotSeriesViewModel) {
            HotSeriesViewModel viewModel = (HotSeriesViewModel) itemModel;
            // Toggles the tile. Hot tiles carry brandId -1 from setRightData, so the loop below
            // matches them against the hot group.
            viewModel.isChecked.set(!viewModel.isChecked.get());

            // Matches by brandId and seriesName, not by position, so every SeriesMo with the same
            // name in matching groups gets the new state.
            for (BrandSeriesMo mo : mMoList) {
                if (mo.brandId == viewModel.brandId) {
                    for (BrandSeriesMo.SeriesMo seriesMo : mo.mSeriesMos) {
                        if (seriesMo.seriesName.equals(viewModel.seriesName)) {
                            seriesMo.isChecked = viewModel.isChecked.get();
                        }
                    }
                }
            }
        } else if (itemModel instanceof SeriesViewModel) {
            SeriesViewModel viewModel = (SeriesViewModel) itemModel;
            // Same toggle as for hot tiles, but matched against the group of the brand on screen.
            viewModel.isChecked.set(!viewModel.isChecked.get());

            for (BrandSeriesMo mo : mMoList) {
                if (mo.brandId == viewModel.brandId) {
                    for (BrandSeriesMo.SeriesMo seriesMo : mo.mSeriesMos) {
                        if (seriesMo.seriesName.equals(viewModel.seriesName)) {
                            seriesMo.isChecked = viewModel.isChecked.get();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets to the opening state: only the hot row (id -1) is checked, every tile and
            // every SeriesMo is unchecked, and the hot grid is shown again. The group-level
            // isChecked flags are left as they are.
            case R.id.tv_clear:
                List<?> brandList = mBrandAdapter.getList();
                for (Object item : brandList) {
                    ItemModel itemModel = (ItemModel) item;
                    if (itemModel instanceof BrandViewModel) {
                        BrandViewModel viewModel = (BrandViewModel) itemModel;
                        if (viewModel.id == -1) {
                            viewModel.isChecked.set(true);
                        } else {
                            viewModel.isChecked.set(false);
                        }
                    }
                }

                List<?> itemModels = mSeriesAdapter.getList();
                for (Object item : itemModels) {
                    ItemModel itemModel = (ItemModel) item;
                    if (itemModel instanceof SeriesViewModel) {
                        SeriesViewModel viewModel = (SeriesViewModel) itemModel;
                        viewModel.isChecked.set(false);
                    } else if (itemModel instanceof HotSeriesViewModel) {
                        HotSeriesViewModel viewModel = (HotSeriesViewModel) itemModel;
                        viewModel.isChecked.set(false);
                    }
                }

                for (BrandSeriesMo mo : mMoList) {
                    for (BrandSeriesMo.SeriesMo seriesMo : mo.mSeriesMos) {
                        seriesMo.isChecked = false;
                    }
                }

                setRightData(-1);
                break;
            case R.id.tv_sure:
                // brands collects hot series names directly, and for other groups each brand name
                // once; seriesName collects only non-hot series. Example: hot A checked, plus
                // series S1 and S2 of brand B, gives brand "A,B," and brandSeries "S1,S2,". Each
                // value keeps a trailing comma, and nothing checked gives empty strings.
                StringBuffer brands = new StringBuffer();
                StringBuffer series = new StringBuffer();
                StringBuffer seriesName = new StringBuffer();
                for (BrandSeriesMo mo : mMoList) {
                    for (BrandSeriesMo.SeriesMo seriesMo : mo.mSeriesMos) {
                        if (seriesMo.isChecked) {
                            if (mo.brandId == -1) {
                                brands.append(seriesMo.seriesName);
                                brands.append(",");
                            } else {
                                // Whole-entry match, so a brand already added is skipped.
                                if (!("," + brands.toString()).contains("," + mo.brandName + ",")) {
                                    brands.append(mo.brandName);
                                    brands.append(",");
                                }
                                seriesName.append(seriesMo.seriesName);
                                seriesName.append(",");
                            }
                        }
                    }
                }
                // The result goes back under the extras brand and brandSeries with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("brand",brands.toString());
                intent.putExtra("brandSeries",seriesName.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // Called by tv_sure after setResult, and uses the same exit animation as the evaluation
        // screen.
        super.finish();
        overridePendingTransition(0, R.anim.top_to_bottom_dialog_out);
    }

    @Override
    public void onCharIndexChanged(char currentIndex) {
        // Scans from the top and stops at the first header whose initial equals the char, then
        // puts that header at the top with no offset. A char with no header leaves the list where
        // it is.
        for (int i = 0; i < mBrandAdapter.getList().size(); i++) {
            if (mBrandAdapter.getList().get(i) instanceof BrandTitleViewModel) {
                BrandTitleViewModel viewModel = (BrandTitleViewModel) mBrandAdapter.getList().get(i);
                if (viewModel.initial == currentIndex) {
                    mManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onCharIndexSelected(String currentIndex) {
        // A null index hides the hint bubble; any other value is shown in it as text.
        if (currentIndex == null) {
            mBinding.tvSideBarHint.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvSideBarHint.setVisibility(View.VISIBLE);
            mBinding.tvSideBarHint.setText(currentIndex);
        }
    }

    /**
     * Finds the first group whose brandId equals id and rebuilds the grid from it: plain
     * SeriesViewModel tiles for a brand, or a title plus HotSeriesViewModel tiles for -1. The
     * break stops at the first match, so later groups with the same brandId are not shown. With no
     * match, the grid keeps its old content.
     */
    private void setRightData(long id) {

        for (BrandSeriesMo brandSeriesMo : mMoList) {
            if (brandSeriesMo.brandId == id) {
                // The no-argument clear is used here, unlike the add(..., false) calls that
                // follow, which rely on the single notify after them.
                mSeriesAdapter.clear();
                if (id != -1) {
                    for (int i = 0; i < brandSeriesMo.mSeriesMos.size(); i++) {
                        BrandSeriesMo.SeriesMo mo = brandSeriesMo.mSeriesMos.get(i);
                        SeriesViewModel viewModel = new SeriesViewModel();
                        viewModel.seriesName = mo.seriesName;
                        viewModel.brandId = brandSeriesMo.brandId;
                        viewModel.isChecked.set(mo.isChecked);
                        mSeriesAdapter.add(viewModel, false);
                    }
                    mSeriesAdapter.notifyDataSetChanged();
                } else {
                    // The title goes in first, so the span lookup gives it a full row above the
                    // two-column hot tiles.
                    mSeriesAdapter.add(new HotSeriesTitleViewModel("热门品牌", false), false);

                    for (int i = 0; i < brandSeriesMo.mSeriesMos.size(); i++) {
                        BrandSeriesMo.SeriesMo mo = brandSeriesMo.mSeriesMos.get(i);
                        HotSeriesViewModel viewModel = new HotSeriesViewModel();
                        viewModel.seriesName = mo.seriesName;
                        viewModel.brandImage = mo.brandImage;
                        viewModel.brandId = brandSeriesMo.brandId;
                        viewModel.isChecked.set(mo.isChecked);
                        mSeriesAdapter.add(viewModel, false);
                    }

                    mSeriesAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

}
