/*
 * Shows one rental car's details and lets the user collect it, chat with its owner or place an
 * order for it. The car id and flags come from the launching intent. When the "location" extra is
 * true, a one-shot location fix is taken after the permission prompt and sent with the detail
 * request; otherwise the detail is fetched from onPostCreate and the server distance is replaced
 * by the passed one. A successful detail response is kept in mDetailMo, which drives the banner,
 * limit rows, allocation rows and several click targets. Ordering needs a login and a rental
 * period, taken from the "date" preferences or from RentWithPriceActivity, before makeOrder is
 * called and SubmitOrderActivity is opened.
 */
package com.selvarix.jmmc.ui.car;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.CarDetailMo;
import com.selvarix.jmmc.api.model.MakeOrderMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber2;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcCarDetailBinding;
import com.selvarix.jmmc.databinding.TipsOfReceiveOrderBinding;
import com.selvarix.jmmc.ui.date.RentWithPriceActivity;
import com.selvarix.jmmc.ui.home.BannerAdapter;
import com.selvarix.jmmc.ui.home.HomeBannerAdapter;
import com.selvarix.jmmc.ui.mine.ServiceActivity;
import com.selvarix.jmmc.ui.order.SubmitOrderActivity;
import com.selvarix.jmmc.ui.use.AllEvaluateActivity;
import com.selvarix.jmmc.ui.user.LicenseAuth1Activity;
import com.selvarix.jmmc.ui.user.PswLoginActivity;
import com.selvarix.jmmc.ui.view.viewpager.BannerViewPager;
import com.selvarix.jmmc.ui.view.viewpager.ViewPageDotView;
import com.selvarix.jmmc.ui.vm.CarAllocationViewModel;
import com.selvarix.jmmc.ui.vm.CarLimitViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页
 */

