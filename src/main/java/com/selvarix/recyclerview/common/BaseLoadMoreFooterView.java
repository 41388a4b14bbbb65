/*
 * Keeps two child rows in a full-width, wrap-height footer and shows at most one of them: the
 * subclass's loading layout or the shared no-more-data layout. Each child is inflated and added
 * the first time it is asked for, and after that it is only switched between VISIBLE and GONE.
 * Repeated calls therefore never add a second copy.
 */
package com.selvarix.recyclerview.common;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvarix.recyclerview.R;

/**
 * Footer row of a list that loads more pages. It shows the caller's loading layout while a page
 * loads, a "no more data" line once the last page is in, and nothing otherwise.
 */
public abstract class BaseLoadMoreFooterView extends FrameLayout {

    private View mLoadMoreView;
    private View mNoMoreDataView;

    public BaseLoadMoreFooterView(Context context) {
        super(context);
        // RecyclerView layout params let the footer be used directly as a list row. The width is
        // full and the height comes from whichever child shows.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The layout shown while the next page loads.
     */
    @LayoutRes
    public abstract int getLoadMoreLayoutResource();

    public void showLoadMore() {
        // Inflated on first use, so a subclass's resource is only asked for once it is needed.
        if (mLoadMoreView == null) {
            // attachToRoot is false, so the view keeps the layout params from its own XML and is
            // added exactly once, by the next line.
            mLoadMoreView = LayoutInflater.from(getContext()).inflate(getLoadMoreLayoutResource(), this, false);
            addView(mLoadMoreView);
        }
        mLoadMoreView.setVisibility(VISIBLE);
        if (mNoMoreDataView != null) {
            mNoMoreDataView.setVisibility(GONE);
        }
    }

    public void showNoMoreData() {
        if (mNoMoreDataView == null) {
            mNoMoreDataView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_no_more_data, this, false);
            addView(mNoMoreDataView);
        }
        mNoMoreDataView.setVisibility(VISIBLE);
        if (mLoadMoreView != null) {
            mLoadMoreView.setVisibility(GONE);
        }
    }

    /**
     * With both children gone the footer takes no height.
     */
    public void hide() {
        if (mLoadMoreView != null) {
            mLoadMoreView.setVisibility(GONE);
        }
        if (mNoMoreDataView != null) {
            mNoMoreDataView.setVisibility(GONE);
        }
    }
}
