/*
 * Lets the user pick one commercial insurance picture for a car, preview it and upload it. The car
 * id comes from the "car_id" extra in init. A click on the picture opens PhotoDialogs, whose
 * camera or album callback launches the picker, and onActivityResult keeps the chosen path in
 * mPickImage as a file URI. The save button passes that URI to uploadCIImage, which compresses it
 * with Luban and sends it as multipart form data from an AsyncTask, finishing with RESULT_OK only
 * when the server code is "0". The rules button shows a tips dialog that is built once and then
 * reused.
 */
package com.selvarix.jmmc.ui.mine;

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
import com.nguyenhoanglam.imagepicker.model.Image;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.FileUtils;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.PhotoDialogs;
import com.selvarix.jmmc.app.util.PickerUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcUploadCiBinding;
import com.selvarix.jmmc.databinding.TipsOfCommercialInsuranceBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class UploadCIActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, PhotoDialogs.PhotoCallback {
    private AcUploadCiBinding mBinding;
    private TipsOfCommercialInsuranceBinding mInsuranceBinding;
    private MaterialDialog mDialog;
    private long mCarId;
    /**
     * Picked image as a URI string that starts with "file:" once set. It stays null until a
     * picture is chosen, so a tap on save shows a prompt toast instead of uploading.
     */
    private String mPickImage;

    /**
     * Handed to the picker each time it opens; the activity itself neither adds to nor reads this
     * list.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        mCarId = getExtraValue(Long.class, "car_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_upload_ci);
        mBinding.tvRules.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.ivPic.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rules:
                showTipsOfInsurance();
                break;
            // The "got it" button sits inside the tips dialog, and showTipsOfInsurance wires it to
            // this listener only after mDialog is assigned, so mDialog is set whenever this case
            // runs.
            case R.id.tv_know:
                mDialog.dismiss();
                break;
            case R.id.iv_pic:
                PhotoDialogs dialog = new PhotoDialogs(this);
                dialog.showDialog(this);
                break;
            case R.id.tv_save:
                if (!TextUtils.isEmpty(mPickImage)) {
                    uploadCIImage(Uri.parse(mPickImage));
                } else {
                    Toasts.show(this, "请先上传图片");
                }
                break;
        }
    }

    private void showTipsOfInsurance() {
        // The binding and the dialog are created on first use and kept, so later taps show the
        // same view again instead of inflating a new one.
        if (mInsuranceBinding == null) {
            mInsuranceBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_commercial_insurance, null, false);
        }
        if (mDialog == null) {
            mDialog = JmmcDialog.showView(this, mInsuranceBinding.getRoot(), true);
        } else {
            mDialog.show();
        }

        mInsuranceBinding.tvKnow.setOnClickListener(this);
    }

    @Override
    public void onCamera() {
        // The limit of 1 matches onActivityResult, which reads only the first image returned.
        PickerUtils.openCamera(this, selectedImages, 1);
    }

    @Override
    public void onAlbum() {
        PickerUtils.openAlbum(this, selectedImages, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are matched on request code 100. A cancelled picker or an empty list leaves both
        // mPickImage and the preview unchanged.
        if (requestCode == 100 && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (resultCode == RESULT_OK && images != null && images.size() > 0) {
                Image image = images.get(0);
                mPickImage = image.getPath();
                if (!mPickImage.startsWith("file:")) {
                    mPickImage = "file://" + mPickImage;
                }
                Glide.with(this).load(Uri.parse(mPickImage)).into(mBinding.ivPic);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadCIImage(Uri imageUri) {
        // Compression runs here on the calling thread before the task starts. On IOException file
        // stays null, and doInBackground then returns false without sending a request.
        File file = null;
        try {
            file = Luban.with(this)
                    .ignoreBy(100)
                    .setTargetDir(getFilesDir().getAbsolutePath())
                    .get(FileUtils.getRealFilePath(this, Uri.parse(imageUri.toString())));
        } catch (IOException e) {
            e.printStackTrace();
        }
        final File finalFile = file;
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                if (finalFile == null) {
                    return false;
                }
                // The compressed file becomes a form part named "uploadFile"; the car id and the
                // fixed type 4 are the other arguments to uploadImage.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), finalFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", finalFile.getName(), body);
                JMMCResponse<Boolean> response;
                try {
                    // blockingFirst waits on this background thread for the first emission and
                    // rethrows stream errors as RuntimeException, which are treated as failure.
                    response = RetrofitManager.getInstance().create(IUserService.class).uploadImage(mCarId, 4, part).blockingFirst();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return false;
                }
                boolean isSuc;
                // Only code "0" counts as success; a null response or any other code yields false.
                if (response != null && response.code.equals("0")) {
                    isSuc = true;
                } else {
                    isSuc = false;
                }
                return isSuc;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                dismissLoading();
                // On false the loading indicator is dismissed and the screen stays open with no
                // message. On true the caller receives RESULT_OK.
                if (aBoolean) {
                    Toasts.show(UploadCIActivity.this, "上传商业险图片成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }.execute();
    }
}
