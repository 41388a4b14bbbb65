/*
 * Shows a pager of banner images given as drawable resource ids. Each page gets an inflated item
 * view, and a tap on its image is reported by page position to an optional listener. Item data and
 * the inflater come from BasePagerAdapter. instantiateItem adds each page view to the container
 * and returns that same view as the page key, which isViewFromObject and destroyItem then rely on.
 */
package com.selvarix.jmmc.ui.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.app.base.BasePagerAdapter;
import com.selvarix.jmmc.databinding.AcBannerVpItemViewBinding;

public class ActivityBannerAdapter extends BasePagerAdapter<Integer> {
    public interface OnActivityClickListener {
        void onActivityClick(int pos);
    }

    public ActivityBannerAdapter(Activity activity) {
        super(activity);
        mContext = activity;
    }

    public OnActivityClickListener mListener;

    public void setListener(OnActivityClickListener listener) {
        mListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int drawableRes = getItem(position);
        AcBannerVpItemViewBinding frgBinding = AcBannerVpItemViewBinding.inflate(mInflater, container, false);
        container.addView(frgBinding.getRoot());
        frgBinding.ivBanner.setImageResource(drawableRes);
        frgBinding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the page is created, but mListener is read at click
                // time, so a listener set after the page exists is still called.
                if (mListener != null) mListener.onActivityClick(position);
            }
        });
        return frgBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The instanceof check makes destroyItem ignore any key that is not a View.
        if (object instanceof View) container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
