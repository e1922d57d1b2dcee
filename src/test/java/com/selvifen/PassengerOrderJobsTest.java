package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selvifen.backend.ApiServer;
import com.selvifen.onsale.activity.OnSaleActivity;
import com.selvifen.passenger.pinche.ConfirmPayActivity;
import com.selvifen.passenger.pinche.PassengerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** The passenger's order page (issue 16): paying, boarding and cancelling an order that a driver took. */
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
        Screens.logIn(driver, "owner");
        server.money.putMoneyIn(passenger, "30");
        server.money.giveCoupon(passenger, 5, 30);
        server.money.giveCoupon(passenger, 8, 30);
        String oId = server.orders.addOrder(passenger, driver, "望京SOHO", "国贸大酒店", tomorrow(), "20", 10, "1");

        Activity order = openOrder(passenger);
        Screens.awaitTexts(order, "待支付", "20元", "去支付");
        order.findViewById(R.id.tv_pay_actionbtn).performClick();
        Activity pay = Screens.launch(Screens.awaitStarted(ConfirmPayActivity.class));
        // the best coupon is chosen first
        Screens.awaitTexts(pay, "20元", "我的余额 :30元", "8元优惠券", "12.0元");

        pay.findViewById(R.id.layout_price_confirm_coupon).performClick();
        Intent picking = Screens.awaitStarted(OnSaleActivity.class);
        Activity coupons = Screens.launch(picking);
        ListView list = (ListView) coupons.findViewById(R.id.list);
        Screens.awaitTexts(coupons, "5", "8");
        View five = rowWith(list, "5");
        list.performItemClick(five, list.indexOfChild(five), 0);
        Screens.returnResult(pay, picking, coupons);
        Screens.awaitTexts(pay, "5元优惠券", "15.0元");

        ((CheckBox) pay.findViewById(R.id.checkboxBalance)).setChecked(true);
        Screens.awaitTexts(pay, "0.0元");
        clickPay(pay);
        Screens.awaitToast("支付成功");
        Screens.awaitFinished(pay);
        assertEquals("2", server.orders.getOrders(passenger).get(0).getString("o_status"));
        JSONObject account = server.money.getAccount(passenger);
        assertEquals("15", account.getString("u_money_balance"));
        assertEquals(Arrays.asList("1", "0"), usedFlags(account.getJSONArray("coupons")));
        assertEquals(Arrays.asList("1009"), server.accounts.pushTypesTo(driver));
        assertEquals(oId, server.orders.getOrders(driver).get(0).getString("o_id"));

        // the order page, opened again: to board
        Screens.awaitTexts(Screens.launch(order.getIntent()), "待上车", "确认上车");
    }

    /** taps 确认支付 a second after the last tap on the screen (MultiClipleckUtil takes a tap within a second for a double tap) */
    static void clickPay(Activity pay) throws InterruptedException {
        Screens.idle(1000);
        pay.findViewById(R.id.buttonConfirmPay).performClick();
    }

    /** the start-off time of tomorrow at this time of day */
    static String tomorrow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
    }

    /** from the program's start: the passenger's home, then the current order in its list */
    static Activity openOrder(String passenger) throws Exception {
        ListView orders = (ListView) Screens.startLoggedIn(passenger, "passenger").findViewById(R.id.orderList);
        long deadline = System.currentTimeMillis() + 10000;
        while (orders.getChildCount() == 0 && System.currentTimeMillis() < deadline) {
            Screens.idle(50);
        }
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        return Screens.launch(Screens.awaitStarted(PassengerActivity.class));
    }

    private static View rowWith(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static java.util.List<String> usedFlags(JSONArray coupons) throws Exception {
        java.util.List<String> flags = new java.util.ArrayList<String>();
        for (int i = 0; i < coupons.length(); i++) {
            flags.add(coupons.getJSONObject(i).getString("is_used"));
        }
        return flags;
    }
}
