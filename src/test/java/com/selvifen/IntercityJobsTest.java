package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.selvifen.backend.ApiServer;
import com.selvifen.intercitycarpool.ICAddNewSettingActivity;
import com.selvifen.intercitycarpool.ICDriverAcceptOrderActivity;
import com.selvifen.intercitycarpool.ICDriverAcceptOrderSettingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The driver's intercity orders: his filters of the lines near him, the intercity requests that match them
 * and their accept. Nothing in the program starts these screens: they are started by their intents. */
@RunWith(RobolectricTestRunner.class)
public class IntercityJobsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    @Test
    public void aDriverAddsAFilterOfALineNearHimAcceptsARequestThatMatchesItAndDeletesIt() throws Exception {
        // passengers ask for a ride from Shanghai to Suzhou in half an hour, which a driver's route matches
        Screens.logIn("13917000031", "passenger");
        Screens.logIn("13917000032", "passenger");
        Screens.logIn("13917000039", "owner");
        String soon = new SimpleDateFormat("yyyy-MM-dd H:mm:00", Locale.US).format(new Date(System.currentTimeMillis() + 1800000L));
        Map<String, String> route = FreeRideJobsTest.route("上海虹桥站", 31.1940, 121.3270, "苏州站", 31.3304, 120.6103, soon);
        route.put("start_city", "上海市");
        route.put("end_city", "苏州市");
        server.routes.publish("13917000039", route);
        route.put("is_intercity", "1");
        server.requests.publish("13917000032", FreeRideJobsTest.fare(route, "60"));

        // the driver, in Shanghai, adds a filter on the line from Shanghai to Suzhou, to leave now
        Screens.logIn("13917000034", "owner");
        synchronized (server) {
            server.accounts.getUser("13917000034").put("u_is_driver_check", "2");
        }
        Screens.startLoggedIn("13917000034", "owner");
        FreeRideJobsTest.locate(31.2304, 121.4737);
        Activity settings = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ICDriverAcceptOrderSettingActivity.class));
        Screens.awaitTexts(settings, "筛选条件", "+ 新增筛选条件");
        settings.findViewById(R.id.add_button).performClick();
        Activity add = Screens.launch(Screens.awaitStarted(ICAddNewSettingActivity.class));
        add.findViewById(R.id.route_text).performClick();
        awaitDialog(R.id.tv_select_city_confirm).findViewById(R.id.tv_select_city_confirm).performClick();
        add.findViewById(R.id.setting_time_text).performClick();
        AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) time.findViewById(R.id.checkBox1)).setChecked(true);
        time.findViewById(R.id.btn_ok).performClick();
        ((TextView) add.findViewById(R.id.name_input)).setText("去苏州");
        Screens.awaitTexts(add, "上海市—>苏州市", "马上走", "3/7");
        add.findViewById(R.id.save).performClick();
        Screens.awaitFinished(add);
        List<JSONObject> filters = server.intercity.getFilters("13917000034");
        assertEquals(1, filters.size());
        assertEquals("去苏州 上海市 苏州市 0", filters.get(0).getString("c_name") + " " + filters.get(0).getString("s_c_name")
                + " " + filters.get(0).getString("e_c_name") + " " + filters.get(0).getString("c_type"));

        // his intercity orders show the request; another driver takes it meanwhile
        Activity orders = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ICDriverAcceptOrderActivity.class));
        Screens.awaitTexts(orders, "苏州站", "共60元", "(1人)");
        synchronized (server) {
            server.accounts.getUser("13917000039").put("u_is_driver_check", "2");
        }
        server.driverOrders.take("13917000039", server.orders.getOrders("13917000032").get(0).getString("o_id"));
        orders.findViewById(R.id.filter_layout).performClick();
        ListView filterList = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_classify);
        // 全部 and his filters, once /list_intercity has answered: the popup shows them when it is tapped again
        for (long deadline = System.currentTimeMillis() + 10000; filterList.getAdapter().getCount() < 2
                && System.currentTimeMillis() < deadline; ) {
            Screens.idle(50);
        }
        orders.findViewById(R.id.filter_layout).performClick();
        DriverRouteJobsTest.clickItem(filterList, "去苏州");
        // the filter chosen shows none: no detail, and a tap where its marker was finds none
        View detail = orders.findViewById(R.id.route_detail_layout);
        for (long deadline = System.currentTimeMillis() + 10000; detail.isShown() && System.currentTimeMillis() < deadline; ) {
            Screens.idle(50);
        }
        assertFalse(detail.isShown());
        MapView map = (MapView) ((ViewGroup) orders.findViewById(R.id.map_container)).getChildAt(0);
        map.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(31.1940, 121.3270)));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        assertFalse(detail.isShown());

        // another passenger's request comes, sharing the car: the filter chosen again shows it, and he accepts it
        route.put("carpool_type", "1");
        String routeId = server.requests.publish("13917000031", FreeRideJobsTest.fare(route, "80"));
        orders.findViewById(R.id.filter_layout).performClick();
        DriverRouteJobsTest.clickItem(filterList, "去苏州");
        Screens.awaitTexts(orders, "苏州站", "共64元");
        orders.findViewById(R.id.accept_layout).performClick();
        Screens.awaitToast("接单成功");
        Screens.awaitFinished(orders);
        JSONObject order = server.orders.getOrders("13917000031").get(0);
        assertEquals(routeId, order.getString("r_id"));
        assertEquals("13917000034", order.getString("driver"));
        assertEquals("1", order.getString("o_status"));
        assertTrue(server.accounts.pushTypesTo("13917000031").contains("1003"));

        // he deletes the filter
        Activity again = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ICDriverAcceptOrderSettingActivity.class));
        Screens.awaitTexts(again, "去苏州", "上海市", "苏州市", "马上走");
        again.findViewById(R.id.da_cance_accept_one).performClick();
        Screens.idle(100);
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("tipsDialog");
        assertTrue(Screens.visibleTexts(confirm.getView()).contains("确定删除该条件？"));
        confirm.getView().findViewById(R.id.dialog_tips_confirm).performClick();
        Screens.awaitToast("删除成功");
        assertEquals(0, server.intercity.getFilters("13917000034").size());
        // the passenger's pay page asks the shared fare
        Screens.awaitTexts(PassengerOrderJobsTest.openPay("13917000031"), "64元");
    }

    /** the picker with this view that the screen shows once the server has answered */
    private static AlertDialog awaitDialog(int view) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while ((ShadowAlertDialog.getLatestAlertDialog() == null || ShadowAlertDialog.getLatestAlertDialog().findViewById(view) == null)
                && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
