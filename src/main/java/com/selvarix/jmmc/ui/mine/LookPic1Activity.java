/*
 * Shows a single picture by reading the image URL from the "current_image" extra and handing it to
 * the data-bound ac_look_pic1 layout, which does the displaying; no empty or null check is made
 * here.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcLookPic1Binding;

public class LookPic1Activity extends BaseJMMCToolbarActivity {
    private AcLookPic1Binding mBinding;
    private String            mImageUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_look_pic1);
        mImageUrl = getExtraValue(String.class, "current_image");
        mBinding.setImageUrl(mImageUrl);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
