/*
 * Supplies ViewPager pages from the BannerMo list held by BasePagerAdapter. Each page is a
 * data-bound view inflated on demand and added to the pager, and that root view is itself the page
 * key, so instantiateItem, destroyItem and isViewFromObject all work on the same object.
 */
package com.selvarix.jmmc.ui.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.api.model.BannerMo;
import com.selvarix.jmmc.app.base.BasePagerAdapter;
import com.selvarix.jmmc.databinding.BannerVpItemViewBinding;

/**
 * Pager adapter whose items are server banners; each page loads one banner's image URL, with the
 * default car picture while it loads or when the URL is missing.
 */
public class BannerAdapter extends BasePagerAdapter<BannerMo> {

    public BannerAdapter(Activity activity) {
        super(activity);
        mContext = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerVpItemViewBinding binding = BannerVpItemViewBinding.inflate(mInflater, container, false);
        // Added before it is returned, since isViewFromObject matches the returned root.
        container.addView(binding.getRoot());
        binding.setViewModel(getItem(position));
        // Applies the binding now rather than on the next frame, so the page has its banner as
        // soon as the pager shows it.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
