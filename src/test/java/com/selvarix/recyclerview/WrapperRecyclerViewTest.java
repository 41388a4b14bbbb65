/*
 * Puts a WrapperRecyclerView 300 px high, with rows 100 px high, into an activity and records
 * every page number passed to onLoadMore. setUp adds one page of ten rows, so three rows show and
 * the list can scroll. The test scrolls to the end repeatedly and checks that a request is made
 * only once per page until loadMoreComplete is called after the next page is added, and that none
 * is made after disableLoadMore.
 */
package com.selvarix.recyclerview;

import adapter.ItemModel;
import adapter.OnClickPresenter;
import adapter.OnLongClickPresenter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selvarix.recyclerview.listener.RefreshRecyclerViewListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paging: scrolling to the last row asks for the next page once, again only after the page is in,
 * and not at all once load-more is off.
 */
@RunWith(RobolectricTestRunner.class)
public class WrapperRecyclerViewTest {

    /**
     * The injector ignores the layout id, so every row uses the same 300 by 100 plain view.
     */
    static class Row implements ItemModel {
        @Override
        public int getItemViewLayoutId() {
            return 1;
        }
    }

    /**
     * Page numbers passed to onLoadMore, in call order; pageSize is not recorded.
     */
    private final List<Integer> mPagesAsked = new ArrayList<>();
    private WrapperRecyclerView mList;
    private BaseWrapperRecyclerAdapter<Row> mAdapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new WrapperRecyclerView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(mList, new FrameLayout.LayoutParams(300, 300));
        activity.setContentView(root);
        mList.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new BaseWrapperRecyclerAdapter<Row>() {
            @Override
            protected ViewInjector<Row> createItemViewInjector(int viewType) {
                return new ViewInjector<Row>() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                        View view = new View(parent.getContext());
                        view.setLayoutParams(new RecyclerView.LayoutParams(300, 100));
                        return new RecyclerView.ViewHolder(view) {};
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, Row item, OnClickPresenter onClickPresenter, OnLongClickPresenter onLongClickPresenter) {
                    }
                };
            }
        };
        mList.setAdapter(mAdapter);
        // Refresh is never triggered here, so only onLoadMore records anything.
        mList.setRecyclerViewListener(new RefreshRecyclerViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore(int pagination, int pageSize) {
                mPagesAsked.add(pagination);
            }
        });
        addPage();
    }

    /**
     * Adds ten rows without notifying each one, notifies once, then idles the looper so layout and
     * any posted load-more check run.
     */
    private void addPage() {
        for (int i = 0; i < 10; i++) {
            mAdapter.add(new Row(), false);
        }
        mAdapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollToEnd() {
        // 100000 px is far beyond ten 100 px rows, so this always lands on the last row.
        mList.getRecyclerView().scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsEachPageOnceAndStopsWhenDisabled() {
        // 200 px only shows rows 3 to 5 of 10, so no page is asked for yet.
        mList.getRecyclerView().scrollBy(0, 200);
        assertEquals(0, mPagesAsked.size());

        scrollToEnd();
        // Scrolling away and back while the first request is still pending must not ask again.
        mList.getRecyclerView().scrollBy(0, -300);
        scrollToEnd();
        assertEquals(1, mPagesAsked.size());
        // One page is loaded, so the first request is for page 2.
        assertEquals(2, (int) mPagesAsked.get(0));

        addPage();
        // New rows arrive before loadMoreComplete, so the next scroll to the end asks for page 3.
        mList.loadMoreComplete();
        scrollToEnd();
        assertEquals(2, mPagesAsked.size());
        assertEquals(3, (int) mPagesAsked.get(1));

        addPage();
        mList.loadMoreComplete();
        mList.disableLoadMore();
        scrollToEnd();
        // With load-more off, reaching the end of the 30 rows asks for nothing more.
        assertEquals(2, mPagesAsked.size());
    }
}
