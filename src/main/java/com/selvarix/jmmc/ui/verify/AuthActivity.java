/*
 * Shows a driver's licence verification form: the user picks driving years and licence class from
 * single-choice dialogs, types a name and ID number, and can photograph or pick a licence image. A
 * picked image flows from onActivityResult into compressImage, which compresses it with Luban and
 * uploads it on a background AsyncTask; a successful reply pre-fills the form on the UI thread.
 * Submitting first opens a confirmation dialog whose buttons route back into onClick, where
 * canSubmit validates the fields, the years label becomes a number and submitAuth sends them. The
 * shared mType field tells onSure which picker produced the chosen option, so onClick sets it
 * before either picker is shown.
 */
package com.selvarix.jmmc.ui.verify;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.codbking.widget.OnSureListener;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.FileUtils;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.PhotoDialogs;
import com.selvarix.jmmc.app.util.PickerUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcAuthBinding;
import com.selvarix.jmmc.databinding.TipsOfReceiveOrderBinding;
import com.selvarix.jmmc.ui.view.SinglePickDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 驾照认证页面
 */

public class AuthActivity extends
        BaseJMMCToolbarActivity implements OnSureListener,
        View.OnClickListener, PhotoDialogs.PhotoCallback {

    private AcAuthBinding mBinding;
    //驾龄选择
    private SinglePickDialog mYearDialog;
    //驾照类型选择
    private SinglePickDialog mTypeDialog;
    //0代表初始状态，1代表正在选择驾龄，2代表正在选择准驾车型
    private int mType;
    /**
     * Image list handed to both picker calls in onCamera and onAlbum; the chosen image itself is
     * read back from the result Intent, not from this list.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();
    //待认证弹窗
    private TipsOfReceiveOrderBinding mSureBinding;
    //信息待确定弹窗
    private MaterialDialog mSureDialog = null;
    /**
     * Binding for the success dialog; it inflates the same layout as mSureBinding but is a
     * separate instance, so its button listeners do not reach onClick.
     */
    private TipsOfReceiveOrderBinding mCompleteBinding;
    //审核完成弹窗
    private MaterialDialog mCompleteDialog = null;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout is bound here, so every other method that touches mBinding depends on init
        // having run first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_auth);
        mBinding.tvYear.setOnClickListener(this);
        mBinding.tvType.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.ivFront.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * 显示选择驾龄的对话框
     */
    private void showDrivingYearsPickDialog() {
        // These labels must match the strings compared in the tv_sure branch of onClick, which
        // turns them into numeric years.
        String[] years = {"6个月", "1年", "1年半", "2年", "3年", "3年以上"};
        // The current text is passed only when the dialog is first built; later calls reuse the
        // same instance and just show it again.
        String currentSelected = mBinding.tvYear.getText().toString().trim();
        if (mYearDialog == null) {
            mYearDialog = new SinglePickDialog(this, years, currentSelected, false);
            mYearDialog.setTitle("驾龄");
            mYearDialog.setOnSureListener(this);
        }
        mYearDialog.show();
    }

    /**
     * 显示选择准驾车型对话框
     */
    private void showDrivingTypePickDialog() {
        String[] types = {"C1", "C2", "B1", "B2", "A1", "A2", "A3"};
        String currentSelected = mBinding.tvType.getText().toString().trim();
        if (mTypeDialog == null) {
            mTypeDialog = new SinglePickDialog(this, types, currentSelected, false);
            mTypeDialog.setTitle("准驾车型");
            mTypeDialog.setOnSureListener(this);
        }
        mTypeDialog.show();
    }

    @Override
    public void onSure(Date date) {

    }

    /**
     * Both picker dialogs share this listener, so the chosen option is routed by mType; with mType
     * still 0 the option is dropped.
     */
    @Override
    public void onSure(String option) {
        if (mType == 1) {
            mBinding.tvYear.setText(option);
        } else if (mType == 2) {
            mBinding.tvType.setText(option);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                showTipsOfSureInfo();
                break;
            case R.id.tv_year:
                mType = 1;
                showDrivingYearsPickDialog();
                break;
            case R.id.tv_type:
                mType = 2;
                showDrivingTypePickDialog();
                break;
            case R.id.iv_front:
                new PhotoDialogs(this).showDialog(this);
                break;
            // tv_sure and tv_cancel belong to the confirmation dialog, whose binding sets this
            // activity as their listener in showTipsOfSureInfo.
            case R.id.tv_sure:
                String userName = mBinding.etName.getText().toString().trim();
                String code = mBinding.etCardNo.getText().toString().trim();
                String yearTemp = mBinding.tvYear.getText().toString().trim();
                String type = mBinding.tvType.getText().toString().trim();
                if (canSubmit(userName,code,yearTemp,type)){
                    // Maps the years label to a number, falling back to 0.5 when the text matches
                    // none of the labels, for example text filled in by the upload reply; "1年半"
                    // gives 1.5 and "3年以上" gives 4.
                    double year = 0.5;
                    if (yearTemp.equals("6个月")){
                        year = 0.5;
                    }else if (yearTemp.equals("1年")){
                        year = 1;
                    }else if (yearTemp.equals("1年半")){
                        year = 1.5;
                    }else if (yearTemp.equals("2年")){
                        year = 2;
                    }else if (yearTemp.equals("3年")){
                        year = 3;
                    }else if (yearTemp.equals("3年以上")){
                        year = 4;
                    }
                    submitAuth(userName,code,year,type);
                }
                break;
            case R.id.tv_cancel:
                mSureDialog.dismiss();
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure shows a toast; with an empty name and
     * a malformed ID number, only the name message appears and false is returned.
     */
    private boolean canSubmit(String userName,String code,String year,String type){
        boolean result = false;
        if (TextUtils.isEmpty(userName)){
            Toasts.show(this,R.string.car_order_name_is_empty);
        }else if (TextUtils.isEmpty(code)){
            Toasts.show(this,R.string.verify_code_is_empty);
        }else if (!CommonUtil.validateIdCard(code)){
            Toasts.show(this,R.string.verify_code_is_not_right);
        }else if (TextUtils.isEmpty(year)){
            Toasts.show(this,R.string.driving_year_is_empty);
        }else if (TextUtils.isEmpty(type)){
            Toasts.show(this,R.string.driving_type_is_empty);
        }else {
            result = true;
        }
        return result;
    }

    /**
     * 提交认证
     */
    private void submitAuth(String userName,String code,double year,String type){
        // The loading indicator shown here is hidden again in onHandlerFinal.
        showLoading();

        // The request is registered through addDisposable and composed with io_main, so the
        // callbacks below run on the main thread and can update views directly.
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .submitDrivingAuth(JMMCUserInfo.getSessionId(),userName,code,year,type)
                .compose(RxSchedulers.<Boolean>io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {

                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        // A reply of false shows nothing and leaves the form open; only true opens
                        // the success dialog.
                        if (aBoolean){
                            showTipsOfComplete();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // An empty failure message is not shown, so the user may see no feedback
                        // at all.
                        if (!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(AuthActivity.this,msgInfo);
                        }
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }


    @Override
    public void onCamera() {
        PickerUtils.openCamera(this,selectedImages,1);
    }

    @Override
    public void onAlbum() {
        PickerUtils.openAlbum(this,selectedImages,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying request code 100 and a non-null Intent are handled; any other
        // result is left to the superclass call above.
        if (requestCode == 100 && data != null){
            final ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            // Only the first returned image is used, and only when the result is RESULT_OK.
            if (resultCode == RESULT_OK && images!= null && images.size() > 0) {
                Image image = images.get(0);
                String pickImage = image.getPath();
                if (!pickImage.startsWith("file:")){
                    pickImage = "file://" + pickImage;
                }
                compressImage(Uri.parse(pickImage));
            }
        }
    }

    /**
     * 压缩驾照图片并上传识别
     */
    private void compressImage(final Uri imageUri){
        // Compression runs synchronously on the calling thread before the upload task starts; if
        // it throws, the method returns and nothing is uploaded.
        File tempFile = null;
        try {
            //压缩图片，并保存到应用文件目录
            tempFile = Luban.with(this)
                    .ignoreBy(100) // 不压缩100kb以内的图片
                    .setTargetDir(getFilesDir().getAbsolutePath())
                    .get(FileUtils.getRealFilePath(this, Uri.parse(imageUri.toString())));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // A final copy is needed because the anonymous AsyncTask can only capture final locals.
        final File finalFile = tempFile;
        new AsyncTask<Void,Void,Boolean>(){
            @Override
            protected Boolean doInBackground(Void... params) {
                //构造RequestBody
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),finalFile);
                //创建MultipartBody.Part，其中"uploadFile"相当于表单中的<input name="uploadFile">
                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile",finalFile.getName(),requestBody);

                IUserService service = RetrofitManager.getInstance().create(IUserService.class);
                final JMMCResponse<UserMo> jmmcResponse;
                try {
                    // blockingFirst waits for the first emission on this background thread; a
                    // RuntimeException thrown by the call is logged and the task ends without
                    // touching the UI.
                    jmmcResponse = service.uploadImage(JMMCUserInfo.getSessionId(),part).blockingFirst();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return null;
                }
                // Only a response code of "0" counts as success; any other code leaves the form
                // unchanged without a message.
                if (jmmcResponse != null && jmmcResponse.code.equals("0")){
                    // doInBackground runs off the main thread, so view updates must be posted back
                    // with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hiding the camera placeholder and loading the original Uri, not the
                            // compressed file, shows the picked image in the front slot.
                            mBinding.cameraFront.setVisibility(View.GONE);
                            Glide.with(AuthActivity.this)
                                    .load(imageUri)
                                    .into(mBinding.ivFront);

                            mBinding.etName.setText(jmmcResponse.data.realName);
                            mBinding.etCardNo.setText(jmmcResponse.data.identityCard);
                            // The server's years text is placed as is; at submit time onClick maps
                            // it to a number by the same label chain.
                            mBinding.tvYear.setText(jmmcResponse.data.identityYears);
                            mBinding.tvType.setText(jmmcResponse.data.driverType);
                        }
                    });
                }
                return null;
            }
        }.execute();
    }

    /**
     * 审核待提交弹窗
     */
    private void showTipsOfSureInfo(){
        // The binding and the dialog are each created only on the first call and kept for later
        // calls; texts and listeners are set again every time.
        if (mSureBinding == null){
            mSureBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.tips_of_receive_order,null,false);
        }
        if (mSureDialog == null){
            // The first call builds the dialog through JmmcDialog.showView; later calls call
            // show() on the kept instance.
            mSureDialog = JmmcDialog.showView(this,mSureBinding.getRoot(),true);
        }else{
            mSureDialog.show();
        }

        mSureBinding.tvTitle.setText("提示");
        mSureBinding.tvContent.setText("提交信息后平台将自动认证，您无法再自动修改，请确保驾照信息准确");
        mSureBinding.tvCancel.setText("返回修改");
        mSureBinding.tvSure.setText("确认提交");

        mSureBinding.tvCancel.setOnClickListener(this);
        mSureBinding.tvSure.setOnClickListener(this);
    }

    /**
     * 审核完成弹窗
     */
    private void showTipsOfComplete(){
        if (mCompleteBinding == null){
            mCompleteBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.tips_of_receive_order,null,false);
        }
        if (mCompleteDialog == null){
            // Passes false where the confirmation dialog passes true to showView.
            mCompleteDialog = JmmcDialog.showView(this,mCompleteBinding.getRoot(),false);
        }else{
            mCompleteDialog.show();
        }

        mCompleteBinding.tvTitle.setText("认证成功");
        mCompleteBinding.tvContent.setText("您的驾照信息已成功认证，现在您可以开始用车了");
        mCompleteBinding.tvSure.setText("好的");
        // The cancel button is hidden, so the single confirm button is the only action offered.
        mCompleteBinding.tvCancel.setVisibility(View.GONE);

        // Tapping the confirm button closes the whole activity instead of only the dialog.
        mCompleteBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
