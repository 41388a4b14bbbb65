/*
 * Lists an order's three groups of car condition photos (pick, back and out) with a count for
 * each. The counts start at 0 in init. onPostCreate then shows the loading indicator and fetches
 * the real counts from the user service, binding them into the layout. Tapping a group opens its
 * upload screen only when the order status allows it. A return from any of those screens carries
 * the upload request code and triggers a new fetch of the counts.
 */
package com.selvarix.jmmc.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.ImageCountMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcCarPicListBinding;

/**
 * @Description: 车况列表
 */
public class CarPicListActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcCarPicListBinding mBinding;
    /**
     * Both come from the launching intent extras; the status decides in onClick which groups can
     * be opened.
     */
    private long mOrderId;
    private int mOrderStatus;

    @Override
    public void init(Bundle bundle) {
        mOrderId = getExtraValue(Long.class, "order_id");
        mOrderStatus = getExtraValue(Integer.class, "order_status");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_pic_list);
        mBinding.pickLayout.setOnClickListener(this);
        mBinding.backLayout.setOnClickListener(this);
        mBinding.outLayout.setOnClickListener(this);
        // Zero placeholders keep the bound counts defined until getImageCount returns.
        mBinding.setPickNum(0);
        mBinding.setBackNum(0);
        mBinding.setOutNum(0);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after init has bound the layout, so the success callback can write into mBinding.
        showLoading();
        getImageCount();
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle per click carries the order id to whichever screen is opened; nothing is
        // launched when the status check fails.
        Bundle extras = new Bundle();
        extras.putLong("order_id", mOrderId);
        switch (v.getId()) {
            case R.id.pick_layout:
                // Pick photos open for statuses 4 to 7 and pass current_index 1 to
                // TakeCarPicActivity; for example, status 5 opens the screen and status 3 does
                // nothing.
                if (mOrderStatus == 4
                        || mOrderStatus == 5
                        || mOrderStatus == 6
                        || mOrderStatus == 7) {
                    extras.putInt("current_index", 1);
                    Nav.act(CarPicListActivity.this, TakeCarPicActivity.class, extras, RequestCodes.UPLOAD_IMAGE);
                }
                break;
            case R.id.back_layout:
                // Back photos need status 6 or 7 and pass current_index 2.
                if (mOrderStatus == 6
                        || mOrderStatus == 7) {
                    extras.putInt("current_index", 2);
                    Nav.act(CarPicListActivity.this, TakeCarPicActivity.class, extras, RequestCodes.UPLOAD_IMAGE);
                }
                break;
            case R.id.out_layout:
                // Out photos open OutPic1Activity for statuses 5 to 7 and pass no current_index.
                if (mOrderStatus == 5
                        || mOrderStatus == 6
                        || mOrderStatus == 7) {
                    Nav.act(CarPicListActivity.this, OutPic1Activity.class, extras, RequestCodes.UPLOAD_IMAGE);
                }
                break;
        }
    }

    private void getImageCount() {
        // The request is registered with addDisposable and scheduled through RxSchedulers.io_main
        // for this activity. On success, a non-null response overwrites all three counts. A
        // failure leaves the earlier counts in place. onHandlerFinal dismisses the loading
        // indicator shown by onPostCreate.
        addDisposable(RetrofitManager.getInstance()
                .create(IUserService.class)
                .getCarImageCount(mOrderId)
                .compose(RxSchedulers.io_main(CarPicListActivity.this))
                .subscribeWith(new BaseSubscriber<ImageCountMo>() {
                    @Override
                    public void handlerSuccess(ImageCountMo responseMo) {
                        if (responseMo != null) {
                            //数量
                            mBinding.setPickNum(responseMo.obtainCarSum);
                            mBinding.setBackNum(responseMo.returnCarSum);
                            mBinding.setOutNum(responseMo.beinDanerCarSum);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every launch from onClick uses RequestCodes.UPLOAD_IMAGE, so any return from those
        // screens refetches the counts, whatever the result code.
        if (requestCode == RequestCodes.UPLOAD_IMAGE) {
            getImageCount();
        }
    }
}
