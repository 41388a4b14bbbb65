/*
 * Second step of an evaluation. It receives the three grades, both ids and the renter flag as
 * extras, lets the user type a text, and posts everything on submit. The renter flag chooses the
 * toolbar title, the identity text bound into the layout, and whether
 * IProductService.renterEvaluate or ownerEvaluate is called; both get the same arguments. A true
 * response toasts, sets RESULT_OK and finishes, which lets EvaluateActivity close as well.
 */
package com.selvarix.jmmc.ui.user;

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
import com.selvarix.jmmc.databinding.AcEvaluateContentBinding;

public class EvaluateContentActivity extends BaseJMMCToolbarActivity implements TextWatcher, View.OnClickListener {

    private boolean mIsRenter;
    private AcEvaluateContentBinding mBinding;
    /**
     * Filled from extras grade0, grade1 and grade2 in that order and sent as the three score
     * arguments.
     */
    private int grade1, grade2, grade3;
    private long mUserId;
    private long mCarId;

    @Override
    public void init(Bundle savedInstanceState) {
        mIsRenter = getExtraValue(Boolean.class, "is_renter");
        mUserId = getExtraValue(Long.class, "user_id");
        mCarId = getExtraValue(Long.class, "car_id");
        grade1 = getExtraValue(Integer.class, "grade0");
        grade2 = getExtraValue(Integer.class, "grade1");
        grade3 = getExtraValue(Integer.class, "grade2");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_evaluate_content);
        // The activity is its own text watcher; only onTextChanged does any work.
        mBinding.etContent.addTextChangedListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the length of the untrimmed text. For example, typing "ok " shows 3, while the
        // submitted content is "ok".
        mBinding.tvIndex.setText(String.valueOf(s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Trimmed text goes straight to submitEvaluate with no empty check, so a blank
                // entry is sent as "".
                String content = mBinding.etContent.getText().toString().trim();
                submitEvaluate(content);
                break;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mIsRenter) {
            setTitle("租客评价");
            // Each branch binds the identity string for the opposite role into the layout.
            mBinding.setIdentity("车主");
        } else {
            setTitle("车主评价");
            mBinding.setIdentity("租客");
        }
    }

    /**
     * The two branches differ only in the service method called; the arguments and result handling
     * are the same.
     */
    private void submitEvaluate(String content) {
        if (mIsRenter) {
            addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                    .renterEvaluate(mUserId, mCarId, content, grade1, grade2, grade3)
                    .compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber<Boolean>() {
                        @Override
                        public void handlerSuccess(Boolean aBoolean) {
                            // A false response leaves the screen open and shows no message.
                            if (aBoolean) {
                                Toasts.show(EvaluateContentActivity.this, "提交评价成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void handlerFail(String msgInfo) {
                            // Only a non-empty failure message is shown; the screen stays open so
                            // the user can submit again.
                            if (!TextUtils.isEmpty(msgInfo)) {
                                Toasts.show(EvaluateContentActivity.this, msgInfo);
                            }
                        }
                    }));
        } else {
            addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                    .ownerEvaluate(mUserId, mCarId, content, grade1, grade2, grade3)
                    .compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber<Boolean>() {
                        @Override
                        public void handlerSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                                Toasts.show(EvaluateContentActivity.this, "提交评价成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void handlerFail(String msgInfo) {
                            if (!TextUtils.isEmpty(msgInfo)) {
                                Toasts.show(EvaluateContentActivity.this, msgInfo);
                            }
                        }
                    }));
        }
    }
}
