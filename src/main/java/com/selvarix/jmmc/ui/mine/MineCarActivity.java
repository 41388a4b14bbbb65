/*
 * Shows the signed-in user's cars as a scrolling list under a banner header, and sends each tap on
 * a row or header link to the matching car, price, share, order or wallet screen. init builds the
 * list and the header views, onPostCreate fills the banner and attaches the header, and onResume
 * then fetches the car list from the product service every time the screen returns to the front.
 * Each fetch clears the adapter and rebuilds it from the returned cars, always ending with an
 * add-car row. Cars flagged with haveRead == 1 also get a blocking grade dialog, closed only after
 * a request to the service.
 */
package com.selvarix.jmmc.ui.mine;

import adapter.ItemModel;
import adapter.OnClickPresenter;
import adapter.OnLongClickPresenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.model.CarMo;
import com.selvarix.jmmc.api.model.WeekAndRentMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcMineCarBinding;
import com.selvarix.jmmc.databinding.TipsOfGradeBinding;
import com.selvarix.jmmc.ui.home.BannerAdapter;
import com.selvarix.jmmc.ui.home.HomeBannerAdapter;
import com.selvarix.jmmc.ui.owner.OwnerOrderActivity;
import com.selvarix.jmmc.ui.view.viewpager.BannerViewPager;
import com.selvarix.jmmc.ui.view.viewpager.ViewPageDotView;
import com.selvarix.jmmc.ui.vm.AddCarViewModel;
import com.selvarix.jmmc.ui.vm.BaseViewModel;
import com.selvarix.jmmc.ui.vm.MineCarViewModel;
import com.selvarix.jmmc.ui.vm.VerifiedCarViewModel;
import com.selvarix.recyclerview.BaseWrapperRecyclerAdapter;
import com.selvarix.recyclerview.WrapperRecyclerView;
import com.selvarix.recyclerview.common.LayoutManagers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for four things: banner page changes, row taps, long taps, and taps on
 * the header's order and money links.
 */
public class MineCarActivity extends BaseJMMCToolbarActivity implements ViewPager.OnPageChangeListener, OnClickPresenter<ItemModel>, View.OnClickListener, OnLongClickPresenter<ItemModel> {

    /**
     * Rows of view models, rebuilt on every fetch; the banner block is kept as its header view
     * rather than as a row, so clear() leaves it in place.
     */
    private BaseWrapperRecyclerAdapter<? super BaseViewModel> mAdapter;
    private WrapperRecyclerView mRecyclerView;
    private LinearLayout mRecommendContainer;
    private BannerViewPager mBannerViewPager;
    private ViewPageDotView mDotView;
    private TextView mOwnerOrder;
    /**
     * Written by showOperationDialog when the operation sheet opens, and read by nothing in this
     * class.
     */
    private long currentCarId;
    private AlertDialog mAlertDialog;
    private TextView mMoney;
    private int mScreenWidth;
    /**
     * Replaced by each showGradeDialog call, so it always refers to the binding of the most
     * recently opened grade dialog.
     */
    private TipsOfGradeBinding mGradeBinding;
    /**
     * Set from the tap handler of a grade dialog, just before the hide request starts, so the
     * request's final callback dismisses the dialog that was tapped.
     */
    private AlertDialog mGradeDialog;
    private AcMineCarBinding mBinding;

    @Override
    public void init(Bundle savedInstanceState) {
        // Inflates the layout and takes the list from the binding, with load-more and
        // pull-to-refresh turned off because onResume reloads the whole list.
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_mine_car);
        mRecyclerView = mBinding.carRv;
        mRecyclerView.setLayoutManager(LayoutManagers.linear().create(this));
        mRecyclerView.disableLoadMore();
        mRecyclerView.disableRefresh();
        mAdapter = new BaseWrapperRecyclerAdapter<BaseViewModel>() {

        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickPresenter(this);
        mAdapter.setOnLongClickPresenter(this);
        // The screen width must be read before initHeadView, which sizes the banner from it;
        // reversing the two lines would give the banner zero width and height.
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        initHeadView();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * Runs after init, so the header views exist by now. The banner gets a one-page adapter with a
     * local drawable, and the header is attached once.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading stays visible until the first getCarList, started by the onResume that follows,
        // reaches onHandlerFinal.
        showLoading();
        HomeBannerAdapter adapter = new HomeBannerAdapter(this);
        List<Integer> activities = new ArrayList<>();
        activities.add(R.drawable.mine_car_top);
        adapter.addAll(activities);
        mBannerViewPager.setAdapter(adapter);
        addHeadView();



    }

