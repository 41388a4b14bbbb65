/*
 * Shows a car's location on an AMap 2D map, with a marker and a custom info window holding the
 * address. init reads the coordinates and address from the intent, creates the MapView and sets up
 * the map. The marker is added during setup, and the camera moves to the car once the map reports
 * it has loaded. Each lifecycle callback is passed on to the MapView, as the map SDK requires.
 */
package com.selvarix.jmmc.ui.order;

import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcLookCarSiteBinding;

/**
 * @Description: 看车地址
 */
public class LookCarSiteActivity extends BaseJMMCToolbarActivity implements AMap.InfoWindowAdapter, AMap.OnMapLoadedListener {

    private MapView mMapView;
    private AMap aMap;
    /**
     * These initial values are replaced by the intent extras in init before the map reads them.
     */
    private double mLongitude = 107.70254; //经度
    private double mLatitude = 31.35328; //纬度
    private String mCarAddress = "示例省示例市示例路1号";
    private AcLookCarSiteBinding mBinding;


    @Override
    public void init(Bundle bundle) {
        mLatitude = getExtraValue(Double.class, "latitude");
        mLongitude = getExtraValue(Double.class, "longitude");
        mCarAddress = getExtraValue(String.class, "address");
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_look_car_site);
        mMapView = mBinding.map;
        // The MapView receives onCreate with the saved state before getMap is used.
        mMapView.onCreate(bundle);
        // setUpMap runs only while no AMap has been obtained, so the listeners and the marker are
        // added once per instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }

    }

    private void setUpMap() {
        aMap.setOnMapLoadedListener(this);
        aMap.setInfoWindowAdapter(this);
        // The marker is placed right away at the stored position, while the camera move waits for
        // onMapLoaded.
        addMarkersToMap();
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // Because this returns a view, AMap uses it as the whole info window; it shows only
        // mCarAddress and not the marker's title.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_address);
        textView.setText(mCarAddress);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Called by AMap once the map has loaded; it centres on the same point where the marker was
     * placed.
     */
    @Override
    public void onMapLoaded() {
        // 移动镜头到车辆位置
        LatLng location = new LatLng(mLatitude, mLongitude);
        //第二个参数为Zoom，缩放级别
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 11));
    }


    private void addMarkersToMap() {
        MarkerOptions markOptions = new MarkerOptions();
        markOptions.position(new LatLng(mLatitude, mLongitude));
        markOptions.title("车辆地址").snippet(mCarAddress);
        markOptions.draggable(false);
        markOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.car_location_marker)));
        // showInfoWindow opens the address window at once, without the user tapping the marker.
        Marker maker = aMap.addMarker(markOptions);
        maker.showInfoWindow();
    }
}
