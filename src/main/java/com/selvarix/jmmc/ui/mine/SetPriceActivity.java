/*
 * Lets the user set a weekday price and a holiday price for one car and sends both to the product
 * service. init reads the car id, original price and holiday guide from the extras and derives the
 * allowed limits from the original price. It then wires a seek bar treated as a 0-to-70 scale, the
 * weekday field, six holiday multiplier options and the submit button. Moving the bar or leaving
 * the weekday field writes the weekday price, copies it into the holiday field and clears the
 * multiplier selection. A multiplier option recomputes the holiday price from the weekday field.
 * Submit goes through canSetPrice, then setCarPrice posts the prices and closes the screen on
 * success.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetPriceBinding;

/**
 * @see 设置价格
 */
public class SetPriceActivity extends BaseJMMCToolbarActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private AcSetPriceBinding mBinding;

    //车辆唯一标识
    private long mCarId;
    //原始价格
    private int mPrice;
    //节假日指导价
    private int mHolidayGuide;
    //默认正常价格
    private int mNormalPrice;
    //默认节假日价格
    private int mHolidayPrice;
    //默认节假日最终价格
    private int mFinalHolidayPrice;
    //最高可设置价格
    private int mNormalMaxPrice;
    //最低可设置价格
    private int mNormalMinPrice;
    //节假日最高设置价格
    private int mHolidayMaxPrice;

    /**
     * Selection flags for the six holiday options tv_old and tv_1 to tv_5, bound to the layout.
     * onClick sets exactly one of them. Changing the weekday price through the bar or the field
     * clears all six. Option 0 starts selected, matching mFinalHolidayPrice starting at the
     * original price.
     */
    private ObservableBoolean mIsChecked0 = new ObservableBoolean(true);
    private ObservableBoolean mIsChecked1 = new ObservableBoolean(false);
    private ObservableBoolean mIsChecked2 = new ObservableBoolean(false);
    private ObservableBoolean mIsChecked3 = new ObservableBoolean(false);
    private ObservableBoolean mIsChecked4 = new ObservableBoolean(false);
    private ObservableBoolean mIsChecked5 = new ObservableBoolean(false);

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_set_price);
        mCarId = getExtraValue(Long.class, "car_id");
        mPrice = getExtraValue(Integer.class, "car_price");
        mHolidayGuide = getExtraValue(Integer.class, "holiday_price");
        // The holiday field opens with the guide price, while mFinalHolidayPrice opens with the
        // original price. That second value is used only when a multiplier option is tapped while
        // the weekday field is empty.
        mNormalPrice = mPrice;
        mHolidayPrice = mHolidayGuide;
        mFinalHolidayPrice = mPrice;
        //计算可设置价格区间
        mNormalMaxPrice = (int) Math.ceil((double) mNormalPrice * 1.2);
        // Both bounds round up. For an original price of 299: max ceil(358.8) = 359, min
        // ceil(149.5) = 150, span 209.
        mNormalMinPrice = (int) Math.ceil((double) mNormalPrice * 0.5);
        // The holiday cap is twice the original price, 598 for 299, with no rounding. tv_5 doubles
        // the current weekday price instead, so a weekday price of 359 gives 718, which
        // canSetPrice later resets to 598.
        mHolidayMaxPrice = mNormalPrice * 2;

        mBinding.etNormal.clearFocus();
        mBinding.etHolidays.clearFocus();
        //设置默认选中
        mBinding.setIsChecked0(mIsChecked0);
        mBinding.setIsChecked1(mIsChecked1);
        mBinding.setIsChecked2(mIsChecked2);
        mBinding.setIsChecked3(mIsChecked3);
        mBinding.setIsChecked4(mIsChecked4);
        mBinding.setIsChecked5(mIsChecked5);
        //设置默认价格
        mBinding.setNormalPrice(String.valueOf(mNormalPrice));
        mBinding.setHolidayPrice(String.valueOf(mHolidayPrice));
        mBinding.setMaxHolidayPrice(String.valueOf(mHolidayMaxPrice));
        //设置seekBar拉拽点击事件
        mBinding.priceSb.setOnSeekBarChangeListener(this);
        // This call produces the first onProgressChanged, which mIsInit lets through even though
        // it is not from the user. It overwrites the weekday text set just above. Position 50 maps
        // back to about the original price: 209 / 70 * 50 + 150 = 299.28, truncated to 299.
        mBinding.priceSb.setProgress(50);

        // When the weekday field loses focus, the typed price is mapped back to a bar position and
        // truncated. With range 150..359, 255 gives 105 / 2.9857 = 35 and 357 gives 69, and both
        // keep the typed text. 400 gives 83, which is clamped to 70 and snaps to 359. An empty
        // field, a value at or below 150, or 151 (which gives 0.33) yields 0 and snaps to 150.
        mBinding.etNormal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    int progress = 0;
                    String normalPrice = mBinding.etNormal.getText().toString().trim();
                    if (!TextUtils.isEmpty(normalPrice)) {
                        int price = Integer.valueOf(normalPrice);
                        if (price > mNormalMinPrice) {
                            progress = (int) ((float) (price - mNormalMinPrice) / ((float) (mNormalMaxPrice - mNormalMinPrice) / 70F));
                        }
                        if (progress > 70) {
                            progress = 70;
                        }
                    }
                    if (progress == 0) {
                        mBinding.etNormal.setText(String.valueOf(mNormalMinPrice));
                        mBinding.etHolidays.setText(String.valueOf(mNormalMinPrice));
                    } else if (progress == 70) {
                        mBinding.etNormal.setText(String.valueOf(mNormalMaxPrice));
                        mBinding.etHolidays.setText(String.valueOf(mNormalMaxPrice));
                    } else {
                        String price = mBinding.etNormal.getText().toString().trim();
                        mBinding.etHolidays.setText(price);
                    }
                    // A manual weekday change means no multiplier option applies any more, so all
                    // six flags are cleared.
                    mIsChecked0.set(false);
                    mIsChecked1.set(false);
                    mIsChecked2.set(false);
                    mIsChecked3.set(false);
                    mIsChecked4.set(false);
                    mIsChecked5.set(false);
                    // This call is not from the user, and mIsInit is already false, so
                    // onProgressChanged ignores it and the typed text is not replaced by the bar's
                    // rounded value.
                    mBinding.priceSb.setProgress(progress);
                }
            }
        });

        mBinding.tvOld.setOnClickListener(this);
        mBinding.tv1.setOnClickListener(this);
        mBinding.tv2.setOnClickListener(this);
        mBinding.tv3.setOnClickListener(this);
        mBinding.tv4.setOnClickListener(this);
        mBinding.tv5.setOnClickListener(this);

        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.tvKnow.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        } else {
            dispatchTouchEvent = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return dispatchTouchEvent;
    }

    /**
     * Compares the touch coordinates with the view's rectangle in window coordinates. The
     * inequalities are strict, so a touch exactly on the edge counts as outside. Returns true only
     * when focus must be dropped.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean dispatchTouchEvent = false;

        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            /**
             * 如果当前点击位置在文本输入框内，则什么也不做
             * 否则关闭输入法、文本输入框失去焦点
             */
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
            } else {
                // Making the field non-focusable drops its focus, which fires the weekday field's
                // focus-loss handler. setFocusableInTouchMode(true) makes it focusable again so a
                // later tap can re-enter it.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                dispatchTouchEvent = true;
            }
        }
        return dispatchTouchEvent;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * 首次onProgressChanged回调无论是否由用户触发都同步价格
     */
    private boolean mIsInit = true;

    /**
     * After the first callback, only user drags update the fields. Programmatic setProgress calls
     * from the focus handler therefore leave the typed price untouched.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.i("onProgressChanged", progress + "");
        if (mIsInit) {
            mIsInit = false;
            setSeekProgress(progress);
        } else {
            if (fromUser) {
                setSeekProgress(progress);
            }
        }
    }

    /**
     * Maps the bar position linearly onto the weekday range and writes the same value into both
     * fields. Positions 0 and 70 are pinned to the exact bounds so float truncation cannot miss
     * them.
     */
    private void setSeekProgress(int progress) {
        if (progress == 0) {
            mBinding.etNormal.setText(String.valueOf(mNormalMinPrice));
            mBinding.etHolidays.setText(String.valueOf(mNormalMinPrice));
        } else if (progress == 70) {
            mBinding.etNormal.setText(String.valueOf(mNormalMaxPrice));
            mBinding.etHolidays.setText(String.valueOf(mNormalMaxPrice));
        } else {
            // For range 150..359 at position 35: 209 / 70 * 35 + 150 = 254.5, truncated to 254.
            int tempPrice = (int) ((float) (mNormalMaxPrice - mNormalMinPrice) / 70F * progress + mNormalMinPrice);
            mBinding.etNormal.setText(String.valueOf(tempPrice));
            mBinding.etHolidays.setText(String.valueOf(tempPrice));
        }
        //清除联动的选中
        mIsChecked0.set(false);
        mIsChecked1.set(false);
        mIsChecked2.set(false);
        mIsChecked3.set(false);
        mIsChecked4.set(false);
        mIsChecked5.set(false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // canSetPrice may rewrite a field and return false, so the texts are parsed only
                // after it passes.
                String normalPrice = mBinding.etNormal.getText().toString().trim();
                String holidayPrice = mBinding.etHolidays.getText().toString().trim();
                if (canSetPrice(normalPrice, holidayPrice)) {
                    setCarPrice(Integer.valueOf(normalPrice), Integer.valueOf(holidayPrice));
                }
                break;
            // Dropping the weekday field's focus here also runs its focus-loss handler.
            case R.id.root_layout:
                mBinding.etNormal.clearFocus();
                break;
            case R.id.tv_know:
                mBinding.tips.setVisibility(View.GONE);
                break;
            // Holiday price equals the weekday price. If the weekday field is empty, the last
            // mFinalHolidayPrice is shown again.
            case R.id.tv_old:
                String normalPrice0 = mBinding.etNormal.getText().toString().trim();
                if (!TextUtils.isEmpty(normalPrice0)) {
                    int price = Integer.valueOf(normalPrice0);
                    mFinalHolidayPrice = price;
                }
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(true);
                mIsChecked1.set(false);
                mIsChecked2.set(false);
                mIsChecked3.set(false);
                mIsChecked4.set(false);
                mIsChecked5.set(false);
                break;
            // The holiday price is the weekday price times 1.2, rounded up: 299 gives ceil(358.8)
            // = 359.
            case R.id.tv_1:
                String normalPrice1 = mBinding.etNormal.getText().toString().trim();
                if (!TextUtils.isEmpty(normalPrice1)) {
                    int price = Integer.valueOf(normalPrice1);
                    mFinalHolidayPrice = (int) Math.ceil((double) price * 1.2);
                }
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(true);
                mIsChecked2.set(false);
                mIsChecked3.set(false);
                mIsChecked4.set(false);
                mIsChecked5.set(false);
                break;
            // Times 1.4, rounded up: 299 gives ceil(418.6) = 419.
            case R.id.tv_2:
                String normalPrice2 = mBinding.etNormal.getText().toString().trim();
                if (!TextUtils.isEmpty(normalPrice2)) {
                    int price = Integer.valueOf(normalPrice2);
                    mFinalHolidayPrice = (int) Math.ceil((double) price * 1.4);
                }
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(false);
                mIsChecked2.set(true);
                mIsChecked3.set(false);
                mIsChecked4.set(false);
                mIsChecked5.set(false);
                break;
            // Times 1.6, rounded up: 299 gives ceil(478.4) = 479.
            case R.id.tv_3:
                String normalPrice3 = mBinding.etNormal.getText().toString().trim();
                if (!TextUtils.isEmpty(normalPrice3)) {
                    int price = Integer.valueOf(normalPrice3);
                    mFinalHolidayPrice = (int) Math.ceil((double) price * 1.6);
                }
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(false);
                mIsChecked2.set(false);
                mIsChecked3.set(true);
                mIsChecked4.set(false);
                mIsChecked5.set(false);
                break;
            // Times 1.8, rounded up: 299 gives ceil(538.2) = 539.
            case R.id.tv_4:
                String normalPrice4 = mBinding.etNormal.getText().toString().trim();
                if (!TextUtils.isEmpty(normalPrice4)) {
                    int price = Integer.valueOf(normalPrice4);
                    mFinalHolidayPrice = (int) Math.ceil((double) price * 1.8);
                }
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(false);
                mIsChecked2.set(false);
                mIsChecked3.set(false);
                mIsChecked4.set(true);
                mIsChecked5.set(false);
                break;
            // Times 2, so 299 gives 598. Doubling any weekday price above half the original price
            // exceeds mHolidayMaxPrice and will be reset on submit.
            case R.id.tv_5:
                String normalPrice5 = mBinding.etNormal.getText().toString().trim();
                if (!TextUtils.isEmpty(normalPrice5)) {
                    int price = Integer.valueOf(normalPrice5);
                    mFinalHolidayPrice = (int) Math.ceil((double) price * 2);
                }
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(false);
                mIsChecked2.set(false);
                mIsChecked3.set(false);
                mIsChecked4.set(false);
                mIsChecked5.set(true);
                break;
        }
    }

    /**
     * 判断用户是否能正常设置
     */
    private boolean canSetPrice(String normalPrice, String holidayPrice) {
        // An empty field rejects the submit without a message.
        if (TextUtils.isEmpty(normalPrice) || TextUtils.isEmpty(holidayPrice)) {
            return false;
        }
        if (!TextUtils.isEmpty(normalPrice)) {
            // The weekday price is checked against its range. An out-of-range value is reset
            // to the nearer bound and the user has to submit again. Non-numeric text makes
            // Integer.valueOf throw.
            int price = Integer.valueOf(normalPrice);
            // Both weekday bounds are inclusive: with the 150..359 range, 150 and 359 pass.
            if (price > mNormalMaxPrice) {
                Toasts.show(SetPriceActivity.this, "您设置的平日价格已经超过最高可设置价格");
                mBinding.etNormal.setText(String.valueOf(mNormalMaxPrice));
                return false;
            } else if (price < mNormalMinPrice) {
                Toasts.show(SetPriceActivity.this, "您设置的平日价格已经超过最低可设置价格");
                mBinding.etNormal.setText(String.valueOf(mNormalMinPrice));
                return false;
            }
        }
        // The holiday price is checked against mHolidayMaxPrice and reset to it when above.
        if (Integer.valueOf(holidayPrice) > mHolidayMaxPrice) {
            Toasts.show(SetPriceActivity.this, "您设置的节假日价格已经超过最高可设置价格");
            mBinding.etHolidays.setText(String.valueOf(mHolidayMaxPrice));
            return false;
        }
        return true;
    }

    /**
     * 设置车辆价格
     */
    private void setCarPrice(int normalPrice, int holidayPrice) {
        // The loading indicator shown here is dismissed in onHandlerFinal of the same subscriber.
        showLoading();
        addDisposable(
                RetrofitManager.getInstance()
                        .create(IProductService.class)
                        .setRentPrice(mCarId, normalPrice, holidayPrice)
                        .compose(RxSchedulers.io_main(this))
                        .subscribeWith(new BaseSubscriber<Boolean>() {
                            @Override
                            public void handlerSuccess(Boolean aBoolean) {
                                // Only a true result shows the success toast and closes the
                                // screen. A false result leaves the screen open without a message.
                                if (aBoolean) {
                                    Toasts.show(SetPriceActivity.this, "设置价格成功");
                                    finish();
                                }
                            }

                            @Override
                            public void handlerFail(String msgInfo) {
                                // An empty failure message shows no toast.
                                if (!TextUtils.isEmpty(msgInfo)) {
                                    Toasts.show(SetPriceActivity.this, msgInfo);
                                }
                            }

                            @Override
                            public void onHandlerFinal() {
                                // Runs after the success or failure handling, hiding the loading
                                // started in setCarPrice.
                                super.onHandlerFinal();
                                dismissLoading();
                            }
                        }));
    }
}