    /**
     * Refetches on every resume, so changes made on the pushed edit, price and share screens
     * appear when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCarList();
    }

    /**
     * Fills the banner with three remote images and the list with a fixed set of rows. It covers
     * one verified car with seven days of rent and one row each for car status 0 and -1 (with a
     * reason), then the add-car row. Unlike onPostCreate, it also registers the page listener and
     * sizes the dot indicator.
     */
    private void initData() {
        //banner
        List<BannerMo> mBannerMos = new ArrayList<>();
        BannerMo bannerMo = new BannerMo();
        bannerMo.imageUrl = "http://imgsrc.baidu.com/imgad/pic/item/34fae6cd7b899e51fab3e9c048a7d933c8950d21.jpg";
        mBannerMos.add(bannerMo);
        BannerMo bannerMo1 = new BannerMo();
        bannerMo1.imageUrl = "http://imgsrc.baidu.com/image/c0%3Dshijue1%2C0%2C0%2C294%2C40/sign=9b867a04b299a9012f38537575fc600e/4d086e061d950a7b86bee8d400d162d9f2d3c913.jpg";
        mBannerMos.add(bannerMo1);
        BannerMo bannerMo2 = new BannerMo();
        bannerMo2.imageUrl = "http://pic34.photophoto.cn/20150127/0006019093196381_b.jpg";
        mBannerMos.add(bannerMo2);

        BannerAdapter bannerAdapter = new BannerAdapter(this);
        bannerAdapter.addAll(mBannerMos);
        mBannerViewPager.setAdapter(bannerAdapter);
        mBannerViewPager.addOnPageChangeListener(this);
        // One dot per banner page; the dot size is 3dp converted to pixels for this device.
        mDotView.setNumOfCircles(bannerAdapter.getCount(), CommonUtil.dip2px(this,3));
        mDotView.setStrokeColor(getResources().getColor(R.color.bg_main_gray));

        addHeadView();

        List<WeekAndRentMo> mos = new ArrayList<>();
        WeekAndRentMo mo = new WeekAndRentMo();
        mo.dayOfWeek = "四";
        mo.day = "19";
        mo.rent = "666";
        mo.isUsable = false;
        mos.add(mo);
        WeekAndRentMo mo1 = new WeekAndRentMo();
        mo1.dayOfWeek = "五";
        mo1.day = "20";
        mo1.rent = "128";
        mo1.isUsable = true;
        mos.add(mo1);
        WeekAndRentMo mo2 = new WeekAndRentMo();
        mo2.dayOfWeek = "六";
        mo2.day = "21";
        mo2.rent = "168";
        mo2.isUsable = true;
        mos.add(mo2);
        WeekAndRentMo mo3 = new WeekAndRentMo();
        mo3.dayOfWeek = "日";
        mo3.day = "22";
        mo3.rent = "100";
        mo3.isUsable = false;
        mos.add(mo3);
        WeekAndRentMo mo4 = new WeekAndRentMo();
        mo4.dayOfWeek = "一";
        mo4.day = "23";
        mo4.rent = "666";
        mo4.isUsable = true;
        mos.add(mo4);
        WeekAndRentMo mo5 = new WeekAndRentMo();
        mo5.dayOfWeek = "二";
        mo5.day = "24";
        mo5.rent = "888";
        mo5.isUsable = true;
        mos.add(mo5);
        WeekAndRentMo mo6 = new WeekAndRentMo();
        mo6.dayOfWeek = "三";
        mo6.day = "25";
        mo6.rent = "666";
        mo6.isUsable = true;
        mos.add(mo6);
        //已审核车辆
        VerifiedCarViewModel model = new VerifiedCarViewModel();
        model.carId = 1;
        model.carImage = "http:ww./" +
                "/";
        model.carType = "自动";
        model.carModel = "奥拓Q9";
        model.plateNumber = "川S11223";
        model.carIntro = "7人座 1.8L 2012款";
        model.rent = 888;
        model.orderCount = 0;
        model.mMos = mos;
        // Passing false and calling notifyDataSetChanged once at the end redraws the list once,
        // not once per row.
        mAdapter.add(model, false);
        MineCarViewModel viewModel = new MineCarViewModel();
        viewModel.carImage = "http:ww//";
        viewModel.carType = "手动";
        viewModel.carModel = "奥迪Q4";
        viewModel.plateNumber = "浙A11223";
        viewModel.status = 0;
        mAdapter.add(viewModel, false);
        //审核失败
        MineCarViewModel viewModel1 = new MineCarViewModel();
        viewModel1.carImage = "http:ww//";
        viewModel1.carType = "手动";
        viewModel1.carModel = "奔驰A3";
        viewModel1.plateNumber = "京A11223";
        viewModel1.status = -1;
        viewModel1.reason = "行驶证照片不清晰";
        mAdapter.add(viewModel1, false);

        mAdapter.add(new AddCarViewModel(), false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The three page callbacks only forward to the dot view, so the indicator follows the banner
     * while it scrolls and when it settles.
     */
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

    /**
     * 初始化头部
     */
    public void initHeadView() {
        // The null check makes repeat calls harmless: the header is inflated and wired only once.
        if (mRecommendContainer == null) {
            // Inflated against the list with attachToRoot false, so it gets list-compatible layout
            // params but is only added later by addHeadView.
            mRecommendContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.rv_banner_head_view, mRecyclerView, false);
            mBannerViewPager = (BannerViewPager) mRecommendContainer.findViewById(R.id.banner_vp);
            mDotView = (ViewPageDotView) mRecommendContainer.findViewById(R.id.dot_view);
            mOwnerOrder = (TextView) mRecommendContainer.findViewById(R.id.tv_order);
            mOwnerOrder.setOnClickListener(this);
            mMoney = (TextView) mRecommendContainer.findViewById(R.id.tv_money);
            mMoney.setOnClickListener(this);
            ViewGroup.LayoutParams params = mBannerViewPager.getLayoutParams();
            params.width = mScreenWidth;
            // The banner keeps a 375:161 ratio at full screen width; for example, 1080 px wide
            // gives 1080 / 375 * 161 = 463.68, truncated to 463 px high.
            params.height = (int) (mScreenWidth / 375f * 161);
            mBannerViewPager.setLayoutParams(params);
        }
    }

    /**
     * The header count check stops the same container from being added twice when this runs more
     * than once.
     */
    private void addHeadView() {
        if (mAdapter.getHeaderSize() == 0) {
            mAdapter.addHeaderView(mRecommendContainer);
        }
    }

    /**
     * Tests run in this order: add-car row, then VerifiedCarViewModel, then MineCarViewModel, so a
     * model matching more than one type takes the first branch. Inside a branch, the id of the
     * tapped child view picks the target screen, and each screen is passed the car id under
     * "car_id".
     */
    @Override
    public void onClick(View view, ItemModel itemModel) {
        if (itemModel instanceof AddCarViewModel) {
            Nav.act(this, FillCarInfoActivity.class);
        } else if (itemModel instanceof VerifiedCarViewModel) {
            VerifiedCarViewModel viewModel = (VerifiedCarViewModel) itemModel;

            switch (view.getId()) {
                case R.id.calendar_layout:
                    Bundle bundle = new Bundle();
                    bundle.putLong("car_id", viewModel.carId);
                    Nav.act(this, SetShareTimeActivity.class, bundle);
                    break;
                case R.id.car_info:
                    Bundle bundle1 = new Bundle();
                    // Rent and holiday rent go as ints under "car_price" and "holiday_price"; they
                    // were narrowed from the CarMo values in onUpdateUI.
                    bundle1.putInt("car_price", viewModel.rent);
                    bundle1.putLong("car_id", viewModel.carId);
                    Nav.act(this, CompleteCarInfoActivity.class, bundle1);
                    break;
                case R.id.set_price:
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong("car_id", viewModel.carId);
                    bundle2.putInt("car_price", viewModel.rent);
                    bundle2.putInt("holiday_price", viewModel.holidayRent);
                    Nav.act(this, SetPriceActivity.class, bundle2);
                    break;
                case R.id.set_share:
                    Bundle bundle3 = new Bundle();
                    bundle3.putLong("car_id", viewModel.carId);
                    bundle3.putInt("car_status", viewModel.carStatus);
                    Nav.act(this, SetShareActivity.class, bundle3);
                    break;
                case R.id.car_location:
                    JmmcDialog.showCommonView(MineCarActivity.this, true, getResources().getString(R.string.tips_of_car_location), "知道了");
                    break;
                case R.id.to_order:
                    Nav.act(this, OwnerOrderActivity.class);
                    break;
                default:
                    break;
            }
        } else if (itemModel instanceof MineCarViewModel) {
            MineCarViewModel viewModel = (MineCarViewModel) itemModel;
            // Tapping either the auditing label or the failure layout opens the fill-in screen
            // with "isEdit" true, for editing the car's existing details.
            switch (view.getId()) {
                case R.id.upload_layout:
                    Bundle bundle1 = new Bundle();
                    bundle1.putLong("car_id", viewModel.carId);
                    Nav.act(this, UploadCarPapersActivity.class, bundle1);
                    break;
                case R.id.tv_auditing:
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong("car_id", viewModel.carId);
                    bundle2.putBoolean("isEdit", true);
                    Nav.act(this, FillCarInfoActivity.class, bundle2);
                    break;
                case R.id.failure_layout:
                    Bundle bundle3 = new Bundle();
                    bundle3.putLong("car_id", viewModel.carId);
                    bundle3.putBoolean("isEdit", true);
                    Nav.act(this, FillCarInfoActivity.class, bundle3);
                    break;
            }
        }
    }

    /**
     * Handles the two header links, which get this listener in initHeadView; any other id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order:
                Nav.act(this, OwnerOrderActivity.class);
                break;
            case R.id.tv_money:
                Nav.act(this, MineWalletActivity.class);
                break;

            default:
                break;
        }
    }


    /**
     * The request is registered through addDisposable and switched onto the I/O and main threads
     * by io_main, so the callbacks below can touch the adapter.
     */
    private void getCarList() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getCarList(JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.<List<CarMo>>io_main(this))
                .subscribeWith(new BaseSubscriber<List<CarMo>>() {

                    @Override
                    public void handlerSuccess(List<CarMo> carMos) {
                        // Clearing before the rebuild stops rows from piling up on each resume,
                        // since onUpdateUI only appends.
                        mAdapter.clear();
                        onUpdateUI(carMos);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // On failure the list is left with only the add-car row, so the user can
                        // still register a car.
                        mAdapter.clear();
                        mAdapter.add(new AddCarViewModel(), false);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onHandlerFinal() {
                        // Hides the loading indicator shown in onPostCreate.
                        dismissLoading();
                    }
                }));
    }

