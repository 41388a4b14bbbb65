/*
 * Edits an emergency contact mobile number and saves it through the user service. init fills the
 * field with the number passed in and wires the submit and clear buttons. initView keeps the clear
 * icon in step with the field's text and focus. On submit the trimmed number is validated and sent
 * with the session id, and a true reply returns it to the caller under "contact_mobile" and closes
 * the screen.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetContactBinding;

public class SetContactActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcSetContactBinding mBinding;

    /**
     * Number passed by the caller; it only supplies the initial field text.
     */
    private String mobile;

    @Override
    public void init(Bundle savedInstanceState) {
        mobile = getExtraValue(String.class, "user_mobile");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_set_contact);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.ivMobileClear.setOnClickListener(this);
        // Set before initView attaches the watcher, so filling the field here does not change the
        // clear icon.
        mBinding.etMobile.setText(mobile);
        initView();
    }

    private void initView() {
        mBinding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon shows while the field has text; INVISIBLE keeps its layout space when
                // the field is empty.
                if (editable.toString().length() > 0) {
                    mBinding.ivMobileClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus always hides the icon; gaining it asks CommonUtil.showOrHideClear
                // whether to show it.
                if (!hasFocus) {
                    mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                } else {
                    boolean show = CommonUtil.showOrHideClear(mBinding.etMobile);
                    if (show)
                        mBinding.ivMobileClear.setVisibility(View.VISIBLE);
                    else
                        mBinding.ivMobileClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mobile_clear:
                // Emptying the field fires afterTextChanged, which hides the icon.
                mBinding.etMobile.setText("");
                break;
            case R.id.tv_submit:
                // Read from the field, so any edit replaces the number that was passed in.
                String mobile = mBinding.etMobile.getText().toString().trim();
                if (canAdd(mobile)) {
                    addMobile(mobile);
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty input and a number failing CommonUtil.isMobile each show their own toast and block
     * the request.
     */
    private boolean canAdd(String mobile) {
        boolean canAdd = false;
        if (TextUtils.isEmpty(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_empty);
        } else if (!CommonUtil.isMobile(mobile)) {
            Toasts.show(this, R.string.car_order_mobile_is_not_right);
        } else {
            canAdd = true;
        }
        return canAdd;
    }

    private void addMobile(final String mobile) {
        // mobile is final so the callback can return the exact number that was sent.
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
            .setUrgencyMobile(JMMCUserInfo.getSessionId(), mobile)
            .compose(RxSchedulers.<Boolean>io_main(this))
            .subscribeWith(new BaseSubscriber<Boolean>() {
                @Override
                public void handlerSuccess(Boolean aBoolean) {
                    // A false reply shows nothing and keeps the screen open.
                    if (aBoolean) {
                        Toasts.show(SetContactActivity.this, "紧急联系人设置成功");
                        Intent data = new Intent();
                        data.putExtra("contact_mobile", mobile);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }

                @Override
                public void handlerFail(String msgInfo) {
                    // An empty failure message shows no toast.
                    if (!TextUtils.isEmpty(msgInfo)) {
                        Toasts.show(SetContactActivity.this, msgInfo);
                    }
                }
            }));
    }
}
