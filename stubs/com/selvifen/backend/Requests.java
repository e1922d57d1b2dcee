/* Part of the stand-in for the app's backend API server (see ApiServer): the passenger's requests for a ride. A request
 * is a passenger's route in Routes, with the fields that /route_add/v3 sends a passenger's route with (r_price, r_remark,
 * person_sum, r_pay_type, is_intercity, carpool_type; for a one-key carpool, r_type 5, u_id and "friend": the friend
 * driver asked), and its order in Orders. It answers the fare (/route_price/v3), the publication of a passenger's route
 * (/route_add/v3 with person_type 1: driver_sum is the number of drivers whose open routes match it), booking again
 * (/route_readd_new), the push of the request to the matched drivers (/route_push: push 1001, which JPushReceiver turns
 * into the driver's order screen), its status (/route_status), the route (/route_info) and the cancel (/route_cancel,
 * also of an order accepted and not paid yet). */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Requests extends Area {
    /** GUESS: the fare is a base fare and a rate per km, never under the minimum of 10 that the release screen sends */
    static final double BASE_FARE = 4;
    static final double FARE_PER_KM = 1.5;
    static final int MIN_FARE = 10;
    /** GUESS: the taxi fare that the release screen compares with: 13 yuan for the first 3 km, 2.3 yuan per km after */
    static final double TAXI_BASE_FARE = 13;
    static final double TAXI_BASE_KM = 3;
    static final double TAXI_FARE_PER_KM = 2.3;
    /** GUESS: the price range the passenger may offer (r_price_min, r_price_max): the fare up to this many times it */
    static final int MAX_FARE_TIMES = 2;
    /** GUESS: on an intercity trip, the part of the fare that a passenger who shares the car pays (sum_price) */
    static final double SHARED_CAR_PART = 0.8;
    /** GUESS: how far (km) each end of the passenger's route may lie from the driver route's, by its route level 1 to 3
     * (非常顺路的单, 标准顺路的单, 更多顺路的单) */
    static final double[] ROUTE_LEVEL_KM = {2, 5, 10};
    /** GUESS: how many minutes apart the start-off times may be, by the driver route's time level 1 to 3 (离出发时间很近的单,
     * 多一些时间的单, 更多时间的单) */
    static final int[] TIME_LEVEL_MINUTES = {30, 60, 120};
    static final long DAY_MINUTES = 24 * 60;
    /** GUESS: the most persons that one request may book (the seats of a car) */
    static final int MAX_PERSONS = 4;
    /** the push that a driver gets for a passenger's request (JPushReceiver opens DriverProgressStatusActivity) */
    static final String PUSH_NEW_REQUEST = "1001";
    static final String ONE_KEY = "5";

    Requests(ApiServer server) {
        super(server);
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        if ("/route_price/v3".equals(path)) {
            fare(user, params, data);
        } else if ("/route_add/v3".equals(path) && "1".equals(params.get("person_type"))) {
            add(user, params, data);
        } else if ("/route_readd_new".equals(path)) {
            JSONObject route = requestOf(user, params);
            JSONObject order = server.orders.orderOfRoute(route.getString("r_id"));
            if (order.has("driver") || !ApiServer.contains(new String[] {Orders.SEARCHING, Orders.NO_MATCH, Orders.EXPIRED, Orders.CANCELLED},
                    order.getString("o_status"))) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "司机已接单，不能再约");
            }
            checkRequest(params);
            Routes.setPlaces(route, params);
            route.put("r_start_off_time", params.get("start_off_time"));
            route.put("r_distance", Routes.number(params, "distance", route.getDouble("r_distance")));
            route.put("r_created_time", ApiServer.format(new Date()));
            setRequest(route, params);
            Orders.reopen(order, matchingDrivers(route).size());
            answerRoute(route, order, data);
        } else if ("/route_push".equals(path)) {
            push(requestOf(user, params));
        } else if ("/route_status".equals(path)) {
            JSONObject route = requestOf(user, params);
            data.put("r_status", Orders.routeStatus(server.orders.orderOfRoute(route.getString("r_id"))));
        } else if ("/route_info".equals(path)) {
            JSONObject route = requestOf(user, params);
            JSONObject info = ApiServer.copy(route);
            info.put("r_status", Orders.routeStatus(server.orders.orderOfRoute(route.getString("r_id"))));
            if (route.has("friend")) {
                // the one-key carpool screen shows the friend driver asked
                JSONObject friend = server.orders.statistics(server.accounts.getUser(route.getString("friend")), "driver");
                for (String field : new String[] {"u_id", "u_nickname", "u_sex", "u_avatar", "u_car_num", "u_car_model",
                        "u_car_color", "u_d_startoff_sum"}) {
                    info.put(field, friend.optString(field));
                }
                info.put("u_phone", friend.getString("phone"));
            }
            for (String internal : Orders.INTERNAL_FIELDS) {
                info.remove(internal);
            }
            data.put("route_info", info);
        } else if ("/route_cancel".equals(path)) {
            JSONObject route = requestOf(user, params);
            JSONObject order = server.orders.orderOfRoute(route.getString("r_id"));
            // still finding a car (matched or not), or a driver took it and it is not paid yet (CancelBeforPayedActivity)
            if (!ApiServer.contains(new String[] {Orders.SEARCHING, Orders.NO_MATCH}, Orders.routeStatus(order))
                    && !Orders.TO_PAY.equals(order.getString("o_status"))) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "只能取消还在找车或待支付的行程");
            }
            order.put("o_status", Orders.CANCELLED);
            order.put("reason", params.containsKey("reason") ? params.get("reason") : "");
            if (order.has("driver")) {
                // the driver who took it is told, as of the passenger's cancel through /order_cancel
                server.accounts.push(order.getString("driver"), DriverOrders.PUSH_PASSENGER_CANCELLED, Orders.pushFields(order));
            }
        } else {
            return false;
        }
        return true;
    }

    /** the passenger of this phone, on another phone, asks for a ride as /route_add/v3 takes it (person_type 1); returns
     * the r_id of the request */
    public String publish(String passengerPhone, Map<String, String> params) throws JSONException, RequestError {
        synchronized (server) {
            Map<String, String> request = new HashMap<String, String>(params);
            request.put("person_type", "1");
            JSONObject data = new JSONObject();
            add(server.accounts.getUser(passengerPhone), request, data);
            return data.getString("r_id");
        }
    }

    /** /route_add/v3 of a passenger: the request, its order finding a car among the drivers whose routes match it */
    private void add(JSONObject user, Map<String, String> params, JSONObject data) throws JSONException, RequestError {
        checkRequest(params);
        String friend = ONE_KEY.equals(params.get("type")) ? friendDriver(user, params) : null;
        JSONObject route = server.routes.add(user, params).get(0);
        route.put("r_pay_type", params.get("pay_type"));
        route.put("is_intercity", params.containsKey("is_intercity") ? params.get("is_intercity") : "0");
        route.put("carpool_type", params.containsKey("carpool_type") ? params.get("carpool_type") : "0");
        if (friend != null) {
            route.put("friend", friend);
            route.put("u_id", server.accounts.getUser(friend).getString("u_id"));
        }
        setRequest(route, params);
        answerRoute(route, server.orders.request(user.getString("phone"), route, matchingDrivers(route).size()), data);
    }

    /** the passenger of this phone, on another phone, pushes the request of this r_id (a route of his) to the drivers
     * that match it, as his DriverFoundActivity does through /route_push */
    public void pushRequest(String passengerPhone, String routeId) throws JSONException, RequestError {
        synchronized (server) {
            JSONObject route = server.routes.routeById(routeId);
            if (route == null || !passengerPhone.equals(route.getString("owner"))) {
                throw new IllegalArgumentException("no request " + routeId + " of " + passengerPhone);
            }
            push(route);
        }
    }

    /** pushes the request, while it finds a car, to the matching drivers that it was not pushed to yet (push 1001) */
    private void push(JSONObject route) throws JSONException, RequestError {
        JSONObject order = searchingOrder(route, "行程已结束，不再推送");
        for (String driver : matchingDrivers(route)) {
            if (!server.orders.pushedDrivers(route.getString("r_id")).contains(driver)) {
                server.accounts.push(driver, PUSH_NEW_REQUEST, Orders.pushFields(order));
                order.getJSONArray("pushed").put(driver);
            }
        }
    }

    /** /route_price/v3: the fare of the distance (km) that the route plan gave, the taxi fare, whether the trip leaves
     * the city, the fare of a shared car and the largest coupon the user could use */
    private void fare(JSONObject user, Map<String, String> params, JSONObject data) throws JSONException, RequestError {
        double km;
        try {
            km = Double.parseDouble(ApiServer.required(params, "distance", "缺少参数：distance"));
        } catch (NumberFormatException e) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "距离不正确");
        }
        if (!(km > 0)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "距离不正确");
        }
        long price = Math.max(MIN_FARE, Math.round(BASE_FARE + FARE_PER_KM * km));
        String startCity = params.containsKey("start_city") ? params.get("start_city") : "";
        boolean intercity = startCity.length() > 0 && !startCity.equals(params.get("end_city"));
        JSONObject bestCoupon = server.money.bestCoupon(user.getString("phone"));
        data.put("r_distance", String.format(Locale.US, "%.1f", km));
        data.put("r_price", "" + price);
        data.put("r_price_min", "" + price);
        data.put("r_price_max", "" + price * MAX_FARE_TIMES);
        data.put("taxi_price", "" + Math.round(TAXI_BASE_FARE + TAXI_FARE_PER_KM * Math.max(0, km - TAXI_BASE_KM)));
        data.put("is_intercity", intercity ? "1" : "0");
        data.put("sum_price", "" + (intercity ? sharedFare(price) : price));
        data.put("max_coupon", bestCoupon == null ? "0" : bestCoupon.getString("c_money"));
    }

    /** the checks of a request's price, person count and start-off time (a time to come) */
    private static void checkRequest(Map<String, String> params) throws RequestError {
        try {
            if (Double.parseDouble(ApiServer.required(params, "price", "缺少参数：price")) < MIN_FARE) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "车费不能少于" + MIN_FARE + "元");
            }
            int persons = Integer.parseInt(ApiServer.required(params, "person_sum", "缺少参数：person_sum"));
            if (persons < 1 || persons > MAX_PERSONS) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "乘车人数不正确");
            }
        } catch (NumberFormatException e) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "价格或人数不正确");
        }
        if (ApiServer.date(Routes.time(params.get("start_off_time"))).getTime() < System.currentTimeMillis()) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "出发时间已过");
        }
    }

    /** the fare of a passenger who shares an intercity car, of the price of the whole car */
    private static long sharedFare(double price) {
        return Math.max(MIN_FARE, Math.round(price * SHARED_CAR_PART));
    }

    /** the fields of the request that /route_add/v3 and /route_readd_new send; a shared intercity request's fare is the
     * shared fare of the price sent (the whole car's) */
    private static void setRequest(JSONObject route, Map<String, String> params) throws JSONException {
        boolean shared = "1".equals(route.optString("is_intercity")) && "1".equals(route.optString("carpool_type"));
        route.put("r_price", shared ? "" + sharedFare(Double.parseDouble(params.get("price"))) : params.get("price"));
        route.put("r_remark", params.containsKey("remark") ? params.get("remark") : "");
        route.put("person_sum", params.get("person_sum"));
    }

    /** the route as /route_add/v3 and /route_readd_new answer it, with driver_sum */
    private static void answerRoute(JSONObject route, JSONObject order, JSONObject data) throws JSONException {
        for (Iterator<String> names = route.keys(); names.hasNext(); ) {
            String name = names.next();
            data.put(name, route.get(name));
        }
        for (String internal : Orders.INTERNAL_FIELDS) {
            data.remove(internal);
        }
        data.put("driver_sum", Integer.parseInt(order.getString("r_match_sum")));
        data.put("o_id", order.getString("o_id"));
    }

    /** the friend that a one-key carpool asks (u_id): a friend of the user who is a verified driver */
    private String friendDriver(JSONObject user, Map<String, String> params) throws JSONException, RequestError {
        JSONObject friend = server.accounts.userById(ApiServer.decrypted(params, "u_id"));
        if (!server.social.areFriends(user.getString("phone"), friend.getString("phone"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "只能向拼友一键拼车");
        }
        if (!"2".equals(friend.optString("u_is_driver_check"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "这位拼友还不是认证车主");
        }
        return friend.getString("phone");
    }

    /** the signed-in user's own passenger route that the r_id names */
    private JSONObject requestOf(JSONObject user, Map<String, String> params) throws JSONException, RequestError {
        JSONObject route = server.routes.routeById(ApiServer.decrypted(params, "r_id"));
        if (route == null || !"1".equals(route.getString("r_person_type"))
                || !user.getString("phone").equals(route.getString("owner"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "路线不存在");
        }
        return route;
    }

    /** the route's order while it finds a car: no driver took it, not expired, not cancelled */
    private JSONObject searchingOrder(JSONObject route, String refusal) throws JSONException, RequestError {
        JSONObject order = server.orders.orderOfRoute(route.getString("r_id"));
        if (!Orders.SEARCHING.equals(Orders.routeStatus(order))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, refusal);
        }
        return order;
    }

    /** the drivers (phones) that the request goes to: the friend asked by a one-key carpool; else each driver with an
     * open route whose ends lie within its route level's distance of the request's ends, and whose start-off time of day
     * lies within its time level's minutes of the request's */
    private List<String> matchingDrivers(JSONObject request) throws JSONException {
        List<String> drivers = new ArrayList<String>();
        if (request.has("friend")) {
            drivers.add(request.getString("friend"));
            return drivers;
        }
        Date startOff = ApiServer.date(request.getString("r_start_off_time"));
        for (JSONObject route : server.routes.openDriverRoutes()) {
            String driver = route.getString("owner");
            double km = ROUTE_LEVEL_KM[route.getInt("route_near_level") - 1];
            // a driver's route is daily (his screen sends today's date): the times of day are compared
            long minutes = Math.floorMod((ApiServer.date(route.getString("r_start_off_time")).getTime() - startOff.getTime()) / 60000, DAY_MINUTES);
            minutes = Math.min(minutes, DAY_MINUTES - minutes);
            if (!driver.equals(request.getString("owner")) && !drivers.contains(driver)
                    && distanceKm(request, route, "start") <= km && distanceKm(request, route, "end") <= km
                    && minutes <= TIME_LEVEL_MINUTES[route.getInt("time_near_level") - 1]) {
                drivers.add(driver);
            }
        }
        return drivers;
    }

    /** how far apart the two routes' starts (or ends) lie */
    private static double distanceKm(JSONObject one, JSONObject other, String side) throws JSONException {
        return ApiServer.distanceKm(one.getDouble("r_" + side + "_x"), one.getDouble("r_" + side + "_y"),
                other.getDouble("r_" + side + "_x"), other.getDouble("r_" + side + "_y"));
    }
}