    /**
     * A null or empty list adds no car rows, so only the closing add-car row shows. Each car is
     * mapped by carStatus: 0 and 1 become MineCarViewModel rows, 2 and 4 become
     * VerifiedCarViewModel rows with prices and dates, and 3 becomes a MineCarViewModel carrying
     * carPutawayInfo as its reason. Any other status adds no row.
     */
    private void onUpdateUI(List<CarMo> carMos) {
        if (carMos == null || carMos.size() <= 0) {
        } else {
            for (CarMo carMo : carMos) {
                // The grade dialog opens while the list is still being built, and a separate
                // dialog opens for each car with haveRead == 1.
                if (carMo.haveRead == 1) {
                    showGradeDialog(carMo);
                }
                if (carMo.carStatus == 0) {
                    MineCarViewModel viewModel = new MineCarViewModel();
                    viewModel.carId = carMo.carId;
                    viewModel.carImage = carMo.carUrl;
                    viewModel.carType = carMo.gearbox;
                    // The model name is trademark + marker + demio when origine is 0, and
                    // trademark + demio when it is 1; any other value leaves carModel unset.
                    if (carMo.origine == 0) {
                        viewModel.carModel = carMo.trademark + "（进口）" + carMo.demio;
                    } else if (carMo.origine == 1) {
                        viewModel.carModel = carMo.trademark + carMo.demio;
                    }
                    viewModel.plateNumber = carMo.carPermit;
                    viewModel.status = carMo.carStatus;
                    mAdapter.add(viewModel, false);
                } else if (carMo.carStatus == 1) {
                    MineCarViewModel viewModel = new MineCarViewModel();
                    viewModel.carId = carMo.carId;
                    viewModel.carImage = carMo.carUrl;
                    viewModel.carType = carMo.gearbox;
                    if (carMo.origine == 0) {
                        viewModel.carModel = carMo.trademark + "（进口）" + carMo.demio;
                    } else if (carMo.origine == 1) {
                        viewModel.carModel = carMo.trademark + carMo.demio;
                    }
                    viewModel.plateNumber = carMo.carPermit;
                    viewModel.status = carMo.carStatus;
                    mAdapter.add(viewModel, false);
                } else if (carMo.carStatus == 2 || carMo.carStatus == 4) {
                    //可租赁
                    VerifiedCarViewModel model = new VerifiedCarViewModel();
                    model.carId = carMo.carId;
                    model.carStatus = carMo.carStatus;
                    model.carImage = carMo.carUrl;
                    model.carType = carMo.gearbox;
                    if (carMo.origine == 0) {
                        model.carModel = carMo.trademark + "（进口）" + carMo.demio;
                    } else if (carMo.origine == 1) {
                        model.carModel = carMo.trademark + carMo.demio;
                    }
                    model.plateNumber = carMo.carPermit;
                    // Both prices are narrowed with (int) casts because the view model stores them
                    // as ints and the price screens receive them through putInt.
                    model.rent = (int) carMo.carMoney;
                    model.holidayRent = (int) carMo.holidaysPrice;
                    model.orderCount = carMo.carOrder;
                    // Rent days are mapped in server order: the week number is turned into a label
                    // by CommonUtil, and a day counts as usable only when carState equals 1. A
                    // missing or empty list leaves mMos untouched.
                    if (carMo.vehicledateList != null && carMo.vehicledateList.size() > 0) {
                        List<WeekAndRentMo> mos = new ArrayList<>();
                        for (CarMo.RentDataMO rentDataMO : carMo.vehicledateList) {
                            WeekAndRentMo mo = new WeekAndRentMo();
                            mo.day = rentDataMO.fullday;
                            mo.dayOfWeek = CommonUtil.intWeekToStrWeek(rentDataMO.week);
                            mo.rent = rentDataMO.carMoney;
                            mo.isUsable = rentDataMO.carState == 1;
                            mos.add(mo);
                        }
                        model.mMos = mos;
                    }

                    mAdapter.add(model, false);
                } else if (carMo.carStatus == 3) {
                    //审核失败
                    MineCarViewModel viewModel = new MineCarViewModel();
                    viewModel.carId = carMo.carId;
                    viewModel.carImage = carMo.carUrl;
                    viewModel.carType = carMo.gearbox;
                    if (carMo.origine == 0) {
                        viewModel.carModel = carMo.trademark + "（进口）" + carMo.demio;
                    } else if (carMo.origine == 1) {
                        viewModel.carModel = carMo.trademark + carMo.demio;
                    }
                    viewModel.plateNumber = carMo.carPermit;
                    viewModel.status = carMo.carStatus;
                    viewModel.reason = carMo.carPutawayInfo;
                    mAdapter.add(viewModel, false);
                }
            }
        }
        // The add-car row is always appended last, after all car rows, then the whole list redraws
        // once.
        mAdapter.add(new AddCarViewModel(), false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Always returns true and does nothing else; showOperationDialog is not called from here.
     */
    @Override
    public boolean onLongClick(View view, ItemModel itemModel) {
        return true;
    }


    /**
     * The sheet is built once and reused on later calls. It must be shown before its children are
     * looked up, because an AlertDialog creates its content views on show(). The window is then
     * pinned to the bottom at full width.
     */
    private void showOperationDialog(long carId) {
        currentCarId = carId;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this, R.style.BottomDialog)
                    .setView(R.layout.dialog_unbind_bank_card)
                    .setCancelable(true).create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();

        TextView unbind = (TextView) mAlertDialog.findViewById(R.id.tv_unbind);
        unbind.setText("删除车辆");
        // Both buttons route to onClick(View), which has cases only for tv_order and tv_money.
        unbind.setOnClickListener(this);
        TextView cancel = (TextView) mAlertDialog.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
        Window dialogWindow = mAlertDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Tells the service not to show the grade dialog again for this car. The dialog is dismissed
     * in onHandlerFinal, so mGradeDialog must be set before this is called, as the tap handler in
     * showGradeDialog does.
     */
    private void hideGradeDialog(long carId) {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .hideGradeDialog(carId)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // Logged only when the service returned a message, so an empty failure
                        // text produces no log line.
                        if (!TextUtils.isEmpty(msgInfo))
                            Log.i("MineCarActivity", msgInfo);
                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        mGradeDialog.dismiss();
                    }
                }));
    }

    /**
     * Builds a fresh dialog for each call, which cannot be cancelled by back or outside taps. Its
     * only way out is the tv_know button, which starts the hide request. Plate, score and examine
     * time are bound from the CarMo.
     */
    private void showGradeDialog(final CarMo carMo) {
        mGradeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_grade, null, false);
        final AlertDialog gradeDialog = new AlertDialog.Builder(this).create();
        gradeDialog.setView(mGradeBinding.getRoot());
        gradeDialog.setCancelable(false);
        gradeDialog.show();
        // Layout attributes are changed after show() so the 351dp centered width applies to the
        // window that is actually shown.
        WindowManager.LayoutParams p = gradeDialog.getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = CommonUtil.dip2px(this, 351);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        gradeDialog.getWindow().setAttributes(p);
        mGradeBinding.tvPlate.setText(carMo.carPermit);
        mGradeBinding.tvGrade.setText(String.valueOf(carMo.carScore));
        mGradeBinding.tvDate.setText("评估时间：" + carMo.examineTime);
        mGradeBinding.tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gradeDialog is a final local captured by this listener, so each of several open
                // grade dialogs closes itself, even though mGradeBinding then points at the last
                // one.
                mGradeDialog = gradeDialog;
                hideGradeDialog(carMo.carId);
            }
        });
    }
}
