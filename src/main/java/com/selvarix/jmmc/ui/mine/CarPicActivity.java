/*
 * Lets the user view and replace four real-scene photos of a car. init reads the car id and photo
 * URLs from the intent and loads them into one large view and four thumbnails. Tapping a slot
 * stores its number in mIndex and opens a bottom dialog whose buttons come back to onClick. One
 * button opens LookPicActivity, and the other starts ReplacePicActivity for a result. setPic puts
 * the returned URL into the slot that mIndex still holds, so mIndex must not change between the
 * tap and the result.
 */
package com.selvarix.jmmc.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.app.common.RequestCodes;
import com.selvarix.jmmc.app.util.Nav;
import com.selvarix.jmmc.databinding.AcCarPicBinding;

import java.util.ArrayList;

/**
 * 功   能: 验证车辆实景照片
 */
public class CarPicActivity extends BaseJMMCToolbarActivity implements View.OnClickListener {

    private AlertDialog mAlertDialog;
    private AcCarPicBinding mBinding;

    /**
     * The slot chosen by the last tap, 1 to 4, matching mPic0 to mPic3; it stays 0 until a slot is
     * tapped.
     */
    private int mIndex = 0;
    private String mPic0;
    private String mPic1;
    private String mPic2;
    private String mPic3;
    private long mCarId;
    /**
     * Replaced by the "car_pics" extra in init; later code still checks it for null.
     */
    private ArrayList<String> mCarPics = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {

        mCarId = getExtraValue(Long.class, "car_id");
        mCarPics = getExtraValue(ArrayList.class, "car_pics");

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_car_pic);
        // Needs all four pictures, indexes 0 to 3.
        if (mCarPics != null && mCarPics.size() > 3) {
            // The first photo fills both the large view and the first thumbnail, which is why slot
            // 1 later updates both.
            mPic0 = mCarPics.get(0);
            Glide.with(this).load(mPic0).into(mBinding.ivPic);
            Glide.with(this).load(mPic0).into(mBinding.ivFirst);
            mPic1 = mCarPics.get(1);
            Glide.with(this).load(mPic1).into(mBinding.ivSecond);
            mPic2 = mCarPics.get(2);
            Glide.with(this).load(mPic2).into(mBinding.ivThird);
            mPic3 = mCarPics.get(3);
            Glide.with(this).load(mPic3).into(mBinding.ivFourth);

        }
        // Listeners are set even when fewer than four photos arrived, so empty slots can still be
        // tapped.
        mBinding.addFirst.setOnClickListener(this);
        mBinding.addSecond.setOnClickListener(this);
        mBinding.addThird.setOnClickListener(this);
        mBinding.addFourth.setOnClickListener(this);
        mBinding.ivPic.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Only closes the screen; no result is set for the caller.
                finish();
                break;
            // Falls through to add_first, so tapping the large picture acts on slot 1, the photo
            // it shows.
            case R.id.iv_pic: //修改
            case R.id.add_first: //添加第一张
                mIndex = 1;
                showOperationDialog();
                break;
            case R.id.add_second: //添加第二张
                mIndex = 2;
                showOperationDialog();
                break;
            case R.id.add_third: //添加第三张
                mIndex = 3;
                showOperationDialog();
                break;
            case R.id.add_fourth: //添加第四张
                mIndex = 4;
                showOperationDialog();
                break;
            case R.id.tv_camera: //查看大图
                mAlertDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("current_index", mIndex);
                // Maps the 1-based slot to its 0-based field: for example mIndex 3 sends mPic2. A
                // value outside 1 to 4 sends only the index.
                switch (mIndex) {
                    case 1:
                        bundle.putString("current_image", mPic0);
                        break;
                    case 2:
                        bundle.putString("current_image", mPic1);
                        break;
                    case 3:
                        bundle.putString("current_image", mPic2);
                        break;
                    case 4:
                        bundle.putString("current_image", mPic3);
                        break;
                }

