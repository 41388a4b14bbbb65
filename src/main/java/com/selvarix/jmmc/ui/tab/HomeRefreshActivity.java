/*
 * Builds a home screen that loads two car lists, shows them as horizontal rows under fixed
 * banners, and tracks the user's location and chosen rental dates. Loading runs in rounds: each
 * round starts both network requests and a background thread that waits on a CountDownLatch of
 * count two, and only the round whose latch is still current merges the results into the adapters
 * on the UI thread. A pull-to-refresh frame starts a new round, and onPostCreate starts the first
 * one. Location, city, address and rental dates are shared with other screens through the "date"
 * SharedPreferences file, which onResume reads and the location listener and onActivityResult
 * write. EventBus delivers sticky jump events only between onStart and onStop.
 */
package com.selvarix.jmmc.ui.tab;

import adapter.ItemModel;
import adapter.OnClickPresenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.view.Display;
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
import com.selvarix.jmmc.databinding.AcHomeRefreshBinding;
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

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the item-click presenter for both car adapters and as the plain click listener for the
 * header views, telling the two apart by the onClick overload.
 */
public class HomeRefreshActivity extends BaseJMMCToolbarActivity implements OnClickPresenter<ItemModel>, View.OnClickListener {

    private NestedScrollView mScrollView;
    private WrapperRecyclerView mComRv;
    private WrapperRecyclerView mNewCarRv;
    private BaseWrapperRecyclerAdapter<NewCarViewModel> mNewCarAdapter;
    private BaseWrapperRecyclerAdapter<ComViewModel> mComAdapter;
    private ViewPageDotView mDotView;
    private BannerViewPager mActivityViewPager;
    private BannerViewPager mBannerViewPager;
    /**
     * Screen width in pixels, read once in init. Every banner size below is scaled from it.
     */
    private int mScreenWidth;
    private List<ComMo> mComMoList;
    private List<BannerMo> mBannerMos;
    private List<NewCarMo> mNewCarMos;
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;
    private PtrFrameLayout mPtrFrameLayout;

    private AcHomeRefreshBinding mBinding;
    /**
     * The latch of the load round that is allowed to merge data, or null once that round has
     * merged or the activity is destroyed. Waiter threads keep their own latch in a local and only
     * compare it with this field on the UI thread.
     */
    CountDownLatch mCountDownLatch;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Fallback city shown when permission is denied or a fix fails. A successful fix overwrites
     * it, and it is passed on to the find-car and city-select screens.
     */
    private String mCity = "杭州";
    /**
     * Filled in onResume from the preference keys resultPick, resultReturn and total_time. These
     * are display strings, not the keys used for the expiry check.
     */
    private String pickTime;
    private String returnTime;
    private String mTotalTime;
    private double mLongitude;//定位到的经度
    private double mLatitude;//定位到的纬度

    /**
     * Height over which the title bar fades from transparent to opaque. It also serves as the
     * height of the main banner, so the bar becomes solid exactly when the banner has scrolled
     * off.
     */
    private int fadingHeight;

