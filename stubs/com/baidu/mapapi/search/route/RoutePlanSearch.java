/* Stand-in for the Baidu Map SDK's RoutePlanSearch (not served). No road data can be had here, so a driving
 * route is the great-circle line from the option's from-node through its pass-by nodes to its to-node; its
 * distance is the sum of the legs in metres. A missing node (or node without location) gives RESULT_NOT_FOUND.
 * The result reaches the listener posted to the main looper, as the real search answers later; after
 * destroy() nothing is delivered. */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private static final double EARTH_RADIUS = 6371000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        handler.post(new DrivingResultDelivery(this, plan(option)));
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static DrivingRouteResult plan(DrivingRoutePlanOption option) {
        List<PlanNode> nodes = new ArrayList<PlanNode>();
        nodes.add(option.from);
        if (option.passBy != null) {
            nodes.addAll(option.passBy);
        }
        nodes.add(option.to);
        double metres = 0;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) == null || nodes.get(i).location == null) {
                return new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
            }
            if (i > 0) {
                metres += greatCircle(nodes.get(i - 1).location, nodes.get(i).location);
            }
        }
        List<DrivingRouteLine> lines = new ArrayList<DrivingRouteLine>();
        lines.add(new DrivingRouteLine(RouteNode.location(option.from.location), RouteNode.location(option.to.location),
                (int) Math.round(metres)));
        return new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, lines);
    }

    /** Haversine distance in metres. */
    private static double greatCircle(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
