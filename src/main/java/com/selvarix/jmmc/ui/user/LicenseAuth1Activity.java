/*
 * Collects photos of the front and back of a driving licence and uploads them. Tapping a side
 * records it in mCurrentIndex and opens a photo dialog, whose camera or album callback starts the
 * image picker. The picker result is queued in mUris with that side's type and shown as a preview,
 * and submit is enabled once both sides exist. Submit compresses and uploads each queued image on
 * a background task, then stores driver status 2 and closes with RESULT_OK. The fill-in link
 * instead opens LicenseAuth2Activity, and an OK result from it also closes this screen with OK.
 */
package com.selvarix.jmmc.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.UploadImageMo;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.FileUtils;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.PhotoDialogs;
import com.selvarix.jmmc.app.util.PickerUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcLicenseAuth1Binding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class LicenseAuth1Activity extends BaseJMMCToolbarActivity implements View.OnClickListener, PhotoDialogs.PhotoCallback {
    private AcLicenseAuth1Binding mBinding;
    /**
     * Side the next picked image belongs to: 5 for front, 6 for back. The same number is sent to
     * the server as the image type.
     */
    private int mCurrentIndex = 5;
    /**
     * Images waiting for upload, in the order they were picked.
     */
    private List<UploadImageMo> mUris = new ArrayList<>();

    private ArrayList<Image> selectedImages = new ArrayList<>();

    /**
     * Set once a front or back image has been picked; together they gate the submit button.
     */
    private boolean mHasFront;
    private boolean mHasBack;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding= DataBindingUtil.setContentView(this, R.layout.ac_license_auth1);
        mBinding.tvFill.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.ivFront.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_submit:
                uploadImage();
                break;
            case R.id.iv_front:
                mCurrentIndex = 5;
                PhotoDialogs dialog = new PhotoDialogs(this);
                dialog.showDialog(this);
                break;
            case R.id.iv_back:
                mCurrentIndex = 6;
                PhotoDialogs dialog2 = new PhotoDialogs(this);
                dialog2.showDialog(this);
                break;
            case R.id.tv_fill:
                // Started for a result under DRIVE_AUTH so that onActivityResult can close this
                // screen when the manual form reports success.
                Nav.act(this, LicenseAuth2Activity.class, RequestCodes.DRIVE_AUTH);
                break;
        }
    }

    @Override
    public void onCamera() {
        PickerUtils.openCamera(this, selectedImages, 1);
    }

    @Override
    public void onAlbum() {
        PickerUtils.openAlbum(this, selectedImages, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            // An OK from LicenseAuth2Activity is passed straight on to this screen's caller.
            case RequestCodes.DRIVE_AUTH:
                if(resultCode == RESULT_OK){
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 100:
                // A cancelled pick can return no Intent; leaving here avoids reading extras from
                // null.
                if(data == null) break;
                ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                if(resultCode == RESULT_OK && images!= null && images.size() > 0){
                    Image image = images.get(0);
                    String pickImage = image.getPath();
                    if(!pickImage.startsWith("file:")){
                        pickImage = "file://" + pickImage;
                    }
                    UploadImageMo imageMo;
                    // The side last tapped decides which preview, flag and upload type this image
                    // gets.
                    switch (mCurrentIndex){
                        case 5:
                            imageMo = new UploadImageMo();
                            imageMo.mUri = Uri.parse(pickImage);
                            imageMo.type = 5;    // 驾驶证正面
                            mUris.add(imageMo);
                            mHasFront = true;
                            Glide.with(this).load(Uri.parse(pickImage)).into(mBinding.ivFront);
                            mBinding.frontCamera.setVisibility(View.GONE);
                            checkEnable();
                            break;
                        case 6:
                            imageMo = new UploadImageMo();
                            imageMo.mUri = Uri.parse(pickImage);
                            imageMo.type = 6;   // 驾驶证背面
                            mUris.add(imageMo);
                            mHasBack = true;
                            Glide.with(this).load(Uri.parse(pickImage)).into(mBinding.ivBack);
                            mBinding.backCamera.setVisibility(View.GONE);
                            checkEnable();
                            break;
                    }
                }
                break;
        }
    }

    private void checkEnable() {
        // Submit is only switched on here, after both sides are set, and nothing in this class
        // switches it off.
        if(mHasFront && mHasBack){
            mBinding.tvSubmit.setEnabled(true);
        }
    }

    private void uploadImage(){
        // Compression and the blocking upload run in doInBackground, off the main thread. The
        // loading indicator is shown before and dismissed after on the main thread.
        new AsyncTask<Void, Void, Boolean>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                return onUploadGoodsImages();

            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                dismissLoading();
                // True only when every queued image uploaded with code "0".
                if(aBoolean) {
                    // 上传成功, 更新驾驶证认证状态并返回
                    JMMCUserInfo.getUserInfo().setDriverStatus(2);
                    JMMCUserInfo.saveUserInfo();
                    setResult(RESULT_OK);
                    finish();
                }
                else Toasts.show(LicenseAuth1Activity.this, R.string.upload_image_failure);
            }
        }.execute();
    }

    private boolean onUploadGoodsImages() {
        // Uploads run one at a time and stop at the first failure, so earlier images may already
        // be on the server when false is returned. An empty list skips the loop and returns true.
        for(UploadImageMo uploadImageMo: mUris){
            File file;
            try {
                // Luban writes the compressed copy into the app's files directory, working from
                // the real file path behind the stored URI.
                file = Luban.with(this)
                        .ignoreBy(100) // 不压缩小于100k的图片
                        .setTargetDir(getFilesDir().getAbsolutePath())
                        .get(FileUtils.getRealFilePath(this, Uri.parse(uploadImageMo.mUri.toString())));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file goes out as a multipart part named uploadFile, keeping the compressed
            // file's name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
            JMMCResponse<Boolean> jmmcResponse;
            try {
                // blockingFirst waits on this background thread for the first response. RxJava
                // rethrows stream errors as runtime exceptions, which are caught here and reported
                // as a failed upload.
                jmmcResponse = RetrofitManager.getInstance().create(IUserService.class)
                        .submitDrivingAuth(JMMCUserInfo.getSessionId(), uploadImageMo.type, part).blockingFirst();
            } catch (RuntimeException e) {
                e.printStackTrace();
                return false;
            }
            // A null response or any code other than "0" ends the whole upload as failed.
            if(jmmcResponse != null && jmmcResponse.code.equals("0")){
                continue;
            }
            return false;
        }
        return true;
    }
}
