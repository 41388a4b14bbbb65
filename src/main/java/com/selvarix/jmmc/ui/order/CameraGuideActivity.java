/*
 * Shows a static photo-taking guide screen: the base class's init hook inflates the
 * ac_camera_guide layout, and nothing else is set up.
 */
package com.selvarix.jmmc.ui.order;

import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;

/**
 * @Description: 拍照引导界面
 */
public class CameraGuideActivity extends BaseJMMCToolbarActivity {

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.ac_camera_guide);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
