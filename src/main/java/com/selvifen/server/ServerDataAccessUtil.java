/*
 * Wraps every client call to the app's backend as a static method that fills a RequestParams,
 * often passes ids, phone numbers or codes through EncryptUtils.encrypt, and wraps the caller's
 * ResultCallback in a CallbackResponseHandler. Each of these methods ends in goAccess, which
 * checks connectivity, appends a fixed set of session, device and location fields, and sends the
 * request as GET or POST on one shared AsyncHttpClient. The client lives in a static field that
 * initialHttpClient creates lazily. The field is only reset by process restart, and
 * cancelAllRequests works on it. converBaiPosition2Gaode is the one call that bypasses goAccess
 * and talks to an external coordinate service directly.
 */
package com.selvifen.server;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.selvifen.SelviFenApplication;
import com.selvifen.api.CallbackResponseHandler;
import com.selvifen.api.RequestHandle;
import com.selvifen.api.ResultCallback;
import com.selvifen.common.RequestUrl;
import com.selvifen.model.CarInfo;
import com.selvifen.util.AppUtils;
import com.selvifen.util.CommonUtil;
import com.selvifen.util.EncryptUtils;
import com.selvifen.util.IntentUtils;
import com.selvifen.util.Logger;
import com.selvifen.util.NetworkUtils;
import com.selvifen.util.SharedPrefs;

