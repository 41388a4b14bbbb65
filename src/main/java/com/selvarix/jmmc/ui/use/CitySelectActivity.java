/*
 * Lets the user pick a city from a sectioned grid and hands the choice back to the caller as an
 * activity result. init sets up the side index bar, a three-column grid and a location client with
 * its listener. After creation, getCityList fetches the city data, and onUpdateUI appends sections
 * to mAdapter in order: a current-location header and row, an opened-city block, then one lettered
 * block per group. Index bar touches scroll to the header whose initial matches, and taps on an
 * opened city put its name, coordinates and location flag into the result intent before finishing.
 * The location client is released in onDestroy.
 */
package com.selvarix.jmmc.ui.use;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CityMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcCitySelectBinding;
import com.selvarix.jmmc.ui.view.slidebar.CharIndexView;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.BrandTitleViewModel;
import com.selvarix.jmmc.ui.vm.CityViewModel;
import com.selvarix.jmmc.ui.vm.DredgeCityViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;

import java.util.List;

/**
 * 城市选择
 */

public class CitySelectActivity extends BaseJMMCToolbarActivity
        implements CharIndexView.OnCharIndexChangedListener, OnClickPresenter<ItemModel> {

    private AcCitySelectBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    /**
     * Holds every header and city row in display order; the span lookup and index scrolling both
     * read this list by adapter position.
     */
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mAdapter;
    private GridLayoutManager mManager;
    /**
     * City passed in under the "current_city" extra; onUpdateUI shows it as the location row and
     * calls contains on it.
     */
    private String mCity;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_city_select);
        mCity = getExtraValue(String.class, "current_city");
        // The first two characters equal the initials given to the location header and the
        // opened-city header, so the bar can jump to those two sections as well as to the lettered
        // ones.
        mBinding.slideBar.setCHARS(new char[]{'定', '通', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'});
        mBinding.slideBar.setOnCharIndexChangedListener(this);

        mRecyclerView = mBinding.recyclerView;
        mManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mManager);
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {};
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        mAdapter.setOnClickPresenter(this);

        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Opened-city cells take one of the three spans, so three sit side by side; every
                // other item (headers and lettered city rows) takes all three and fills a row.
                return mAdapter.getList().get(position) instanceof DredgeCityViewModel ? 1 : 3;
            }
        });
        locationClient = new AMapLocationClient(getApplicationContext());
        //获取一个定位参数配置实例
        locationOption = CommonUtil.getDefaultOption();
        //为AMapLocationClient实例设置定位参数
        locationClient.setLocationOption(locationOption);
        //为AMapLocationClient设置定位监听
        locationClient.setLocationListener(locationListener);

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Fetching starts once creation has finished, when mAdapter from init already exists for
        // onUpdateUI to fill.
        getCityList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    //定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // Error code 0 is the success case; any other code, or a null location, falls
                // through to a header plus a failure row.
                if (location.getErrorCode() == 0) {
                    mAdapter.add(new BrandTitleViewModel("当前定位城市", '定'), false);
                    String city = location.getCity();
                    // Drops one trailing '市', e.g. "杭州市" becomes "杭州", so the exact name checks
                    // below can match.
                    if (city.endsWith("市")) {
                        int length = city.length();
                        city = city.substring(0, length - 1);
                    }

                    // Only these three names get a row built with the final flag true; any other
                    // city gets the not-yet-opened note appended to its name and the final flag
                    // false.
                    if (city.equals("北京") || city.equals("杭州") || city.equals("沈阳")) {
                        mAdapter.add(new CityViewModel(city, true, true, true), false);
                    } else {
                        mAdapter.add(new CityViewModel(city + "(当前城市暂未开通)", true, true, false), false);
                    }
                } else {
                    // This add and the header add in the branch below omit the false flag used
                    // elsewhere, so they may refresh differently than the other adds.
                    mAdapter.add(new BrandTitleViewModel("当前定位城市", '定'));
                    mAdapter.add(new CityViewModel("定位失败", true, true, false), false);
                }
            } else {
                mAdapter.add(new BrandTitleViewModel("当前定位城市", '定'));
                mAdapter.add(new CityViewModel("定位失败", true, true, false), false);
            }
            // Stopping after the first callback keeps later callbacks from appending more header
            // and row pairs.
            stopLocation();
        }
    };

    /**
     * 开始定位
     */
    private void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check plus clearing both fields lets this run more than once without calling
        // onDestroy on a released client.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    @Override
    public void onCharIndexChanged(char currentIndex) {
        // Linear scan for the first header whose initial equals the touched character; it is
        // scrolled to the top with zero offset. If no header matches, e.g. 'I' when no city group
        // has that letter, the list stays where it is.
        for (int i = 0; i < mAdapter.getList().size(); i++) {
            if (mAdapter.getList().get(i) instanceof BrandTitleViewModel) {
                BrandTitleViewModel viewModel = (BrandTitleViewModel) mAdapter.getList().get(i);
                if (viewModel.initial == currentIndex) {
                    mManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onCharIndexSelected(String currentIndex) {
        // A null value hides the hint bubble; any other string is shown in it while the bar is
        // touched.
        if (currentIndex == null) {
            mBinding.tvSideBarHint.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvSideBarHint.setVisibility(View.VISIBLE);
            mBinding.tvSideBarHint.setText(currentIndex);
        }
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        // City rows pass their own isLocation flag back, while opened-city cells always report
        // false; a city that is not opened only shows a toast and the screen stays open.
        if (itemModel instanceof CityViewModel) {
            CityViewModel model = (CityViewModel) itemModel;
            if (model.isDredge) {
                Intent intent = new Intent();
                intent.putExtra("current_city", model.cityName);
                intent.putExtra("is_location", model.isLocation);
                intent.putExtra("latitude", model.latitude);
                intent.putExtra("longitude", model.longitude);
                // The caller receives name, flag and coordinates with RESULT_OK, and finish
                // returns control to it.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toasts.show(this, "当前城市未开通");
            }
        } else if (itemModel instanceof DredgeCityViewModel) {
            DredgeCityViewModel model = (DredgeCityViewModel) itemModel;
            if (model.isDredge) {
                Intent intent = new Intent();
                intent.putExtra("current_city", model.cityName);
                intent.putExtra("is_location", false);
                intent.putExtra("latitude", model.latitude);
                intent.putExtra("longitude", model.longitude);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toasts.show(this, "当前城市未开通");
            }
        }
    }

    private void getCityList() {
        // A null body leaves the list empty, and handlerFail and onHandlerFinal do nothing, so a
        // failed request also leaves the grid empty.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).getCityList().
                compose(RxSchedulers.<CityMo>io_main(this)).
                subscribeWith(new BaseSubscriber<CityMo>() {
                    @Override
                    public void handlerSuccess(CityMo cityMo) {
                        if (cityMo != null) {
                            onUpdateUI(cityMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {

                    }
                }));
    }

    private void onUpdateUI(CityMo cityMo) {
        mAdapter.add(new BrandTitleViewModel("当前定位城市", '定'), false);
        // Uses contains rather than the exact comparisons in the listener, so a value such as
        // "杭州市" also counts as opened.
        if (mCity.contains("北京") || mCity.contains("沈阳") || mCity.contains("杭州")) {
            mAdapter.add(new CityViewModel(mCity, true, true, true), false);
        } else {
            mAdapter.add(new CityViewModel(mCity + "(当前城市暂未开通)", true, true, false), false);
        }
        List<CityMo.OpenedCityMo> openedCityMos = cityMo.hotCity;
        // The '通' section, with its header, is skipped entirely when hotCity is null or empty;
        // each entry becomes an opened cell.
        if (openedCityMos != null && openedCityMos.size() > 0) {
            BrandTitleViewModel titleViewModel = new BrandTitleViewModel();
            titleViewModel.initial = '通';
            titleViewModel.title = "已开通城市";
            mAdapter.add(titleViewModel, false);
            for (CityMo.OpenedCityMo openedCityMo : openedCityMos) {
                DredgeCityViewModel model = new DredgeCityViewModel();
                model.cityName = openedCityMo.city;
                model.latitude = openedCityMo.villedelatitude;
                model.longitude = openedCityMo.villedelongitude;
                model.isDredge = true;
                mAdapter.add(model, false);
            }
        }

        List<CityMo.OtherCityMo> otherCityMos = cityMo.cityList;
        if (otherCityMos != null && otherCityMos.size() > 0) {
            for (CityMo.OtherCityMo otherCityMo : otherCityMos) {
                // A group with an empty or null letter is skipped together with all of its cities.
                if (!TextUtils.isEmpty(otherCityMo.letter)) {
                    BrandTitleViewModel titleViewModel = new BrandTitleViewModel();
                    // The first character of the letter becomes the header initial the index bar
                    // searches for, e.g. "B" gives 'B'.
                    titleViewModel.initial = otherCityMo.letter.charAt(0);
                    titleViewModel.title = otherCityMo.letter;
                    mAdapter.add(titleViewModel, false);

                    List<CityMo.OpenedCityMo> cityMos = otherCityMo.city;
                    if (cityMos != null && cityMos.size() > 0) {
                        for (int i = 0; i < cityMos.size(); i++) {
                            CityViewModel model = new CityViewModel();
                            model.latitude = cityMos.get(i).villedelatitude;
                            model.longitude = cityMos.get(i).villedelongitude;
                            model.cityName = cityMos.get(i).city;
                            // An aletatouvert value of 1 marks the city as not opened, so a tap
                            // shows a toast; any other value lets it be picked.
                            if (cityMos.get(i).aletatouvert == 1) {
                                model.isDredge = false;
                            } else {
                                model.isDredge = true;
                            }
                            // Only the last city of each lettered group hides its bottom divider.
                            if (i == cityMos.size() - 1) {
                                model.hideBottomLine = true;
                            }
                            mAdapter.add(model, false);
                        }
                    }
                }
            }
        }
        // Every add above passes false; this single call refreshes the grid once the whole list is
        // built.
        mAdapter.notifyDataSetChanged();
    }
}
