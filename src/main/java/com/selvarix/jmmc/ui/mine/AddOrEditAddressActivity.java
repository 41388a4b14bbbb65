/*
 * Shows a delivery-address form in add or edit mode, checks it and sends it to the product
 * service. init reads the mode (and, for edit, the old address id) from the extras, binds the
 * layout and wires the listeners. onPostCreate then sets the title and starts loading the region
 * list from the bundled city.json on a background task. Tapping the area field opens a
 * province/city/district picker built from that list, and save runs canSave and then addAddress.
 * In edit mode a successful add is followed by deleteOldAddress, and both paths end with RESULT_OK
 * and finish.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.github.captain_miao.citypicker.library.model.CityItem;
import com.github.captain_miao.citypicker.library.model.DistrictItem;
import com.github.captain_miao.citypicker.library.model.ProvinceItem;
import com.github.captain_miao.citypicker.library.widget.CityPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.JAssetsUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcAddOrEditAddressBinding;
import com.selvarix.jmmc.ui.view.cityselect.ProvinceModel;

import java.util.List;

/**
 * 新增/编辑地址
 */
public class AddOrEditAddressActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    /**
     * True means add mode. init overwrites it from the "add_or_edit" extra, and onPostCreate and
     * the save callback both branch on it.
     */
    private boolean mIsAdd = true;
    private AcAddOrEditAddressBinding mBinding;

    /**
     * Read from the "address_id" extra only in edit mode and used only by deleteOldAddress. In add
     * mode it keeps its default 0 and is never sent.
     */
    private long mAddressId;

    @Override
    public void init(Bundle savedInstanceState) {
        mIsAdd = getExtraValue(Boolean.class, "add_or_edit");
        if (!mIsAdd) {
            mAddressId = getExtraValue(Long.class, "address_id");
        }
        // The binding must exist before initView and the click listeners below, since each of them
        // reaches its views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_add_or_edit_address);
        initView();

        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivNameClear.setOnClickListener(this);
        mBinding.ivMobileClear.setOnClickListener(this);
        mBinding.ivAddressClear.setOnClickListener(this);
        mBinding.ivZipCodeClear.setOnClickListener(this);
        mBinding.tvAddress.setOnClickListener(this);
    }

    /**
     * Gives all four text fields the same clear-icon behaviour: a watcher keeps the icon in step
     * with the text, and a focus listener hides it when the field loses focus. INVISIBLE rather
     * than GONE keeps the icon's space in the row.
     */
    private void initView() {
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText("") from a clear icon, so clearing a
                // field also hides its icon.
                if (s.toString().length() > 0) {
                    mBinding.ivNameClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivNameClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivMobileClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivAddressClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivAddressClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivZipCodeClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivZipCodeClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the icon, even when text remains. On regaining focus,
                // CommonUtil.showOrHideClear decides from the field's current content.
                if (hasFocus == false) {
                    mBinding.ivNameClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etName)) {
                        mBinding.ivNameClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivNameClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mBinding.etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etMobile)) {
                        mBinding.ivMobileClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mBinding.etAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    mBinding.ivAddressClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etAddress)) {
                        mBinding.ivAddressClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivAddressClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mBinding.etZipCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    mBinding.ivZipCodeClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etZipCode)) {
                        mBinding.ivZipCodeClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivZipCodeClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * There is no fixed title resource; onPostCreate sets a title text chosen by mode instead.
     */
    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Edit mode changes only the title here; no field is filled from extras, so the form
        // starts empty in either mode.
        if (mIsAdd) {
            setTitle("新增配送地址");
        } else {
            setTitle("修改配送地址");
        }

        // The region list loads once per creation. onSelectCity starts another load if this one
        // has not produced a list.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // All values are trimmed first, so a field holding only spaces counts as empty in
                // canSave. area is the picker's text in tvAddress, not a typed field.
                String userName = mBinding.etName.getText().toString().trim();
                String mobile = mBinding.etMobile.getText().toString().trim();
                String area = mBinding.tvAddress.getText().toString().trim();
                String address = mBinding.etAddress.getText().toString().trim();
                String zipCode = mBinding.etZipCode.getText().toString().trim();

                if (canSave(userName, mobile, area, address, zipCode)) {
                    addAddress(userName, mobile, area, address, zipCode);
                }
                break;

            case R.id.iv_name_clear:
                mBinding.etName.setText("");
                break;

            case R.id.iv_mobile_clear:
                mBinding.etMobile.setText("");
                break;

            case R.id.tv_address:
                hideSoftInput();
                onSelectCity();
                break;

            case R.id.iv_address_clear:
                mBinding.etAddress.setText("");
                break;

            case R.id.iv_zipCode_clear:
                mBinding.etZipCode.setText("");
                break;
        }
    }

    /**
     * mOriginProvinceItems and mProvinceItems come from two separate parses of the same JSON, so
     * they share no element objects; only mProvinceItems feeds the picker.
     */
    List<ProvinceItem> mOriginProvinceItems;
    List<ProvinceItem> mProvinceItems;
    CityPickerView mCityPickerView;

    private void initData() {
        AsyncTask<Boolean, Boolean, List<ProvinceItem>> asyncTask = new AsyncTask<Boolean, Boolean, List<ProvinceItem>>() {

            @Override
            protected List<ProvinceItem> doInBackground(Boolean... bool) {

                List<ProvinceItem> provinceItems = null;

                // Any failure here, such as a missing asset or JSON that does not match, is caught
                // and yields null.
                try {
                    // 获取json数据
                    String province = JAssetsUtils.getJsonDataFromAssets(AddOrEditAddressActivity.this, "city.json");

                    Gson gson = new Gson();
                    // 保存原始数据
                    mOriginProvinceItems = gson.fromJson(province, new TypeToken<List<ProvinceModel>>() {
                    }.getType());

                    // The TypeToken names ProvinceModel, so Gson builds ProvinceModel elements.
                    // This list goes back to the UI thread for the picker.
                    provinceItems = gson.fromJson(province, new TypeToken<List<ProvinceModel>>() {
                    }.getType());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return provinceItems;
            }

            @Override
            protected void onPostExecute(List<ProvinceItem> provinceItems) {
                // On null the previous mProvinceItems stays, so after a failed first load it stays
                // null and the next area tap tries again.
                if (provinceItems != null) {
                    mProvinceItems = provinceItems;

                    // retryLoad is only reset here. The picker does not open by itself, so the
                    // user taps the area field again once the list is in.
                    if (retryLoad) {
                        retryLoad = false;
                    }
                }
            }
        };
        // 开始执行异步任务
        asyncTask.execute();
    }

    boolean retryLoad = false;

    /**
     * Opens the picker only when a non-empty region list is loaded. Otherwise it flags retryLoad
     * and starts a fresh background load, and that tap shows nothing.
     */
    private void onSelectCity() {
        if (mProvinceItems != null && mProvinceItems.size() > 0) {
            // Built once, so later taps reuse the same picker and only call show().
            if (mCityPickerView == null) {
                mCityPickerView = new CityPickerView(this, mProvinceItems);
                mCityPickerView.setTextColor(Color.parseColor("#333333"));
                mCityPickerView.setTextSize(21);
                mCityPickerView.setVisibleItems(7);
                mCityPickerView.setIsCyclic(false);
                mCityPickerView.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceItem province, CityItem city, DistrictItem district) {
                        // Names are joined with no separator: province "A", city "B" and district
                        // "C" give "ABC". This text is what canSave and addAddress receive as
                        // area.
                        mBinding.tvAddress.setText(province.getName() + city.getName() + district.getName());
                    }
                });
            }

            mCityPickerView.show();
        } else {
            retryLoad = true;
            initData();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets one toast; with both
     * name and mobile empty, only the name prompt appears. Mobile must also pass
     * CommonUtil.isMobile, while the other four only need to be non-empty.
     */
    private boolean canSave(String username, String mobile, String area, String address, String zipCode) {
        boolean result = false;

        if (TextUtils.isEmpty(username)) {
            Toasts.show(this, "请填写姓名");
        } else if (TextUtils.isEmpty(mobile)) {
            Toasts.show(this, "请填写电话号");
        } else if (!CommonUtil.isMobile(mobile)) {
            Toasts.show(this, "请填写正确格式的电话号");
        } else if (TextUtils.isEmpty(area)) {
            Toasts.show(this, "请选择所在地区");
        } else if (TextUtils.isEmpty(address)) {
            Toasts.show(this, "请填写详细地址");
        } else if (TextUtils.isEmpty(zipCode)) {
            Toasts.show(this, "请填写邮编");
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Sends all five values with the current session id in both modes. The loading indicator shown
     * here is dismissed in onHandlerFinal.
     */
    private void addAddress(String username, String mobile, String area, String address, String zipCode) {
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .addAddress(JMMCUserInfo.getSessionId(), username, mobile, area, address, zipCode)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A false answer leaves the screen open with no message, so the user can
                        // save again.
                        if (aBoolean) {
                            if (!mIsAdd) {
                                // The API has no update call: the edited address was added as a
                                // new one, so the old one is deleted before the screen closes.
                                deleteOldAddress();
                                return;
                            }
                            setResult(RESULT_OK);
                            AddOrEditAddressActivity.this.finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // Empty failure messages are dropped rather than shown as a blank toast.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(AddOrEditAddressActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));

    }

    /**
     * The edited address is saved already, so the screen closes with RESULT_OK whatever the
     * delete answers, and the list reloads.
     */
    private void deleteOldAddress() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .deleteAddress(mAddressId)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    // The Boolean answer is not read, so false counts the same as true here.
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // A failed delete still shows its message, though the screen closes right
                        // after.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(AddOrEditAddressActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        setResult(RESULT_OK);
                        AddOrEditAddressActivity.this.finish();
                    }
                }));
    }
}
