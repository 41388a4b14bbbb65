/*
 * Shows the order confirmation screen for a car rental, keeps its price totals in step with the
 * user's delivery, pickup and insurance choices, and submits the order. The order model arrives as
 * the "order_info" extra. initData, onCheckedChanged and judgePick each rebuild mTotalCost from
 * defaultPrice plus totalSecurity, then add serviceCharge for the chosen services and, when
 * insurance is on, completionInsurance times totalDays. mTotalRent holds that total with insurance
 * and mTotalMoney holds it without; both are observables bound to the layout. New times come back
 * from RentWithPriceActivity through onActivityResult, which fetches a fresh defaultPrice and
 * reruns initData, while submitOrder sends the current choices to the server.
 */
package com.selvarix.jmmc.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.MakeOrderMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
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
import com.selvarix.jmmc.databinding.AcSubmitOrderBinding;
import com.selvarix.jmmc.databinding.TipsOfInsuranceBinding;
import com.selvarix.jmmc.ui.date.RentWithPriceActivity;
import com.selvarix.jmmc.ui.map.AddressSelectActivity;
import com.selvarix.jmmc.ui.mine.ServiceActivity;
import com.selvarix.jmmc.ui.tab.TabMainActivity;

/**
 * Description : 提交订单页面
 */

public class SubmitOrderActivity extends BaseJMMCToolbarActivity implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    // 是否要送车
    private ObservableBoolean mIsSend = new ObservableBoolean(true);
    // 是否要取车
    private ObservableBoolean mIsPick = new ObservableBoolean(true);
    // 是否需要全能险
    private ObservableBoolean mIsNeedInsurance = new ObservableBoolean(false);
    // 总租金
    private ObservableInt mTotalRent = new ObservableInt();
    // 总费用
    private ObservableInt mTotalMoney = new ObservableInt();
    // 总服务费
    private ObservableInt mTotalService = new ObservableInt();
    // 总共选了几个服务
    private ObservableInt mTotalCount = new ObservableInt(2);
    // 传入的订单数据
    private MakeOrderMo mMakeOrderMo;
    private AcSubmitOrderBinding mBinding;
    /**
     * Inflated only on the first call to showTipsOfInsurance and reused after that.
     */
    private TipsOfInsuranceBinding mInsuranceBinding;
    /**
     * Created on the first insurance tip and reopened with show() on later taps, so the same
     * dialog view is reused.
     */
    private MaterialDialog mDialog;
    /**
     * Running total that every recalculation writes: base price plus security, the chosen service
     * charges, and insurance when it is on. Each update copies it into mTotalRent.
     */
    private int mTotalCost;

    @Override
    public void init(Bundle savedInstanceState) {
        // 拿到订单信息
        mMakeOrderMo = getExtraValue(MakeOrderMo.class, "order_info");
        // The binding must exist before the listener is attached and initData runs, because both
        // write to its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_submit_order);
        // 切换按钮
        mBinding.pickTb.setOnCheckedChangeListener(this);
        mBinding.setIsSend(mIsSend);
        mBinding.setIsPick(mIsPick);
        mBinding.setIsNeedInsurance(mIsNeedInsurance);
        // Without order data, initData is skipped, so the totals are never bound to the layout.
        if (mMakeOrderMo != null) {
            initData();
        }
        mBinding.tvSend.setOnClickListener(this);
        mBinding.tvPick.setOnClickListener(this);
        mBinding.tvInsurance.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.insurance.setOnClickListener(this);
        mBinding.pickAddress.setOnClickListener(this);
        mBinding.backAddress.setOnClickListener(this);
        mBinding.pickTime.setOnClickListener(this);
        mBinding.backTime.setOnClickListener(this);
        mBinding.tvProtocol.setOnClickListener(this);
    }

    /**
     * 初始化数据(每次选择日期之后会重新计算所有的价格,以及重置条目)
     */
    private void initData() {
        // Security is charged per day. For example, 2 days at a securityCharge of 20 gives
        // totalSecurity 40.
        mMakeOrderMo.totalSecurity = mMakeOrderMo.totalDays * mMakeOrderMo.securityCharge;
        // The switch is set first: its listener rebuilds the totals, which the lines below then set.
        mBinding.pickTb.setChecked(!TextUtils.isEmpty(mMakeOrderMo.pickAddress)
                || !TextUtils.isEmpty(mMakeOrderMo.backAddress));
        // Worked example: defaultPrice 300, totalSecurity 40, serviceCharge 50, both addresses
        // set. The cost becomes 340, then 390, then 440, and the service total becomes 100.
        mTotalCost = mMakeOrderMo.defaultPrice + mMakeOrderMo.totalSecurity;
        // 首先判断最基本的送车
        if (!TextUtils.isEmpty(mMakeOrderMo.pickAddress)) {
            // 要送车
            mIsSend.set(true);
            mTotalCost += mMakeOrderMo.serviceCharge;
            // 再判断是否有还车地址
            if (!TextUtils.isEmpty(mMakeOrderMo.backAddress)) {
                // 要接车
                mTotalCount.set(2);
                mTotalService.set(mMakeOrderMo.serviceCharge * 2);
                mTotalCost += mMakeOrderMo.serviceCharge;
                mIsPick.set(true);
            } else {
                // 不接车
                mTotalCount.set(1);
                mTotalService.set(mMakeOrderMo.serviceCharge * 1);
                mIsPick.set(false);
            }
        } else {
            // 不要送车
            mIsSend.set(false);
            // 再判断是否有还车地址
            if (!TextUtils.isEmpty(mMakeOrderMo.backAddress)) {
                // 要接车
                mTotalCount.set(1);
                mTotalService.set(mMakeOrderMo.serviceCharge * 1);
                mTotalCost += mMakeOrderMo.serviceCharge;
                mIsPick.set(true);
            } else {
                // 不接车
                mTotalCount.set(2);
                mTotalService.set(mMakeOrderMo.serviceCharge * 2);
                mIsPick.set(false);
            }
        }
        mBinding.setOrderMo(mMakeOrderMo);
        // 默认都没有全能险
        mTotalMoney.set(mTotalCost);
        if (mIsNeedInsurance.get()) {
            mTotalCost += mMakeOrderMo.completionInsurance * mMakeOrderMo.totalDays;
        }
        mTotalRent.set(mTotalCost);
        mBinding.setTotalRent(mTotalRent);
        mBinding.setTotalMoney(mTotalMoney);
        mBinding.setTotalService(mTotalService);
        mBinding.setTotalCount(mTotalCount);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The total starts again from the base because this runs whenever the switch state
        // changes, including calls made from initData and judgePick.
        mTotalCost = mMakeOrderMo.defaultPrice + mMakeOrderMo.totalSecurity;
        if (isChecked) {
            // 取消当前显示的 自行送车/取车
            mBinding.pickAndReturn.setVisibility(View.GONE);
            // 显示接送车的两个条目
            mBinding.pickOrReturn.setVisibility(View.VISIBLE);
            // 显示服务
            mBinding.service.setVisibility(View.VISIBLE);
            // Turning the switch on always selects both services. With serviceCharge 50, the
            // service total is 100 and the cost is base + 100.
            mIsSend.set(true);
            mIsPick.set(true);
            // 计算总价
            if (mIsSend.get()) {
                // 要送车
                mTotalService.set(mMakeOrderMo.serviceCharge * 1);
                mTotalCost += mMakeOrderMo.serviceCharge;
                if (mIsPick.get()) {
                    mTotalCost += mMakeOrderMo.serviceCharge;
                    mTotalService.set(mMakeOrderMo.serviceCharge * 2);
                }
            } else {
                // 不送车
                if (mIsPick.get()) {
                    mTotalCost += mMakeOrderMo.serviceCharge;
                    mTotalService.set(mMakeOrderMo.serviceCharge * 1);
                }
            }
            if (mIsNeedInsurance.get()) {
                mTotalCost += mMakeOrderMo.completionInsurance * mMakeOrderMo.totalDays;
            }
        } else {
            // 取消接送车
            mBinding.pickAndReturn.setVisibility(View.VISIBLE);
            // 取消接送车的两个条目
            mBinding.pickOrReturn.setVisibility(View.GONE);
            mBinding.service.setVisibility(View.GONE);
            // With the switch off, no service charge is added. Only the base and any insurance
            // remain.
            mIsSend.set(false);
            mIsPick.set(false);
            if (mIsNeedInsurance.get()) {
                mTotalCost += mMakeOrderMo.completionInsurance * mMakeOrderMo.totalDays;
            }
        }
        mTotalRent.set(mTotalCost);
        // The insurance part is taken back out, so mTotalMoney matches the value initData gives
        // it.
        if (mIsNeedInsurance.get()) {
            mTotalMoney.set(mTotalCost - mMakeOrderMo.completionInsurance * mMakeOrderMo.totalDays);
        } else {
            mTotalMoney.set(mTotalCost);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 接车服务被点击
            case R.id.tv_pick:
                // Each tap flips the flag; judgePick then recomputes counts and totals from both
                // flags.
                mIsPick.set(!mIsPick.get());
                judgePick();
                break;
            // 送车服务被点击
            case R.id.tv_send:
                mIsSend.set(!mIsSend.get());
                judgePick();
                break;
            // 全能险被点击
            case R.id.insurance:
                // Only mTotalRent changes here, because mTotalMoney already excludes insurance.
                // For example, 30 per day over 2 days moves the rent from 440 to 500 and back.
                mIsNeedInsurance.set(!mIsNeedInsurance.get());
                if (mIsNeedInsurance.get()) {
                    mTotalCost += mMakeOrderMo.completionInsurance * mMakeOrderMo.totalDays;
                } else {
                    mTotalCost -= mMakeOrderMo.completionInsurance * mMakeOrderMo.totalDays;
                }
                mTotalRent.set(mTotalCost);
                break;
            // 订单服务协议被点击
            case R.id.tv_protocol:
                Bundle bundleProtocol = new Bundle();
                bundleProtocol.putString("service_title", "订单服务协议");
                Nav.act(this, ServiceActivity.class, bundleProtocol);
                break;
            // 提交订单被点击
            case R.id.tv_submit:
                // isFastClick filters repeated taps, so a double tap does not send two orders.
                if (!CommonUtil.isFastClick()) {
                    submitOrder();
                }
                break;
            // 全能险的说明被点击
            case R.id.tv_insurance:
                showTipsOfInsurance();
                break;
            // 关闭弹窗被点击
            case R.id.tv_know:
                // This id and tv_insurance_rules are views in the insurance dialog. Their
                // listeners are attached in showTipsOfInsurance, so mDialog already exists when
                // they fire.
                mDialog.dismiss();
                break;
            // 保险规则被点击
            case R.id.tv_insurance_rules:
                mDialog.dismiss();
                JmmcDialog.showTextView(this, true, "超级补充全险服务规则",
                        getResources().getString(R.string.zj_insurance_dialog), "知道了");
                break;
            // 取车地址被点击
            case R.id.pick_address:
                Nav.act(this, AddressSelectActivity.class, RequestCodes.GET_PICK_ADDRESS);
                break;
            // 还车地址被点击
            case R.id.back_address:
                Nav.act(this, AddressSelectActivity.class, RequestCodes.GET_RETURN_ADDRESS);
                break;
            // 取车时间被点击
            case R.id.pick_time:
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_info", mMakeOrderMo);
                // Both time rows use the PICK_TIME request code and differ only in pick_or_return
                // (1 for pickup, 2 for return); onActivityResult handles the two alike.
                bundle.putInt("pick_or_return", 1);
                Nav.act(this, RentWithPriceActivity.class, bundle, RequestCodes.PICK_TIME);
                break;
            // 还车时间被点击
            case R.id.back_time:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("order_info", mMakeOrderMo);
                bundle1.putInt("pick_or_return", 2);
                Nav.act(this, RentWithPriceActivity.class, bundle1, RequestCodes.PICK_TIME);
                break;
        }
    }

    /**
     * 根据送车和接车的选择重新计算费用
     */
    private void judgePick() {
        // setChecked below calls onCheckedChanged only when the switch state actually changes.
        // That listener sets both flags to true and rewrites mTotalCost and mTotalService.
        mTotalCost = mMakeOrderMo.defaultPrice + mMakeOrderMo.totalSecurity;
        if (mIsSend.get()) {
            if (mIsPick.get()) {
                // With delivery on, the count is 2 if pickup is also on, otherwise 1.
                mTotalCount.set(2);
                mTotalService.set(mMakeOrderMo.serviceCharge * 2);
            } else {
                mTotalCount.set(1);
                mTotalService.set(mMakeOrderMo.serviceCharge * 1);
            }
            mBinding.pickTb.setChecked(true);
        } else {
            // With neither service chosen, the switch is turned off and the rows are hidden. The
            // method returns early, so any total update comes from the switch listener.
            if (!mIsPick.get()) {
                mBinding.pickTb.setChecked(false);
                mBinding.pickOrReturn.setVisibility(View.GONE);
                mBinding.service.setVisibility(View.GONE);
                return;
            } else {
                mBinding.pickTb.setChecked(true);
            }
            mTotalCount.set(1);
            mTotalService.set(mMakeOrderMo.serviceCharge * 1);
        }
        // The service total chosen above is added to the base; for example, one service at 50 adds
        // 50.
        mTotalCost += mTotalService.get();
        if (mIsNeedInsurance.get()) {
            mTotalCost += mMakeOrderMo.completionInsurance * mMakeOrderMo.totalDays;
        }
        mTotalRent.set(mTotalCost);
        if (mIsNeedInsurance.get()) {
            mTotalMoney.set(mTotalCost - mMakeOrderMo.completionInsurance * mMakeOrderMo.totalDays);
        } else {
            mTotalMoney.set(mTotalCost);
        }
    }

    /**
     * 显示全能险的说明
     */
    private void showTipsOfInsurance() {
        // The layout is inflated once, and its root is the view the dialog shows.
        if (mInsuranceBinding == null) {
            mInsuranceBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_insurance,
                    null, false);
        }
        if (mDialog == null) {
            mDialog = JmmcDialog.showView(this, mInsuranceBinding.getRoot(), false);
        } else {
            mDialog.show();
        }
        // Click listeners are attached to the dialog's buttons on every call, routing them to
        // onClick.
        mInsuranceBinding.tvKnow.setOnClickListener(this);
        mInsuranceBinding.tvInsuranceRules.setOnClickListener(this);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Only the text shown on screen is sent; addresses chosen through onActivityResult go to
        // these views, not to the model.
        String pickAddress = mBinding.pickAddress.getText().toString().trim();
        String backAddress = mBinding.backAddress.getText().toString().trim();
        String carAddress = mBinding.carAddress.getText().toString().trim();
        // Yes/no values are sent as 0 for chosen and 1 for not chosen. A service that is not
        // chosen uses carAddress in place of its own address, and each date gets " 00:00:00"
        // appended.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).
                makeOrder(JMMCUserInfo.getSessionId(), mMakeOrderMo.carId, 2, mMakeOrderMo.uploadPick + " 00:00:00",
                        mMakeOrderMo.uploadReturn + " 00:00:00", mMakeOrderMo.defaultPrice, mIsSend.get() ? 0 : 1,
                        mIsPick.get() ? 0 : 1, mIsSend.get() ? pickAddress : carAddress, mIsPick.get()
                                ? backAddress : carAddress, mIsNeedInsurance.get() ? 0 : 1,
                        mMakeOrderMo.pickTime, mMakeOrderMo.returnTime, mMakeOrderMo.totalTime,
                        mMakeOrderMo.totalDays, mMakeOrderMo.defaultPrice)
                .compose(RxSchedulers.<String>io_main(this))
                .subscribeWith(new BaseSubscriber<String>() {

                    @Override
                    public void handlerSuccess(String orderId) {
                        Toasts.show(SubmitOrderActivity.this, "提交订单成功");
                        Bundle bundle = new Bundle();
                        bundle.putInt("to_where", 1);
                        // Long.valueOf throws NumberFormatException if the returned id is not
                        // numeric.
                        bundle.putLong("order_id", Long.valueOf(orderId));
                        // The tab screen opens with to_where 1 and the new order id, the stack
                        // above it is cleared, and this screen then finishes.
                        Nav.actAndClearTop(SubmitOrderActivity.this, TabMainActivity.class, bundle);
                        SubmitOrderActivity.this.finish();
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // The server message is shown when there is one, otherwise a fixed failure
                        // text.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(SubmitOrderActivity.this, msgInfo);
                        } else {
                            Toasts.show(SubmitOrderActivity.this, "提交订单失败");
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择地址和时间的回调
        if (requestCode == RequestCodes.GET_PICK_ADDRESS && resultCode == RESULT_OK) {
            // 选择的地址
            if (data != null) {
                // A new pickup address fills the return address too, so the return matches the
                // pickup unless it is chosen separately afterwards.
                String address = data.getStringExtra("address");
                mBinding.pickAddress.setText(address);
                mBinding.backAddress.setText(address);
            }
        } else if (requestCode == RequestCodes.GET_RETURN_ADDRESS && resultCode == RESULT_OK) {
            // 选择的地址
            if (data != null) {
                String address = data.getStringExtra("address");
                mBinding.backAddress.setText(address);
            }
        } else if (requestCode == RequestCodes.PICK_TIME && resultCode == RESULT_OK) {
            // Unlike the address branches, this branch reads data without checking it for null.
            String pickTime = data.getStringExtra("pickTime");
            String returnTime = data.getStringExtra("returnTime");
            String totalTime = data.getStringExtra("total_time");
            // If totalDays is missing, it defaults to 1.
            int totalDays = data.getIntExtra("totalDays", 1);
            String pickDate = data.getStringExtra("pickDate");
            String returnDate = data.getStringExtra("returnDate");
            String uploadPick = data.getStringExtra("uploadPick");
            String uploadReturn = data.getStringExtra("uploadReturn");
            String pickWeek = data.getStringExtra("pickWeek");
            String returnWeek = data.getStringExtra("returnWeek");
            // The model is updated before the price request so that initData, run on success,
            // recomputes security from the new totalDays.
            mMakeOrderMo.pickTime = pickTime;
            mMakeOrderMo.returnTime = returnTime;
            mMakeOrderMo.totalTime = totalTime;
            mMakeOrderMo.totalDays = totalDays;
            mMakeOrderMo.pickDate = pickDate;
            mMakeOrderMo.returnDate = returnDate;
            mMakeOrderMo.uploadPick = uploadPick;
            mMakeOrderMo.uploadReturn = uploadReturn;
            mMakeOrderMo.pickWeek = pickWeek;
            mMakeOrderMo.returnWeek = returnWeek;
            // 根据重新选择的时间价格,重新获取费用
            getTotalRent(uploadPick + " " + pickTime + ":00", uploadReturn + " "
                    + returnTime + ":00", totalDays);
        }
    }

    /**
     * Asks the server for the price over the new period, formatted as date, space, time and ":00".
     * A loading dialog stays up until onHandlerFinal closes it, on success or failure.
     */
    private void getTotalRent(String startTime, String endTime, int totalDay) {
        showProgressWithImageDialog();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).
                makeOrder(JMMCUserInfo.getSessionId(), mMakeOrderMo.carId, startTime, endTime, totalDay)
                .compose(RxSchedulers.<MakeOrderMo>io_main(this))
                .subscribeWith(new BaseSubscriber<MakeOrderMo>() {

                    @Override
                    public void handlerSuccess(MakeOrderMo makeOrderMo) {
                        if (makeOrderMo != null) {
                            // Only defaultPrice is taken from the response. initData then rebuilds
                            // every total and resets the service flags from the model's address
                            // fields.
                            mMakeOrderMo.defaultPrice = makeOrderMo.defaultPrice;
                            initData();
                            // Submitting is enabled again after a successful lookup, reversing any
                            // earlier failure.
                            mBinding.tvSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A failed price lookup disables submitting until a new lookup succeeds.
                        // The totals shown on screen keep their previous values.
                        mBinding.tvSubmit.setEnabled(false);
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Log.i("getTotalRent", msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        super.onHandlerFinal();
                        // This runs after both success and failure, so the loading dialog always
                        // closes.
                        SubmitOrderActivity.this.dismissLoading();
                    }
                }));
    }

}
