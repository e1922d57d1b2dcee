/* Part of the stand-in for the app's backend API server (see ApiServer): the orders (a passenger's route, and the driver
 * once one took it), the order lists of both roles and the trip statistics computed from them. */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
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

    /** every order, newest first; "passenger" and "driver" hold the phones of its two users (driver absent while finding a car) */
    private final List<JSONObject> orders = new ArrayList<JSONObject>();
    private int lastOrderId = 0;

    Orders(ApiServer server) {
        super(server);
    }

    /** puts in an order of this passenger with this driver (null while finding a car) in status oStatus; returns its o_id */
    public String addOrder(String passengerPhone, String driverPhone, String startPlace, String endPlace,
                           String startOffTime, String price, double distanceKm, String oStatus) throws JSONException {
        synchronized (server) {
            lastOrderId++;
            JSONObject order = new JSONObject();
            order.put("passenger", passengerPhone);
            if (driverPhone != null) {
                order.put("driver", driverPhone);
            }
            order.put("o_id", lastOrderId);
            order.put("r_id", lastOrderId);
            order.put("o_status", oStatus);
            order.put("r_status", driverPhone == null ? "0" : "1");
            order.put("r_type", "1");
            order.put("r_start_place", startPlace);
            order.put("r_end_place", endPlace);
            order.put("r_start_off_time", startOffTime);
            order.put("r_price", price);
            order.put("r_distance", distanceKm);
            order.put("r_created_time", "" + System.currentTimeMillis() / 1000);
            order.put("o_p_evaluate_score", "0");
            order.put("o_d_evaluate_score", "0");
            order.put("is_sfc", "0");
            orders.add(0, order);
            return "" + lastOrderId;
        }
    }

    /** marks the order a free ride (顺风车 is_sfc), as the orders that a driver takes through /order_sfc_add or
     * /order_sfc_near_add are */
    public void markFreeRide(String oId) throws JSONException, RequestError {
        synchronized (server) {
            order(oId).put("is_sfc", "1");
        }
    }

    /** the order of this o_id; refused when there is none */
    JSONObject order(String oId) throws RequestError {
        for (JSONObject order : orders) {
            if (order.optString("o_id").equals(oId)) {
                return order;
            }
        }
        throw new RequestError(ApiServer.REQUEST_ERROR, "订单不存在");
    }

    /** the finished orders (o_status 3), newest first */
    List<JSONObject> finishedOrders() throws JSONException {
        List<JSONObject> finished = new ArrayList<JSONObject>();
        for (JSONObject order : orders) {
            if ("3".equals(order.getString("o_status"))) {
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
        } else {
            return false;
        }
        return true;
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
            if (user.getString("phone").equals(order.optString(role)) && ApiServer.contains(statuses, order.getString("o_status"))) {
                JSONObject item = ApiServer.copy(order);
                item.remove("passenger");
                item.remove("driver");
                JSONObject other = server.accounts.getUser(order.optString(otherRole));
                if (other != null) {
                    item.put("u_phone", other.getString("phone"));
                    for (String field : PARTY_FIELDS) {
                        item.put(field, other.optString(field));
                    }
                    if ("driver".equals(otherRole)) {
                        for (String field : CAR_FIELDS) {
                            item.put(field, other.optString(field));
                        }
                    }
                }
                list.put(item);
            }
        }
        return list;
    }

    /** the user's profile with the figures of the trips finished as passenger and as driver; distance and CO2 saved in the role asked */
    JSONObject statistics(JSONObject user, String role) throws JSONException {
        JSONObject statistics = ApiServer.copy(user);
        int passengerTrips = 0;
        int driverTrips = 0;
        double distance = 0;
        String phone = user.getString("phone");
        for (JSONObject order : orders) {
            if ("3".equals(order.getString("o_status"))) {
                if (phone.equals(order.optString("passenger"))) {
                    passengerTrips++;
                }
                if (phone.equals(order.optString("driver"))) {
                    driverTrips++;
                }
                if (phone.equals(order.optString(role))) {
                    distance += order.getDouble("r_distance");
                }
            }
        }
        statistics.put("u_p_startoff_sum", "" + passengerTrips);
        statistics.put("u_d_startoff_sum", "" + driverTrips);
        statistics.put("u_distance", String.format(Locale.US, "%.1f", distance));
        statistics.put("u_carbonEmission", String.format(Locale.US, "%.1f", distance * CO2_KG_PER_KM));
        return statistics;
    }
}