    /**
     * Sets up views, sizes, listeners and the location client, then asks for location permission.
     * Data loading is not started here but in onPostCreate.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        Display display = getWindowManager().getDefaultDisplay();
        mScreenWidth = display.getWidth(); // deprecated

        // Scales a 421-unit banner height from a 750-unit-wide design to the real width. For
        // example, a 1080 px screen gives 1080 / 750 × 421 = 606.24, truncated to 606 px.
        fadingHeight = (int) ((mScreenWidth / 750.0f) * 421);//渐变高度

        mBinding = DataBindingUtil.setContentView(HomeRefreshActivity.this, R.layout.ac_home_refresh);
        mPtrFrameLayout = mBinding.ptrFrame;

        // The frame's own content view is ignored. Pull-down is allowed only when mScrollView
        // itself can't scroll further up. That field is assigned a few lines below, which works
        // because the handler is only called after init.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Starts a new load round. Replacing the latch releases any older waiter, and that
                // older waiter then fails the identity check below and merges nothing.
                removeDisposable();
                final CountDownLatch latch = replaceLatch(new CountDownLatch(2));

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Blocks this worker thread until both requests have counted down, or
                            // until replaceLatch drains the latch because a newer round or
                            // onDestroy took its place.
                            latch.await();

                            if (this == null || isFinishing()) return;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs before the identity check so the refresh header always
                                    // collapses, even when this round was superseded and its data
                                    // is discarded.
                                    mPtrFrameLayout.refreshComplete();
                                    // Only the round that still owns mCountDownLatch merges.
                                    // Clearing the field first means later onCountDown calls from
                                    // stray callbacks hit null and do nothing.
                                    if (mCountDownLatch == latch) {
                                        mCountDownLatch = null;
                                        onMergeData();
                                    }
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                // The requests are started after the latch is in place, so their final callbacks
                // count down this round's latch. The count of two matches exactly these two calls,
                // each of which counts down once in onHandlerFinal.
                getComList();
                getNewCarList();
            }
        });

        mScrollView = mBinding.homeNsv;

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with scroll up to fadingHeight. For example, with
                // fadingHeight 606 and scrollY 303, the scale is 0.5, alpha is 127.5, and the int
                // cast gives 127. Above 606 the bar stays fully opaque in the same blue.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    mBinding.topLayout.setBackgroundColor(Color.argb(0, 56, 123, 227));
                } else if (scrollY > 0 && scrollY <= fadingHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    float scale = (float) scrollY / fadingHeight;
                    float alpha = (255 * scale);
                    mBinding.topLayout.setBackgroundColor(Color.argb((int) alpha, 56, 123, 227));
                } else {    //滑动到banner下面设置普通颜色
                    mBinding.topLayout.setBackgroundColor(Color.argb(255, 56, 123, 227));
                }
                Log.i("onScrollChange", "scrollX = " + scrollX + ",scrollY = " + scrollY + ",oldScrollX = " + oldScrollX + ",oldScrollY = " + oldScrollY);
            }
        });


        mBannerViewPager = mBinding.bannerVp;
        // The main banner is sized to full width by fadingHeight, keeping the title fade in step
        // with the banner's bottom edge.
        ViewGroup.LayoutParams bannerVpParams = mBannerViewPager.getLayoutParams();
        bannerVpParams.width = mScreenWidth;
        bannerVpParams.height = fadingHeight;
        mBannerViewPager.setLayoutParams(bannerVpParams);

        mComRv = mBinding.comRv;
        LinearLayoutManager llManager = new LinearLayoutManager(HomeRefreshActivity.this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mComRv.setLayoutManager(llManager);
        // Anonymous subclasses are used because BaseWrapperRecyclerAdapter is instantiated through
        // a generic type argument here. Rows are filled later by onMergeData.
        mComAdapter = new BaseWrapperRecyclerAdapter<ComViewModel>() {
        };
        // These rows sit inside the pull-to-refresh frame, so their own refresh and load-more are
        // turned off and the outer frame drives reloading.
        mComRv.disableRefresh();
        mComRv.disableLoadMore();
        mComRv.setAdapter(mComAdapter);
        mComAdapter.setOnClickPresenter(this);

        mNewCarRv = mBinding.newCarRv;
        LinearLayoutManager newCarlm = new LinearLayoutManager(HomeRefreshActivity.this);
        newCarlm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mNewCarRv.setLayoutManager(newCarlm);
        mNewCarAdapter = new BaseWrapperRecyclerAdapter<NewCarViewModel>() {
        };
        mNewCarRv.disableRefresh();
        mNewCarRv.disableLoadMore();
        mNewCarRv.setAdapter(mNewCarAdapter);
        mNewCarAdapter.setOnClickPresenter(this);

        mActivityViewPager = mBinding.activityVp;
        mDotView = mBinding.dotView;

        ViewGroup.LayoutParams params = mActivityViewPager.getLayoutParams();
        params.width = mScreenWidth;
        // The activity banner keeps a 375:80 ratio to the width. For example, a 1080 px screen
        // gives 1080 / 375 × 80 = 230.4, truncated to 230 px high.
        params.height = (int) (mScreenWidth / 375.0f * 80);
        mActivityViewPager.setLayoutParams(params);

        mBinding.tvPick.setOnClickListener(this);
        mBinding.tvReturn.setOnClickListener(this);
        mBinding.pickTime.setOnClickListener(this);
        mBinding.returnTime.setOnClickListener(this);
        mBinding.msgLayout.setOnClickListener(this);

        mBinding.tvUse.setOnClickListener(this);
        mBinding.tvCity.setOnClickListener(this);
        mBinding.searchLayout.setOnClickListener(this);
        mBinding.tvLocation.setOnClickListener(this);
        mBinding.msgLayout.setOnClickListener(this);
        // Same file name as the date-selection and other screens use. The keys read in onResume
        // and written by the location listener all live here.
        mPreferences = getSharedPreferences("date", Context.MODE_PRIVATE);

        // The client is built on the application context and stays idle until startLocation runs
        // after permission is granted. destroyLocation must release it in onDestroy.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = CommonUtil.getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);

        // Location starts only from the permission callback. With permission denied, the city
        // label falls back to mCity's initial value.
        showPermissionLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are opened in init and again here; the location listener and
        // onActivityResult write through mPreferences.
        mPreferences = getSharedPreferences("date", Context.MODE_PRIVATE);
        pickTime = mPreferences.getString("resultPick", "");
        returnTime = mPreferences.getString("resultReturn", "");
        mTotalTime = mPreferences.getString("total_time", "");
        if (!TextUtils.isEmpty(pickTime)) {
            // Builds the pickup moment from two stored parts, the day under uploadPick and the
            // clock time under pickTime, joined by a space to match the pattern "yyyy-MM-dd
            // HH:mm".
            String uploadTime = mPreferences.getString("uploadPick", "") + " " + mPreferences.getString("pickTime", "");
            //当前系统时间
            long timeNow = System.currentTimeMillis();
            Date date = CommonUtil.stringToDate(uploadTime, "yyyy-MM-dd HH:mm");
            long pickMillis = date.getTime();
            // A pickup equal to the current millisecond also counts as expired, so only a strictly
            // future pickup keeps the saved period.
            if (timeNow >= pickMillis) {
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
                // commit writes synchronously, so the cleared keys are gone before any screen
                // launched next reads the file.
                mEditor.commit();

                mBinding.pickTime.setText("");
                mBinding.returnTime.setText("");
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

    }

    //判断权限方法
    public void showPermissionLocation() {
        // The listener receives the result asynchronously. Only ACCESS_FINE_LOCATION is requested,
        // and the grant path is the only place location is started.
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                startLocation();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                mBinding.tvCity.setText(mCity);
                mBinding.tvLocation.setText("未开启定位");
                Toast.makeText(HomeRefreshActivity.this, "定位失败了", Toast.LENGTH_LONG).show();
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

    /**
     * Handles a single fix and then stops the client, so each startLocation yields at most one
     * update. The shared mEditor is reopened in every branch before the common city write at the
     * end.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                mEditor = mPreferences.edit();
                if (amapLocation.getErrorCode() == 0) {
                    mCity = amapLocation.getCity();
                    mLongitude = amapLocation.getLongitude();
                    mLatitude = amapLocation.getLatitude();
                    // Drops one trailing "市" character from the city name, so the stored and
                    // displayed city is the bare name. For example, a 3-character name ending in
                    // it becomes 2 characters.
                    if (mCity.endsWith("市")) {
                        int length = mCity.length();
                        mCity = mCity.substring(0, length - 1);
                    }
                    mBinding.tvCity.setText(mCity);
                    mBinding.tvLocation.setText(amapLocation.getAddress());
                    mEditor.putString("address", amapLocation.getAddress());
                    mEditor.putFloat("longitude", (float) amapLocation.getLongitude());
                    mEditor.putFloat("latitude", (float) amapLocation.getLatitude());
                } else {
                    mBinding.tvCity.setText(mCity);
                }
            } else {
                mEditor = mPreferences.edit();
                mBinding.tvCity.setText(mCity);
            }
            // Every path, including a null location, saves mCity under "city" and commits, so
            // other screens always find a city value after the first callback.
            mEditor.putString("city", mCity);
            mEditor.commit();
            // Stops after the first callback so the client doesn't keep delivering updates. A new
            // fix needs startLocation again.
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
        // The null check lets this run safely if the client was already released. Nulling both
        // fields afterward drops the references to the destroyed client.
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
        // 销毁定位客户端
        destroyLocation();
        // Drains and clears the current latch so a waiting thread wakes instead of blocking
        // forever. Because the field is then null, that thread's identity check fails and nothing
        // is merged into the destroyed views.
        replaceLatch(null);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v, ItemModel object) {
        if (object instanceof NewCarViewModel) {
            NewCarViewModel viewModel = (NewCarViewModel) object;
            if (viewModel.putaway == 2) {
                Bundle bundle = new Bundle();
                bundle.putLong("car_id", viewModel.carId);
                bundle.putBoolean("select_time", true);
                bundle.putBoolean("location", true);
                Nav.act(this, CarDetailActivity.class, bundle);
            }

        } else if (object instanceof ComViewModel) {
            ComViewModel viewModel = (ComViewModel) object;
            if (viewModel.putaway == 2) {
                Bundle bundle = new Bundle();
                bundle.putLong("car_id", viewModel.carId);
                bundle.putBoolean("select_time", true);
                bundle.putBoolean("location", true);
                Nav.act(this, CarDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Decrements whichever latch is current when the callback fires. After a merge or onDestroy
     * the field is null and the call does nothing.
     */
    private void onCountDown() {
        if (null != mCountDownLatch)
            mCountDownLatch.countDown();
    }

