/* Part of the stand-in for the app's backend API server (see ApiServer): the routes of both roles, in one store, and
 * each user's address history, which is made of the places of the routes they published.
 * Each route is a plain JSONObject under the names that the app's Route model reads: r_id, r_person_type ("1" passenger,
 * "2" driver), r_type (the "type" sent, else "1" one way or the way out, "2" the way back of a round trip; GUESS from the
 * screens' default times 8:00 and 18:00), r_start_place, r_start_city, r_start_x, r_start_y, r_end_place, r_end_city, r_end_x, r_end_y,
 * r_distance (km), r_start_off_time ("yyyy-MM-dd H:mm:ss"), route_near_level and time_near_level (a driver's, "1" to "3"),
 * r_is_open ("0" open, "1" closed, as the route list reads it), r_created_time ("yyyy-MM-dd HH:mm:ss", as
 * DriverFoundActivity reads it), and "owner", the phone of the user who published it. The coordinates are kept as the
 * app sends them: x is the latitude and y the longitude (model Address names its latitude x), as strings. A round trip is published as two routes: the way out and the way back (start and
 * end swapped, start_off_time2 and the levels 2). A passenger's route is a ride request: Requests adds its own fields and
 * matches it against openDriverRoutes; its order is kept in Orders. */
package com.selvifen.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Routes extends Area {
    static final String OPEN = "0";
    static final String CLOSED = "1";
    /** the parameters of /route_add/v3 and /route_edit that a route keeps as they are sent, and the field of each */
    private static final String[][] PLACE_FIELDS = {
            {"start_place", "r_start_place"}, {"start_city", "r_start_city"}, {"start_x", "r_start_x"},
            {"start_y", "r_start_y"}, {"end_place", "r_end_place"}, {"end_city", "r_end_city"},
            {"end_x", "r_end_x"}, {"end_y", "r_end_y"}};

    /** every route of both roles, newest first */
    private final List<JSONObject> routes = new ArrayList<JSONObject>();
    /** phone -> the places of the routes the user published since the history was last cleared, newest first */
    private final Map<String, List<JSONObject>> addresses = new HashMap<String, List<JSONObject>>();
    private int lastRouteId = 0;

    Routes(ApiServer server) {
        super(server);
    }

    /** the routes that this user published, in the role asked ("1" passenger, "2" driver), as the server holds them */
    public List<JSONObject> getRoutes(String phone, String personType) throws JSONException {
        synchronized (server) {
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject route : routes) {
                if (phone.equals(route.getString("owner")) && personType.equals(route.getString("r_person_type"))) {
                    found.add(ApiServer.copy(route));
                }
            }
            return found;
        }
    }

    /** the user's address history as /get_address answers it */
    public List<JSONObject> getAddresses(String phone) {
        synchronized (server) {
            List<JSONObject> history = addresses.get(phone);
            return history == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(history);
        }
    }

    /** the driver of this phone publishes a route as /route_add/v3 takes it (person_type 2); returns the way out's r_id */
    public String publish(String driverPhone, Map<String, String> params) throws JSONException, RequestError {
        synchronized (server) {
            Map<String, String> route = new HashMap<String, String>(params);
            route.put("person_type", "2");
            return add(server.accounts.getUser(driverPhone), route).get(0).getString("r_id");
        }
    }

    /** the drivers' routes that are open, the routes that a passenger's route is matched against (the objects held) */
    List<JSONObject> openDriverRoutes() throws JSONException {
        List<JSONObject> open = new ArrayList<JSONObject>();
        for (JSONObject route : routes) {
            if ("2".equals(route.getString("r_person_type")) && OPEN.equals(route.getString("r_is_open"))) {
                open.add(route);
            }
        }
        return open;
    }

    /** the route of this r_id (the object held), or null */
    JSONObject routeById(String routeId) throws JSONException {
        for (JSONObject route : routes) {
            if (routeId.equals(route.getString("r_id"))) {
                return route;
            }
        }
        return null;
    }

    /** stores a passenger's route with these fields as it is, without the checks of /route_add/v3 (an order put in) */
    JSONObject putPassengerRoute(String owner, JSONObject fields) throws JSONException {
        JSONObject route = ApiServer.copy(fields);
        route.put("r_person_type", "1");
        route.put("r_type", "1");
        register(route, owner);
        routes.add(0, route);
        return route;
    }

    /** how many routes the user published as a driver */
    int driverRouteCount(String phone) throws JSONException {
        int count = 0;
        for (JSONObject route : routes) {
            if (phone.equals(route.getString("owner")) && "2".equals(route.getString("r_person_type"))) {
                count++;
            }
        }
        return count;
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        String phone = user == null ? null : user.getString("phone");
        if ("/route_add/v3".equals(path)) {
            List<JSONObject> added = add(user, params);
            JSONObject route = ApiServer.copy(added.get(0));
            route.remove("owner");
            for (Iterator<String> names = route.keys(); names.hasNext(); ) {
                String name = names.next();
                data.put(name, route.get(name));
            }
        } else if ("/route_list".equals(path)) {
            JSONArray list = new JSONArray();
            for (JSONObject route : getRoutes(phone, ApiServer.required(params, "person_type", "缺少参数：person_type"))) {
                route.remove("owner");
                route.put("u_id", user.getString("u_id"));
                list.put(route);
            }
            data.put("route_list", list);
        } else if ("/route_open".equals(path)) {
            routeOf(phone, params).put("r_is_open", OPEN);
        } else if ("/route_close".equals(path)) {
            routeOf(phone, params).put("r_is_open", CLOSED);
        } else if ("/route_delete".equals(path)) {
            routes.remove(routeOf(phone, params));
        } else if ("/route_edit".equals(path)) {
            edit(routeOf(phone, params), params);
        } else if ("/get_address".equals(path)) {
            ownUser(user, params);
            List<JSONObject> history = addresses.get(phone);
            data.put("add_list", new JSONArray(history == null ? new ArrayList<JSONObject>() : history));
        } else if ("/clear_address".equals(path)) {
            ownUser(user, params);
            addresses.remove(phone);
        } else {
            return false;
        }
        return true;
    }

    /** publishes the route (two for a driver's round trip); returns them, the way out first */
    List<JSONObject> add(JSONObject user, Map<String, String> params) throws JSONException, RequestError {
        String personType = ApiServer.required(params, "person_type", "缺少参数：person_type");
        if (!"1".equals(personType) && !"2".equals(personType)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "身份不正确：" + personType);
        }
        JSONObject out = new JSONObject();
        out.put("r_person_type", personType);
        String type = params.get("type");
        out.put("r_type", type == null || type.length() == 0 ? "1" : type);
        setPlaces(out, params);
        out.put("r_distance", number(params, "distance", 0));
        out.put("r_start_off_time", time(params.get("start_off_time")));
        if ("2".equals(personType)) {
            out.put("route_near_level", level(params, "route_near_level1"));
            out.put("time_near_level", level(params, "time_near_level1"));
        }
        List<JSONObject> added = new ArrayList<JSONObject>();
        added.add(out);
        if ("2".equals(personType) && params.containsKey("start_off_time2")) {
            JSONObject back = ApiServer.copy(out);
            back.put("r_type", "2");
            for (String side : new String[] {"place", "city", "x", "y"}) {
                back.put("r_start_" + side, out.get("r_end_" + side));
                back.put("r_end_" + side, out.get("r_start_" + side));
            }
            back.put("r_start_off_time", time(params.get("start_off_time2")));
            back.put("route_near_level", level(params, "route_near_level2"));
            back.put("time_near_level", level(params, "time_near_level2"));
            added.add(back);
        }
        for (JSONObject route : added) {
            register(route, user.getString("phone"));
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            routes.add(0, added.get(i));
        }
        remember(user.getString("phone"), out, "start");
        remember(user.getString("phone"), out, "end");
        return added;
    }

    /** gives a new route its r_id, the open state, the creation time (now) and its owner */
    private void register(JSONObject route, String owner) throws JSONException {
        lastRouteId++;
        route.put("r_id", "" + lastRouteId);
        route.put("r_is_open", OPEN);
        route.put("r_created_time", ApiServer.format(new Date()));
        route.put("owner", owner);
    }

    /** /route_edit: the places, the start-off time, the distance, the levels and the open state that the edit screen sends */
    private void edit(JSONObject route, Map<String, String> params) throws JSONException, RequestError {
        JSONObject edited = ApiServer.copy(route);
        setPlaces(edited, params);
        edited.put("r_start_off_time", time(params.get("start_off_time")));
        edited.put("r_distance", number(params, "distance", route.getDouble("r_distance")));
        edited.put("route_near_level", level(params, "route_near_level"));
        edited.put("time_near_level", level(params, "time_near_level"));
        String open = params.get("r_is_open");
        if (open != null && open.length() > 0) {
            if (!OPEN.equals(open) && !CLOSED.equals(open)) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "路线状态不正确：" + open);
            }
            edited.put("r_is_open", open);
        }
        for (Iterator<String> names = edited.keys(); names.hasNext(); ) {
            String name = names.next();
            route.put(name, edited.get(name));
        }
    }

    /** the places, cities and coordinates; a route needs a start and an end that lie somewhere */
    static void setPlaces(JSONObject route, Map<String, String> params) throws JSONException, RequestError {
        ApiServer.required(params, "start_place", "起点不能为空");
        ApiServer.required(params, "end_place", "终点不能为空");
        for (String[] field : PLACE_FIELDS) {
            route.put(field[1], params.containsKey(field[0]) ? params.get(field[0]) : "");
        }
        for (String coordinate : new String[] {"start_x", "start_y", "end_x", "end_y"}) {
            if (number(params, coordinate, 0) == 0) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "坐标不正确：" + coordinate);
            }
        }
    }

    /** adds the route's start or end to the user's address history (once, newest first) */
    private void remember(String phone, JSONObject route, String side) throws JSONException {
        JSONObject address = new JSONObject();
        address.put("place", route.getString("r_" + side + "_place"));
        address.put("city", route.getString("r_" + side + "_city"));
        address.put("x", Double.parseDouble(route.getString("r_" + side + "_x")));
        address.put("y", Double.parseDouble(route.getString("r_" + side + "_y")));
        List<JSONObject> history = addresses.get(phone);
        if (history == null) {
            history = new ArrayList<JSONObject>();
            addresses.put(phone, history);
        }
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).toString().equals(address.toString())) {
                history.remove(i);
            }
        }
        history.add(0, address);
    }

    /** the driver's route that the r_id names; only its owner may change it (a passenger's route is a request, which
     * Requests answers for) */
    private JSONObject routeOf(String phone, Map<String, String> params) throws JSONException, RequestError {
        String routeId = ApiServer.decrypted(params, "r_id");
        for (JSONObject route : routes) {
            if (routeId.equals(route.getString("r_id")) && phone.equals(route.getString("owner"))
                    && "2".equals(route.getString("r_person_type"))) {
                return route;
            }
        }
        throw new RequestError(ApiServer.REQUEST_ERROR, "路线不存在");
    }

    /** the address history is the user's own: a u_id, when sent, must be the signed-in user's */
    private static void ownUser(JSONObject user, Map<String, String> params) throws JSONException, RequestError {
        String userId = params.get("u_id");
        if (userId != null && userId.length() > 0 && !userId.equals(user.getString("u_id"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "只能查看自己的地址");
        }
    }

    static String time(String value) throws RequestError {
        if (value == null || value.length() == 0) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "出发时间不能为空");
        }
        if (ApiServer.date(value) == null) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "出发时间不正确：" + value);
        }
        return value;
    }

    /** a match level, 1 (nearest) to 3 (most); the screens start at 2 */
    static String level(Map<String, String> params, String name) throws RequestError {
        String value = ApiServer.required(params, name, "缺少参数：" + name);
        if (!ApiServer.contains(new String[] {"1", "2", "3"}, value)) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "等级不正确：" + name);
        }
        return value;
    }

    static double number(Map<String, String> params, String name, double absent) throws RequestError {
        String value = params.get(name);
        if (value == null || value.length() == 0) {
            return absent;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "参数不正确：" + name);
        }
    }
}
