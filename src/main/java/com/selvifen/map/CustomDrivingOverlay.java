/*
 * Draws a Baidu driving route overlay that uses the app's own drawables for the route's start and
 * end markers in place of the base overlay's defaults. It keeps a reference to the route helper
 * that created it.
 */
package com.selvifen.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.selvifen.R;

/**
 * 驾车路线覆盖物，自定义起点和终点图标
 *
 */
class CustomDrivingOverlay extends DrivingRouteOverlay{

    final MapRouteHelper owner;

    public CustomDrivingOverlay(MapRouteHelper mapRouteHelper, BaiduMap baiduMap) {
        super(baiduMap);
        owner = mapRouteHelper;
    }

    /**
     * Called by the base overlay when it needs the start marker icon.
     */
    @Override
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.o_d_start_icon);
    }

    /**
     * Called by the base overlay when it needs the terminal marker icon.
     */
    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.o_d_end_icon);
    }

}
