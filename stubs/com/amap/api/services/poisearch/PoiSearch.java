/*
 * Stand-in for AMap's POI search (com.amap.api.services.poisearch.PoiSearch of the served
 * com.amap.api:search:6.9.2), which asks AMap's search servers, not here. Written from this
 * project's calls: the stand-ins' places (amap.Places) around the bound's centre, nearest first, or
 * by keyword; one page of them answered on the main thread with code 1000, as the served one's is.
 * The served result and item classes are used as they are.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import amap.Places;

public class PoiSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        final Query query = mQuery;
        final SearchBound bound = mBound;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<Places.Place> found = new ArrayList<>();
                if (bound != null) {
                    LatLonPoint c = bound.getCenter();
                    for (Places.Place p : Places.near(c.getLatitude(), c.getLongitude(), bound.getRange(), false)) {
                        if (query.getQueryString().isEmpty() || p.name.contains(query.getQueryString())) found.add(p);
                    }
                } else {
                    found = Places.named(query.getQueryString(), query.getCity(), false);
                }
                ArrayList<PoiItem> items = new ArrayList<>();
                int from = Math.max(query.getPageNum() - 1, 0) * query.getPageSize();
                for (int i = from; i < Math.min(found.size(), from + query.getPageSize()); i++) {
                    Places.Place p = found.get(i);
                    // The item's id here is its index in the found list, not a place's own id as
                    // in the POI ids of AMap's results.
                    PoiItem item = new PoiItem(String.valueOf(i), new LatLonPoint(p.latitude, p.longitude), p.name, p.address);
                    item.setProvinceName(p.province);
                    item.setCityName(p.city);
                    item.setAdName(p.district);
                    if (bound != null) {
                        item.setDistance((int) p.metresTo(bound.getCenter().getLatitude(), bound.getCenter().getLongitude()));
                    }
                    items.add(item);
                }
                if (mListener != null) {
                    mListener.onPoiSearched(PoiResult.createPagedResult(query, bound, null, null, query.getPageSize(), found.size(), items), 1000);
                }
            }
        });
    }

    public static class Query {
        private final String mQueryString;
        private final String mCity;
        private int mPageSize = 20;
        private int mPageNum = 1;

        /** Keyword, POI type (not used here) and city ("" for the whole country). */
        public Query(String query, String ctgr, String city) {
            mQueryString = query == null ? "" : query.trim();
            mCity = city;
        }

        public String getQueryString() {
            return mQueryString;
        }

        public String getCity() {
            return mCity;
        }

        public void setPageSize(int size) {
            mPageSize = Math.max(size, 1);
        }

        public int getPageSize() {
            return mPageSize;
        }

        /** Pages count from 1; 0 asks for the first page too. */
        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }

        public int getPageNum() {
            return mPageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRange;

        /** Places within range metres of the centre; they come nearest first either way. */
        public SearchBound(LatLonPoint center, int range, boolean isDistanceSort) {
            mCenter = center;
            mRange = range;
        }

        public LatLonPoint getCenter() {
            return mCenter;
        }

        public int getRange() {
            return mRange;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
