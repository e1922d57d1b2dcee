/*
 * Stand-in for the app's backend API server (the hosts in config/ApiUrls and common/RequestUrl, not reachable here):
 * a small working replacement that keeps its state in memory and listens on a loopback port.
 * It answers under /mobile with the envelope that ResponseParser.parseResponse reads
 * (response_status, response_error_code, response_error_message, response_data with server_time),
 * reads the parameters by the names the app sends and decrypts the encrypted ones with the app's own EncryptUtils.
 * A request that needs a user and carries no known sessionid gets error code 99.
 * Start for a run: java -cp <app classes and libraries> com.selvifen.backend.ApiServer [port],
 * then run the app with -Dselvifen.api.host=http://127.0.0.1:<port>.
 */
package com.selvifen.backend;

import com.selvifen.util.EncryptUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    /** the key the app encrypts its parameters with (ServerDataAccessUtil: AESUtils.encrypt("YOUR_AES_KEY", ...)) */
    static final String AES_KEY = "YOUR_AES_KEY";
    static final String SESSION_INVALID = "99";
    static final String REQUEST_ERROR = "1";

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

    /** answers one request: the path below /mobile and its parameters; returns the response envelope */
    synchronized JSONObject answer(String path, Map<String, String> params) throws JSONException {
        try {
            JSONObject data = new JSONObject();
            if ("/send_sms".equals(path) || "/send_sms_voice".equals(path)) {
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
            data.put("user_statistics", profile(subject));
            data.put("sys_message_version", "0");
        } else {
            throw new RequestError(REQUEST_ERROR, "接口不存在：" + path);
        }
        return data;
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