public class CarDetailActivity extends BaseJMMCToolbarActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private AcCarDetailBinding mBinding;
    private ViewPageDotView mDotView;
    private BannerViewPager mBannerViewPager;
    private WrapperRecyclerView mAllocationRv;
    private BaseWrapperRecyclerAdapter<CarAllocationViewModel> mAllocationAdapter;
    private WrapperRecyclerView mLimitRv;
    private BaseWrapperRecyclerAdapter<CarLimitViewModel> mLimitAdapter;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences mPreferences;
    /**
     * Bound into the layout in init; set from the detail response and changed again only when a
     * collect or cancel call returns true.
     */
    private ObservableBoolean mIsCollect = new ObservableBoolean(false);
    private SharedPreferences.Editor mEditor;
    private TipsOfReceiveOrderBinding mOrderBinding;
    /**
     * Longitude and latitude stay 0.0 unless a location callback arrives with error code 0; both
     * are sent as-is with the detail request.
     */
    private double mLongitude;
    private double mLatitude;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Defaults to true but is overwritten from the "location" extra in init. It decides whether a
     * location fix comes before the detail request, and whether the server's distance is kept.
     */
    private boolean mStartLocation = true;
    /**
     * Distance passed by the caller; it replaces the server value only when location is not used.
     */
    private String mDistance;
    private long mCarId;
    /**
     * Pick-up and return addresses are not used on this screen; they are only copied into the
     * order passed to SubmitOrderActivity.
     */
    private String mPickAddress;
    private String mBackAddress;
    /**
     * Read once in init from the "first" preferences, so the guide decision is fixed for the life
     * of this activity.
     */
    private boolean mIsFirstIn;
    /**
     * While true, the order button always opens the time picker. A picker result clears it, so
     * later taps use the saved preference values instead.
     */
    private boolean mSelectTime;
    /**
     * The rental-period fields below are filled from the "date" preferences or from the picker
     * result. They are then used to build the makeOrder request and copied into the returned
     * order.
     */
    private int mTotalDays;
    private String mPickTime;
    private String mReturnTime;
    private String mTotalTime; //租期时长
    private String mPickDate; //取车日期
    private String mReturnDate; //还车日期
    private String mUploadPick; //取车日期上传
    private String mUploadReturn; //还车日期上传
    private String mPickWeek; //周几取车
    private String mReturnWeek; //周几还车
    /**
     * Stays null until the first successful detail response; several click cases stop early while
     * it is null.
     */
    private CarDetailMo mDetailMo;

    /**
     * Asks for fine location. The detail fetch is tied to mStartLocation: when it is false neither
     * callback fetches, because onPostCreate has already done so.
     */
    public void showPermissionLocation() {
        PermissionsUtil.requestPermission(getApplication(),
                new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // Location only starts after the permission is granted; if it is denied,
                        // the detail is requested straight away without a location fix.
                        if (mStartLocation) {
                            startLocation();
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(CarDetailActivity.this, "定位失败了", Toast.LENGTH_LONG).show();
                        // The denied path still loads the detail, with coordinates left at 0.0.
                        if (mStartLocation) {
                            getCarDetail();
                        }
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // The option is applied again before each start, so changes made to locationOption after
        // init take effect.
        locationClient.startLocation();
    }

    /**
     * Every callback stops locating and triggers the detail request, whether or not the fix
     * succeeded, so each location start gives one detail load. Only a non-null location with error
     * code 0 updates the coordinates.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                mEditor = mPreferences.edit();
                if (location.getErrorCode() == 0) {
                    mLongitude = location.getLongitude();
                    mLatitude = location.getLatitude();
                }
            }
            stopLocation();
            getCarDetail();
        }
    };
    /**
     * Created lazily by showTipsOfAuth and reused on later calls.
     */
    private MaterialDialog mDialog = null;

    /**
     * 停止定位
     */
    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check lets this run more than once; after it, startLocation or stopLocation
        // would find a null client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is released after the base class has done its own teardown.
        destroyLocation();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_detail);
        mBinding.setIsCollect(mIsCollect);
        // Intent extras are read before any request, because getCarDetail and the order flow rely
        // on mCarId and these flags.
        mStartLocation = getExtraValue(Boolean.class, "location");
        mDistance = getExtraValue(String.class, "distance");
        mCarId = getExtraValue(Long.class, "car_id");
        mPickAddress = getExtraValue(String.class, "pickAddress");
        mBackAddress = getExtraValue(String.class, "backAddress");
        mSelectTime = getExtraValue(Boolean.class, "select_time");
        // Two preference files are used: "date" holds a previously chosen rental period, and
        // "first" holds the one-time guide flag.
        mSharedPreferences = getSharedPreferences("date", MODE_PRIVATE);
        mPreferences = getSharedPreferences("first", MODE_PRIVATE);
        mIsFirstIn = mPreferences.getBoolean("first", true);

        mBannerViewPager = mBinding.carVp;
        mDotView = mBinding.dotView;

        mAllocationRv = mBinding.allocationRv;
        // Both lists scroll horizontally, each with its own layout manager, since a manager cannot
        // be shared between two views.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAllocationRv.setLayoutManager(manager);
        // The anonymous subclass only gives a concrete adapter type; it adds no behaviour of its
        // own.
        mAllocationAdapter = new BaseWrapperRecyclerAdapter<CarAllocationViewModel>() {

        };
        // These rows are built locally from the detail response, so pull-to-refresh and load-more
        // are turned off.
        mAllocationRv.disableRefresh();
        mAllocationRv.disableLoadMore();
        mAllocationRv.setAdapter(mAllocationAdapter);

        mLimitRv = mBinding.limitRv;
        LinearLayoutManager limitManager = new LinearLayoutManager(this);
        limitManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLimitRv.setLayoutManager(limitManager);
        mLimitAdapter = new BaseWrapperRecyclerAdapter<CarLimitViewModel>() {

        };
        mLimitRv.disableRefresh();
        mLimitRv.disableLoadMore();
        mLimitRv.setAdapter(mLimitAdapter);

        // All of these views share onClick, which dispatches on the view id.
        mBinding.backLayout.setOnClickListener(this);
        mBinding.tvOrder.setOnClickListener(this);
        mBinding.tvEvaluate.setOnClickListener(this);
        mBinding.evaluateUser.setOnClickListener(this);
        mBinding.tvEvaluateContent.setOnClickListener(this);
        mBinding.vehicleCondition.setOnClickListener(this);
        mBinding.serviceActivity.setOnClickListener(this);
        mBinding.tvAllocation.setOnClickListener(this);
        mBinding.firstGuide.setOnClickListener(this);
        mBinding.tvDate.setOnClickListener(this);
        mBinding.calendarLayout.setOnClickListener(this);
        mBinding.tvUse.setOnClickListener(this);
        mBinding.tvLimit.setOnClickListener(this);
        mBinding.limitRv.setOnClickListener(this);
        mBinding.tvCollect.setOnClickListener(this);
        mBinding.platformGuarantee.setOnClickListener(this);
        mBinding.tvChat.setOnClickListener(this);

        // The client and its listener must exist before the permission request, because the
        // granted callback calls startLocation on this client.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = CommonUtil.getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        showPermissionLocation();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This covers the no-location mode. In location mode the detail comes from the location
        // listener or the permission-denied callback instead, so each mode fetches once.
        if (!mStartLocation) {
            getCarDetail();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The three pager callbacks forward to the dot indicator. This listener is only attached
        // when real car images are shown.
        mDotView.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mDotView.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mDotView.onPageScrollStateChanged(state);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tv_sure and tv_cancel ids belong to the authentication dialog, whose listeners
            // are set in showTipsOfAuth; they only arrive here after that dialog has been created.
            case R.id.tv_sure://去认证
                mDialog.dismiss();
                Nav.act(this, LicenseAuth1Activity.class, RequestCodes.USER_AUTH);
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            case R.id.tv_order://出行价格计算
                // The fast-click guard stops a double tap from starting two pickers or two
                // makeOrder requests.
                if (!CommonUtil.isFastClick()) {
                    if (JMMCUserInfo.isLogin()) {
                        if (mSelectTime) {
                            Bundle extras = new Bundle();
                            extras.putLong("car_id", mCarId);
                            // The picker is started for a result; onActivityResult reads the
                            // chosen period and submits the order straight away.
                            Nav.act(CarDetailActivity.this, RentWithPriceActivity.class, extras, RequestCodes.PICK_TIME);
                        } else {
                            mPickTime = mSharedPreferences.getString("pickTime", "");
                            mReturnTime = mSharedPreferences.getString("returnTime", "");
                            mTotalTime = mSharedPreferences.getString("total_time", "");
                            // If no day count was saved, one day is assumed, the same default
                            // onActivityResult uses.
                            mTotalDays = mSharedPreferences.getInt("totalDays", 1);
                            mPickDate = mSharedPreferences.getString("showPickDate", "");
                            mReturnDate = mSharedPreferences.getString("showReturnDate", "");
                            mUploadPick = mSharedPreferences.getString("uploadPick", "");
                            mUploadReturn = mSharedPreferences.getString("uploadReturn", "");
                            mPickWeek = mSharedPreferences.getString("pickWeek", "");
                            mReturnWeek = mSharedPreferences.getString("returnWeek", "");
                            // An empty saved pick-up time means no period has been chosen yet, so
                            // the picker opens instead of ordering with blank times.
                            if (TextUtils.isEmpty(mPickTime)) {
                                Bundle extras1 = new Bundle();
                                extras1.putLong("car_id", mCarId);
                                Nav.act(CarDetailActivity.this, RentWithPriceActivity.class, extras1, RequestCodes.PICK_TIME);
                            } else {
                                submitOrder();
                            }
                        }
                    } else {
                        Bundle extras = new Bundle();
                        // With finish_self set, the login screen is opened for a SIGN_IN result.
                        // This activity does not handle that result itself.
                        extras.putBoolean("finish_self", true);
                        Nav.act(CarDetailActivity.this, PswLoginActivity.class, extras, RequestCodes.SIGN_IN);
                    }
                }
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.tv_date://选择租期
            case R.id.calendar_layout:
            case R.id.tv_use:
                // All three rental-period views open the share-time screen with only the car id,
                // and do not wait for a result.
                Bundle extras = new Bundle();
                extras.putLong("car_id", mCarId);
                Nav.act(this, CarShareTimeActivity.class, extras);
                break;
            case R.id.tv_limit://查看其他限制
            case R.id.limit_rv:
                Bundle b = new Bundle();
                // The whole detail object is handed over as a Serializable extra.
                b.putSerializable("car_info", mDetailMo);
                Nav.act(CarDetailActivity.this, CarLimitActivity.class, b);
                overridePendingTransition(R.anim.bottom_to_top_dialog_in, 0);
                break;
            case R.id.service_activity://服务与优惠
                if (mDetailMo == null) break;
                Bundle bService = new Bundle();
                // Each activity field counts as on only when it equals 1.
                bService.putBoolean("7_sub_1", mDetailMo.activitySevenminus == 1);
                bService.putBoolean("30_discount_7", mDetailMo.activityThirtyminus == 1);
                Nav.act(CarDetailActivity.this, com.selvarix.jmmc.ui.car.ServiceActivity.class, bService);
                overridePendingTransition(R.anim.bottom_to_top_dialog_in, 0);
                break;
            case R.id.platform_guarantee://平台保障
                Bundle extras1 = new Bundle();
                extras1.putString("service_title", "平台保障");
                extras1.putString("service_content", getResources().getString(R.string.pingtaibaozhang_text));
                Nav.act(this, ServiceActivity.class, extras1);
                break;
            case R.id.tv_allocation:
                if (mDetailMo == null) break;
                // The "basic" list repeats the allocation rows from onUpdateUI with the same
                // suffixes. For example, years "3" becomes "3车龄". The "assist" list adds one label
                // for each equipment flag equal to 1.
                ArrayList<String> basic = new ArrayList<>();
                if (!TextUtils.isEmpty(mDetailMo.years)) {
                    basic.add(mDetailMo.years + "车龄");
                }
                if (!TextUtils.isEmpty(mDetailMo.carCategory.carDisplacement)) {
                    basic.add(mDetailMo.carCategory.carDisplacement + "发动机");
                }
                if (!TextUtils.isEmpty(mDetailMo.carConstruction)) {
                    basic.add(mDetailMo.carConstruction);
                }
                if (!TextUtils.isEmpty(mDetailMo.carFuelmark)) {
                    basic.add(mDetailMo.carFuelmark);
                }
                ArrayList<String> assist = new ArrayList<>();
                if (mDetailMo.skylight == 1) {
                    assist.add("天窗");
                }
                if (mDetailMo.carNavigator == 1) {
                    assist.add("导航仪");
                }
                if (mDetailMo.reversingRadar == 1) {
                    assist.add("倒车雷达");
                }
                if (mDetailMo.reversingImage == 1) {
                    assist.add("倒车影像");
                }
                if (mDetailMo.leatherSeat == 1) {
                    assist.add("真皮座椅");
                }
                if (mDetailMo.carCarLog == 1) {
                    assist.add("行车记录仪");
                }
                Bundle bAlloction = new Bundle();
                bAlloction.putStringArrayList("basic", basic);
                bAlloction.putStringArrayList("assist", assist);
                Nav.act(CarDetailActivity.this, CarAllocationActivity.class, bAlloction);
                overridePendingTransition(R.anim.bottom_to_top_dialog_in, 0);
                break;
            case R.id.vehicle_condition://车辆状况
                if (mDetailMo == null) break;
                Bundle bVehicle = new Bundle();
                // speedLimit is a string here: only "1" counts as limited, and any other value,
                // null included, gives false.
                bVehicle.putBoolean("is_limit", "1".equals(mDetailMo.speedLimit) ? true : false);
                bVehicle.putString("date", mDetailMo.inspectionDate);
                Nav.act(CarDetailActivity.this, VehicleConditionActivity.class, bVehicle);
                overridePendingTransition(R.anim.bottom_to_top_dialog_in, 0);
                break;
            case R.id.evaluate_user:
            case R.id.tv_evaluate://查看所有评价
            case R.id.tv_evaluate_content:
                Bundle bEvaluate = new Bundle();
                // The evaluation screen is opened in renter mode with no car id.
                bEvaluate.putBoolean("is_renter", true);
                Nav.act(CarDetailActivity.this, AllEvaluateActivity.class, bEvaluate);
                overridePendingTransition(R.anim.bottom_to_top_dialog_in, 0);
                break;
            case R.id.tv_collect:
                if (JMMCUserInfo.isLogin()) {
                    // The collect call chosen depends on the current bound state. That state
                    // changes only after the server returns true, so a failed call leaves the star
                    // as it was.
                    if (mIsCollect.get()) {//已收藏，点击取消收藏
                        cancelCollect();
                    } else {
                        addCollect();
                    }
                } else {
                    Toasts.show(CarDetailActivity.this, "请先登录");
                }
                break;
            case R.id.tv_chat:
                if (mDetailMo == null) break;
                if (JMMCUserInfo.isLogin()) {
                    // Comparing the owner id with the logged-in chat user id blocks chatting with
                    // oneself. The chat target comes from carUserSimple.
                    if (mDetailMo.userBid.equals(JMMCUserInfo.getIMUserId())) {
                        Toasts.show(CarDetailActivity.this, "不能与自己聊天");
                    } else {
                        RongIM.getInstance().startPrivateChat(this, String.valueOf(mDetailMo.carUserSimple.userBid), mDetailMo.carUserSimple.userName);
                    }
                } else {
                    Toasts.show(CarDetailActivity.this, "请先登录");
                }
                break;
            case R.id.first_guide:
                // Hides the first-use guide that onUpdateUI shows on the first detail load.
                mBinding.firstGuide.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Posts a collect request for mCarId with the session id. The bound flag is set only on a true
     * result; a failure shows the server message when there is one. The loading view is dismissed
     * in the final handler on both paths.
     */
    private void addCollect() {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .addCollect(JMMCUserInfo.getSessionId(), mCarId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            mIsCollect.set(true);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(CarDetailActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    /**
     * Mirror of addCollect: on a true result the bound flag is cleared, and the car stays shown as
     * collected otherwise.
     */
    private void cancelCollect() {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .cancelCollect(JMMCUserInfo.getSessionId(), mCarId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            mIsCollect.set(false);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(CarDetailActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    /**
     * Requests the detail with the session id, the car id and the current coordinates, which are
     * 0.0 when no fix succeeded. A null success body leaves the screen unchanged.
     */
    private void getCarDetail() {
        showLoading();
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .getCarDetail(JMMCUserInfo.getSessionId(), mCarId, mLatitude, mLongitude)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<CarDetailMo>() {

                    @Override
                    public void handlerSuccess(CarDetailMo carDetailMo) {
                        if (carDetailMo != null) {
                            if (!mStartLocation) {
                                // Without a location fix the server's distance means nothing, so
                                // the value passed by the caller is shown instead.
                                carDetailMo.distance = mDistance;
                            }
                            if (!TextUtils.isEmpty(carDetailMo.inspectionDate)) {
                                // The inspection date is reformatted before it is stored, so the
                                // vehicle-condition screen receives the converted form.
                                carDetailMo.inspectionDate = CommonUtil.getYMD(carDetailMo.inspectionDate);
                            }
                            mDetailMo = carDetailMo;
                            // The collected state follows whetherCollection; any value other than
                            // 1 shows as not collected.
                            mIsCollect.set(mDetailMo.whetherCollection == 1);
                            onUpdateUI(mDetailMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(CarDetailActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    /**
     * Fills the screen from a detail response. Image URLs go into a BannerAdapter with dot
     * indicators; an empty or null list shows one placeholder drawable with no dots and no page
     * listener.
     */
    private void onUpdateUI(CarDetailMo carDetailMo) {
        if (carDetailMo.carImageUrl != null && carDetailMo.carImageUrl.size() > 0) {
            BannerAdapter bannerAdapter = new BannerAdapter(this);
            bannerAdapter.addAll(carDetailMo.carImageUrl);
            mBannerViewPager.setAdapter(bannerAdapter);
            mBannerViewPager.addOnPageChangeListener(this);
            // One dot per image, with the 3dp size converted to pixels for this screen's density.
            mDotView.setNumOfCircles(bannerAdapter.getCount(), CommonUtil.dip2px(this, 3.0f));
            mDotView.setStrokeColor(getResources().getColor(R.color.circle_bg_main_black));
        } else {
            HomeBannerAdapter adapter = new HomeBannerAdapter(this);
            List<Integer> activities = new ArrayList<>();
            activities.add(R.drawable.no_pic_middle);
            adapter.addAll(activities);
            mBannerViewPager.setAdapter(adapter);
        }
        // Hands the model to data binding, which fills the text fields defined in the layout.
        mBinding.setCarMo(carDetailMo);

        // A minimum-rental row is always added, and a daily-mileage row only when speedLimit is
        // "1". Rows are added to any already present, and the adapter is notified once at the end.
        CarLimitViewModel carLimitViewModel = new CarLimitViewModel();
        carLimitViewModel.topText = "1天起租";
        carLimitViewModel.bottomText = "租期要求";
        mLimitAdapter.add(carLimitViewModel, false);
        if ("1".equals(carDetailMo.speedLimit)) {
            CarLimitViewModel carLimitViewModel2 = new CarLimitViewModel();
            carLimitViewModel2.topText = "300km";
            carLimitViewModel2.bottomText = "日均限行";
            mLimitAdapter.add(carLimitViewModel2, false);
        }
        // The inconvenient-handover row needs a nonzero type and both times. Type 1 shows 工作日, 2
        // shows 周末 and 3 shows 每天; any other nonzero value leaves the top text unset. For example,
        // type 2 with "22:00" and "08:00" shows 周末, 22:00-08:00 and 不便交车.
        if (carDetailMo.inconvenient != 0 && !TextUtils.isEmpty(carDetailMo.inconvenientStartTime)
                && !TextUtils.isEmpty(carDetailMo.inconvenientEndTime)) {
            CarLimitViewModel carLimitViewModel3 = new CarLimitViewModel();
            if (carDetailMo.inconvenient == 1) {
                carLimitViewModel3.topText = "工作日";
            } else if (carDetailMo.inconvenient == 2) {
                carLimitViewModel3.topText = "周末";
            } else if (carDetailMo.inconvenient == 3) {
                carLimitViewModel3.topText = "每天";
            }
            carLimitViewModel3.centerText = carDetailMo.inconvenientStartTime + "-" + carDetailMo.inconvenientEndTime;
            carLimitViewModel3.bottomText = "不便交车";
            mLimitAdapter.add(carLimitViewModel3, false);
        }
        mLimitAdapter.notifyDataSetChanged();

        // Allocation rows are added in the order car age, displacement, construction, fuel, each
        // with its own icon and only when its text is non-empty.
        if (!TextUtils.isEmpty(carDetailMo.years)) {
            CarAllocationViewModel carAllocationViewModel = new CarAllocationViewModel();
            carAllocationViewModel.allocationText = carDetailMo.years + "车龄";
            carAllocationViewModel.allocationImage = R.drawable.ic_vehicle;
            mAllocationAdapter.add(carAllocationViewModel, false);
        }
        if (!TextUtils.isEmpty(carDetailMo.carCategory.carDisplacement)) {
            CarAllocationViewModel carAllocationViewModel = new CarAllocationViewModel();
            carAllocationViewModel.allocationText = carDetailMo.carCategory.carDisplacement + "发动机";
            carAllocationViewModel.allocationImage = R.drawable.ic_engine;
            mAllocationAdapter.add(carAllocationViewModel, false);
        }
        if (!TextUtils.isEmpty(carDetailMo.carConstruction)) {
            CarAllocationViewModel carAllocationViewModel = new CarAllocationViewModel();
            carAllocationViewModel.allocationText = carDetailMo.carConstruction;
            carAllocationViewModel.allocationImage = R.drawable.ic_seat;
            mAllocationAdapter.add(carAllocationViewModel, false);
        }
        if (!TextUtils.isEmpty(carDetailMo.carFuelmark)) {
            CarAllocationViewModel carAllocationViewModel = new CarAllocationViewModel();
            carAllocationViewModel.allocationText = carDetailMo.carFuelmark;
            carAllocationViewModel.allocationImage = R.drawable.ic_gasoline;
            mAllocationAdapter.add(carAllocationViewModel, false);
        }
        mAllocationAdapter.notifyDataSetChanged();
        // When no allocation row was added, the list, its title and its divider are all hidden, so
        // the section disappears entirely.
        if (mAllocationAdapter.getList() == null || mAllocationAdapter.getList().size() == 0) {
            mBinding.allocationRv.setVisibility(View.GONE);
            mBinding.tvAllocation.setVisibility(View.GONE);
            mBinding.allocationLine.setVisibility(View.GONE);
        } else {
            mBinding.allocationRv.setVisibility(View.VISIBLE);
            mBinding.tvAllocation.setVisibility(View.VISIBLE);
            mBinding.allocationLine.setVisibility(View.VISIBLE);
        }
        // Writing false with commit means the guide appears on the first detail load only. Later
        // visits read false in init and skip this block.
        if (mIsFirstIn) {
            mEditor = mPreferences.edit();
            mEditor.putBoolean("first", false);
            mEditor.commit();
            mBinding.firstGuide.setVisibility(View.VISIBLE);
        }
    }

    private void getLimitData() {
        CarLimitViewModel carLimitViewModel = new CarLimitViewModel();
        carLimitViewModel.topText = "1天起租";
        carLimitViewModel.bottomText = "租期要求";
        mLimitAdapter.add(carLimitViewModel, false);
        CarLimitViewModel carLimitViewModel2 = new CarLimitViewModel();
        carLimitViewModel2.topText = "2天起租";
        carLimitViewModel2.bottomText = "五一租期";
        mLimitAdapter.add(carLimitViewModel2, false);
        CarLimitViewModel carLimitViewModel3 = new CarLimitViewModel();
        carLimitViewModel3.topText = "300km";
        carLimitViewModel3.bottomText = "日均限行";
        mLimitAdapter.add(carLimitViewModel3, false);
        CarLimitViewModel carLimitViewModel4 = new CarLimitViewModel();
        carLimitViewModel4.topText = "工作日";
        carLimitViewModel4.centerText = "22:00-08:00";
        carLimitViewModel4.bottomText = "不便交车";
        mLimitAdapter.add(carLimitViewModel4, false);
        mLimitAdapter.notifyDataSetChanged();
    }

    /**
     * The binding is inflated once and the dialog created once, then shown again on later calls.
     * The texts and click listeners are set on every call, and both buttons route to onClick.
     */
    private void showTipsOfAuth() {
        if (mOrderBinding == null) {
            mOrderBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.tips_of_receive_order, null, false);
        }
        if (mDialog == null) {
            mDialog = JmmcDialog.showView(this, mOrderBinding.getRoot(), true);
        } else {
            mDialog.show();
        }
        mOrderBinding.tvTitle.setText("提示");
        mOrderBinding.tvContent.setText("为了让车主更放心的把车交给您，咱们先去认证下吧？");
        mOrderBinding.tvSure.setText("去认证");
        mOrderBinding.tvCancel.setOnClickListener(this);
        mOrderBinding.tvSure.setOnClickListener(this);
    }

    /**
     * Builds each timestamp as the upload date, a space, the time, and ":00". For example, a pick
     * time of "10:30" gives a time part of "10:30:00". The day count is sent as-is.
     */
    private void submitOrder() {
        showProgressWithImageDialog();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .makeOrder(JMMCUserInfo.getSessionId(), mCarId, mUploadPick + " " + mPickTime + ":00", mUploadReturn + " " + mReturnTime + ":00", mTotalDays)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber2<MakeOrderMo>() {
                    @Override
                    public void handlerSuccess(MakeOrderMo makeOrderMo) {
                        // The order returned by the server is completed with the locally chosen
                        // period and the two addresses before it is passed on, because
                        // SubmitOrderActivity reads them from this one object.
                        if (makeOrderMo != null) {
                            makeOrderMo.pickDate = mPickDate;
                            makeOrderMo.returnDate = mReturnDate;
                            makeOrderMo.pickTime = mPickTime;
                            makeOrderMo.returnTime = mReturnTime;
                            makeOrderMo.uploadPick = mUploadPick;
                            makeOrderMo.uploadReturn = mUploadReturn;
                            makeOrderMo.pickWeek = mPickWeek;
                            makeOrderMo.returnWeek = mReturnWeek;
                            makeOrderMo.totalTime = mTotalTime;
                            makeOrderMo.totalDays = mTotalDays;
                            makeOrderMo.pickAddress = mPickAddress;
                            makeOrderMo.backAddress = mBackAddress;
                            Bundle b = new Bundle();
                            b.putSerializable("order_info", makeOrderMo);
                            Nav.act(CarDetailActivity.this, SubmitOrderActivity.class, b);
                        }
                    }

                    @Override
                    public void handlerFail(JMMCResponse msgInfo) {
                        // Code "2" opens the authentication prompt instead of a toast. Any other
                        // failure shows its message only when it is non-empty.
                        if ("2".equals(msgInfo.code)) {
                            showTipsOfAuth();
                        } else {
                            if (!TextUtils.isEmpty(msgInfo.msg)) {
                                Toasts.show(CarDetailActivity.this, msgInfo.msg);
                            }
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PICK_TIME result with data is handled here; any other request code
        // goes only to the superclass.
        if (requestCode == RequestCodes.PICK_TIME && resultCode == RESULT_OK && data != null) {
            // Clearing the flag stops later order taps from reopening the picker; they read the
            // saved preferences instead.
            mSelectTime = false;
            mPickTime = data.getStringExtra("pickTime");
            mReturnTime = data.getStringExtra("returnTime");
            mTotalTime = data.getStringExtra("total_time");
            // A missing day count defaults to 1. The other fields become null when their extras
            // are absent.
            mTotalDays = data.getIntExtra("totalDays", 1);
            mPickDate = data.getStringExtra("pickDate");
            mReturnDate = data.getStringExtra("returnDate");
            mUploadPick = data.getStringExtra("uploadPick");
            mUploadReturn = data.getStringExtra("uploadReturn");
            mPickWeek = data.getStringExtra("pickWeek");
            mReturnWeek = data.getStringExtra("returnWeek");
            // The order is submitted straight from the picker result, without a second tap on the
            // order button.
            submitOrder();
        }
    }
}
