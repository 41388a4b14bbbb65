/*
 * Shows and edits the signed-in user's profile. init copies the avatar, nickname, email, password
 * flag and real-name status from JMMCUserInfo into the binding, and onClick routes each row to its
 * editor, an auth activity or the logout confirmation. Replies come back through onActivityResult,
 * which updates single text views from the returned extras. Changing the avatar is a chain:
 * PhotoDialogs calls onCamera or onAlbum, beginCrop crops the picked image square, handleCrop
 * previews it, and compressImage shrinks it with Luban and uploads it off the main thread.
 */
package com.selvarix.jmmc.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.soundcloud.android.crop.Crop;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.retrofit.JMMCResponse;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.FileUtils;
import com.selvarix.jmmc.app.util.JmmcDialog;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.PhotoDialogs;
import com.selvarix.jmmc.app.util.PickerUtils;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcUserInfoBinding;
import com.selvarix.jmmc.ui.tab.TabMainActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class UserInfoActivity extends BaseJMMCToolbarActivity implements View.OnClickListener, PhotoDialogs.PhotoCallback {

    private static final String TAG = "UserInfoActivity";
    private AcUserInfoBinding mBinding;

    /**
     * Shared list handed to PickerUtils by both onCamera and onAlbum.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();

    /**
     * Held as an ObservableBoolean so a later set() is reflected in the bound layout without
     * rebinding.
     */
    private ObservableBoolean mHasLoginPsw = new ObservableBoolean(false);

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_user_info);
        mBinding.setAvatar(JMMCUserInfo.getUserInfo().getAvatarUrl());
        mBinding.setNickName(JMMCUserInfo.getUserInfo().getNickName());
        mBinding.setEmail(JMMCUserInfo.getUserInfo().getEmail());
        mHasLoginPsw.set(JMMCUserInfo.getUserInfo().hasLoginPsw());
        mBinding.setHasLoginPsw(mHasLoginPsw);
        // The real-name flag is true only for driver status 1; it is read once here and not
        // refreshed when the auth screens return.
        mBinding.setIsRealNameAuth(JMMCUserInfo.getUserInfo().getDriverStatus() == 1);

        mBinding.avatarLayout.setOnClickListener(this);
        mBinding.nickNameLayout.setOnClickListener(this);
        mBinding.tvLogout.setOnClickListener(this);
        mBinding.realNameAuth.setOnClickListener(this);
        mBinding.licenceAuth.setOnClickListener(this);
        mBinding.emailLayout.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.user_info_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 头像修改
            case R.id.avatar_layout:
                new PhotoDialogs(this).showDialog(this);//底部弹出对话框
                break;
            //修改用户昵称
            case R.id.nickName_layout:
                Bundle bundle = new Bundle();
                bundle.putBoolean("email", false);
                // NicknameEditActivity serves both nickname and email editing. The "email" flag
                // picks the mode, and GET_NICKNAME versus GET_EMAIL tells the results apart.
                Nav.act(this, NicknameEditActivity.class, bundle, RequestCodes.GET_NICKNAME);
                break;
            // 实名认证
            case R.id.realName_auth:
                if (JMMCUserInfo.getUserInfo().getDriverStatus() == 1) {

                } else if (JMMCUserInfo.getUserInfo().getDriverStatus() == 2) {
                    // Status 2 only toasts that review is pending; statuses 3 and 4 both open
                    // LicenseAuth1Activity without a request code.
                    Toasts.show(this, "您的信息正在审核中，请耐心等待");
                } else if (JMMCUserInfo.getUserInfo().getDriverStatus() == 3) {
                    Nav.act(this, LicenseAuth1Activity.class);
                } else if (JMMCUserInfo.getUserInfo().getDriverStatus() == 4) {
                    Nav.act(this, LicenseAuth1Activity.class);
                }
                break;
            // 驾照信息
            case R.id.licence_auth:
                // Licence info requires identity status 1 first; only then does driver status pick
                // the target, with 1 opening LicenseAuthActivity and 3 or 4 opening
                // LicenseAuth1Activity.
                if (JMMCUserInfo.getUserInfo().getIdentityStatus() != 1) {
                    JmmcDialog.showCommonView(this, true, "您还未完成实名认证，请完成实名认证在进行驾照认证", "知道了");

                } else {
                    if (JMMCUserInfo.getUserInfo().getDriverStatus() == 1) {
                        Nav.act(this, LicenseAuthActivity.class);
                    } else if (JMMCUserInfo.getUserInfo().getDriverStatus() == 2) {
                        Toasts.show(this, "您的信息正在审核中，请耐心等待");
                    } else if (JMMCUserInfo.getUserInfo().getDriverStatus() == 3) {
                        Nav.act(this, LicenseAuth1Activity.class);
                    } else if (JMMCUserInfo.getUserInfo().getDriverStatus() == 4) {
                        Nav.act(this, LicenseAuth1Activity.class);
                    }
                }
                break;
            //修改用户邮箱
            case R.id.email_layout:
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("email", true);
                Nav.act(this, NicknameEditActivity.class, bundle2, RequestCodes.GET_EMAIL);
                break;
            //退出登录
            case R.id.tv_logout:
                JmmcDialog.showConfirm(this, getString(R.string.logout), getString(R.string.logout_dialog_content), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The session is cleared before TabMainActivity starts with the stack
                        // cleared, and this screen then finishes so it is not left behind on the
                        // back stack.
                        JMMCUserInfo.onSignOut();
                        Nav.actAndClearTop(UserInfoActivity.this, TabMainActivity.class);
                        dialog.dismiss();
                        UserInfoActivity.this.finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onCamera() {
        // Camera and album go through PickerUtils with the same arguments; the picked image comes
        // back in onActivityResult.
        PickerUtils.openCamera(this, selectedImages, 1);
    }

    @Override
    public void onAlbum() {
        PickerUtils.openAlbum(this, selectedImages, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 100) && (data != null)) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
            if ((resultCode == RESULT_OK) && (images != null) && (images.size() > 0)) {
                Image image = images.get(0);
                String pickImage = image.getPath();
                if (!pickImage.startsWith("file:")) {
                    pickImage = "file://" + pickImage;
                }
                beginCrop(Uri.parse(pickImage), image.getName());
            }
        } else if ((requestCode == Crop.REQUEST_CROP) && (data != null)) {
            handleCrop(resultCode, data);
        } else if ((requestCode == RequestCodes.GET_NICKNAME) && (resultCode == RESULT_OK) && (data != null)) {
            String nickName = data.getStringExtra("nick_name");
            mBinding.tvNickName.setText(nickName);
        } else if ((requestCode == RequestCodes.REALNAME_AUTH) && (resultCode == RESULT_OK)) {
            mBinding.realNameAuthStatus.setText("审核中");
        } else if ((requestCode == RequestCodes.DRIVE_AUTH) && (resultCode == RESULT_OK)) {
            mBinding.driveAuthStatus.setText("审核中");
        } else if ((requestCode == RequestCodes.GET_EMAIL) && (resultCode == RESULT_OK) && (data != null)) {//邮箱
            String email = data.getStringExtra("email");
            mBinding.tvEmail.setText(email);
        }
    }

    private void beginCrop(Uri source, String filename) {
        // The crop is written to the cache dir under the picked image's name, replacing any
        // earlier file of that name; asSquare fixes a 1:1 aspect.
        Uri destination = Uri.fromFile(new File(getCacheDir(), filename));
        Crop.of(source, destination)
                .withTitle(getString(R.string.register_selection_avatar))
                .asSquare()
                .start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The preview is shown before the upload starts, so it changes even if the upload
            // later fails.
            final Uri image = Crop.getOutput(result);
            Glide.with(this).load(image).into(mBinding.ivAvatar);
            compressImage(image);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    private void compressImage(Uri imageUri) {
        File file = null;

        try {
            // Luban writes its output into the app's files dir, and ignoreBy(100) is its threshold
            // in KB below which a file is left uncompressed; the cropped Uri is first passed
            // through FileUtils.getRealFilePath to get a path.
            file = Luban.with(this)
                    .ignoreBy(100)
                    .setTargetDir(getFilesDir().getAbsolutePath())
                    .get(FileUtils.getRealFilePath(this, Uri.parse(imageUri.toString())));
        } catch (IOException e) {
            // On IOException nothing is uploaded and the cropped preview stays on screen.
            e.printStackTrace();
            return;
        }
        final File finalFile = file;
        // The upload waits on blockingFirst, so it runs in doInBackground off the main thread.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), finalFile);
                // The file is sent as the uploadFile form part under its own name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", finalFile.getName(), requestBody);

                JMMCResponse<Boolean> jmmcResponse;
                try {
                    jmmcResponse = RetrofitManager
                            .getInstance()
                            .create(IUserService.class)
                            .uploadHeadImage(JMMCUserInfo.getSessionId(), part)
                            .blockingFirst();
                } catch (RuntimeException e) {
                    // blockingFirst rethrows request errors as RuntimeException; they are logged
                    // and the upload ends without telling the user.
                    e.printStackTrace();
                    return null;
                }

                // Only code "0" counts as success; the toast is posted through runOnUiThread
                // because this runs on the background thread, and any other code is ignored.
                if (jmmcResponse != null && jmmcResponse.code.equals("0")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toasts.show(UserInfoActivity.this, R.string.avatar_edit_success);
                        }
                    });
                }
                return null;
            }
        }.execute();

    }
}
