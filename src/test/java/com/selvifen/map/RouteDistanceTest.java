package com.selvifen.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.selvifen.model.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The distance that the driver's route screen keeps for its fare: two addresses' coordinates go into a driving
 * search, the app's own MapSearchResultListener turns the route into kilometres and hands them to the screen's
 * handler as message 40. Wired as DriverReleaseRouteActivity wires it (onCreate and planRoute); the handler here
 * keeps the value as DistanceMessageHandler does, which needs the activity itself (not yet in the build).
 */
@RunWith(RobolectricTestRunner.class)
public class RouteDistanceTest {

    static class DistanceKeeper extends Handler {
        Double distance;

        DistanceKeeper() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 40) {
                distance = (Double) msg.obj;
            }
        }
    }

    private static Address address(String name, double lat, double lng) {
        Address a = new Address(name);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    private static double greatCircleKm(Address a, Address b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    @Test
    public void routeDistanceReachesTheScreensHandlerInKilometres() {
        Address start = address("天安门", 39.9087, 116.3975);
        Address end = address("首都机场", 40.0799, 116.6031);

        DistanceKeeper handler = new DistanceKeeper();
        RoutePlanSearch search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(new MapSearchResultListener(handler));
        search.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(new LatLng(start.getLatitude(), start.getLongitude())))
                .to(PlanNode.withLocation(new LatLng(end.getLatitude(), end.getLongitude()))));

        assertEquals(null, handler.distance);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(greatCircleKm(start, end), handler.distance, 0.001);
        assertEquals(25.9, handler.distance, 0.5);
    }

    @Test
    public void aMissingEndGivesNoDistance() {
        Address start = address("天安门", 39.9087, 116.3975);
        DistanceKeeper handler = new DistanceKeeper();
        RoutePlanSearch search = RoutePlanSearch.newInstance();
        search.setOnGetRoutePlanResultListener(new MapSearchResultListener(handler));
        search.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(new LatLng(start.getLatitude(), start.getLongitude())))
                .to(PlanNode.withLocation(null)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0.0, handler.distance, 0.0);
    }
}
