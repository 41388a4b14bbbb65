/*
 * Form that submits an invoice request for one order, either electronic or paper, chosen by the
 * "order_type" argument (0 or 1). tv1 opens the invoice-info list, and tv2 opens the email list
 * for type 0 or the address list for type 1. The chosen ids come back through onActivityResult and
 * are held in fields, where -1 means nothing has been picked yet. tv_sure checks that both picks
 * exist, then posts the upload call for that type. On success it shows the server's message and,
 * when the host is MakeBillActivity, calls backToMake.
 */
package com.selvarix.jmmc.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.app.base.LazyFragment;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.FrgMakeBillBinding;

public class MakeBillFragment extends LazyFragment implements View.OnClickListener {

    private FrgMakeBillBinding mBinding;

    /**
     * 0 selects the electronic flow and 1 the paper flow; the value is also given to the layout as
     * its index and used as the disposable key.
     */
    private int mBillType;
    private long mOrderId;
    /**
     * Each selection id stays -1 until its picker returns OK, and the canUpload checks reject -1.
     */
    private long mBillId = -1;
    private long mEmailId = -1;
    private long mAddressId = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments must be present with these boxed types: unboxing a missing (null) value
        // throws a NullPointerException.
        mBillType = (Integer) getArgumentByKey("order_type");
        mOrderId = (Long) getArgumentByKey("order_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setUserVisibleHint(true);
        mBinding = FrgMakeBillBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the bill type to the layout binding as its index.
        mBinding.setIndex(mBillType);
        mBinding.tv1.setOnClickListener(this);
        mBinding.tv2.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onVisibleFragment() {

    }

    @Override
    public void onInvisibleFragment() {

    }

    @Override
    public String getDisposableKey() {
        // The key is the bill type as text, for example type 1 gives "1".
        return "" + mBillType;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking begins here and ends in onPause, so each visible stretch is counted
        // once.
        MobclickAgent.onPageStart("MakeBillFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MakeBillFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Type 0 needs an invoice and an email, and type 1 needs an invoice and an
                // address; any other type makes tv_sure do nothing.
                if (mBillType == 0) {
                    // 电子发票上传
                    if (canUploadElectronic()) {
                        uploadElectronicInvoice();
                    }
                } else if (mBillType == 1) {
                    // 纸质发票
                    if (canUploadPaper()) {
                        uploadPaperInvoice();
                    }
                }
                break;
            case R.id.tv_1:
                // Each picker opens with "add_or_edit" set to true and its own request code (679
                // for invoice info, 690 for email, 669 for address), which onActivityResult
                // matches.
                startActivityForResult(new Intent(getActivity(), BillListActivity.class).putExtra("add_or_edit", true), 679);
                break;
            case R.id.tv_2:
                if (mBillType == 0) {
                    startActivityForResult(new Intent(getActivity(), EmailListActivity.class).putExtra("add_or_edit", true), 690);
                }else if (mBillType == 1){
                    startActivityForResult(new Intent(getActivity(), AddressListActivity.class).putExtra("add_or_edit", true), 669);
                }
                break;
        }
    }

    /*发票判断*/
    private boolean canUploadElectronic() {
        // The invoice is checked before the email, so when both are missing only the invoice toast
        // appears.
        boolean bool = false;
        if (mBillId == -1) {
            Toasts.show(getActivity(), "请选择发票信息");
        } else if(mEmailId == -1){
            Toasts.show(getActivity(), "请选择电子邮箱");
        }else{
            bool = true;
        }
        return bool;
    }

    /*上传电子发票*/
    private void uploadElectronicInvoice() {
        showLoading();
        // Sends the session, order id, the constant 1 (the paper call passes 2), a fixed content
        // string, the invoice id and the email id, then shows a loading spinner until the final
        // callback dismisses it.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .uploadElectronicInvoice(JMMCUserInfo.getSessionId(), mOrderId, 1, "租车费  用车平台服务费", mBillId, mEmailId)
                .compose(RxSchedulers.<String>io_main(getActivity()))
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void handlerSuccess(String aString) {
                        Toasts.show(getActivity(), aString);
                        // The instanceof check keeps the cast safe when the fragment is hosted by
                        // another activity; there, success only shows the toast.
                        if (getActivity() instanceof MakeBillActivity) {
                            MakeBillActivity activity = (MakeBillActivity) getActivity();
                            activity.backToMake();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            // Failures show the server message as a toast, unless it is empty.
                            Toasts.show(getActivity(), msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    /*纸质发票判断*/
    private boolean canUploadPaper() {
        // Same order of checks as the electronic flow, with the delivery address in place of the
        // email.
        boolean bool = false;
        if (mBillId == -1) {
            Toasts.show(getActivity(), "请选择发票信息");
        } else if(mAddressId == -1){
            Toasts.show(getActivity(), "请选择配送地址");
        }else{
            bool = true;
        }
        return bool;
    }

    private void uploadPaperInvoice() {
        showLoading();
        // Same request as the electronic upload, except it passes 2 and the address id in place of
        // the email id.
        addDisposable(RetrofitManager.getInstance().create(IProductService.class)
                .uploadPaperInvoice(JMMCUserInfo.getSessionId(), mOrderId, 2, "租车费  用车平台服务费", mBillId, mAddressId)
                .compose(RxSchedulers.<String>io_main(getActivity()))
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void handlerSuccess(String aString) {
                        Toasts.show(getActivity(), aString);
                        if (getActivity() instanceof MakeBillActivity) {
                            MakeBillActivity activity = (MakeBillActivity) getActivity();
                            activity.backToMake();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if (!TextUtils.isEmpty(msgInfo)) {
                            Toasts.show(getActivity(), msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when it is OK and carries data, so a cancelled picker keeps the
        // earlier choice. If the id extra is missing, -1 is stored and the next submit is still
        // rejected. tv2 shows either the email or the address, since only one applies for a given
        // type.
        if (requestCode == 679 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mBillId = data.getLongExtra("bill_id", -1);
                String billTitle = data.getStringExtra("bill_title");
                mBinding.tv1.setText(billTitle);
            }
        } else if(requestCode == 690 && resultCode == Activity.RESULT_OK){
            if (data != null) {
                mEmailId = data.getLongExtra("email_id", -1);
                String email = data.getStringExtra("email");
                mBinding.tv2.setText(email);
            }
        }else if(requestCode == 669 && resultCode == Activity.RESULT_OK){
            if (data != null) {
                mAddressId = data.getLongExtra("address_id", -1);
                String address = data.getStringExtra("address");
                mBinding.tv2.setText(address);
            }
        }
    }
}