    /** Puts next in place of the current latch and releases the replaced latch's waiter. */
    private CountDownLatch replaceLatch(CountDownLatch next) {
        CountDownLatch old = mCountDownLatch;
        mCountDownLatch = next;
        if (old != null) {
            while (old.getCount() > 0) {
                old.countDown();
            }
        }
        return next;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        removeDisposable();
        final CountDownLatch latch = replaceLatch(new CountDownLatch(2));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();

                    if (this == null || isFinishing()) return;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The same ownership check as the refresh path. If a pull-to-refresh
                            // began before this first round finished, this older round merges
                            // nothing and the newer one does.
                            if (mCountDownLatch == latch) {
                                mCountDownLatch = null;
                                onMergeData();
                            }
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        getComList();
        getNewCarList();
    }

    private void getBannerList() {
        IProductService service = RetrofitManager.getInstance().create(IProductService.class);
        addDisposable(service.getImageList(1)
                .compose(RxSchedulers.<List<BannerMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<BannerMo>>() {
                    @Override
                    public void handlerSuccess(List<BannerMo> banners) {
                        mBannerMos = banners;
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
     * Stores the classic-car list in mComMoList for onMergeData. Failures leave the previous list
     * in place, so a merge after a failed request shows the last loaded data, or hides the row if
     * nothing was ever loaded.
     */
    private void getComList() {
        IProductService service = RetrofitManager.getInstance().create(IProductService.class);
        addDisposable(service.getComList()
                .compose(RxSchedulers.<List<ComMo>>io_main(this))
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
                        // Runs once per request on both success and failure, so the latch always
                        // reaches zero even when a request fails.
                        onCountDown();
                    }
                }));
    }

    /**
     * Same pattern as getComList, filling mNewCarMos. Its onHandlerFinal supplies the second of
     * the latch's two counts.
     */
    private void getNewCarList() {
        IProductService service = RetrofitManager.getInstance().create(IProductService.class);
        addDisposable(service.getNewCarList()
                .compose(RxSchedulers.<List<NewCarMo>>io_main(this))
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

    /**
     * Rebuilds the whole visible content from the stored lists on every merge. Both banners get
     * new adapters, and each car row is cleared and refilled, with its section hidden when its
     * list is null or empty.
     */
    private void onMergeData() {
        //设置轮播图
        HomeBannerAdapter adapter = new HomeBannerAdapter(this);
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.home_banner1);
        list.add(R.drawable.home_banner2);
        list.add(R.drawable.home_banner3);
        adapter.addAll(list);
        // The main banner always shows three local drawables with auto-slide on, regardless of
        // what the requests returned.
        mBannerViewPager.isAutoSlide(true);
        mBannerViewPager.setAdapter(adapter);
        adapter.setListener(new HomeBannerAdapter.OnActivityClickListener() {
            @Override
            public void onActivityClick(int position) {
                // position is the page index of the three drawables added above: 0 and 2 open car
                // search, 1 opens the user's cars or login.
                if (position == 0) {
                    Nav.act(HomeRefreshActivity.this, FindCarActivity.class);
                } else if (position == 1) {
                    if (JMMCUserInfo.isLogin()) {
                        Nav.act(HomeRefreshActivity.this, MineCarActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("finish_self", true);
                        Nav.act(HomeRefreshActivity.this, PswLoginActivity.class, bundle);
                    }
                } else if (position == 2) {
                    Nav.act(HomeRefreshActivity.this, FindCarActivity.class);
                }

            }
        });
        //设置活动轮播图
        setActivityData();

        //经典车
        mComAdapter.clear(false);
        if (null != mComMoList && mComMoList.size() > 0) {
            mComRv.setVisibility(View.VISIBLE);
            mBinding.comTv.setVisibility(View.VISIBLE);
            mBinding.comIntro.setVisibility(View.VISIBLE);
            mBinding.comView.setVisibility(View.VISIBLE);
            for (ComMo comMo : mComMoList) {
                ComViewModel viewModel = new ComViewModel();
                viewModel.carId = comMo.carId;
                viewModel.carImage = comMo.carUrl;
                viewModel.putaway = comMo.putaway;
                // origine 0 inserts the import marker between brand and model, and origine 1 joins
                // them directly. Any other value leaves carModel unset on the view model.
                if (comMo.origine == 0) {
                    viewModel.carModel = comMo.trademark + "（进口）" + comMo.demio;
                } else if (comMo.origine == 1) {
                    viewModel.carModel = comMo.trademark + comMo.demio;
                }
                viewModel.carType = comMo.gearbox;
                viewModel.avatar = comMo.portraitUrl;
                viewModel.grade = comMo.score;
                // The int cast truncates the fraction, so a money value of 299.9 is shown as
                // "299". The same applies to the price below.
                viewModel.rent = String.valueOf((int) (comMo.carMoney));
                viewModel.price = String.valueOf((int) (comMo.carRealPrice));
                mComAdapter.add(viewModel, false);
            }
            mComAdapter.notifyDataSetChanged();
        } else {
            mComRv.setVisibility(View.GONE);
            mBinding.comTv.setVisibility(View.GONE);
            mBinding.comIntro.setVisibility(View.GONE);
            mBinding.comView.setVisibility(View.GONE);
        }

        //新车
        mNewCarAdapter.clear(false);
        if (null != mNewCarMos && mNewCarMos.size() > 0) {
            mNewCarRv.setVisibility(View.VISIBLE);
            mBinding.newCarTv.setVisibility(View.VISIBLE);
            mBinding.newCarView.setVisibility(View.VISIBLE);
            for (NewCarMo newCarMo : mNewCarMos) {
                NewCarViewModel newCarViewModel = new NewCarViewModel();
                newCarViewModel.carId = newCarMo.carId;
                newCarViewModel.putaway = newCarMo.putaway;
                newCarViewModel.carImage = newCarMo.carUrl;
                if (newCarMo.origine == 0) {
                    newCarViewModel.carModel = newCarMo.trademark + "（进口）" + newCarMo.demio;
                } else if (newCarMo.origine == 1) {
                    newCarViewModel.carModel = newCarMo.trademark + newCarMo.demio;
                }
                newCarViewModel.rent = String.valueOf((int) (newCarMo.carMoney));
                mNewCarAdapter.add(newCarViewModel, false);
            }
            mNewCarAdapter.notifyDataSetChanged();
        } else {
            mNewCarRv.setVisibility(View.GONE);
            mBinding.newCarTv.setVisibility(View.GONE);
            mBinding.newCarView.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the activity banner from one local drawable and wires its pages to the dot indicator.
     * Page 0 opens the user's cars when logged in, or login with RequestCodes.SIGN_IN otherwise.
     */
    private void setActivityData() {
        ActivityBannerAdapter adapter = new ActivityBannerAdapter(this);
        adapter.setListener(new ActivityBannerAdapter.OnActivityClickListener() {
            @Override
            public void onActivityClick(int position) {
                // position is the page index; only one drawable is added, so index 1 is never
                // reached with this list.
                if (position == 0) {
                    if (JMMCUserInfo.isLogin()) {
                        Nav.act(HomeRefreshActivity.this, MineCarActivity.class);
                    } else {
                        Nav.act(HomeRefreshActivity.this, PswLoginActivity.class, RequestCodes.SIGN_IN);
                    }
                } else if (position == 1) {
                    Nav.act(HomeRefreshActivity.this, VipHomeActivity.class);
                }
            }
        });
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.ac_share_my_car);
        adapter.addAll(list);
        mActivityViewPager.setAdapter(adapter);
        // Forwards every paging event to the dot indicator so the highlighted dot follows the
        // visible page.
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
        // One dot per adapter page, with the spacing or radius given as 3 dp converted to pixels.
        mDotView.setNumOfCircles(adapter.getCount(), CommonUtil.dip2px(this, 3));
        mDotView.setStrokeColor(getResources().getColor(R.color.bg_main_gray));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_use:
                Bundle bundle = new Bundle();
                bundle.putString("city", mCity);
                Nav.act(this, FindCarActivity.class, bundle);
                break;
            case R.id.tv_city:
                Bundle bCity = new Bundle();
                bCity.putString("current_city", mCity);
                // Request codes GET_CITY, GET_ADDRESS and PICK_TIME must match the branches in
                // onActivityResult.
                Nav.act(this, CitySelectActivity.class, bCity, RequestCodes.GET_CITY);
                break;
            case R.id.tv_location:
                Bundle bLocation = new Bundle();
                bLocation.putString("city", mBinding.tvLocation.getText().toString());
                Nav.act(this, AddressSelectActivity.class, bLocation, RequestCodes.GET_ADDRESS);
                break;
            // pick_or_return 1 asks the date screen for the pickup side. Its result comes back as
            // PICK_TIME.
            case R.id.pick_time:
            case R.id.tv_pick:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("pick_or_return", 1);
                Nav.act(this, SelectRentDateActivity.class, bundle1, RequestCodes.PICK_TIME);
                break;
            case R.id.return_time:
            case R.id.tv_return:
                // With no pickup time shown yet, a tap on the return field still opens the pickup
                // side (1), so a return date can't be chosen before a pickup date.
                String time = mBinding.pickTime.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("pick_or_return", 1);
                    Nav.act(this, SelectRentDateActivity.class, bundle2, RequestCodes.PICK_TIME);
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("pick_or_return", 2);
                    Nav.act(this, SelectRentDateActivity.class, bundle2, RequestCodes.PICK_TIME);
                }
                break;
            case R.id.search_layout:
                Nav.act(this, SearchActivity.class);
                break;
            // Logged-in users go to the message list. Otherwise login opens with finish_self set,
            // and no request code is used.
            case R.id.msg_layout:
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(this, MsgListActivity.class);
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle3);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.GET_CITY && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String currentCity = data.getStringExtra("current_city");
                boolean isLocation = data.getBooleanExtra("is_location", false);
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                mBinding.tvCity.setText(currentCity);
                mBinding.tvLocation.setText(currentCity);
                mEditor = mPreferences.edit();
                mEditor.putString("city", currentCity);
                mEditor.putString("address", currentCity);
                // When the picked city is the located one, the coordinates from the last
                // successful fix are saved instead of the extras. Both are 0 if no fix has arrived
                // yet. The city name is also saved as the address.
                if (isLocation) {
                    mEditor.putFloat("latitude", (float) mLatitude);
                    mEditor.putFloat("longitude", (float) mLongitude);
                } else {
                    mEditor.putFloat("latitude", (float) latitude);
                    mEditor.putFloat("longitude", (float) longitude);
                }
                mEditor.commit();
            }
        } else if (requestCode == RequestCodes.PICK_TIME && resultCode == Activity.RESULT_OK) {
            // Only the views are updated here, with nothing written to the preferences. The next
            // onResume shows whatever is stored under resultPick, resultReturn and total_time
            // instead.
            if (null != data) {
                String pickTime = data.getStringExtra("pickTime");
                String returnTime = data.getStringExtra("returnTime");
                String totalTime = data.getStringExtra("total_time");
                mBinding.pickTime.setText(pickTime);
                mBinding.returnTime.setText(returnTime);
                mBinding.tvTotalTime.setVisibility(View.VISIBLE);
                mBinding.tvTotalTime.setText(totalTime);
            }
        } else if (requestCode == RequestCodes.GET_ADDRESS && resultCode == Activity.RESULT_OK) {
            // Replaces the address and coordinates in the preferences with the chosen place. The
            // city is left as it was.
            if (null != data) {
                String address = data.getStringExtra("address");
                double longitude = data.getDoubleExtra("longitude", 0);
                double latitude = data.getDoubleExtra("latitude", 0);
                mBinding.tvLocation.setText(address);
                mEditor = mPreferences.edit();
                mEditor.putString("address", address);
                mEditor.putFloat("longitude", (float) longitude);
                mEditor.putFloat("latitude", (float) latitude);
                mEditor.commit();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart means a sticky JumpMsgEvent posted while the screen was stopped
        // is delivered now, on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onJumpMsgEvent(JumpMsgEvent msgEvent) {
        if (msgEvent.isToJump()) {
            if (JMMCUserInfo.isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("to_push", true);
                Nav.act(this, MsgListActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("finish_self", true);
                Nav.act(this, PswLoginActivity.class, bundle);
            }
        }
        // Removes every sticky event, not just this type, so the same jump isn't delivered again
        // on the next onStart.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
