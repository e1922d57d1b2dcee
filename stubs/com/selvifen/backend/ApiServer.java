/*
 * Stand-in for the app's backend API server (the hosts in config/ApiUrls and common/RequestUrl, not reachable here):
 * a small working replacement that keeps its state in memory and listens on a loopback port.
 * It answers under /mobile with the envelope that ResponseParser.parseResponse reads
 * (response_status, response_error_code, response_error_message, response_data with server_time),
 * reads the parameters by the names the app sends and decrypts the encrypted ones with the app's own EncryptUtils.
 * A request that needs a user and carries no known sessionid gets error code 99.
 * It holds banners by type and orders (a passenger's route, and the driver once one took it); tests put them in
 * with addBanner and addOrder.
 * Start for a run: java -cp <app classes and libraries> com.selvifen.backend.ApiServer [port],
 * then run the app with -Dselvifen.api.host=http://127.0.0.1:<port>.
 */
package com.selvifen.backend;

import com.selvifen.util.EncryptUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    /** the key the app encrypts its parameters with (ServerDataAccessUtil: AESUtils.encrypt("YOUR_AES_KEY", ...)) */
    static final String AES_KEY = "YOUR_AES_KEY";
    static final String SESSION_INVALID = "99";
    static final String REQUEST_ERROR = "1";
    /** kg of CO2 that a car gives off per km; a shared trip saves one car's (GUESS: the app names no figure) */
    static final double CO2_KG_PER_KM = 0.2;
    /** the order statuses (o_status) that /order_listp/v3 and /order_listd/v2 return for each "status" they are asked:
     * 0 current (finding a car, to pay, to board, cancel awaiting the driver), 1 finished, 2 cancelled */
    private static final String[][] LIST_STATUSES = {
            {"0", "1", "2", "-10"}, {"3"}, {"-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-11"}};
    /** the fields of the other party that an order list item carries (OrderP); the car ones only when the other is the driver */
    private static final String[] PARTY_FIELDS = {"u_nickname", "u_sex", "u_avatar"};
    private static final String[] CAR_FIELDS = {"u_car_num", "u_car_model", "u_car_color"};

    /** the profile fields that /user_update/v2 takes, and the user's field each one sets */
    private static final String[][] PROFILE_FIELDS = {
            {"sex", "u_sex"}, {"avatar", "u_avatar"}, {"profession", "u_profession"}, {"nickname", "u_nickname"},
            {"car_pic", "u_car_pic"}, {"car_num", "u_car_num"}, {"car_color", "u_car_color"}, {"car_model", "u_car_model"},
            {"age", "u_age"}, {"travelcard_pic", "u_travelcard_pic"}, {"drivercard_pic", "u_drivercard_pic"}, {"hometown", "u_hometown"}};

    private final HttpServer httpServer;
    private final SecureRandom random = new SecureRandom();
    /** phone -> the last code sent to it (stands for the text message) */
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    /** phone -> user */
    private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
    /** sessionid -> phone */
    private final Map<String, String> sessions = new HashMap<String, String>();
    private int lastUserId = 0;
    /** banner type (1 passenger home, 2 owner home) -> the banners shown there */
    private final Map<String, List<JSONObject>> banners = new HashMap<String, List<JSONObject>>();
    /** every order, newest first; "passenger" and "driver" hold the phones of its two users (driver absent while finding a car) */
    private final List<JSONObject> orders = new ArrayList<JSONObject>();
    private int lastOrderId = 0;
    private int requestCount = 0;

    public ApiServer(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/mobile/", new ApiHttpHandler(this));
    }

    public void start() {
        httpServer.start();
    }

    public void stop() {
        httpServer.stop(0);
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /** the code last sent to this phone by /send_sms or /send_sms_voice, as the user reads it on the phone */
    public synchronized String getSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** the user registered with this phone, or null */
    public synchronized JSONObject getUser(String phone) {
        return users.get(phone);
    }

    /** how many requests the server has answered */
    public synchronized int getRequestCount() {
        return requestCount;
    }

    /** whether a login gave this sessionid and no logout has ended it */
    public synchronized boolean isSessionOpen(String sessionId) {
        return sessions.containsKey(sessionId);
    }

    /** puts a banner up on the home screen of this type (1 passenger, 2 owner) */
    public synchronized void addBanner(String type, String title, String imgUrl, String url) throws JSONException {
        JSONObject banner = new JSONObject();
        banner.put("b_title", title);
        banner.put("img_url", imgUrl);
        banner.put("url", url);
        if (!banners.containsKey(type)) {
            banners.put(type, new ArrayList<JSONObject>());
        }
        banners.get(type).add(banner);
    }

    /** puts in an order of this passenger with this driver (null while finding a car) in status oStatus; returns its o_id */
    public synchronized String addOrder(String passengerPhone, String driverPhone, String startPlace, String endPlace,
                                        String startOffTime, String price, double distanceKm, String oStatus) throws JSONException {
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

    /** answers one request: the path below /mobile and its parameters; returns the response envelope */
    synchronized JSONObject answer(String path, Map<String, String> params) throws JSONException {
        requestCount++;
        try {
            JSONObject data = new JSONObject();
            if ("/banner".equals(path)) {
                data.put("banner_list", bannersOf(required(params, "type", "缺少参数：type")));
            } else if ("/send_sms".equals(path) || "/send_sms_voice".equals(path)) {
                sendCode(decrypted(params, "phone"));
            } else if ("/user_login".equals(path)) {
                data = login(decrypted(params, "phone"), params.get("code"));
            } else if ("/start_up".equals(path)) {
                // no splash advertisement is configured on this server
                data.put("img_url", "");
            } else {
                String phone = sessions.get(params.get("sessionid"));
                if (phone == null) {
                    return error(SESSION_INVALID, "登录已失效，请重新登录");
                }
                data = userRequest(path, users.get(phone), params);
            }
            data.put("server_time", "" + System.currentTimeMillis());
            JSONObject response = new JSONObject();
            response.put("response_status", "ok");
            response.put("response_data", data);
            return response;
        } catch (RequestError e) {
            return error(e.code, e.getMessage());
        }
    }

    private JSONObject userRequest(String path, JSONObject user, Map<String, String> params) throws JSONException, RequestError {
        JSONObject data = new JSONObject();
        if ("/user_loginout".equals(path)) {
            sessions.remove(params.get("sessionid"));
        } else if ("/user_info".equals(path)) {
            JSONObject other = users.get(decrypted(params, "phone"));
            if (other == null) {
                throw new RequestError(REQUEST_ERROR, "用户不存在");
            }
            data.put("user_info", profile(other));
        } else if ("/user_update/v2".equals(path)) {
            for (String[] field : PROFILE_FIELDS) {
                String value = params.get(field[0]);
                if (value != null && value.length() > 0) {
                    user.put(field[1], value);
                }
            }
        } else if ("/user_update_ins".equals(path)) {
            String idNumber = required(params, "id_number_ins", "身份证号不能为空");
            String realName = required(params, "real_name_ins", "姓名不能为空");
            user.put("id_number_ins", idNumber);
            user.put("real_name_ins", realName);
            user.put("is_insurance", "1");
        } else if ("/user_statistics/v2".equals(path)) {
            JSONObject subject = user;
            if (params.containsKey("u_id")) {
                subject = userById(decrypted(params, "u_id"));
            }
            data.put("user_statistics", statistics(subject, "2".equals(params.get("person_type")) ? "driver" : "passenger"));
            // the server holds no system messages yet
            data.put("sys_message_version", "0");
        } else if ("/order_listp/v3".equals(path)) {
            data.put("order_list", orderList(user, "passenger", "driver", params.get("status")));
        } else if ("/order_listd/v2".equals(path)) {
            data.put("order_list", orderList(user, "driver", "passenger", params.get("status")));
        } else {
            throw new RequestError(REQUEST_ERROR, "接口不存在：" + path);
        }
        return data;
    }

    private JSONArray bannersOf(String type) {
        JSONArray list = new JSONArray();
        if (banners.containsKey(type)) {
            for (JSONObject banner : banners.get(type)) {
                list.put(banner);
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
            throw new RequestError(REQUEST_ERROR, "订单状态不正确：" + status);
        }
        JSONArray list = new JSONArray();
        for (JSONObject order : orders) {
            if (user.getString("phone").equals(order.optString(role)) && contains(statuses, order.getString("o_status"))) {
                JSONObject item = profile(order);
                item.remove("passenger");
                item.remove("driver");
                JSONObject other = users.get(order.optString(otherRole));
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
    private JSONObject statistics(JSONObject user, String role) throws JSONException {
        JSONObject statistics = profile(user);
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

    private static boolean contains(String[] values, String value) {
        for (String each : values) {
            if (each.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private void sendCode(String phone) {
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
    }

    private JSONObject login(String phone, String code) throws JSONException, RequestError {
        if (code == null || code.length() == 0) {
            throw new RequestError(REQUEST_ERROR, "请输入验证码");
        }
        if (!code.equals(smsCodes.get(phone))) {
            throw new RequestError(REQUEST_ERROR, "验证码错误");
        }
        smsCodes.remove(phone);
        JSONObject user = users.get(phone);
        boolean firstLogin = user == null;
        if (firstLogin) {
            lastUserId++;
            user = new JSONObject();
            user.put("u_id", "" + lastUserId);
            user.put("phone", phone);
            users.put(phone, user);
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, phone);
        JSONObject data = profile(user);
        data.put("sessionid", sessionId);
        data.put("is_once", firstLogin);
        return data;
    }

    private JSONObject userById(String userId) throws RequestError {
        for (JSONObject user : users.values()) {
            if (userId.equals(user.optString("u_id"))) {
                return user;
            }
        }
        throw new RequestError(REQUEST_ERROR, "用户不存在");
    }

    private static JSONObject profile(JSONObject user) throws JSONException {
        return new JSONObject(user.toString());
    }

    private static String required(Map<String, String> params, String name, String message) throws RequestError {
        String value = params.get(name);
        if (value == null || value.length() == 0) {
            throw new RequestError(REQUEST_ERROR, message);
        }
        return value;
    }

    private static String decrypted(Map<String, String> params, String name) throws RequestError {
        String value = required(params, name, "缺少参数：" + name);
        try {
            return EncryptUtils.decrypt(AES_KEY, value);
        } catch (Exception e) {
            throw new RequestError(REQUEST_ERROR, "参数无法解密：" + name);
        }
    }

    private static JSONObject error(String code, String message) throws JSONException {
        JSONObject response = new JSONObject();
        response.put("response_status", "error");
        response.put("response_error_code", code);
        response.put("response_error_message", message);
        return response;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println("-Dselvifen.api.host=http://127.0.0.1:" + server.getPort());
    }
}
