/* Stand-in for the Baidu Map SDK's InfoWindow (not served): a view shown over a point of the map,
 * its bottom yOffset pixels below the point (negative: above). BaiduMap.showInfoWindow() adds the
 * view to the MapView, so its clicks work. */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
