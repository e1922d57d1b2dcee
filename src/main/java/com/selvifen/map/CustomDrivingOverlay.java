package com.selvifen.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;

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

    @Override
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory
                .fromResource(2130838161);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory
                .fromResource(2130838160);
    }

}