                Nav.act(this, LookPicActivity.class, bundle);
                break;
            case R.id.tv_cancel: //取消弹窗
                mAlertDialog.dismiss();
                break;
            case R.id.tv_album: //替换照片
                mAlertDialog.dismiss();
                bundle = new Bundle();
                bundle.putInt("current_index", mIndex);
                // The current image is only added when the intent supplied photos; the car id is
                // sent either way.
                if(mCarPics != null && mCarPics.size() > 0) {
                    switch (mIndex) {
                        case 1:
                            bundle.putString("current_image", mPic0);
                            break;
                        case 2:
                            bundle.putString("current_image", mPic1);
                            break;
                        case 3:
                            bundle.putString("current_image", mPic2);
                            break;
                        case 4:
                            bundle.putString("current_image", mPic3);
                            break;
                    }
                }
                bundle.putLong("car_id", mCarId);
                // Started for a result under UPLOAD_CAR_IMAGE, which onActivityResult checks
                // before taking the new URL.
                Nav.act(this, ReplacePicActivity.class, bundle, RequestCodes.UPLOAD_CAR_IMAGE);
                break;
        }
    }

    private void showOperationDialog(){
        // Built once and reused, so later taps only show it again.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this, R.style.BottomDialog)
                    .setView(R.layout.dialog_photo)
                    .setCancelable(true)
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        // Looked up after show(), because an AlertDialog installs its content view when it is
        // first shown, and before that findViewById would find nothing. The listeners point back
        // to this activity, so the dialog's buttons are handled in onClick.
        TextView lookPic = (TextView) mAlertDialog.findViewById(R.id.tv_camera);
        lookPic.setText("查看照片");
        lookPic.setOnClickListener(this);
        TextView replacePic = (TextView) mAlertDialog.findViewById(R.id.tv_album);
        replacePic.setText("替换照片");
        replacePic.setOnClickListener(this);
        TextView cancel = (TextView) mAlertDialog.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
        // After show(), the window is placed at the bottom edge at full width, with its height
        // fitting the content.
        Window dialogWindow = mAlertDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and results without data are ignored.
        if(requestCode == RequestCodes.UPLOAD_CAR_IMAGE && resultCode == RESULT_OK && data != null) {
            String imageUrl = data.getStringExtra("current_image");
            setPic(imageUrl);
        }
    }

    /**
     * Updates the field, image, add icon and status label of slot mIndex. For example, mIndex 2
     * loads the URL into ivSecond, hides ivAddSecond and marks tvSecond as under review. mCarPics
     * is left unchanged, and an mIndex outside 1 to 4 does nothing.
     */
    private void setPic(String imageUrl) {
        switch (mIndex) {
            case 1:
                mPic0 = imageUrl;
                // Slot 1 also refreshes the large view, so it keeps showing the first photo.
                Glide.with(this).load(imageUrl).into(mBinding.ivPic);
                Glide.with(this).load(imageUrl).into(mBinding.ivFirst);
                mBinding.ivAddFirst.setVisibility(View.GONE);
                mBinding.tvFirst.setText("审核中");
                break;
            case 2:
                mPic1 = imageUrl;
                Glide.with(this).load(imageUrl).into(mBinding.ivSecond);
                mBinding.ivAddSecond.setVisibility(View.GONE);
                mBinding.tvSecond.setText("审核中");
                break;
            case 3:
                mPic2 = imageUrl;
                Glide.with(this).load(imageUrl).into(mBinding.ivThird);
                mBinding.ivAddThird.setVisibility(View.GONE);
                mBinding.tvThird.setText("审核中");
                break;
            case 4:
                mPic3 = imageUrl;
                Glide.with(this).load(imageUrl).into(mBinding.ivFourth);
                mBinding.ivAddFourth.setVisibility(View.GONE);
                mBinding.tvFourth.setText("审核中");
                break;
        }
    }
}
