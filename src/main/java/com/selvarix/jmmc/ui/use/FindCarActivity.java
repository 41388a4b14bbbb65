/*
 * Shows a paged, filterable list of rental cars fetched from the server, plus the pickers that set
 * its filters. The filter values live in plain string fields: the sort and rent popups, a
 * two-level district and street popup, and the results from the date, address, brand and filter
 * screens all write to them, and most such changes call getCarList, which restarts at page 1 and
 * replaces the rows. Scrolling to the end calls getMoreCarList for the next page, and a list
 * version counter plus the page number drop load-more responses that no longer match. Saved
 * preferences seed the rental dates and location in init, and onPostCreate fires the first car
 * request and the district request for the current city.
 */
package com.selvarix.jmmc.ui.use;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.AreaMo;
import com.selvarix.jmmc.api.model.CarMo;
import com.selvarix.jmmc.api.model.FindCarMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcFindCarBinding;
import com.selvarix.jmmc.databinding.PopupOfAreaBinding;
import com.selvarix.jmmc.databinding.PopupOfRankingBinding;
import com.selvarix.jmmc.databinding.PopupOfRentBinding;
import com.selvarix.jmmc.ui.car.CarDetailActivity;
import com.selvarix.jmmc.ui.date.SelectRentDateActivity;
import com.selvarix.jmmc.ui.map.AddressSelectActivity;
import com.selvarix.jmmc.ui.vm.FindCarViewModel;
import com.selvarix.jmmc.ui.vm.TextBgViewModel;
import com.selvarix.jmmc.ui.vm.TextTickViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.BaseLoadMoreFooterView;
import com.selvarix.recyclerview.common.LayoutManagers;
import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：找车Activity
 */

