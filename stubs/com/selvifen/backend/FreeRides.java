/* Part of the stand-in for the app's backend API server (see ApiServer): the free ride (顺风车) of a driver among the
 * passengers near him. /route_near lists the open requests (Orders.openOrders: finding a car, or taken and not ended)
 * whose start lies within NEAR_KM of the driver's position (the request's position_lat and position_lon), nearest
 * first (type 1) or soonest first (type 2), of the passengers of one sex (gender 1 men, 2 women) or of both (0), a page
 * at a time; r_distance is the distance from the driver. /route_info_near gives a request as the grab page reads it;
 * the grab (/order_near_add, /order_sfc_near_add for a free ride) takes the order as the driver's accept does. */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FreeRides extends Area {
    /** GUESS: how far (km) from the driver a passenger's start may lie to be near him */
    static final double NEAR_KM = 20;
    /** the fields of a request that a nearby item shows */
    private static final String[] ROUTE_FIELDS = {"r_id", "r_start_place", "r_end_place", "r_price", "r_start_off_time"};
    /** the fields of the passenger that a nearby item shows */
    private static final String[] PASSENGER_FIELDS = {"u_id", "u_nickname", "u_sex", "u_avatar", "company_logo"};

    FreeRides(ApiServer server) {
        super(server);
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        if ("/route_near".equals(path)) {
            data.put("near_list", ApiServer.page(near(user, params), ApiServer.number(params, "page", 1),
                    ApiServer.number(params, "count", 10)));
        } else if ("/route_info_near".equals(path)) {
            data.put("route_info", info(request(params)));
        } else if ("/order_near_add".equals(path) || "/order_sfc_near_add".equals(path)) {
            JSONObject order = server.orders.orderOfRoute(request(params).getString("r_id"));
            server.driverOrders.accept(user, order, "/order_sfc_near_add".equals(path));
        } else {
            return false;
        }
        return true;
    }

    /** the open requests of others near the driver, in the order asked, of the sex asked */
    private JSONArray near(JSONObject user, Map<String, String> params) throws JSONException, RequestError {
        double latitude = ApiServer.number(params, "position_lat");
        double longitude = ApiServer.number(params, "position_lon");
        String type = params.get("type");
        String gender = params.get("gender");
        if (!ApiServer.contains(new String[] {"1", "2"}, String.valueOf(type))
                || !ApiServer.contains(new String[] {"0", "1", "2"}, String.valueOf(gender))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "参数不正确：type, gender");
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        List<Double> keys = new ArrayList<Double>();
        for (JSONObject order : server.orders.openOrders()) {
            JSONObject route = server.orders.routeOf(order);
            JSONObject passenger = server.social.profile(order.getString("passenger"));
            double km = ApiServer.distanceKm(latitude, longitude, route.optDouble("r_start_x"), route.optDouble("r_start_y"));
            if (km <= NEAR_KM && !user.getString("phone").equals(order.getString("passenger"))
                    && ("0".equals(gender) || gender.equals(passenger.optString("u_sex")))) {
                JSONObject item = new JSONObject();
                for (String field : ROUTE_FIELDS) {
                    item.put(field, route.opt(field));
                }
                for (String field : PASSENGER_FIELDS) {
                    item.put(field, passenger.optString(field));
                }
                item.put("r_status", Orders.routeStatus(order));
                item.put("r_distance", String.format(Locale.US, "%.2f", km));
                double key = "1".equals(type) ? km : ApiServer.date(route.getString("r_start_off_time")).getTime();
                int at = 0;
                while (at < keys.size() && keys.get(at) <= key) {
                    at++;
                }
                items.add(at, item);
                keys.add(at, key);
            }
        }
        return new JSONArray(items);
    }

    /** the passenger's request of the r_id sent */
    private JSONObject request(Map<String, String> params) throws JSONException, RequestError {
        JSONObject route = server.routes.routeById(ApiServer.decrypted(params, "r_id"));
        if (route == null || !"1".equals(route.getString("r_person_type")) || server.orders.orderOfRoute(route.getString("r_id")) == null) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "路线不存在");
        }
        return route;
    }

    /** the request as the grab page reads it (Route): its fields, its status, and the passenger with the evaluations */
    private JSONObject info(JSONObject route) throws JSONException {
        JSONObject info = ApiServer.copy(route);
        for (String internal : Orders.INTERNAL_FIELDS) {
            info.remove(internal);
        }
        info.put("r_status", Orders.routeStatus(server.orders.orderOfRoute(route.getString("r_id"))));
        info.put("r_person_sum", route.optString("person_sum", "1"));
        String passenger = route.getString("owner");
        JSONObject party = server.social.figures(passenger, server.social.profile(passenger));
        for (String field : new String[] {"u_id", "u_nickname", "u_sex", "u_avatar", "company_logo", "u_p_startoff_sum",
                "u_p_evaluate_score", "u_p_evaluate_sum"}) {
            info.put(field, party.opt(field));
        }
        info.put("is_insurance", server.accounts.getUser(passenger).optString("is_insurance", "0"));
        return info;
    }
}
