/*
 * Binds a home-list row of type HomeLongShareMo to a horizontal RecyclerView of its cars.
 * onCreateViewHolder only inflates the row. Each onBindViewHolder builds a new horizontal
 * LinearLayoutManager and a new LongShareAdapter, fills the adapter with a copy of item.rows, then
 * attaches it, so a rebound row never reuses the previous item's adapter.
 */
package com.selvarix.jmmc.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.HeaderMo;
import com.selvarix.jmmc.api.model.HomeLongShareMo;
import com.selvarix.jmmc.databinding.ItemHomeLongShareBinding;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class LongShareViewBinder extends ItemViewBinder<HomeLongShareMo, LongShareViewBinder.ViewHolder> {
    public interface OnLongShareClickListener {
        void onItemClick(final ViewHolder holder, final HeaderMo item, final int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView mLongShareRv;

        ViewHolder(View itemView) {
            super(itemView);

            mLongShareRv = itemView.findViewById(R.id.share_vp);
        }

    }

    private Context mContext;

    public LongShareViewBinder(Context aContext) {
        this.mContext = aContext;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemHomeLongShareBinding longShareBinding = ItemHomeLongShareBinding.inflate(inflater, parent, false);
        return new ViewHolder(longShareBinding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeLongShareMo item) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mLongShareRv.setLayoutManager(layoutManager);
        LongShareAdapter adapter = new LongShareAdapter(mContext);
        // The adapter gets its own ArrayList, so a later addMoList on it appends to that copy and
        // leaves item.rows unchanged.
        List<HomeLongShareMo.LongShareCarMo> mos = new ArrayList<>();
        // Every row is added in order, so rows must not be null.
        for (int i = 0; i < item.rows.size(); i++) {
            mos.add(item.rows.get(i));
        }
        // setMoList runs before setAdapter, so the adapter already holds every row when the
        // RecyclerView first asks for its count; 6 cars give 6 items.
        adapter.setMoList(mos);
        holder.mLongShareRv.setAdapter(adapter);
    }

}
