/*
 * Lets the user enter one email address and save it to the server. init reads the launch extras to
 * pick add or edit mode, inflates the layout and wires the click handlers. onPostCreate then sets
 * the title and, in edit mode, pre-fills the field with the passed email. A save tap trims and
 * checks the input in canSave, then addEmail sends it with the session id and closes the screen
 * with RESULT_OK when the server answers true. Text and focus listeners show the clear icon beside
 * the field only while it is useful.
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
import com.selvarix.jmmc.databinding.AcAddOrEditEmailBinding;

public class AddOrEditEmailActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcAddOrEditEmailBinding mBinding;
    /**
     * Overwritten in init from the "add_or_edit" extra; mEmail is read, and later shown, only when
     * this is false.
     */
    private boolean mIsAdd = true;
    private String mEmail;

    @Override
    public void init(Bundle savedInstanceState) {
        // add or edit
        mIsAdd = getExtraValue(Boolean.class, "add_or_edit");
        if (!mIsAdd) {
            mEmail = getExtraValue(String.class, "email");
        }

        // Must run before initView, which attaches listeners to views reached through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_add_or_edit_email);
        initView();

        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivEmailClear.setOnClickListener(this);
    }

    /**
     * Keeps the clear icon's visibility tied to both the field's content and its focus.
     */
    private void initView() {
        mBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the field
                // does not shift as text appears or vanishes.
                if (s.toString().length() > 0) {
                    mBinding.ivEmailClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivEmailClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mBinding.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the icon. Gaining focus shows it only when
                // CommonUtil.showOrHideClear returns true for the field.
                if (!hasFocus) {
                    mBinding.ivEmailClear.setVisibility(View.INVISIBLE);
                } else {
                    if (CommonUtil.showOrHideClear(mBinding.etEmail)) {
                        mBinding.ivEmailClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivEmailClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public int getTitleResId() {
        // Returns 0 because the title is set by string in onPostCreate, where the mode is already
        // known.
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mIsAdd) {
            setTitle("新增电子邮箱");
        } else {
            setTitle("修改电子邮箱");
            mBinding.etEmail.setText(mEmail);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save: {
                // email
                String email = mBinding.etEmail.getText().toString().trim();

                if (canSave(email)) {
                    addEmail(email);
                }
                break;
            }
            case R.id.iv_email_clear: {
                mBinding.etEmail.setText("");
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Returns true only for non-empty text that CommonUtil.isEmail accepts; otherwise it toasts
     * why. The empty check comes first, so blank input gets the "fill in" message rather than the
     * format message.
     */
    private boolean canSave(String email) {
        boolean result = false;
        if (TextUtils.isEmpty(email)) {
            Toasts.show(this, "请填写邮箱");
        } else if (!CommonUtil.isEmail(email)) {
            Toasts.show(this, "请填写正确格式的邮箱");
        } else {
            result = true;
        }

        return result;
    }

    private void addEmail(String email) {
        // The loading indicator stays up until onHandlerFinal dismisses it.
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .addEmail(JMMCUserInfo.getSessionId(), email)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean isSuccess) {
                        // On a false result the screen stays open with no message. Only a true
                        // result sets RESULT_OK, which is the signal the caller gets to refresh.
                        if (isSuccess) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // Empty failure messages are dropped, so the user sees nothing in that
                        // case.
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(AddOrEditEmailActivity.this, msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }
}
