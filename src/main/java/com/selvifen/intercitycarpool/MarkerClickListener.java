/*
 * Turns a tap on a map marker into showing that route's details, using the list index createMarker
 * stored under "index" in the marker's extra info.
 */
package com.selvifen.intercitycarpool;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener implements OnMarkerClickListener {

    final ICDriverAcceptOrderActivity activity;
    MarkerClickListener(ICDriverAcceptOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The index only points at the right route while routeList still matches the markers on
        // the map.
        int index = marker.getExtraInfo().getInt("index");
        this.activity.showRouteDetail(index);
        return false;
    }
}
