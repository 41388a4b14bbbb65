/*
 * Shows one rental order fetched by id, and offers the actions that fit its status. init reads the
 * order id from the intent extras, binds the layout and sends every button to onClick.
 * onPostCreate shows a loading indicator and calls getOrderDetail; on success that stores mOrderMo
 * and calls onUpdateUI, which fills the bound views and, for statuses 4 and 5, starts a one-second
 * countdown. Most click cases read mOrderMo, so they rely on a fetch having succeeded first. The
 * order is fetched again after screens started for a result return, after a confirmed return or a
 * WeChat payment, and when a countdown timer finishes.
 */
package com.selvarix.jmmc.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dahuo.weixin.library.WXPayHelper;
import com.dahuo.weixin.library.WXPayListener;
import com.dahuo.weixin.library.model.WXPayInfo;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.OrderMo;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcOrderDetailBinding;
import com.selvarix.jmmc.databinding.TipsOfReceiveOrderBinding;
import com.selvarix.jmmc.ui.use.FindCarActivity;
import com.selvarix.jmmc.ui.user.EvaluateActivity;
import com.selvarix.jmmc.ui.user.SubCashActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles every click from the order layout and from the cancel-confirmation dialog in one switch
 * keyed on view id.
 */
public class OrderDetailActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private AcOrderDetailBinding mBinding;
    private long mOrderId;
    private int mOrderStatus;
    /**
     * Bound to the layout and set true when the order's proceduresWhether is 0; it is only ever
     * set to true here.
     */
    private ObservableBoolean mIsSendToDoor = new ObservableBoolean(false);
    /**
     * Same pattern as mIsSendToDoor, driven by the order's takecarWhether being 0.
     */
    private ObservableBoolean mIsPickFromDoor = new ObservableBoolean(false);
    /**
     * Binding for the cancellation-penalty dialog; it inflates the same tips layout as
     * mOrderBinding but is a separate instance, so the two dialogs keep separate text and
     * listeners.
     */
    private TipsOfReceiveOrderBinding mSureBinding;
    /**
     * Latest order from the server; null until the first successful fetch, and replaced by each
     * later non-null fetch.
     */
    private OrderMo mOrderMo;
    /**
     * Binding for the payment-success dialog, inflated on first use in showTipsPaySuccess and
     * reused afterwards.
     */
    private TipsOfReceiveOrderBinding mOrderBinding;
    private MaterialDialog mPayDialog = null;
    /**
     * Copied from the order's sesameCertification and passed to the cash-out screen as
     * "isAccredit".
     */
    private int mZmAccredit;
    /**
     * Milliseconds left until trip start (status 4) or trip end (status 5); onUpdateUI sets it and
     * each countdown tick lowers it by 1000.
     */
    private long timeLimit;
    /**
     * Holds the running countdown; startCountDown cancels and clears it before adding one, so one
     * timer is normally active. onDestroy sets it to null.
     */
    private List<CountDownTimer> mCountDownTimers = new ArrayList<>();
    /**
     * Created lazily by showTipsOfSureInfo; the tv_sure and tv_cancel cases in onClick dismiss it.
     */
    private MaterialDialog mSureDialog = null;

    @Override
    public int getTitleResId() {
        return 0;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The order id used by every refresh request and passed to the cancel, upload and report
        // screens.
        mOrderId = getExtraValue(Long.class, "order_id");
        mOrderStatus = getExtraValue(Integer.class, "order_status");
        // Inflates the layout through data binding; the observable flags are attached next so
        // layout expressions can react when they change.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_order_detail);
        mBinding.setIsSendToDoor(mIsSendToDoor);
        mBinding.setIsPickFromDoor(mIsPickFromDoor);
        mBinding.tvInfo.setOnClickListener(this);//订单信息
        mBinding.payUseCash.setOnClickListener(this);//支付用车押金
        mBinding.payBreak0.setOnClickListener(this);//支付违章押金
        mBinding.payBreak1.setOnClickListener(this);//支付违章押金
        mBinding.cancelOrder0.setOnClickListener(this);//取消订单
        mBinding.cancelOrder1.setOnClickListener(this);//取消订单
        mBinding.tvReport.setOnClickListener(this);//举报
        mBinding.updateOrder.setOnClickListener(this);//修改订单
        mBinding.cameraLayout.setOnClickListener(this);//拍照
        mBinding.tvEvaluate.setOnClickListener(this);//评价
        mBinding.tvFind1.setOnClickListener(this);//找车
        mBinding.tvFind2.setOnClickListener(this);//找车
        mBinding.callOwner.setOnClickListener(this);//联系车主
        mBinding.uploadPick.setOnClickListener(this);//上传取车时凭证
        mBinding.uploadBack.setOnClickListener(this);//上传还车时凭证
        mBinding.carLocation.setOnClickListener(this);//查看车辆位置
        mBinding.subCash.setOnClickListener(this);//我要提现
        mBinding.sureBack.setOnClickListener(this);//确认已还车
        mBinding.billDetail.setOnClickListener(this);//账单明细
        mBinding.chatLayout.setOnClickListener(this);//和车主聊天
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The loading indicator is dismissed in getOrderDetail's onHandlerFinal.
        showLoading();
        getOrderDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_sure exists only in the penalty dialog from showTipsOfSureInfo, which registers
            // this activity as its listener; confirming there closes the dialog and opens the
            // cancel screen for a result.
            case R.id.tv_sure:
                mSureDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putLong("order_id", mOrderId);
                Nav.act(this, OrderCancelActivity.class, bundle, RequestCodes.ORDER_CANCEL);
                break;
            case R.id.tv_evaluate: //评价
                Bundle evalBundle = new Bundle();
                evalBundle.putLong("car_id", mOrderMo.carId);
                evalBundle.putLong("user_id", mOrderMo.userBid);
                evalBundle.putBoolean("is_renter", true);
                Nav.act(this, EvaluateActivity.class, evalBundle, RequestCodes.SET_EVALUATE);
                break;
            case R.id.sub_cash: //提现
                Bundle subCashBundle = new Bundle();
                subCashBundle.putInt("isAccredit", mZmAccredit);
                // Request code 696 is a literal; onActivityResult refreshes on it whatever the
                // result code is.
                Nav.act(this, SubCashActivity.class, subCashBundle, 696);
                break;
            case R.id.tv_info: //订单信息
                Bundle orderBundle = new Bundle();
                orderBundle.putString("bill_title", "订单信息");
                orderBundle.putSerializable("order_info", mOrderMo);
                Nav.act(this, OrderInfoActivity.class, orderBundle);
                break;
            case R.id.camera_layout: //拍照
                Bundle cameraBundle = new Bundle();
                cameraBundle.putLong("order_id", mOrderMo.orderBid);
                cameraBundle.putInt("order_status", mOrderMo.orderStatus);
                Nav.act(this, CarPicListActivity.class, cameraBundle);
                break;
            case R.id.chat_layout://聊天
                // Compares the order's userBid, as text, with carUserBid; on a match a toast
                // blocks chatting with oneself, otherwise the car owner's profile is fetched so
                // the chat can open with their name.
                if (String.valueOf(mOrderMo.userBid).equals(mOrderMo.carUserBid)) {
                    Toasts.show(this, "不能与自己聊天");
                } else {
                    getUserInfoById(String.valueOf(mOrderMo.carUserBid));
                }
                break;
            case R.id.call_owner: //联系车主
                // With no phone number on the order, the tap does nothing.
                if (!TextUtils.isEmpty(mOrderMo.carPhone))
                    showCallPhoneDialog(mOrderMo.carPhone);
                break;
            case R.id.tv_find1: //找车
            case R.id.tv_find2:
                Nav.act(OrderDetailActivity.this, FindCarActivity.class);
                break;
            case R.id.pay_use_cash: //支付用车押金
                Bundle depositBundle = new Bundle();
                depositBundle.putString("pay_title", "支付用车押金");
                // The deposit is narrowed to int before it goes to the payment screen, so a
                // fractional amount such as 199.9 would arrive as 199.
                depositBundle.putInt("pay_money", (int) mOrderMo.deposit);
                depositBundle.putLong("order_id", mOrderMo.orderBid);
                Nav.act(OrderDetailActivity.this, PayOrderActivity.class, depositBundle, RequestCodes.PAY_MONEY);
                break;
            case R.id.pay_break0: //支付违章押金
                // Status 2 with paymentStatus 1 means the use deposit is still unpaid, so the
                // traffic-violation deposit is refused with a dialog; pay_break1 below has no such
                // check.
                if (mOrderMo.orderStatus == 2 && mOrderMo.paymentStatus == 1) { //先支付用车押金
                    JmmcDialog.showCommonView(OrderDetailActivity.this, true, "请先支付用车押金", "知道了");
                } else {
                    Bundle lllegaldepositBundle = new Bundle();
                    lllegaldepositBundle.putString("pay_title", "支付违章押金");
                    lllegaldepositBundle.putInt("pay_money", (int) mOrderMo.lllegaldeposit);
                    lllegaldepositBundle.putLong("order_id", mOrderMo.orderBid);
                    Nav.act(OrderDetailActivity.this, PayOrderActivity.class, lllegaldepositBundle, RequestCodes.PAY_MONEY);
                }
                break;
            case R.id.pay_break1: //支付违章押金
                Bundle lllegaldepositBundle1 = new Bundle();
                lllegaldepositBundle1.putString("pay_title", "支付违章押金");
                lllegaldepositBundle1.putInt("pay_money", (int) mOrderMo.lllegaldeposit);
                lllegaldepositBundle1.putLong("order_id", mOrderMo.orderBid);
                Nav.act(OrderDetailActivity.this, PayOrderActivity.class, lllegaldepositBundle1, RequestCodes.PAY_MONEY);
                break;
            case R.id.car_location: //查看车辆位置
                Bundle locaBundle = new Bundle();
                locaBundle.putDouble("latitude", mOrderMo.carLatitude);
                locaBundle.putDouble("longitude", mOrderMo.carLogitude);
                locaBundle.putString("address", mOrderMo.carAddress);
                Nav.act(this, LookCarSiteActivity.class, locaBundle);
                break;
            case R.id.upload_pick: //上传取车时凭证
                Bundle pickBundle = new Bundle();
                pickBundle.putLong("order_id", mOrderId);
                // current_index 1 tells the upload screen these are pick-up photos; upload_back
                // sends 2 for return photos.
                pickBundle.putInt("current_index", 1);
                Nav.act(this, TakeCarPicActivity.class, pickBundle);
                break;
            case R.id.sure_back: //确认已还车
                affirmBack();
                break;
            case R.id.upload_back: //上传还车时凭证
                Bundle backBundle = new Bundle();
                backBundle.putLong("order_id", mOrderId);
                backBundle.putInt("current_index", 2);
                Nav.act(this, TakeCarPicActivity.class, backBundle);
                break;
            case R.id.tv_report: //举报
                Bundle reportBundle = new Bundle();
                reportBundle.putLong("order_id", mOrderId);
                Nav.act(this, Report0Activity.class, reportBundle);
                break;
            case R.id.bill_detail: //账单明细
                Bundle billBundle = new Bundle();
                billBundle.putString("bill_title", "账单明细");
                billBundle.putSerializable("order_info", mOrderMo);
                Nav.act(this, OrderInfoActivity.class, billBundle);
                break;
            case R.id.cancel_order1: //取消订单
                Bundle cancelBundle = new Bundle();
                cancelBundle.putLong("order_id", mOrderId);
                Nav.act(OrderDetailActivity.this, OrderCancelActivity.class, cancelBundle, RequestCodes.ORDER_CANCEL);
                break;
            case R.id.update_order: //修改订单
                Bundle updateOrderBundle = new Bundle();
                updateOrderBundle.putSerializable("order_info", mOrderMo);
                Nav.act(this, UpdateOrderActivity.class, updateOrderBundle);
                break;
            case R.id.cancel_order0: //取消订单
                // A status-4 order compares now with its start time, built from the date of
                // tartTime plus startExactTime. With a 14:00 start, at 13:45 the gap is 900,000
                // ms, within 1,800,000, so cancelling is refused. At 13:00 the gap is 3,600,000
                // and the penalty dialog appears. Once the start has passed, the tap does nothing.
                // Orders in any other status go straight to the cancel screen.
                if (mOrderMo.orderStatus == 4) { //行程开始前半小时之内不能取消订单
                    long currentTime = System.currentTimeMillis();
                    long startTime = CommonUtil.stringToLong(CommonUtil.getYMD(mOrderMo.tartTime) + " " + mOrderMo.startExactTime, "yyyy-MM-dd HH:mm");
                    if (startTime - currentTime > 0) {
                        if (startTime - currentTime <= 1000 * 60 * 30) {
                            JmmcDialog.showCommonView(OrderDetailActivity.this, true, "在行程开始前半小时之内不可以取消订单", "知道了");
                        } else {  ///在行程开始前半小时之前取消订单需支付违约金
                            showTipsOfSureInfo();
                        }
                    }
                } else {
                    Bundle cancelBundle0 = new Bundle();
                    cancelBundle0.putLong("order_id", mOrderId);
                    Nav.act(OrderDetailActivity.this, OrderCancelActivity.class, cancelBundle0, RequestCodes.ORDER_CANCEL);
                }
                break;
            // tv_cancel reaches this switch only from the penalty dialog; the payment-success
            // dialog's tv_cancel has its own listener.
            case R.id.tv_cancel:
                mSureDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the other user's profile so the private chat can be titled with their name.
     */
    private void getUserInfoById(final String userId) {
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .getUserInfoById(userId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserMo>() {
                    @Override
                    public void handlerSuccess(UserMo userMo) {
                        // The id passed in is the chat target and the fetched userName is the chat
                        // title.
                        RongIM.getInstance().startPrivateChat(OrderDetailActivity.this, userId, userMo.userName);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A failed lookup shows nothing and no chat opens.
                        if (!TextUtils.isEmpty(msgInfo)) {
                        }
                    }
                }));
    }

      /*
    微信支付
     */

    private void wxPay(double money, final String title) {
        // Asks the server for WeChat prepay data for this amount, title and order, with the
        // current session id. On success it hands the data to the overload below, carrying the
        // title through so the success dialog can choose its text.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .wxPay(money, title, mOrderId, JMMCUserInfo.getSessionId())
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<WXPayInfo>() {
                    @Override
                    public void handlerSuccess(WXPayInfo wxPayInfo) {
                        wxPay(wxPayInfo, title);
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo))
                            Toasts.show(OrderDetailActivity.this, msgInfo);
                    }
                }));
    }

    private void wxPay(WXPayInfo payInfo, final String title) {
        // Launches the WeChat payment. Success shows the success dialog, which also refreshes the
        // order. An error toasts errStr or a default message, and cancelling only logs.
        WXPayHelper.toPay(this, payInfo, new WXPayListener() {

            @Override
            public void onPrePay() {
                //预支付
                Logger.e("OrderDetailActivity", "wxPay-->onPrePay");
            }

            @Override
            public void onSuccess(BaseResp resp) {
                Logger.e("OrderDetailActivity", "wxPay-->onSuccess");
                //支付成功
                showTipsPaySuccess(title);
            }

            @Override
            public void onError(BaseResp error) {
                Logger.e("OrderDetailActivity", "wxPay-->onError");
                //支付失败
                if (error != null) {
                    Logger.e("OrderDetailActivity", "errCode = " + error.errCode);
                    Toasts.show(OrderDetailActivity.this, TextUtils.isEmpty(error.errStr) ? "订单支付失败" : error.errStr);
                } else {
                    Toasts.show(OrderDetailActivity.this, "订单支付失败");
                }
            }

            @Override
            public void onCancel() {
                //取消支付
                Logger.e("OrderDetailActivity", "wxPay-->onCancel");
            }
        });
    }

    private void showTipsPaySuccess(String title) {
        // Refreshes the order first, so the page reflects the new payment while the dialog is
        // showing.
        getOrderDetail();
        if (mOrderBinding == null)
            mOrderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_receive_order, null, false);
        if (mPayDialog == null)
            mPayDialog = JmmcDialog.showView(this, mOrderBinding.getRoot(), true);
        else
            mPayDialog.show();
        mOrderBinding.tvTitle.setText("支付成功");
        // The title must equal one of the two exact pay titles used by the payment buttons; any
        // other title leaves the content text as it was.
        if ("支付用车押金".equals(title)) {
            mOrderBinding.tvContent.setText("请您支付剩余押金。如您已支付所有押金，请稍等并再次刷新订单页面。仍有问题请联系客服40000-12345");
        } else if ("支付违章押金".equals(title)) {
            mOrderBinding.tvContent.setText("如您已支付所有押金，随时与车主联系取车，请稍等并再次刷新订单页面。仍有问题请联系客服40000-12345");
        }
        // Only one button stays visible, and it just closes the dialog.
        mOrderBinding.tvSure.setVisibility(View.GONE);
        mOrderBinding.tvCancel.setText("知道了");
        mOrderBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayDialog.dismiss();
            }
        });
    }

     /*
    确认还车
     */

    private void affirmBack() {
        // Tells the server the car has been returned; the order is refreshed only when the server
        // answers true.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .affirmBack(mOrderId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean result) {
                        // A false answer is ignored without a message.
                        if (result) {
                            Toasts.show(OrderDetailActivity.this, "确认还车成功");
                            getOrderDetail();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo))
                            Toasts.show(OrderDetailActivity.this, msgInfo);

                    }
                }));
    }

    /*
    拨打电话
     */
    private void showCallPhoneDialog(final String mobile) {
        // Requests CALL_PHONE with the application context; the dialer opens only if it is
        // granted, and a denial shows a toast.
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                call(mobile);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toasts.show(OrderDetailActivity.this, "您已拒绝通话权限");
            }
        }, android.Manifest.permission.CALL_PHONE);
    }

    private void call(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /*
   获取订单详情
    */

    private void getOrderDetail() {
        // Shared refresh used after start-up, payments, returns, results from other screens and
        // countdown ends; each call starts a new request registered through addDisposable.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .getOrderDetail(mOrderId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<OrderMo>() {
                    @Override
                    public void handlerSuccess(OrderMo orderMo) {
                        // A null body is ignored, so the previous mOrderMo and the views stay as
                        // they were.
                        if (orderMo != null) {
                            mOrderMo = orderMo;
                            onUpdateUI(mOrderMo);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo))
                            Toasts.show(OrderDetailActivity.this, msgInfo);
                        else
                            Toasts.show(OrderDetailActivity.this, "订单信息获取失败");
                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        // Closes the loading indicator shown in onPostCreate.
                        dismissLoading();
                    }
                }));
    }

    private void onUpdateUI(OrderMo orderMo) {
        // Kept for the cash-out screen, which receives it as "isAccredit".
        mZmAccredit = orderMo.sesameCertification;//是否授权
        if (orderMo.proceduresWhether == 0) {
            mIsSendToDoor.set(true);
        }
        if (orderMo.takecarWhether == 0) {
            mIsPickFromDoor.set(true);
        }
        // The display strings are written onto the model before it is bound, so the layout reads
        // formatted dates instead of raw values.
        orderMo.showStartDate = CommonUtil.getMD(orderMo.tartTime);
        orderMo.showStartTime = CommonUtil.getDateIsSun(orderMo.tartTime) + " " + orderMo.startExactTime;
        orderMo.showEndDate = CommonUtil.getMD(orderMo.endTime);
        orderMo.showEndTime = CommonUtil.getDateIsSun(orderMo.endTime) + " " + orderMo.endExactTime;
        mBinding.setOrderMo(orderMo);
        // Statuses 0, 1 and 3 get a fixed label here; status 2 and any unlisted status leave
        // firstTimeDot as it was.
        if (orderMo.orderStatus == 0) {
            mBinding.firstTimeDot.setText("订单待接受");
        } else if (orderMo.orderStatus == 1) {
            mBinding.firstTimeDot.setText("已拒绝订单");
        } else if (orderMo.orderStatus == 3) {
            mBinding.firstTimeDot.setText("订单已取消");
        } else if (orderMo.orderStatus == 4) { //倒计时到行程开始
            String startTimeStr = CommonUtil.getYMD(orderMo.tartTime) + " " + orderMo.startExactTime;
            long currentTime = System.currentTimeMillis();
            long startTime = CommonUtil.stringToLong(startTimeStr, "yyyy-MM-dd HH:mm");
            timeLimit = startTime - currentTime;
            if (timeLimit > 0) {
                mBinding.setStartTime(CommonUtil.getDHMS(timeLimit));
                startCountDown(true);
            } else {
                mBinding.timeToStart.setText("行程已开始");
            }
        } else if (orderMo.orderStatus == 5) { //倒计时到行程结束
            String endTimeStr = CommonUtil.getYMD(orderMo.endTime) + " " + orderMo.endExactTime;
            long currentTime = System.currentTimeMillis();
            long endTime = CommonUtil.stringToLong(endTimeStr, "yyyy-MM-dd HH:mm");
            timeLimit = endTime - currentTime;
            if (timeLimit > 0) {
                mBinding.setEndTime(CommonUtil.getDHMS(timeLimit));
                startCountDown(false);
            } else {
                mBinding.timeToEnd.setText("行程已结束");
            }
        }
    }

    /**
     * Cancels any running timer first, so repeated refreshes never leave two timers lowering
     * timeLimit. Each timer runs for 24 hours, ticking every second.
     */
    private void startCountDown(final boolean isStart) { //一天的倒计时，结束后重新获取订单
        for (CountDownTimer runningTimer : mCountDownTimers) {
            runningTimer.cancel();
        }
        mCountDownTimers.clear();
        CountDownTimer countDownTimer = new CountDownTimer(24 * 60 * 60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // timeLimit only drops while a full second remains; with 500 ms left it stays at
                // 500 and the display stops changing. No refresh happens at zero, only when the
                // 24-hour timer finishes.
                if (timeLimit - 1000 >= 0) {
                    timeLimit = timeLimit - 1000;
                    if (isStart) {
                        mBinding.setStartTime(CommonUtil.getDHMS(timeLimit));
                    } else {
                        mBinding.setEndTime(CommonUtil.getDHMS(timeLimit));
                    }
                }
            }

            @Override
            public void onFinish() {
                // The finished timer is in the list too, so cancelling all of them is harmless; a
                // fresh list replaces the old one before the refetch, which may start a new
                // countdown.
                if (mCountDownTimers != null && mCountDownTimers.size() > 0) {
                    for (CountDownTimer countDownTimer : mCountDownTimers) {
                        countDownTimer.cancel();
                    }
                    mCountDownTimers = new ArrayList<>();
                }
                getOrderDetail();
            }
        }.start();
        // Tracked so the next startCountDown or onDestroy can cancel it.
        mCountDownTimers.add(countDownTimer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cancel, evaluate and payment screens trigger a refresh only when they return
        // RESULT_OK; the cash-out screen (696) refreshes on any result.
        if (requestCode == RequestCodes.ORDER_CANCEL && resultCode == RESULT_OK) { //刷新订单取消信息
            getOrderDetail();
        } else if (requestCode == RequestCodes.SET_EVALUATE && resultCode == RESULT_OK) {
            getOrderDetail();
        } else if (requestCode == RequestCodes.PAY_MONEY && resultCode == RESULT_OK) {
            getOrderDetail();
        } else if (requestCode == 696) {
            getOrderDetail(); //提现后刷新
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps timers from ticking into the destroyed binding or refetching after
        // the screen is gone. The list is set to null only when it held a timer.
        if (mCountDownTimers != null && mCountDownTimers.size() > 0) {
            for (CountDownTimer countDownTimer : mCountDownTimers) {
                countDownTimer.cancel();
            }
            mCountDownTimers = null;
        }
    }

    /**
     * Built lazily and reused. Setting this activity as the click listener routes the two buttons
     * to the tv_sure and tv_cancel cases in onClick.
     */
    private void showTipsOfSureInfo() {
        if (mSureBinding == null)
            mSureBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_receive_order, null, false);
        if (mSureDialog == null)
            mSureDialog = JmmcDialog.showView(this, mSureBinding.getRoot(), true);
        else
            mSureDialog.show();
        mSureBinding.tvTitle.setText("提示");
        // Tells the user that cancelling more than half an hour before the start costs a penalty
        // of 20% of the rental fee.
        mSureBinding.tvContent.setText("在行程开始前半个小时之前取消订单需支付车辆使用费的20%的违约金");
        mSureBinding.tvCancel.setText("我再想想");
        mSureBinding.tvSure.setText("我想好了");
        mSureBinding.tvCancel.setOnClickListener(this);//取消
        mSureBinding.tvSure.setOnClickListener(this);//确定
    }
}
