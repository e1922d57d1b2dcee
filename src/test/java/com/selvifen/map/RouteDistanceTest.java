package com.selvifen.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selvifen.R;
import com.selvifen.model.Address;
import com.selvifen.route.activity.DriverReleaseRouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The distance that the driver's route screen keeps for its fare: the address picker hands back the start and the
 * end, the screen plans a driving route, and its MapSearchResultListener and DistanceMessageHandler keep the
 * route's length in kilometres.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteDistanceTest {

    @Test
    public void pickedAddressesGiveTheGreatCircleDistance() {
        Address start = address("天安门", 39.9087, 116.3975);
        Address end = address("首都机场", 40.0799, 116.6031);
        DriverReleaseRouteActivity screen = Robolectric.buildActivity(DriverReleaseRouteActivity.class).setup().get();

        pick(screen, R.id.start_place_text, start);
        pick(screen, R.id.end_place_text, end);
        shadowOf(Looper.getMainLooper()).idle();

        double distance = ReflectionHelpers.getField(screen, "distance");
        assertEquals(greatCircleKm(start, end), distance, 0.001);
        assertEquals(25.9, distance, 0.5);
    }

    /** taps the place field and answers the address picker that it starts, as the picker answers */
    private static void pick(DriverReleaseRouteActivity screen, int placeView, Address address) {
        screen.findViewById(placeView).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        Intent result = new Intent();
        result.putExtra("address", address);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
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
}
