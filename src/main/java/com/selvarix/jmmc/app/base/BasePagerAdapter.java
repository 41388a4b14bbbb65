/*
 * Holds the page items for a ViewPager and reports their count. Page creation and removal are left
 * to subclasses, which also get a Context and LayoutInflater ready to use.
 */
package com.selvarix.jmmc.app.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter over a list of items; subclasses make a page for each item in instantiateItem.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    private final List<T> mList = new ArrayList<>();

    public BasePagerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void addAll(List<? extends T> items) {
        // A null list adds nothing but still triggers a refresh.
        if (items != null) {
            mList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
