/*
 * Stand-in for the app's backend API server (the hosts in config/ApiUrls and common/RequestUrl, not reachable here):
 * a small working replacement that keeps its state in memory and listens on a loopback port.
 * It answers under /mobile with the envelope that ResponseParser.parseResponse reads
 * (response_status, response_error_code, response_error_message, response_data with server_time),
 * reads the parameters by the names the app sends and decrypts the encrypted ones with the app's own EncryptUtils.
 * A request that needs a user and carries no known sessionid gets error code 99.
 * Its state is kept by area, one class each (Accounts, Notices, Orders, ...); tests act as an operator or another
 * user through the public methods of the areas.
 * Start for a run: java -cp <app classes and libraries> com.selvifen.backend.ApiServer [port],
 * then run the app with -Dselvifen.api.host=http://127.0.0.1:<port> -Dselvifen.upload.host=http://127.0.0.1:<port>.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiServer {
    /** the key the app encrypts its parameters with (ServerDataAccessUtil: AESUtils.encrypt("YOUR_AES_KEY", ...)) */
    static final String AES_KEY = "YOUR_AES_KEY";
    static final String SESSION_INVALID = "99";
    static final String REQUEST_ERROR = "1";
    /** the paths that are answered without a signed-in user */
    private static final List<String> PUBLIC_PATHS = Arrays.asList(
            "/banner", "/send_sms", "/send_sms_voice", "/user_login", "/start_up", "/get_location");
    /** the paths whose answer is the data itself, not in the envelope */
    private static final List<String> RAW_PATHS = Arrays.asList("/get_location");
    private static final double EARTH_RADIUS_KM = 6371.0;

    private final HttpServer httpServer;
    public final Accounts accounts = new Accounts(this);
    public final Notices notices = new Notices(this);
    public final Orders orders = new Orders(this);
    public final Places places = new Places(this);
    public final Money money = new Money(this);
    public final Routes routes = new Routes(this);
    public final Settings settings = new Settings(this);
    public final Requests requests = new Requests(this);
    public final Social social = new Social(this);
    public final Profiles profiles = new Profiles(this);
    public final Cars cars = new Cars(this);
    public final Uploads uploads = new Uploads(this);
    public final DriverOrders driverOrders = new DriverOrders(this);
    public final PassengerOrders passengerOrders = new PassengerOrders(this);
    public final FreeRides freeRides = new FreeRides(this);
    public final Intercity intercity = new Intercity(this);
    /** requests comes before routes: it answers /route_add/v3 for a passenger's route */
    private final List<Area> areas = Arrays.<Area>asList(accounts, notices, orders, places, money, requests, routes, settings,
            social, profiles, cars, uploads, driverOrders, passengerOrders, freeRides, intercity);
    private int requestCount = 0;

    public ApiServer(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/mobile/", new ApiHttpHandler(this));
        httpServer.createContext(Notices.AD_IMAGE_PATH, new AdImageHttpHandler(notices));
        // qiniu's upload host, where the setting selvifen.upload.host points the qiniu SDK
        httpServer.createContext("/", uploads);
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

    /** the address under which the app reaches this server */
    String host() {
        return "http://" + httpServer.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    /** how many requests the server has answered */
    public synchronized int getRequestCount() {
        return requestCount;
    }

    /** answers one request: the path below /mobile and its parameters; returns the response envelope */
    synchronized JSONObject answer(String path, Map<String, String> params) throws JSONException {
        requestCount++;
        try {
            JSONObject user = accounts.userOfSession(params.get("sessionid"));
            if (user == null && !PUBLIC_PATHS.contains(path)) {
                return error(SESSION_INVALID, "登录已失效，请重新登录");
            }
            JSONObject data = new JSONObject();
            boolean answered = false;
            for (Area area : areas) {
                if (!answered) {
                    answered = area.answer(path, user, params, data);
                }
            }
            if (!answered) {
                throw new RequestError(REQUEST_ERROR, "接口不存在：" + path);
            }
            if (RAW_PATHS.contains(path)) {
                return data;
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

    /** the great-circle distance between two points, in km */
    static double distanceKm(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLatitude / 2) * Math.sin(dLatitude / 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.sin(dLongitude / 2) * Math.sin(dLongitude / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    /** the time of a route's start-off or creation ("yyyy-MM-dd H:mm:ss", hours with or without a leading 0), or null */
    static Date date(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** a time as the app reads a route's creation time: yyyy-MM-dd HH:mm:ss */
    static String format(Date time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
    }

    static JSONObject copy(JSONObject object) throws JSONException {
        return new JSONObject(object.toString());
    }

    static boolean contains(String[] values, String value) {
        for (String each : values) {
            if (each.equals(value)) {
                return true;
            }
        }
        return false;
    }

    static String required(Map<String, String> params, String name, String message) throws RequestError {
        String value = params.get(name);
        if (value == null || value.length() == 0) {
            throw new RequestError(REQUEST_ERROR, message);
        }
        return value;
    }

    static double number(Map<String, String> params, String name) throws RequestError {
        try {
            return Double.parseDouble(required(params, name, "缺少参数：" + name));
        } catch (NumberFormatException e) {
            throw new RequestError(REQUEST_ERROR, "参数不正确：" + name);
        }
    }

    static String decrypted(Map<String, String> params, String name) throws RequestError {
        String value = required(params, name, "缺少参数：" + name);
        try {
            return EncryptUtils.decrypt(AES_KEY, value);
        } catch (Exception e) {
            throw new RequestError(REQUEST_ERROR, "参数无法解密：" + name);
        }
    }

    /** the rows of this page (from 1) of the list, count to a page */
    static JSONArray page(JSONArray list, int page, int count) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * count; i >= 0 && i < list.length() && i < (long) page * count; i++) {
            rows.put(list.get(i));
        }
        return rows;
    }

    /** the positive whole number of this parameter, or otherwise when it is absent; refused when it is not one */
    static int number(Map<String, String> params, String name, int otherwise) throws RequestError {
        String value = params.get(name);
        if (value == null || value.length() == 0) {
            return otherwise;
        }
        if (!value.matches("[1-9]\\d{0,5}")) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "参数不正确：" + name);
        }
        return Integer.parseInt(value);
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
        System.out.println("-Dselvifen.api.host=http://127.0.0.1:" + server.getPort()
                + " -Dselvifen.upload.host=http://127.0.0.1:" + server.getPort());
    }
}
