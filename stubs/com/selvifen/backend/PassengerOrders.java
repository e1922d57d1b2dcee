/* Part of the stand-in for the app's backend API server (see ApiServer): the passenger's side of an order once a driver
 * took it: the order page (/order_detail_p), paying (/order_topay, /order_pay; an order not paid in time ends when it is
 * next read, see Orders), boarding (/order_oncar), the cancel of a paid order that the driver is asked to agree to
 * (/order_cancel_pay) and the refund of a ride that did not take place (push 1016). The payment services (Alipay, WeChat,
 * Baidu wallet) cannot be had: here only the balance pays. The order keeps what it was paid with: o_paid_balance (yuan
 * from the balance) and o_coupon_code; a cancel asked keeps the status before it in o_status_before_cancel. */
package com.selvifen.backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

public class PassengerOrders extends Area {
    /** the passenger asked to cancel a paid order; the driver agrees or refuses (util/OrderStatusUtil -10) */
    static final String CANCEL_ASKED = "-10";
    /** GUESS: a paid ride that did not take place is ended by the customer service (util/OrderStatus -9 客服取消) */
    static final String SERVICE_CANCELLED = "-9";
    /** GUESS: the driver's chat and phone are offered while the order is with the driver */
    static final String[] CONTACT_STATUSES = {Orders.TO_PAY, Orders.PAID, Orders.DONE, CANCEL_ASKED};
    /** the coupon types that leave at least 1 yuan to pay (ConfirmPayActivity); the others are floored at 0 */
    private static final String[] MIN_ONE_YUAN_COUPONS = {"4", "92"};
    /** the pushes: to the driver, paid (1009), on board (1012), a cancel asked (1021); to the passenger, the refund (1016) */
    static final String PUSH_PAID = "1009";
    static final String PUSH_ON_BOARD = "1012";
    static final String PUSH_NO_RIDE_REFUND = "1016";
    static final String PUSH_CANCEL_ASKED = "1021";
    /** what the card of a finished trip offers to share (GUESS: texts of the stand-in, as /invite's) */
    static final String SHARE_TITLE = "我刚刚拼车成功了";
    static final String SHARE_CONTENT = "顺路拼车，省钱又环保，一起来拼车吧";
    static final String SHARE_URL = "http://www.carpool.example/share.html?o_id=";
    private int lastTradeId = 0;

    PassengerOrders(ApiServer server) {
        super(server);
    }

