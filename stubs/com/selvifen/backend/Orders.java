/* Part of the stand-in for the app's backend API server (see ApiServer): the orders, the order lists of both roles (and
 * the requests pushed to a driver, /order_listd) and the trip statistics computed from them. An order is a passenger's
 * request for a ride: it refers to the passenger's route in Routes (r_id, whose fields the lists show) and holds o_id, o_status (util/OrderStatus: 0 finding a car,
 * 1 accepted and to pay, 2 paid, 3 done, negative ended), "passenger" and, once one accepted it, "driver" (phones), and
 * "pushed", the drivers that /route_push sent the request to. Its r_status is read from that state: 1 once a driver
 * took it, else the order's status: 0 finding a car, -1 no driver route matched it, -2 expired, -4 cancelled (the
 * statuses that ManagePincheFindCarFragment tells apart). The server has no clock of its own: it finds a request
 * expired when it next reads it, and then pushes the passenger 1002, which JPushReceiver opens as FaildFindCarActivity. */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Orders extends Area {
    /** kg of CO2 that a car gives off per km; a shared trip saves one car's (GUESS: the app names no figure) */
    static final double CO2_KG_PER_KM = 0.2;
    /** the order statuses (o_status) that /order_listp/v3 and /order_listd/v2 return for each "status" they are asked:
     * 0 current (finding a car, to pay, to board, cancel awaiting the driver), 1 finished, 2 cancelled */
    private static final String[][] LIST_STATUSES = {
            {"0", "1", "2", "-10"}, {"3"}, {"-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-11"}};
    /** the fields of the other party that an order list item carries (OrderP); the car ones only when the other is the driver */
    private static final String[] PARTY_FIELDS = {"u_nickname", "u_sex", "u_avatar"};
    private static final String[] CAR_FIELDS = {"u_car_num", "u_car_model", "u_car_color"};
    /** the fields of a route that an order's detail gives of the passenger's route (p_r_*) and the driver's (d_r_*) */
    private static final String[] ROUTE_FIELDS = {"start_place", "end_place", "start_x", "start_y", "end_x", "end_y",
            "price", "remark", "start_off_time"};
    /** what the server keeps of an order and its route that no list shows */
    static final String[] INTERNAL_FIELDS = {"passenger", "driver", "pushed", "owner", "friend"};
    /** a request waits for a driver an hour from its publication, or until its start-off time if sooner (the countdown of
     * DriverFoundActivity); then it expires, with the status "no driver took it" (-2) */
    static final long WAIT_MILLIS = 3600 * 1000L;
    static final String SEARCHING = "0";
    static final String NO_MATCH = "-1";
    static final String EXPIRED = "-2";
    /** cancelled by the passenger before paying (util/OrderStatus -4) */
    static final String CANCELLED = "-4";
    /** a driver took it: to pay (1); paid, to board (2); done (3); not paid in time (-3, 支付超时取消) */
    static final String TO_PAY = "1";
    static final String PAID = "2";
    static final String DONE = "3";
    static final String PAY_TIMEOUT = "-3";
    /** an order is to be paid within 900 s of o_order_time, the driver's accept (PayPromtsFragment's countdown); found
     * unpaid past it when next read, it ends as -3 and both are pushed: the passenger 1004, the driver 1005 */
    static final long PAY_MILLIS = 900 * 1000L;

    /** every order, newest first; "passenger" and "driver" hold the phones of its two users (driver absent while finding a car) */
    private final List<JSONObject> orders = new ArrayList<JSONObject>();
    private int lastOrderId = 0;

    Orders(ApiServer server) {
        super(server);
    }

    /** puts in an order of this passenger with this driver (null while finding a car) in status oStatus, with a
     * passenger's route of these places, time, price and distance; returns its o_id */
    public String addOrder(String passengerPhone, String driverPhone, String startPlace, String endPlace,
                           String startOffTime, String price, double distanceKm, String oStatus) throws JSONException {
        synchronized (server) {
            JSONObject fields = new JSONObject();
            fields.put("r_start_place", startPlace);
            fields.put("r_end_place", endPlace);
            fields.put("r_start_off_time", startOffTime);
            fields.put("r_price", price);
            fields.put("r_distance", distanceKm);
            JSONObject order = request(passengerPhone, server.routes.putPassengerRoute(passengerPhone, fields), 0);
            if (driverPhone != null) {
                order.put("driver", driverPhone);
                order.put("o_order_time", ApiServer.format(new Date()));
            }
            order.put("o_status", oStatus);
            return order.getString("o_id");
        }
    }

    /** for a setup: the driver accepted the order (o_order_time) at this time */
    public void setOrderTime(String oId, Date time) throws JSONException, RequestError {
        synchronized (server) {
            order(oId).put("o_order_time", ApiServer.format(time));
        }
    }

    /** this user's orders as passenger or driver, newest first, each with its r_status, as the server holds them */
    public List<JSONObject> getOrders(String phone) throws JSONException {
        synchronized (server) {
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject order : orders) {
                if (phone.equals(order.optString("passenger")) || phone.equals(order.optString("driver"))) {
                    JSONObject copy = ApiServer.copy(current(order));
                    copy.put("r_status", routeStatus(order));
                    found.add(copy);
                }
            }
            return found;
        }
    }

    /** the order of a passenger's route just published, finding a car; matched: how many drivers' routes match it */
    JSONObject request(String passengerPhone, JSONObject route, int matched) throws JSONException {
        lastOrderId++;
        JSONObject order = new JSONObject();
        order.put("passenger", passengerPhone);
        order.put("o_id", "" + lastOrderId);
        order.put("r_id", route.getString("r_id"));
        order.put("o_p_evaluate_score", "0");
        order.put("o_d_evaluate_score", "0");
        order.put("is_sfc", "0");
        reopen(order, matched);
        orders.add(0, order);
        return order;
    }

    /** the order finds a car again (booked again), unless no driver route matches it: not yet pushed to any driver */
    static void reopen(JSONObject order, int matched) throws JSONException {
        order.put("o_status", matched > 0 ? SEARCHING : NO_MATCH);
        order.put("r_match_sum", "" + matched);
        order.put("pushed", new JSONArray());
    }

    /** the order of this passenger's route (the object held), its expiry brought up to now; null if none */
    JSONObject orderOfRoute(String routeId) throws JSONException {
        for (JSONObject order : orders) {
            if (routeId.equals(order.getString("r_id"))) {
                return current(order);
            }
        }
        return null;
    }

    /** the drivers (phones) that the passenger's route was pushed to, as requests they may accept */
    List<String> pushedDrivers(String routeId) throws JSONException {
        List<String> drivers = new ArrayList<String>();
        JSONObject order = orderOfRoute(routeId);
        JSONArray pushed = order == null ? new JSONArray() : order.getJSONArray("pushed");
        for (int i = 0; i < pushed.length(); i++) {
            drivers.add(pushed.getString(i));
        }
        return drivers;
    }

    /** the orders whose request still finds a car or was taken and is to pay or paid, brought up to now (the objects held) */
    List<JSONObject> openOrders() throws JSONException {
        List<JSONObject> open = new ArrayList<JSONObject>();
        for (JSONObject order : orders) {
            if (ApiServer.contains(new String[] {SEARCHING, TO_PAY, PAID}, current(order).getString("o_status"))) {
                open.add(order);
            }
        }
        return open;
    }

    /** the route status that /route_status and the lists answer: 1 once a driver took it, else the order's status */
    static String routeStatus(JSONObject order) throws JSONException {
        return order.has("driver") ? "1" : order.getString("o_status");
    }

    /** the order, expired if it is still finding a car past its time, ended if it is still to pay past its time */
    private JSONObject current(JSONObject order) throws JSONException {
        if (SEARCHING.equals(order.getString("o_status")) && !order.has("driver")) {
            JSONObject route = routeOf(order);
            Date created = ApiServer.date(route.optString("r_created_time"));
            Date startOff = ApiServer.date(route.optString("r_start_off_time"));
            long deadline = created == null ? Long.MAX_VALUE : created.getTime() + WAIT_MILLIS;
            if (startOff != null) {
                deadline = Math.min(deadline, startOff.getTime());
            }
            if (System.currentTimeMillis() > deadline) {
                order.put("o_status", EXPIRED);
                // the push offers no r_id: the screen that it opens offers the one-key carpool with a friend
                JSONObject fields = new JSONObject();
                fields.put("findcar_reason", "拼车超时取消");
                server.accounts.push(order.getString("passenger"), "1002", fields);
            }
        }
        Date accepted = ApiServer.date(order.optString("o_order_time"));
        if (TO_PAY.equals(order.getString("o_status")) && accepted != null
                && System.currentTimeMillis() > accepted.getTime() + PAY_MILLIS) {
            order.put("o_status", PAY_TIMEOUT);
            server.accounts.push(order.getString("passenger"), "1004", pushFields(order));
            server.accounts.push(order.getString("driver"), "1005", pushFields(order));
        }
        return order;
    }

    /** what a push about the order carries for the order page that it opens: o_id and r_id (the passenger's route) */
    static JSONObject pushFields(JSONObject order) throws JSONException {
        JSONObject fields = new JSONObject();
        fields.put("o_id", order.getString("o_id"));
        fields.put("r_id", order.getString("r_id"));
        return fields;
    }

    /** marks the order a free ride (顺风车 is_sfc), as the orders that a driver takes through /order_sfc_add or
     * /order_sfc_near_add are */
    public void markFreeRide(String oId) throws JSONException, RequestError {
        synchronized (server) {
            order(oId).put("is_sfc", "1");
        }
    }

    /** the order of this o_id (the object held), brought up to now; refused when there is none */
    JSONObject order(String oId) throws JSONException, RequestError {
        for (JSONObject order : orders) {
            if (order.optString("o_id").equals(oId)) {
                return current(order);
            }
        }
        throw new RequestError(ApiServer.REQUEST_ERROR, "订单不存在");
    }

    /** the passenger's route that the order is for (the object held: its places, time, price, distance) */
    JSONObject routeOf(JSONObject order) throws JSONException {
        return server.routes.routeById(order.getString("r_id"));
    }

    /** what the passenger paid for the order from the balance goes back to it, as a refund */
    void refundPaidBalance(JSONObject order) throws JSONException {
        if (order.optDouble("o_paid_balance", 0) > 0) {
            server.money.credit(order.getString("passenger"), order.getString("o_paid_balance"), Money.REFUND);
        }
    }

    /** the order as /order_detail_d and /order_detail_p answer it (OrderDetail) to one of its parties: the order's fields,
     * the passenger's route (p_r_*), the driver's route (d_r_*: the route of his that the order was taken on, else the
     * passenger's), and the other party (otherRole "passenger" or "driver") with its evaluations and trips (u_*) */
    JSONObject detail(JSONObject order, String otherRole) throws JSONException {
        JSONObject detail = ApiServer.copy(order);
        for (String internal : INTERNAL_FIELDS) {
            detail.remove(internal);
        }
        JSONObject route = routeOf(order);
        JSONObject driverRoute = order.has("d_r_id") ? server.routes.routeById(order.getString("d_r_id")) : route;
        for (String field : ROUTE_FIELDS) {
            detail.put("p_r_" + field, route.opt("r_" + field));
            detail.put("d_r_" + field, driverRoute.opt("r_" + field));
        }
        detail.put("p_r_person_sum", route.optString("person_sum", "1"));
        detail.put("p_r_status", routeStatus(order));
        detail.put("r_type", route.optString("r_type"));
        detail.put("is_sfc", "1".equals(order.getString("is_sfc")));
        detail.put("o_passenger_rid", order.getString("r_id"));
        detail.put("o_price", route.opt("r_price"));
        JSONObject passenger = server.accounts.getUser(order.getString("passenger"));
        detail.put("o_passenger_uid", passenger.getString("u_id"));
        detail.put("p_is_insurance", passenger.optString("is_insurance", "0"));
        if (order.has("driver")) {
            detail.put("o_driver_uid", server.accounts.getUser(order.getString("driver")).getString("u_id"));
        }
        if (order.has(otherRole)) {
            JSONObject other = server.social.figures(order.getString(otherRole), server.social.profile(order.getString(otherRole)));
            for (Iterator<String> names = other.keys(); names.hasNext(); ) {
                String name = names.next();
                detail.put(name, other.get(name));
            }
            detail.put("u_phone", order.getString(otherRole));
        }
        return detail;
    }

    /** the finished orders (o_status 3), newest first */
    List<JSONObject> finishedOrders() throws JSONException {
        List<JSONObject> finished = new ArrayList<JSONObject>();
        for (JSONObject order : orders) {
            if (DONE.equals(order.getString("o_status"))) {
                finished.add(order);
            }
        }
        return finished;
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        if ("/user_statistics/v2".equals(path)) {
            // the app asks with the u_id it saved from the last answer, empty before the first one: then the user asking
            String userId = params.containsKey("u_id") ? ApiServer.decrypted(params, "u_id") : "";
            JSONObject subject = userId.length() == 0 ? user : server.accounts.userById(userId);
            data.put("user_statistics", statistics(subject, "2".equals(params.get("person_type")) ? "driver" : "passenger"));
            data.put("sys_message_version", server.notices.sysMessageVersion());
        } else if ("/order_listp/v3".equals(path)) {
            data.put("order_list", orderList(user, "passenger", "driver", params.get("status")));
        } else if ("/order_listd/v2".equals(path)) {
            data.put("order_list", orderList(user, "driver", "passenger", params.get("status")));
        } else if ("/order_listd".equals(path)) {
            data.put("order_list", newRequests(user, params.get("status")));
        } else {
            return false;
        }
        return true;
    }

    /** /order_listd, status 0: the requests pushed to the driver (the people on his way) that still find a car, each
     * with its passenger */
    private JSONArray newRequests(JSONObject user, String status) throws JSONException, RequestError {
        if (!"0".equals(status)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "订单状态不正确：" + status);
        }
        JSONArray list = new JSONArray();
        for (JSONObject order : orders) {
            if (SEARCHING.equals(routeStatus(current(order))) && pushedDrivers(order.getString("r_id")).contains(user.getString("phone"))) {
                list.put(listItem(order, "passenger"));
            }
        }
        return list;
    }

    /** the user's orders in the role ("passenger" or "driver") whose o_status the asked status covers, each with the other party */
    private JSONArray orderList(JSONObject user, String role, String otherRole, String status) throws JSONException, RequestError {
        String[] statuses = null;
        for (int i = 0; i < LIST_STATUSES.length; i++) {
            if (String.valueOf(i).equals(status)) {
                statuses = LIST_STATUSES[i];
            }
        }
        if (statuses == null) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "订单状态不正确：" + status);
        }
        JSONArray list = new JSONArray();
        for (JSONObject order : orders) {
            if (user.getString("phone").equals(order.optString(role)) && ApiServer.contains(statuses, current(order).getString("o_status"))) {
                list.put(listItem(order, otherRole));
            }
        }
        return list;
    }

    /** an order as the lists show it, with the other party (otherRole "passenger" or "driver") */
    private JSONObject listItem(JSONObject order, String otherRole) throws JSONException {
        JSONObject item = ApiServer.copy(routeOf(order));
        for (Iterator<String> names = order.keys(); names.hasNext(); ) {
            String name = names.next();
            item.put(name, order.get(name));
        }
        item.put("r_status", routeStatus(order));
        for (String internal : INTERNAL_FIELDS) {
            item.remove(internal);
        }
        // while no driver took it, his fields go empty (the lists would show them as "null")
        JSONObject other = order.has(otherRole) ? server.accounts.getUser(order.getString(otherRole)) : new JSONObject();
        if (other != null) {
            item.put("u_phone", other.optString("phone"));
            for (String field : PARTY_FIELDS) {
                item.put(field, other.optString(field));
            }
            if ("driver".equals(otherRole)) {
                for (String field : CAR_FIELDS) {
                    item.put(field, other.optString(field));
                }
            }
        }
        return item;
    }

    /** the user's profile with the figures of the trips finished as passenger and as driver; distance and CO2 saved in the role asked */
    JSONObject statistics(JSONObject user, String role) throws JSONException {
        JSONObject statistics = ApiServer.copy(user);
        statistics.put("is_driver_check", user.optString("u_is_driver_check"));
        int passengerTrips = 0;
        int driverTrips = 0;
        double distance = 0;
        String phone = user.getString("phone");
        for (JSONObject order : finishedOrders()) {
            if (phone.equals(order.optString("passenger"))) {
                passengerTrips++;
            }
            if (phone.equals(order.optString("driver"))) {
                driverTrips++;
            }
            if (phone.equals(order.optString(role))) {
                distance += routeOf(order).getDouble("r_distance");
            }
        }
        statistics.put("u_p_startoff_sum", "" + passengerTrips);
        statistics.put("u_d_startoff_sum", "" + driverTrips);
        statistics.put("u_distance", String.format(Locale.US, "%.1f", distance));
        statistics.put("u_carbonEmission", String.format(Locale.US, "%.1f", distance * CO2_KG_PER_KM));
        return statistics;
    }
}
