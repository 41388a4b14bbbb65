/*
 * Shows one image with a car-series label. bindData stores the image URL and maps a numeric series
 * code to a label. onCreateView loads the image with Glide (centre-cropped, placeholder and error
 * drawables, no disk cache) and puts the label in tv_type. Both values are written to the saved
 * state and read back when the view is recreated.
 */
package com.selvarix.jmmc.ui.vip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvarix.jmmc.R;

public class ExclusiveFragment extends Fragment {

    /**
     * Set through bindData before the view is created and kept in the saved instance state;
     * onCreateView reads both fields only once.
     */
    private String imageUrl;
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores only when both fields are still null, so values set through bindData on this
        // instance take precedence over the bundle.
        if (savedInstanceState != null && imageUrl == null && type == null) {
            imageUrl = savedInstanceState.getString("imageUrl");
            type = savedInstanceState.getString("type");
        }
        View v = inflater.inflate(R.layout.frg_exclusive, container, false);

        ImageView imageView = (ImageView) v.findViewById(R.id.image);
        // DiskCacheStrategy.NONE means the image is fetched again whenever the view is recreated
        // rather than read from disk.
        final RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .placeholder(R.drawable.no_pic_middle)
                .error(R.drawable.no_pic_middle)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(imageUrl).apply(requestOptions).into(imageView);

        TextView tvName = (TextView) v.findViewById(R.id.tv_type);
        // If bindData got a code outside 1 to 6, type stays null and the label shows empty text.
        tvName.setText(type);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageUrl", imageUrl);
        outState.putString("type", type);
    }

    /**
     * 1、SUV系列
     * 2、跑车系列
     * 3、皮卡车系列
     * 4、MPV系列
     * 5、越野车系列
     * 6、轿车系列
     */
    public void bindData(String imageUrl, int type) {
        this.imageUrl = imageUrl;
        // For example, bindData(url, 4) sets the label to "MPV系列". Any other code leaves the
        // previous label in place.
        switch (type) {
            case 1:
                this.type = "SUV系列";
                break;
            case 2:
                this.type = "跑车系列";
                break;
            case 3:
                this.type = "皮卡车系列";
                break;
            case 4:
                this.type = "MPV系列";
                break;
            case 5:
                this.type = "越野车系列";
                break;
            case 6:
                this.type = "轿车系列";
                break;
            default:
                break;
        }
    }
}
