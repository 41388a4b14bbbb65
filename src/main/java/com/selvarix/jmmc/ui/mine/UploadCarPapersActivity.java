/*
 * Collects a front and a back picture of a car's papers and uploads each newly picked one for the
 * car given in the "car_id" extra. In edit mode the existing picture URLs from the extras are
 * shown first and count as present. mCurrentIndex, set by the front or back click, tells
 * onActivityResult which side a picked image belongs to; each pick is queued in mUris with its
 * upload type and previewed. checkEnable turns on submit once both sides are present. uploadImage
 * then sends the queue in order from an AsyncTask through onUploadGoodsImages, labelling each side
 * as it succeeds and finishing when all succeed.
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
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.soundcloud.android.crop.Crop;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.JmmcUploadImageMo;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.FileUtils;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.PhotoDialogs;
import com.selvarix.jmmc.app.util.PickerUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcUploadCarPapersBinding;
import com.selvarix.jmmc.databinding.TipsOfRulesBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class UploadCarPapersActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, PhotoDialogs.PhotoCallback {
    private AcUploadCarPapersBinding mBinding;
    private MaterialDialog mDialog = null;
    private boolean mIsEdit;
    /**
     * Side being picked: 1 for front, 2 for back. It is set just before the photo dialog opens,
     * read when the picker or crop result returns, and defaults to front.
     */
    private int mCurrentIndex = 1;
    private Long mCarId;
    /**
     * Upload queue in pick order. Only new picks are added here, so edit-mode pictures from the
     * extras are not sent again. Picking the same side twice queues both pictures, and both are
     * sent.
     */
    private List<JmmcUploadImageMo> mUris = new ArrayList<>();
    /**
     * Whether each side has a picture, either from an extra URL or from a pick; checkEnable needs
     * both flags set.
     */
    private boolean mHasFront;
    private boolean mHasBack;
    private String mImageUrl1;
    private String mImageUrl2;
    private String mImageUrl3;

    private ArrayList<Image> selectedImages = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_upload_car_papers);
        mCarId = getExtraValue(Long.class, "car_id");
        mIsEdit = getExtraValue(Boolean.class, "isEdit");
        // In edit mode a non-empty URL marks that side present, loads it without disk caching,
        // labels it as uploaded and hides its camera hints. A missing URL leaves that side empty,
        // as on a new upload.
        if (mIsEdit) {
            RequestOptions requestOptions = new RequestOptions().centerCrop()
                    .priority(Priority.NORMAL).placeholder(R.drawable.ic_list_no_pic).error(R.drawable.ic_list_no_pic).diskCacheStrategy(DiskCacheStrategy.NONE);
            mImageUrl1 = getExtraValue(String.class, "drivingLicense0");
            if (!TextUtils.isEmpty(mImageUrl1)) {
                mHasFront = true;
                Glide.with(this).load(mImageUrl1).apply(requestOptions).into(mBinding.ivFront);
                mBinding.tvFront.setText("已上传");
                mBinding.ivFrontView.setVisibility(View.GONE);
                mBinding.frontCamera.setVisibility(View.GONE);
            }
            mImageUrl2 = getExtraValue(String.class, "drivingLicense1");
            if (!TextUtils.isEmpty(mImageUrl2)) {
                mHasBack = true;
                Glide.with(this).load(mImageUrl2).apply(requestOptions).into(mBinding.ivBack);
                mBinding.tvBack.setText("已上传");
                mBinding.ivBackView.setVisibility(View.GONE);
                mBinding.backCamera.setVisibility(View.GONE);
            }
            // When both URLs are present, the submit button is enabled at once, before any new
            // pick.
            checkEnable();
        }
        mBinding.tvRules.setOnClickListener(this);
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
        switch (view.getId()) {
            case R.id.tv_submit:
                // With nothing newly picked there is nothing to send, for example in edit mode
                // with both sides kept, so the screen just closes.
                if ((mUris == null || mUris.size() <= 0)) {
                    finish();
                } else {
                    uploadImage();
                }
                break;
            case R.id.iv_front:
                mCurrentIndex = 1;
                PhotoDialogs dialog = new PhotoDialogs(this);
                dialog.showDialog(this);
                break;
            case R.id.iv_back:
                mCurrentIndex = 2;
                PhotoDialogs dia = new PhotoDialogs(this);
                dia.showDialog(this);
                break;
            case R.id.tv_rules:
                showTipsOfRules();
                break;
            case R.id.tv_know:
                mDialog.dismiss();
                break;
        }
    }

    private void showTipsOfRules() {
        // A new binding and dialog are made on every tap, and mDialog always points at the latest
        // one for the tv_know case.
        TipsOfRulesBinding rulesBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tips_of_rules, null, false);
        mDialog = JmmcDialog.showView(this, rulesBinding.getRoot(), false);
        rulesBinding.rulesSv.smoothScrollTo(0, 0);
        rulesBinding.tvKnow.setOnClickListener(this);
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

        if (requestCode == 100 && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (resultCode == RESULT_OK && images != null && images.size() > 0) {
                Image image = images.get(0);
                String pickImage = image.getPath();
                if (!pickImage.startsWith("file:")) {
                    pickImage = "file://" + pickImage;
                }
                // The type stored with each entry is what onUploadGoodsImages sends to the server,
                // and it later decides which side's label is changed.
                switch (mCurrentIndex) {
                    case 1:
                        JmmcUploadImageMo mo1 = new JmmcUploadImageMo();
                        mo1.mUri = Uri.parse(pickImage);
                        mo1.jmmctype = 7;
                        mUris.add(mo1);
                        mHasFront = true;
                        Glide.with(this).load(Uri.parse(pickImage)).into(mBinding.ivFront);
                        mBinding.ivFrontView.setVisibility(View.GONE);
                        mBinding.frontCamera.setVisibility(View.GONE);
                        checkEnable();
                        break;
                    case 2:
                        JmmcUploadImageMo mo2 = new JmmcUploadImageMo();
                        mo2.mUri = Uri.parse(pickImage);
                        mo2.jmmctype = 1;
                        mUris.add(mo2);
                        mHasBack = true;
                        Glide.with(this).load(Uri.parse(pickImage)).into(mBinding.ivBack);
                        mBinding.ivBackView.setVisibility(View.GONE);
                        mBinding.backCamera.setVisibility(View.GONE);
                        checkEnable();
                        break;
                }
            }
        } else if (requestCode == Crop.REQUEST_CROP && data != null) {
            handleCrop(resultCode, data);
        }
    }

    private void beginCrop(Uri source, String fileName, String title) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), fileName));
        Crop.of(source, destination).withTitle(title).withAspect(161, 105).start(this);
    }

    /**
     * Updates only the preview and the presence flag for the current side. On a crop error it
     * shows the library's error message.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Uri cropImage = Crop.getOutput(result);
            switch (mCurrentIndex) {
                case 1:
                    mHasFront = true;
                    Glide.with(this).load(cropImage).into(mBinding.ivFront);
                    mBinding.ivFrontView.setVisibility(View.GONE);
                    mBinding.frontCamera.setVisibility(View.GONE);
                    checkEnable();
                    break;
                case 2:
                    mHasBack = true;
                    Glide.with(this).load(cropImage).into(mBinding.ivBack);
                    mBinding.ivBackView.setVisibility(View.GONE);
                    mBinding.backCamera.setVisibility(View.GONE);
                    checkEnable();
                    break;
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Only turns the button on; nothing here turns it off again.
     */
    private void checkEnable() {
        if (mHasFront && mHasBack) {
            mBinding.tvSubmit.setEnabled(true);
        }
    }

    private void uploadImage() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoading();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Runs the whole queue on the background thread. onPostExecute closes the screen
                // only when every entry succeeded; otherwise it shows the failure message and
                // keeps the queue.
                return onUploadGoodsImages();
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                dismissLoading();
                if (aBoolean) {
                    finish();
                } else {
                    Toasts.show(UploadCarPapersActivity.this, R.string.upload_image_failure);
                }
            }
        }.execute();
    }

    private boolean onUploadGoodsImages() {
        // Starts true, so an empty queue counts as success. After that it holds the result of the
        // latest entry sent.
        boolean isSuc = true;
        for (final JmmcUploadImageMo imageMo: mUris) {
            File file = null;
            try {
                // Each queued URI is resolved to a real path and compressed into the files
                // directory. A compression failure ends the whole run with false before that entry
                // is sent.
                file = Luban.with(this)
                        .ignoreBy(100)
                        .setTargetDir(getFilesDir().getAbsolutePath())
                        .get(FileUtils.getRealFilePath(this, Uri.parse(imageMo.mUri.toString())));
            } catch (IOException e) {
                e.printStackTrace();
                isSuc = false;
                return isSuc;
            }
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), body);
            JMMCResponse<Boolean> response;
            try {
                // blockingFirst blocks this worker thread until the first response. Stream errors
                // surface as RuntimeException and end the run with failure.
                response = RetrofitManager.getInstance().create(IUserService.class).uploadImage(mCarId, imageMo.jmmctype,part).blockingFirst();
            } catch (RuntimeException e) {
                e.printStackTrace();
                return false;
            }
            // Entries are sent one at a time in pick order, and the loop stops at the first code
            // other than "0". With front then back queued and the front rejected, the back is
            // never sent; entries already accepted stay uploaded.
            if (response != null && response.code.equals("0")) {
                isSuc = true;
            } else {
                isSuc = false;
                break;
            }
            // Views may only be changed on the main thread, so the uploaded label is posted there
            // after each accepted entry.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // front side is uploaded as type 7, back side as type 1
                    if (imageMo.jmmctype == 7) {
                        mBinding.tvFront.setText("已上传");
                    } else if (imageMo.jmmctype == 1) {
                        mBinding.tvBack.setText("已上传");
                    }
                }
            });
        }

        return isSuc;
    }
}
