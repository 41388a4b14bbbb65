/*
 * Shows a bottom-anchored choice dialog for camera, album or cancel, and sends the first two
 * choices to a PhotoCallback supplied at construction. showDialog first passes through
 * isTimeStampRight, which ignores a call made less than 500 ms after the last accepted one. Each
 * accepted call builds a new dialog and stores it in mAlertDialog, so isShowing reports only on
 * the latest one.
 */
package com.selvarix.jmmc.app.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selvarix.jmmc.R;

/**
 * 选择照片弹窗
 */
public class PhotoDialogs {

    private AlertDialog mAlertDialog;
    PhotoCallback mCallback;
    /**
     * Time of the last accepted showDialog call; starting at -1 lets the first call through.
     */
    private long timeStamp = -1;

    public boolean isShowing(){
        return mAlertDialog!=null&&mAlertDialog.isShowing();
    }

    public interface PhotoCallback {
        void onCamera();
        void onAlbum();
    }

    public PhotoDialogs(PhotoCallback callback) {
        mCallback = callback;
    }

    /**
     * 弹窗
     *
     * @param context 上下文
     */
    public void showDialog(Context context) {
        if (isTimeStampRight()) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.BottomDialog)
                    .setView(R.layout.dialog_photo)
                    .setCancelable(true)
                    .create();
            mAlertDialog.setCanceledOnTouchOutside(true);
            mAlertDialog.show();
            Window dialogWindow = mAlertDialog.getWindow();

            // Gravity and layout are set after show(), which anchors the window to the bottom at
            // full width and wrap-content height.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //唤起相机
            mAlertDialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before the dialog is dismissed; the constructor does not
                    // check mCallback for null.
                    mCallback.onCamera();
                    mAlertDialog.dismiss();
                }
            });
            //唤起相册
            mAlertDialog.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onAlbum();
                    mAlertDialog.dismiss();
                }
            });
            //取消
            mAlertDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAlertDialog.dismiss();
                }
            });
        }
    }
    /**
     * 判断时间戳是否够格(距上次弹窗至少500毫秒)
     */
    private boolean isTimeStampRight() {
        long nowTimeStamp = System.currentTimeMillis();
        boolean is = false;
        // Only accepted calls move timeStamp: calls at 1000 and 1300 ms give true then false (300
        // < 500), timeStamp stays 1000, and a call at 1500 is accepted again.
        if (nowTimeStamp - timeStamp >= 500) {
            timeStamp = nowTimeStamp;
            is = true;
        }

        return is;
    }
}
