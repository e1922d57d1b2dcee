/* Stand-in for the Baidu Map SDK's MapStatusUpdate (not served): a change of the map status that
 * BaiduMap.animateMapStatus() applies; what it leaves null (or NaN) stays as it is. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
