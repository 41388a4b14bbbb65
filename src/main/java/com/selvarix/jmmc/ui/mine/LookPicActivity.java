/*
 * Shows one photo full size. A remote image from the "current_image" extra is loaded with Glide.
 * When that extra is empty or missing, a bundled sample photo is chosen by the "current_index"
 * extra instead.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcLookPicBinding;

public class LookPicActivity extends BaseJMMCToolbarActivity {
    private AcLookPicBinding mBinding;
    private String           mImageUrl;
    private int              mIndex;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_look_pic);
        mImageUrl = getExtraValue(String.class, "current_image");
        // Read before the URL check, so the Integer extra is unboxed into the int field even when
        // a URL is given; a null value would throw NullPointerException here.
        mIndex = getExtraValue(Integer.class, "current_index");
        if (!TextUtils.isEmpty(mImageUrl)) {
            // The placeholder and error image are the same drawable, and DiskCacheStrategy.NONE
            // keeps the downloaded picture out of Glide's disk cache.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.NORMAL)
                    .placeholder(R.drawable.no_pic_middle)
                    .error(R.drawable.no_pic_middle)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this).load(mImageUrl).apply(options).into(mBinding.ivPic);
        } else {
            // Only indexes 1 to 4 have a sample; for example index 3 shows example_front_image,
            // while 0 or 5 leaves ivPic as the layout defines it.
            switch (mIndex) {
                case 1://左前拍照
                    mBinding.ivPic.setImageResource(R.drawable.example_left_front_image);
                    break;
                case 2://左后拍照
                    mBinding.ivPic.setImageResource(R.drawable.example_left_back_image);
                    break;
                case 3://正前拍照
                    mBinding.ivPic.setImageResource(R.drawable.example_front_image);
                    break;
                case 4://正后拍照
                    mBinding.ivPic.setImageResource(R.drawable.example_back_image);
                    break;
            }
        }
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}
