package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.selvifen.activity.MainActivity;
import com.selvifen.activity.RemarkActivity;
import com.selvifen.backend.ApiServer;
import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.friend.CarPoolFriendActivity;
import com.selvifen.passenger.pinche.DriverFoundActivity;
import com.selvifen.passenger.pinche.FaildFindCarActivity;
import com.selvifen.passenger.pinche.OneKeyCarpoolActivity;
import com.selvifen.passenger.pinche.PassengerActivity;
import com.selvifen.passenger.pinche.PassengerFindCarActivity;
import com.selvifen.route.activity.PassengerReleaseRouteActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushServer;
import kankan.wheel.widget.WheelView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The passenger's requests for a ride: request and get matched, book again, cancel while searching, the
 * one-key carpool with a friend driver. */
@RunWith(RobolectricTestRunner.class)
public class PassengerRequestJobsTest {
    static final LatLng GUOMAO = new LatLng(39.9155, 116.4667);
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.newInstall();
        server = Screens.server();
        DriverRouteJobsTest.locateAtWangjing();
    }

    @Test
    public void aRequestMatchedByADriverRouteReachesTheDriverAndWaitsUntilHeAccepts() throws Exception {
        Screens.logIn("13914000002", "owner");
        Activity release = openRelease("13914000001");
        fill(release, 6);
        release.findViewById(R.id.activity_passenger_release_route_person_sum_layout).performClick();
        Screens.idle(100);
        View persons = dialog(release, "selectNum").getView();
        ((WheelView) persons.findViewById(R.id.wv_num_people)).setCurrentItem(1);
        persons.findViewById(R.id.ok_tv).performClick();
        release.findViewById(R.id.activity_passenger_release_route_remark_layout).performClick();
        Intent remarkIntent = Screens.awaitStarted(RemarkActivity.class);
        Activity remark = Screens.launch(remarkIntent);
        ((TextView) remark.findViewById(R.id.et_remark_remark)).setText("有少量行李");
        remark.findViewById(R.id.right_layout).performClick();
        Screens.returnResult(release, remarkIntent, remark);
        assertTrue(Screens.visibleTexts(release).containsAll(Arrays.asList("2人乘", "有少量行李")));
        driverRoute("13914000002", release, GUOMAO);

        submit(release);
        Activity found = Screens.launch(Screens.awaitStarted(DriverFoundActivity.class));
        Screens.awaitToast("路线推送成功");
        assertEquals("1", ((TextView) found.findViewById(R.id.textview_driver_count)).getText().toString());
        assertEquals(Arrays.asList("1001"), server.accounts.pushTypesTo("13914000002"));
        JSONObject route = server.routes.getRoutes("13914000001", "1").get(0);
        assertEquals("2", route.getString("person_sum"));
        assertEquals("有少量行李 谢谢！", route.getString("r_remark"));
        JSONObject order = server.orders.getOrders("13914000001").get(0);
        assertEquals(route.getString("r_id"), order.getString("r_id"));
        assertEquals("0", order.getString("o_status"));
        assertEquals("0", order.getString("r_status"));

        // the passenger's home lists the request, which opens the screen that waits for the driver
        ListView orders = (ListView) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
                .findViewById(R.id.orderList);
        // no driver yet: his name stays empty
        assertFalse(Screens.awaitTexts((Activity) orders.getContext(), "望京SOHO", "国贸大酒店").contains("null女士"));
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        Activity waiting = Screens.launch(Screens.awaitStarted(DriverFoundActivity.class));
        Screens.awaitTexts(waiting, "位顺路车主，等待车主接单", "1");

        // the driver accepts on his phone: the push takes the waiting screen to the order page, to pay
        DriverOrderJobsTest.verify("13914000002");
        awaitPushAlias("13914000001");
        server.driverOrders.take("13914000002", order.getString("o_id"));
        Screens.awaitTexts(Screens.launch(Screens.awaitStarted(PassengerActivity.class)), "待支付", route.getString("r_price") + "元", "去支付");
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void aRequestThatNoDriverRouteMatchesFailsAndIsBookedAgain() throws Exception {
        Screens.logIn("13914000004", "owner");
        Activity release = openRelease("13914000003");
        fill(release, 15);
        // the driver goes from Wangjing at that time, but to Tianjin: too far from the passenger's end
        driverRoute("13914000004", release, new LatLng(39.1423, 117.2169));
        submit(release);
        Activity failed = Screens.launch(Screens.awaitStarted(FaildFindCarActivity.class));
        Screens.awaitTexts(failed, "未找到符合条件的司机", "再约一次");
        assertEquals(0, server.accounts.pushTypesTo("13914000004").size());
        assertEquals("-1", server.orders.getOrders("13914000003").get(0).getString("r_status"));

        failed.findViewById(R.id.textview_fail_retry).performClick();
        Activity again = Screens.launch(Screens.awaitStarted(PassengerReleaseRouteActivity.class));
        assertTrue(Screens.visibleTexts(again).containsAll(Arrays.asList("望京SOHO", "国贸大酒店")));
        pickStartTime(again, 17);
        driverRoute("13914000004", again, GUOMAO);
        submit(again);
        Screens.launch(Screens.awaitStarted(DriverFoundActivity.class));
        Screens.awaitToast("路线推送成功");
        assertEquals(Arrays.asList("1001"), server.accounts.pushTypesTo("13914000004"));
        List<JSONObject> routes = server.routes.getRoutes("13914000003", "1");
        assertEquals(1, routes.size());
        assertTrue(routes.get(0).getString("r_start_off_time").endsWith(" 17:00:00"));
    }

    @Test
    public void aRequestCancelledWhileWaitingForADriverEndsAndIsPushedNoMore() throws Exception {
        Screens.logIn("13914000006", "owner");
        Activity release = openRelease("13914000005");
        fill(release, 20);
        // first, matched by no driver route, cancelled on the find-car screen once its request is sent (the looper run
        // without its clock, so that the screen's 5 s countdown to the result cannot end first), then booked again
        Activity finding = submit(release);
        long deadline = System.currentTimeMillis() + 10000;
        while (ReflectionHelpers.getField(finding, "countDownTimer") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // 取消 and 再想想 let the countdown go on; 取消 and 确定取消 stop it for good
        finding.findViewById(R.id.right_layout).performClick();
        Screens.idle(100);
        dialog(finding, "PassengerFindCarActivity").getView().findViewById(R.id.dialog_tv_cancel).performClick();
        finding.findViewById(R.id.right_layout).performClick();
        Screens.idle(100);
        dialog(finding, "PassengerFindCarActivity").getView().findViewById(R.id.dialog_tv_ok).performClick();
        Activity stopped = Screens.launch(Screens.awaitStarted(FaildFindCarActivity.class));
        Screens.awaitTexts(stopped, "您取消了顺风车", "再约一次");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(finding.isFinishing());
        assertEquals("-4", server.orders.getOrders("13914000005").get(0).getString("o_status"));
        stopped.findViewById(R.id.textview_fail_retry).performClick();
        Activity again = Screens.launch(Screens.awaitStarted(PassengerReleaseRouteActivity.class));
        pickStartTime(again, 20);
        driverRoute("13914000006", again, GUOMAO);
        submit(again);
        Activity found = Screens.launch(Screens.awaitStarted(DriverFoundActivity.class));
        Screens.awaitToast("路线推送成功");
        found.findViewById(R.id.right_layout).performClick();
        Screens.idle(100);
        dialog(found, "confirmDialog").getView().findViewById(R.id.dialog_tv_ok).performClick();
        Activity failed = Screens.launch(Screens.awaitStarted(FaildFindCarActivity.class));
        Screens.awaitTexts(failed, "您取消了顺风车", "再约一次");
        JSONObject order = server.orders.getOrders("13914000005").get(0);
        assertEquals("-4", order.getString("o_status"));
        assertEquals("-4", order.getString("r_status"));

        // the screen that waited for a driver, opened again, pushes the cancelled request no more
        Intent reopened = new Intent(found.getIntent());
        Screens.launch(reopened);
        Screens.idle(500);
        assertEquals(Arrays.asList("1001"), server.accounts.pushTypesTo("13914000006"));
    }

    @Test
    public void aRequestWithoutAnEndOrAStartTimeIsRefusedBeforeAnyRequest() throws Exception {
        Activity release = openRelease("13914000007");
        DriverRouteJobsTest.typePlace(release, R.id.tv_start_addr, "望京SOHO");
        pickStartTime(release, 9);
        release.findViewById(R.id.activity_passenger_release_route_commit).performClick();
        assertEquals("终点不能为空", ShadowToast.getTextOfLatestToast());

        Activity noTime = openReleaseAgain();
        DriverRouteJobsTest.typePlace(noTime, R.id.tv_start_addr, "望京SOHO");
        DriverRouteJobsTest.pickOnMap(noTime, R.id.activity_release_route_destination, GUOMAO, "国贸大酒店");
        noTime.findViewById(R.id.activity_passenger_release_route_commit).performClick();
        assertEquals("时间不能为空", ShadowToast.getTextOfLatestToast());
        Screens.idle(300);
        assertEquals(0, server.routes.getRoutes("13914000007", "1").size());
    }

    @Test
    public void anIntercityTripIsSharedByDefaultForLessThanTheWholeCar() throws Exception {
        Activity release = openRelease("13914000008");
        DriverRouteJobsTest.pickCity(release, R.id.tv_start_city, "北京市");
        DriverRouteJobsTest.typePlace(release, R.id.tv_start_addr, "望京SOHO");
        pickStartTime(release, 9);
        // to Tianjin: an intercity trip, shared by default (the fare's sum_price), else the whole car's (r_price)
        DriverRouteJobsTest.pickOnMap(release, R.id.activity_release_route_destination, new LatLng(39.1423, 117.2169), "天津站");
        Screens.awaitTexts(release, "愿意合乘");
        int shared = fare(confirmedFare(release));
        release.findViewById(R.id.carpool_layout).performClick();
        Screens.idle(100);
        View together = dialog(release, "isTogether").getView();
        together.findViewById(R.id.option_one_rl).performClick();
        together.findViewById(R.id.ok_rl).performClick();
        Screens.awaitTexts(release, "不愿合乘");
        assertTrue(fare(confirmedFare(release)) > shared);
    }

    @Test
    public void anExpiredRequestOffersTheOneKeyCarpoolWithAFriendDriverToChatWithWhichFollowsItUntilCancelledOrAccepted() throws Exception {
        Screens.logIn("13914000010", "owner");
        synchronized (server) {
            server.accounts.getUser("13914000010").put("u_nickname", "老王");
            server.accounts.getUser("13914000010").put("u_sex", "1");
            server.accounts.getUser("13914000010").put("u_is_driver_check", "2");
        }
        server.social.makeFriends("13914000009", "13914000010");
        MainActivity main = Screens.startLoggedIn("13914000009", "passenger");
        awaitPushAlias("13914000009");
        // a request of yesterday that no driver took: the home list reads it, the server finds it expired and pushes 1002
        String yesterday = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L));
        server.orders.addOrder("13914000009", null, "望京SOHO", "国贸大酒店", yesterday, "20", 10, "0");
        Screens.launch(new Intent(main, MainActivity.class));
        Screens.idle(500);
        assertEquals("-2", server.orders.getOrders("13914000009").get(0).getString("r_status"));
        assertTrue(JPushServer.openNotification(notificationOf("1002")));
        Activity failed = Screens.launch(Screens.awaitStarted(FaildFindCarActivity.class));
        Screens.awaitTexts(failed, "拼车超时取消", "一键拼车");

        Activity oneKey = oneKeyRequest(failed, 7);
        assertEquals(Arrays.asList("1001"), server.accounts.pushTypesTo("13914000010"));
        JSONObject route = server.routes.getRoutes("13914000009", "1").get(0);
        assertEquals("5", route.getString("r_type"));
        assertEquals(server.accounts.getUser("13914000010").getString("u_id"), route.getString("u_id"));

        // the chat with the friend
        oneKey.findViewById(R.id.button_chat).performClick();
        Intent chat = Screens.awaitStarted(ChatActivity.class);
        assertEquals("13914000010", chat.getStringExtra("userId"));
        Screens.awaitTexts(Screens.launch(chat), "13914000010");

        oneKey.findViewById(R.id.right_layout).performClick();
        Screens.idle(100);
        dialog(oneKey, "confirmDialog").getView().findViewById(R.id.dialog_tv_ok).performClick();
        Activity cancelled = Screens.launch(Screens.awaitStarted(FaildFindCarActivity.class));
        Screens.awaitTexts(cancelled, "您取消了顺风车", "一键拼车");
        assertEquals("-4", server.orders.getOrders("13914000009").get(0).getString("r_status"));

        // asked again, the friend accepts: the push takes the one-key screen to the order page
        oneKey = oneKeyRequest(cancelled, 8);
        server.driverOrders.take("13914000010", server.orders.getOrders("13914000009").get(0).getString("o_id"));
        Screens.awaitTexts(Screens.launch(Screens.awaitStarted(PassengerActivity.class)), "待支付", "老王先生", "去支付");
        assertTrue(oneKey.isFinishing());
    }

    /** from the failed request's 一键拼车: the friend 老王, then a request to him at this hour; the one-key screen */
    private static Activity oneKeyRequest(Activity failed, int hour) throws Exception {
        failed.findViewById(R.id.textview_fail_retry).performClick();
        Activity friends = Screens.launch(Screens.awaitStarted(CarPoolFriendActivity.class));
        Screens.awaitTexts(friends, "我的拼友", "老王");
        ((ListView) friends.findViewById(R.id.lv_carpool_friend)).getChildAt(0).performClick();
        Activity release = Screens.launch(Screens.awaitStarted(PassengerReleaseRouteActivity.class));
        fill(release, hour);
        submit(release);
        Activity oneKey = Screens.launch(Screens.awaitStarted(OneKeyCarpoolActivity.class));
        Screens.awaitTexts(oneKey, "老王先生", "已搭0次");
        return oneKey;
    }

    /** waits until the phone, after the user's login, has taken the user's id as its push alias */
    static void awaitPushAlias(String phone) throws Exception {
        String userId = Screens.server().accounts.getUser(phone).getString("u_id");
        long deadline = System.currentTimeMillis() + 10000;
        while (JPushServer.sendNotification(userId, "{}") < 0 && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
    }

    /** the id of the notification of this push type that the phone received */
    static int notificationOf(String type) throws Exception {
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            String extras = broadcast.getStringExtra(JPushInterface.EXTRA_EXTRA);
            if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(broadcast.getAction()) && extras != null
                    && type.equals(new JSONObject(extras).optString("type"))) {
                return broadcast.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, -1);
            }
        }
        throw new AssertionError("no push " + type);
    }

    /** from the program's start: the passenger's home, then 发布拼车 */
    static Activity openRelease(String phone) throws Exception {
        Screens.startLoggedIn(phone, "passenger").findViewById(R.id.publishPincheBtn).performClick();
        return Screens.launch(Screens.awaitStarted(PassengerReleaseRouteActivity.class));
    }

    private static Activity openReleaseAgain() throws Exception {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PassengerReleaseRouteActivity.class));
    }

    /** a request from Wangjing SOHO (typed, in Beijing) to Guomao (picked on the map), the day after tomorrow at this
     * hour (each test its own, that no driver route of another test matches) */
    static void fill(Activity release, int hour) throws Exception {
        DriverRouteJobsTest.pickCity(release, R.id.tv_start_city, "北京市");
        DriverRouteJobsTest.typePlace(release, R.id.tv_start_addr, "望京SOHO");
        DriverRouteJobsTest.pickOnMap(release, R.id.activity_release_route_destination, GUOMAO, "国贸大酒店");
        pickStartTime(release, hour);
    }

    /** the driver publishes a daily route from Wangjing SOHO to this end, at the hour of the request on the screen (his
     * screen sends today's date) */
    static void driverRoute(String driver, Activity release, LatLng end) throws Exception {
        Map<String, String> route = new HashMap<String, String>();
        route.put("start_place", "望京SOHO");
        route.put("start_x", "40.0032");
        route.put("start_y", "116.4870");
        route.put("end_place", "终点");
        route.put("end_x", "" + end.latitude);
        route.put("end_y", "" + end.longitude);
        route.put("start_off_time", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())
                + ((String) ReflectionHelpers.getField(release, "startOffTime")).substring(10));
        route.put("route_near_level1", "2");
        route.put("time_near_level1", "2");
        Screens.server().routes.publish(driver, route);
    }

    /** taps the start time and picks the day after tomorrow at this hour, on the hour */
    private static void pickStartTime(Activity release, int hour) {
        release.findViewById(R.id.tv_start_time).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) picker.findViewById(R.id.wheel_timepicker_dialog_day)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.wheel_timepicker_dialog_hour)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.wheel_timepicker_dialog_minutePicker)).setCurrentItem(0);
        picker.findViewById(R.id.wheel_timepicker_dialog_confirm).performClick();
    }

    /** submits the request in the confirm dialog; the release screen starts the find-car screen, which is launched */
    static Activity submit(Activity release) throws Exception {
        // the find-car screen's radar (NineOldAndroids, a frame each 10 ms, never stopped) redraws its circles; at each
        // redraw asked for, Robolectric moves the clock on by its frame delay (15 ms by default), so the radar's next frame
        // falls due at once, again and again, and the looper's idleFor may never return: a frame delay under the radar's
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(5));
        release.findViewById(R.id.activity_passenger_release_route_commit).performClick();
        Screens.idle(100);
        dialog(release, "infoDialog").getView().findViewById(R.id.dialog_info_confirm).performClick();
        return Screens.launch(Screens.awaitStarted(PassengerFindCarActivity.class));
    }

    /** the fare line of the confirm dialog, which is closed again */
    private static String confirmedFare(Activity release) throws Exception {
        release.findViewById(R.id.activity_passenger_release_route_commit).performClick();
        Screens.idle(100);
        View confirm = dialog(release, "infoDialog").getView();
        ListView lines = (ListView) confirm.findViewById(R.id.dialog_info_list);
        TextView fare = (TextView) lines.getAdapter().getView(2, null, lines).findViewById(R.id.item_list_info_item_text);
        confirm.findViewById(R.id.dialog_info_cancel).performClick();
        Screens.idle(100);
        return fare.getText().toString();
    }

    private static int fare(String line) {
        return Integer.parseInt(line.replace("车费", "").replace("元", ""));
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
