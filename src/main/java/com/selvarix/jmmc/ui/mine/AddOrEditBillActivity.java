/*
 * Shows an invoice form with a title and a taxpayer number, in add or edit mode, checks it and
 * sends it to the product service. init reads the mode and, for edit, the old id, title and number
 * from the extras, and onPostCreate sets the title and fills both fields. Save runs canSave and
 * then addBill. In edit mode a successful add is followed by deleteOldBill, and both paths end
 * with RESULT_OK and finish.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcAddOrEditBillBinding;

/**
 * 新增/编辑发票
 */
public class AddOrEditBillActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private boolean mIsAdd = true;
    private AcAddOrEditBillBinding mBinding;

    /**
     * Read from extras only in edit mode. mBillTitle and mBillNo prefill the fields, and mBillId
     * is what deleteOldBill removes.
     */
    private long mBillId;
    private String mBillTitle;
    private String mBillNo;
    @Override
    public void init(Bundle savedInstanceState) {
        mIsAdd = getExtraValue(Boolean.class, "add_or_edit");
        if (!mIsAdd) {
            mBillId = getExtraValue(Long.class, "bill_id");
            mBillTitle = getExtraValue(String.class, "bill_title");
            mBillNo = getExtraValue(String.class, "bill_no");
        }

        // The binding must exist before initView and the listeners below, which all reach their
        // views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_add_or_edit_bill);
        initView();

        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivTitleClear.setOnClickListener(this);
        mBinding.ivNoClear.setOnClickListener(this);
    }

    /**
     * Both fields get the same clear-icon rules: a watcher shows the icon while the field has
     * text, and losing focus hides it. INVISIBLE keeps the icon's space in the row.
     */
    private void initView() {
        mBinding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivTitleClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivTitleClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBinding.ivNoClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivNoClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On regaining focus, CommonUtil.showOrHideClear decides from the current text
                // whether the icon comes back.
                if (hasFocus == false) {
                    mBinding.ivTitleClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etTitle)) {
                        mBinding.ivTitleClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivTitleClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mBinding.etNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    mBinding.ivNoClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etNo)) {
                        mBinding.ivNoClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivNoClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mIsAdd) {
            setTitle("新增发票信息");
        } else {
            setTitle("修改发票信息");
            // init has already registered the watchers, so these setText calls fire
            // afterTextChanged and show the clear icons for non-empty prefilled values.
            mBinding.etTitle.setText(mBillTitle);
            mBinding.etNo.setText(mBillNo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Values are trimmed first, so text of only spaces fails canSave as empty.
                String title = mBinding.etTitle.getText().toString().trim();
                String number = mBinding.etNo.getText().toString().trim();

                if (canSave(title, number)) {
                    addBill(title, number);
                }
                break;

            case R.id.iv_title_clear:
                mBinding.etTitle.setText("");
                break;

            case R.id.iv_no_clear:
                mBinding.etNo.setText("");
                break;
        }
    }

    /**
     * The title is checked before the number, and only the first failure gets a toast: with both
     * empty, only the title prompt appears. Neither value gets a format check, only a non-empty
     * one.
     */
    private boolean canSave(String title, String number) {
        boolean result = false;

        if (TextUtils.isEmpty(title)) {
            Toasts.show(this, "请填写发票名称");
        } else if (TextUtils.isEmpty(number)) {
            Toasts.show(this, "请填写纳税人识别号");
        } else {
            result = true;
        }

        return result;
    }

    private void addBill(String title, String number) {
        showLoading();
        // Sends title and number with the session id in both modes. onHandlerFinal dismisses the
        // loading indicator shown above.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .addBill(JMMCUserInfo.getSessionId(), title, number)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A false answer keeps the screen open with no message.
                        if (aBoolean){
                            if (!mIsAdd) {
                                // The API has no update call: the edited title was added as a
                                // new one, so the old one is deleted before the screen closes.
                                deleteOldBill();
                                return;
                            }
                            setResult(RESULT_OK);
                            AddOrEditBillActivity.this.finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // Empty failure messages are skipped rather than shown as a blank toast.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(AddOrEditBillActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));

    }

    /**
     * The edited title is saved already, so the screen closes with RESULT_OK whatever the delete
     * answers, and the list reloads.
     */
    private void deleteOldBill() {
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .deleteBill(mBillId)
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
                            Toasts.show(AddOrEditBillActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        setResult(RESULT_OK);
                        AddOrEditBillActivity.this.finish();
                    }
                }));
    }
}
