/*
 * Runs the account screen: a header bound to the user's cached profile and a set of menu rows that
 * open other screens. onResume refreshes the login flag and, when logged in, fetches the profile
 * from the user service. The fetched profile is stored through JMMCUserInfo.updateUserInfo, and
 * setUser then rebuilds the binding from that store. Every menu row except "about" needs a login
 * and otherwise opens the password login screen under RequestCodes.SIGN_IN. onActivityResult
 * handles three returns: a finished login, a camera photo that is cropped into the header
 * background, and an edited emergency contact.
 */
package com.selvarix.jmmc.ui.tab;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.UserMo;
import com.selvarix.jmmc.api.retrofit.BaseSubscriber;
import com.selvarix.jmmc.api.retrofit.RetrofitManager;
import com.selvarix.jmmc.api.retrofit.RxSchedulers;
import com.selvarix.jmmc.api.service.IUserService;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.CommonUtil;
import com.selvarix.jmmc.app.common.Constants;
import com.selvarix.jmmc.app.common.FrescoUtils;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.user.JMMCUserInfo;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.app.util.Toasts;
import com.selvarix.jmmc.databinding.AcMineBinding;
import com.selvarix.jmmc.ui.mine.AboutYxActivity;
import com.selvarix.jmmc.ui.mine.BreakActivity;
import com.selvarix.jmmc.ui.mine.ClaimActivity;
import com.selvarix.jmmc.ui.mine.MineCarActivity;
import com.selvarix.jmmc.ui.mine.MineWalletActivity;
import com.selvarix.jmmc.ui.mine.SetContactActivity;
import com.selvarix.jmmc.ui.user.InviteActivity;
import com.selvarix.jmmc.ui.user.MineCollectActivity;
import com.selvarix.jmmc.ui.user.MineEvaluateActivity;
import com.selvarix.jmmc.ui.user.PswLoginActivity;
import com.selvarix.jmmc.ui.user.SubCashActivity;
import com.selvarix.jmmc.ui.user.UserInfoActivity;

import java.io.File;

