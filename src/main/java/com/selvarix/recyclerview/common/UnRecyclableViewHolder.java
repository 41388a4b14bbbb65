/*
 * Plain RecyclerView.ViewHolder holding an item view, adding nothing to its base class.
 */
package com.selvarix.recyclerview.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UnRecyclableViewHolder extends RecyclerView.ViewHolder{
    public UnRecyclableViewHolder(View itemView) {
        super(itemView);
    }
}
