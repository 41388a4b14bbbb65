/*
 * Lists DailyRecommendMo items in a RecyclerView. setMoList replaces the list and addMoList
 * appends to it, and each calls notifyDataSetChanged. For each row, onBindViewHolder loads
 * carImage into the iv_car view with Glide and passes the whole model to the row's data binding.
 */
package com.selvarix.jmmc.ui.vip;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.DailyRecommendMo;
import com.selvarix.jmmc.databinding.ItemDailyRecommendRvBinding;

import java.util.List;

public class DailyRecommendAdapter extends RecyclerView.Adapter<DailyRecommendAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<DailyRecommendMo> mMoList;

    private ItemDailyRecommendRvBinding mRecommendRvBinding;

    public DailyRecommendAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setMoList(List<DailyRecommendMo> moList) {
        mMoList = moList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given earlier to setMoList, so that call must come first and its list
     * must accept addAll.
     */
    public void addMoList(List<DailyRecommendMo> moList) {
        mMoList.addAll(moList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This field is overwritten for every new row; binding therefore looks the binding up from
        // the row view instead of using the field.
        mRecommendRvBinding = ItemDailyRecommendRvBinding.inflate(mInflater, parent, false);
        return new ViewHolder(mRecommendRvBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DailyRecommendMo mo = mMoList.get(position);
        Glide.with(mContext).load(mo.carImage).into(holder.mCar);
        ItemDailyRecommendRvBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setMo(mo);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list has been set or the list is empty.
        return mMoList == null || mMoList.size() <= 0 ? 0 : mMoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mCar;

        ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder so each bind only starts the Glide load.
            mCar = (ImageView) itemView.findViewById(R.id.iv_car);
        }
    }
}
