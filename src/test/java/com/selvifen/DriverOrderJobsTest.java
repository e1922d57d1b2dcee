package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.easemob.chat.EMChatServer;
import com.easemob.chat.EMConversation;
import com.selvifen.backend.ApiServer;
import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.driver.pinche.DriverCancelAfterPayedActivity;
import com.selvifen.driver.pinche.DriverProgressStatusActivity;
import com.selvifen.passenger.pinche.CancelAfterPayedActivity;
import com.selvifen.passenger.pinche.ConfirmPayActivity;
import com.selvifen.passenger.pinche.DriverFoundActivity;
import com.selvifen.passenger.pinche.PassengerActivity;
import com.selvifen.user.activity.PersonInfoActivity;

import cn.jpush.android.api.JPushServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


/** The driver's order page: accept a passenger's request pushed to him, follow the order, cancel it, answer
 * the passenger's request to cancel. The phone is one user's at a time: what the other party does on another phone
 * goes through the server's methods. */
@RunWith(RobolectricTestRunner.class)
public class DriverOrderJobsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.newInstall();
        server = Screens.server();
        DriverRouteJobsTest.locateAtWangjing();
    }

    @Test
    public void aVerifiedDriverAcceptsARequestPushedToHimAndNavigatesToThePassenger() throws Exception {
        Screens.logIn("13915000002", "owner");
        verify("13915000002");
        String routeId = request("13915000001", 8, "13915000002");
        Activity page = openPushedRequest("13915000002", "13915000001", routeId);
        Screens.awaitTexts(page, "接受搭车", "望京SOHO", "国贸大酒店", "共1人。谢谢！");
        accept(page);
        Screens.awaitToast("接受搭车成功");
        Screens.awaitTexts(page, "等待乘客支付，剩余", "取消行程");
        JSONObject order = server.orders.getOrders("13915000001").get(0);
        assertEquals("1", order.getString("o_status"));
        assertEquals("13915000002", order.getString("driver"));
        // the push opened the page as a free ride's: accepted through /order_sfc_add
        assertEquals("1", order.getString("is_sfc"));
        assertTrue(server.accounts.pushTypesTo("13915000001").contains("1003"));

        // the map shows the passenger's route; navigation from its start hands on to the Baidu map app
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
        Screens.awaitTexts(page, "望京SOHO", "导航");
        page.findViewById(R.id.rl_navigation).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_baidu).performClick();
        Intent navigation = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navigation.getPackage());
        assertTrue(navigation.getData().getQueryParameter("origin").endsWith("|name:望京SOHO"));
        assertTrue(navigation.getData().getQueryParameter("destination").endsWith("|name:国贸大酒店"));

        // the passenger's phone: the home list opens the order, to pay
        ListView orders = (ListView) Screens.startLoggedIn("13915000001", "passenger").findViewById(R.id.orderList);
        Screens.awaitTexts((Activity) orders.getContext(), "望京SOHO", "国贸大酒店");
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        Screens.launch(Screens.awaitStarted(PassengerActivity.class));
    }

    @Test
    public void amapNavigationBeforeTheDestinationIsConvertedAsksToTryAgain() throws Exception {
        Screens.logIn("13915000012", "passenger");
        server.orders.addOrder("13915000012", "13915000013", "望京SOHO", "国贸大酒店", startOff(), "20", 10, "1");
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Activity page = openFromHome("13915000013");
        Screens.awaitTexts(page, "望京SOHO", "导航");
        page.findViewById(R.id.rl_navigation).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_amap).performClick();
        assertEquals("正在获取目的地位置，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.close(page);
    }

    @Test
    public void anUnverifiedDriverIsSentToVerifyAndLosesTheRequestThatAnotherDriverTookFirst() throws Exception {
        Screens.logIn("13915000004", "owner");
        Screens.logIn("13915000005", "owner");
        verify("13915000005");
        String routeId = request("13915000003", 10, "13915000004", "13915000005");
        Activity page = openPushedRequest("13915000004", "13915000003", routeId);
        accept(page);
        Screens.awaitToast("只有认证通过的车主才能接单");
        View tips = dialog(page, "tipsDialog").getView();
        assertTrue(Screens.visibleTexts(tips).contains("亲，车主认证通过后，才能接单哦~"));
        tips.findViewById(R.id.dialog_tips_confirm).performClick();
        Intent personInfo = Screens.awaitStarted(PersonInfoActivity.class);
        assertEquals(1, personInfo.getIntExtra("current_page", 0));
        Screens.launch(personInfo);
        JSONObject order = server.orders.getOrders("13915000003").get(0);
        assertEquals("0", order.getString("o_status"));

        // approved, he opens the request again, but the other driver, on his phone, takes it first
        verify("13915000004");
        Activity again = Screens.launch(page.getIntent());
        Screens.awaitTexts(again, "接受搭车");
        server.driverOrders.take("13915000005", order.getString("o_id"));
        accept(again);
        Screens.awaitTexts(again, "已被人抢单");
        assertEquals("13915000005", server.orders.getOrders("13915000003").get(0).getString("driver"));
        assertEquals("1", server.orders.getOrders("13915000003").get(0).getString("o_status"));
    }

    @Test
    public void theDriverCancelsAnOrderWithAReasonAndThePassengerIsTold() throws Exception {
        Screens.logIn("13915000006", "passenger");
        server.orders.addOrder("13915000006", "13915000007", "望京SOHO", "国贸大酒店", startOff(), "20", 10, "1");
        Activity page = openFromHome("13915000007");
        Screens.awaitTexts(page, "等待乘客支付，剩余", "20元");
        // 15 minutes to pay from the accept, in the server's time
        String left = ((TextView) page.findViewById(R.id.tv_countdown2)).getText().toString();
        assertTrue(left, left.matches("1[45] : \\d\\d"));
        assertTrue(page.findViewById(R.id.iv_chat).isShown());
        page.findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:13915000006", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        page.findViewById(R.id.right_layout).performClick();
        Activity cancel = Screens.launch(Screens.awaitStarted(DriverCancelAfterPayedActivity.class));
        cancel.findViewById(R.id.right_layout).performClick();
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        ((CheckBox) cancel.findViewById(R.id.driver_cancel_after_payed_reason_box2)).setChecked(true);
        cancel.findViewById(R.id.right_layout).performClick();
        Screens.awaitToast("取消成功");
        Screens.awaitFinished(cancel);
        JSONObject order = server.orders.getOrders("13915000006").get(0);
        assertEquals("-6", order.getString("o_status"));
        assertEquals("联系不上乘客", order.getString("reason"));
        assertTrue(server.accounts.pushTypesTo("13915000006").contains("1006"));

        // back on the page: the order ended, no phone or chat any more
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(page);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(page);
        Screens.awaitTexts(page, "您已取消顺风车");
        assertFalse(page.findViewById(R.id.iv_chat).isShown() || page.findViewById(R.id.iv_phone).isShown());
    }

    @Test
    public void thePageCountsThePassengersUnreadMessagesUntilTheChatIsOpened() throws Exception {
        Screens.logIn("13915000008", "passenger");
        server.orders.addOrder("13915000008", "13915000009", "望京SOHO", "国贸大酒店", startOff(), "20", 10, "2");
        EMChatServer.sendText("13915000008", "13915000009", "我在路口等你");
        Activity page = openFromHome("13915000009");
        Screens.awaitTexts(page, "等待上车", "1");
        page.findViewById(R.id.iv_chat).performClick();
        Intent chatIntent = Screens.awaitStarted(ChatActivity.class);
        assertEquals("13915000008", chatIntent.getStringExtra("userId"));
        assertFalse(Screens.visibleTexts(page).contains("1"));
        Activity chat = Screens.launch(chatIntent);
        assertTrue(Screens.visibleTexts(chat).contains("我在路口等你"));
        // his answer reaches the passenger's conversation, unread
        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("马上到");
        chat.findViewById(R.id.btn_send).performClick();
        EMConversation passengers = EMChatServer.getConversation("13915000008", "13915000009");
        assertEquals("马上到", passengers.getAllMessages().get(1).getBody().getMessage());
        assertEquals(1, passengers.getUnreadMsgCount());

        chat.finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(page);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(page);
        Screens.idle(500);
        assertTrue(Screens.visibleTexts(page).contains("等待上车"));
        assertFalse(Screens.visibleTexts(page).contains("1"));

        // the passenger, on his phone, gets on the car: the push 1012 opens the driver's order page
        PassengerRequestJobsTest.awaitPushAlias("13915000009");
        server.passengerOrders.board("13915000008", server.orders.getOrders("13915000008").get(0).getString("o_id"));
        assertTrue(JPushServer.openNotification(PassengerRequestJobsTest.notificationOf("1012")));
        Screens.awaitTexts(Screens.launch(Screens.awaitStarted(DriverProgressStatusActivity.class)), "评价乘客");
    }

    @Test
    public void theDriverRefusesThePassengersRequestToCancelAPaidOrderAndAgreesToTheNextOne() throws Exception {
        Screens.logIn("13915000011", "owner");
        server.money.putMoneyIn("13915000010", "30");
        server.orders.addOrder("13915000010", "13915000011", "望京SOHO", "国贸大酒店", startOff(), "20", 10, "1");
        // the passenger's phone: the order paid from the balance, then its cancel asked
        Activity order = PassengerOrderJobsTest.openOrder("13915000010");
        Screens.awaitTexts(order, "去支付");
        order.findViewById(R.id.tv_pay_actionbtn).performClick();
        Activity pay = Screens.launch(Screens.awaitStarted(ConfirmPayActivity.class));
        Screens.awaitTexts(pay, "我的余额 :30元");
        ((CheckBox) pay.findViewById(R.id.checkboxBalance)).setChecked(true);
        PassengerOrderJobsTest.clickPay(pay);
        Screens.awaitToast("支付成功");
        askToCancel("13915000010", "临时加班");

        Activity page = openFromHome("13915000011");
        Screens.awaitTexts(page, "乘客申请取消顺风车", "临时加班", "同意取消", "拒绝取消");
        page.findViewById(R.id.tv_confirm).performClick();
        Screens.awaitToast("您拒绝了乘客取消订单请求……");
        Screens.awaitTexts(page, "等待上车");
        assertEquals("2", server.orders.getOrders("13915000010").get(0).getString("o_status"));

        askToCancel("13915000010", "行程有变");
        page = openFromHome("13915000011");
        Screens.awaitTexts(page, "行程有变");
        page.findViewById(R.id.tv_refund).performClick();
        Screens.awaitToast("取消成功");
        Screens.awaitTexts(page, "您已同意乘客取消顺风车");
        assertEquals("-11", server.orders.getOrders("13915000010").get(0).getString("o_status"));
        assertEquals("30", server.money.getAccount("13915000010").getString("u_money_balance"));
        assertTrue(server.accounts.pushTypesTo("13915000010").contains("1022"));
    }

    /** the passenger's phone: from the program's start, logged in, the cancel of the paid order asked with this reason */
    private void askToCancel(String passenger, String reason) throws Exception {
        Screens.startLoggedIn(passenger, "passenger");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelAfterPayedActivity.class);
        intent.putExtra("o_id", server.orders.getOrders(passenger).get(0).getString("o_id"));
        Activity cancel = Screens.launch(intent);
        ((TextView) cancel.findViewById(R.id.et_reason_input)).setText(reason);
        cancel.findViewById(R.id.checkbox_3).performClick();
        cancel.findViewById(R.id.right_layout).performClick();
        Screens.awaitToast("取消申请已提交");
    }

    /** the driver, from the program's start, logged in, opens his current order on the owner's home */
    static Activity openFromHome(String driver) throws Exception {
        return PassengerOrderJobsTest.openCurrentOrder(driver, "owner", DriverProgressStatusActivity.class);
    }

    /** the accept button, once the request is shown, confirmed in the dialog of the trip's time and places */
    static void accept(Activity page) throws Exception {
        Screens.awaitTexts(page, "接受搭车");
        page.findViewById(R.id.bt_action).performClick();
        Screens.idle(100);
        dialog(page, "infoDialog").getView().findViewById(R.id.dialog_info_confirm).performClick();
    }

    /** tomorrow at nine, as a route's start-off time */
    private static String startOff() {
        return new SimpleDateFormat("yyyy-MM-dd 09:00:00", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
    }

    /** the owner sent his licences for review before (/user_driver_check), and the operator approves him */
    static void verify(String phone) throws Exception {
        ApiServer server = Screens.server();
        synchronized (server) {
            server.accounts.getUser(phone).put("u_is_driver_check", "1");
        }
        server.accounts.approveDriver(phone);
    }

    /** the passenger asks, through the release screen, for a ride from Wangjing SOHO to Guomao the day after tomorrow at
     * this hour, which the route of each driver given matches; the screen that waits for a driver starts (it is not
     * opened here: the phone is the drivers' next). Returns the passenger's r_id. */
    static String request(String passenger, int hour, String... drivers) throws Exception {
        Activity release = PassengerRequestJobsTest.openRelease(passenger);
        PassengerRequestJobsTest.fill(release, hour);
        for (String driver : drivers) {
            PassengerRequestJobsTest.driverRoute(driver, release, PassengerRequestJobsTest.GUOMAO);
        }
        PassengerRequestJobsTest.submit(release);
        Screens.awaitStarted(DriverFoundActivity.class);
        return Screens.server().routes.getRoutes(passenger, "1").get(0).getString("r_id");
    }

    /** the driver's phone: from the program's start, logged in; the passenger's waiting screen on the other phone pushes
     * the request to the drivers (push 1001), and the driver opens the push: his order page */
    static Activity openPushedRequest(String driver, String passenger, String routeId) throws Exception {
        Screens.startLoggedIn(driver, "owner");
        PassengerRequestJobsTest.awaitPushAlias(driver);
        Screens.server().requests.pushRequest(passenger, routeId);
        assertTrue(JPushServer.openNotification(PassengerRequestJobsTest.notificationOf("1001")));
        return Screens.launch(Screens.awaitStarted(DriverProgressStatusActivity.class));
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
