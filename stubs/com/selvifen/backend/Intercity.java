/* Part of the stand-in for the app's backend API server (see ApiServer): the intercity carpool of a driver. An intercity
 * request is a passenger's request whose is_intercity is 1 (/route_price/v3 finds it when its two cities differ). The
 * lines near the driver (/get_intercity_route: the start and end cities of the intercity requests finding a car that
 * start within LINE_KM of start_x, start_y, each line named by the r_id of one of them); the driver's filters, at most
 * MAX_FILTERS (/list_intercity; /add_intercity: the line of the r_id, the name c_name, c_type 1 with the start-off time
 * c_start_off_time or 0 to leave now; /del_intercity of a c_id); the intercity requests finding a car on a filter's line
 * that leave within TIME_MINUTES of its time (/route_list/v3, whose r_id is the filter's c_id, or 0 for all the
 * driver's filters), and the accept of one (/order_intercity_add of its r_id), which takes the order as the driver's
 * accept does. */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Intercity extends Area {
    /** GUESS: how far (km) from the driver's position an intercity request may start to give a line near him */
    static final double LINE_KM = 60;
    /** the most filters a driver keeps (the settings screen offers to add one while he has fewer) */
    static final int MAX_FILTERS = 5;
    /** GUESS: how many minutes from a filter's time (or from now, to leave now) a request may leave */
    static final int TIME_MINUTES = 60;
    /** the fields of a request that the intercity map shows (BetweenCityRouteModel) */
    private static final String[] ROUTE_FIELDS = {"r_id", "r_type", "r_price", "r_remark", "r_start_x", "r_start_y",
            "r_start_place", "r_end_place", "r_start_off_time"};

    /** phone -> the driver's filters, oldest first: c_id, c_name, c_type, c_start_off_time, s_c_name, e_c_name */
    private final Map<String, List<JSONObject>> filters = new HashMap<String, List<JSONObject>>();
    private int lastFilterId = 0;

    Intercity(ApiServer server) {
        super(server);
    }

    /** the filters that the driver of this phone keeps, as /list_intercity answers them */
    public List<JSONObject> getFilters(String phone) {
        synchronized (server) {
            return new ArrayList<JSONObject>(filtersOf(phone));
        }
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        String phone = user.getString("phone");
        if ("/list_intercity".equals(path)) {
            data.put("data", new JSONArray(filtersOf(phone)));
        } else if ("/get_intercity_route".equals(path)) {
            data.put("data", lines(ApiServer.number(params, "start_x"), ApiServer.number(params, "start_y")));
        } else if ("/add_intercity".equals(path)) {
            add(phone, params);
            data.put("data", new JSONArray(filtersOf(phone)));
        } else if ("/del_intercity".equals(path)) {
            JSONObject filter = filterOf(phone, ApiServer.decrypted(params, "c_id"));
            filtersOf(phone).remove(filter);
            data.put("c_id", filter.getString("c_id"));
        } else if ("/route_list/v3".equals(path)) {
            String filterId = ApiServer.decrypted(params, "r_id");
            List<JSONObject> asked = "0".equals(filterId) ? filtersOf(phone) : Collections.singletonList(filterOf(phone, filterId));
            data.put("data", requests(phone, asked));
        } else if ("/order_intercity_add".equals(path)) {
            JSONObject route = intercityRequest(ApiServer.decrypted(params, "r_id"));
            server.driverOrders.accept(user, server.orders.orderOfRoute(route.getString("r_id")), false);
        } else {
            return false;
        }
        return true;
    }

    private List<JSONObject> filtersOf(String phone) {
        List<JSONObject> list = filters.get(phone);
        if (list == null) {
            list = new ArrayList<JSONObject>();
            filters.put(phone, list);
        }
        return list;
    }

    private JSONObject filterOf(String phone, String filterId) throws JSONException, RequestError {
        for (JSONObject filter : filtersOf(phone)) {
            if (filter.getString("c_id").equals(filterId)) {
                return filter;
            }
        }
        throw new RequestError(ApiServer.REQUEST_ERROR, "筛选条件不存在");
    }

    /** /add_intercity: a filter on the line of the request r_id */
    private void add(String phone, Map<String, String> params) throws JSONException, RequestError {
        JSONObject line = intercityRequest(ApiServer.decrypted(params, "r_id"));
        String type = params.get("c_type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "参数不正确：c_type");
        }
        if (filtersOf(phone).size() >= MAX_FILTERS) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "最多添加" + MAX_FILTERS + "个筛选条件");
        }
        JSONObject filter = new JSONObject();
        lastFilterId++;
        filter.put("c_id", "" + lastFilterId);
        filter.put("c_name", params.containsKey("c_name") ? params.get("c_name") : "");
        filter.put("c_type", type);
        filter.put("c_start_off_time", "1".equals(type) ? Routes.time(params.get("c_start_off_time")) : "");
        filter.put("s_c_name", line.getString("r_start_city"));
        filter.put("e_c_name", line.getString("r_end_city"));
        filtersOf(phone).add(filter);
    }

    /** the lines of the intercity requests finding a car that start near the point, one each */
    private JSONArray lines(double latitude, double longitude) throws JSONException {
        JSONArray lines = new JSONArray();
        List<String> named = new ArrayList<String>();
        for (JSONObject route : openRequests()) {
            String cities = route.getString("r_start_city") + "—" + route.getString("r_end_city");
            if (!named.contains(cities) && ApiServer.distanceKm(latitude, longitude, route.getDouble("r_start_x"),
                    route.getDouble("r_start_y")) <= LINE_KM) {
                named.add(cities);
                JSONObject line = new JSONObject();
                line.put("r_id", route.getString("r_id"));
                line.put("s_c_name", route.getString("r_start_city"));
                line.put("e_c_name", route.getString("r_end_city"));
                lines.put(line);
            }
        }
        return lines;
    }

    /** the intercity requests of others finding a car on the filters' lines that leave near their times, each once */
    private JSONArray requests(String phone, List<JSONObject> asked) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject route : openRequests()) {
            boolean matched = false;
            for (JSONObject filter : asked) {
                long time = "1".equals(filter.getString("c_type"))
                        ? ApiServer.date(filter.getString("c_start_off_time")).getTime() : System.currentTimeMillis();
                matched |= filter.getString("s_c_name").equals(route.getString("r_start_city"))
                        && filter.getString("e_c_name").equals(route.getString("r_end_city"))
                        && Math.abs(ApiServer.date(route.getString("r_start_off_time")).getTime() - time) <= TIME_MINUTES * 60000L;
            }
            if (matched && !phone.equals(route.getString("owner"))) {
                JSONObject item = new JSONObject();
                for (String field : ROUTE_FIELDS) {
                    item.put(field, route.opt(field));
                }
                item.put("r_person_sum", route.optString("person_sum", "1"));
                JSONObject passenger = server.social.profile(route.getString("owner"));
                for (String field : new String[] {"u_nickname", "u_sex", "u_avatar", "company_logo"}) {
                    item.put(field, passenger.optString(field));
                }
                list.put(item);
            }
        }
        return list;
    }

    /** the passengers' intercity requests that find a car (the routes held) */
    private List<JSONObject> openRequests() throws JSONException {
        List<JSONObject> open = new ArrayList<JSONObject>();
        for (JSONObject order : server.orders.openOrders()) {
            JSONObject route = server.orders.routeOf(order);
            if (Orders.SEARCHING.equals(Orders.routeStatus(order)) && "1".equals(route.optString("is_intercity"))) {
                open.add(route);
            }
        }
        return open;
    }

    /** the passenger's intercity request of this r_id */
    private JSONObject intercityRequest(String routeId) throws JSONException, RequestError {
        JSONObject route = server.routes.routeById(routeId);
        if (route == null || !"1".equals(route.getString("r_person_type")) || !"1".equals(route.optString("is_intercity"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "路线不存在");
        }
        return route;
    }
}
