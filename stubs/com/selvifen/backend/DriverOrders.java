/* Part of the stand-in for the app's backend API server (see ApiServer): what the driver does with an order, and the
 * cancels of a taken order by either party. The driver's order page (DriverProgressStatusActivity) reads the order
 * (/order_detail_d), accepts a request pushed to him (/order_add, or /order_sfc_add for a free ride: status 1, to pay,
 * push 1003 to the passenger), answers the passenger's request to cancel a paid order (status -10): agree
 * (/order_cancel_confirm_yes: -11, the balance paid goes back, push 1022) or refuse (/order_cancel_confirm_no: the status
 * before the request); either party cancels (/order_cancel): the driver's cancel ends the order as -6 and pushes 1006
 * to the passenger, the passenger's as -4 before paying or -5 after, the balance paid going back, and pushes 1007 to
 * the driver. */
package com.selvifen.backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

public class DriverOrders extends Area {
    /** the error codes that the order page's AcceptOrderCallback tells apart */
    static final String TAKEN = "100001";
    static final String NOT_VERIFIED = "100002";
    static final String PAID_CANCELLED = "-5";
    static final String DRIVER_CANCELLED = "-6";
    static final String CANCEL_AGREED = "-11";
    /** the pushes (push/PushType) */
    static final String PUSH_ACCEPTED = "1003";
    static final String PUSH_DRIVER_CANCELLED = "1006";
    static final String PUSH_PASSENGER_CANCELLED = "1007";
    static final String PUSH_CANCEL_AGREED = "1022";

    DriverOrders(ApiServer server) {
        super(server);
    }

    /** the driver of this phone, on another phone, accepts the order of this o_id as his order page does (/order_add) */
    public void take(String driverPhone, String oId) throws JSONException, RequestError {
        synchronized (server) {
            accept(server.accounts.getUser(driverPhone), server.orders.order(oId), false);
        }
    }

    /** the driver of this phone, on another phone, agrees to the passenger's request to cancel (/order_cancel_confirm_yes) */
    public void agreeCancel(String driverPhone, String oId) throws JSONException, RequestError {
        askOnOrder(driverPhone, "/order_cancel_confirm_yes", oId);
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        String phone = user.getString("phone");
        if ("/order_detail_d".equals(path)) {
            JSONObject order = server.orders.orderOfRoute(ApiServer.decrypted(params, "r_id"));
            if (order == null || !phone.equals(order.optString("driver")) && !server.orders.pushedDrivers(order.getString("r_id")).contains(phone)) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "订单不存在");
            }
            if (order.has("driver") && !phone.equals(order.getString("driver"))) {
                throw new RequestError(TAKEN, "已被人抢单");
            }
            boolean live = ApiServer.contains(PassengerOrders.CONTACT_STATUSES, order.getString("o_status"));
            data.put("order_detail", server.orders.detail(order, "passenger"));
            data.put("is_phone_on", live);
            data.put("is_chat_on", live);
        } else if ("/order_add".equals(path) || "/order_sfc_add".equals(path)) {
            JSONObject order = server.orders.order(ApiServer.decrypted(params, "o_id"));
            if (!order.getString("r_id").equals(ApiServer.decrypted(params, "r_id")) || !order.has("driver")
                    && !server.orders.pushedDrivers(order.getString("r_id")).contains(phone)) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "订单不存在");
            }
            accept(user, order, "/order_sfc_add".equals(path));
        } else if ("/order_cancel".equals(path)) {
            cancel(user, takenOrder(params), params);
        } else if ("/order_cancel_confirm_yes".equals(path) || "/order_cancel_confirm_no".equals(path)) {
            JSONObject order = takenOrder(params);
            if (!phone.equals(order.getString("driver")) || !PassengerOrders.CANCEL_ASKED.equals(order.getString("o_status"))) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "乘客没有申请取消这个订单");
            }
            if ("/order_cancel_confirm_no".equals(path)) {
                order.put("o_status", order.getString("o_status_before_cancel"));
            } else {
                order.put("o_status", CANCEL_AGREED);
                server.orders.refundPaidBalance(order);
                server.accounts.push(order.getString("passenger"), PUSH_CANCEL_AGREED, Orders.pushFields(order));
            }
        } else {
            return false;
        }
        return true;
    }

    /** the driver (the user) takes the passenger's order that is still finding a car: it waits for the passenger's
     * payment (status 1) from now, on the driver's route nearest to it, and the passenger is pushed 1003; freeRide marks
     * it a free ride (顺风车). Refused when the driver is not verified or another driver took it first. */
    void accept(JSONObject driver, JSONObject order, boolean freeRide) throws JSONException, RequestError {
        if (!"2".equals(driver.optString("u_is_driver_check"))) {
            throw new RequestError(NOT_VERIFIED, "只有认证通过的车主才能接单");
        }
        if (order.has("driver")) {
            throw new RequestError(TAKEN, "已被人抢单");
        }
        if (!Orders.SEARCHING.equals(server.orders.orderOfRoute(order.getString("r_id")).getString("o_status"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "乘客的行程已取消或已过期");
        }
        order.put("driver", driver.getString("phone"));
        order.put("o_status", Orders.TO_PAY);
        order.put("o_order_time", ApiServer.format(new Date()));
        order.put("is_sfc", freeRide ? "1" : order.getString("is_sfc"));
        JSONObject route = server.orders.routeOf(order);
        double nearest = Double.MAX_VALUE;
        for (JSONObject driverRoute : server.routes.openDriverRoutes()) {
            double km = ApiServer.distanceKm(route.optDouble("r_start_x", 0), route.optDouble("r_start_y", 0),
                    driverRoute.getDouble("r_start_x"), driverRoute.getDouble("r_start_y"));
            if (driver.getString("phone").equals(driverRoute.getString("owner")) && km < nearest) {
                nearest = km;
                order.put("d_r_id", driverRoute.getString("r_id"));
            }
        }
        server.accounts.push(order.getString("passenger"), PUSH_ACCEPTED, Orders.pushFields(order));
    }

    /** /order_cancel: the driver (person_type 2) cancels an order to pay or paid, the passenger (1) one to pay (-4) or
     * paid (-5); a payment from the balance goes back to it */
    private void cancel(JSONObject user, JSONObject order, Map<String, String> params) throws JSONException, RequestError {
        String status = order.getString("o_status");
        boolean byDriver = "2".equals(params.get("person_type"));
        if (!user.getString("phone").equals(order.getString(byDriver ? "driver" : "passenger"))
                || !"1".equals(params.get("person_type")) && !byDriver) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "订单不存在");
        }
        if (!Orders.TO_PAY.equals(status) && !Orders.PAID.equals(status)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "这个订单不能再取消");
        }
        order.put("o_status", byDriver ? DRIVER_CANCELLED : Orders.PAID.equals(status) ? PAID_CANCELLED : Orders.CANCELLED);
        order.put("reason", params.containsKey("reason") ? params.get("reason") : "");
        order.put("reason_type", params.containsKey("reason_type") ? params.get("reason_type") : "");
        server.orders.refundPaidBalance(order);
        server.accounts.push(order.getString(byDriver ? "passenger" : "driver"),
                byDriver ? PUSH_DRIVER_CANCELLED : PUSH_PASSENGER_CANCELLED, Orders.pushFields(order));
    }

    /** the order of the o_id that a driver took */
    private JSONObject takenOrder(Map<String, String> params) throws JSONException, RequestError {
        JSONObject order = server.orders.order(ApiServer.decrypted(params, "o_id"));
        if (!order.has("driver")) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "订单不存在");
        }
        return order;
    }
}
