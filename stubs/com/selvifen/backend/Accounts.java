/* Part of the stand-in for the app's backend API server (see ApiServer): the users, their sign-in by text-message code,
 * their sessions and their profiles, and the owner's verification (u_is_driver_check: 0 none asked, 1 asked with both
 * licences, 2 approved by the operator). */
package com.selvifen.backend;

import com.easemob.chat.EMChatServer;

import cn.jpush.android.api.JPushServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Accounts extends Area {
    /** the profile fields that /user_update/v2 takes, and the user's field each one sets */
    private static final String[][] PROFILE_FIELDS = {
            {"sex", "u_sex"}, {"avatar", "u_avatar"}, {"profession", "u_profession"}, {"nickname", "u_nickname"},
            {"car_pic", "u_car_pic"}, {"car_num", "u_car_num"}, {"car_color", "u_car_color"}, {"car_model", "u_car_model"},
            {"age", "u_age"}, {"travelcard_pic", "u_travelcard_pic"}, {"drivercard_pic", "u_drivercard_pic"}, {"hometown", "u_hometown"}};

    private final SecureRandom random = new SecureRandom();
    /** phone -> the last code sent to it (stands for the text message) */
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    /** phone -> user */
    private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
    /** sessionid -> phone, oldest login first */
    private final Map<String, String> sessions = new LinkedHashMap<String, String>();
    private int lastUserId = 0;
    /** every push the server sent, oldest first: the extras with "phone", the user it was for */
    private final List<JSONObject> pushes = new ArrayList<JSONObject>();

    Accounts(ApiServer server) {
        super(server);
    }

    /** the code last sent to this phone by /send_sms or /send_sms_voice, as the user reads it on the phone */
    public String getSmsCode(String phone) {
        synchronized (server) {
            return smsCodes.get(phone);
        }
    }

    /** the user registered with this phone, or null */
    public JSONObject getUser(String phone) {
        synchronized (server) {
            return users.get(phone);
        }
    }

    /** whether a login gave this sessionid and no logout has ended it */
    public boolean isSessionOpen(String sessionId) {
        synchronized (server) {
            return sessions.containsKey(sessionId);
        }
    }

    /** the types of the pushes that the server sent this user, oldest first (a push reaches the device only while its
     * alias is this user's; the server sends it all the same, as JPush's server does) */
    public List<String> pushTypesTo(String phone) {
        synchronized (server) {
            List<String> types = new ArrayList<String>();
            for (JSONObject push : pushes) {
                if (phone.equals(push.optString("phone"))) {
                    types.add(push.optString("type"));
                }
            }
            return types;
        }
    }

    /** sends this user a push of this type through JPush: the alias is the user's u_id (JpushAliasSetting sets it after
     * login) and the extras carry the type, the given fields and the user's latest session, which JPushReceiver compares
     * with its own before it opens the push's screen; returns the notification's id, or -1 when no device has the alias */
    int push(String phone, String type, JSONObject fields) throws JSONException {
        JSONObject user = users.get(phone);
        JSONObject extras = fields == null ? new JSONObject() : ApiServer.copy(fields);
        extras.put("type", type);
        for (Map.Entry<String, String> session : sessions.entrySet()) {
            if (phone.equals(session.getValue())) {
                extras.put("session_id", session.getKey());
            }
        }
        JSONObject record = ApiServer.copy(extras);
        record.put("phone", phone);
        pushes.add(record);
        return user == null ? -1 : JPushServer.sendNotification(user.getString("u_id"), extras.toString());
    }

    /** the operator approves what the owner of this phone sent for review: the owner's verification, when asked, and the
     * cars waiting for review; the owner is pushed 1020 (JPushReceiver opens the car page of PersonInfoActivity).
     * Returns the push's notification id, or -1 when no device has registered the owner's alias. */
    public int approveDriver(String phone) throws JSONException {
        synchronized (server) {
            JSONObject user = users.get(phone);
            boolean asked = "1".equals(user.getString("u_is_driver_check"));
            if (!server.cars.approveAll(phone) && !asked) {
                throw new IllegalStateException("nothing of " + phone + " waits for review");
            }
            if (asked) {
                user.put("u_is_driver_check", "2");
            }
            return push(phone, "1020", null);
        }
    }

    /** the user that this request's sessionid signed in, or null */
    JSONObject userOfSession(String sessionId) {
        String phone = sessions.get(sessionId);
        return phone == null ? null : users.get(phone);
    }

    JSONObject userById(String userId) throws RequestError {
        for (JSONObject user : users.values()) {
            if (userId.equals(user.optString("u_id"))) {
                return user;
            }
        }
        throw new RequestError(ApiServer.REQUEST_ERROR, "用户不存在");
    }

    @Override
    boolean answer(String path, JSONObject user, Map<String, String> params, JSONObject data)
            throws JSONException, RequestError {
        if ("/send_sms".equals(path) || "/send_sms_voice".equals(path)) {
            sendCode(ApiServer.decrypted(params, "phone"));
        } else if ("/user_login".equals(path)) {
            login(ApiServer.decrypted(params, "phone"), params.get("code"), params.get("sessionid"), data);
        } else if ("/user_loginout".equals(path)) {
            sessions.remove(params.get("sessionid"));
        } else if ("/user_info".equals(path)) {
            JSONObject other = users.get(ApiServer.decrypted(params, "phone"));
            if (other == null) {
                throw new RequestError(ApiServer.REQUEST_ERROR, "用户不存在");
            }
            data.put("user_info", ApiServer.copy(other));
        } else if ("/user_update/v2".equals(path)) {
            // both licences sent with the car ask for the owner's verification (MineOneCarFragment "申请认证车主"), unless
            // he is verified: then his car goes in as other cars do
            boolean asks = params.containsKey("travelcard_pic") && params.containsKey("drivercard_pic")
                    && !"2".equals(user.getString("u_is_driver_check"));
            if (asks) {
                askVerification(user);
            }
            for (String[] field : PROFILE_FIELDS) {
                String value = params.get(field[0]);
                if (value != null && value.length() > 0) {
                    user.put(field[1], value);
                }
            }
            if (params.containsKey("car_num")) {
                server.cars.carFromProfile(user);
            }
        } else if ("/user_driver_check".equals(path)) {
            String[] licences = {"travelcard_pic", "drivercard_pic"};
            for (String field : licences) {
                if (!server.uploads.isUploaded(params.get(field))) {
                    throw new RequestError(ApiServer.REQUEST_ERROR, "请先上传证件照片");
                }
            }
            askVerification(user);
            for (String field : licences) {
                user.put("u_" + field, params.get(field));
            }
        } else if ("/user_update_ins".equals(path)) {
            String idNumber = ApiServer.required(params, "id_number_ins", "身份证号不能为空");
            String realName = ApiServer.required(params, "real_name_ins", "姓名不能为空");
            user.put("id_number_ins", idNumber);
            user.put("real_name_ins", realName);
            user.put("is_insurance", "1");
            user.put("u_ins_update_sum", String.valueOf(user.optInt("u_ins_update_sum") + 1));
        } else {
            return false;
        }
        return true;
    }

    private static void askVerification(JSONObject user) throws JSONException, RequestError {
        if ("2".equals(user.getString("u_is_driver_check"))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "您已是认证车主");
        }
        user.put("u_is_driver_check", "1");
    }

    private void sendCode(String phone) {
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
    }

    /** the user of this phone logs in on another device, which holds no session, with the code sent to it; returns the
     * new sessionid */
    public String logInElsewhere(String phone) throws JSONException, RequestError {
        synchronized (server) {
            sendCode(phone);
            JSONObject data = new JSONObject();
            login(phone, smsCodes.get(phone), null, data);
            return data.getString("sessionid");
        }
    }

    /** heldSession: the session that the device logging in still holds (its app sends it with each request) */
    private void login(String phone, String code, String heldSession, JSONObject data) throws JSONException, RequestError {
        if (code == null || code.length() == 0) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "请输入验证码");
        }
        if (!code.equals(smsCodes.get(phone))) {
            throw new RequestError(ApiServer.REQUEST_ERROR, "验证码错误");
        }
        smsCodes.remove(phone);
        JSONObject user = users.get(phone);
        boolean firstLogin = user == null;
        if (firstLogin) {
            lastUserId++;
            user = new JSONObject();
            user.put("u_id", "" + lastUserId);
            user.put("phone", phone);
            // not yet an owner verified: 0 none asked, 1 asked, 2 verified (OwnerHomeFragment, PersonInfoActivity)
            user.put("u_is_driver_check", "0");
            users.put(phone, user);
            // the user's chat account, as EMUtil.emLogin signs in: user = phone, password = MD5(phone) (GUESS: the
            // backend opens it at the first login)
            EMChatServer.register(phone, md5(phone));
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        // the device gives up the session it held; the user's sessions on other devices end, and each of those is pushed
        // 1099 with the session it held (JPushReceiver logs it out)
        sessions.remove(heldSession);
        List<String> elsewhere = new ArrayList<String>();
        for (Map.Entry<String, String> session : sessions.entrySet()) {
            if (phone.equals(session.getValue())) {
                elsewhere.add(session.getKey());
            }
        }
        sessions.keySet().removeAll(elsewhere);
        sessions.put(sessionId, phone);
        for (String old : elsewhere) {
            JSONObject fields = new JSONObject();
            fields.put("old_sessionid", old);
            push(phone, "1099", fields);
        }
        for (Iterator<String> names = user.keys(); names.hasNext(); ) {
            String name = names.next();
            data.put(name, user.get(name));
        }
        data.put("sessionid", sessionId);
        data.put("is_once", firstLogin);
        // the login and the statistics (User) name it is_driver_check; the friend and invitor lists u_is_driver_check
        data.put("is_driver_check", user.getString("u_is_driver_check"));
    }

    /** 32 lowercase hex digits */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
