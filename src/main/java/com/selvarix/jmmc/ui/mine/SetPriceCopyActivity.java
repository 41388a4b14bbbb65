/*
 * Lets the user set a car's weekday and holiday rent prices and submit them to the product
 * service. The guide prices passed in as extras fix the allowed ranges once in init. A seek bar
 * and the weekday text field drive each other: setSeekProgress writes a price for a bar position,
 * and the text watcher maps a typed price back to a bar step. Holiday preset buttons apply
 * multiples of the holiday guide and toggle six bound flags like a radio group. Submit runs
 * canSetPrice before setCarPrice sends the request.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetPriceBinding;

public class SetPriceCopyActivity extends BaseJMMCToolbarActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private AcSetPriceBinding mBinding;
    private long mCarId;
    private int mPrice;
    private int mHolidayGuide;
    private int mNormalPrice;
    private int mHolidayPrice;
    private int mNormalMaxPrice;
    private int mNormalMinPrice;
    private int mHolidayMaxPrice;
    private int mFinalHolidayPrice;
    /**
     * Selection flags for the original-price button and the five multiplier buttons, bound into
     * the layout; each holiday button in onClick sets exactly one of them to true, and the
     * original price starts selected.
     */
    private ObservableBoolean mIsChecked0 = new ObservableBoolean(true);
    private ObservableBoolean mIsChecked1 = new ObservableBoolean(false);
    private ObservableBoolean mIsChecked2 = new ObservableBoolean(false);
    private ObservableBoolean mIsChecked3 = new ObservableBoolean(false);
    private ObservableBoolean mIsChecked4 = new ObservableBoolean(false);
    private ObservableBoolean mIsChecked5 = new ObservableBoolean(false);

    /**
     * True until the first seek bar callback, which is accepted even though it is not user-driven,
     * so the progress set in init writes the starting weekday price into the text field.
     */
    private boolean mIsInit = true;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_set_price);

        mCarId = getExtraValue(Long.class, "car_id");
        mPrice = getExtraValue(Integer.class, "car_price");
        mHolidayGuide = getExtraValue(Integer.class, "holiday_price");

        mNormalPrice = mPrice;
        mHolidayPrice = mHolidayGuide;
        mFinalHolidayPrice = mPrice;
        // The casts truncate: a price of 300 gives a weekday range of 150 to 360 and a holiday
        // ceiling of 600.
        mNormalMaxPrice = (int) (mNormalPrice * 1.2);
        mNormalMinPrice = (int) (mNormalPrice * 0.5);
        mHolidayMaxPrice = mNormalPrice * 2;

        mBinding.etNormal.clearFocus();
        mBinding.etHolidays.clearFocus();

        mBinding.setIsChecked0(mIsChecked0);
        mBinding.setIsChecked1(mIsChecked1);
        mBinding.setIsChecked2(mIsChecked2);
        mBinding.setIsChecked3(mIsChecked3);
        mBinding.setIsChecked4(mIsChecked4);
        mBinding.setIsChecked5(mIsChecked5);
        mBinding.setNormalPrice(String.valueOf(mNormalPrice));
        mBinding.setHolidayPrice(String.valueOf(mHolidayPrice));
        mBinding.setMaxHolidayPrice(String.valueOf(mHolidayMaxPrice));
        mBinding.priceSb.setOnSeekBarChangeListener(this);
        // The code treats 70 as the top of the bar; with the 300 example the step is (360 - 150) /
        // 70 = 3, so progress 50 maps to 300.
        mBinding.priceSb.setProgress(50);

        mBinding.etNormal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the bar alone. A typed price is divided by the same integer
                // step, so 240 with step 3 gives (240 - 150) / 3 = 30; prices at or below the
                // minimum give 0 and large ones are clamped to 70. Math.max keeps the step at
                // least 1 when the range is under 70.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    int price = Integer.valueOf(s.toString().trim());
                    int progress = 0;
                    if (price > mNormalMinPrice) {
                        progress = (price - mNormalMinPrice) / Math.max(1, (mNormalMaxPrice - mNormalMinPrice) / 70);
                    }
                    if (progress > 70) {
                        progress = 70;
                    }
                    // This change reaches onProgressChanged with fromUser false, so once mIsInit
                    // is cleared it does not rewrite the text and the two listeners do not loop.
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
    public int getTitleResId() {
        return 0;
    }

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

    private void setSeekProgress(int progress) {
        // The ends map straight to the bounds because the integer step truncates: with bounds 150
        // and 360, progress 69 gives 3 * 69 + 150 = 357, while 70 must give 360.
        if (progress == 0) {
            mBinding.etNormal.setText(String.valueOf(mNormalMinPrice));
        } else if (progress == 70) {
            mBinding.etNormal.setText(String.valueOf(mNormalMaxPrice));
        } else {
            int tempPrice = (mNormalMaxPrice - mNormalMinPrice) / 70 * progress + mNormalMinPrice;
            mBinding.etNormal.setText(String.valueOf(tempPrice));
        }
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
                // Nothing is sent unless both fields are non-empty and in range; canSetPrice may
                // already have rewritten a field to its bound by the time it returns false.
                String normalPrice = mBinding.etNormal.getText().toString().trim();
                String holidayPrice = mBinding.etHolidays.getText().toString().trim();
                if (!TextUtils.isEmpty(normalPrice) && !TextUtils.isEmpty(holidayPrice)
                        && canSetPrice(normalPrice, holidayPrice)) {
                    setCarPrice(Integer.valueOf(normalPrice), Integer.valueOf(holidayPrice));
                }
                break;
            case R.id.tv_1:
                // Presets scale the incoming holiday guide, not the edited weekday price, and
                // truncate; a guide of 350 gives 420 here. Each preset clears the other five flags
                // so one button shows as selected.
                mFinalHolidayPrice = (int) (mHolidayPrice * 1.2);
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(true);
                mIsChecked2.set(false);
                mIsChecked3.set(false);
                mIsChecked4.set(false);
                mIsChecked5.set(false);
                break;
            case R.id.tv_2:
                mFinalHolidayPrice = (int) (mHolidayPrice * 1.4);
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(false);
                mIsChecked2.set(true);
                mIsChecked3.set(false);
                mIsChecked4.set(false);
                mIsChecked5.set(false);
                break;
            case R.id.tv_3:
                mFinalHolidayPrice = (int) (mHolidayPrice * 1.6);
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(false);
                mIsChecked2.set(false);
                mIsChecked3.set(true);
                mIsChecked4.set(false);
                mIsChecked5.set(false);
                break;
            case R.id.tv_know:
                mBinding.tips.setVisibility(View.GONE);
                break;
            case R.id.tv_old:
                // Restores the incoming holiday guide unchanged.
                mFinalHolidayPrice = mHolidayPrice;
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(true);
                mIsChecked1.set(false);
                mIsChecked2.set(false);
                mIsChecked3.set(false);
                mIsChecked4.set(false);
                mIsChecked5.set(false);
                break;
            case R.id.tv_4:
                mFinalHolidayPrice = (int) (mHolidayPrice * 1.8);
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(false);
                mIsChecked2.set(false);
                mIsChecked3.set(false);
                mIsChecked4.set(true);
                mIsChecked5.set(false);
                break;
            case R.id.tv_5:
                mFinalHolidayPrice = (int) (mHolidayPrice * 2.0);
                mBinding.etHolidays.setText(String.valueOf(mFinalHolidayPrice));
                mIsChecked0.set(false);
                mIsChecked1.set(false);
                mIsChecked2.set(false);
                mIsChecked3.set(false);
                mIsChecked4.set(false);
                mIsChecked5.set(true);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the weekday price first and returns on its first failure, so the holiday price is
     * judged only after the weekday price passes. An out-of-range value is replaced in its field
     * by the violated bound and false is returned, so the user must submit again.
     */
    private boolean canSetPrice(String normalPrice, String holidayPrice) {
        if (!TextUtils.isEmpty(normalPrice)) {
            int price = Integer.valueOf(normalPrice);
            if (price > mNormalMaxPrice) {
                Toasts.show(this, "您设置的平日价格已经超过最高可设置价格");
                mBinding.etNormal.setText(String.valueOf(mNormalMaxPrice));
                return false;
            } else if (price < mNormalMinPrice) {
                Toasts.show(this, "您设置的平日价格已经超过最低可设置价格");
                mBinding.etNormal.setText(String.valueOf(mNormalMinPrice));
                return false;
            }
        }
        if (!TextUtils.isEmpty(holidayPrice)) {
            int price = Integer.valueOf(holidayPrice);
            if (price > mHolidayMaxPrice) {
                Toasts.show(this, "您设置的节假日价格已经超过最高可设置价格");
                mBinding.etHolidays.setText(String.valueOf(mHolidayMaxPrice));
                return false;
            } else if (price < mNormalPrice) {
                Toasts.show(this, "您设置的节假日价格已经超过最低可设置价格");
                mBinding.etHolidays.setText(String.valueOf(mNormalPrice));
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the loading state, then sends the car id and both prices on the io_main schedule,
     * registering the subscription with addDisposable. The screen closes only on a true answer;
     * false leaves it open with no message.
     */
    private void setCarPrice(int normalPrice, int holidayPrice) {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class).setRentPrice(mCarId, normalPrice, holidayPrice).compose(RxSchedulers.io_main(this)).subscribeWith(new BaseSubscriber<Boolean>() {
            @Override
            public void handlerSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    Toasts.show(SetPriceCopyActivity.this, "设置价格成功");
                    finish();
                }
            }

            @Override
            public void handlerFail(String msgInfo) {
                // Failures with an empty message show nothing.
                if (!TextUtils.isEmpty(msgInfo)) {
                    Toasts.show(SetPriceCopyActivity.this, msgInfo);
                }
            }

            @Override
            public void onHandlerFinal() {
                super.onHandlerFinal();
                // Dismisses the loading indicator shown at the start of setCarPrice.
                dismissLoading();
            }
        }));
    }
}
