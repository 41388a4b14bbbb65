/*
 * Edits a car's free-text description and saves it for the car id passed in. The activity is its
 * own TextWatcher and shows a live character count. onPostCreate puts the passed description into
 * the field, which runs that watcher, so the count is right from the start. Saving sends the
 * trimmed text through setOwnerSaid while a loading indicator is shown, and a true reply closes
 * the screen with RESULT_OK and no data.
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
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcSetDescribeBinding;

public class SetDescribeActivity extends BaseJMMCToolbarActivity implements TextWatcher, View.OnClickListener {

    private AcSetDescribeBinding mBinding;
    private String mDescribe;
    private Long mCarId;

    @Override
    public void init(Bundle savedInstanceState) {
        mDescribe = getExtraValue(String.class, "car_describe");
        // Passed unchanged to setOwnerSaid to identify which car the text belongs to.
        mCarId = getExtraValue(Long.class, "car_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_set_describe);
        // The watcher is attached in init, before onPostCreate sets the text, so the initial text
        // is counted too.
        mBinding.etDescribe.addTextChangedListener(this);
        mBinding.tvSave.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mBinding.etDescribe.setText(mDescribe);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Counts the untrimmed text, so "ab " shows 3 even though "ab" would be saved.
        mBinding.currentCount.setText(String.valueOf(charSequence.length()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                String describe = mBinding.etDescribe.getText().toString().trim();
                // Text that trims to empty, such as only spaces, is rejected with a toast and
                // nothing is sent.
                if (TextUtils.isEmpty(describe))
                    Toasts.show(this, "您还什么都没说呢");
                else
                    setOwnerSaid(describe);
                break;
            default:
                break;
        }
    }

    private void setOwnerSaid(String describe) {
        // The loading indicator shown here is dismissed in onHandlerFinal.
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
            .setOwnerSaid(mCarId, describe)
            .compose(RxSchedulers.<Boolean>io_main(this))
            .subscribeWith(new BaseSubscriber<Boolean>() {
                @Override
                public void handlerSuccess(Boolean aBoolean) {
                    // A false reply keeps the screen open and shows no message.
                    if (aBoolean) {
                        Toasts.show(SetDescribeActivity.this, "设置成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void handlerFail(String msgInfo) {
                    // An empty failure message shows no toast.
                    if (!TextUtils.isEmpty(msgInfo))
                        Toasts.show(SetDescribeActivity.this, msgInfo);
                }

                @Override
                public void onHandlerFinal() {
                    dismissLoading();
                }
            }));
    }
}