public class MineActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {
    private final static String TAG = "MineActivity";
    private AcMineBinding mBinding;
    /**
     * Copied from sesameCertification on each successful fetch and passed to SubCashActivity as
     * "isAccredit"; it stays 0 until the first fetch succeeds.
     */
    private int mZmAccredit;
    /**
     * The number dialed by call(); the contact row in onClick and the contact result in
     * onActivityResult use their own local variables with the same name.
     */
    private String mobile = "40000-00000";
    /**
     * The screen size is read once in init and feeds the crop arithmetic for camera photos; mWidth
     * and mHeight hold the background view's size after layout.
     */
    private int mScreenWidth, mScreenHeight, mHeight, mWidth;


    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_mine);
        mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        mScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
        mBinding.ivBg.setImageDrawable(getResources().getDrawable(R.drawable.bg_mine));
        // read the background size once it has been laid out
        mBinding.ivBg.post(new Runnable() {
            @Override
            public void run() {
                // The view reports 0 for both width and height until it has been measured, which
                // is why these reads run inside the posted Runnable.
                mWidth = mBinding.ivBg.getWidth();
                mHeight = mBinding.ivBg.getHeight();
            }
        });

        mBinding.userLayout.setOnClickListener(this);
        mBinding.mineCar.setOnClickListener(this);
        mBinding.aboutYx.setOnClickListener(this);
        mBinding.mineWallet.setOnClickListener(this);
        mBinding.contact.setOnClickListener(this);
        mBinding.mineCollect.setOnClickListener(this);
        mBinding.mineEvaluate.setOnClickListener(this);
        mBinding.subCash.setOnClickListener(this);
        mBinding.invite.setOnClickListener(this);
        mBinding.tvBreak.setOnClickListener(this);
        mBinding.tvClaim.setOnClickListener(this);
    }

    /**
     * Builds a new UserMo from the values cached in JMMCUserInfo, so the header shows whatever was
     * last stored there rather than a server response directly.
     */
    private void setUser() {
        UserMo user = new UserMo();
        user.portraitUrl = JMMCUserInfo.getUserInfo().getAvatarUrl();
        user.userName = JMMCUserInfo.getUserInfo().getNickName();
        user.level = JMMCUserInfo.getUserInfo().getLevel();
        user.cardCount = JMMCUserInfo.getUserInfo().getBankCardCount();
        user.balance = JMMCUserInfo.getUserInfo().getBalance();
        user.realityIntegral = JMMCUserInfo.getUserInfo().getIntegral();
        user.couponCount = JMMCUserInfo.getUserInfo().getCouponCount();
        user.breakRuleCount = JMMCUserInfo.getUserInfo().getBreakRuleCount();
        user.orderCount = JMMCUserInfo.getUserInfo().getOrderCount();
        mBinding.setUser(user);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login flag is set again on every resume so the layout follows a login or logout made
        // on another screen; the profile is fetched only when logged in.
        mBinding.setIsLogin(JMMCUserInfo.isLogin());
        if (JMMCUserInfo.isLogin()) {
            getUserInfo();
        }
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Apart from about_yx, every case follows one pattern: open the target screen when logged
        // in, else open PswLoginActivity with "finish_self" true under SIGN_IN, so that
        // onActivityResult can refresh the header when the login succeeds.
        switch (v.getId()) {
            case R.id.user_layout:
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(this, UserInfoActivity.class);
                } else {
                    //登录
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;
            case R.id.mine_wallet:
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(this, MineWalletActivity.class);
                } else {
                    //登录
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;

            case R.id.mine_collect:
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(this, MineCollectActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;

            case R.id.mine_evaluate:
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(this, MineEvaluateActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;
            case R.id.mine_car:
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(this, MineCarActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;
            case R.id.contact:
                if (JMMCUserInfo.isLogin()) {
                    // The contact text on screen, trimmed, pre-fills the edit screen; the new
                    // value comes back through SET_CONTACT in onActivityResult.
                    String mobile = mBinding.tvContact.getText().toString();
                    mobile = mobile.trim();
                    Bundle bundle = new Bundle();
                    bundle.putString("user_mobile", mobile);
                    Nav.act(this, SetContactActivity.class, bundle, RequestCodes.SET_CONTACT);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;
            case R.id.sub_cash:
                if (JMMCUserInfo.isLogin()) {
                    Bundle bundle = new Bundle();
                    // Sends 0 if the profile fetch has not yet succeeded during this activity's
                    // life.
                    bundle.putInt("isAccredit", mZmAccredit);
                    Nav.act(this, SubCashActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;
            case R.id.invite:
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(this, InviteActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;
            case R.id.tv_claim:
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(this, ClaimActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;
            case R.id.tv_break:
                if (JMMCUserInfo.isLogin()) {
                    Nav.act(this, BreakActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_self", true);
                    Nav.act(this, PswLoginActivity.class, bundle, RequestCodes.SIGN_IN);
                }
                break;
            // The about screen is the only entry that does not check the login state.
            case R.id.about_yx:
                Nav.act(this, AboutYxActivity.class);
                break;
        }
    }

    /**
     * Asks for CALL_PHONE through PermissionsUtil using the application context; a grant goes
     * straight to call(), and a denial shows a toast saying the call permission was refused.
     */
    private void showCallPhoneDialog() {
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        call();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toasts.show(MineActivity.this, "您已拒绝通话权限");
                    }
                }, Manifest.permission.CALL_PHONE
        );
    }

    private void call() {
        // The DIAL action opens the dialer with the number filled in, e.g. the URI
        // "tel:40000-00000"; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mobile));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the header is rebuilt from the cache here, and the onResume
        // that follows also fetches a fresh profile.
        if (requestCode == RequestCodes.SIGN_IN && resultCode == Activity.RESULT_OK) {
            mBinding.setIsLogin(JMMCUserInfo.isLogin());
            setUser();
        } else if (requestCode == Constants.CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                File file = new File(data.getStringExtra("file"));
                // 1440 * 1440 = 2,073,600 is the resolution bound passed to the compression step,
                // which runs before the crop.
                Bitmap bitmapTemp = CommonUtil.compressToResolution(file, 1440 * 1440);
                // The crop margins are converted from dp. For example, on a 1080 x 1920 screen
                // with density 3 the arguments are 198, 150, 1920 - 528 = 1392, 1080 - 300 = 780,
                // then 1920 and 1080, in that order, with height given before width.
                Bitmap bitmap = CommonUtil.crop(this, bitmapTemp,
                        CommonUtil.dip2px(this, 66),
                        CommonUtil.dip2px(this, 50),
                        mScreenHeight - CommonUtil.dip2px(this, 176),
                        mScreenWidth - CommonUtil.dip2px(this, 100),
                        mScreenHeight, mScreenWidth);

                // The cropped bitmap is written to a file named "mFile", and the image is loaded
                // from that file's URI.
                File mFile = CommonUtil.writeBitmapToFile(this, bitmap, "mFile");
                Uri uri = Uri.parse("file://" + mFile.toString());
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                // Evicting the URI from both the memory and disk caches makes Fresco decode the
                // new file, instead of showing an image it cached earlier under the same URI.
                imagePipeline.evictFromMemoryCache(uri);
                imagePipeline.evictFromDiskCache(uri);
                FrescoUtils.load("file://" + mFile.toString()).into(mBinding.ivBg);
            }
        } else if (requestCode == RequestCodes.SET_CONTACT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Shows the number returned by SetContactActivity in the "contact_mobile" extra.
                String mobile = data.getStringExtra("contact_mobile");
                mBinding.tvContact.setText(mobile);
            }
        }
    }

    /**
     * Fetches the profile using the stored session id and delivers the result on the main thread
     * through RxSchedulers.io_main.
     */
    private void getUserInfo() {
        addDisposable(
                RetrofitManager.getInstance().create(IUserService.class)
                        .getUserInfo(JMMCUserInfo.getSessionId())
                        .compose(RxSchedulers.io_main(this))
                        .subscribeWith(new BaseSubscriber<UserMo>() {
                            @Override
                            public void handlerSuccess(UserMo user) {
                                if (user != null) {
                                    // The contact number and the collection count are set directly
                                    // on their views, because setUser does not carry these fields.
                                    mZmAccredit = user.sesameCertification;
                                    mBinding.tvContact.setText(user.urgentPhone);
                                    mBinding.collectCount.setText(String.valueOf(user.collectionSum));
                                    // The store is updated before setUser is called, because
                                    // setUser reads every field back from JMMCUserInfo.
                                    JMMCUserInfo.updateUserInfo(user);
                                    setUser();
                                }
                            }

                            @Override
                            public void handlerFail(String msgInfo) {
                                // Only a non-empty failure message is logged; the screen keeps
                                // showing what it already had.
                                if (!TextUtils.isEmpty(msgInfo))
                                    Logger.e(TAG, msgInfo);
                            }
                        })
        );
    }
}
