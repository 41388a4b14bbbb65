/*
 * Replaces one picture of a car. init reads the index, the car id and the current image from the
 * extras and shows that image with Glide. The camera and album buttons open the picker through
 * PickerUtils, and the pick comes back in onActivityResult. The first picked path becomes a URI,
 * is compressed with Luban into the app's files directory and is posted as a multipart part. The
 * server's reply carries the new image address, and a non-null reply ends the screen with
 * RESULT_OK; the loading view runs from the upload's start until onHandlerFinal.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.FileUtils;
import com.selvarix.jmmc.app.util.PickerUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcReplacePicBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 替换车辆照片：显示第 "current_index"（1-4）张照片 "current_image"，拍照或从相册选一张，压缩后上传为车辆
 * "car_id" 的该张照片（uploadCarImage），把新照片地址以 "current_image" 交回 CarPicActivity（请求码 UPLOAD_CAR_IMAGE）。
 */
public class ReplacePicActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AcReplacePicBinding mBinding;
    /**
     * Handed to PickerUtils with each pick; the picked images are read back from the result
     * intent, not from this list.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();
    /**
     * The picture's slot, sent as it is to uploadCarImage together with mCarId.
     */
    private int mIndex;
    private long mCarId;

    @Override
    public void init(Bundle savedInstanceState) {
        mIndex = getExtraValue(Integer.class, "current_index");
        mCarId = getExtraValue(Long.class, "car_id");
        String currentImage = getExtraValue(String.class, "current_image");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_replace_pic);
        // With no current image the view keeps whatever the layout shows.
        if (!TextUtils.isEmpty(currentImage)) {
            Glide.with(this).load(currentImage).into(mBinding.ivPic);
        }
        mBinding.tvCamera.setOnClickListener(this);
        mBinding.tvAlbum.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                // Both buttons pass a limit of 1, and onActivityResult uses only the first
                // returned image.
                PickerUtils.openCamera(this, selectedImages, 1);
                break;
            case R.id.tv_album:
                PickerUtils.openAlbum(this, selectedImages, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the image picker's request code; one image is picked at a time.
        if (requestCode == 100 && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            // A cancelled pick or an empty list does nothing and leaves the screen open.
            if (resultCode == RESULT_OK && images != null && images.size() > 0) {
                String pickImage = images.get(0).getPath();
                if (!pickImage.startsWith("file:")) {
                    pickImage = "file://" + pickImage;
                }
                uploadImage(Uri.parse(pickImage));
            }
        }
    }

    private void uploadImage(Uri imageUri) {
        File file;
        try {
            // ignoreBy(100) is Luban's size threshold in kilobytes below which the image is not
            // compressed, and the output goes to getFilesDir. An IOException shows the failure
            // toast and nothing is uploaded, so no loading view is left running.
            file = Luban.with(this)
                    .ignoreBy(100)
                    .setTargetDir(getFilesDir().getAbsolutePath())
                    .get(FileUtils.getRealFilePath(this, imageUri));
        } catch (IOException e) {
            Toasts.show(this, R.string.upload_image_failure);
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server reads the file from the form field uploadFile, and the compressed file's own
        // name is sent as the file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        showLoading();
        addDisposable(RetrofitManager.getInstance().create(IUserService.class)
                .uploadCarImage(mCarId, mIndex, part)
                .compose(RxSchedulers.<BannerMo>io_main(this))
                .subscribeWith(new BaseSubscriber<BannerMo>() {
                    @Override
                    public void handlerSuccess(BannerMo bannerMo) {
                        // A null reply leaves the screen open with no message.
                        if (bannerMo != null) {
                            Toasts.show(ReplacePicActivity.this, R.string.upload_image_success);
                            Intent result = new Intent();
                            result.putExtra("current_image", bannerMo.imageUrl);
                            setResult(RESULT_OK, result);
                            finish();
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        // The server's message is shown first; the generic failure text covers an
                        // empty one.
                        Toasts.show(ReplacePicActivity.this, TextUtils.isEmpty(msgInfo)
                                ? getString(R.string.upload_image_failure) : msgInfo);
                    }

                    @Override
                    public void onHandlerFinal() {
                        dismissLoading();
                    }
                }));
    }
}
