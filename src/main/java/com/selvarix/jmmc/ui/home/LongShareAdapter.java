/*
 * Lists long-share cars, one row per LongShareCarMo, filling a data-binding layout with a category
 * label, two prices and a Glide-loaded car image. setMoList replaces the list and addMoList
 * extends it, and each change redraws every row through notifyDataSetChanged. getItemCount treats
 * a null list as empty.
 */
package com.selvarix.jmmc.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.HomeLongShareMo;
import com.selvarix.jmmc.databinding.ItemHomeLongShareRvBinding;

import java.util.List;

public class LongShareAdapter extends RecyclerView.Adapter<LongShareAdapter.ViewHolder> {
    private Context mContext;

    private LayoutInflater mInflater;

    private List<HomeLongShareMo.LongShareCarMo> mMoList;

    /**
     * This binding refers to the last inflated row; onBindViewHolder sets its text values on
     * the binding of the holder at position instead.
     */
    private ItemHomeLongShareRvBinding mLongShareBinding;

    public LongShareAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setMoList(List<HomeLongShareMo.LongShareCarMo> moList) {
        this.mMoList = moList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list held from setMoList, so setMoList must already have been called with a
     * list that supports addAll.
     */
    public void addMoList(List<HomeLongShareMo.LongShareCarMo> moList) {
        this.mMoList.addAll(moList);
        notifyDataSetChanged();
    }

    @Override
    public LongShareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLongShareBinding = ItemHomeLongShareRvBinding.inflate(mInflater, parent, false);
        return new LongShareAdapter.ViewHolder(mLongShareBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(LongShareAdapter.ViewHolder holder, final int position) {
        HomeLongShareMo.LongShareCarMo mo = mMoList.get(position);
        ItemHomeLongShareRvBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // comfort values 1 and 2 pick one of two fixed category labels. Any other value leaves the
        // row's category as it was, which for a recycled row is the last value set on it.
        if (mo.carCategory.comfort == 1){
            binding.setCarCategory("豪华型");
        }else if (mo.carCategory.comfort == 2){
            binding.setCarCategory("舒适型");
        }
        Glide.with(mContext).load(mo.carUrl).into(holder.mCar);
        binding.setRentedPrice(mo.defaultPrice);
        binding.setPrice(mo.carRealPrice);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so the view can be attached before setMoList runs;
        // with 4 cars it returns 4.
        return mMoList != null && mMoList.size() > 0 ? mMoList.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mCar;

        ViewHolder(View itemView) {
            super(itemView);

            mCar = itemView.findViewById(R.id.iv_car);
        }

    }

}
