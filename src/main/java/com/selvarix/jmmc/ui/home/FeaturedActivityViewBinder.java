/*
 * Binds a home-list row of type FeaturedActivityMo to a ViewPager of its activities with a page
 * counter. onCreateViewHolder inflates the data-binding layout. onBindViewHolder reads that
 * binding back from the row view, sets the counter to 1 of the list size, and gives the pager a
 * new FeaturedActivityAdapter over item.mActivities. A page-change listener then keeps the counter
 * in step with the selected page.
 */
package com.selvarix.jmmc.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.FeaturedActivityMo;
import com.selvarix.jmmc.app.util.DepthPageTransformer;
import com.selvarix.jmmc.databinding.ItemHomeFeaturedActivityBinding;

import me.drakeet.multitype.ItemViewBinder;

public class FeaturedActivityViewBinder extends ItemViewBinder<FeaturedActivityMo, FeaturedActivityViewBinder.ViewHolder> {
    public interface OnActivityClickListener {
        void onActivityClick(final ViewHolder holder, final FeaturedActivityMo item, final int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewPager mFeaturedVp;
        ViewHolder(View itemView) {
            super(itemView);
            mFeaturedVp = itemView.findViewById(R.id.featured_vp);
        }

    }

    private Context mContext;
    /**
     * One binding is kept per binder, so it refers to the most recently created row; binding
     * writes use the binding of the holder passed in instead.
     */
    private ItemHomeFeaturedActivityBinding mFeaturedActivityBinding;

    public FeaturedActivityViewBinder(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        mFeaturedActivityBinding = ItemHomeFeaturedActivityBinding.inflate(inflater, parent, false);
        return new ViewHolder(mFeaturedActivityBinding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final FeaturedActivityMo item) {
        final ItemHomeFeaturedActivityBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The counter is 1-based and starts on the first page, which a newly set adapter shows;
        // with 5 activities it reads 1 of 5.
        binding.setCurrentIndex(1);
        binding.setTotalSize(item.mActivities.size());
        FeaturedActivityAdapter activityAdapter = new FeaturedActivityAdapter(mContext, item.mActivities);
        // Keeps three pages on each side of the current one alive, so nearby images stay loaded
        // while swiping.
        holder.mFeaturedVp.setOffscreenPageLimit(3);
        holder.mFeaturedVp.setAdapter(activityAdapter);
        // The margin is in pixels and sets the gap between adjacent pages.
        holder.mFeaturedVp.setPageMargin(30);
        holder.mFeaturedVp.setPageTransformer(true, new DepthPageTransformer());
        holder.mFeaturedVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Converts the 0-based page index to the 1-based counter, so selecting page 2
                // shows 3.
                binding.setCurrentIndex(i + 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

}