import java.util.Set;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerDataAccessUtil {

    /**
     * Holds the fully qualified class name and is used as the log tag by getPersonEvaluate and
     * goAccess.
     */
    private static String TAG = ServerDataAccessUtil.class.getName();

    /**
     * Single client shared by every request built here and by anything else that reads this public
     * field; it stays null until initialHttpClient first runs, so cancelAllRequests does nothing
     * before the first request.
     */
    public static AsyncHttpClient asyncHttpClient = null;

    /**
     * Creates the client only when the field is null, so the timeouts are applied once and later
     * calls are no-ops; both the connect timeout and the response timeout are 1000 * 15 = 15 000
     * ms.
     */
    private static void initialHttpClient() {
        if (asyncHttpClient == null) {
            asyncHttpClient = new AsyncHttpClient();
            asyncHttpClient.setTimeout(1000 * 15);
            asyncHttpClient.setResponseTimeout(1000 * 15);
        }
    }

    /**
     * Sends the screen height as a GET to START_UP; it skips the explicit initialHttpClient call
     * that most methods make and relies on goAccess creating the client before use.
     */
    public static RequestHandle startUp(String height,
                                            ResultCallback serverCallBack) {
        RequestParams params = new RequestParams();
        params.put("height", height);
        return goAccess(RequestUrl.START_UP, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Only the phone number is encrypted; code and merch_id go in plain text, and type 1 makes
     * goAccess send this as a POST. An exception from encrypt escapes before any request is built
     * or sent.
     */
    public static RequestHandle login(String phone, String code,String merch_id,
                                          ResultCallback serverCallBack)throws Exception {
        RequestParams params = new RequestParams();
        params.put("phone", EncryptUtils.encrypt("YOUR_AES_KEY",phone));
        params.put("code", code);
        params.put("merch_id", merch_id);
        return goAccess(RequestUrl.LOGIN, params, 1,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * The encrypted phone is the only field this method adds itself; the rest come from goAccess,
     * and an encryption failure propagates to the caller with nothing sent.
     */
    public static RequestHandle sendSMS(String phone,
                                            ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("phone", EncryptUtils.encrypt("YOUR_AES_KEY",phone));
        return goAccess(RequestUrl.SEND_SMS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Same parameter shape and error behaviour as sendSMS; only the endpoint differs.
     */
    public static RequestHandle sendSMSVoice(String phone,
                                                 ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("phone", EncryptUtils.encrypt("YOUR_AES_KEY",phone));
        return goAccess(RequestUrl.SEND_SMS_VOICE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * The int type uses RequestParams' int overload of put rather than being turned into a string
     * here.
     */
    public static RequestHandle getBannerByType(int type,
                                                    ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("type", type);
        return goAccess(RequestUrl.BANNER, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Builds a partial profile update: every argument is added only when TextUtils.isEmpty is
     * false, so both null and "" leave its key out entirely. For example, passing only nickname
     * "Tom" with every other argument null sends nickname=Tom plus the common fields from
     * goAccess.
     */
    public static RequestHandle updateUserInfo(String gender,
                                                   String avatar, String nickname, String profession,
                                                   String car_pic, String car_num, String car_color,
                                                   String car_model, String age, String travelcard_pic,
                                                   String drivercard_pic, String hometown, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(gender)) {
            // gender is the one argument sent under a different key name, sex; every other key
            // matches its parameter name.
            params.put("sex", gender);
        }
        if (!TextUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(profession)) {
            params.put("profession", profession);
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(car_pic)) {
            params.put("car_pic", car_pic);
        }
        if (!TextUtils.isEmpty(car_num)) {
            params.put("car_num", car_num);
        }
        if (!TextUtils.isEmpty(car_color)) {
            params.put("car_color", car_color);
        }
        if (!TextUtils.isEmpty(car_model)) {
            params.put("car_model", car_model);
        }
        if (!TextUtils.isEmpty(age)) {
            params.put("age", age);
        }
        if (!TextUtils.isEmpty(travelcard_pic)) {
            params.put("travelcard_pic", travelcard_pic);
        }
        if (!TextUtils.isEmpty(drivercard_pic)) {
            params.put("drivercard_pic", drivercard_pic);
        }
        if (!TextUtils.isEmpty(hometown)) {
            params.put("hometown", hometown);
        }
        return goAccess(RequestUrl.USER_UPDATE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * If encryption throws, the stack trace is printed and the request still goes to USER_CENTER
     * with no u_id field at all.
     */
    public static RequestHandle getPersonInfo(String u_id,
                                                  ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        try {
            params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY",u_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.USER_CENTER, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle getPersonEvaluate(String u_id,
                                                      String person_type, int page, int count,
                                                      ResultCallback serverCallBack) {
        initialHttpClient();
        // Logs the requested page number under TAG before the request is built.
        Logger.i(TAG, " ********** " + page);
        RequestParams params = new RequestParams();
        // All four puts share one try, so if encrypting u_id throws, person_type, page and count
        // are skipped as well and the request goes out with only the common fields. page and count
        // become strings by concatenation, e.g. 2 becomes "2".
        try {
            params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY",u_id));
            params.put("person_type", person_type);
            params.put("page", "" + page);
            params.put("count", "" + count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.USER_EVALUATE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sent as a POST (type 1); both the id number and the real name travel unencrypted.
     */
    public static RequestHandle updateUserInfoInsurance(
            String id_number_ins, String real_name_ins,
            ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("id_number_ins", id_number_ins);
        params.put("real_name_ins", real_name_ins);
        return goAccess(RequestUrl.USER_UPDATE_INSURANCE, params, 1,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Here u_id is sent as given, without the encryption getPersonInfo applies to the same key.
     */
    public static RequestHandle getHistoryAddress(String u_id,
                                                      ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("u_id", u_id);
        return goAccess(RequestUrl.GET_ADDRESS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Same plain u_id handling as getHistoryAddress, against the endpoint that clears the stored
     * addresses.
     */
    public static RequestHandle clearHistoryAddress(String u_id,
                                                        ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("u_id", u_id);
        return goAccess(RequestUrl.CLEAR_ADDRESS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Posts a new route as GET to ADD_ROUTE. is_intercity, carpool_type and u_id are added only
     * when non-null, and the second departure time with its two level values is added only when
     * isRound is true.
     */
    public static RequestHandle addRoute(String person_type, String type,
                                             String price, String pay_type,
                                             String start_place, String start_city, String start_x,
                                             String start_y, String end_place, String end_city,
                                             String end_x, String end_y, String distance,
                                             String start_off_time, String start_off_time2, String remark,
                                             String is_intercity, String carpool_type,
                                             String person_sum, String u_id, int route_near_level1,
                                             int time_near_level1,boolean isRound, int route_near_level2, int time_near_level2, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();

        // Every put sits in one try, so if encrypting u_id throws, route_near_level1,
        // time_near_level1 and any round-trip fields are never added, yet the request is still
        // sent with the fields put before the failure.
        try {
            params.put("person_type", person_type);
            params.put("type", type);
            params.put("price", price);
            params.put("pay_type", pay_type);
            params.put("start_place", start_place);
            params.put("start_city", start_city);
            params.put("start_x", start_x);
            params.put("start_y", start_y);
            params.put("end_place", end_place);
            params.put("end_city", end_city);
            params.put("end_x", end_x);
            params.put("end_y", end_y);
            params.put("distance", distance);
            params.put("start_off_time", start_off_time);
            params.put("remark", remark);
            params.put("person_sum", person_sum);
            // A null check only, unlike updateUserInfo's isEmpty: an empty string here is still
            // sent as an empty value.
            if (is_intercity != null)
                params.put("is_intercity", is_intercity);
            if (carpool_type != null)
                params.put("carpool_type", carpool_type);
            if (u_id != null) {
                params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", u_id));
            }
            params.put("route_near_level1",route_near_level1);
            params.put("time_near_level1",time_near_level1);
            // When isRound is false the start_off_time2, route_near_level2 and time_near_level2
            // arguments are ignored; for example, passing isRound false with start_off_time2
            // "08:00" sends no start_off_time2 key.
            if (isRound) {
                params.put("start_off_time2",start_off_time2);
                params.put("route_near_level2",route_near_level2);
                params.put("time_near_level2",time_near_level2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.ADD_ROUTE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Re-submits an existing route by its encrypted r_id with new place, time, price and seat
     * data; unlike addRoute it carries no type, pay_type or near-level fields.
     */
    public static RequestHandle reAddRoute(String r_id, String price,
                                               String start_place, String start_city, String start_x,
                                               String start_y, String end_place, String end_city,
                                               String end_x, String end_y, String distance,
                                               String start_off_time, String remark, String person_sum,
                                               ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        try {
            // r_id is encrypted first inside the shared try, so an encryption failure skips every
            // later field and the request goes out with only the common fields.
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
            params.put("start_place", start_place);
            params.put("start_city", start_city);
            params.put("start_x", start_x);
            params.put("start_y", start_y);
            params.put("end_place", end_place);
            params.put("end_city", end_city);
            params.put("end_x", end_x);
            params.put("end_y", end_y);
            params.put("distance", distance);
            params.put("price", price);
            params.put("start_off_time", start_off_time);
            params.put("remark", remark);
            params.put("person_sum", person_sum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.READD_ROUTE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Filters the route list by person_type, sent as given.
     */
    public static RequestHandle getRouteList(String personType,
                                                 ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("person_type", personType);
        return goAccess(RequestUrl.ROUTE_LIST, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields that goAccess appends.
     */
    public static RequestHandle getRouteSetting(ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.GET_ROUTE_SETTING, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Writes a single setting under a caller-chosen key through the Object overload of put; any
     * exception from put is printed, and the request is sent without that key.
     */
    public static RequestHandle routeSetting(String key, Object value,
                                                 ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        try {
            params.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.ROUTE_SETTING, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Shares the ROUTE_SETTING endpoint with routeSetting but always sends exactly these two time
     * fields.
     */
    public static RequestHandle routeSettingTime(
            String no_disturbing_time_start, String no_disturbing_time_end,
            ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        try {
            params.put("no_disturbing_time_start", no_disturbing_time_start);
            params.put("no_disturbing_time_end", no_disturbing_time_end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.ROUTE_SETTING, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Both ids are encrypted inside one try, so if encrypting routeId throws, o_id is skipped too
     * and the request still goes to ADD_ORDER.
     */
    public static RequestHandle addOrder(String routeId, String orderId,
                                             ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        try {
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY",routeId));
            params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY",orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.ADD_ORDER, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Same fields and failure behaviour as addOrder, aimed at ADD_SFC_ORDER instead.
     */
    public static RequestHandle addSFCOrder(String routeId, String orderId,
                                                ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        try {
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY",routeId));
            params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY",orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.ADD_SFC_ORDER, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Only the encrypted route id is sent; if encryption throws, the request still goes out
     * without r_id.
     */
    public static RequestHandle nearbyAddOrder(String routeId,
                                                   ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        try {
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY",routeId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.ORDER_NEAR_ADD, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Same shape as nearbyAddOrder, aimed at ORDER_SF_NEARC_ADD.
     */
    public static RequestHandle nearbySFCAddOrder(String routeId,
                                                      ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        try {
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY",routeId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.ORDER_SF_NEARC_ADD, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * This and the next three list methods are identical apart from the endpoint: passenger list,
     * passenger home list, driver list and driver home list, each filtered by status as given.
     */
    public static RequestHandle getPassengerOrderList(String status,
                                                          ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("status", status);
        return goAccess(RequestUrl.ORDER_LIST_P, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle getHomePassengerOrderList(String status,
                                                              ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("status", status);
        return goAccess(RequestUrl.HOME_ORDER_LIST_P, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle getDriverOrderList(String status,
                                                       ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("status", status);
        return goAccess(RequestUrl.ORDER_LIST_D, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle getHomeDriverOrderList(String status,
                                                           ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("status", status);
        return goAccess(RequestUrl.HOME_ORDER_LIST_D, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Encryption failure propagates as an exception, so no request is sent and no handle is
     * returned.
     */
    public static RequestHandle getOrderDetail(String order_id,
                                                   ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY",order_id));
        return goAccess(RequestUrl.ORDER_DETAIL, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * The coupon code is encrypted before sending; a failure propagates to the caller.
     */
    public static RequestHandle addCoupon(String code,
                                              ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("code", EncryptUtils.encrypt("YOUR_AES_KEY",code));
        return goAccess(RequestUrl.USER_COUPON_ADD, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields that goAccess appends.
     */
    public static RequestHandle getCouponList(ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.USER_COUPON, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sent as a POST (type 1). All six fields are put regardless of type, so the caller supplies
     * whichever account fields apply and the rest go as given.
     */
    public static RequestHandle getCash(String money, String type,
                                            String alipay_account, String realname, String bank_account,
                                            String bank_name, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("money", money);
        params.put("type", type);
        params.put("alipay_account", alipay_account);
        params.put("realname", realname);
        params.put("bank_account", bank_account);
        params.put("bank_name", bank_name);
        return goAccess(RequestUrl.GET_CASH, params, 1,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * page and count are passed through as strings without any range check.
     */
    public static RequestHandle getUserMoneyDetails(String page,
                                                        String count, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("count", count);
        return goAccess(RequestUrl.USER_MONEY_DETAIL, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * type is optional: it is left out when null or empty, while page and count are always sent.
     */
    public static RequestHandle getAccountDetails(String page,
                                                      String count, String type, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("count", count);
        if (!TextUtils.isEmpty(type))
            params.put("type", type);

        return goAccess(RequestUrl.ACCOUNT_DETAIL, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Differs from getAccount only in endpoint, USER_ACCOUNT versus USER_ACCOUNT_NEW; neither adds
     * its own fields.
     */
    public static RequestHandle getUserAccount(
            ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.USER_ACCOUNT, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle getAccount(
            ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.USER_ACCOUNT_NEW, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Only the order id is encrypted; person_type, reason_type and reason go in plain text.
     */
    public static RequestHandle orderCancle(String o_id,
                                                String person_type, String reason_type, String reason,
                                                ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY",o_id));
        params.put("person_type", person_type);
        params.put("reason_type", reason_type);
        params.put("reason", reason);
        return goAccess(RequestUrl.ORDER_CANCLE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Cancel variant for paid orders; unlike orderCancle it sends no person_type.
     */
    public static RequestHandle orderCanclePayed(String o_id,
                                                     String reason, String reason_type,
                                                     ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY",o_id));
        params.put("reason", reason);
        params.put("reason_type", reason_type);
        return goAccess(RequestUrl.ORDER_CANCEL_PAYED, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * The route id is encrypted and the free-text reason is sent as given.
     */
    public static RequestHandle routeCancle(String r_id, String reason,
                                                ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY",r_id));
        params.put("reason", reason);
        return goAccess(RequestUrl.ROUTE_CANCLE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * tag_version is passed through unchanged as a plain string.
     */
    public static RequestHandle getUserTags(String tag_version,
                                                ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("tag_version", tag_version);
        return goAccess(RequestUrl.USER_ALL_LABELS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Encryption has its own try, so tag_id is still added even when u_id fails to encrypt; this
     * contrasts with getPersonEvaluate, where one failure drops every later field.
     */
    public static RequestHandle getUserEvaluateTag(String u_id,
                                                       String tag_id, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        try {
            params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY",u_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("tag_id", tag_id);
        return goAccess(RequestUrl.USER_EVALUATE_LABEL, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle getUserAddTag(String tag,
                                                  ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("tag", tag);
        return goAccess(RequestUrl.USER_ADD_LABEL, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * person_type is put before u_id is encrypted, but an encryption failure escapes the method,
     * so nothing is sent either way.
     */
    public static RequestHandle getUserStatistics(String person_type,
                                                      String u_id, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("person_type", person_type);
        params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY",u_id));
        return goAccess(RequestUrl.USER_STATISTICS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Opens a route by its encrypted id; closeRoute below is the same call against ROUTE_CLOSE.
     */
    public static RequestHandle openRoute(String route_id,
                                              ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY",route_id));
        return goAccess(RequestUrl.ROUTE_OPEN, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle closeRoute(String route_id,
                                               ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY",route_id));
        return goAccess(RequestUrl.ROUTE_CLOSE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends distance, both endpoints' coordinates and both city names unencrypted, each exactly as
     * passed by the caller.
     */
    public static RequestHandle getPrice(String distance,
                                             String start_x, String start_y, String end_x, String end_y,
                                             String start_city, String end_city, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("distance", distance);
        params.put("start_x", start_x);
        params.put("start_y", start_y);
        params.put("end_x", end_x);
        params.put("end_y", end_y);
        params.put("start_city", start_city);
        params.put("end_city", end_city);
        return goAccess(RequestUrl.GET_PRICE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields that goAccess appends.
     */
    public static RequestHandle getQiniuToken(ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.GET_QINIU_TOKEN, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }


    /**
     * Sends only the common fields, so the server has just the session and device data to go on.
     */
    public static RequestHandle getOrderToPay(ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.ORDER_TOPAY, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Encrypts the order id and sends it to ORDER_ONCAR.
     */
    public static RequestHandle getOrderOncar(String o_id,
                                                  ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY",o_id));
        return goAccess(RequestUrl.ORDER_ONCAR, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * o_id is always encrypted; code is optional and, when present, is encrypted as well, while
     * null or "" leaves the key out.
     */
    public static RequestHandle getOrderPay(String o_id, String code,
                                                ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY",o_id));
        if (!TextUtils.isEmpty(code))
            params.put("code", EncryptUtils.encrypt("YOUR_AES_KEY",code));
        return goAccess(RequestUrl.ORDER_PAY, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Passenger-side evaluation: besides score and text it sends the e_is_spec_location flag,
     * which the driver-side method does not.
     */
    public static RequestHandle orderEvaluateP(String o_id,
                                                   String evaluate, String evaluate_score,
                                                   String e_is_punctural, String e_is_see_again, String e_is_spec_location,
                                                   ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY",o_id));
        params.put("evaluate", evaluate);
        params.put("evaluate_score", evaluate_score);
        params.put("e_is_punctural", e_is_punctural);
        params.put("e_is_spec_location", e_is_spec_location);
        params.put("e_is_see_again", e_is_see_again);
        return goAccess(RequestUrl.ORDER_EVALUDATE_P, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Driver-side evaluation: sends e_is_politely in place of the passenger-side
     * e_is_spec_location flag.
     */
    public static RequestHandle orderEvaluateD(String o_id,
                                                   String evaluate, String evaluate_score,
                                                   String e_is_punctural, String e_is_politely, String e_is_see_again,
                                                   ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", o_id));
        params.put("evaluate", evaluate);
        params.put("evaluate_score", evaluate_score);
        params.put("e_is_punctural", e_is_punctural);
        params.put("e_is_politely", e_is_politely);
        params.put("e_is_see_again", e_is_see_again);

        return goAccess(RequestUrl.ORDER_EVALUDATE_D, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * u_id is sent plain here, although several other methods encrypt the same key.
     */
    public static RequestHandle evaluateList(String u_id,
                                                 ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("u_id", u_id);
        return goAccess(RequestUrl.EVALUDATE_LIST, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields that goAccess appends.
     */
    public static RequestHandle activeApp(ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.ACTIVE_APP, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends the encrypted route id to ROUTE_PUSH.
     */
    public static RequestHandle routePush(String r_id,
                                               ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.ROUTE_PUSH, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends the encrypted route id to ROUTE_STATUS.
     */
    public static RequestHandle routeStatus(String r_id,
                                                ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.ROUTE_STATUS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Every field is put unconditionally, including start_off_time2, unlike addRoute which gates
     * it on isRound; it uses one near-level pair without the 1 and 2 suffixes, plus r_is_open.
     */
    public static RequestHandle routeEdit(String r_id, String person_type,
                                              String type, String price, String pay_type, String start_place,
                                              String start_city, String start_x, String start_y,
                                              String end_place, String end_city, String end_x, String end_y,
                                              String start_off_time, String start_off_time2, String distance,
                                              int route_near_level, int time_near_level, String r_is_open,
                                              ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));// 线路
        // ID
        // 加密
        params.put("person_type", person_type);
        params.put("type", type);
        params.put("price", price);
        params.put("pay_type", pay_type);
        params.put("start_place", start_place);
        params.put("start_city", start_city);
        params.put("start_x", start_x);
        params.put("start_y", start_y);
        params.put("end_place", end_place);
        params.put("end_city", end_city);
        params.put("end_x", end_x);
        params.put("end_y", end_y);
        params.put("start_off_time", start_off_time);
        params.put("start_off_time2", start_off_time2);
        params.put("distance", distance);
        params.put("route_near_level", route_near_level);
        params.put("time_near_level", time_near_level);
        params.put("r_is_open",r_is_open);
        return goAccess(RequestUrl.ROUTE_EDIT, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends the encrypted route id to ROUTE_DELETE.
     */
    public static RequestHandle deleteRoute(String r_id,
                                                ResultCallback serverCallBack)throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.ROUTE_DELETE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Detail lookups for passenger and driver both key on the encrypted route id, not an order id.
     */
    public static RequestHandle getPassengerOrderDetail(String r_id,
                                                            ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.ORDER_DETAIL_P, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Same shape as getPassengerOrderDetail, aimed at ORDER_DETAIL_D.
     */
    public static RequestHandle getDriverOrderDetail(String r_id,
                                                         ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.ORDER_DETAIL_D, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Both picture values are put unconditionally and unencrypted.
     */
    public static RequestHandle userDriverCheck(String travelcard_pic,
                                                    String drivercard_pic,
                                                    ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("travelcard_pic", travelcard_pic);
        params.put("drivercard_pic", drivercard_pic);
        return goAccess(RequestUrl.USER_DRIVER_CHECK, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Reads evaluations of the user given by the encrypted u_id for one person_type.
     */
    public static RequestHandle allOthersEvaluate(String u_id,
                                                      String person_type, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", u_id));
        params.put("person_type", person_type);
        return goAccess(RequestUrl.ALL_OTHERS_EVALUATE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Carries no user id of its own; the user is identified only through the sessionid that
     * goAccess adds.
     */
    public static RequestHandle allMineEvaluate(String person_type,
                                                    ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("person_type", person_type);
        return goAccess(RequestUrl.ALL_MINE_EVALUATE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields, so the session being ended is the sessionid goAccess attaches
     * when one is stored.
     */
    public static RequestHandle logout(ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.LOGOUT, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Single-user lookup encrypts the phone, whereas getUserInfoMulti sends its joined phone list
     * unencrypted.
     */
    public static RequestHandle getUserInfo(String phone, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("phone", EncryptUtils.encrypt("YOUR_AES_KEY",phone));
        return goAccess(RequestUrl.USER_INFO, params, 0,
                new CallbackResponseHandler(serverCallBack));

    }

    /**
     * Sends the encrypted route id to ORDER_STATUSS.
     */
    public static RequestHandle getOrderStatus(String r_id,
                                                   ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.ORDER_STATUSS, params, 0,
                new CallbackResponseHandler(serverCallBack));

    }

    /**
     * Even the time value is encrypted before sending.
     */
    public static RequestHandle userCouponShare(String time, ResultCallback serverCallBack)throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("time", EncryptUtils.encrypt("YOUR_AES_KEY", time));
        return goAccess(RequestUrl.USER_COUPON_SHARE, params, 0,
                new CallbackResponseHandler(serverCallBack));

    }

    /**
     * Route info and the nearby variant below differ only in endpoint.
     */
    public static RequestHandle getRouteInfo(String r_id,
                                                 ResultCallback serverCallBack)  throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.ROUTE_INFO, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle getNearbyRouteInfo(String r_id,
                                                       ResultCallback serverCallBack) throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.ROUTE_INFO_NEARBY, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Same endpoint and parameter as startUp; the only difference is that this one declares throws
     * Exception.
     */
    public static RequestHandle getLoadingImg(String height,
                                                  ResultCallback serverCallBack)  throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("height", height);
        return goAccess(RequestUrl.START_UP, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * gender falls back to "1" when null or empty; page, count and type are sent as given.
     */
    public static RequestHandle routeNear(String page, String count, String type, String gender,
                                              ResultCallback serverCallBack)  throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("count", count);
        params.put("type", type);
        params.put("gender", TextUtils.isEmpty(gender) ? "1" : gender);
        return goAccess(RequestUrl.ROUTE_NEAR, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Pages through system messages with page and count as strings.
     */
    public static RequestHandle systemMessages(String page, String count,
                                                   ResultCallback serverCallBack)  throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("count", count);
        return goAccess(RequestUrl.SYS_MESSAGE_LIST, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }
    /**
     * Confirms a cancellation; driverCancelConfirmNo sends the same encrypted o_id to the
     * rejecting endpoint.
     */
    public static RequestHandle driverCancelConfirmYes(String o_id,
                                                           ResultCallback serverCallBack) throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", o_id));
        return goAccess(RequestUrl.ORDER_CANCEL_CONFIRM_YES, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Same encrypted o_id as driverCancelConfirmYes, aimed at ORDER_CANCEL_CONFIRM_NO.
     */
    public static RequestHandle driverCancelConfirmNo(String o_id,
                                                          ResultCallback serverCallBack) throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", o_id));

        return goAccess(RequestUrl.ORDER_CANCEL_CONFIRM_NO, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }


    /**
     * Sends only the common fields that goAccess appends.
     */
    public static RequestHandle getCarInfoList(ResultCallback serverCallBack) throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();

        return goAccess(RequestUrl.GETCARINFOLIST, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * The invite code is sent unencrypted.
     */
    public static RequestHandle addInviter(String inviteCode, ResultCallback serverCallBack) throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("inviteCode", inviteCode);
        return goAccess(RequestUrl.ADD_INVITOR, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle invitList(String inviteCode, ResultCallback serverCallBack) throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.INVITE_LIST, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields that goAccess appends.
     */
    public static RequestHandle inviteShareInfo(ResultCallback serverCallBack) throws Exception{
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.INVITE_SHARE_INFO, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Single exit point for every backend call here: type 0 selects GET and any other value POST
     * (only login, updateUserInfoInsurance and getCash pass 1). The caller's params object is
     * filled in place with the common fields. It returns a wrapped library handle, or null when
     * the network is unavailable, so callers must check for null before cancelling.
     */
    private static RequestHandle goAccess(String url, RequestParams params,
                                              int type, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        // 判断是否连接网络，未连接网络，提示设置网络，当前网络不能用。
        if (NetworkUtils
                .isNetworkAvailable(SelviFenApplication.getInstance())) {
            // Created again here if needed, so methods that skip their own initialHttpClient call,
            // such as startUp and login, still get a client.
            initialHttpClient();
            String sessionid = SelviFenApplication.getInstance().loadUser().getSessionId();
            // sessionid is attached only when the stored user has a non-empty one, so calls made
            // before login go out without it.
            if (!TextUtils.isEmpty(sessionid)) {
                params.put("sessionid", sessionid);
            }
            // These common fields are put after the method-specific ones, so a caller's field with
            // the same name is replaced by the common value.
            params.put("os", "android");
            params.put("client_ver", AppUtils
                    .getVersionName(SelviFenApplication.getInstance()));
            params.put("os_ver", Build.VERSION.RELEASE);
            params.put("mobile_type", Build.MODEL);
            params.put("network_operator", IntentUtils
                    .getNetworkOperator(SelviFenApplication.getInstance()));
            // Location, city and channel come from SharedPrefs as whatever strings were last
            // stored under those keys.
            params.put("position_lat", SharedPrefs
                    .getInstance(SelviFenApplication.getInstance()).getString(
                            "loc_lat"));
            params.put("position_lon", SharedPrefs
                    .getInstance(SelviFenApplication.getInstance()).getString(
                            "loc_lon"));
            params.put("channel", SharedPrefs
                    .getInstance(SelviFenApplication.getInstance()).getString(
                            "pref_channel"));
            params.put("phone_id", IntentUtils
                    .getPhoneId(SelviFenApplication.getInstance()));
            // A fresh random token per request: a UUID with its dashes removed, so the
            // 36-character form becomes 32 hex characters.
            params.put("token", UUID.randomUUID().toString().replace("-", ""));
            params.put("is_shunfengche", "1");

            String loc_lat = SharedPrefs.getInstance(
                    SelviFenApplication.getInstance()).getString("loc_lat");
            String loc_lon = SharedPrefs.getInstance(
                    SelviFenApplication.getInstance()).getString("loc_lon");
            if (TextUtils.isEmpty(loc_lat) || TextUtils.isEmpty(loc_lon)) {
                Logger.d(TAG, "");
            }
            String city = SharedPrefs.getInstance(
                    SelviFenApplication.getInstance()).getString("loc_city");
            // An empty or missing stored city is replaced by a fixed default city name, so the
            // city field is always present.
            if (TextUtils.isEmpty(city)) {
                params.put("city", "北京市");
            } else {
                params.put("city", city);
            }

            com.loopj.android.http.RequestHandle requestHandle;
            // Any type other than 0 goes to post, so a value such as 2 would also be sent as a
            // POST.
            if (type == 0) {
                requestHandle = asyncHttpClient.get(url, params,
                        asyncHttpResponseHandler);
            } else {
                requestHandle = asyncHttpClient.post(url, params,
                        asyncHttpResponseHandler);
            }

            Logger.i(TAG, url);

            // The library handle is wrapped in the app's own RequestHandle type before being
            // returned.
            return new RequestHandle(requestHandle);
        } else {
            // When offline, the user sees a short toast and no request is made; the null return is
            // the only signal callers get.
            CommonUtil
                    .showToastShort(
                            "Duang，您的网络好像不给力！连好了再来呗～");
            return null;
        }
    }

    /**
     * Passes true so in-flight requests may be interrupted; it cancels everything on the shared
     * client, including requests started by other screens.
     */
    public static void cancelAllRequests() {
        if (asyncHttpClient != null) {
            asyncHttpClient.cancelAllRequests(true);
        }
    }

    /**
     * The longitude is sent under the key lng, not lon.
     */
    public static RequestHandle getLocation(String lat, String lon, ResultCallback getLocationServerCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lon);
        return goAccess(RequestUrl.GET_LOCATION, params, 0,
                new CallbackResponseHandler(getLocationServerCallBack));
    }

    /**
     * Only the car id is encrypted; colour, model, plate, picture and travel card come from
     * CarInfo's getters unencrypted.
     */
    public static RequestHandle modifyCarInfo(CarInfo carInfoUpload, ResultCallback modifyCarInfoServerCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();

        params.put("car_id", EncryptUtils.encrypt("YOUR_AES_KEY", carInfoUpload.getId()));
        params.put("car_color", carInfoUpload.getCar_color());
        params.put("car_model", carInfoUpload.getCar_model());
        params.put("car_num", carInfoUpload.getCar_num());
        params.put("car_pic", carInfoUpload.getCar_pic());
        params.put("travelcard_pic", carInfoUpload.getTravelcard_pic());
        return goAccess(RequestUrl.MODIFYCARINFO, params, 0,
                new CallbackResponseHandler(modifyCarInfoServerCallBack));
    }

    /**
     * Deletes by the encrypted car id alone.
     */
    public static RequestHandle deleteCarInfo(String carInfoId, ResultCallback deleteCarInfoServerCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("car_id", EncryptUtils.encrypt("YOUR_AES_KEY", carInfoId));
        return goAccess(RequestUrl.DELETECARINFO, params, 0,
                new CallbackResponseHandler(deleteCarInfoServerCallBack));
    }

    /**
     * Adds a car without any car_id, unlike modifyCarInfo; all values come straight from the
     * CarInfo getters.
     */
    public static RequestHandle addTwoCarInfo(CarInfo carInfoUpload, ResultCallback addTwoCarInfoServerCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("car_color", carInfoUpload.getCar_color());
        params.put("car_model", carInfoUpload.getCar_model());
        params.put("car_pic", carInfoUpload.getCar_pic());
        params.put("car_num", carInfoUpload.getCar_num());
        params.put("travelcard_pic", carInfoUpload.getTravelcard_pic());
        return goAccess(RequestUrl.ADD_TWO_CARINFO, params, 0,
                new CallbackResponseHandler(addTwoCarInfoServerCallBack));
    }

    /**
     * Sends the encrypted car id to SET_DEFAULT_CAR.
     */
    public static RequestHandle setDefaultCar(String car_id, ResultCallback setDefaultCarServerCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("car_id", EncryptUtils.encrypt("YOUR_AES_KEY", car_id));
        return goAccess(RequestUrl.SET_DEFAULT_CAR, params, 0,
                new CallbackResponseHandler(setDefaultCarServerCallBack));
    }

    public static RequestHandle getNaXieShiList(int type, int page, ResultCallback naXieShiServerCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // add takes only strings, so type and page are converted first, e.g. page 3 becomes "3".
        params.add("type", String.valueOf(type));
        params.add("page", String.valueOf(page));
        return goAccess(RequestUrl.EVALUATE_RANK, params, 0,
                new CallbackResponseHandler(naXieShiServerCallBack));
    }


    /**
     * type and page are already strings here and are added as given.
     */
    public static RequestHandle getFriendList(String type, String page, ResultCallback carpoolFriendListAsyncHttpResponseHandler) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.add("type", type);
        params.add("page", page);
        return goAccess(RequestUrl.FRIEND_LIST, params, 0,
                new CallbackResponseHandler(carpoolFriendListAsyncHttpResponseHandler));
    }

    /**
     * Sends only the common fields that goAccess appends.
     */
    public static RequestHandle getNewFriend(ResultCallback newFriendCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.NEW_FRIEND, params, 0,
                new CallbackResponseHandler(newFriendCallBack));
    }

    public static RequestHandle friend_pass(boolean pass, String uid, boolean is_pass, ResultCallback userFriendPassCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // Booleans become "true" or "false" by string concatenation; both pass and is_pass are
        // always sent alongside the encrypted friend id.
        params.add("pass", "" + pass);
        params.add("friend_u_id", EncryptUtils.encrypt("YOUR_AES_KEY", uid));
        params.add("is_pass", "" + is_pass);
        return goAccess(RequestUrl.USER_PASS, params, 0,
                new CallbackResponseHandler(userFriendPassCallBack));
    }

    /**
     * Joins the usernames into one comma-separated phones value: for {"a", "b"} the loop builds
     * "a,b," and the substring removes the trailing comma, giving "a,b". The set must not be
     * empty, because "" makes substring(0, -1) throw StringIndexOutOfBoundsException; the order
     * follows the set's own iteration order.
     */
    public static RequestHandle getUserInfoMulti(Set<String> usernames, ResultCallback messageListAsyncHttpResponseHandler) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        String s = "";
        for (String username : usernames) {
            s += username + ",";
        }
        s = s.substring(0, s.length() - 1);
        params.put("phones", s);
        return goAccess(RequestUrl.USER_INFO_MULTI, params, 0,
                new CallbackResponseHandler(messageListAsyncHttpResponseHandler));
    }

    public static RequestHandle userLike(String uid, ResultCallback callBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // The liked user's id is encrypted and sent under like_u_id.
        params.add("like_u_id", EncryptUtils.encrypt("YOUR_AES_KEY", uid));
        return goAccess(RequestUrl.USER_LIKE, params, 0,
                new CallbackResponseHandler(callBack));
    }

    public static RequestHandle userFriendAdd(String friend_u_id, ResultCallback callBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // The friend's id is encrypted and sent under friend_u_id.
        params.add("friend_u_id", EncryptUtils.encrypt("YOUR_AES_KEY", friend_u_id));
        return goAccess(RequestUrl.USER_FRIEND_ADD, params, 0,
                new CallbackResponseHandler(callBack));
    }

    /**
     * 调用接口将百度POI坐标转转高德坐标
     *
     * @param baiDuPoint
     * @param jsonHttpResponseHandler
     */
    public static void converBaiPosition2Gaode(LatLng baiDuPoint, JsonHttpResponseHandler jsonHttpResponseHandler) {
        // This request bypasses goAccess, so no network check is made and none of the common
        // session or device fields are added.
        initialHttpClient();

        // The query string is built from the point's latitude and longitude joined by a comma,
        // with coordsys=baidu naming the source system.
        String url = "http://restapi.amap.com/v3/assistant/coordinate/convert?locations=" + baiDuPoint.latitude + "," + baiDuPoint.longitude + "&coordsys=baidu&key=YOUR_AMAP_KEY";
        // The caller's handler receives the service's JSON reply; the method itself returns
        // nothing, so there is no handle to cancel apart from cancelAllRequests.
        asyncHttpClient.get(url, jsonHttpResponseHandler);

        asyncHttpClient.get(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    response.getString("locations");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    public static RequestHandle getLifePics(String uid, ResultCallback serverCallBack) throws Exception {

        initialHttpClient();
        RequestParams params = new RequestParams();
        // Reads life pictures for the encrypted user id.
        params.add("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", uid));
        return goAccess(RequestUrl.GET_LIFE_PICS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle addLifePics(String uid, String pics, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.add("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", uid));
        // pics is put unchanged after the encrypted u_id; the method does not check its format.
        params.put("pics", pics);
        return goAccess(RequestUrl.ADD_LIFE_PICS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle deleteLifePics(String uid, String url, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.add("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", uid));
        // The picture to remove is identified by its url, sent unencrypted.
        params.add("url", url);
        return goAccess(RequestUrl.DELETE_LIFE_PICS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle getOnSaleUsedList(boolean is_used, int page, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // Booleans are converted with String.valueOf, e.g. false becomes "false"; this and the
        // next method share the ONSALE_USED endpoint.
        params.add("is_used", String.valueOf(is_used));
        params.add("page", String.valueOf(page));
        return goAccess(RequestUrl.ONSALE_USED, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }


    public static RequestHandle getOnSaleUnUsedList(boolean is_used, boolean is_dead, int page, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.add("is_used", String.valueOf(is_used));
        // Differs from getOnSaleUsedList only by also sending is_dead.
        params.add("is_dead", String.valueOf(is_dead));
        params.add("page", String.valueOf(page));
        return goAccess(RequestUrl.ONSALE_USED, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields; updateUserHobby writes the matching list.
     */
    public static RequestHandle userHobby(ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.USER_HOBBY, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle updateUserHobby(String tag_ids, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // tag_ids is sent exactly as the caller built it.
        params.add("tag_ids", tag_ids);
        return goAccess(RequestUrl.UPDATE_USER_HOBBY, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields; updateUserDream writes the matching list.
     */
    public static RequestHandle userDream(ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.USER_DREAM, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle updateUserDream(String tag_ids, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // tag_ids is sent exactly as the caller built it.
        params.add("tag_ids", tag_ids);
        return goAccess(RequestUrl.UPDATE_USER_DREAM, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields that goAccess appends.
     */
    public static RequestHandle getOftenPlace(ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.GET_OFTEN_PLACE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle addOftenPlace(String stringBuilder, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // The caller's prebuilt place list string is sent unchanged as p_list.
        params.add("p_list", stringBuilder);
        return goAccess(RequestUrl.USER_PLACE_OFTEN_ADD, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields that goAccess appends.
     */
    public static RequestHandle listIntercity(ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.LIST_INTERCITY, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle addIntercity(String r_id, String c_type, String c_name, String c_start_off_time, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // Only r_id is encrypted; the c_ fields are sent as given.
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        params.put("c_type", c_type);
        params.put("c_name", c_name);
        params.put("c_start_off_time", c_start_off_time);
        return goAccess(RequestUrl.ADD_INTERCITY, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle delIntercity(String c_id, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // Deletion encrypts c_id, whereas InfoIntercity below sends the same key unencrypted.
        params.put("c_id", EncryptUtils.encrypt("YOUR_AES_KEY", c_id));
        return goAccess(RequestUrl.DEL_INTERCITY, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle InfoIntercity(String c_id, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // c_id goes in plain text here.
        params.put("c_id", c_id);
        return goAccess(RequestUrl.INFO_INTERCITY, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle getIntercityRoute(String start_x, String start_y, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // Only the start coordinates are sent.
        params.put("start_x", start_x);
        params.put("start_y", start_y);
        return goAccess(RequestUrl.GET_INTERCITY_ROUTE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Like getPrice, but also sends passenger_count; all eight values are put unconditionally as
     * strings.
     */
    public static RequestHandle routePrice(String start_x, String start_y, String end_x, String end_y, String passenger_count, String start_city, String end_city, String distance, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("start_x", start_x);
        params.put("start_y", start_y);
        params.put("end_x", end_x);
        params.put("end_y", end_y);
        params.put("passenger_count", passenger_count);
        params.put("start_city", start_city);
        params.put("end_city", end_city);
        params.put("distance", distance);
        return goAccess(RequestUrl.ROUTE_PRICE, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }


    /**
     * Intercity counterpart of addRoute, sent to INTERCITY_ROUTE_ADD: it has no is_intercity field
     * and adds passenger_count and carpool_type unconditionally.
     */
    public static RequestHandle routeAdd(String person_type, String type,
                                             String price, String pay_type,
                                             String start_place, String start_city, String start_x,
                                             String start_y, String end_place, String end_city,
                                             String end_x, String end_y, String distance,
                                             String start_off_time, String start_off_time2, String remark,
                                             String person_sum, String u_id, int route_near_level1,
                                             int time_near_level1, boolean isRound, int route_near_level2, int time_near_level2, String passenger_count, String carpool_type, ResultCallback serverCallBack) {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // These two puts sit outside the try, so they are still sent when encrypting u_id fails
        // and the later level and round-trip fields are skipped.
        params.put("passenger_count", passenger_count);
        params.put("carpool_type", carpool_type);

        try {
            params.put("person_type", person_type);
            params.put("type", type);
            params.put("price", price);
            params.put("pay_type", pay_type);
            params.put("start_place", start_place);
            params.put("start_city", start_city);
            params.put("start_x", start_x);
            params.put("start_y", start_y);
            params.put("end_place", end_place);
            params.put("end_city", end_city);
            params.put("end_x", end_x);
            params.put("end_y", end_y);
            params.put("distance", distance);
            params.put("start_off_time", start_off_time);
            params.put("remark", remark);
            params.put("person_sum", person_sum);
            if (u_id != null) {
                params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", u_id));
            }
            params.put("route_near_level1", route_near_level1);
            params.put("time_near_level1", time_near_level1);
            // As in addRoute, the second departure time and level2 values are sent only for a
            // round trip.
            if (isRound) {
                params.put("start_off_time2", start_off_time2);
                params.put("route_near_level2", route_near_level2);
                params.put("time_near_level2", time_near_level2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return goAccess(RequestUrl.INTERCITY_ROUTE_ADD, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }


    /**
     * Lists intercity routes for the encrypted route id.
     */
    public static RequestHandle intercityRouteList(String r_id, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.INTERCITY_ROUTE_LIST, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }
    /**
     * Places an intercity order against the encrypted route id.
     */
    public static RequestHandle orderIntercityAdd(String r_id, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", r_id));
        return goAccess(RequestUrl.ORDER_INTERCITY_ADD, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle evaluateStatistics(String u_id, String person_type, ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        // u_id is encrypted, while person_type is sent as given.
        params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", u_id));
        params.put("person_type",person_type);
        return goAccess(RequestUrl.EVALUATE_STATISTICS, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    /**
     * Sends only the common fields; MyFriendsRank below does the same against MY_FRIENDS_RANK.
     */
    public static RequestHandle totalRank(ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.TOTAL_RANK, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

    public static RequestHandle MyFriendsRank(ResultCallback serverCallBack) throws Exception {
        initialHttpClient();
        RequestParams params = new RequestParams();
        return goAccess(RequestUrl.MY_FRIENDS_RANK, params, 0,
                new CallbackResponseHandler(serverCallBack));
    }

}
