package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatServer;
import com.selvifen.backend.ApiServer;
import com.selvifen.chat.activity.ChatActivity;
import com.selvifen.driver.pinche.EvaluateDriverOrPassengerActivity;
import com.selvifen.onsale.activity.OnSaleActivity;
import com.selvifen.passenger.pinche.CancelAfterPayedActivity;
import com.selvifen.passenger.pinche.CancelBeforPayedActivity;
import com.selvifen.passenger.pinche.CancleDRessonActivity;
import com.selvifen.passenger.pinche.CanclePReasonActivity;
import com.selvifen.passenger.pinche.ConfirmPayActivity;
import com.selvifen.passenger.pinche.PassengerActivity;
import com.selvifen.route.activity.PassengerReleaseRouteActivity;
import com.selvifen.wallet.activity.MyWalletActivity;
import com.selvifen.wallet.activity.PaymentDetailsActivity;
import com.selvifen.wallet.new_version.WalletActivity;

import cn.jpush.android.api.JPushServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The passenger's order page: paying, boarding and cancelling an order that a driver took. */
@RunWith(RobolectricTestRunner.class)
public class PassengerOrderJobsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.newInstall();
        server = Screens.server();
    }

    @Test
    public void aPassengerPaysWithAnotherCouponAndTheBalanceAndTheDriverIsTold() throws Exception {
        String passenger = "13916000001";
        String driver = "13916000002";
        DriverRouteJobsTest.locateAtWangjing();
        Screens.logIn(driver, "owner");
        DriverOrderJobsTest.verify(driver);
        String routeId = DriverOrderJobsTest.request(passenger, 13, driver);
        int price = Integer.parseInt(server.routes.getRoutes(passenger, "1").get(0).getString("r_price"));
        server.money.putMoneyIn(passenger, "" + (price + 10));
        server.money.giveCoupon(passenger, 5, 30);
        server.money.giveCoupon(passenger, 8, 30);
        // the driver's phone: he accepts the request pushed to him
        Activity driverPage = DriverOrderJobsTest.openPushedRequest(driver, passenger, routeId);
        DriverOrderJobsTest.accept(driverPage);
        Screens.awaitToast("接受搭车成功");

        Activity order = openOrder(passenger);
        Screens.awaitTexts(order, "待支付", price + "元", "去支付");
        // 900 s to pay from the driver's accept (o_order_time), counted down in the server's time
        TextView left = (TextView) order.findViewById(R.id.time_count_down);
        for (long deadline = System.currentTimeMillis() + 10000; left.length() == 0 && System.currentTimeMillis() < deadline; ) {
            Screens.idle(50);
        }
        assertTrue(left.getText().toString(), left.getText().toString().matches("00 : 1[45] : \\d\\d"));
        order.findViewById(R.id.tv_pay_actionbtn).performClick();
        Activity pay = Screens.launch(Screens.awaitStarted(ConfirmPayActivity.class));
        // the best coupon is chosen first
        Screens.awaitTexts(pay, price + "元", "我的余额 :" + (price + 10) + "元", "8元优惠券", (price - 8) + ".0元");

        pay.findViewById(R.id.layout_price_confirm_coupon).performClick();
        Intent picking = Screens.awaitStarted(OnSaleActivity.class);
        Activity coupons = Screens.launch(picking);
        ListView list = (ListView) coupons.findViewById(R.id.list);
        Screens.awaitTexts(coupons, "5", "8");
        View five = rowWith(list, "5");
        list.performItemClick(five, list.indexOfChild(five), 0);
        Screens.returnResult(pay, picking, coupons);
        Screens.awaitTexts(pay, "5元优惠券", (price - 5) + ".0元");

        ((CheckBox) pay.findViewById(R.id.checkboxBalance)).setChecked(true);
        Screens.awaitTexts(pay, "0.0元");
        clickPay(pay);
        Screens.awaitToast("支付成功");
        Screens.awaitFinished(pay);
        assertEquals("2", server.orders.getOrders(passenger).get(0).getString("o_status"));
        JSONObject account = server.money.getAccount(passenger);
        assertEquals("15", account.getString("u_money_balance"));
        assertEquals(Arrays.asList("1", "0"), usedFlags(account.getJSONArray("coupons")));
        assertTrue(server.accounts.pushTypesTo(driver).contains("1009"));
        // the order page, opened again: to board; the driver's page, on his phone: the free ride paid, to board
        Screens.awaitTexts(Screens.launch(order.getIntent()), "待上车", "搭车完毕后，请点击确认");
        Screens.awaitTexts(DriverOrderJobsTest.openFromHome(driver), "待乘客上车，感谢您对公益顺风车的支持");

        // the ride did not take place: the customer service gives back what the balance paid, and tells the passenger
        server.passengerOrders.refundNoRide(server.orders.getOrders(passenger).get(0).getString("o_id"));
        assertTrue(server.accounts.pushTypesTo(passenger).contains("1016"));
        // the passenger's phone: the wallet (nothing in the running menu opens it) shows the balance, its records,
        // newest first, the refund, then the ride paid from the balance
        Screens.startLoggedIn(passenger, "passenger");
        Activity wallet = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        Screens.awaitTexts(wallet, "我的钱包", "" + (price + 10));
        assertEquals("" + (price + 10), ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString());
        wallet.findViewById(R.id.right_layout).performClick();
        Activity records = Screens.launch(Screens.awaitStarted(PaymentDetailsActivity.class));
        Screens.awaitTexts(records, "退款", "+" + (price - 5), "拼车支出", "-" + (price - 5));
        assertTrue(Screens.visibleTexts(records).indexOf("退款") < Screens.visibleTexts(records).indexOf("拼车支出"));
    }

    @Test
    public void aThirdPartyPaymentAnswersNotPaidAndThePageStaysForAnotherTry() throws Exception {
        String passenger = "13916000003";
        server.money.putMoneyIn(passenger, "5");
        server.orders.addOrder(passenger, driver("13916000004"), "望京SOHO", "国贸大酒店", tomorrow(), "20", 10, "1");
        Activity pay = openPay(passenger);
        Screens.awaitTexts(pay, "我的余额 :5元", "20.0元");
        ((CheckBox) pay.findViewById(R.id.checkboxBalance)).setChecked(true);
        Screens.awaitTexts(pay, "15.0元");
        // Alipay is ticked first
        clickPay(pay);
        Screens.awaitToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals("1", server.orders.getOrders(passenger).get(0).getString("o_status"));
        assertEquals("5", server.money.getAccount(passenger).getString("u_money_balance"));
        assertEquals(0, server.accounts.pushTypesTo("13916000004").size());
    }

    @Test
    public void aCouponOfType92LeavesOneYuanToPayAPlainOneNothing() throws Exception {
        String passenger = "13916000005";
        String driver = driver("13916000006");
        server.money.putMoneyIn(passenger, "3");
        server.money.giveCoupon(passenger, 25, 30, "92");
        server.money.giveCoupon(passenger, 22, 30);
        server.orders.addOrder(passenger, driver, "望京SOHO", "国贸大酒店", tomorrow(), "20", 10, "1");
        Activity pay = openPay(passenger);
        Screens.awaitTexts(pay, "25元优惠券", "1.0元");
        ((CheckBox) pay.findViewById(R.id.checkboxBalance)).setChecked(true);
        Screens.awaitTexts(pay, "0.0元");
        clickPay(pay);
        Screens.awaitToast("支付成功");
        assertEquals("2", server.money.getAccount(passenger).getString("u_money_balance"));

        // the 22 yuan coupon takes all of the next fare: paid without the balance
        server.orders.addOrder(passenger, driver, "国贸大酒店", "望京SOHO", tomorrow(), "20", 10, "1");
        pay = openPay(passenger);
        Screens.awaitTexts(pay, "22元优惠券", "0.0元");
        clickPay(pay);
        Screens.awaitToast("支付成功");
        JSONObject account = server.money.getAccount(passenger);
        assertEquals("2", account.getString("u_money_balance"));
        assertEquals(Arrays.asList("1", "1"), usedFlags(account.getJSONArray("coupons")));
        assertEquals(Arrays.asList("2", "2"), statuses(passenger));
    }

    @Test
    public void thePassengerOnBoardEndsTheTripAndMayShareAndEvaluateIt() throws Exception {
        String passenger = "13916000007";
        String driver = driver("13916000008");
        server.orders.addOrder(passenger, driver, "国贸大酒店", "望京SOHO", tomorrow(), "20", 10, "2");
        Activity order = openOrder(passenger);
        // a day before departure the trip cannot be ended yet
        Screens.awaitTexts(order, "待上车", "搭车完毕后，请点击确认");
        assertFalse(order.findViewById(R.id.geton_commit_btn).isEnabled());
        server.orders.addOrder(passenger, driver, "望京SOHO", "国贸大酒店", startOff(-600000L), "20", 10, "2");
        order = openOrder(passenger);
        Screens.awaitTexts(order, "待上车", "确认搭车完成");
        assertTrue(order.findViewById(R.id.geton_commit_btn).isEnabled());
        order.findViewById(R.id.geton_commit_btn).performClick();
        Screens.awaitTexts(order, "搭车成功", "分享给微信好友", "分享到朋友圈", "评价车主");
        assertEquals("3", server.orders.getOrders(passenger).get(0).getString("o_status"));
        assertEquals(Arrays.asList("1012"), server.accounts.pushTypesTo(driver));

        order.findViewById(R.id.layout_first_red_envelope).performClick();
        order.findViewById(R.id.tv_passenger_evaluate).performClick();
        Screens.launch(Screens.awaitStarted(EvaluateDriverOrPassengerActivity.class));
        // the driver's phone: his wallet shows the fare as balance, 累计收入 and a record
        Screens.startLoggedIn(driver, "owner");
        Screens.awaitTexts(Screens.launch(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)), "20", "载客收入", "+20");
    }

    @Test
    public void anOrderNotPaidYetIsCancelledAndAPaidOneIsNot() throws Exception {
        String passenger = "13916000009";
        String driver = driver("13916000010");
        server.orders.addOrder(passenger, driver, "望京SOHO", "国贸大酒店", tomorrow(), "20", 10, "2");
        server.orders.addOrder(passenger, driver, "国贸大酒店", "望京SOHO", tomorrow(), "20", 10, "1");
        List<JSONObject> orders = server.orders.getOrders(passenger);
        Activity order = openOrder(passenger);
        Screens.awaitTexts(order, "待支付");
        Activity cancel = cancelWith(CancelBeforPayedActivity.class, "r_id", orders.get(0).getString("r_id"));
        cancel.findViewById(R.id.checkbox_1).performClick();
        cancel.findViewById(R.id.right_layout).performClick();
        Screens.awaitToast("取消搭车成功");
        Screens.awaitFinished(cancel);
        assertEquals(Arrays.asList("1007"), server.accounts.pushTypesTo(driver));
        Activity ended = Screens.launch(order.getIntent());
        Screens.awaitTexts(ended, "您取消了支付", "再约一次");
        ended.findViewById(R.id.tv_status_actionbtn).performClick();
        Screens.awaitTexts(Screens.launch(Screens.awaitStarted(PassengerReleaseRouteActivity.class)), "国贸大酒店", "望京SOHO");

        // a paid order is cancelled only by asking the driver
        cancel = cancelWith(CancelBeforPayedActivity.class, "r_id", orders.get(1).getString("r_id"));
        cancel.findViewById(R.id.checkbox_2).performClick();
        cancel.findViewById(R.id.right_layout).performClick();
        Screens.idle(500);
        assertFalse(cancel.isFinishing());
        assertEquals(Arrays.asList("-4", "2"), statuses(passenger));
    }

    @Test
    public void aPaidOrdersCancelIsAskedOfTheDriver() throws Exception {
        String passenger = "13916000011";
        String driver = driver("13916000012");
        String oId = server.orders.addOrder(passenger, driver, "望京SOHO", "国贸大酒店", tomorrow(), "20", 10, "2");
        Activity order = openOrder(passenger);
        Screens.awaitTexts(order, "待上车");
        Activity cancel = cancelWith(CancelAfterPayedActivity.class, "o_id", oId);
        ((TextView) cancel.findViewById(R.id.et_reason_input)).setText("临时加班");
        cancel.findViewById(R.id.checkbox_3).performClick();
        cancel.findViewById(R.id.right_layout).performClick();
        Screens.awaitToast("取消申请已提交");
        Screens.awaitFinished(cancel);
        JSONObject held = server.orders.getOrders(passenger).get(0);
        assertEquals("-10", held.getString("o_status"));
        assertEquals("2", held.getString("o_status_before_cancel"));
        assertEquals("临时加班", held.getString("reason"));
        assertEquals(Arrays.asList("1021"), server.accounts.pushTypesTo(driver));
        Activity shown = Screens.launch(order.getIntent());
        Screens.awaitTexts(shown, "取消待确认");

        // the driver agrees on his phone: the passenger's open page shows it (push 1022)
        PassengerRequestJobsTest.awaitPushAlias(passenger);
        server.driverOrders.agreeCancel(driver, oId);
        Screens.awaitTexts(shown, "车主已经同意取消");
        assertEquals(Arrays.asList("1022"), server.accounts.pushTypesTo(passenger));
    }

    @Test
    public void theReasonPagesCancelAtOnceAPaidOrderForThePassengersReasonAndOneToPayForTheDriversReason() throws Exception {
        String passenger = "13916000017";
        String driver = driver("13916000018");
        String paid = server.orders.addOrder(passenger, driver, "望京SOHO", "国贸大酒店", tomorrow(), "20", 10, "2");
        String toPay = server.orders.addOrder(passenger, driver, "国贸大酒店", "望京SOHO", tomorrow(), "20", 10, "1");
        Screens.startLoggedIn(passenger, "passenger");
        Activity reason = cancelWith(CanclePReasonActivity.class, "o_id", paid);
        assertTrue(Screens.visibleTexts(reason).containsAll(Arrays.asList("乘客原因", "确认取消", "0/20")));
        ((TextView) reason.findViewById(R.id.et_reason_dialogue_select)).setText("行程有变");
        reason.findViewById(R.id.right_layout).performClick();
        Screens.awaitFinished(reason);
        Activity driversReason = cancelWith(CancleDRessonActivity.class, "o_id", toPay);
        driversReason.findViewById(R.id.right_layout).performClick();
        Screens.awaitFinished(driversReason);
        assertEquals(Arrays.asList("-4", "-5"), statuses(passenger));
        assertEquals("行程有变", server.orders.getOrders(passenger).get(1).getString("reason"));
        assertEquals(Arrays.asList("1007", "1007"), server.accounts.pushTypesTo(driver));
    }

    @Test
    public void anOrderNotPaidInFifteenMinutesEndsAndBothAreTold() throws Exception {
        String passenger = "13916000013";
        String driver = driver("13916000014");
        server.money.putMoneyIn(passenger, "50");
        String oId = server.orders.addOrder(passenger, driver, "望京SOHO", "国贸大酒店", tomorrow(), "20", 10, "1");
        Activity pay = openPay(passenger);
        ((CheckBox) pay.findViewById(R.id.checkboxBalance)).setChecked(true);
        Screens.awaitTexts(pay, "0.0元");
        // the passenger waited on the pay screen past the 900 s
        server.orders.setOrderTime(oId, new Date(System.currentTimeMillis() - 901 * 1000L));
        clickPay(pay);
        Screens.awaitToast("支付超时，订单已取消");
        assertEquals("-3", server.orders.getOrders(passenger).get(0).getString("o_status"));
        assertEquals("50", server.money.getAccount(passenger).getString("u_money_balance"));
        assertEquals(Arrays.asList("1004"), server.accounts.pushTypesTo(passenger));
        assertEquals(Arrays.asList("1005"), server.accounts.pushTypesTo(driver));

        // the push opens the order page, which shows the order ended
        assertTrue(JPushServer.openNotification(PassengerRequestJobsTest.notificationOf("1004")));
        Screens.awaitTexts(Screens.launch(Screens.awaitStarted(PassengerActivity.class)), "支付超时", "再约一次");
    }

    @Test
    public void theDriversMessageShowsOnTheOrderPageUntilTheChatIsOpened() throws Exception {
        String passenger = "13916000015";
        String driver = driver("13916000016");
        server.orders.addOrder(passenger, driver, "望京SOHO", "国贸大酒店", tomorrow(), "20", 10, "2");
        Screens.startLoggedIn(passenger, "passenger");
        EMChatServer.sendText(driver, passenger, "我在路口等你");
        Activity order = openOrder(passenger);
        Screens.awaitTexts(order, "待上车", "1");
        order.findViewById(R.id.iv_message).performClick();
        Intent chat = Screens.awaitStarted(ChatActivity.class);
        assertEquals(driver, chat.getStringExtra("userId"));
        Screens.awaitTexts(Screens.launch(chat), "我在路口等你");
        assertEquals(0, EMChatServer.getConversation(passenger, driver).getUnreadMsgCount());
        assertFalse(Screens.visibleTexts(Screens.launch(order.getIntent())).contains("1"));
    }

    /** a driver who has an account (logged in once as owner) */
    private static String driver(String phone) throws Exception {
        Screens.logIn(phone, "owner");
        return phone;
    }

    /** from the program's start, the passenger's order page, then its pay button: the pay screen */
    static Activity openPay(String passenger) throws Exception {
        Activity order = openOrder(passenger);
        Screens.awaitTexts(order, "去支付");
        order.findViewById(R.id.tv_pay_actionbtn).performClick();
        return Screens.launch(Screens.awaitStarted(ConfirmPayActivity.class));
    }

    /** a cancel screen as the order page would start it, with the extra it reads */
    private static Activity cancelWith(Class<? extends Activity> screen, String extra, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(extra, id);
        return Screens.launch(intent);
    }

    /** the statuses of the passenger's orders, newest first */
    private List<String> statuses(String passenger) throws Exception {
        List<String> statuses = new ArrayList<String>();
        for (JSONObject order : server.orders.getOrders(passenger)) {
            statuses.add(order.getString("o_status"));
        }
        return statuses;
    }

    /** taps 确认支付 a second after the last tap on the screen (MultiClipleckUtil takes a tap within a second for a double tap) */
    static void clickPay(Activity pay) throws InterruptedException {
        Screens.idle(1000);
        pay.findViewById(R.id.buttonConfirmPay).performClick();
    }

    /** the start-off time of tomorrow at this time of day */
    static String tomorrow() {
        return startOff(86400000L);
    }

    /** the start-off time this many milliseconds from now */
    static String startOff(long fromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + fromNow));
    }

    /** from the program's start: the passenger's home, then the current order in its list */
    static Activity openOrder(String passenger) throws Exception {
        return openCurrentOrder(passenger, "passenger", PassengerActivity.class);
    }

    /** from the program's start in this role: the first order of the home's list opened on this order page */
    static Activity openCurrentOrder(String phone, String from, Class<? extends Activity> page) throws Exception {
        ListView orders = (ListView) Screens.startLoggedIn(phone, from).findViewById(R.id.orderList);
        long deadline = System.currentTimeMillis() + 10000;
        while (orders.getChildCount() == 0 && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        return Screens.launch(Screens.awaitStarted(page));
    }

    private static View rowWith(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static List<String> usedFlags(JSONArray coupons) throws Exception {
        List<String> flags = new ArrayList<String>();
        for (int i = 0; i < coupons.length(); i++) {
            flags.add(coupons.getJSONObject(i).getString("is_used"));
        }
        return flags;
    }
}
