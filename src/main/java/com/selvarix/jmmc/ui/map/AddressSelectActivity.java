/*
 * Lets the user pick a place on an AMap 2D map and returns it to the caller as latitude,
 * longitude, address and city extras with RESULT_OK. The starting point comes from geocoding the
 * city extra, or, when that extra is empty, from a one-shot device location. When the map stops
 * moving, onCameraChangeFinish reverse geocodes the point at (mX, mY), and each reply rebuilds
 * mAdapter with one checked current-position entry followed by nearby POIs. Typing in the search
 * box requests input tips for mTipsAdapter, and picking a tip moves the map to it or geocodes its
 * name. The isChangeBySelf and searchTips flags stop the code's own camera moves and text changes
 * from starting those lookups again.
 */
package com.selvarix.jmmc.ui.map;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcAddressSelectBinding;
import com.selvarix.jmmc.ui.vm.AddressViewModel;
import com.selvarix.jmmc.ui.vm.TipsViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends BaseJMMCToolbarActivity implements AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener, OnClickPresenter<ItemModel>,
        View.OnClickListener, TextWatcher, Inputtips.InputtipsListener, View.OnFocusChangeListener {

    private AMap aMap;
    private MapView mMapView;
    private GeocodeSearch geocoderSearch;
    private WrapperRecyclerView mRecyclerView;
    private WrapperRecyclerView mTipsRv;
    /**
     * Map point last sampled by toGeoLocation; onRegeocodeSearched reads it for the entry's
     * coordinates and the follow-up POI search, so it must be set before any reverse geocode reply
     * arrives.
     */
    private LatLng mLatLng;
    private String mCity;
    private double mLatitude;
    private double mLongitude;
    /**
     * mX and mY are derived from this width and given to the map projection as view coordinates.
     */
    private int mScreenWidth;
    private int mX;
    private int mY;
    /**
     * Width in pixels of the search box, measured after layout in onPostCreate;
     * showTipsPopupWindow uses it as the dialog width.
     */
    private PopupWindow mPopupWindow;
    /**
     * Main list: at most one entry is checked, and on submit that entry is the one returned to the
     * caller.
     */
    private BaseWrapperRecyclerAdapter<AddressViewModel> mAdapter;
    private BaseWrapperRecyclerAdapter<TipsViewModel> mTipsAdapter;
    private AcAddressSelectBinding mBinding;
    private PoiSearch poiSearch;
    /**
     * Most recent POI query; onPoiSearched drops any result whose query does not equal this field.
     */
    private PoiSearch.Query query;
    private PoiResult poiResult;
    private List<PoiItem> poiItems;
    private int mPopupWidth;


    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The map, both lists and all click and text listeners come from this binding, so it must
        // be set before anything below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_address_select);

        // These extras come from the launching intent; an empty city selects device location
        // instead of geocoding.
        mCity = getExtraValue(String.class, "city");
        mLatitude = getExtraValue(Double.class, "latitude");
        mLongitude = getExtraValue(Double.class, "longitude");
        mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // mX is the horizontal centre of the screen; for a 1080 px wide screen it is 540.
        mX = mScreenWidth / 2;
        // Half of a height equal to 300/375 of the screen width; for 1080 px this is 1080 / 375 *
        // 300 / 2 = 432.
        mY = (int) (mScreenWidth / 375.0f * 300 / 2);
        mMapView = mBinding.map;
        // The MapView must receive onCreate with the saved state before getMap is called in
        // initView, and the lifecycle methods below forward each later event to it.
        mMapView.onCreate(savedInstanceState);
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mRecyclerView.disableRefresh();
        mRecyclerView.disableLoadMore();
        // The empty braces create an anonymous subclass, which gives the generic adapter a
        // concrete type.
        mAdapter = new BaseWrapperRecyclerAdapter<AddressViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        // Row clicks in both lists go to onClick(View, ItemModel), which tells them apart by model
        // type.
        mAdapter.setOnClickPresenter(this);
        mTipsRv = mBinding.tipsRv;
        mTipsRv.setLayoutManager(LayoutManagers.linear().create(this));
        mTipsRv.disableRefresh();
        mTipsRv.disableLoadMore();
        mTipsAdapter = new BaseWrapperRecyclerAdapter<TipsViewModel>() {
        };
        mTipsRv.setAdapter(mTipsAdapter);
        mTipsAdapter.setOnClickPresenter(this);

        mBinding.locationLayout.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.etSearch.addTextChangedListener(this);
        mBinding.etSearch.setOnFocusChangeListener(this);


        mBinding.topLayout.setOnClickListener(this);
        mBinding.tipsLayout.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);

        // initView creates the geocoder and location client that startLocation and getLatlon use,
        // so it has to run before either of them.
        initView();
        if (TextUtils.isEmpty(mCity)) {
            startLocation();
        } else {
            getLatlon(mCity);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Posting defers the read until after the first layout pass, when the search box has a
        // real width instead of 0.
        mBinding.etSearch.post(new Runnable() {
            @Override
            public void run() {
                mPopupWidth = mBinding.etSearch.getWidth();
                Log.i("dialogWidth", "" + mPopupWidth);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Releases the location client after the MapView; startLocation cannot be used after this
        // because the client is set to null.
        destroyLocation();
    }


    /**
     * Zoom level used by every camera move in this class.
     */
    private float mapZoom = 16f;
    /**
     * Set to true just before a camera move made from a list pick, and cleared by every
     * onCameraChangeFinish, so only the next finish is skipped.
     */
    private boolean isChangeBySelf = false;


    private void initView() {
        // The map and its camera listener are set up only once, even if initView is called again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setOnCameraChangeListener(this);
        }
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        locationOption = CommonUtil.getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    private void startLocation() {
        // The option is set again on each start, so a location request from the location button
        // uses the same defaults as the first one.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Any outcome ends with stopLocation, so each startLocation produces one fix; on a
            // null location or a nonzero error code, a fixed city name is geocoded instead.
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mapZoom));

                    AddressViewModel addressViewModel = new AddressViewModel();
                    addressViewModel.addressName = "[位置]";
                    addressViewModel.city = location.getCity();
                    addressViewModel.addressDetail = location.getAddress();
                    addressViewModel.isChecked.set(true);
                    addressViewModel.latitude = location.getLatitude();
                    addressViewModel.longitude = location.getLongitude();
                    // The current position is added as the checked first row, and the POI results
                    // from doSearchQuery are appended after it.
                    mAdapter.add(addressViewModel, false);
                    doSearchQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                } else {
                    getLatlon("杭州");
                }
            } else {
                getLatlon("杭州");
            }
            stopLocation();
        }
    };

    protected void doSearchQuery(LatLonPoint lp) {
        // An empty keyword and type, together with the bound set below, make this a search around
        // the point rather than a text search.
        query = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(30);// 设置每页最多30条poiItem
        query.setPageNum(0);// 设置查第1页
        // With a null point the query is still stored, but no search is started.
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Radius is in metres, so POIs within 5 km of the point are returned, at most 30 on
            // page 0.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));// 设置周边搜索的中心点以及半径
            poiSearch.searchPOIAsyn();// 异步搜索

        }
    }

    /**
     * Forward geocoding: the same text is passed as both the place name and the city, and the
     * reply arrives in onGeocodeSearched.
     */
    public void getLatlon(final String name) {
        /**
         * 开始异步线程进行运算;
         */
        GeocodeQuery query = new GeocodeQuery(name, name);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {

        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);
    }

    private void toGeoLocation(int xPoint, int yPoint) {
        Point point = new Point(xPoint, yPoint);
        // Converts the view point (mX, mY) to a map coordinate; if the projection returns null,
        // nothing is requested and the list stays as it is.
        final LatLng latLng = aMap.getProjection().fromScreenLocation(point);
        if (latLng != null) {
            mLatLng = latLng;
            getAddress(CommonUtil.convertToLatLonPoint(latLng));
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Camera moves made by a list pick keep the list as it is; any other finished move
        // re-samples the point and reverse geocodes it.
        if (!isChangeBySelf) {
            toGeoLocation(mX, mY);
        }
        isChangeBySelf = false;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only result code 1000 is treated as success; other codes leave the list unchanged.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        // Each POI is appended unchecked after the checked current-position row
                        // added earlier, and one notify at the end redraws the whole list.
                        for (PoiItem poiItem : poiItems) {
                            AddressViewModel addressViewModel = new AddressViewModel();
                            addressViewModel.city = poiItem.getCityName();
                            addressViewModel.addressName = poiItem.getTitle();
                            addressViewModel.addressDetail = poiItem.getSnippet();
                            addressViewModel.latitude = poiItem.getLatLonPoint().getLatitude();
                            addressViewModel.longitude = poiItem.getLatLonPoint().getLongitude();
                            addressViewModel.isChecked.set(false);
                            mAdapter.add(addressViewModel, false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The list is always emptied first, so each reply replaces the previous position and POI
        // rows, whatever its result code.
        mAdapter.clear(false);

        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                AddressViewModel addressViewModel = new AddressViewModel();
                addressViewModel.addressName = "[位置]";
                addressViewModel.city = result.getRegeocodeAddress().getCity();
                // A formatted address that is non-null but empty still yields the unknown detail
                // marker, which the submit handler rejects.
                if (!TextUtils.isEmpty(result.getRegeocodeAddress().getFormatAddress())) {
                    addressViewModel.addressDetail = result.getRegeocodeAddress().getFormatAddress();
                } else {
                    addressViewModel.addressDetail = "未知";
                }
                addressViewModel.isChecked.set(true);
                addressViewModel.latitude = mLatLng.latitude;
                addressViewModel.longitude = mLatLng.longitude;
                mAdapter.add(addressViewModel, false);
                // Only this path starts a POI search; its reply adds the nearby rows and notifies
                // the adapter.
                doSearchQuery(CommonUtil.convertToLatLonPoint(mLatLng));

            } else {
                // Without an address, a single checked position row with the unknown marker is
                // shown; it keeps mLatLng but cannot be submitted.
                AddressViewModel addressViewModel = new AddressViewModel();
                addressViewModel.addressName = "[位置]";
                addressViewModel.addressDetail = "未知";
                addressViewModel.isChecked.set(true);
                addressViewModel.latitude = mLatLng.latitude;
                addressViewModel.longitude = mLatLng.longitude;
                mAdapter.add(addressViewModel, false);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            AddressViewModel addressViewModel = new AddressViewModel();
            addressViewModel.addressName = "[位置]";
            addressViewModel.addressDetail = "未知";
            addressViewModel.isChecked.set(true);
            addressViewModel.latitude = mLatLng.latitude;
            addressViewModel.longitude = mLatLng.longitude;
            mAdapter.add(addressViewModel, false);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                // Only the first geocode hit is used. The camera is moved with isChangeBySelf
                // false, so when onCameraChangeFinish runs for this move, the new centre is
                // reverse geocoded and the list is rebuilt.
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                LatLonPoint latLonPoint = address.getLatLonPoint();
                LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mapZoom));
            } else {
                // A successful reply with no hits empties the main list and tells the user nothing
                // was found.
                Toasts.show(this, "没有搜索到任何结果");
                mAdapter.clear(true);
            }
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == 1000) {// 正确返回
            // An empty or failed reply keeps the previous tips and their visibility.
            if (list != null && list.size() > 0) {
                mTipsAdapter.clear();
                List<TipsViewModel> lists = new ArrayList<TipsViewModel>();
                for (Tip tip : list) {
                    TipsViewModel tipsViewModel = new TipsViewModel();
                    tipsViewModel.city = tip.getDistrict();
                    tipsViewModel.addressName = tip.getName();
                    tipsViewModel.addressDetail = tip.getAddress();
                    // A tip with no point keeps the model's default coordinates; the tip click
                    // handler checks for 0.0 and falls back to geocoding the name.
                    if (tip.getPoint() != null) {
                        tipsViewModel.latitude = tip.getPoint().getLatitude();
                        tipsViewModel.longitude = tip.getPoint().getLongitude();
                    }
                    lists.add(tipsViewModel);
                }
                mTipsAdapter.addAll(lists);
                mTipsAdapter.notifyDataSetChanged();
                mBinding.tipsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        if (itemModel instanceof AddressViewModel) {
            AddressViewModel addressViewModel = (AddressViewModel) itemModel;
            // Clicking a row that is already checked does nothing; otherwise the single checked
            // flag moves to this row and the map is centred on it without triggering a new reverse
            // geocode.
            if (!addressViewModel.isChecked.get()) {
                isChangeBySelf = true;
                for (AddressViewModel addressViewModel1 : mAdapter.getList()) {
                    addressViewModel1.isChecked.set(false);
                }
                addressViewModel.isChecked.set(true);
                LatLng latLng = new LatLng(addressViewModel.latitude, addressViewModel.longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mapZoom));
            }
        } else if (itemModel instanceof TipsViewModel) {
            // Cleared so that the setText below does not request tips again; afterTextChanged
            // turns it back on, but only when the new text is non-empty.
            searchTips = false;
            TipsViewModel tipsViewModel = (TipsViewModel) itemModel;
            resetSearchEt();
            mBinding.etSearch.setText(tipsViewModel.addressName);
            // A latitude or longitude of exactly 0.0 is taken to mean the tip has no point, so the
            // tip name is geocoded instead.
            if (tipsViewModel.latitude != 0.0 && tipsViewModel.longitude != 0.0) {
                // The list is replaced by the chosen tip as the checked row, and POIs around it
                // are appended when the search returns.
                mAdapter.clear();
                isChangeBySelf = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tipsViewModel.latitude, tipsViewModel.longitude), mapZoom));

                AddressViewModel addressViewModel = new AddressViewModel();
                addressViewModel.city = tipsViewModel.city;
                addressViewModel.addressName = tipsViewModel.addressName;
                addressViewModel.addressDetail = tipsViewModel.addressDetail;
                addressViewModel.isChecked.set(true);
                addressViewModel.latitude = tipsViewModel.latitude;
                addressViewModel.longitude = tipsViewModel.longitude;
                mAdapter.add(addressViewModel, false);
                // The camera move above fires onCameraChangeFinish with isChangeBySelf true, so no
                // reverse geocode clears this list again.
                doSearchQuery(CommonUtil.convertToLatLonPoint(new LatLng(tipsViewModel.latitude, tipsViewModel.longitude)));
            } else {
                getLatlon(tipsViewModel.addressName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_layout:
            case R.id.tips_layout:
                resetSearchEt();
                break;
            case R.id.tv_submit:
                // Each checked row is acted on. Its detail text is compared with the unknown
                // marker, and a row with the marker only shows a prompt.
                if (mAdapter.getList() != null && mAdapter.getList().size() > 0) {
                    for (AddressViewModel addressViewModel : mAdapter.getList()) {
                        if (addressViewModel.isChecked.get()) {
                            if (addressViewModel.addressDetail.equals("未知")) {
                                Toasts.show(this, "请先选择一个地址");
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("latitude", addressViewModel.latitude);
                                intent.putExtra("longitude", addressViewModel.longitude);
                                // A POI row returns as name, a hyphen, then detail, for example
                                // "A" and "B" give "A-B". The current-position row, marked by its
                                // fixed name, returns only its detail.
                                if (!addressViewModel.addressName.equals("[位置]")) {
                                    intent.putExtra("address", addressViewModel.addressName + "-" + addressViewModel.addressDetail);
                                } else {
                                    intent.putExtra("address", addressViewModel.addressDetail);
                                }
                                intent.putExtra("city", addressViewModel.city);
                                setResult(RESULT_OK, intent);
                                // Closing here hands the extras above back to the caller through
                                // the activity result.
                                finish();
                            }
                        }
                    }
                } else {
                    Toasts.show(this, "请先选择一个地址");
                }
                break;
            case R.id.tv_search:
                // The trimmed text is geocoded, and the resulting camera move leads to a reverse
                // geocode of the new centre.
                String search = mBinding.etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    resetSearchEt();
                    getLatlon(search);
                } else {
                    Toasts.show(this, "请输入搜索词");
                }
                break;
            case R.id.location_layout:
                // Asks for one more location fix; the listener moves the map, adds a position row,
                // and stops the client again.
                startLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Hiding the tips panel and dropping focus from the search box; a later focus gain requests
     * tips again through onFocusChange.
     */
    private void resetSearchEt() {
        mBinding.tipsLayout.setVisibility(View.GONE);
        mBinding.etSearch.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private boolean searchTips = true;

    @Override
    public void afterTextChanged(Editable s) {
        // Blank text clears and hides the tips; any other text requests tips unless searchTips was
        // cleared by a tip click.
        if (TextUtils.isEmpty(s.toString().trim())) {
            mTipsAdapter.clear();
            mBinding.tipsLayout.setVisibility(View.GONE);
        } else {
            if (searchTips) {
                getRelevanceAddress(s.toString().trim());
            }
            searchTips = true;
        }
    }

    private void getRelevanceAddress(String newText) {
        // An empty city with city limiting off means the tips are not restricted to one city.
        InputtipsQuery inputquery = new InputtipsQuery(newText, "");
        inputquery.setCityLimit(false);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus requests tips, using the current trimmed text of the search box.
        if (hasFocus) {
            getRelevanceAddress(mBinding.etSearch.getText().toString().trim());
        }
    }

    public void showTipsPopupWindow(List<TipsViewModel> viewModels) {

        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_map_tips, null);
        WrapperRecyclerView tips = (WrapperRecyclerView) popupView.findViewById(R.id.tips_rv);
        tips.setLayoutManager(LayoutManagers.linear().create(this));
        tips.disableRefresh();
        tips.disableLoadMore();
        // The field now points to this dialog's adapter, so later tip replies and clears act on
        // the dialog list rather than the inline one.
        mTipsAdapter = new BaseWrapperRecyclerAdapter<TipsViewModel>() {
        };
        tips.setAdapter(mTipsAdapter);
        mTipsAdapter.setOnClickPresenter(this);
        mTipsAdapter.addAll(viewModels, false);
        mTipsAdapter.notifyDataSetChanged();


        Dialog dialog = new Dialog(this, R.style.Address_Dialog_style);
        dialog.setContentView(popupView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        // A non-focusable window leaves focus and the keyboard with the search box while the
        // dialog is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = mPopupWidth;
        // Height grows 50 dp per tip, so 4 tips give 200 dp; the dialog is placed 10 dp from the
        // left and 10 dp above the bottom of the top layout.
        lp.height = mTipsAdapter.getItemCount() * CommonUtil.dip2px(this, 50f);
        lp.x = CommonUtil.dip2px(this, 10f);
        lp.y = mBinding.topLayout.getBottom() - CommonUtil.dip2px(this, 10f);
        window.setAttributes(lp);
        dialog.show();

    }
}
