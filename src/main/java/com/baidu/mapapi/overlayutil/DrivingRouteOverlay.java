package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu's demo overlay of a driving route, which the app had copied into its source (written anew from its
 * callers): a start and a terminal marker, their icons given by the overridable getStartMarker() and
 * getTerminalMarker().
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (routeLine != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(getStartMarker()).zIndex(10));
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(getTerminalMarker()).zIndex(10));
        }
        return options;
    }

    /** The start icon; subclasses give their own. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** The terminal icon; subclasses give their own. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** A click on one of the route's own markers is taken (nothing more to show); others are not. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return overlays.contains(marker);
    }
}
