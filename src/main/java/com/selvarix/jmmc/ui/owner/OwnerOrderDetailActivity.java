package com.selvarix.jmmc.ui.owner;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.OrderMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcOwnerOrderDetailBinding;
import com.selvarix.jmmc.databinding.TipsOfReceiveOrderBinding;
import com.selvarix.jmmc.ui.order.LookCarSiteActivity;
import com.selvarix.jmmc.ui.order.OrderInfoActivity;
import com.selvarix.jmmc.ui.order.Report0Activity;
import com.selvarix.jmmc.ui.order.TakeCarPicActivity;
import com.selvarix.jmmc.ui.user.EvaluateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Owner's view of one order: loads the detail from the server, shows status and countdowns, and
 * handles accept, refuse and return confirmation.
 */
public class OwnerOrderDetailActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcOwnerOrderDetailBinding mBinding;

    private OrderMo mOrderMo;
    private long mOrderId;
    private int mOrderStatus;
    /**
     * Milliseconds left until the trip's start or end. onUpdateUI sets it and each timer tick
     * lowers it. All timers share this one field.
     */
    private long timeLimit;

    private ObservableBoolean mIsSendToDoor = new ObservableBoolean(false);
    private ObservableBoolean mIsPickFromDoor = new ObservableBoolean(false);
    private TipsOfReceiveOrderBinding mSureBinding;
    private List<CountDownTimer> mCountDownTimers = new ArrayList<>();
    private MaterialDialog mDialog = null;

    @Override
    public void init(Bundle savedInstanceState) {

        // These extras are unboxed straight into primitives, so the launching screen must supply
        // both keys.
        mOrderId = getExtraValue(Long.class, "order_id");
        mOrderStatus = getExtraValue(Integer.class, "order_status");

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_owner_order_detail);
        mBinding.setIsSendToDoor(mIsSendToDoor);
        mBinding.setIsPickFromDoor(mIsPickFromDoor);

        mBinding.tvInfo.setOnClickListener(this);
        mBinding.refuseReceive.setOnClickListener(this);
        mBinding.agreeReceive.setOnClickListener(this);
        mBinding.tvReport.setOnClickListener(this);
        mBinding.carReturn.setOnClickListener(this);
        mBinding.tvEvaluate.setOnClickListener(this);
        mBinding.tvCamera.setOnClickListener(this);
        mBinding.tvContact.setOnClickListener(this);
        mBinding.carLocation.setOnClickListener(this);
        mBinding.uploadPick.setOnClickListener(this);
        mBinding.billDetail.setOnClickListener(this);

    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The detail is loaded after creation completes. Until it arrives, mOrderMo is null, so
        // clicks that read it would throw.
        showLoading();

        getOrderDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact:
                if (!TextUtils.isEmpty(mOrderMo.phone)) {
                    showCallPhoneDialog(mOrderMo.phone);
                }
                break;
            case R.id.tv_info:
                Bundle infoBundle = new Bundle();
                infoBundle.putString("bill_title", "订单信息");
                infoBundle.putSerializable("order_info", mOrderMo);
                Nav.act(this, OrderInfoActivity.class, infoBundle);
                break;
            case R.id.refuse_receive:
                // Code 1 refuses the order and code 2 accepts it. These match orderStatus 1,
                // "refused", shown in onUpdateUI.
                setIsReceiveOrder(1);
                break;
            case R.id.agree_receive:
                setIsReceiveOrder(2);
                break;
            case R.id.upload_pick:
                Bundle pickBundle = new Bundle();
                pickBundle.putLong("order_id", mOrderId);
                pickBundle.putInt("current_index", 7);
                Nav.act(this, TakeCarPicActivity.class, pickBundle);
                break;
            case R.id.tv_report:
                Bundle report_back_bundle = new Bundle();
                report_back_bundle.putLong("order_id", mOrderId);
                Nav.act(this, Report0Activity.class, report_back_bundle);
                break;
            case R.id.tv_camera:
                Bundle cameraBundle = new Bundle();
                cameraBundle.putLong("order_id", mOrderId);
                cameraBundle.putInt("current_index", 3);
                Nav.act(this, TakeCarPicActivity.class, cameraBundle);
                break;
            case R.id.bill_detail:
                Bundle inventoryBundle = new Bundle();
                inventoryBundle.putString("bill_title", "账单明细");
                inventoryBundle.putSerializable("order_info", mOrderMo);
                Nav.act(this, OrderInfoActivity.class, inventoryBundle);
                break;
            case R.id.car_location:
                Bundle locationBundle = new Bundle();
                locationBundle.putDouble("latitude", mOrderMo.carLatitude);
                locationBundle.putDouble("longitude", mOrderMo.carLogitude);
                locationBundle.putString("address", mOrderMo.carAddress);
                Nav.act(this, LookCarSiteActivity.class, locationBundle);
                break;
            case R.id.tv_evaluate:
                Bundle commentBundle = new Bundle();
                commentBundle.putLong("car_id", mOrderMo.carId);
                commentBundle.putLong("user_id", mOrderMo.userBid);
                commentBundle.putBoolean("is_renter", false);
                Nav.act(this, EvaluateActivity.class, commentBundle, RequestCodes.SET_EVALUATE);
                break;
            case R.id.car_return:
                showTipsOfCarBack();
                break;
            // tv_sure and tv_cancel live inside the return-confirmation dialog, not the main
            // layout. showTipsOfCarBack routes them to this listener.
            case R.id.tv_sure:
                mDialog.dismiss();
                affirmBack();
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
        }
    }

    private void showCallPhoneDialog(final String mobile) {

        PermissionListener permissionListener = new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permission) {
                call(mobile);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Toasts.show(OwnerOrderDetailActivity.this, "您已拒绝通话权限");
            }
        };

        // The permission is requested before dialing. A denial only shows a toast.
        PermissionsUtil.requestPermission(getApplication(), permissionListener, Manifest.permission.CALL_PHONE);
    }

    private void call(String mobile) {

        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        // The new-task flag is set here alongside startActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void affirmBack() {
        IProductService mOrderService = RetrofitManager.getInstance().create(IProductService.class);
        addDisposable(mOrderService.affirmBack(mOrderId).compose(RxSchedulers.io_main(this)).subscribeWith(new BaseSubscriber<Boolean>() {
            @Override
            public void handlerSuccess(Boolean aBoolean) {
                // A false result with no error does nothing: no toast and no refresh.
                if (aBoolean) {
                    Toasts.show(OwnerOrderDetailActivity.this, "确认还车成功");
                    getOrderDetail();
                }
            }

            @Override
            public void handlerFail(String msgInfo) {
                if (!TextUtils.isEmpty(msgInfo)) {
                    Toasts.show(OwnerOrderDetailActivity.this, msgInfo);
                }
            }
        }));
    }

    /**
     * isReceive must be 1 (refuse) or 2 (accept). On success the detail is reloaded so the UI
     * shows the new status.
     */
    private void setIsReceiveOrder(int isReceive) {

        showLoading();

        IProductService mOrderService = RetrofitManager.getInstance().create(IProductService.class);
        addDisposable(mOrderService.setIsReceiveOrder(mOrderId, isReceive).compose(RxSchedulers.io_main(this)).subscribeWith(new BaseSubscriber<Boolean>() {
            @Override
            public void handlerSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    Toasts.show(OwnerOrderDetailActivity.this, "操作成功");
                    getOrderDetail();
                }
            }

            @Override
            public void handlerFail(String msgInfo) {
                if (!TextUtils.isEmpty(msgInfo)) {
                    Log.i("OwnerOrder", msgInfo);
                    Toasts.show(OwnerOrderDetailActivity.this, msgInfo);
                }
            }

            @Override
            public void onHandlerFinal() {
                super.onHandlerFinal();
                dismissLoading();
            }
        }));
    }

    private void getOrderDetail() {

        IProductService mOrderService = RetrofitManager.getInstance().create(IProductService.class);
        addDisposable(mOrderService.getOrderDetail(mOrderId).compose(RxSchedulers.io_main(this)).subscribeWith(new BaseSubscriber<OrderMo>() {
            @Override
            public void handlerSuccess(OrderMo orderMo) {
                if (orderMo != null) {
                    mOrderMo = orderMo;
                    onUpdateUI(mOrderMo);
                }
            }

            @Override
            public void handlerFail(String msgInfo) {
                if (!TextUtils.isEmpty(msgInfo)) {
                    Toasts.show(OwnerOrderDetailActivity.this, msgInfo);
                } else {
                    Toasts.show(OwnerOrderDetailActivity.this, "订单信息获取失败");
                }
            }

            @Override
            public void onHandlerFinal() {
                super.onHandlerFinal();
                dismissLoading();
            }
        }));
    }

    private void onUpdateUI(OrderMo orderMo) {

        // These flags are only ever set to true. A later reload with 1 does not hide the buttons
        // again.
        if (orderMo.proceduresWhether == 0) {//显示“车送上门“的”立即上传“按钮
            mIsSendToDoor.set(true);
        }

        if (orderMo.takecarWhether == 0) {//显示“上门提车”的“立即上传”按钮
            mIsPickFromDoor.set(true);
        }

        setTitle(orderMo.carPermit);
        // Display strings are written onto the model before binding, so the layout can read them.
        orderMo.showStartDate = CommonUtil.getMD(orderMo.tartTime);
        orderMo.showStartTime = CommonUtil.getDateIsSun(orderMo.tartTime) + " " + orderMo.startExactTime;
        orderMo.showEndDate = CommonUtil.getMD(orderMo.endTime);
        orderMo.showEndTime = CommonUtil.getDateIsSun(orderMo.endTime) + " " + orderMo.endExactTime;

        mBinding.setOrderMo(orderMo);

        if (orderMo.orderStatus == 0) {// 订单待接受
            mBinding.firstTimeDot.setText("订单待接受");
        } else if (orderMo.orderStatus == 1) {// 已拒绝订单
            mBinding.firstTimeDot.setText("已拒绝订单");
        } else if (orderMo.orderStatus == 3) {//"订单已取消"
            mBinding.firstTimeDot.setText("订单已取消");
        } else if (orderMo.orderStatus == 4) { // 订单待出行

            String orderStartTime = CommonUtil.getYMD(orderMo.tartTime) + " " + orderMo.startExactTime;
            long currentTime = System.currentTimeMillis();
            long orderTime = CommonUtil.stringToLong(orderStartTime, "yyyy-MM-dd HH:mm");
            timeLimit = orderTime - currentTime;
            if (timeLimit > 0) {
                mBinding.setStartTime(CommonUtil.getDHMS(timeLimit));
                startCountDown(true);
            } else {// 大于开始时间
                mBinding.timeToStart.setText("行程已开始");
            }
        } else if (orderMo.orderStatus == 5) {// 倒计时到结束时间
            String orderEndTime = CommonUtil.getYMD(orderMo.endTime) + " " + orderMo.endExactTime;
            long currentTime = System.currentTimeMillis();
            long orderTime = CommonUtil.stringToLong(orderEndTime, "yyyy-MM-dd HH:mm");
            timeLimit = orderTime - currentTime;
            if (timeLimit > 0) {
                mBinding.setEndTime(CommonUtil.getDHMS(timeLimit));
                startCountDown(false);
            } else {// 大于结束时间
                mBinding.timeToEnd.setText("行程已结束");
            }
        }
    }

    /**
     * Starts a timer that counts timeLimit down once a second and shows it either as start time or
     * as end time.
     */
    private void startCountDown(final boolean isStart) {

        // The timer always runs a fixed 24 hours no matter how large timeLimit is. After that it
        // reloads the detail, which restarts the countdown. Each reload that reaches status 4 or 5
        // adds another timer, and each one subtracts from the shared timeLimit.
        CountDownTimer countDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Stops lowering at zero so the display never goes negative. For example, with 500
                // ms left the value stays at 500.
                if (timeLimit - 1000 >= 0) {
                    timeLimit -= 1000;
                    if (isStart) {
                        mBinding.setStartTime(CommonUtil.getDHMS(timeLimit));
                    } else {
                        mBinding.setEndTime(CommonUtil.getDHMS(timeLimit));
                    }
                }
            }

            @Override
            public void onFinish() {
                // When one timer finishes, all timers are cancelled and the list is replaced
                // before reloading, so old timers stop ticking.
                if (mCountDownTimers != null && mCountDownTimers.size() > 0) {
                    for (CountDownTimer countDownTimer : mCountDownTimers) {
                        countDownTimer.cancel();
                    }
                    mCountDownTimers = new ArrayList<>();
                }
                getOrderDetail();
            }

        }.start();

        mCountDownTimers.add(countDownTimer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimers != null && mCountDownTimers.size() > 0) {
            for (CountDownTimer countDownTimer : mCountDownTimers) {
                countDownTimer.cancel();
            }
            // Setting the list to null makes the null check in onFinish skip any timer that fires
            // late.
            mCountDownTimers = null;
        }
    }

    /**
     * The dialog and its binding are built once and reused. The texts and listeners are set again
     * on each show.
     */
    private void showTipsOfCarBack() {
        if (mSureBinding == null) {
            mSureBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_receive_order, null, false);
        }
        if (mDialog == null) {
            mDialog = JmmcDialog.showView(this, mSureBinding.getRoot(), true);
        } else {
            mDialog.show();
        }
        mSureBinding.tvTitle.setText("确认已还车");
        mSureBinding.tvContent.setText("该操作不可恢复，您是否确认已经收到车友还回的车辆？如果车友还没有还车，请勿点击确认");
        mSureBinding.tvSure.setText("确认");
        mSureBinding.tvCancel.setOnClickListener(this);
        mSureBinding.tvSure.setOnClickListener(this);
    }
}
