package com.selvarix.recyclerview.listener;

/**
 * Callbacks of a {@link com.selvarix.recyclerview.WrapperRecyclerView}: a pull to refresh, and a
 * scroll to the end of the list while loading more is enabled.
 */
public interface RefreshRecyclerViewListener {

    /**
     * The user pulled the list down. Call refreshComplete when the reload is done.
     */
    void onRefresh();

    /**
     * The user scrolled to the last row. Not called again until loadMoreComplete.
     *
     * @param pagination the next page, counted from 1 by the rows already shown
     * @param pageSize   rows per page
     */
    void onLoadMore(int pagination, int pageSize);
}
