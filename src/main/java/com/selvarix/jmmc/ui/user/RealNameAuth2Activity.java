/*
 * Collects photos of the front and back of a document and uploads them for identity verification.
 * Tapping a side records which one in mCurrentIndex and opens PhotoDialogs, whose camera or album
 * callback starts the picker. onActivityResult stores the picked path as an UploadImageMo tagged 1
 * or 2, previews it with Glide, and enables submit once both sides exist. Submit runs uploadImage,
 * an AsyncTask whose background step compresses and posts each stored image in turn, then on
 * success saves the new identity status and returns RESULT_OK. tv_fill instead opens the manual
 * form in RealNameAuth3Activity, whose RESULT_OK also finishes this screen.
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
import com.selvarix.jmmc.databinding.AcRealnameAuth2Binding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class RealNameAuth2Activity extends BaseJMMCToolbarActivity implements
        View.OnClickListener, PhotoDialogs.PhotoCallback {
    private AcRealnameAuth2Binding mBinding;
    /**
     * Which side the next picked image belongs to: 1 for front, 2 for back. It is set before the
     * photo dialog opens and read when the picker result arrives, and it also becomes the type
     * sent with the upload.
     */
    private int mCurrentIndex = 1;
    private boolean mHasFront;
    private boolean mHasBack;
    /**
     * Images waiting to upload, in the order they were picked; each carries the type taken from
     * mCurrentIndex at pick time.
     */
    private List<UploadImageMo> mUris = new ArrayList<>();
    /**
     * Passed to the picker as its selection list on the camera and album calls; the picked image
     * is read back from the result intent instead.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_realname_auth2);

        mBinding.frontLayout.setOnClickListener(this);
        mBinding.backLayout.setOnClickListener(this);
        mBinding.tvFill.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit:
                uploadImage();
                break;

            case R.id.back_layout:
                mCurrentIndex = 2;
                new PhotoDialogs(this).showDialog(this);
                break;

            case R.id.front_layout:
                mCurrentIndex = 1;
                new PhotoDialogs(this).showDialog(this);
                break;

            case R.id.tv_fill:
                Nav.act(this,RealNameAuth3Activity.class,RequestCodes.REALNAME_AUTH);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCamera() {
        // Both picker calls pass 1 as the last argument; the result handler reads only the first
        // returned image either way.
        PickerUtils.openCamera(this,selectedImages,1);
    }

    @Override
    public void onAlbum() {
        PickerUtils.openAlbum(this,selectedImages,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are matched by request code 100 with non-null data, and only a RESULT_OK
        // carrying at least one image is used.
        if (requestCode == 100 &&
                data != null){
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (resultCode == RESULT_OK && images != null && images.size()>0){
                Image image = images.get(0);

                String pickImage = image.getPath();
                if (!pickImage.startsWith("file:")){
                    pickImage = "file://" + pickImage;
                }

                switch (mCurrentIndex){
                    case 1:
                        UploadImageMo uploadImageMo1 = new UploadImageMo();
                        uploadImageMo1.mUri = Uri.parse(pickImage);
                        uploadImageMo1.type = 1;
                        mUris.add(uploadImageMo1);

                        mHasFront = true;
                        Glide.with(this)
                                .load(Uri.parse(pickImage))
                                .into(mBinding.ivFront);

                        mBinding.frontCamera.setVisibility(View.GONE);
                        checkEnable();
                        break;

                    case 2:
                        UploadImageMo uploadImageMo2 = new UploadImageMo();
                        uploadImageMo2.mUri = Uri.parse(pickImage);
                        uploadImageMo2.type = 2;
                        mUris.add(uploadImageMo2);

                        mHasBack = true;
                        Glide.with(this)
                                .load(Uri.parse(pickImage))
                                .into(mBinding.ivBack);

                        mBinding.backCamera.setVisibility(View.GONE);
                        checkEnable();
                        break;

                    default:
                        break;
                }

            }
        }else if (requestCode == RequestCodes.REALNAME_AUTH && resultCode == RESULT_OK){
            // A RESULT_OK from the manual form, started under RequestCodes.REALNAME_AUTH, is
            // passed on to this screen's caller.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Only ever enables submit; once both flags are true, nothing here disables it again.
     */
    private void checkEnable(){
        if (mHasFront && mHasBack){
            mBinding.tvSubmit.setEnabled(true);
        }
    }

    private void uploadImage(){
        // showLoading runs on the main thread before the work, the blocking uploads run on a
        // worker thread, and dismissLoading and the result handling run back on the main thread.
        new android.os.AsyncTask<Void,Void,Boolean>(){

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
                if (aBoolean){
                    // Only a true result updates the stored user: identity status is set to 2 and
                    // saved before the screen returns RESULT_OK.
                    JMMCUserInfo.getUserInfo().setIdentityStatus(2);
                    JMMCUserInfo.saveUserInfo();

                    Toasts.show(RealNameAuth2Activity.this, R.string.upload_image_success);
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Toasts.show(RealNameAuth2Activity.this,R.string.upload_image_failure);
                }
            }
        }.execute();
    }

    /**
     * Uploads each stored image in order on the calling thread. It returns false at the first
     * compression failure, thrown request error, or response whose code is not "0". With front and
     * back queued, a failing back upload returns false after the front has already been sent. An
     * empty list skips the loop and returns true.
     */
    private boolean onUploadGoodsImages(){
        boolean success = true;

        for (UploadImageMo uploadImageMo : mUris){
            File file;
            try {
                // FileUtils.getRealFilePath first turns the stored URI into a path. Luban then
                // compresses the image into the app's files directory, leaving files of 100 KB or
                // less uncompressed.
                file = Luban.with(this)
                        .ignoreBy(100)
                        .setTargetDir(getFilesDir().getAbsolutePath())
                        .get(FileUtils.getRealFilePath(this,Uri.parse(uploadImageMo.mUri.toString())));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile",file.getName(), requestBody);
            IUserService userService = RetrofitManager.getInstance().create(IUserService.class);

            JMMCResponse<Boolean> resultResponse;
            try {
                // blockingFirst waits for the first emitted response, which is why this must run
                // off the main thread; an error from the call surfaces as a RuntimeException and
                // ends the upload with false.
                resultResponse = userService.uploadIdentityImage(JMMCUserInfo.getSessionId(),uploadImageMo.type,part).blockingFirst();
            } catch (RuntimeException e) {
                e.printStackTrace();
                return false;
            }
            if (resultResponse != null
                    && resultResponse.code.equals("0")){
                success = true;
            }else {
                success = false;
                break;
            }
        }
        return success;
    }
}
