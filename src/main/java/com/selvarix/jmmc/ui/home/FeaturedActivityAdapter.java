/*
 * Pages through a list of BannerMo entries, building a bare ImageView per page and loading its
 * imageUrl with Glide. The list passed to the constructor is held, not copied, so getCount and
 * instantiateItem read its current contents. Each page view is also its own key for
 * isViewFromObject and destroyItem.
 */
package com.selvarix.jmmc.ui.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.BannerMo;

import java.util.List;

public class FeaturedActivityAdapter extends PagerAdapter {
    private List<BannerMo> mBannerMos;
    private Context mContext;

    public FeaturedActivityAdapter(Context context, List<BannerMo> bannerMos) {
        mContext = context;
        mBannerMos = bannerMos;
    }

    @Override
    public int getCount() {
        return mBannerMos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        // no_pic_middle is both the placeholder and the error image, so a page shows it while
        // loading and also when the load fails. DiskCacheStrategy.NONE keeps these images out of
        // Glide's disk cache.
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.NORMAL).placeholder(R.drawable.no_pic_middle).error(R.drawable.no_pic_middle)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(mBannerMos.get(position).imageUrl).apply(options).into(image);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        //添加到容器中
        container.addView(image);
        return image;
    }
}
