package com.selvifen.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.selvifen.R;
import com.selvifen.Screens;
import com.selvifen.SelviFenApplication;
import com.selvifen.activity.AlertSettingActivity;
import com.selvifen.activity.MainActivity;
import com.selvifen.map.location.LocationService;
import com.selvifen.route.activity.DriverReleaseRouteActivity;
import com.selvifen.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The position in the background: the LocationService that the program starts, the Baidu location
 * stand-in's fix with its city, /get_location on the stand-in API server and the Address broadcast. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLocationTest {
    private Application app;

    @Before
    public void newProcess() throws Exception {
        Screens.newInstall();
        Screens.server();
        app = RuntimeEnvironment.getApplication();
        // the location state of a process that has just started (a test before this one may have left its own)
        LocationService.locationClient = null;
        LocationService.started = false;
        LocationService.forceUpdate = false;
        LocationService.requestOnce = true;
        LocationService.lastRequestOnce = true;
        LocationService.lastLatitude = 0.0;
        LocationService.lastLongitude = 0.0;
        SelviFenApplication.locationRequested = false;
    }

    /** the device's last known fix */
    private void placeDevice(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** runs the LocationService that the program started */
    private void runStartedLocationService() {
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (LocationService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError("the program started no LocationService");
    }

    /** the owner's "新增路线" on the pick-up settings: the route screen, which asks for the address of the position;
     * returns the start place that it shows once the server has named the place (or after 10 s) */
    private static String newRouteStartPlace(Activity alertSetting, String expected) throws Exception {
        alertSetting.findViewById(R.id.right_layout).performClick();
        Activity route = Screens.launch(Screens.awaitStarted(DriverReleaseRouteActivity.class));
        TextView startPlace = (TextView) route.findViewById(R.id.start_place_text);
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline
                && !expected.equals(startPlace.getText().toString()); ) {
            Screens.idle(50);
        }
        return startPlace.getText().toString();
    }

    @Test
    public void theRouteScreenAsksForThePositionWhichTheServerNamesAndTheCityFollowsTheDevice() throws Exception {
        placeDevice(39.1423, 117.2169);
        MainActivity main = Screens.startLoggedIn("13922000011", "owner");
        runStartedLocationService();
        main.findViewById(R.id.pincheAlert).performClick();
        Activity alert = Screens.launch(Screens.awaitStarted(AlertSettingActivity.class));

        assertEquals("天津之眼", newRouteStartPlace(alert, "天津之眼"));
        SharedPrefs prefs = SharedPrefs.getInstance(app);
        assertEquals("天津市", prefs.getString("loc_city"));
        assertEquals("天津之眼", prefs.getString("loc_addr"));

        // the driver has moved to Beijing: the next new route starts there
        placeDevice(39.9155, 116.4667);
        assertEquals("国贸大酒店", newRouteStartPlace(alert, "国贸大酒店"));
        assertEquals("北京市", prefs.getString("loc_city"));
        assertEquals("39.9155", prefs.getString("loc_lat"));

        // a fix that Baidu names no city for (at sea) is not kept
        placeDevice(35.0, 123.0);
        alert.findViewById(R.id.right_layout).performClick();
        Screens.launch(Screens.awaitStarted(DriverReleaseRouteActivity.class));
        Screens.idle(300);
        assertEquals("北京市", prefs.getString("loc_city"));
        assertEquals("39.9155", prefs.getString("loc_lat"));
    }
}
