/*
 * Reacts to the end of each map pan or zoom by storing the map's centre point on the
 * address-select activity and requesting nearby places there. The results go to the activity's own
 * location callback. Start and in-progress changes are ignored, so one request is sent per
 * finished gesture.
 */
package com.selvifen.route.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.selvifen.api.ApiClient;

/**
 * 地图状态监听器.
 */
class AddrSelectMapStatusListener implements BaiduMap.OnMapStatusChangeListener {

    /** 地址选择 Activity.*/
    final AddrSelectActivity activity;

    /**
     * @param activity 地址选择 Activity.
     */
    AddrSelectMapStatusListener(AddrSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        // do nothing
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // 获取地图中心点的坐标
        LatLng latLng = mapStatus.target;
        // A finished change with no target keeps the previous centre and sends no request.
        if (null != latLng) {
            activity.currentLatLng = latLng;
            // The coordinates are sent as decimal strings built by string concatenation.
            ApiClient.getNearby(activity.currentLatLng.latitude + "",
                    activity.currentLatLng.longitude + "", activity.locationCallback);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        // do nothing
    }
}