public class FindCarActivity extends BaseJMMCToolbarActivity implements View.OnClickListener,
        RefreshRecyclerViewListener, OnClickPresenter<ItemModel> {

    /**
     * Both flags are bound into the layout in init. When a car row is tapped, they decide whether
     * the pick-up and return address texts are passed on to the detail screen.
     */
    private ObservableBoolean mIsDoorToDoor = new ObservableBoolean(false);
    private ObservableBoolean mIsBackToDoor = new ObservableBoolean(false);
    private AcFindCarBinding mBinding;
    private WrapperRecyclerView mRecyclerView;
    /**
     * Holds the car rows. A successful first-page response clears and refills it, and each
     * accepted load-more page appends to it.
     */
    private BaseWrapperRecyclerAdapter<FindCarViewModel> mAdapter;

    /**
     * The popups and their bindings are created on first open and then reused. The show methods
     * re-attach listeners and observables each time they run.
     */
    private PopupWindow mRankingPopup;
    private PopupWindow mAreaPopup;
    private PopupWindow mRentPopup;

    private PopupOfRankingBinding mRankingBinding;
    private PopupOfAreaBinding mAreaBinding;
    private PopupOfRentBinding mRentBinding;


    /**
     * These are the district list (left) and street list (right) inside the area popup.
     * showAreaPopupWindow gives both of them new adapters every time it runs.
     */
    private WrapperRecyclerView mLeftRv;
    private WrapperRecyclerView mRightRv;

    private BaseWrapperRecyclerAdapter<TextBgViewModel> mLeftAdapter;
    private BaseWrapperRecyclerAdapter<TextTickViewModel> mRightAdapter;

    /**
     * A value of 0 means no district has been chosen yet, so the popup preselects the first one.
     * Both ids are reset to 0 when the pick-up city changes, because they belong to the old city's
     * areas.
     */
    private long mLastCheckedAreaId;//记录每次选中的一级菜单
    private long mLastCheckedStreetId;//记录每次选中的二次菜单


    /**
     * The last page appended to the list. getCarList sets it back to 1, and load-more asks for
     * this value plus 1.
     */
    private int mCurPageNum = 1;//当前页码
    /**
     * Set while a first-page or load-more request runs. onLoadMore ignores calls while it is true.
     */
    private boolean mIsLoading = false;
    /**
     * getCarList increments it. A load-more request captures the value when it starts and discards
     * its response if the value has moved on since.
     */
    private int mListVersion;//列表请求版本

    /**
     * Holds 0 to 5, in the same order as the six sort options handled in onClick. It is bound into
     * the ranking popup so the current choice is marked there.
     */
    private ObservableInt mRankingIndex = new ObservableInt(0);
    /**
     * A value of -1 means a custom range typed into the min and max fields. Values 0 to 3 are the
     * four preset ranges, and tv_sure turns the index into moneys.
     */
    private ObservableInt mRentIndex = new ObservableInt(-1);

    /**
     * These filter strings start as null and are passed as they are to every car-list request.
     * Clearing them sets "" rather than null.
     */
    private String ordredetri;//排序分類
    private String vehicleDate;//時間段
    private String district;//區
    private String street;//街道
    private String distance;//距離
    private String trademark;//品牌
    private String demio;//车系
    private String categoryId;//车款
    private String moneys;//租金
    private String gearbox;//变速箱
    private String speedLimit;//里程限制

    private String seatNumber;//座位數
    private String displacement;//排放量
    private String leatherSeat;//皮質车座
    private String skylight;//天窗
    private String carDrive;
    private String carNavigator;//车載導航儀
    private String carCarLog;
    private String comfort;//舒適配置

    private String carAuxiliary;//輔助裝備
    private String carKind;//車輛種類
    private String licenseplate;//牌照狀況
    private String platformService;//平台服務
    private String automaticOrder;//自動接單
    private String ageCar;//車齡

    /**
     * The location fields are seeded from preferences in init. A pick-up address result replaces
     * the city, and replaces the coordinates only when both are non-zero.
     */
    private String mCity;//站点设置的城市
    private double mLongitude;//站点设置的经度
    private double mLatitude;//站点设置的纬度
    private String mAddress;//站点地址

    private String mPickTime;//取车时间
    private String mReturnTime;//返车时间
    private String mTotalTime;//总共租车时间
    private SharedPreferences mPreferences;

    @Override
    public void init(Bundle savedInstanceState) {
        // Mode 0 is the private mode. The same preferences file supplies the saved rental times
        // and the saved location.
        mPreferences = getSharedPreferences("date", 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_find_car);

        mPickTime = mPreferences.getString("resultPick", "");
        mReturnTime = mPreferences.getString("resultReturn", "");
        mTotalTime = mPreferences.getString("total_time", "");

        // The coordinates are stored as floats and widened to double here. 0 is the default when
        // nothing was saved.
        mLongitude = mPreferences.getFloat("longitude", 0f);
        mLatitude = mPreferences.getFloat("latitude", 0f);
        // Address and city share the same default city name. That city is also the one used for
        // the first area request in onPostCreate.
        mAddress = mPreferences.getString("address", "杭州");
        mCity = mPreferences.getString("city", "杭州");
        mBinding.tvAddress.setText(mAddress);
        mBinding.tvBack.setText(mAddress);

        // Only the pick time decides whether a rental period exists. If the return time was never
        // saved, vehicleDate becomes "pick - ".
        if (!TextUtils.isEmpty(mPickTime)) {
            vehicleDate = mPickTime + " - " + mReturnTime;
            mBinding.tvRentDate.setText(vehicleDate);
            mBinding.tvRentDays.setText(mTotalTime);
        } else {
            mBinding.tvRentDate.setText("请选择租车时间");
            mBinding.line.setVisibility(View.GONE);
            mBinding.tvRentDays.setVisibility(View.GONE);

        }

        // Pull-to-refresh starts disabled. The app bar listener below turns it on only while the
        // header is fully expanded, so a downward scroll in the list doesn't trigger a refresh
        // while the header is collapsed.
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mRecyclerView.setRecyclerViewListener(this);
        mAdapter = new BaseWrapperRecyclerAdapter<FindCarViewModel>() {
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.disableRefresh();
        // Supplies the layout used as the load-more footer at the bottom of the list.
        mAdapter.setLoadMoreFooterView(new BaseLoadMoreFooterView(this) {
            @Override
            public int getLoadMoreLayoutResource() {
                return R.layout.load_data_view;
            }
        });
        // Row taps reach onClick(View, ItemModel), which is shared with the two area popup lists.
        mAdapter.setOnClickPresenter(this);

        // Binding the observables lets the layout follow each toggle in onClick without any manual
        // view updates.
        mBinding.setIsDoorToDoor(mIsDoorToDoor);
        mBinding.setIsBackToDoor(mIsBackToDoor);
        mBinding.tvPickUp.setOnClickListener(this);
        mBinding.backToDoor.setOnClickListener(this);
        mBinding.ivFiltrate.setOnClickListener(this);
        mBinding.rankingLayout.setOnClickListener(this);
        mBinding.areaLayout.setOnClickListener(this);
        mBinding.rentLayout.setOnClickListener(this);
        mBinding.brandLayout.setOnClickListener(this);
        mBinding.selectTime.setOnClickListener(this);
        mBinding.pickUpLayout.setOnClickListener(this);
        mBinding.backToDoorLayout.setOnClickListener(this);
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.i("appBar:onOffsetChanged", verticalOffset + "");
                // A closed header always blocks refresh. When it is open, refresh is allowed only
                // at offset 0 or above, which means fully expanded.
                if (CommonUtil.isAppBarLayoutClose(appBarLayout, verticalOffset))
                    mRecyclerView.disableRefresh();
                else {
                    if (verticalOffset >= 0) {//当appBarLayout处于展开状态，允许下拉刷新
                        mRecyclerView.enableRefresh();
                    } else {
                        mRecyclerView.disableRefresh();
                    }

                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Both requests start here, after the views from init exist. The car list and the district
        // list load independently of each other.
        super.onPostCreate(savedInstanceState);
        getCarList();
        getAreaList(mCity);
    }

    @Override
    public void onClick(View v) {
        // Also handles the ranking and rent popup views, because the show methods set this
        // activity as their click listener.
        switch (v.getId()) {

            case R.id.iv_filtrate://筛选
                // The chosen filters come back in onActivityResult under SET_FILTRATE.
                Nav.act(this, CarFiltrateActivity.class, RequestCodes.SET_FILTRATE);
                overridePendingTransition(R.anim.bottom_to_top_dialog_in, 0);
                break;

            case R.id.pick_up_layout://选取地址布局
                Nav.act(this, AddressSelectActivity.class, RequestCodes.GET_PICK_ADDRESS);
                break;
            case R.id.tv_pick_up://是否上门取车
                mIsDoorToDoor.set(!mIsDoorToDoor.get());
                if (mIsDoorToDoor.get()) {
                    // Turning door delivery on also forces door return on. Turning it off leaves
                    // door return as it was.
                    mIsBackToDoor.set(true);
                    mBinding.pickUp.setText("取车");
                    mBinding.tvPickUp.setText("送车上门");
                } else {
                    mBinding.pickUp.setText("地址");
                    mBinding.tvPickUp.setText("上门送取");
                }
                break;

            case R.id.back_to_door_layout://选取地址布局
                Nav.act(this, AddressSelectActivity.class, RequestCodes.GET_RETURN_ADDRESS);

                break;
            case R.id.back_to_door://是否上门还车
                // Door return toggles on its own, without touching door delivery.
                mIsBackToDoor.set(!mIsBackToDoor.get());
                break;

            case R.id.select_time://选择日期
                Bundle data = new Bundle();
                // Passes 1 under pick_or_return to the date screen. The chosen times come back
                // under PICK_TIME.
                data.putInt("pick_or_return", 1);
                Nav.act(this, SelectRentDateActivity.class, data, RequestCodes.PICK_TIME);
                break;


            case R.id.ranking_layout://排序
                // The arrow flips to its open state only if the popup isn't showing yet. The
                // popup's dismiss listener flips it back.
                if (mRankingPopup == null || !mRankingPopup.isShowing())
                    setDrawableRight(true, mBinding.tvRanking);
                showRankingPopupWindow();
                break;

            case R.id.area_layout://区域
                // The area popup opens only after getAreaList has stored a non-empty list. This
                // guarantees showAreaPopupWindow and setRightData have data to loop over.
                if (mAreaMos != null && mAreaMos.size() > 0) {
                    if (mAreaPopup == null || !mAreaPopup.isShowing())
                        setDrawableRight(true, mBinding.tvArea);
                    showAreaPopupWindow();
                }
                break;

            case R.id.rent_layout://租金
                if (mRentPopup == null || !mRentPopup.isShowing())
                    setDrawableRight(true, mBinding.tvRent);
                showRentPopupWindow();
                break;

            case R.id.brand_layout://品牌
                Nav.act(this, CarBrandActivity.class, RequestCodes.SET_BRAND_SERIES);
                overridePendingTransition(R.anim.bottom_to_top_dialog_in, 0);
                break;

            // Each sort option sets the sort value and the label, closes the popup, records its
            // index and reloads page 1. mRankingPopup is non-null here, because these views get
            // this listener only inside showRankingPopupWindow.
            case R.id.comprehensive://综合排序（全部）
                // An empty sort value means the default order, while the label shows the default
                // sort text.
                ordredetri = "";
                mBinding.tvRanking.setText("综合排序");
                mRankingPopup.dismiss();
                mRankingIndex.set(0);
                getCarList();
                break;
            case R.id.min_price://价格最低
                ordredetri = "价格最低";
                mBinding.tvRanking.setText(ordredetri);
                mRankingPopup.dismiss();
                mRankingIndex.set(1);
                getCarList();
                break;
            case R.id.max_price://价格最高
                ordredetri = "价格最高";
                mBinding.tvRanking.setText(ordredetri);
                mRankingPopup.dismiss();
                mRankingIndex.set(2);
                getCarList();
                break;
            case R.id.min_distance://距离最近
                ordredetri = "距离最近";
                mBinding.tvRanking.setText(ordredetri);
                mRankingPopup.dismiss();
                mRankingIndex.set(3);
                getCarList();
                break;
            case R.id.most_share://共享最多
                ordredetri = "共享最多";
                mBinding.tvRanking.setText(ordredetri);
                mRankingPopup.dismiss();
                mRankingIndex.set(4);
                getCarList();
                break;
            case R.id.high_receive://接单率高
                ordredetri = "接单率高";
                mBinding.tvRanking.setText(ordredetri);
                mRankingPopup.dismiss();
                mRankingIndex.set(5);
                getCarList();
                break;

            case R.id.tv_0To150:
                // Each preset clears both input fields before setting its index. The text watchers
                // only reset the index on non-empty text, so clearing the fields does not undo the
                // choice.
                mRentBinding.etMin.setText("");
                mRentBinding.etMax.setText("");
                mRentIndex.set(0);
                break;
            case R.id.tv_150To250:
                mRentBinding.etMin.setText("");
                mRentBinding.etMax.setText("");
                mRentIndex.set(1);
                break;
            case R.id.tv_250To350:
                mRentBinding.etMin.setText("");
                mRentBinding.etMax.setText("");
                mRentIndex.set(2);
                break;
            case R.id.tv_above350:
                mRentBinding.etMin.setText("");
                mRentBinding.etMax.setText("");
                mRentIndex.set(3);
                break;
            case R.id.tv_sure:
                // Only the index is read here. A preset therefore wins over typed values, and
                // typing any text resets the index to -1, which falls into the default branch.
                switch (mRentIndex.get()) {
                    case 0:
                        moneys = "0-150";
                        mBinding.tvRent.setText(moneys);
                        break;
                    case 1:
                        moneys = "150-250";
                        mBinding.tvRent.setText("150-250");
                        break;
                    case 2:
                        moneys = "250-350";
                        mBinding.tvRent.setText("250-350");
                        break;
                    case 3:
                        // The top preset sends just the lower bound, with no dash, while the label
                        // shows it as an open-ended range.
                        moneys = "350";
                        mBinding.tvRent.setText("350以上");
                        break;
                    default:
                        // This branch builds the custom range from the trimmed inputs. For
                        // example, min 100 and max 300 give moneys "100-300".
                        String minPriceTemp = mRentBinding.etMin.getText().toString().trim();
                        String maxPriceTemp = mRentBinding.etMax.getText().toString().trim();

                        try {
                            if (!TextUtils.isEmpty(minPriceTemp)) {
                                // Long.valueOf throws on text that is not a plain integer, or on a
                                // number too big for a long. The catch below then clears the rent
                                // filter.
                                long minPrice = Long.valueOf(minPriceTemp);
                                if (!TextUtils.isEmpty(maxPriceTemp)) {
                                    long maxPrice = Long.valueOf(maxPriceTemp);
                                    // For example, min 300 and max 100 shows a toast and clears
                                    // the rent filter. The break only leaves the inner switch, so
                                    // the list still reloads and the popup still closes below.
                                    if (minPrice > maxPrice) {
                                        Toasts.show(this, "您输入的最低价高于最高价");
                                        moneys = "";
                                        mBinding.tvRent.setText("租金");
                                        break;

                                    } else if (minPrice == maxPrice) {
                                        // When min equals max, the trimmed text is used on both
                                        // sides. For example, 200 and 200 give "200-200", and the
                                        // label shows "200".
                                        moneys = minPriceTemp + "-" + minPriceTemp;
                                        mBinding.tvRent.setText(minPriceTemp);
                                    } else {
                                        moneys = minPrice + "-" + maxPrice;
                                        mBinding.tvRent.setText(minPrice + "-" + maxPrice);
                                    }
                                } else {
                                    // With only a minimum, the range is open-ended. For example,
                                    // 100 gives "100-".
                                    moneys = minPrice + "-";
                                    mBinding.tvRent.setText(minPrice + "以上");
                                }
                            } else {
                                if (!TextUtils.isEmpty(maxPriceTemp)) {
                                    long maxPrice = Long.valueOf(maxPriceTemp);
                                    // With only a maximum, the lower bound is 0. For example, 300
                                    // gives "0-300".
                                    moneys = "0" + "-" + maxPrice;
                                    mBinding.tvRent.setText(maxPrice + "以下");
                                } else {
                                    // With both fields empty, the rent filter is cleared and the
                                    // tab label is reset.
                                    moneys = "";
                                    mBinding.tvRent.setText("租金");

                                }
                            }
                        } catch (NumberFormatException e) {
                            Toasts.show(this, "请输入有效的价格");
                            moneys = "";
                            mBinding.tvRent.setText("租金");
                        }

                        break;
                }
                // The list reloads on every confirm, even when the rent value did not change.
                getCarList();
                mRentPopup.dismiss();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only on RESULT_OK for its own request code. Other results leave all
        // state unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.PICK_TIME && resultCode == RESULT_OK) {//选择租车日期返回来的数据
            if (data != null) {
                mPickTime = data.getStringExtra("pickTime");
                mReturnTime = data.getStringExtra("returnTime");
                // vehicleDate is sent as "pick - return". This is the same format built in init from
                // the saved preferences.
                vehicleDate = mPickTime + " - " + mReturnTime;
                String totalTime = data.getStringExtra("total_time");
                mBinding.tvRentDate.setText(vehicleDate);
                mBinding.tvRentDays.setText(totalTime);
                mBinding.line.setVisibility(View.VISIBLE);
                mBinding.tvRentDays.setVisibility(View.VISIBLE);
            } else {
                // A successful result without data clears the date filter, and the list still
                // reloads without it.
                vehicleDate = "";
                mBinding.tvRentDate.setText("请选择租车时间");
                mBinding.line.setVisibility(View.GONE);
                mBinding.tvRentDays.setVisibility(View.GONE);
            }
            getCarList();

        } else if (requestCode == RequestCodes.GET_PICK_ADDRESS && resultCode == RESULT_OK) {//选择地址返回来的数据
            if (data != null) {
                String city = data.getStringExtra("city");
                if (!TextUtils.isEmpty(city)) {
                    // Only city names containing one of the three listed names are accepted. Any
                    // other city shows a dialog and keeps the current city, address and filters.
                    if (city.contains("北京") || city.contains("沈阳") || city.contains("杭州")) {
                        if (city.endsWith("市")) {
                            // Drops one trailing character. For example, 杭州市 becomes 杭州, which
                            // matches the form used for the default city.
                            city = city.substring(0, city.length() - 1);
                        }
                        mCity = city;
                        // The district and street filters are cleared because they belong to the
                        // previous city. The new area list replaces mAreaMos only when its
                        // response arrives with data.
                        getAreaList(mCity);
                        mLastCheckedAreaId = 0;
                        mLastCheckedStreetId = 0;
                        district = "";
                        street = "";
                        mBinding.tvArea.setText("区域");

                        double latitude = data.getDoubleExtra("latitude", 0);
                        double longitude = data.getDoubleExtra("longitude", 0);
                        String address = data.getStringExtra("address");

                        // The pick-up label changes even if the coordinates below are rejected.
                        mBinding.tvAddress.setText(address);

                        // Location and list reload happen only when both coordinates are non-zero.
                        // Otherwise the city and area reset stand, but no new car request is sent.
                        if (latitude != 0 && longitude != 0) {
                            mLatitude = latitude;
                            mLongitude = longitude;
                            getCarList();
                        }
                    } else {
                        JmmcDialog.showCommonView(this, true, getResources().getString(R.string.tips_of_city_not_open), "知道了");
                    }

                }

            }
        } else if (requestCode == RequestCodes.GET_RETURN_ADDRESS && resultCode == RESULT_OK) {//选择地址返回来的数据
            if (data != null) {
                String address = data.getStringExtra("address");
                // Only the label changes. Its text is read in the row click handler when door
                // return is on.
                mBinding.tvBack.setText(address);
            }
        } else if (requestCode == RequestCodes.SET_BRAND_SERIES && resultCode == RESULT_OK) {//选择品牌返回来的数据
            if (data != null) {
                // Brand, series and model replace their fields directly. An extra that is missing
                // becomes null.
                trademark = data.getStringExtra("brand");
                demio = data.getStringExtra("brandSeries");
                categoryId = data.getStringExtra("series");
                getCarList();

            }
        } else if (requestCode == RequestCodes.SET_FILTRATE && resultCode == RESULT_OK) {//筛选返回来的数据
            if (data != null) {

                // Each advanced filter field is overwritten by the result. An extra that is
                // missing becomes null.
                platformService = data.getStringExtra("platformService");
                automaticOrder = data.getStringExtra("automaticOrder");
                carKind = data.getStringExtra("carKind");
                gearbox = data.getStringExtra("gearbox");
                ageCar = data.getStringExtra("ageCar");
                speedLimit = data.getStringExtra("speedLimit");
                seatNumber = data.getStringExtra("seatNumber");
                displacement = data.getStringExtra("displacement");
                carDrive = data.getStringExtra("carDrive");
                skylight = data.getStringExtra("skylight");
                leatherSeat = data.getStringExtra("leatherSeat");
                carNavigator = data.getStringExtra("carNavigator");
                carCarLog = data.getStringExtra("carCarLog");
                carAuxiliary = data.getStringExtra("carAuxiliary");
                comfort = data.getStringExtra("comfort");
                licenseplate = data.getStringExtra("licenseplate");

                getCarList();
            }
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh clears the brand and advanced filters, then reloads. Sort, dates, area,
        // rent, platformService and automaticOrder keep their values, and no tab labels are reset.
        displacement = "";
        trademark = "";
        categoryId = "";
        demio = "";

        gearbox = "";

        seatNumber = "";
        displacement = "";

        ageCar = "";
        carKind = "";
        speedLimit = "";

        comfort = "";
        leatherSeat = "";
        skylight = "";
        carDrive = "";
        carNavigator = "";
        carCarLog = "";
        carAuxiliary = "";

        licenseplate = "";
        getCarList();
    }

    @Override
    public void onLoadMore(int pagination, int pageSize) {
        // The pagination arguments are ignored, and the next page is always mCurPageNum plus 1.
        // Calls that arrive while a request is running are dropped.
        if (!mIsLoading) {
            // Posting defers the footer change to the view's message queue rather than changing
            // the adapter inside the current callback.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.showLoadMoreView();
                }
            });
            getMoreCarList(mCurPageNum + 1);
        }

    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        // Row taps from all three lists arrive here, and the item type selects the branch.
        if (itemModel instanceof FindCarViewModel) {
            FindCarViewModel viewModel = (FindCarViewModel) itemModel;
            Bundle bundle = new Bundle();
            // The address extras are added only when the matching door option is on, so the detail
            // screen receives them only in that case.
            bundle.putLong("car_id", viewModel.carId);

            if (mIsDoorToDoor.get()) {
                bundle.putString("pickAddress", mBinding.tvAddress.getText().toString().trim());//上门取车地址
            }

            if (mIsBackToDoor.get()) {
                bundle.putString("backAddress", mBinding.tvBack.getText().toString().trim());//上门还车地址
            }
            // Always sends false for location, together with the row's distance text.
            bundle.putBoolean("location", false);//该地址是否已定位
            bundle.putString("distance", viewModel.distance);
            Nav.act(this, CarDetailActivity.class, bundle);
        } else if (itemModel instanceof TextBgViewModel) {
            TextBgViewModel viewModel = (TextBgViewModel) itemModel;
            // Tapping the district that is already checked does nothing. Otherwise all districts
            // are unchecked, this one is checked and remembered, and the street list is rebuilt
            // for it.
            if (!viewModel.isChecked.get()) {
                for (TextBgViewModel otherModel : mLeftAdapter.getList()) {
                    otherModel.isChecked.set(false);
                }
                viewModel.isChecked.set(true);
                mLastCheckedAreaId = viewModel.id;
                setRightData(viewModel.id);
            }
        } else if (itemModel instanceof TextTickViewModel) {
            // Picking a street closes the popup and sets both the district and street filters from
            // the row, then reloads page 1.
            mAreaPopup.dismiss();
            TextTickViewModel viewModel = (TextTickViewModel) itemModel;
            // Earlier ticks are not cleared here, because the right list is rebuilt from
            // mLastCheckedStreetId the next time it is shown.
            viewModel.isChecked.set(true);
            mBinding.tvArea.setText(viewModel.text);
            mLastCheckedStreetId = viewModel.id;
            district = viewModel.areaText;
            street = viewModel.text;
            getCarList();
        }
    }

    /**
     * 初始化获取车列表信息
     */
    private void getCarList() {
        // Starts a first-page query using every current filter field.
        showLoading();
        // A fresh query always restarts at page 1. Bumping mListVersion also makes any in-flight
        // getMoreCarList response fail its version check and be ignored.
        mCurPageNum = 1;
        mListVersion++;
        mIsLoading = true;

        // Re-enables load-more and hides any footer, because an earlier run may have disabled
        // load-more after an empty page.
        mRecyclerView.enableLoadMore();
        mRecyclerView.hideFooterView();

        // Uses a page size of 10, the same as getMoreCarList. The argument order must match the
        // service method.
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .getCarList(mCurPageNum, 10, carKind, mLongitude, mLatitude,
                        ordredetri, vehicleDate, district, mCity, street, distance, trademark, demio, moneys,
                        gearbox, speedLimit, seatNumber, displacement, leatherSeat, skylight, carDrive,
                        carNavigator, carCarLog, platformService, automaticOrder, ageCar, comfort,
                        carAuxiliary, licenseplate)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<FindCarMo>() {
                    @Override
                    public void handlerSuccess(FindCarMo findCarMo) {
                        // The rows are cleared before the response is checked, so a null or empty
                        // response leaves an empty list with the empty view shown.
                        mAdapter.clear();
                        if (findCarMo != null) {
                            List<CarMo> carMos = findCarMo.list;
                            if (carMos != null && carMos.size() > 0) {
                                mBinding.emptyView.setVisibility(View.GONE);
                                onUpdateUI(carMos);
                            } else {
                                mBinding.emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mBinding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // On failure, the message is only logged, and the adapter is not cleared
                        // here.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Logger.d(msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        // The final hook clears the loading state and ends any refresh or
                        // load-more animation.
                        super.onHandlerFinal();
                        dismissLoading();
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * 获取更多车的列表信息
     */
    private void getMoreCarList(final int pageNum) {
        // The version is captured when the request starts so the response can tell whether a newer
        // getCarList has run since.
        final int listVersion = mListVersion;
        mIsLoading = true;
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .getCarList(pageNum, 10, carKind, mLongitude, mLatitude,
                        ordredetri, vehicleDate, district, mCity, street, distance, trademark, demio, moneys,
                        gearbox, speedLimit, seatNumber, displacement, leatherSeat, skylight, carDrive,
                        carNavigator, carCarLog, platformService, automaticOrder, ageCar, comfort,
                        carAuxiliary, licenseplate)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<FindCarMo>() {
                    @Override
                    public void handlerSuccess(FindCarMo findCarMo) {

                        // Stale-page guard: a load-more response counts only if it belongs to the
                        // current list and is for the page right after the current one. Results
                        // from an older request are dropped, whether it was superseded by
                        // getCarList or by another load-more.
                        if (listVersion == mListVersion && mCurPageNum + 1 == pageNum) {
                            if (findCarMo != null) {
                                List<CarMo> carMos = findCarMo.list;
                                if (carMos != null && carMos.size() > 0) {
                                    // This repeats the guard above just before the page number is
                                    // advanced and the rows are appended.
                                    if (mCurPageNum + 1 == pageNum) {
                                        mCurPageNum = pageNum;
                                        onUpdateUI(carMos);
                                    }
                                    // The footer is hidden after the appended rows are in place.
                                    mRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.hideFooterView();
                                        }
                                    });
                                } else {
                                    // An empty page ends paging. Load-more stays off until the
                                    // next getCarList re-enables it.
                                    mRecyclerView.disableLoadMore();
                                    mAdapter.showNoMoreDataView();
                                }
                            }
                        }

                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Logger.d(msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        // Stops both the refresh and load-more indicators and clears mIsLoading,
                        // so onLoadMore can start another page.
                        onRefreshComplete();
                        mIsLoading = false;
                        mAdapter.notifyDataSetChanged();
                    }
                })
        );
    }

    /**
     * 刷新完成
     */
    private void onRefreshComplete() {
        // Both indicators are stopped, because either one may have triggered the request that just
        // finished.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    /**
     * 更新UI
     */
    private void onUpdateUI(List<CarMo> carMos) {
        // Converts each CarMo into a row and appends it, then notifies the adapter once after the
        // loop.
        if (carMos != null && carMos.size() > 0) {
            for (CarMo carMo : carMos) {
                FindCarViewModel viewModel = new FindCarViewModel();

                viewModel.carId = carMo.carId;
                viewModel.carImage = carMo.carUrl;
                // Origin 0 adds an imported-car marker between brand and series, and origin 1
                // joins them directly. Any other value leaves carName unset.
                if (carMo.origine == 0) {
                    viewModel.carName = carMo.trademark + "（进口）" + carMo.demio;
                } else if (carMo.origine == 1) {
                    viewModel.carName = carMo.trademark + carMo.demio;
                }
                viewModel.carPlate = carMo.carPermit;
                viewModel.distance = carMo.distance;
                // The cast to int drops any fraction. For example, 199.9 would become 199.
                viewModel.rent = (int) carMo.carMoney;
                viewModel.rentCount = carMo.rentDays;
                // Both flags are true only when the server sends exactly 1.
                viewModel.isReceiveSelf = carMo.automaticOrder == 1;
                viewModel.carModel = carMo.gearbox;
                viewModel.isMileageLimit = carMo.speedLimit == 1;
                mAdapter.add(viewModel, false);
            }

            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The latest district and street tree for the current city. It is null until the first area
     * response with data arrives.
     */
    private List<AreaMo> mAreaMos;

    /**
     * 获取城市的所有区域
     */
    private void getAreaList(String city) {
        // Fetches the districts and their streets for the given city.
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .getAreaList(city)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<AreaMo>>() {
                    @Override
                    public void handlerSuccess(List<AreaMo> areaMos) {
                        // A null response keeps the previous list. After a city change, the old
                        // areas therefore remain until the new ones arrive.
                        if (areaMos != null) {
                            mAreaMos = areaMos;
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Logger.d(msgInfo);
                        }
                    }

                })
        );
    }

    /**
     * 显示排序PopupWindow
     */
    private void showRankingPopupWindow() {

        // The binding is inflated on the first open with no parent and then reused.
        if (mRankingBinding == null)
            mRankingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_ranking, null, false);

        if (mRankingPopup == null) {
            // The popup is created as focusable, so it receives input while open. It is full
            // width, with a height that fits its content.
            mRankingPopup = new PopupWindow(mRankingBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // A shade is shown behind the popup, and the dismiss listener hides it again.
        mBinding.shadow.setVisibility(View.VISIBLE);
        // Binding the shared index lets the popup mark the current sort option.
        mRankingBinding.setRankingIndex(mRankingIndex);
        mRankingBinding.comprehensive.setOnClickListener(this);
        mRankingBinding.minPrice.setOnClickListener(this);
        mRankingBinding.maxPrice.setOnClickListener(this);
        mRankingBinding.minDistance.setOnClickListener(this);
        mRankingBinding.mostShare.setOnClickListener(this);
        mRankingBinding.highReceive.setOnClickListener(this);
        // With a background set and outside touch enabled, a tap outside dismisses the popup and
        // runs the dismiss listener below.
        mRankingPopup.setBackgroundDrawable(new BitmapDrawable());
        mRankingPopup.setOutsideTouchable(true);
        mRankingPopup.setTouchable(true);
        mRankingPopup.showAsDropDown(mBinding.rankingLine);
        // Dismissal hides the shade and restores the down arrow on the sort tab.
        mRankingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.shadow.setVisibility(View.GONE);
                setDrawableRight(false, mBinding.tvRanking);
            }
        });
    }

    /**
     * 显示租金PopupWindow
     */
    private void showRentPopupWindow() {

        if (mRentBinding == null)
            mRentBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_rent, null, false);

        if (mRentPopup == null) {
            mRentPopup = new PopupWindow(mRentBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        mBinding.shadow.setVisibility(View.VISIBLE);
        // The shared rent index marks the selected preset inside the popup.
        mRentBinding.setRentIndex(mRentIndex);
        mRentBinding.tvSure.setOnClickListener(this);
        mRentBinding.tv0To150.setOnClickListener(this);
        mRentBinding.tv150To250.setOnClickListener(this);
        mRentBinding.tv250To350.setOnClickListener(this);
        mRentBinding.tvAbove350.setOnClickListener(this);
        // Typing in either field switches the selection to a custom range. Empty text, including
        // the clears done by the presets, leaves the index alone.
        mRentBinding.etMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() != 0) {
                    mRentIndex.set(-1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mRentBinding.etMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() != 0) {
                    mRentIndex.set(-1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mRentPopup.setBackgroundDrawable(new BitmapDrawable());
        mRentPopup.setOutsideTouchable(true);
        mRentPopup.setTouchable(true);
        // Anchored below the same line as the other two popups, so all three open in the same
        // place.
        mRentPopup.showAsDropDown(mBinding.rankingLine);
        mRentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.shadow.setVisibility(View.GONE);
                setDrawableRight(false, mBinding.tvRent);

            }
        });
    }

    /**
     * 设置右边drawable
     */
    private void setDrawableRight(boolean isOpen, TextView textView) {
        // Chooses the up arrow when the tab's popup is opening and the down arrow when it closes.
        Drawable drawableRight;
        if (isOpen) {
            drawableRight = getResources().getDrawable(R.drawable.ic_top_solid_arrow_blue);
        } else {
            drawableRight = getResources().getDrawable(R.drawable.ic_bottom_solid_arrow_gray);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so without these bounds the
        // arrow would have zero size.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * 显示区域PopupWindow
     */
    private void showAreaPopupWindow() {

        if (mAreaBinding == null)
            mAreaBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_area, null, false);

        if (mAreaPopup == null) {
            // The height is fixed at 300 dp, converted to pixels, so long district lists scroll
            // inside the popup.
            mAreaPopup = new PopupWindow(mAreaBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    CommonUtil.dip2px(this, 300), true);
        }

        mBinding.shadow.setVisibility(View.VISIBLE);
        // New adapters replace the old ones on each open, so the lists are rebuilt from mAreaMos
        // and the remembered ids.
        mLeftRv = mAreaBinding.leftRv;
        mLeftRv.setLayoutManager(LayoutManagers.linear().create(this));
        mLeftAdapter = new BaseWrapperRecyclerAdapter<TextBgViewModel>() {
        };
        mLeftRv.setAdapter(mLeftAdapter);
        mLeftRv.disableRefresh();
        mLeftRv.disableLoadMore();
        mLeftAdapter.setOnClickPresenter(this);

        mRightRv = mAreaBinding.rightRv;
        mRightRv.setLayoutManager(LayoutManagers.linear().create(this));
        mRightAdapter = new BaseWrapperRecyclerAdapter<TextTickViewModel>() {
        };
        mRightRv.setAdapter(mRightAdapter);
        mRightRv.disableRefresh();
        mRightRv.disableLoadMore();
        mRightAdapter.setOnClickPresenter(this);

        // Keeps only entries with a district name. The left list shows only districts that exist
        // in this city.
        List<AreaMo> areaMos = new ArrayList<>();
        for (AreaMo areaMo : mAreaMos) {
            if (!TextUtils.isEmpty(areaMo.district)) {
                areaMos.add(areaMo);//将区分类型只获取该城市有的区目录
            }
        }

        if (areaMos != null && areaMos.size() > 0) {

            for (int i = 0; i < areaMos.size(); i++) {

                AreaMo areaMo = areaMos.get(i);
                TextBgViewModel viewModel = new TextBgViewModel();
                viewModel.text = areaMo.district;
                viewModel.id = areaMo.regionId;

                // With no remembered district, the first entry is checked. Otherwise the entry
                // whose id matches is checked, and if none matches, none is checked.
                if (mLastCheckedAreaId == 0) {
                    if (i == 0)
                        viewModel.isChecked.set(true);
                } else {
                    if (areaMo.regionId == mLastCheckedAreaId) {
                        viewModel.isChecked.set(true);
                    }
                }
                mLeftAdapter.add(viewModel, false);
            }
        }
        // Fills the street list for the checked district. If nothing is checked, the right list
        // stays empty.
        for (TextBgViewModel viewModel : mLeftAdapter.getList()) {
            if (viewModel.isChecked.get()) {
                setRightData(viewModel.id);
            }
        }

        mAreaPopup.setBackgroundDrawable(new BitmapDrawable());
        mAreaPopup.setOutsideTouchable(true);
        mAreaPopup.setTouchable(true);
        // Anchored below the shared line, like the ranking and rent popups.
        mAreaPopup.showAsDropDown(mBinding.rankingLine);
        mAreaPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.shadow.setVisibility(View.GONE);
                setDrawableRight(false, mBinding.tvArea);
            }
        });
    }

    /**
     * 设置区域右边的获取的数据
     *
     * @param regionId 选中的区域id
     */
    private void setRightData(long regionId) {
        // Rebuilds the street list from scratch for one district id.
        mRightAdapter.clear();
        // Searches the full mAreaMos rather than the filtered copy, and matches by regionId.
        for (AreaMo areaMo : mAreaMos) {

            if (areaMo.regionId == regionId) {
                List<AreaMo.StreetMo> streetMos = areaMo.list;
                if (streetMos != null && streetMos.size() > 0) {
                    for (AreaMo.StreetMo streetMo : streetMos) {

                        TextTickViewModel viewModel = new TextTickViewModel();
                        viewModel.text = streetMo.street;
                        viewModel.areaText = areaMo.district;
                        viewModel.id = streetMo.areaId;
                        // Only the remembered street is ticked, and 0 means no street has been
                        // chosen yet.
                        if (mLastCheckedStreetId != 0) {
                            if (streetMo.areaId == mLastCheckedStreetId) {
                                viewModel.isChecked.set(true);
                            }
                        }
                        mRightAdapter.add(viewModel, false);
                    }
                }
            }
        }

        // A single notify runs after all the rows have been added.
        mRightAdapter.notifyDataSetChanged();
    }
}