    /** the customer service finds that the paid ride did not take place: the order ends (-9), what the passenger paid
     * from the balance goes back to it, and the passenger is pushed 1016 */
    public void refundNoRide(String oId) throws JSONException, RequestError {
        synchronized (server) {
            JSONObject order = server.orders.order(oId);
            if (!Orders.PAID.equals(order.getString("o_status"))) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "只能退还已支付未乘车的订单");
            }
            order.put("o_status", SERVICE_CANCELLED);
            server.orders.refundPaidBalance(order);
            server.accounts.push(order.getString("passenger"), PUSH_NO_RIDE_REFUND, Orders.pushFields(order));
        }
    }

    /** the passenger of this phone, on another phone, confirms that he is on the car (/order_oncar) */
    public void board(String passengerPhone, String oId) throws JSONException, RequestError {
        askOnOrder(passengerPhone, "/order_oncar", oId);
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        String phone = user == null ? null : user.getString("phone");
        if ("/order_detail_p".equals(path)) {
            JSONObject route = server.routes.routeById(ApiServer.decrypted(params, "r_id"));
            JSONObject order = route == null ? null : server.orders.orderOfRoute(route.getString("r_id"));
            if (order == null || !phone.equals(order.getString("passenger"))) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "订单不存在");
            }
            data.put("order_detail", detail(order));
            boolean contact = order.has("driver") && ApiServer.contains(CONTACT_STATUSES, order.getString("o_status"));
            data.put("is_chat_on", String.valueOf(contact));
            data.put("is_phone_on", String.valueOf(contact));
        } else if ("/order_topay".equals(path)) {
            data.put("ali_id", String.format(Locale.US, "ZF%08d", ++lastTradeId));
            data.put("u_balance", server.money.balance(phone));
            JSONObject best = server.money.bestCoupon(phone);
            if (best != null) {
                data.put("coupon_info", best);
            }
        } else if ("/order_pay".equals(path)) {
            pay(ownOrder(phone, params, Orders.TO_PAY, "订单当前不能支付"), params);
        } else if ("/order_oncar".equals(path)) {
            JSONObject order = ownOrder(phone, params, Orders.PAID, "订单当前不能确认上车");
            order.put("o_status", Orders.DONE);
            // the ride ends: the driver is credited its fare as ride income
            server.money.credit(order.getString("driver"), server.orders.routeOf(order).getString("r_price"), Money.RIDE_INCOME);
            server.accounts.push(order.getString("driver"), PUSH_ON_BOARD, Orders.pushFields(order));
        } else if ("/order_cancel_pay".equals(path)) {
            JSONObject order = ownOrder(phone, params, Orders.PAID, "只能申请取消已支付待上车的订单");
            order.put("o_status_before_cancel", order.getString("o_status"));
            order.put("o_status", CANCEL_ASKED);
            order.put("reason", params.containsKey("reason") ? params.get("reason") : "");
            order.put("reason_type", params.containsKey("reason_type") ? params.get("reason_type") : "");
            server.accounts.push(order.getString("driver"), PUSH_CANCEL_ASKED, Orders.pushFields(order));
        } else {
            return false;
        }
        return true;
    }

    /** the passenger's order page: the order with its driver, the start-off time that its status tips count from, and
     * on a finished trip what its card offers to share */
    private JSONObject detail(JSONObject order) throws JSONException {
        JSONObject detail = server.orders.detail(order, "driver");
        detail.put("r_start_off_time", server.orders.routeOf(order).opt("r_start_off_time"));
        if (Orders.DONE.equals(order.getString("o_status"))) {
            detail.put("share_title", SHARE_TITLE);
            detail.put("share_content", SHARE_CONTENT);
            detail.put("share_image", Money.INVITE_IMAGE);
            detail.put("share_url", SHARE_URL + order.getString("o_id"));
            // GUESS: the share envelope is open at once (nothing in the app opens a closed one)
            detail.put("is_show_redenv", "1");
            detail.put("is_redenv_over", "1");
        }
        return detail;
    }

    /** the signed-in passenger's order that o_id names, brought up to now, in this status; refused otherwise */
    private JSONObject ownOrder(String phone, Map<String, String> params, String status, String refusal)
            throws JSONException, RequestError {
        JSONObject order = server.orders.order(ApiServer.decrypted(params, "o_id"));
        if (!phone.equals(order.getString("passenger"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "订单不存在");
        }
        if (Orders.PAY_TIMEOUT.equals(order.getString("o_status"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "支付超时，订单已取消");
        }
        if (!status.equals(order.getString("o_status"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, refusal);
        }
        return order;
    }

    /** /order_pay: the price less the coupon (code, if sent) is taken from the balance; the order is paid (2) and the
     * driver is pushed 1009 */
    private void pay(JSONObject order, Map<String, String> params) throws JSONException, RequestError {
        String phone = order.getString("passenger");
        String code = params.containsKey("code") ? ApiServer.decrypted(params, "code") : null;
        JSONObject coupon = code == null ? null : server.money.findCoupon(phone, code);
        BigDecimal amount = amount(new BigDecimal(server.orders.routeOf(order).getString("r_price")), coupon);
        if (amount.signum() > 0) {
            server.money.debit(phone, amount.toPlainString(), Money.RIDE_EXPENSE);
        }
        if (coupon != null) {
            server.money.useCoupon(phone, code);
            order.put("o_coupon_code", code);
        }
        order.put("o_paid_balance", amount.toPlainString());
        order.put("o_status", Orders.PAID);
        server.accounts.push(order.getString("driver"), PUSH_PAID, Orders.pushFields(order));
    }

    /** what is left to pay of the price with the coupon: types 4 and 92 leave at least 1 yuan, the others at least 0 */
    static BigDecimal amount(BigDecimal price, JSONObject coupon) throws JSONException {
        if (coupon == null) {
            return price;
        }
        BigDecimal left = price.subtract(new BigDecimal(coupon.getString("c_money")));
        if (ApiServer.contains(MIN_ONE_YUAN_COUPONS, coupon.getString("type"))) {
            return left.signum() > 0 ? left : BigDecimal.ONE;
        }
        return left.max(BigDecimal.ZERO);
    }
}
