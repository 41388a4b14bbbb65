/*
 * Lets the user attach a single car photo to an order (group 6 on the server) and confirm it.
 * getCarList shows the first photo already stored. A picked photo flows through onActivityResult
 * into uploadImage, and the delete icon calls deleteImage; each changes the view only after the
 * server succeeds. mBannerMo holds the photo on display, and picLayout's visibility serves as the
 * "photo present" flag that tv_next checks. Returning RESULT_OK lets OutPic2Activity finish too.
 */
package com.selvarix.jmmc.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IProductService;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.util.FileUtils;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.PhotoDialogs;
import com.selvarix.jmmc.app.util.PickerUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcOutPic3Binding;
import com.selvarix.jmmc.ui.mine.LookPic1Activity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class OutPic3Activity extends BaseJMMCToolbarActivity implements View.OnClickListener, PhotoDialogs.PhotoCallback{

    private AcOutPic3Binding mBinding;
    private ArrayList<Image> selectedImages = new ArrayList<>();
    private long mOrderId;
    private boolean mIsEdit = false;
    /**
     * Set by the load or by an upload; the iv_pic and iv_delete handlers read it, so they depend
     * on a photo having been loaded or uploaded first.
     */
    private BannerMo mBannerMo;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mOrderId = getExtraValue(Long.class, "order_id");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_out_pic3);
        mBinding.tvEdit.setOnClickListener(this);
        mBinding.tvNext.setOnClickListener(this);
        mBinding.addPic.setOnClickListener(this);
        mBinding.ivPic.setOnClickListener(this);
        mBinding.ivDelete.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // getCarList writes into the bound views, so it runs after init has set the content view.
        getCarList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_next:
                // picLayout turns visible only after a load finds a photo or an upload succeeds,
                // and is hidden again after a delete, so it tells whether a photo exists.
                if(mBinding.picLayout.getVisibility() == View.VISIBLE){
                    // OutPic2Activity's UPLOAD_IMAGE branch waits for this result to finish itself
                    // as well.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Toasts.show(this, "请先上传照片");
                }
                break;

            case R.id.tv_edit:
                mIsEdit = !mIsEdit;
                // Edit mode here only shows or hides the delete icon.
                if (mIsEdit) {
                    mBinding.tvEdit.setText("完成");
                    mBinding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvEdit.setText("编辑");
                    mBinding.ivDelete.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_pic:
                Bundle bundle = new Bundle();
                bundle.putString("current_image", mBannerMo.imageUrl);
                Nav.act(this, LookPic1Activity.class, bundle);
                break;

            case R.id.add_pic:
                // The dialog calls back onCamera or onAlbum, which start the picker.
                new PhotoDialogs(this).showDialog(this);
                break;

            case R.id.iv_delete:
                deleteImage();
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
        if (requestCode == 100 && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (resultCode == RESULT_OK && images != null && images.size() > 0) {
                Image image = images.get(0);
                String pickImage = image.getPath();
                if (!pickImage.startsWith("file:")) {
                    pickImage = "file://" + pickImage;
                }
                uploadImage(Uri.parse(pickImage));
            }
        }
    }

    private void uploadImage(Uri imageUri) {
        File file = null;
        try {
            // Synchronous Luban compression into the files directory; an IOException drops the
            // photo without a message.
            file = Luban.with(this)
                    .ignoreBy(100)
                    .setTargetDir(getFilesDir().getAbsolutePath())
                    .get(FileUtils.getRealFilePath(this, Uri.parse(imageUri.toString())));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        final File finalFile = file;
        // blockingFirst blocks, so the upload runs in an AsyncTask; failures and non-"0" codes are
        // logged or ignored without telling the user.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), finalFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", finalFile.getName(), requestBody);
                // Uploads go to group 6, the group getCarList reads.
                final JMMCResponse<BannerMo> jmmcResponse;
                try {
                    jmmcResponse = RetrofitManager.getInstance().create(IUserService.class).uploadCarImage(6, mOrderId, part).blockingFirst();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return null;
                }
                if(jmmcResponse != null && "0".equals(jmmcResponse.code)){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A new upload replaces mBannerMo, so the preview, the viewer and the
                            // delete all point to the newest photo.
                            mBannerMo = jmmcResponse.data;
                            Glide.with(OutPic3Activity.this).load(mBannerMo.imageUrl).into(mBinding.ivPic);
                            mBinding.tvEdit.setVisibility(View.VISIBLE);
                            mBinding.picLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
                return null;
            }
        }.execute();
    }

    private void deleteImage(){
        addDisposable(RetrofitManager.getInstance()
                .create(IProductService.class)
                .deleteImage(mBannerMo.imageId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Boolean>() {
                    @Override
                    public void handlerSuccess(Boolean aBoolean) {
                        if(aBoolean){
                            // On success the screen returns to its no-photo state: picture hidden,
                            // edit mode off, delete icon and edit button hidden.
                            mBinding.picLayout.setVisibility(View.GONE);
                            mIsEdit = false;
                            mBinding.ivDelete.setVisibility(View.GONE);
                            mBinding.tvEdit.setText("编辑");
                            mBinding.tvEdit.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                        if(!TextUtils.isEmpty(msgInfo)){
                            Toasts.show(OutPic3Activity.this, msgInfo);
                        }
                    }
                }));
    }

    private void getCarList() {
        showLoading();
        addDisposable(RetrofitManager.getInstance()
                .create(IUserService.class)
                .getCarImageList(6, mOrderId)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<BannerMo>>() {
                    @Override
                    public void handlerSuccess(List<BannerMo> data) {
                        if (data != null && data.size() > 0) {
                            // Only the first returned photo is shown; an empty or null list leaves
                            // the views untouched.
                            mBannerMo = data.get(0);
                            mBinding.picLayout.setVisibility(View.VISIBLE);
                            Glide.with(OutPic3Activity.this).load(mBannerMo.imageUrl).into(mBinding.ivPic);
                        }
                    }

                    @Override
                    public void handlerFail(String msgInfo) {
                    }

                    @Override
                    public void onHandlerFinal() {
                        // Runs after success or failure, so the loading indicator always closes.
                        dismissLoading();
                    }
                }));
    }
}
