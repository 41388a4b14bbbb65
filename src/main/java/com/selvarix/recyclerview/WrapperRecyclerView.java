/*
 * Builds its own view tree in code: a SwipeRefreshLayout holding a RecyclerView, plus an optional
 * empty view added on top. The adapter comes in through setAdapter, which registers an observer so
 * every data change decides again between the empty view and the list. Scrolls towards the end run
 * checkLoadMore, which asks the listener for the next page and then blocks further requests
 * through mLoadingMore until loadMoreComplete; a pull runs the listener's onRefresh until
 * refreshComplete. onMeasure turns a height that is not exact into the content's height so the
 * widget can wrap.
 */
package com.selvarix.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

/**
 * A RecyclerView inside a pull-to-refresh layout, with load-more on scrolling to the end and an
 * empty view shown while the adapter has no rows.
 * <li>Pulling down calls {@link RefreshRecyclerViewListener#onRefresh()}; {@link #refreshComplete()}
 * stops the spinner.</li>
 * <li>Scrolling to the last row calls {@link RefreshRecyclerViewListener#onLoadMore(int, int)} once;
 * it is not called again until {@link #loadMoreComplete()}, nor while refreshing or after
 * {@link #disableLoadMore()}.</li>
 * <li>Both start enabled.</li>
 */
public class WrapperRecyclerView extends FrameLayout {

    /**
     * Rows per page, used both as the requested size and to work out the next page number.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private BaseWrapperRecyclerAdapter<?> mAdapter;
    private RefreshRecyclerViewListener mListener;

    private boolean mLoadMoreEnabled = true;
    /**
     * Set when onLoadMore is called and cleared only by loadMoreComplete.
     */
    private boolean mLoadingMore = false;

    /**
     * Range changes are not overridden; the adapter above only calls notifyDataSetChanged, which
     * arrives here as onChanged.
     */
    private final RecyclerView.AdapterDataObserver mEmptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public WrapperRecyclerView(Context context) {
        this(context, null);
    }

    public WrapperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh();
                } else {
                    // With no listener nothing would ever end the refresh, so the spinner stops at
                    // once.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a scroll towards the end counts; the zero scroll reported after a layout
                // does not load a page the user has not asked for.
                if (dx > 0 || dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    /**
     * The pull-to-refresh layout takes all the height it is offered (none inside a scroll view), so
     * for a height that is not exact the list's own height is measured and used, or the empty
     * view's while that shows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example inside a ScrollView, where the height mode is UNSPECIFIED: the list measures
            // to its content, say 600 px, and the frame is then measured at exactly 600 px.
            mRecyclerView.measure(widthMeasureSpec, heightMeasureSpec);
            int height = mRecyclerView.getMeasuredHeight();
            if (mEmptyView != null && mEmptyView.getVisibility() == VISIBLE) {
                mEmptyView.measure(widthMeasureSpec, heightMeasureSpec);
                // The taller of list and empty view wins, so a short list does not clip the empty
                // view.
                height = Math.max(height, mEmptyView.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void checkLoadMore() {
        // Any of these means a request is already out, cannot be made or is not wanted.
        if (!mLoadMoreEnabled || mLoadingMore || mListener == null || mAdapter == null
                || mRefreshLayout.isRefreshing()) {
            return;
        }
        int count = mAdapter.getItemCount();
        // count includes headers and the footer, so the check fires only when the very last
        // adapter position, the footer when there is one, comes into view.
        if (count > 0 && getLastVisiblePosition() >= count - 1) {
            // Set before the call so a scroll event during onLoadMore cannot ask twice.
            mLoadingMore = true;
            // Example: 23 rows give page 23 / 10 + 1 = 3; 20 rows give 3 as well; an empty list
            // gives page 1.
            mListener.onLoadMore(mAdapter.getList().size() / PAGE_SIZE + 1, PAGE_SIZE);
        }
    }

    private int getLastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are handled here too.
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // One last position per span; the largest is the list's last visible row.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Other managers give -1, which never reaches count - 1 for a non-empty list, so load-more
        // never fires with them.
        return RecyclerView.NO_POSITION;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseWrapperRecyclerAdapter<?> adapter) {
        if (mAdapter != null) {
            // Detaches from the old adapter so its changes no longer toggle the empty view.
            mAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        }
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mEmptyObserver);
        }
        // Applied at once, since no data change may follow.
        updateEmptyView();
    }

    public void setRecyclerViewListener(RefreshRecyclerViewListener listener) {
        mListener = listener;
    }

    /**
     * Shown instead of the list while the adapter has no rows (headers and footer not counted).
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (emptyView != null) {
            // A view can have only one parent, so it is taken from its current one before being
            // added here.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            // Added after the refresh layout, so it is drawn above the list.
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        // Counts rows only, via getList, so headers or a footer alone still show the empty view.
        boolean empty = mAdapter == null || mAdapter.getList().isEmpty();
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        // INVISIBLE rather than GONE, so the list keeps its place in the layout under the empty
        // view.
        mRecyclerView.setVisibility(empty ? INVISIBLE : VISIBLE);
    }

    public void enableRefresh() {
        mRefreshLayout.setEnabled(true);
    }

    public void disableRefresh() {
        // A disabled refresh layout ignores the pull gesture.
        mRefreshLayout.setEnabled(false);
    }

    public void refreshComplete() {
        // Call once the work started by onRefresh has finished.
        mRefreshLayout.setRefreshing(false);
    }

    public void enableLoadMore() {
        // Does not clear mLoadingMore; a request still out keeps blocking until loadMoreComplete.
        mLoadMoreEnabled = true;
    }

    public void disableLoadMore() {
        mLoadMoreEnabled = false;
    }

    /**
     * The page asked for by onLoadMore has arrived or failed; the next scroll to the end asks again.
     */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    public void hideFooterView() {
        if (mAdapter != null) {
            mAdapter.hideFooterView();
        }
    }
}
