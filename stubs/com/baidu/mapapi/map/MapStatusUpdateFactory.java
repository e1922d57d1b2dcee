/* Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (not served). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, Float.NaN, null);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(target, zoom, null);
    }

    /** Centres the map on the box and zooms so that the box fills the view. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(null, Float.NaN, bounds);
    }
}
