/*
 * Stand-in for AMap's geocoder (com.amap.api.services.geocoder.GeocodeSearch of the served
 * com.amap.api:search:6.9.2), which asks AMap's search servers, not here. Written from this
 * project's calls: a name is looked up in the stand-ins' places (amap.Places), a point gets the
 * address and city of the places around it; the answer comes on the main thread with code 1000, as
 * the served one's does. The served query, result and address classes are used as they are.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import amap.Places;

public final class GeocodeSearch {
    /**
     * Only AMAP is defined here, whereas AMap's class also offers GPS for WGS-84 points;
     * getFromLocationAsyn never reads the query's coordinate type either.
     */
    public static final String AMAP = "autonavi";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    /**
     * The context is ignored, because no AMap server is ever contacted.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    /** The places the name means (city centres too), in the query's city when it names one. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<GeocodeAddress> addresses = new ArrayList<>();
                for (Places.Place p : Places.named(query.getLocationName(), query.getCity(), true)) {
                    GeocodeAddress address = new GeocodeAddress();
                    address.setFormatAddress(p.address);
                    address.setProvince(p.province);
                    address.setCity(p.city);
                    address.setDistrict(p.district);
                    address.setLatLonPoint(new LatLonPoint(p.latitude, p.longitude));
                    addresses.add(address);
                }
                if (mListener != null) {
                    mListener.onGeocodeSearched(new GeocodeResult(query, addresses), 1000);
                }
            }
        });
    }

    /** The address at the query's point: its city, and the nearest place within the query's radius. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint point = query.getPoint();
                RegeocodeAddress address = new RegeocodeAddress();
                Places.Place city = Places.cityOf(point.getLatitude(), point.getLongitude());
                if (city != null) {
                    address.setProvince(city.province);
                    address.setCity(city.city);
                    address.setFormatAddress(Places.addressAt(point.getLatitude(), point.getLongitude(), query.getRadius()));
                }
                if (mListener != null) {
                    mListener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
