/*
 * Turns the server's JSON replies into model objects, one static parser per API call. Most parsers
 * first pass the raw text to getResponseData, which checks the envelope status, turns a failure
 * into ResponseException or SessionInvalidException, records a server timestamp in the shared
 * static server_time, and returns the payload text. The caller then takes a named field from the
 * payload with JsonHelper and maps it with a fresh Gson, to one object or to a typed list through
 * a TypeToken. Action-style parsers discard the payload and return true, or nothing, once the
 * envelope check has passed, so failure reaches them only as an exception. getLocation skips the
 * envelope check, and getIntericityRouteAddrs works on models that have already been parsed.
 */
package com.selvifen.server;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvifen.SelviFenApplication;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.AccountDetail;
import com.selvifen.model.AccountMoney;
import com.selvifen.model.Address;
import com.selvifen.model.AllEvaluate;
import com.selvifen.model.Banner;
import com.selvifen.model.CarInfo;
import com.selvifen.model.Coupon;
import com.selvifen.model.DriverAndPassengerSayInfo;
import com.selvifen.model.Evaluate;
import com.selvifen.model.EvaludateInfo;
import com.selvifen.model.Friend;
import com.selvifen.model.IntercityPrice;
import com.selvifen.model.InviteShareInfo;
import com.selvifen.model.InvitedUsersInfo;
import com.selvifen.model.Inviter;
import com.selvifen.model.Label;
import com.selvifen.model.Mark;
import com.selvifen.model.NearbyRoute;
import com.selvifen.model.OnSale;
import com.selvifen.model.Order2Pay;
import com.selvifen.model.OrderD;
import com.selvifen.model.OrderDetail;
import com.selvifen.model.OrderP;
import com.selvifen.model.Payment;
import com.selvifen.model.PaymentDetail;
import com.selvifen.model.RankInfo;
import com.selvifen.model.Result;
import com.selvifen.model.Route;
import com.selvifen.model.RouteSetting;
import com.selvifen.model.SysMessage;
import com.selvifen.model.User;
import com.selvifen.model.UserCenter;
import com.selvifen.model.intercity.BetweenCityModel;
import com.selvifen.model.intercity.BetweenCityRouteModel;
import com.selvifen.model.intercity.DriverBetweenCityModel;
import com.selvifen.util.JsonHelper;
import com.selvifen.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerDataParseUtil {
    private static final String TAG = ServerDataParseUtil.class.getName();
    /**
     * Keys of the outer envelope shared by every reply: a status string, an error code and message
     * used on failure, and the payload under response_data.
     */
    private static final String RESPONSE_STATUS = "response_status";
    private static final String RESPONSE_ERROR_CODE = "response_error_code";
    private static final String RESPONSE_ERROR_MESSAGE = "response_error_message";
    private static final String RESPONSE_DATA = "response_data";
    private static final String RESPONSE_RESULT = "result";
    /**
     * Exact status text that marks success; any other value, including a different case, is
     * treated as a failure.
     */
    private static final String RESPONSE_OK = "ok";
    /**
     * Last server timestamp seen, stored as text. getResponseData overwrites it on every
     * successful envelope and getOrderDetail reads it back, so it always reflects the most recent
     * successful reply parsed by any caller.
     */
    private static String server_time;

    /**
     * Central envelope check that nearly every parser calls first. It parses the text, requires
     * response_status to equal "ok", and otherwise throws; on success it refreshes server_time and
     * returns the payload as a string. The payload is read with optString, so an absent
     * response_data comes back as an empty string rather than null, and an object payload comes
     * back as its serialized JSON text.
     */
    public static String getResponseData(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        JSONObject responseJsonObject = JsonHelper.toJsonObject(response);
        // A null object here means the text could not be turned into JSON; a JSONException is
        // thrown so callers see a parse failure rather than dereferencing null further down.
        if (responseJsonObject == null) {
            Logger.d(TAG, "response string may be null!" + response);
            throw new JSONException("responseJsonObject is null？");
        } else {
            Logger.d(TAG, "response: " + response);
            // getString throws JSONException when the status key is missing, so a reply without a
            // status never counts as success.
            String status = responseJsonObject.getString(RESPONSE_STATUS);
            if (!RESPONSE_OK.equals(status)) {
                // Error code "99" marks an expired session. The application is notified before the
                // exception is thrown, so its session handling runs even if the caller catches and
                // ignores the exception.
                if ("99".equals(responseJsonObject
                        .optString(RESPONSE_ERROR_CODE))) {
                    SelviFenApplication.getInstance().handleSessionInvalid();
                    throw new SessionInvalidException("99",
                            responseJsonObject.getString(RESPONSE_ERROR_MESSAGE));
                } else {
                    // Any other failure carries the server's code (empty when absent, because of
                    // optString) and message. A missing message key makes getString throw
                    // JSONException instead.
                    throw new ResponseException(responseJsonObject
                            .optString(RESPONSE_ERROR_CODE),
                            responseJsonObject.getString(RESPONSE_ERROR_MESSAGE));
                }
            } else {
                String responseData = responseJsonObject
                        .optString(RESPONSE_DATA);
                // The timestamp is taken from the payload when present and non-empty and otherwise
                // from the device clock in milliseconds. For example, a payload of
                // {"server_time":""} leaves server_time set to System.currentTimeMillis() as text.
                JSONObject responseDataJson = JsonHelper
                        .toJsonObject(responseData);
                if (responseDataJson.has("server_time")) {
                    server_time = responseDataJson
                            .getString("server_time");
                    if (TextUtils.isEmpty(server_time)) {
                        server_time = "" + System.currentTimeMillis();
                    }
                } else {
                    server_time = "" + System.currentTimeMillis();
                }
                setServer_time(server_time);
            }
            // Reads the payload again with optString rather than reusing responseData above; both
            // calls yield the same text.
            return responseJsonObject.optString(RESPONSE_DATA);
        }
    }

    /**
     * Maps the whole payload onto a User. Gson returns null for empty input, so an absent payload
     * (which arrives as "") also yields null.
     */
    public static User loginResult(String response)throws JSONException, ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);

        User restultInfo;

        if (responseData == null) {
            Logger.d(TAG,
                    "response string or response data is null! response:"
                            + response);
            restultInfo = null;

        } else {
            Gson gson = new Gson();
            restultInfo = gson.fromJson(responseData, User.class);
        }
        return restultInfo;
    }

    /**
     * 获取验证码
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean sendSMS(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Returns true once the envelope passes; the false branch is taken only when the payload
        // text is null. Server-side failures never produce false here; they arrive as exceptions
        // from getResponseData.
        String responseData = getResponseData(response);
        boolean restultInfo = true;

        if (responseData == null) {
            Logger.d(TAG,
                    "response string or response data is null! response:"
                            + response);
            restultInfo = false;
        }
        return restultInfo;
    }

    /**
     * 获取语音验证码
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean sendSMSVoice(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Only the envelope check matters; the payload is discarded, so whenever this method
        // returns, the result is always true.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 根据不同的type获取指定的Banner
     *
     * @param response
     * @return List<Banner>
     * @throws JSONException
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     */
    public static List<Banner> getBannerByType(String response)
            throws JSONException, ResponseException, SessionInvalidException {

        // The banner array lives under banner_list inside the payload. When the key is absent,
        // optString gives "", and Gson then returns a null list rather than an empty one.
        String responseData = getResponseData(response);

        Gson gson = new Gson();

        JSONObject responseJsonObject = JsonHelper.toJsonObject(responseData);
        String banner_list = responseJsonObject.optString("banner_list");
        List<Banner> bannerList = gson.fromJson(banner_list,
                new TypeToken<List<Banner>>() {
                }.getType());
        return bannerList;
    }

    /**
     * Reads the message array from the sysMessageList key and maps it to a typed list. An absent
     * key yields a null list, as with the other optString-plus-Gson parsers.
     */
    public static List<SysMessage> sysMessages(String response)
            throws JSONException, ResponseException, SessionInvalidException {

        String responseData = getResponseData(response);

        Gson gson = new Gson();

        JSONObject responseJsonObject = JsonHelper.toJsonObject(responseData);
        String msgStr = responseJsonObject.optString("sysMessageList");
        List<SysMessage> msgList = gson.fromJson(msgStr,
                new TypeToken<List<SysMessage>>() {
                }.getType());
        return msgList;
    }

    /**
     * Success is signalled only by the absence of an exception; the returned value is always true.
     */
    public static boolean getUpdateUserInsuranceInfo(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * Unlike the optString-based parsers, getJSONObject makes invitor mandatory: a missing or
     * non-object value throws JSONException. The object is serialized back to text so Gson can map
     * it onto Inviter.
     */
    public static Inviter addInvitor(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        Inviter invitor = null;
        String responseData = getResponseData(response);
        JSONObject jsonObject = JsonHelper.toJsonObject(responseData).getJSONObject(
                "invitor");
        String s = jsonObject.toString();

        Gson gson = new Gson();
        invitor = gson.fromJson(s, Inviter.class);

        return invitor;
    }

    /**
     * Addresses come from the add_list key; the local name route_list does not change which key is
     * read.
     */
    public static List<Address> getHistoryAddress(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        String route_list = JsonHelper.toJsonObject(responseData).optString(
                "add_list");
        Gson gson = new Gson();
        List<Address> addressList = gson.fromJson(route_list,
                new TypeToken<List<Address>>() {
                }.getType());
        return addressList;
    }

    /**
     * Maps the entire payload, not a nested field, onto InvitedUsersInfo.
     */
    public static InvitedUsersInfo inviterList(String response)
            throws SessionInvalidException, JSONException, ResponseException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        InvitedUsersInfo inviteInfo = gson.fromJson(responseData,
                InvitedUsersInfo.class);
        return inviteInfo;
    }

    /**
     * 清空历史地址
     *
     * @param response
     * @return Boolean
     * @throws JSONException
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     */
    public static Boolean clearHistoryResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // The payload is ignored; success is the absence of an exception, so the return is always
        // true.
        getResponseData(response);
        return true;
    }

    /**
     * 设置更新用户信息
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean getUpdateUserInfo(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the result is always true when no exception is thrown.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**添加路线
     * @param response
     * @return Route 路线信息
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static Route getAddRouteResult(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        // Maps the whole payload onto a Route; routeAdd further down performs the identical
        // mapping.
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        Route routes = gson.fromJson(responseData, Route.class);
        return routes;
    }

    /**
     * Maps the whole payload onto InviteShareInfo; no nested key is selected.
     */
    public static InviteShareInfo inviteShareInfo(String response)  throws JSONException,
            ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        InviteShareInfo shareInfo = gson.fromJson(responseData, InviteShareInfo.class);
        return shareInfo;
    }

    /**
     * 获取路线列表
     * @param response
     * @return List<Route>
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static List<Route> getRouteList(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Routes come from the route_list key; an absent key gives "" and so a null list from
        // Gson.
        String responseData = getResponseData(response);

        Gson gson = new Gson();

        String route_list = JsonHelper.toJsonObject(responseData).optString(
                "route_list");
        List<Route> routeList = gson.fromJson(route_list,
                new TypeToken<List<Route>>() {
                }.getType());

        return routeList;
    }

    /**获取路线设置
     * @param response
     * @return RouteSetting
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static RouteSetting getRouteSetting(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // The settings object and the route count sit side by side in the payload. The count is
        // read with optInt, so a missing or non-numeric route_size becomes 0, and it is then
        // copied onto the mapped settings after Gson runs.
        String responseData = getResponseData(response);
        JSONObject responseJsonObject = JsonHelper.toJsonObject(responseData);
        String object = responseJsonObject.optString("user_setting_info");
        int route_sum = responseJsonObject.optInt("route_size");
        Gson gson = new Gson();
        RouteSetting routeSetting = gson.fromJson(object, RouteSetting.class);
        routeSetting.setRoute_size(route_sum);
        return routeSetting;
    }

    /**获取价格信息
     * @param response
     * @return HashMap<String, String> 价格信息
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static HashMap<String, String> getPrice(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Every price field except sum_price is read with getString, so any missing key throws
        // JSONException and no partial map is returned. sum_price defaults to "0"; for example, a
        // payload lacking it gives sum_price "0" in the map. All values stay as strings for the
        // caller to convert.
        String responseData = getResponseData(response);

        JSONObject responseJsonObject = JsonHelper.toJsonObject(responseData);

        HashMap<String, String> price = null;

        // The map is created only when the payload parsed as an object; otherwise the method
        // returns null.
        if (responseJsonObject != null) {
            price = new HashMap<String, String>();
            price.put("taxi_price", responseJsonObject.getString("taxi_price"));
            price.put("r_price", responseJsonObject.getString("r_price"));
            price.put("r_distance", responseJsonObject.getString("r_distance"));
            price.put("r_price_min",
                    responseJsonObject.getString("r_price_min"));
            price.put("r_price_max",
                    responseJsonObject.getString("r_price_max"));
            price.put("max_coupon", responseJsonObject.getString("max_coupon"));
            price.put("is_intercity",
                    responseJsonObject.getString("is_intercity"));
            price.put("sum_price", responseJsonObject.optString("sum_price",
                    "0"));
        }

        return price;
    }

    /**添加单程
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean getAddOrderResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the payload is discarded and true is returned.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 获取用户作为乘客的单程信息
     *
     * @param response
     * @return List<OrderP>
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static List<OrderP> getPassengerOrderList(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Maps order_list to passenger orders, then stamps each order with the timestamp from this
        // reply.
        String responseData = getResponseData(response);

        Gson gson = new Gson();

        JSONObject responseJsonObject = JsonHelper.toJsonObject(responseData);

        String order_list = responseJsonObject.optString("order_list");
        List<OrderP> orderList = gson.fromJson(order_list,
                new TypeToken<List<OrderP>>() {
                }.getType());
        // The timestamp is read only for a non-empty list, so an empty list does not require
        // server_time. When the list has entries, getString throws if the key is missing, and an
        // empty value falls back to the device clock. The local server_time shadows the static
        // field, so nothing here changes the shared value.
        if (orderList != null && orderList.size() > 0) {
            String server_time = responseJsonObject
                    .getString("server_time");
            if (TextUtils.isEmpty(server_time)) {
                server_time = "" + System.currentTimeMillis();
            }
            for (int i = 0; i < orderList.size(); i++) {
                orderList.get(i).setServer_time(server_time);
            }
        }
        return orderList;
    }

    /**
     * 获取用户作为司机的单程信息
     *
     * @param response
     * @return List<OrderD>
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static List<OrderD> getDriverOrderList(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Unlike the passenger list, driver orders are returned as Gson maps them, with no
        // timestamp stamped onto them.
        String responseData = getResponseData(response);

        Gson gson = new Gson();
        String order_list = JsonHelper.toJsonObject(responseData).optString(
                "order_list");
        List<OrderD> orderList = gson.fromJson(order_list,
                new TypeToken<List<OrderD>>() {
                }.getType());

        return orderList;
    }

    /**
     * 获取订单详情
     * @param response
     * @return OrderDetail
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static OrderDetail getOrderDetail(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // The chat and phone flags are siblings of order_detail in the payload and are read with
        // optString, which defaults to "". They are copied onto the mapped detail along with the
        // shared timestamp.
        String responseData = getResponseData(response);

        JSONObject responseJsonObject = JsonHelper.toJsonObject(responseData);

        String is_phone_on = responseJsonObject.optString("is_phone_on");
        String is_chat_on = responseJsonObject.optString("is_chat_on");
        String order_detail = responseJsonObject.optString("order_detail");

        Gson gson = new Gson();
        OrderDetail orderDetail = gson.fromJson(order_detail,
                OrderDetail.class);
        if (orderDetail != null) {
            // Relies on getResponseData having run at the top of this same call, so the shared
            // server_time belongs to this reply. Moving this read before that call would stamp the
            // timestamp from an earlier response.
            orderDetail.setServer_time(getServer_time());
            orderDetail.setIs_phone_on(is_phone_on);
            orderDetail.setIs_chat_on(is_chat_on);
        } else {
            orderDetail = null;
        }

        return orderDetail;
    }

    /**添加优惠券
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean getAddCouponResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 获取优惠券列表信息
     *
     * @param response
     * @return List<Coupon>
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static List<Coupon> getCouponList(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Coupons come from the coupon_info key; an absent key gives a null list.
        String responseData = getResponseData(response);

        Gson gson = new Gson();

        String coupon_info = JsonHelper.toJsonObject(responseData).optString(
                "coupon_info");
        List<Coupon> couponList = gson.fromJson(coupon_info,
                new TypeToken<List<Coupon>>() {
                }.getType());

        return couponList;
    }

    /**领取现金
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean getCashResult(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        // Envelope check only; the payload is discarded and true is returned.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 取消单程
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean orderCancleResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; true whenever no exception is raised.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 取消路线
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean routeCancleResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; true whenever no exception is raised.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 获取用户的资金信息
     *
     * @param response
     * @return AccountMoney
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static AccountMoney getAccountMoney(String response)
            throws JSONException, ResponseException, SessionInvalidException {

        // optJSONObject returns null when account_info is missing or is not an object, and that
        // case maps to a null result instead of an exception.
        String responseData = getResponseData(response);

        AccountMoney accountMoney;

        Gson gson = new Gson();

        JSONObject object = JsonHelper.toJsonObject(responseData).optJSONObject(
                "account_info");


        if (object != null) {
            String account_info = object.toString();
            accountMoney = gson.fromJson(account_info, AccountMoney.class);
        } else {
            accountMoney = null;
        }

        return accountMoney;
    }

    /**
     * Maps the full payload onto AccountDetail; getAccountDetails does the same mapping but keeps
     * only its details list.
     */
    public static AccountDetail getAccount(String response)
            throws JSONException, ResponseException, SessionInvalidException {

        String responseData = getResponseData(response);

        Gson gson = new Gson();
        AccountDetail accountDetail = gson.fromJson(responseData, AccountDetail.class);
        return accountDetail;
    }

    /**
     * Parses the full AccountDetail and returns only its payment details, so both methods agree on
     * the payload format.
     */
    public static List<PaymentDetail> getAccountDetails(String response)
            throws JSONException, ResponseException, SessionInvalidException {

        String responseData = getResponseData(response);

        Gson gson = new Gson();
        AccountDetail accountDetail = gson.fromJson(responseData, AccountDetail.class);
        List<PaymentDetail> details = accountDetail.getDetails();
        return details;
    }

    /**获取赚钱详情
     * @param response
     * @return List<Payment>
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static List<Payment> getUserMoneyDetail(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Payment entries come from money_detail and are mapped into a typed list.
        String responseData = getResponseData(response);

        String str = JsonHelper.toJsonObject(responseData)
                .optString("money_detail");

        Gson gson = new Gson();

        List<Payment> lists = gson.fromJson(str,
                new TypeToken<List<Payment>>() {
                }.getType());
        return lists;
    }

    /**获取用户标签采集及签名提示信息
     * @param response
     * @return UserStatistics
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static User getUserStatistics(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // The statistics object is optional: when it is absent, Gson receives "" and returns null,
        // and the version is not applied. When it is present, sys_message_version, a sibling in
        // the payload defaulting to "", is copied onto the resulting User.
        String responseData = getResponseData(response);

        Gson gson = new Gson();

        JSONObject jsonObject = JsonHelper.toJsonObject(responseData);
        JSONObject object = jsonObject.optJSONObject("user_statistics");
        String vesion = jsonObject.optString("sys_message_version");
        String user_statistics = "";
        if (object != null) {
            user_statistics = object.toString();
        }

        User userStatistics = gson.fromJson(user_statistics,
                User.class);
        if (userStatistics != null) {
            userStatistics.setSys_message_version(vesion);
        }
        return userStatistics;
    }

    /**获取用户的基本信息
     * @param response
     * @return UserCenter
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static UserCenter getUserCenter(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);

        UserCenter userCenter;

        // The empty check catches the "" that getResponseData returns when response_data is
        // absent, giving null without calling Gson.
        if (TextUtils.isEmpty(responseData)) {
            userCenter = null;
        } else {
            Gson gson = new Gson();
            userCenter = gson.fromJson(responseData, UserCenter.class);
        }

        return userCenter;
    }

    /**
     * 获取用户的评价信息
     *
     * @param response
     * @return List<Evaluate>
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static List<Evaluate> getUserEvaluates(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Evaluations come from evaluate_list; getEvaludateList reads the same key but maps it to
        // EvaludateInfo.
        String responseData = getResponseData(response);

        String str = JsonHelper.toJsonObject(responseData)
                .optString("evaluate_list");

        Gson gson = new Gson();

        List<Evaluate> lists = gson.fromJson(str,
                new TypeToken<List<Evaluate>>() {
                }.getType());
        return lists;
    }

    /**
     * 用户保险状态更新
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean getInsuranceResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 开放路线
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean openRoute(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 关闭路线
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean closeRoute(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 获取七牛Token
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean getQiniuToken(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // The payload is discarded; the method reports only that the envelope succeeded, returning
        // true.
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * 获取用户作为乘客的订单详情
     *
     * @param response
     * @return OrderDetail
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static OrderDetail getPassengerOrderDetail(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // The chat and phone flags default to the text "false" here, whereas getOrderDetail
        // defaults them to "". The detail is mapped only when order_detail is an object; otherwise
        // the result is null and server_time is never read.
        String responseData = getResponseData(response);
        OrderDetail orderDetail;

        Gson gson = new Gson();

        JSONObject responseJsonObject = JsonHelper.toJsonObject(responseData);

        String is_chat_on = responseJsonObject.optString("is_chat_on", "false");
        String is_phone_on = responseJsonObject.optString("is_phone_on", "false");
        JSONObject json = responseJsonObject.optJSONObject("order_detail");

        if (json == null) {
            orderDetail = null;
        } else {
            String order_detail = json.toString();
            orderDetail = gson.fromJson(order_detail,
                    OrderDetail.class);
            // getString makes server_time mandatory whenever an order detail is present, and an
            // empty value falls back to the device clock. This reads the payload's own value and
            // not the shared static field.
            String server_time = responseJsonObject.getString("server_time");
            if (orderDetail != null) {
                if (TextUtils.isEmpty(server_time)) {
                    orderDetail.setServer_time("" + System.currentTimeMillis());
                } else {
                    orderDetail.setServer_time(server_time);
                }
                orderDetail.setIs_phone_on(is_phone_on);
                orderDetail.setIs_chat_on(is_chat_on);
            }
        }


        return orderDetail;
    }

    /**
     * 获取用户作为司机的订单详情
     *
     * @param response
     * @return OrderDetail
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static OrderDetail getDriverOrderDetail(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Unlike the passenger variant, the chat and phone flags are not copied here; only the
        // timestamp is applied. getString requires server_time in the payload, and an empty value
        // falls back to the device clock.
        String responseData = getResponseData(response);

        Gson gson = new Gson();

        JSONObject responseJsonObject = JsonHelper.toJsonObject(responseData);

        String order_detail = responseJsonObject
                .optJSONObject("order_detail").toString();
        OrderDetail orderDetail = gson.fromJson(order_detail,
                OrderDetail.class);
        String server_time = responseJsonObject.getString("server_time");
        if (orderDetail != null) {
            if (TextUtils.isEmpty(server_time)) {
                orderDetail.setServer_time("" + System.currentTimeMillis());
            } else {
                orderDetail.setServer_time(server_time);
            }
        }


        return orderDetail;
    }

    /**
     * 确认到达返回后的信息
     *
     * @param response
     * @return Order2Pay
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static Order2Pay orderToPay(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // The shape of the result depends on coupon_info. When it is empty, only ali_id and
        // u_balance are kept and the coupon is null; for example, a payload without coupon_info
        // gives new Order2Pay(ali_id, u_balance, null). Otherwise the whole payload is mapped by
        // Gson, and a coupon with an empty code is dropped to null so callers can treat it as no
        // coupon.
        String responseData = getResponseData(response);
        Order2Pay order2Pay;

        Gson gson = new Gson();

        JSONObject jsonObject = JsonHelper.toJsonObject(responseData);

        String coupon_info = jsonObject.optString("coupon_info");
        if (TextUtils.isEmpty(coupon_info)) {
            String ali_id = jsonObject.optString("ali_id");
            String u_balance = jsonObject.optString("u_balance");
            order2Pay = new Order2Pay(ali_id, u_balance, null);
        } else {
            order2Pay = gson.fromJson(responseData, Order2Pay.class);
            if (order2Pay.getCoupon() != null) {
                if (TextUtils.isEmpty(order2Pay.getCoupon().getCode())) {
                    order2Pay.setCoupon(null);
                }
            }
        }

        return order2Pay;
    }

    /**
     * 乘客确认在车上
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean orderOnCar(final String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; true is returned once it passes.
        getResponseData(response);
        return true;
    }

    /**
     * 乘客支付后返回的信息
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean orderPay(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; true is returned once it passes.
        getResponseData(response);
        return true;
    }

    /**
     * 乘客订单评价
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean orderEvaludateP(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // The payload is parsed directly with JSONObject, so non-object text throws JSONException.
        // getBoolean requires is_get and accepts a JSON boolean or the strings "true" and "false".
        String responseData = getResponseData(response);
        JSONObject json = new JSONObject(responseData);
        boolean isGet = json.getBoolean("is_get");
        return isGet;
    }

    /**
     * 司机订单评价
     */
    public static boolean orderEvaludateD(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Same parsing as orderEvaludateP: is_get is mandatory and is returned as the result.
        String responseData = getResponseData(response);
        JSONObject json = new JSONObject(responseData);
        boolean isGet = json.getBoolean("is_get");
        return isGet;
    }

    /**
     * 获取评价列表
     */
    public static List<EvaludateInfo> getEvaludateList(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Maps evaluate_list onto EvaludateInfo entries; an absent key gives a null list.
        String responseData = getResponseData(response);
        Gson gson = new Gson();

        String evaluate_list = JsonHelper.toJsonObject(responseData).optString(
                "evaluate_list");
        List<EvaludateInfo> evaludateList = gson.fromJson(evaluate_list,
                new TypeToken<List<EvaludateInfo>>() {
                }.getType());

        return evaludateList;
    }

    /**
     * 获取评价详情
     */
    public static EvaludateInfo getEvaludateDetail(String response)throws JSONException,
            ResponseException, SessionInvalidException {
        // Maps the whole payload onto a single EvaludateInfo.
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        EvaludateInfo evaluateInfo = null;
        evaluateInfo = gson.fromJson(responseData, EvaludateInfo.class);
        return evaluateInfo;
    }

    /**
     * Maps the whole payload onto AllEvaluate; getAllMineEvaluate below performs the same mapping.
     */
    public static AllEvaluate getAllOthersEvaluate(String response) throws JSONException, ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        JsonHelper.toJsonObject(responseData);
        AllEvaluate shareInfos = gson.fromJson(responseData, AllEvaluate.class);
        return shareInfos;
    }

    /**
     * Identical mapping to getAllOthersEvaluate; the two methods differ only in name.
     */
    public static AllEvaluate getAllMineEvaluate(String response) throws JSONException, ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        JsonHelper.toJsonObject(responseData);
        AllEvaluate shareInfos = gson.fromJson(responseData, AllEvaluate.class);
        return shareInfos;
    }

    /**
     * 路线推送记录
     */
    public static boolean getRoutePushResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Returns true once the envelope passes; the parsed payload is not inspected.
        String responseData = getResponseData(response);
        JsonHelper.toJsonObject(responseData);
        return true;
    }

    /**
     * 获取路线状态（是否是开放状态）
     */
    public static int getRouteStatus(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        // optInt turns a missing or non-numeric r_status into 0, so 0 is also what callers see
        // when the key is absent.
        String responseData = getResponseData(response);
        JSONObject jsonO = JsonHelper.toJsonObject(responseData);
        int status = jsonO.optInt("r_status");
        return status;
    }

    /**
     * 编辑路线
     */
    public static boolean getRouteEditResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        return true;
    }

    /**
     * 删除路线
     */
    public static boolean getDeleteRouteResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        return true;
    }

    /**
     * 恢复附近路线
     */
    public static boolean getReAddRouteResult(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        return true;
    }

    /**
     * 提交司机验证
     */
    public static boolean userDriverCheck(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        return true;
    }

    /**
     * Succeeds, returning true, only if the envelope passes. An error code of "99" here still
     * triggers the application's session handling before the exception is thrown.
     */
    public static boolean logout(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        getResponseData(response);
        return true;
    }

    /**
     * 推送单程状态
     */
    public static boolean getOrderStatus(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        return true;
    }

    /**
     * 获取用户信息
     */
    public static User getUserInfo(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        // The user is nested under user_info; its object is serialized back to text for Gson.
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        String userInfo = JsonHelper.toJsonObject(responseData)
                .optJSONObject("user_info").toString();
        User restultInfo = gson.fromJson(userInfo, User.class);
        return restultInfo;
    }

    /**
     * 查询是否需要分享获取优惠券
     */
    public static boolean getUserCouponShare(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // optBoolean yields false when is_get is missing or not a boolean, so absence reads as
        // "no".
        String responseData = getResponseData(response);
        boolean is_get = JsonHelper.toJsonObject(responseData).optBoolean(
                "is_get");
        return is_get;

    }

    /**
     * Maps the nested route_info object onto a Route, returning null when it is missing or not an
     * object. getRouteDetailInfo reads the same key into OrderDetail.
     */
    public static Route getRouteInfo(String response) throws JSONException,
            ResponseException, SessionInvalidException, IllegalArgumentException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        JSONObject jsonO = JsonHelper.toJsonObject(responseData);
        JSONObject object = jsonO.optJSONObject("route_info");
        Route route_info;
        if (object != null) {
            String order_detail = object
                    .toString();
            route_info = gson.fromJson(order_detail,
                    Route.class);
        } else {
            route_info = null;
        }

        return route_info;
    }

    /**
     * Same route_info object as getRouteInfo, mapped onto OrderDetail instead; no timestamp or
     * flags are added.
     */
    public static OrderDetail getRouteDetailInfo(String response)
            throws JSONException, ResponseException, SessionInvalidException,
            IllegalArgumentException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        JSONObject jsonO = JsonHelper.toJsonObject(responseData);
        JSONObject object = jsonO.optJSONObject("route_info");
        OrderDetail route_info;
        if (object != null) {
            String order_detail = object
                    .toString();
            route_info = gson.fromJson(order_detail,
                    OrderDetail.class);
        } else {
            route_info = null;
        }

        return route_info;
    }

    /**
     * 获取启动界面广告图片
     *
     * @param response
     * @return String
     * @throws JSONException
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws IllegalArgumentException
     */
    public static String startUp(String response)
            throws JSONException, ResponseException, SessionInvalidException,
            IllegalArgumentException {
        // Returns the image address as text; a missing img_url gives "".
        String responseData = getResponseData(response);
        JSONObject jsonO = JsonHelper.toJsonObject(responseData);
        String url = jsonO.optString("img_url");
        return url;
    }

    /**
     * 获取附近的路线
     *
     * @param response
     * @return List<NearbyRoute>
     * @throws JSONException
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws IllegalArgumentException
     */
    public static List<NearbyRoute> routeNear(String response)
            throws JSONException, ResponseException, SessionInvalidException,
            IllegalArgumentException {
        // Nearby routes come from near_list; an absent key gives a null list.
        String responseData = getResponseData(response);

        Gson gson = new Gson();

        String routeNear = JsonHelper.toJsonObject(responseData).optString(
                "near_list");
        List<NearbyRoute> final_routes = gson.fromJson(routeNear,
                new TypeToken<List<NearbyRoute>>() {
                }.getType());

        return final_routes;
    }

    /**
     * 司机确认取消
     *
     * @param response
     * @return boolean
     * @throws com.selvifen.exception.ResponseException
     * @throws com.selvifen.exception.SessionInvalidException
     * @throws JSONException
     */
    public static boolean driverCancelConfirm(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        return true;
    }

    /**
     * Returns the value left by the most recent successful getResponseData or setter call, and
     * null before either has run.
     */
    public static String getServer_time() {
        return server_time;
    }

    /**
     * Writes the shared timestamp directly; any later successful getResponseData call overwrites
     * it.
     */
    public static void setServer_time(String server_time) {
        ServerDataParseUtil.server_time = server_time;
    }

    /***
     *地址匹配
     */
    public static Result getLocation(String response) throws JSONException, ResponseException, SessionInvalidException {
        // Skips the envelope check and maps the raw text straight onto Result. Every space is
        // removed first, including spaces inside string values; text that is empty after stripping
        // yields null without calling Gson.
        String resultData = response.replace(" ", "");
        Result result = null;
        if (!TextUtils.isEmpty(resultData)) {
            Gson gson = new Gson();
            result = gson.fromJson(resultData, Result.class);
        }
        return result;
    }

    public static List<CarInfo> getCarInfoList(String content)
            throws SessionInvalidException, JSONException, ResponseException {
        // The car array is read from car_list through JsonHelper.getString and then mapped into a
        // typed list.
        String responseData = getResponseData(content);
        String carList = JsonHelper.getString(
                JsonHelper.toJsonObject(responseData), "car_list");
        Gson gson = new Gson();
        List<CarInfo> cars = gson.fromJson(carList,
                new TypeToken<List<CarInfo>>() {
                }.getType());
        return cars;
    }

    /**
     * Returns nothing, so the caller learns of success only because no exception was thrown.
     */
    public static void modifyCarInfo(String content)
            throws SessionInvalidException, JSONException, ResponseException {
        getResponseData(content);
    }

    /**
     * Void envelope check; success means no exception was raised.
     */
    public static void deleteCarInfo(String content)
            throws SessionInvalidException, JSONException, ResponseException {
        getResponseData(content);
    }

    /**
     * Void envelope check; success means no exception was raised.
     */
    public static void setDefaultCar(String content)
            throws SessionInvalidException, JSONException, ResponseException {
        getResponseData(content);
    }

    /**
     * Void envelope check; success means no exception was raised.
     */
    public static void getUpdateCarInfo(String content)
            throws SessionInvalidException, JSONException, ResponseException {
        getResponseData(content);
    }

    /**
     * Besides returning rank_list, this sets the application-wide numeric serverTime from the
     * payload's server_time. A missing or non-numeric value makes Long.parseLong throw
     * NumberFormatException, which is caught, so the previous serverTime stays in place and
     * parsing continues. The payload is parsed once for each field.
     */
    public static List<DriverAndPassengerSayInfo> getDriverSayList(String content)
            throws SessionInvalidException, JSONException, ResponseException {
        String responseData = getResponseData(content);
        String server_time = JsonHelper.getString(
                JsonHelper.toJsonObject(responseData), "server_time");
        try {
            SelviFenApplication.serverTime = Long.parseLong(server_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        String driverSayLists = JsonHelper.getString(
                JsonHelper.toJsonObject(responseData), "rank_list");
        Gson gson = new Gson();
        List<DriverAndPassengerSayInfo> driverAndPassengerSayInfos = gson.fromJson(driverSayLists,
                new TypeToken<List<DriverAndPassengerSayInfo>>() {
                }.getType());
        return driverAndPassengerSayInfos;
    }

    /**
     * 获取全部标签
     */
    public static List<Label> getUserAllTags(String response)
            throws SessionInvalidException, JSONException, ResponseException {
        // Has a side effect before the list is mapped: tag_version from the payload is stored into
        // the application's tag_vision field, even when tagList turns out to be absent.
        String responseData = getResponseData(response);
        String tagList = JsonHelper.getString(
                JsonHelper.toJsonObject(responseData), "tagList");
        SelviFenApplication.tag_vision = JsonHelper.getInt(JsonHelper.toJsonObject(responseData),
                "tag_version");
        Gson gson = new Gson();
        List<Label> Labels = gson.fromJson(tagList,
                new TypeToken<List<Label>>() {
                }.getType());
        return Labels;
    }

    /**
     * Envelope check only; the return is always true.
     */
    public static boolean getUserEvaluateTagResult(String response)
            throws SessionInvalidException, JSONException, ResponseException {
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * Envelope check only; the return is always true.
     */
    public static boolean getUserAddTagResult(String response)
            throws SessionInvalidException, JSONException, ResponseException {
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    public static boolean userLike(String response)
            throws SessionInvalidException, JSONException, ResponseException {
        // optBoolean yields false when is_liked is missing, so an absent flag reads as not liked.
        String responseData = getResponseData(response);
        boolean like = JsonHelper.toJsonObject(responseData).optBoolean(
                "is_liked");
        return like;
    }

    /**
     * Envelope check only; the return is always true.
     */
    public static boolean userFriendAdd(String response)
            throws SessionInvalidException, JSONException, ResponseException {
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * Envelope check only; the return is always true.
     */
    public static boolean userFriendPass(String response)
            throws SessionInvalidException, JSONException, ResponseException {
        getResponseData(response);
        boolean restultInfo = true;
        return restultInfo;
    }

    /**
     * Friends come from the friends key; getUserInfos maps user_infos onto the same Friend type.
     */
    public static List<Friend> getFriendList(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();

        String friend_list = JsonHelper.toJsonObject(responseData).optString("friends");
        List<Friend> friendList = gson.fromJson(friend_list,
                new TypeToken<List<Friend>>() {
                }.getType());
        return friendList;
    }

    /**
     * Same mapping as getFriendList but reading the user_infos key.
     */
    public static List<Friend> getUserInfos(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();

        String friend_list = JsonHelper.toJsonObject(responseData).optString("user_infos");
        List<Friend> friendList = gson.fromJson(friend_list,
                new TypeToken<List<Friend>>() {
                }.getType());
        return friendList;
    }

    /**
     * Picture entries in pic_list are mapped to plain strings, one per element.
     */
    public static List<String> getLifePics(String content)
            throws SessionInvalidException, JSONException, ResponseException {
        String responseData = getResponseData(content);
        String picList = JsonHelper.getString(
                JsonHelper.toJsonObject(responseData), "pic_list");
        Gson gson = new Gson();

        List<String> pics = gson.fromJson(picList,
                new TypeToken<List<String>>() {
                }.getType());
        return pics;
    }

    /**
     * Unlike the always-true action parsers, this reports the payload's success flag, defaulting
     * to false when it is missing.
     */
    public static boolean addLifePics(String content)
            throws SessionInvalidException, JSONException, ResponseException {
        String responseData = getResponseData(content);
        boolean isSuccess = JsonHelper.toJsonObject(responseData).optBoolean("success", false);
        return isSuccess;
    }

    /**
     * Reads the same success flag as addLifePics, with false when it is absent.
     */
    public static boolean deleteLifePics(String content)
            throws SessionInvalidException, JSONException, ResponseException {
        String responseData = getResponseData(content);
        boolean isSuccess = JsonHelper.toJsonObject(responseData).optBoolean("success", false);
        return isSuccess;
    }

    /**
     * Parsing is identical to getOnSaleUnUsedList; both read coupon_info into OnSale entries.
     */
    public static List<OnSale> getOnSaleUsedList(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();

        String onSale_list = JsonHelper.toJsonObject(responseData).optString("coupon_info");
        List<OnSale> onSale = gson.fromJson(onSale_list,
                new TypeToken<List<OnSale>>() {
                }.getType());
        return onSale;
    }

    /**
     * Same key and type as getOnSaleUsedList, so both lists share one payload format.
     */
    public static List<OnSale> getOnSaleUnUsedList(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();

        String onSale_list = JsonHelper.toJsonObject(responseData).optString("coupon_info");
        List<OnSale> onSale = gson.fromJson(onSale_list,
                new TypeToken<List<OnSale>>() {
                }.getType());
        return onSale;
    }

    /**
     * Dream tags come from dream_tag_list and map onto Mark; userHobby does the same with
     * hobby_tag_list.
     */
    public static List<Mark> userDream(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);

        String str = JsonHelper.toJsonObject(responseData)
                .optString("dream_tag_list");

        Gson gson = new Gson();

        List<Mark> lists = gson.fromJson(str,
                new TypeToken<List<Mark>>() {
                }.getType());
        return lists;
    }

    /**
     * Hobby tags come from hobby_tag_list and use the same Mark type as userDream.
     */
    public static List<Mark> userHobby(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);

        String str = JsonHelper.toJsonObject(responseData)
                .optString("hobby_tag_list");

        Gson gson = new Gson();

        List<Mark> lists = gson.fromJson(str,
                new TypeToken<List<Mark>>() {
                }.getType());
        return lists;
    }

    /**
     * Returns the payload's success flag, false when it is missing.
     */
    public static boolean updateUserDream(String responseJSON)
            throws JSONException, ResponseException, SessionInvalidException {
        String responseData = getResponseData(responseJSON);
        boolean isSuccess = JsonHelper.toJsonObject(responseData).optBoolean("success", false);
        return isSuccess;
    }

    /**
     * Returns the payload's success flag, false when it is missing.
     */
    public static boolean updateUserHobby(String responseJSON)
            throws JSONException, ResponseException, SessionInvalidException {
        String responseData = getResponseData(responseJSON);
        boolean isSuccess = JsonHelper.toJsonObject(responseData).optBoolean("success", false);
        return isSuccess;
    }

    /**
     * 一键发布，获取常用地点
     *
     * @param response
     * @return String
     * @throws SessionInvalidException
     * @throws JSONException
     * @throws ResponseException
     */
    public static String getOftenPlace(String response)
            throws SessionInvalidException, JSONException, ResponseException {
        // Returns place_to_choice as raw text without mapping it, and "" when it is absent.
        String responseData = getResponseData(response);
        String places = JsonHelper.toJsonObject(responseData).optString(
                "place_to_choice");
        return places;
    }

    /**
     * 一键发布，上传常用地点
     *
     * @param response
     * @return String
     * @throws SessionInvalidException
     * @throws JSONException
     * @throws ResponseException
     */
    public static String uploadOftenPlace(String response)
            throws SessionInvalidException, JSONException, ResponseException {
        // The success value is returned as text, not as a boolean: a missing key gives "", so
        // callers must compare the string themselves.
        String responseData = getResponseData(response);
        String isSuccess = JsonHelper.toJsonObject(responseData).optString(
                "success");
        return isSuccess;
    }

    /**
     * 市际拼车路线列表
     */
    public static List<DriverBetweenCityModel> listIntercity(String response)
            throws JSONException, ResponseException, SessionInvalidException {
        // Intercity parsers read their array from a data key nested inside response_data.
        String responseData = getResponseData(response);
        String str = JsonHelper.toJsonObject(responseData).optString("data");
        Gson gson = new Gson();
        List<DriverBetweenCityModel> lists = gson.fromJson(str,
                new TypeToken<List<DriverBetweenCityModel>>() {
                }.getType());
        return lists;
    }

    /**
     * 市际拼车，添加路线
     */
    public static ArrayList<DriverBetweenCityModel> addIntercity(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        // Gson builds an ArrayList for a List type, which is what lets the result of this List
        // TypeToken be held as an ArrayList.
        String responseData = getResponseData(response);
        String str = JsonHelper.toJsonObject(responseData).optString("data");
        Gson gson = new Gson();
        ArrayList<DriverBetweenCityModel> lists = gson.fromJson(str,
                new TypeToken<List<DriverBetweenCityModel>>() {
                }.getType());
        return lists;
    }

    /**
     * True only when c_id is present, non-empty and not "-1". For example, a payload without c_id
     * defaults to "-1" and gives false, while a c_id of "12" gives true.
     */
    public static boolean delIntercity(String response) throws JSONException, ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        String cId = JsonHelper.toJsonObject(responseData).optString("c_id", "-1");
        return !TextUtils.isEmpty(cId) && !TextUtils.equals("-1", cId);
    }

    /**
     * 获取市际拼车的路线列表
     *
     * @param response
     * @return List<BetweenCityModel>
     * @throws JSONException
     * @throws ResponseException
     * @throws SessionInvalidException
     */
    public static List<BetweenCityModel> getIntercityRoute(
            String response) throws JSONException, ResponseException, SessionInvalidException {
        // Reads the data array into BetweenCityModel entries; the result feeds
        // getIntericityRouteAddrs.
        String responseData = getResponseData(response);
        String str = JsonHelper.toJsonObject(responseData).optString("data");
        Gson gson = new Gson();
        List<BetweenCityModel> lists = gson.fromJson(str,
                new TypeToken<List<BetweenCityModel>>() {
                }.getType());
        return lists;
    }

    /**
     * 市际拼车路线地址列表
     *
     * @param intercityRoutes
     * @return 出发城市到目的城市列表的映射
     */
    public static Map<String, ArrayList<String>> getIntericityRouteAddrs(
            List<BetweenCityModel> intercityRoutes) {
        // Groups destination city names under their start city. The TreeMap orders start cities by
        // natural string order, and each destination list keeps first-seen order without
        // duplicates. For example, routes A→B, A→C, A→B and D→B give {A:[B,C], D:[B]}; an empty
        // input gives an empty map.
        Map<String, ArrayList<String>> addrs = new TreeMap<String, ArrayList<String>>();
        for (int i = 0; i < intercityRoutes.size(); i++) {
            BetweenCityModel model = intercityRoutes.get(i);
            String sCName = model.getS_c_name();
            String endCName = model.getE_c_name();
            if (addrs.containsKey(sCName)) {
                ArrayList<String> ss = addrs.get(sCName);
                // contains keeps duplicate destinations out of a start city's list, at the cost of
                // a linear scan for each route.
                if (!ss.contains(endCName)) {
                    ss.add(endCName);
                }
            } else {
                ArrayList<String> ss = new ArrayList<String>();
                ss.add(endCName);
                addrs.put(sCName, ss);
            }
        }
        return addrs;
    }

    /**
     * 市际拼车返回价格信息
     *
     * @param response
     * @return IntercityPrice
     * @throws JSONException
     * @throws ResponseException
     * @throws SessionInvalidException
     */
    public static IntercityPrice routePrice(String response) throws JSONException, ResponseException,
            SessionInvalidException {
        // Maps the whole payload onto IntercityPrice, with no nested key selected.
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        IntercityPrice interCityPrice = gson.fromJson(responseData,
                IntercityPrice.class);
        return interCityPrice;
    }

    /**
     * Same mapping as getAddRouteResult: the whole payload becomes a Route.
     */
    public static Route routeAdd(String response) throws JSONException,
            ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        Gson gson = new Gson();
        Route routes = gson.fromJson(responseData, Route.class);
        return routes;

    }

    /**
     * 市际拼车的路线列表
     *
     * @param response
     * @return List<BetweenCityRouteModel>
     * @throws JSONException
     * @throws ResponseException
     * @throws SessionInvalidException
     */
    public static List<BetweenCityRouteModel> intercityRouteList(String response) throws JSONException, ResponseException, SessionInvalidException {
        // Reads the data array into BetweenCityRouteModel entries; an absent key gives a null
        // list.
        String responseData = getResponseData(response);
        String str = JsonHelper.toJsonObject(responseData).optString("data");
        Gson gson = new Gson();
        List<BetweenCityRouteModel> lists = gson.fromJson(str,
                new TypeToken<List<BetweenCityRouteModel>>() {
                }.getType());
        return lists;
    }

    //添加市际拼车订单
    public static boolean orderIntercityAdd(String response) throws JSONException, ResponseException, SessionInvalidException {
        // Envelope check only; the return is always true.
        getResponseData(response);
        boolean result = true;
        return result;
    }

    /**
     * The statistics are nested under evaluate_info and re-serialized for Gson before mapping onto
     * EvaludateInfo.
     */
    public static EvaludateInfo evaluateStatistics(String response) throws JSONException, ResponseException, SessionInvalidException {
        String responseData = getResponseData(response);
        JSONObject object = JsonHelper.toJsonObject(responseData).optJSONObject("evaluate_info");
        Gson gson = new Gson();
        EvaludateInfo evaluate = gson.fromJson(object.toString(), EvaludateInfo.class);
        return evaluate;
    }

    /**
     * 获取排行榜信息
     */
    public static List<RankInfo> rankInfos(String response) throws JSONException, ResponseException, SessionInvalidException {
        // Rank entries come from the data key inside the payload and are mapped into a typed list.
        String responseData = getResponseData(response);
        String str = JsonHelper.toJsonObject(responseData).optString("data");
        Gson gson = new Gson();
        List<RankInfo> lists = gson.fromJson(str,
                new TypeToken<List<RankInfo>>() {
                }.getType());
        return lists;
    }
}
