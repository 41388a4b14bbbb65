/*
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient of the served
 * com.amap.api:location:4.7.0), which locates through its own service and AMap's location servers:
 * neither is here, and under Robolectric it never answers. Written from this project's calls: each
 * startLocation hands the listener one location on the main thread, the device's last known
 * position from Android's LocationManager (GPS or network, the newer), with its city and address
 * from the stand-ins' places (amap.Places) when the option asks for an address; with no position or
 * no permission, an AMapLocation carrying the error code. The served option, listener and location
 * classes are used as they are.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import amap.Places;

public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Each call answers only once, whatever interval or once-only setting the option holds, unlike
     * AMap's client, which by default keeps reporting at the option's interval until stopLocation.
     */
    public void startLocation() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStarted && mListener != null) {
                    mListener.onLocationChanged(locate());
                }
            }
        });
    }

    public void stopLocation() {
        mStarted = false;
    }

    public void onDestroy() {
        mStarted = false;
        mListener = null;
    }

    private AMapLocation locate() {
        Location last = null;
        try {
            // The option's location mode is never read; the newest cached fix is taken, and no
            // fresh one is requested.
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
        } catch (SecurityException e) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        if (last == null) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "暂时无法获取位置");
        }
        AMapLocation location = new AMapLocation(last);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        Places.Place city = Places.cityOf(last.getLatitude(), last.getLongitude());
        if (mOption.isNeedAddress() && city != null) {
            location.setProvince(city.province);
            location.setCity(city.city);
            location.setAddress(Places.addressAt(last.getLatitude(), last.getLongitude(), 200));
        }
        return location;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
