package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selvifen.activity.MainActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.driver.pinche.DriverProgressStatusActivity;
import com.selvifen.driver.pinche.NearbyAcceptPincheProgressActivity;
import com.selvifen.freeride.activity.FreeRideActivity;
import com.selvifen.freeride.activity.FreeRideIntroActivity;
import com.selvifen.map.location.LocationService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The driver's free ride: the passengers near him, nearest first, and the grab of one; the people on his
 * way. What the passengers and the other drivers do on their phones goes through the server's methods. */
@RunWith(RobolectricTestRunner.class)
public class FreeRideJobsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    @Test
    public void aDriverSeesThePassengersNearHimNearestFirstGrabsOneAndLosesTheOneAnotherGrabbedFirst() throws Exception {
        // in Shenzhen: three passengers ask for a ride tomorrow, starting 1 km, 2.5 km and 300 m from the driver
        List<String> routes = askNear("13917000001", 22.5431, 114.0579);
        Screens.logIn("13917000004", "owner");
        Screens.logIn("13917000005", "owner");
        verify("13917000004");
        verify("13917000005");
        Activity free = openFreeRide(Screens.startLoggedIn("13917000004", "owner"), 22.5431, 114.0579);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) free.findViewById(R.id.fr_tabs)).getChildAt(0);
        ((TextView) tabs.getChildAt(1)).performClick();
        ListView near = ((PullToRefreshListView) free.findViewById(R.id.near_list)).getRefreshableView();
        Screens.awaitTexts(free, "0.30km", "近站C", "1.00km", "近站A");
        assertEquals(Arrays.asList("近站C 0.30km", "近站A 1.00km", "近站B 2.50km"), rows(near));

        // he grabs A's ride: a free ride to pay, and his order page
        Activity grab = openNear(near, "近站A");
        Screens.awaitTexts(grab, "近站A", "终点站", "共1人。谢谢！", "接受搭车");
        grab(grab);
        Screens.awaitToast("接受拼车成功");
        Activity page = Screens.launch(Screens.awaitStarted(DriverProgressStatusActivity.class));
        Screens.awaitTexts(page, "等待乘客支付，剩余", "近站A");
        JSONObject order = server.orders.getOrders("13917000001").get(0);
        assertEquals("13917000004", order.getString("driver"));
        assertEquals("1", order.getString("o_status"));
        assertEquals("1", order.getString("is_sfc"));
        assertTrue(server.accounts.pushTypesTo("13917000001").contains("1003"));

        // he opens C's ride, but the other driver, on his phone, grabs it first
        Activity late = openNear(near, "近站C");
        Screens.awaitTexts(late, "近站C", "接受搭车");
        server.driverOrders.take("13917000005", server.orders.getOrders("13917000003").get(0).getString("o_id"));
        grab(late);
        Screens.awaitTexts(late, "已被人抢单");
        assertEquals("13917000005", server.orders.getOrders("13917000003").get(0).getString("driver"));
        assertEquals(routes.get(2), server.orders.getOrders("13917000003").get(0).getString("r_id"));
    }

    @Test
    public void thePeopleOnTheDriversWayAreTheRequestsPushedToHimThatStillFindACar() throws Exception {
        // in Tianjin: a passenger's request that the driver's route matches, pushed to him by the passenger's phone
        Screens.logIn("13917000011", "passenger");
        Screens.logIn("13917000013", "owner");
        Map<String, String> route = route("天津站", 39.1361, 117.2104, "天津大学", 39.1080, 117.1710, tomorrow("9:00"));
        server.routes.publish("13917000013", route);
        route.put("start_place", "天津西站");
        String routeId = server.requests.publish("13917000011", fare(route, "20"));
        server.requests.pushRequest("13917000011", routeId);

        Activity free = openFreeRide(Screens.startLoggedIn("13917000013", "owner"), 39.1255, 117.1901);
        ListView list = ((PullToRefreshListView) free.findViewById(R.id.shunlu_list)).getRefreshableView();
        Screens.awaitTexts(free, "乘客求搭车", "天津西站", "天津大学");
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent pageIntent = Screens.awaitStarted(DriverProgressStatusActivity.class);
        assertTrue(pageIntent.getBooleanExtra("is_sfc", false));
        Screens.awaitTexts(Screens.launch(pageIntent), "接受搭车", "天津西站", "天津大学");
        Screens.close(free);
        assertTrue(free.isDestroyed());
    }

    /** three passengers (from this phone on: a man, a woman, a man) ask for a ride tomorrow from a start 1 km north,
     * 2.5 km east and 300 m south of this point (近站A, B, C, leaving at 9:30, 8:30, 9:00) to the same end, which a
     * driver's route from the point matches (their requests find a car); returns their r_ids */
    public static List<String> askNear(String firstPhone, double latitude, double longitude) throws Exception {
        ApiServer server = Screens.server();
        long first = Long.parseLong(firstPhone);
        String driver = "" + (first + 8);
        Screens.logIn(driver, "owner");
        Map<String, String> route = route("起点", latitude, longitude, "终点站", latitude + 0.1, longitude + 0.1, tomorrow("9:00"));
        route.put("route_near_level1", "3");
        route.put("time_near_level1", "3");
        server.routes.publish(driver, route);
        double[][] offsets = {{0.009, 0}, {0, 0.02433}, {-0.0027, 0}};
        String[] times = {"9:30", "8:30", "9:00"};
        List<String> routeIds = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            String phone = "" + (first + i);
            Screens.logIn(phone, "passenger");
            synchronized (server) {
                server.accounts.getUser(phone).put("u_sex", i == 1 ? "2" : "1");
            }
            Map<String, String> request = route("近站" + (char) ('A' + i), latitude + offsets[i][0], longitude + offsets[i][1],
                    "终点站", latitude + 0.1, longitude + 0.1, tomorrow(times[i]));
            routeIds.add(server.requests.publish(phone, fare(request, "15")));
        }
        return routeIds;
    }

    /** a route of these places at this start-off time, as /route_add/v3 takes it */
    static Map<String, String> route(String start, double startLatitude, double startLongitude, String end,
                                     double endLatitude, double endLongitude, String startOff) {
        Map<String, String> route = new HashMap<String, String>();
        route.put("start_place", start);
        route.put("start_x", "" + startLatitude);
        route.put("start_y", "" + startLongitude);
        route.put("end_place", end);
        route.put("end_x", "" + endLatitude);
        route.put("end_y", "" + endLongitude);
        route.put("distance", "12");
        route.put("start_off_time", startOff);
        route.put("route_near_level1", "2");
        route.put("time_near_level1", "2");
        return route;
    }

    /** tomorrow at this time (H:mm) */
    static String tomorrow(String time) {
        return new SimpleDateFormat("yyyy-MM-dd ", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L)) + time + ":00";
    }

    /** the route as a passenger's request for one person at this price */
    static Map<String, String> fare(Map<String, String> route, String price) {
        Map<String, String> request = new HashMap<String, String>(route);
        request.put("price", price);
        request.put("person_sum", "1");
        request.put("pay_type", "1");
        return request;
    }

    /** the phone is at this point: the LocationService that the program started at the login locates it, as the
     * program does when it comes to the foreground (BaseActivity.onResume) */
    public static void locate(double latitude, double longitude) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        // the location state of a process that has just started (a test before this one may have left its own)
        LocationService.started = false;
        LocationService.lastLatitude = 0.0;
        LocationService.lastLongitude = 0.0;
        Intent service = shadowOf(app).getNextStartedService();
        while (!LocationService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        LocationService.refreshLocation(false);
        for (long deadline = System.currentTimeMillis() + 10000; LocationService.latitude != latitude
                && System.currentTimeMillis() < deadline; ) {
            Screens.idle(50);
        }
    }

    /** the driver, on the owner's home, opens 顺风车 at this point, sees the introduction the first time and starts;
     * returns the free ride's screen */
    static Activity openFreeRide(MainActivity main, double latitude, double longitude) throws Exception {
        locate(latitude, longitude);
        main.findViewById(R.id.ownerFreeRideView).performClick();
        Activity free = Screens.launch(Screens.awaitStarted(FreeRideActivity.class));
        Activity intro = Screens.launch(Screens.awaitStarted(FreeRideIntroActivity.class));
        intro.findViewById(R.id.fr_start_btn).performClick();
        Screens.awaitFinished(intro);
        return free;
    }

    /** taps the passenger of the nearby list who starts at this place: the page of the request */
    private static Activity openNear(ListView near, String start) throws Exception {
        for (int i = 0; i < near.getChildCount(); i++) {
            TextView place = (TextView) near.getChildAt(i).findViewById(R.id.sfc_near_item_avgcarstartplace);
            if (place != null && start.equals(place.getText().toString())) {
                near.performItemClick(near.getChildAt(i), near.getPositionForView(near.getChildAt(i)), 0);
            }
        }
        return Screens.launch(Screens.awaitStarted(NearbyAcceptPincheProgressActivity.class));
    }

    /** the grab button, confirmed in the dialog of the trip's time and places */
    private static void grab(Activity page) throws Exception {
        ((ViewGroup) page.findViewById(R.id.btn_action_layout)).getChildAt(0).findViewById(R.id.btn_action).performClick();
        Screens.idle(100);
        DialogFragment info = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("infoDialog");
        info.getView().findViewById(R.id.dialog_info_confirm).performClick();
    }

    /** the start and the distance of each passenger of the nearby list, top first (between the pull-to-refresh header
     * and footer) */
    private static List<String> rows(ListView near) {
        List<String> rows = new ArrayList<String>();
        for (int i = 1; i < near.getAdapter().getCount() - 1; i++) {
            View item = near.getAdapter().getView(i, null, near);
            rows.add(((TextView) item.findViewById(R.id.sfc_near_item_avgcarstartplace)).getText() + " "
                    + ((TextView) item.findViewById(R.id.sfc_near_item_driverdistanct)).getText());
        }
        return rows;
    }

    /** the owner sent his licences for review, and the operator approves him */
    private void verify(String phone) throws Exception {
        synchronized (server) {
            server.accounts.getUser(phone).put("u_is_driver_check", "1");
        }
        server.accounts.approveDriver(phone);
    }
}
