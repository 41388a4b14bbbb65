/*
 * Stand-in for AMap's input tips (com.amap.api.services.help.Inputtips of the served
 * com.amap.api:search:6.9.2), which asks AMap's search servers, not here. Written from this
 * project's calls: the stand-ins' places (amap.Places) whose name or address holds the keyword (in
 * the query's city when it is limited to it), answered on the main thread with code 1000. The
 * served query and tip classes are used as they are.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import amap.Places;

public final class Inputtips {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery query = mQuery;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                for (Places.Place p : Places.named(query.getKeyword(), query.getCityLimit() ? query.getCity() : null, false)) {
                    // Each tip gets no POI id or adcode here, unlike AMap's input tips, whose tips
                    // for places carry both.
                    Tip tip = new Tip();
                    tip.setName(p.name);
                    tip.setAddress(p.address);
                    tip.setDistrict(p.province + (p.city.equals(p.province) ? "" : p.city) + p.district);
                    tip.setPostion(new LatLonPoint(p.latitude, p.longitude));
                    tips.add(tip);
                }
                if (mListener != null) {
                    mListener.onGetInputtips(tips, 1000);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
