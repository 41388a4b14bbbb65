/*
 * Runs the home screen of a car rental app: a top bar that fades in as the page scrolls, an image
 * banner, an activity strip, and two horizontal car lists (frequently rented cars and new cars).
 * init wires the views once and, after the fine location permission is granted, asks for a single
 * location fix. Each onResume checks whether the stored rental dates have expired, then starts two
 * product requests and joins their completion through a CountDownLatch before onMergeData fills
 * the lists on the UI thread. The "date" SharedPreferences file holds shared state: the location
 * listener, onResume and onActivityResult all read or write its city, address, coordinate and date
 * keys. Clicks and activity results route the user to the city, date, address, search, message,
 * login and car detail screens.
 */
package com.selvarix.jmmc.ui.tab;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.model.ComMo;
import com.selvarix.jmmc.api.model.NewCarMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcHomeBinding;
import com.selvarix.jmmc.ui.car.CarDetailActivity;
import com.selvarix.jmmc.ui.date.SelectRentDateActivity;
import com.selvarix.jmmc.ui.home.ActivityBannerAdapter;
import com.selvarix.jmmc.ui.home.HomeBannerAdapter;
import com.selvarix.jmmc.ui.map.AddressSelectActivity;
import com.selvarix.jmmc.ui.mine.MineCarActivity;
import com.selvarix.jmmc.ui.msg.MsgListActivity;
import com.selvarix.jmmc.ui.order.JumpMsgEvent;
import com.selvarix.jmmc.ui.use.CitySelectActivity;
import com.selvarix.jmmc.ui.use.FindCarActivity;
import com.selvarix.jmmc.ui.use.SearchActivity;
import com.selvarix.jmmc.ui.user.PswLoginActivity;
import com.selvarix.jmmc.ui.view.viewpager.BannerViewPager;
import com.selvarix.jmmc.ui.view.viewpager.ViewPageDotView;
import com.selvarix.jmmc.ui.vip.VipHomeActivity;
import com.selvarix.jmmc.ui.vm.ComViewModel;
import com.selvarix.jmmc.ui.vm.NewCarViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<ItemModel>, View.OnClickListener {

    private AcHomeBinding mBinding;
    /**
     * Display width in pixels, read once in init; both banner heights are derived from it.
     */
    private int mScreenWidth;
    private BannerViewPager mBannerViewPager;
    private BaseWrapperRecyclerAdapter<ComViewModel> mComAdapter;
    private BaseWrapperRecyclerAdapter<NewCarViewModel> mNewCarAdapter;
    private WrapperRecyclerView mComRv, mNewCarRv;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * Read back from preferences in onResume; a non-empty pickTime is the only sign that a rental
     * period is stored.
     */
    private String pickTime, returnTime, mTotalTime;
    /**
     * Filled only by a successful request and read by onMergeData. A failed request leaves the
     * field as it was, so the previous result, or null before any success, is what gets shown.
     */
    private List<ComMo> mComMoList;
    private List<NewCarMo> mNewCarMos;
    private BannerViewPager mActivityViewPager;
    private ViewPageDotView mDotView;
    private NestedScrollView mScrollView;
    /**
     * Banner height in pixels and also the scroll distance over which the top bar goes from
     * transparent to opaque, computed in init as mScreenWidth * 421 / 750.
     */
    private int fadingHeight;
    /**
     * Written by getBannerList; onMergeData builds the banner from fixed drawables rather than
     * from this list.
     */
    private List<BannerMo> mBannerMos;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * Shown when permission is denied or a fix fails. Only a successful fix replaces it; a city
     * picked in CitySelectActivity changes the labels and preferences but not this field, and this
     * field is what tv_use passes on.
     */
    private String mCity = "杭州";
    /**
     * Coordinates of the last successful fix, 0 until one arrives; onActivityResult stores them
     * when the picked city is flagged as the current location.
     */
    private double mLongitude, mLatitude;

    /**
     * One-time setup: sizes the banners, attaches the scroll fade, builds both lists, registers
     * click handlers and prepares the location client. On a 1080-pixel-wide screen, fadingHeight
     * is (int)(1080 / 750f * 421) = 606.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        //得到手机的宽度
        mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        //banner高度，也是顶部栏渐变所用的滑动距离
        fadingHeight = (int) (mScreenWidth / 750f * 421);
        // Inflates ac_home and makes it the content view; every later view access goes through
        // mBinding, so this must come before all of them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_home);
        mScrollView = mBinding.homeNsv;
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Only the alpha of the same blue changes, clamped to 0 above the page top and 255
                // past fadingHeight. With fadingHeight 606 and scrollY 303, scale is 0.5 and alpha
                // is (int)127.5 = 127.
                if (scrollY <= 0) {
                    //在顶部时完全透明

                    mBinding.topLayout.setBackgroundColor(Color.argb(0, 56, 123, 227));
                } else if (scrollY > 0 && scrollY <= fadingHeight) {
                    //滑动的范围在topView中
                    //计算滑动的百分比
                    float scale = (float) scrollY / fadingHeight;
                    //根据百分比得到透明度(最大255 * 百分比)
                    float alpha = (255 * scale);
                    //设置算好的透明度
                    mBinding.topLayout.setBackgroundColor(Color.argb((int) alpha, 56, 123, 227));
                } else {
                    //滑动的范围大于指定高度
                    mBinding.topLayout.setBackgroundColor(Color.argb(255, 56, 123, 227));
                }

                // Logs on every scroll callback, which fires many times during a single fling.
                Log.i("onScrollChange", "scrollX = " + scrollX + ",scrollY = " + scrollY
                        + ",oldScrollX = " + oldScrollX + ",oldScrollY = " + oldScrollY);
            }
        });
        //banner轮播图
        mBannerViewPager = mBinding.bannerVp;
        //调整图片的尺寸
        ViewGroup.LayoutParams layoutParams = mBannerViewPager.getLayoutParams();
        // The banner fills the screen width and is exactly fadingHeight tall, so the fade distance
        // equals the banner height.
        layoutParams.width = mScreenWidth;
        layoutParams.height = fadingHeight;
        mBannerViewPager.setLayoutParams(layoutParams);
        mComRv = mBinding.comRv;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Both car lists scroll horizontally, and each list gets its own layout manager instance.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mComRv.setLayoutManager(layoutManager);
        mComAdapter = new BaseWrapperRecyclerAdapter<ComViewModel>() {


        };
        // Refresh and load-more are turned off because onMergeData replaces the whole list content
        // each time.
        mComRv.disableRefresh();
        mComRv.disableLoadMore();
        mComRv.setAdapter(mComAdapter);
        // Item taps from both lists come back to onClick(View, ItemModel), which tells the lists
        // apart by item type.
        mComAdapter.setOnClickPresenter(this);
        mNewCarRv = mBinding.newCarRv;
        LinearLayoutManager newCarManager = new LinearLayoutManager(this);
        newCarManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mNewCarRv.setLayoutManager(newCarManager);
        mNewCarAdapter = new BaseWrapperRecyclerAdapter<NewCarViewModel>() {

        };
        mNewCarRv.disableRefresh();
        mNewCarRv.disableLoadMore();
        mNewCarRv.setAdapter(mNewCarAdapter);
        mNewCarAdapter.setOnClickPresenter(this);
        mActivityViewPager = mBinding.activityVp;
        mDotView = mBinding.dotView;
        //调整图片的尺寸
        ViewGroup.LayoutParams layoutParams1 = mActivityViewPager.getLayoutParams();
        layoutParams1.width = mScreenWidth;
        // The activity strip keeps a 375:80 ratio; on a 1080-pixel screen its height is (int)(1080
        // / 375f * 80) = 230.
        layoutParams1.height = (int) (mScreenWidth / 375f * 80);
        mActivityViewPager.setLayoutParams(layoutParams1);
        // All of these views share onClick(View), which switches on the view id.
        mBinding.tvPick.setOnClickListener(this);
        mBinding.tvReturn.setOnClickListener(this);
        mBinding.pickTime.setOnClickListener(this);
        mBinding.returnTime.setOnClickListener(this);
        mBinding.msgLayout.setOnClickListener(this);
        mBinding.tvUse.setOnClickListener(this);
        mBinding.tvCity.setOnClickListener(this);
        mBinding.searchLayout.setOnClickListener(this);
        mBinding.tvLocation.setOnClickListener(this);
        mPreferences = getSharedPreferences("date", MODE_PRIVATE);
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationOption = CommonUtil.getDefaultOption();
        // The options from CommonUtil.getDefaultOption are set here, and startLocation sets them
        // again just before it starts.
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //请求定位权限
        showPermissionLocation();
    }

    /**
     * Runs on every return to the screen: reconciles the stored rental period with the clock, then
     * reloads both car lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The preferences are opened in init and again here. The location listener and
        // onActivityResult both write through mPreferences, so it must be set before they run.
        mPreferences = getSharedPreferences("date", MODE_PRIVATE);
        // The empty-string defaults make a missing key count as no stored period.
        pickTime = mPreferences.getString("resultPick", "");
        returnTime = mPreferences.getString("resultReturn", "");
        mTotalTime = mPreferences.getString("total_time", "");
        if (!TextUtils.isEmpty(pickTime)) {
            //上车日期和时间
            String uploadTime = mPreferences.getString("uploadPick", "") + " " + mPreferences.getString("pickTime", "");
            //获取当前系统时间
            long currentTimeMillis = System.currentTimeMillis();
            // The pick-up moment is rebuilt from the uploadPick and pickTime keys, joined by a
            // space to match the yyyy-MM-dd HH:mm pattern.
            Date tempDate = CommonUtil.stringToDate(uploadTime, "yyyy-MM-dd HH:mm");
            long tempMillis = tempDate.getTime();
            // Once the pick-up moment has been reached or passed, the period is stale. Every date
            // key is removed and the fields are blanked so the user has to pick again; otherwise
            // the saved texts are shown.
            if (currentTimeMillis >= tempMillis) {
                mEditor = mPreferences.edit();
                mEditor.remove("resultPick");
                mEditor.remove("resultReturn");
                mEditor.remove("total_time");
                mEditor.remove("pickDate");
                mEditor.remove("pickTime");
                mEditor.remove("returnDate");
                mEditor.remove("returnTime");
                mEditor.remove("lastPick");
                mEditor.remove("lastReturn");
                mEditor.remove("startYear");
                mEditor.remove("startMonth");
                mEditor.remove("startDay");
                mEditor.remove("endYear");
                mEditor.remove("endMonth");
                mEditor.remove("endDay");
                mEditor.remove("totalDays");
                mEditor.remove("uploadPick");
                mEditor.remove("uploadReturn");
                mEditor.remove("pickWeek");
                mEditor.remove("returnWeek");
                mEditor.remove("showPickDate");
                mEditor.remove("showReturnDate");
                // commit writes synchronously, so the keys are already gone when anything reads
                // the file next.
                mEditor.commit();
                mBinding.pickTime.setText("");
                mBinding.returnTime.setText("");
                // INVISIBLE rather than GONE keeps the total-time view's space in the layout, so
                // nothing shifts when it reappears.
                mBinding.tvTotalTime.setVisibility(View.INVISIBLE);
                mBinding.tvTotalTime.setText("");
            } else {
                mBinding.pickTime.setText(pickTime);
                mBinding.returnTime.setText(returnTime);
                mBinding.tvTotalTime.setVisibility(View.VISIBLE);
                mBinding.tvTotalTime.setText(mTotalTime);
            }
        } else {
            mBinding.pickTime.setText("");
            mBinding.returnTime.setText("");
            mBinding.tvTotalTime.setVisibility(View.INVISIBLE);
            mBinding.tvTotalTime.setText("");
        }
        removeDisposable();
        //等待常发车型和新车上市两个请求完成
        final CountDownLatch latch = replaceLatch(new CountDownLatch(2));
        // A plain thread blocks in await so the UI thread never waits. One such thread starts per
        // onResume and ends once its latch reaches zero.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                    // isFinishing stops a merge from being posted to an activity that is closing.
                    if (this != null && !isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the latch still installed may merge. Clearing the field
                                // first turns later onCountDown calls into no-ops until the next
                                // onResume installs a new latch.
                                if (mCountDownLatch == latch) {
                                    mCountDownLatch = null;
                                    onMergeData();
                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        //获取常发车型
        getComList();
        // Each of these two requests counts the latch down from onHandlerFinal; once both have
        // done so, the waiting thread posts onMergeData.
        getNewCarList();
    }

    /**
     * Asks for fine location through PermissionsUtil with the application context. A grant starts
     * a single fix; a denial shows the default mCity, the 未开启定位 label and a long toast.
     */
    public void showPermissionLocation() {
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                //权限请求成功
                startLocation();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                //权限请求失败
                mBinding.tvCity.setText(mCity);
                mBinding.tvLocation.setText("未开启定位");
                Toast.makeText(HomeActivity.this, "定位失败了", Toast.LENGTH_LONG).show();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }


    //    定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Handles one result and then stops the client, so each startLocation produces at most
            // one update here. On a null location or a nonzero error code, the old mCity is kept
            // and shown.
            if (null != location) {
                mEditor = mPreferences.edit();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    mCity = location.getCity();// 城市信息
                    mLongitude = location.getLongitude();//获取经度
                    mLatitude = location.getLatitude();//获取纬度
                    // Drops a trailing 市 from the city name, so 杭州市 becomes 杭州, which matches the
                    // default's form.
                    if (mCity.endsWith("市")) {
                        int length = mCity.length();
                        mCity = mCity.substring(0, length - 1);
                    }
                    mBinding.tvCity.setText(mCity);
                    mBinding.tvLocation.setText(location.getAddress());
                    mEditor.putString("address", location.getAddress());
                    // Coordinates are narrowed to float because SharedPreferences has no double
                    // setter.
                    mEditor.putFloat("longitude", (float) location.getLongitude());
                    mEditor.putFloat("latitude", (float) location.getLatitude());
                } else {
                    //定位失败
                    mBinding.tvCity.setText(mCity);
                }
            } else {
                mEditor = mPreferences.edit();
                // 显示无结果
                mBinding.tvCity.setText(mCity);
            }
            // Every branch above has set mEditor, so the city is stored and committed whatever the
            // outcome.
            mEditor.putString("city", mCity);
            mEditor.commit();
            stopLocation();
        }
    };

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
        // Nulling both fields after onDestroy makes a second call to this method a no-op.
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
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
        // Releases any thread still blocked on the current latch. With the field now null, that
        // thread's posted check fails, and late request callbacks count nothing down.
        replaceLatch(null);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view, ItemModel itemModel) {
        // Both lists open the same car detail screen with car_id and with the select_time and
        // location flags set to true; only the item type differs.
        if (itemModel instanceof NewCarViewModel) {
            NewCarViewModel newCarViewModel = (NewCarViewModel) itemModel;
            Bundle bundle = new Bundle();
            bundle.putLong("car_id", newCarViewModel.carId);
            bundle.putBoolean("select_time", true);
            bundle.putBoolean("location", true);
            Nav.act(this, CarDetailActivity.class, bundle);
        } else if (itemModel instanceof ComViewModel) {
            ComViewModel comViewModel = (ComViewModel) itemModel;
            Bundle bundle = new Bundle();
            bundle.putLong("car_id", comViewModel.carId);
            bundle.putBoolean("select_time", true);
            bundle.putBoolean("location", true);
            Nav.act(this, CarDetailActivity.class, bundle);
        }
    }

    /**
     * The latch the current merge thread waits on, or null when no merge is pending. It is changed
     * only by replaceLatch and by the posted merge check.
     */
    CountDownLatch mCountDownLatch;

    /**
     * Does nothing when no latch is installed, for example after onDestroy or after the merge has
     * claimed the latch.
     */
    private void onCountDown() {
        if (mCountDownLatch != null) {
            mCountDownLatch.countDown();
        }
    }

    /** Puts next in place of the current latch and releases the replaced latch's waiter. */
    private CountDownLatch replaceLatch(CountDownLatch next) {
        CountDownLatch old = mCountDownLatch;
        mCountDownLatch = next;
        if (old != null) {
            // Counting down to zero wakes the thread blocked in await; a latch still at 2 takes
            // two calls. Returning next lets the caller hold the same instance the field now
            // holds.
            while (old.getCount() > 0) {
                old.countDown();
            }
        }
        return next;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * 获取banner的集合
     */
    private void getBannerList() {
        //实例化API接口
        IProductService productService = RetrofitManager.getInstance().create(IProductService.class);
        // Requests the image list with argument 1 and keeps a successful result in mBannerMos;
        // when finished, it counts down whatever latch is installed.
        addDisposable(productService.getImageList(1).compose(RxSchedulers.<List<BannerMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<BannerMo>>() {
                    @Override
                    public void handlerSuccess(List<BannerMo> bannerMos) {
                        mBannerMos = bannerMos;
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        onCountDown();
                    }
                }));

    }

    /**
     * 获取常发车型的集合
     */
    private void getComList() {
        //实例化API接口
        IProductService productService = RetrofitManager.getInstance().create(IProductService.class);
        // Replaces mComMoList only on success; handlerFail leaves it untouched, so onMergeData
        // then shows the previous list or hides the section.
        addDisposable(productService.getComList().compose(RxSchedulers.<List<ComMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<ComMo>>() {
                    @Override
                    public void handlerSuccess(List<ComMo> comMos) {
                        mComMoList = comMos;
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        onCountDown();
                    }

                }));

    }
    /**
     * 获取新车上市的集合
     */
    private void getNewCarList() {
        //实例化API接口
        IProductService productService = RetrofitManager.getInstance().create(IProductService.class);
        // Same pattern as getComList, but for the new-car list and mNewCarMos.
        addDisposable(productService.getNewCarList().compose(RxSchedulers.<List<NewCarMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<NewCarMo>>() {
                    @Override
                    public void handlerSuccess(List<NewCarMo> carMos) {
                        mNewCarMos = carMos;
                    }

                    @Override
                    public void handlerFail(String msgInfo) {

                    }

                    @Override
                    public void onHandlerFinal() {
                        onCountDown();
                    }
                }));

    }

    /*
    *  请求数据成功后的界面展示
     */
    private void onMergeData() {
        //轮播图
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(this);
        // The banner uses three fixed drawables and auto-slides; a new adapter is built on every
        // merge.
        List<Integer> carImages = new ArrayList<>();
        carImages.add(R.drawable.home_banner1);
        carImages.add(R.drawable.home_banner2);
        carImages.add(R.drawable.home_banner3);
        bannerAdapter.addAll(carImages);
        //自动轮播图片
        mBannerViewPager.isAutoSlide(true);
        mBannerViewPager.setAdapter(bannerAdapter);
        //活动图
        setActivityData();
        //常发车型
        mComAdapter.clear(false);
        if (mComMoList != null && mComMoList.size() > 0) {
            mComRv.setVisibility(View.VISIBLE);
            mBinding.comTv.setVisibility(View.VISIBLE);
            mBinding.comIntro.setVisibility(View.VISIBLE);
            mBinding.comView.setVisibility(View.VISIBLE);
            for (ComMo comMo : mComMoList) {
                ComViewModel comViewModel = new ComViewModel();
                comViewModel.carId = comMo.carId;
                comViewModel.carImage = comMo.carUrl;
                // origine picks the model label: 0 puts （进口） between trademark and demio, 1 joins
                // them directly, and any other value leaves carModel unset.
                if (comMo.origine == 0) {
                    comViewModel.carModel = comMo.trademark + "（进口）" + comMo.demio;
                } else if (comMo.origine == 1) {
                    comViewModel.carModel = comMo.trademark + comMo.demio;
                }
                comViewModel.carType = comMo.gearbox;
                comViewModel.avatar = comMo.portraitUrl;
                comViewModel.grade = comMo.score;
                // The int cast drops the fraction, so a carMoney of 199.9 shows as "199".
                comViewModel.rent = String.valueOf((int)comMo.carMoney);
                comViewModel.price = String.valueOf((int) comMo.carRealPrice);
                mComAdapter.add(comViewModel, false);
            }
            mComAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result hides the list along with the comTv, comIntro and comView
            // views.
            mComRv.setVisibility(View.GONE);
            mBinding.comTv.setVisibility(View.GONE);
            mBinding.comIntro.setVisibility(View.GONE);
            mBinding.comView.setVisibility(View.GONE);
        }
        //新车上市
        mNewCarAdapter.clear(false);
        // Same mapping as the list above, but only id, image, model and rent are filled; a null or
        // empty result hides this section.
        if (mNewCarMos != null && mNewCarMos.size() > 0){
            mNewCarRv.setVisibility(View.VISIBLE);
            mBinding.newCarTv.setVisibility(View.VISIBLE);
            mBinding.newCarView.setVisibility(View.VISIBLE);
            for (NewCarMo newCarMo : mNewCarMos) {
                NewCarViewModel newCarViewModel = new NewCarViewModel();
                newCarViewModel.carId = newCarMo.carId;
                newCarViewModel.carImage = newCarMo.carUrl;
                if (newCarMo.origine == 0) {
                    newCarViewModel.carModel = newCarMo.trademark + "（进口）" + newCarMo.demio;
                } else if (newCarMo.origine == 1) {
                    newCarViewModel.carModel = newCarMo.trademark + newCarMo.demio;
                }
                newCarViewModel.rent = String.valueOf((int) newCarMo.carMoney);
                mNewCarAdapter.add(newCarViewModel, false);
            }
            mNewCarAdapter.notifyDataSetChanged();
        }else {
            mNewCarRv.setVisibility(View.GONE);
            mBinding.newCarTv.setVisibility(View.GONE);
            mBinding.newCarView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the activity strip from one drawable and links the dot indicator to it. Tapping
     * position 0 opens MineCarActivity when logged in, or login for result SIGN_IN otherwise;
     * position 1 opens VipHomeActivity.
     */
    private void setActivityData() {
        ActivityBannerAdapter activityBannerAdapter = new ActivityBannerAdapter(this);
        activityBannerAdapter.setListener(new ActivityBannerAdapter.OnActivityClickListener() {
            @Override
            public void onActivityClick(int position) {
                if (position == 0) {
                    if (JMMCUserInfo.isLogin()) {
                        Nav.act(HomeActivity.this, MineCarActivity.class);
                    } else {
                        Nav.act(HomeActivity.this, PswLoginActivity.class, RequestCodes.SIGN_IN);
                    }
                } else if (position == 1) {
                    Nav.act(HomeActivity.this, VipHomeActivity.class);
                }
            }
        });
        List<Integer> activityImages = new ArrayList<>();
        activityImages.add(R.drawable.ac_share_my_car);
        activityBannerAdapter.addAll(activityImages);
        mActivityViewPager.setAdapter(activityBannerAdapter);
        // Every page event is passed to mDotView so the dots track the pager.
        mActivityViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
        });
        // One dot per adapter page; 3dp is converted to pixels with CommonUtil.dip2px before it is
        // passed.
        mDotView.setNumOfCircles(activityBannerAdapter.getCount(), CommonUtil.dip2px(this, 3.0f));
        mDotView.setStrokeColor(getResources().getColor(R.color.bg_main_gray));
    }

    /**
     * Dispatches taps on the views registered in init. The three requests for a result come back
     * through onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_use:
                //点击"我要用车"按钮进入选车界面
                Bundle bundle = new Bundle();
                bundle.putString("city", mCity);
                Nav.act(this, FindCarActivity.class, bundle);
                break;
            case R.id.tv_city:
                //点击城市，选择城市
                Bundle bundle1 = new Bundle();
                bundle1.putString("current_city", mCity);
                Nav.act(this, CitySelectActivity.class, bundle1, RequestCodes.GET_CITY);
                break;
            case R.id.tv_pick:
            case R.id.pick_time:
                //点击上车时间
                Bundle bundle2 = new Bundle();
                bundle2.putInt("pick_or_return", 1);
                Nav.act(this, SelectRentDateActivity.class, bundle2, RequestCodes.PICK_TIME);
                break;
            case R.id.tv_return:
            case R.id.return_time:
                //点击还车时间
                //上车时间为空
                if (TextUtils.isEmpty(mBinding.pickTime.getText().toString().trim())) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("pick_or_return", 1);
                    Nav.act(this, SelectRentDateActivity.class, bundle4, RequestCodes.PICK_TIME);
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("pick_or_return", 2);
                    Nav.act(this, SelectRentDateActivity.class, bundle3, RequestCodes.PICK_TIME);
                }
                break;
            case R.id.search_layout:
                Nav.act(this, SearchActivity.class);
                break;
            case R.id.tv_location:
                //点击"位置"进入搜索地址界面
                Bundle bundle5 = new Bundle();
                // The current location label, not mCity, is sent under the city key.
                bundle5.putString("city", mBinding.tvLocation.getText().toString());
                Nav.act(this, AddressSelectActivity.class, bundle5, RequestCodes.GET_ADDRESS);
                break;
            case R.id.msg_layout:
                //消息中心
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(HomeActivity.this, MsgListActivity.class);
                } else {
                    Bundle bundle6 = new Bundle();
                    bundle6.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle6);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked city replaces both the city and the location labels and is stored as both city
        // and address. Missing coordinate extras default to 0.
        if (requestCode == RequestCodes.GET_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                String city = data.getStringExtra("current_city");
                boolean isLocation = data.getBooleanExtra("is_location", false);
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                mBinding.tvCity.setText(city);
                mBinding.tvLocation.setText(city);
                mEditor = mPreferences.edit();
                mEditor.putString("city", city);
                mEditor.putString("address", city);
                // When the picked city is flagged as the current location, the coordinates of the
                // last fix are stored instead of the returned ones; they are 0 if no fix has
                // succeeded.
                if (isLocation) {
                    mEditor.putFloat("latitude", (float) mLatitude);
                    mEditor.putFloat("longitude", (float) mLongitude);
                } else {
                    mEditor.putFloat("latitude", (float) latitude);
                    mEditor.putFloat("longitude", (float) longitude);
                }
                mEditor.commit();
            }
        } else if (requestCode == RequestCodes.PICK_TIME && resultCode == RESULT_OK) {
            if (data != null) {
                String pickTime = data.getStringExtra("pickTime");
                String returnTime = data.getStringExtra("returnTime");
                String totalTime = data.getStringExtra("total_time");
                // Only the views are set here. onResume, which runs after this callback, sets the
                // same views again from the stored preferences, so what stays visible depends on
                // those keys.
                mBinding.pickTime.setText(pickTime);
                mBinding.returnTime.setText(returnTime);
                mBinding.tvTotalTime.setVisibility(View.VISIBLE);
                mBinding.tvTotalTime.setText(totalTime);
            }
        } else if (requestCode == RequestCodes.GET_ADDRESS && resultCode == RESULT_OK) {
            // A picked address replaces the location label and the stored address and coordinates;
            // the city is left unchanged.
            if (data != null) {
                String address = data.getStringExtra("address");
                double longitudes = data.getDoubleExtra("longitude", 0);
                double latitudes = data.getDoubleExtra("latitude", 0);
                mBinding.tvLocation.setText(address);
                mEditor = mPreferences.edit();
                mEditor.putString("address", address);
                mEditor.putFloat("longitude", (float) longitudes);
                mEditor.putFloat("latitude", (float) latitudes);
                mEditor.commit();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop. Because the subscriber is sticky, an
        // event posted while the screen was stopped is delivered on registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. When the event asks for a jump, a logged-in user goes to the
     * message list with to_push set, and otherwise to login with finish_self.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onJumpMsgEvent(JumpMsgEvent msgEvent) {
        if (msgEvent.isToJump()) {
            if (JMMCUserInfo.isLogin()) {
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("to_push", true);
                Nav.act(this, MsgListActivity.class, bundle1);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("finish_self", true);
                Nav.act(this, PswLoginActivity.class, bundle);
            }
        }
        // Clears every sticky event of any type, so the same jump is not delivered again on the
        // next onStart.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
