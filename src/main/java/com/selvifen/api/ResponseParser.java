/*
 * Turns raw server JSON replies into model objects, lists, flags and maps. Most methods first pass
 * the text through parseResponse. It checks the response_status envelope and throws on failure,
 * sending error code "99" to the application's session-invalid handler first, then records a
 * server time and hands back the response_data string. Each caller then pulls one key out of that
 * string with JsonHelper or org.json and maps it with Gson, often through a TypeToken subclass for
 * lists. The static serverTime is overwritten by every successful parseResponse call, and
 * getServerTime and parseOrderDetailFromPayload read it afterwards.
 */
package com.selvifen.api;

import android.text.TextUtils;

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
import com.selvifen.model.InviteShareInfo;
import com.selvifen.model.InvitedUsersInfo;
import com.selvifen.model.Inviter;
import com.selvifen.model.Label;
import com.selvifen.model.Mark;
import com.selvifen.model.NearbyRoute;
import com.selvifen.model.OnSale;
import com.selvifen.model.Order2Pay;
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
import com.selvifen.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class directly and never need an instance.
 */
public class ResponseParser {

        /**
         * Fully qualified class name, used as the tag for each log call in this class.
         */
        private static final String logTag = ResponseParser.class.getName();
        /**
         * Last server time recorded as text. It is null until the first successful parseResponse
         * or setServerTime call. After a successful parseResponse it is never empty, because a
         * missing value is replaced by the device clock in milliseconds.
         */
        private static String serverTime;

        /**
         * Reads two sibling keys from response_data: the user_statistics object and the
         * sys_message_version string. When user_statistics is absent, an empty string goes to
         * Gson, which yields null, so the method returns null rather than a blank User. The
         * version is attached only when a User was built.
         */
        public static User parseUserStatistics(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(responseText);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);
                JSONObject statisticsObject = object.optJSONObject("user_statistics");
                String messageversion=object.optString("sys_message_version");
                User userStatistics = gson.fromJson(statisticsObject
                                != null ? statisticsObject.toString() : "", User.class);
                if(userStatistics!=null)
                        userStatistics.setSys_message_version(messageversion);
                return userStatistics;
        }

        /**
         * Maps the whole response_data object to UserCenter. An empty data string, which is what
         * parseResponse returns when response_data is missing, returns null before Gson runs.
         */
        public static UserCenter parseUserCenter(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(responseText);
                if (TextUtils.isEmpty(resposeDataText)) return null;
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(resposeDataText, UserCenter.class);
        }

        /**
         * Deserializes the evaluate_list array from response_data. optString gives an empty string
         * when the key is missing, and Gson then returns null, not an empty list, so callers must
         * handle null.
         */
        public static List<Evaluate> parseEvaluateList(String result) throws ResponseException, SessionInvalidException, JSONException {
                String evaluateListString = parseResponse(result);
                JSONObject jsonData = JsonHelper.toJsonObject(evaluateListString);
                String evaluateList = jsonData.optString("evaluate_list");
                com.google.gson.Gson gson = new com.google.gson.Gson();

                return gson.fromJson(evaluateList, new EvaluateListType().getType());
        }

        /**
         * The return value is always true. A non-ok status is reported only by the exceptions from
         * parseResponse, never by false. The other acknowledge methods returning boolean or
         * Boolean work the same way.
         */
        public static boolean acknowledgeRequest(String result) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(result);
                return true;
        }

        public static boolean acknowledgeUpdate(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        public static boolean acknowledgeDelete(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        public static boolean parseShareResult(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        /**
         * Failure here is reported only by the exceptions thrown from parseResponse, so a caller
         * that tests the result for false never sees false.
         */
        public static boolean isSuccess(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        /**
         * Builds an OrderDetail from the order_detail object and copies three top-level
         * response_data fields onto it: server_time, is_chat_on and is_phone_on. The two flags
         * default to the string "false" when absent. A missing or non-object order_detail returns
         * null, and in that case server_time is never read.
         */
        public static OrderDetail parseOrderDetail(String result) throws ResponseException, SessionInvalidException, JSONException{
                String resposeDataText = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                OrderDetail orderDetail;
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);
                String is_chat_on=object.optString("is_chat_on","false");
                String is_phone_on=object.optString("is_phone_on","false");
                JSONObject orderDetailObject = object.optJSONObject("order_detail");

                if (orderDetailObject == null) {
                        orderDetail = null;
                } else {
                        orderDetail = gson.fromJson(orderDetailObject.toString(), OrderDetail.class);
                        // server_time is read with getString, so a missing key throws
                        // JSONException here even though parseResponse accepts its absence. An
                        // empty value is replaced with the device clock in milliseconds.
                        String server_time = object.getString("server_time");
                        if(orderDetail != null){
                                if (TextUtils.isEmpty(server_time)) {
                                        orderDetail.setServer_time("" + System.currentTimeMillis());
                                }else {
                                        orderDetail.setServer_time(server_time);
                                }
                                orderDetail.setIs_phone_on(is_phone_on);
                                orderDetail.setIs_chat_on(is_chat_on);
                        }

                }
                return orderDetail;
        }

        /**
         * Handles two reply shapes. Without coupon_info, only ali_id and u_balance are taken and
         * the coupon is null. With it, the whole response_data is mapped by Gson into Order2Pay.
         */
        public static Order2Pay parseOrder2Pay(String result) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);


                if (TextUtils.isEmpty(object.optString("coupon_info"))) {
                        String aliId = object.optString("ali_id");
                        String uBalance = object.optString("u_balance");
                        return new Order2Pay(aliId, uBalance, null);
                } else {
                        Order2Pay order2Pay = gson.fromJson(resposeDataText, Order2Pay.class);
                        Coupon coupon = order2Pay.getCoupon();
                        // A coupon whose code is empty is cleared, so callers can treat a null
                        // coupon as the only sign that there is none.
                        if (coupon != null && TextUtils.isEmpty(coupon.getCode()))
                                order2Pay.setCoupon(null);
                        return order2Pay;
                }


        }

        public static boolean acknowledgeCancel(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        public static boolean acknowledgeConfirm(String result) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(result);
                return true;
        }

        /**
         * Builds the JSONObject directly and uses getBoolean, so a missing or non-boolean is_get
         * throws JSONException. parseIsGetFlag reads the same key but returns false instead.
         */
        public static boolean parseIsGet(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String isGetString = parseResponse(responseText);
                JSONObject jsonObject = new JSONObject(isGetString);
                return jsonObject.getBoolean("is_get");
        }

        /**
         * Maps the whole response_data string to AllEvaluate. No sub-key is extracted.
         */
        public static AllEvaluate parseAllEvaluate(String result) throws ResponseException, SessionInvalidException, JSONException {
                String evaluateListString = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JsonHelper.toJsonObject(evaluateListString);
                return gson.fromJson(evaluateListString, AllEvaluate.class);
        }

        public static boolean acknowledgeRate(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                JsonHelper.toJsonObject(parseResponse(responseText));
                return true;
        }

        /**
         * optInt returns 0 when r_status is missing or not numeric, so a status of 0 cannot be
         * told apart from an absent one.
         */
        public static int parseRStatus(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                JSONObject jsonObject = JsonHelper.toJsonObject(parseResponse(responseText));
                return jsonObject.optInt("r_status");
        }

        public static boolean acknowledgeSend(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        public static boolean acknowledgeBind(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        /**
         * Maps the user_info object nested in response_data to a User. This differs from
         * parseUserIfPresent, which maps response_data itself.
         */
        public static User parseUser(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String userInfoStr = parseResponse(responseText);

                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(JsonHelper.toJsonObject(userInfoStr).optJSONObject("user_info").toString(), User.class);
        }

        /**
         * optBoolean returns false when is_get is missing or not a boolean, so absence reads the
         * same as false.
         */
        public static boolean parseIsGetFlag(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                return JsonHelper.toJsonObject(parseResponse(responseText)).optBoolean("is_get");
        }

        /**
         * Returns null when route_info is absent or not a JSON object. optJSONObject returns null
         * in both cases, and that null is checked before Gson runs.
         */
        public static Route parseRoute(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(responseText);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Route route;
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);
                JSONObject routeObject = object.optJSONObject("route_info");
                if (routeObject == null) {
                        route = null;
                } else {
                        route = gson.fromJson(routeObject.toString(), Route.class);
                }
                return route;
        }

        /**
         * Reads the same route_info key as parseRoute but maps it to OrderDetail. Unlike
         * parseOrderDetail, it attaches no server time and no chat or phone flags.
         */
        public static OrderDetail parseRouteOrderDetail(String result) throws ResponseException, SessionInvalidException, JSONException {
                String orderDetailResult = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JSONObject object = JsonHelper.toJsonObject(orderDetailResult);
                JSONObject orderDetailObject = object.optJSONObject("route_info");
                OrderDetail orderDetail;
                if (orderDetailObject == null) {
                        orderDetail = null;
                } else {
                        orderDetail = gson.fromJson(orderDetailObject.toString(), OrderDetail.class);
                }
                return orderDetail;
        }

        /**
         * Returns an empty string, not null, when img_url is missing.
         */
        public static String parseImgUrl(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String responseDataString = parseResponse(responseText);
                return JsonHelper.toJsonObject(responseDataString).optString("img_url");
        }

        /**
         * near_list is read as text and deserialized through NearbyRouteListType. A missing key
         * gives null.
         */
        public static List<NearbyRoute> parseNearbyRoutes(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String responseDataString = parseResponse(responseText);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String nearbyRoutesStr = JsonHelper.toJsonObject(responseDataString).optString("near_list");
                return gson.fromJson(nearbyRoutesStr, new NearbyRouteListType().getType());
        }

        public static boolean acknowledgeSubmit(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        /**
         * Overwrites the shared server time. parseResponse writes this field on every successful
         * call, so a value set here lasts only until the next response is parsed.
         */
        public static void setServerTime(String serverTime) {
                ResponseParser.serverTime = serverTime;
        }


        /**
         * Parses raw text without the envelope check, so a non-ok status raises no exception and
         * serverTime is left untouched. Every space is removed first, including spaces inside
         * string values: {"msg": "a b"} becomes {"msg":"ab"}. Input that is empty or made only of
         * spaces returns null.
         */
        public static Result parseResult(String response) {
                String newString = response.replace(" ", "");
                if (!TextUtils.isEmpty(newString)) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        return gson.fromJson(newString, Result.class);
                } else {
                        return null;
                }
        }

        /**
         * Reads car_list with JsonHelper.getString instead of optString, then deserializes it as
         * List<CarInfo>.
         */
        public static List<CarInfo> parseCarList(String response) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = JsonHelper.getString(JsonHelper.toJsonObject(parseResponse(response)), "car_list");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(jsonString, new CarInfoListType().getType());
        }

        /**
         * Returns whatever parseResponse or setServerTime stored last. It is null before either
         * has run.
         */
        public static String getServerTime() {
                return serverTime;
        }

        /**
         * Envelope check that the parse methods run first. The reply must parse to an object whose
         * response_status is read with getString, so a missing status throws JSONException. Any
         * status other than "ok" becomes an exception carrying response_error_code and
         * response_error_message, and the message is also read with getString. On success it
         * refreshes serverTime and returns response_data as text.
         */
        public static String parseResponse(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                JSONObject responseJsonObject = JsonHelper.toJsonObject(responseText);
                // A null object from JsonHelper is turned into JSONException, so callers get the
                // same checked exception they already declare rather than a NullPointerException
                // further down.
                if (responseJsonObject == null) {
                        LogUtil2.log(logTag, "response string may be null!" + responseText);
                        throw new JSONException("responseJsonObject is null\uff1f");
                }

                LogUtil2.log(logTag, "response: " + responseText);

                String status = responseJsonObject.getString("response_status");
                // The comparison is case-sensitive, so "OK" or any other value counts as failure.
                if (!"ok".equals(status)) {
                        String errorCode = responseJsonObject.optString("response_error_code");
                        // For code "99", handleSessionInvalid on the application instance runs
                        // before SessionInvalidException is thrown. That hook therefore runs even
                        // if a caller catches the exception. Every other code becomes a
                        // ResponseException.
                        if ("99".equals(errorCode)) {
                                SelviFenApplication.getInstance().handleSessionInvalid();
                                throw new SessionInvalidException("99", responseJsonObject.getString("response_error_message"));
                        } else {
                                throw new ResponseException(responseJsonObject.optString("response_error_code"), responseJsonObject.getString("response_error_message"));
                        }
                }
                // response_data is parsed here only to look for server_time. Callers parse the
                // returned text again for their own keys.
                JSONObject jsonData = JsonHelper.toJsonObject(responseJsonObject.optString("response_data"));

                // If server_time is absent or empty, the time falls back to
                // System.currentTimeMillis() as a decimal string. A present, non-empty value is
                // kept exactly as the server sent it.
                if (jsonData.has("server_time")) {
                        serverTime = jsonData.getString("server_time");
                        if (TextUtils.isEmpty(serverTime)) {
                                serverTime = "" + System.currentTimeMillis();
                        }
                } else {
                        serverTime = "" + System.currentTimeMillis();
                }
                // Writes the same value again through the setter. The static field already holds
                // it from the assignments above.
                setServerTime(serverTime);

                // Returns the raw data text. optString yields "" when response_data is missing,
                // and that empty string is what callers' JsonHelper and Gson calls receive.
                return responseJsonObject.optString("response_data");
        }

        /**
         * Groups city pairs by start-city name without calling parseResponse. The TreeMap keeps
         * start names in natural String order, and each value lists distinct end names in the
         * order first seen. Pairs (A,B), (A,C), (A,B), (D,B) give {A=[B, C], D=[B]}. An empty list
         * gives an empty map.
         */
        public static Map<String, ArrayList<String>> groupEndCitiesByStart(List<BetweenCityModel> list) {
                Map<String, ArrayList<String>> map = new TreeMap<String, ArrayList<String>>();
                for (int i = 0; i < list.size(); i++) {
                        BetweenCityModel cityModel = list.get(i);
                        String start = cityModel.getS_c_name();
                        String end = cityModel.getE_c_name();
                        if (map.containsKey(start)) {
                                ArrayList endList = map.get(start);
                                // contains is a linear scan of this start city's list, which keeps
                                // duplicate end names out.
                                if (!endList.contains(end))
                                        endList.add(end);
                        } else {
                                ArrayList<String> endList = new ArrayList<String>();
                                endList.add(end);
                                map.put(start, endList);
                        }
                }
                return map;
        }


        /**
         * Reads the data array as BetweenCityRouteModel items. The other intercity parsers use the
         * same data key with different element types.
         */
        public static List<BetweenCityRouteModel> parseBetweenCityRoutes(String response) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = JsonHelper.toJsonObject(parseResponse(response)).optString("data");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(jsonString, new BetweenCityRouteListType().getType());
        }

        public static boolean acknowledgeAction(String result) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(result);
                return true;
        }

        public static EvaludateInfo parseEvaluateInfo(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(responseText);
                JSONObject object = JsonHelper.toJsonObject(jsonString);
                JSONObject evluateObject = object.optJSONObject("evaluate_info");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(evluateObject.toString(), EvaludateInfo.class);
        }

        /**
         * Reads the data array, not a named list key, and deserializes it through
         * RankInfoListType.
         */
        public static List<RankInfo> parseRankList(String responseText) throws ResponseException, SessionInvalidException, JSONException {

                String jsonString = JsonHelper.toJsonObject(parseResponse(responseText)).optString("data");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(jsonString, new RankInfoListType().getType());
        }

        /**
         * Returns nothing. Returning normally is the only success signal, and any failure comes
         * out of parseResponse as an exception. The next three methods behave the same way.
         */
        public static void acknowledgeCreate(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
        }

        public static void acknowledgeModify(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
        }

        public static void acknowledgeRemove(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
        }

        public static void acknowledgeReport(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
        }

        /**
         * Besides the rank_list array, this copies server_time into SelviFenApplication.serverTime
         * as a long. That field is separate from this class's string serverTime, which
         * parseResponse has already updated.
         */
        public static List<DriverAndPassengerSayInfo> parseDriverPassengerSayList(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(responseText);
                // 获取server_Time
                String server_time = JsonHelper.getString(JsonHelper.toJsonObject(jsonString), "server_time");
                // If Long.parseLong rejects the value, a stack trace is printed and the
                // application field keeps its previous value. Parsing of rank_list then continues.
                try {
                        SelviFenApplication.serverTime = Long.parseLong(server_time);
                } catch (NumberFormatException e) {
                        e.printStackTrace();
                }
                String dataline = JsonHelper.getString(JsonHelper.toJsonObject(jsonString), "rank_list");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(dataline, new DriverPassengerSayListType().getType());
        }

        /**
         * Stores tag_version in SelviFenApplication.tagVersion before deserializing tagList. The
         * application's tag version is therefore updated even if Gson then fails or the caller
         * ignores the labels.
         */
        public static List<Label> parseLabelList(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(responseText);
                String data = JsonHelper.getString(JsonHelper.toJsonObject(jsonString), "tagList");
                SelviFenApplication.tagVersion = JsonHelper.getString(JsonHelper.toJsonObject(jsonString), "tag_version");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(data, new LabelListType().getType());
        }


        public static boolean parseIsLiked(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                return JsonHelper.toJsonObject(parseResponse(responseText)).optBoolean("is_liked");
        }

        public static boolean acknowledgeAssign(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        public static boolean acknowledgeAccept(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        /**
         * Reads the friends array. parseFriendUserInfos reads user_infos into the same Friend
         * element type.
         */
        public static List<Friend> parseFriends(String responseText) throws ResponseException, SessionInvalidException, JSONException {

                String jsonString = parseResponse(responseText);
                String friends = JsonHelper.toJsonObject(jsonString).optString("friends");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(friends, new FriendListType().getType());
        }

        public static List<Friend> parseFriendUserInfos(String responseText) throws ResponseException, SessionInvalidException, JSONException {

                String jsonString = parseResponse(responseText);
                String friendUserInfos = JsonHelper.toJsonObject(jsonString).optString("user_infos");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(friendUserInfos, new FriendInfoListType().getType());
        }

        /**
         * pic_list is read as plain strings through StringListType.
         */
        public static List<String> parsePicList(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(result);
                String dateLine = JsonHelper.getString(JsonHelper.toJsonObject(jsonString), "pic_list");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(dateLine, new StringListType().getType());
        }

  /*
    获取 服务器中的 success
  */

        public static boolean isRequestSuccess(String result) throws ResponseException, SessionInvalidException, JSONException {
                // Unlike the acknowledge methods, this returns the success flag found inside
                // response_data. It is false when the flag is missing or not a boolean.
                // isOperationSuccess, isPaymentSuccess and isBindSuccess read the same flag with
                // the same default.
                String jsonString = parseResponse(result);
                JSONObject object = JsonHelper.toJsonObject(jsonString);
                return object.optBoolean("success", false);
        }


        public static boolean isOperationSuccess(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(responseText);
                JSONObject object = JsonHelper.toJsonObject(jsonString);
                return object.optBoolean("success", false);//默认false
        }

        /**
         * parseCouponOnSale and parseOnSaleCoupons read coupon_info identically as OnSale items.
         * parseCoupons reads the same key as Coupon items.
         */
        public static List<OnSale> parseCouponOnSale(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonData = parseResponse(result);
                String couponStringList = JsonHelper.toJsonObject(jsonData).optString("coupon_info");
                com.google.gson.Gson gson = new com.google.gson.Gson();

                return gson.fromJson(couponStringList, new OnSaleListType().getType());
        }

        public static List<OnSale> parseOnSaleCoupons(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonData = parseResponse(result);
                String couponStringList = JsonHelper.toJsonObject(jsonData).optString("coupon_info");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(couponStringList, new OnSaleListType().getType());
        }

        /**
         * dream_tag_list here and hobby_tag_list in parseHobbyTags share the Mark element type and
         * MarkListType.
         */
        public static List<Mark> parseDreamTags(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonData = parseResponse(result);
                String dreamTagList = JsonHelper.toJsonObject(jsonData).optString("dream_tag_list");
                com.google.gson.Gson gson = new com.google.gson.Gson();

                return gson.fromJson(dreamTagList, new MarkListType().getType());
        }

        public static List<Mark> parseHobbyTags(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonData = parseResponse(result);
                String hobbyTagList = JsonHelper.toJsonObject(jsonData).optString("hobby_tag_list");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(hobbyTagList, new MarkListType().getType());
        }

        public static boolean isPaymentSuccess(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(result);
                JSONObject object = JsonHelper.toJsonObject(jsonString);
                boolean success = object.optBoolean("success", false);
                return success;
        }

        public static boolean isBindSuccess(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonData = parseResponse(result);
                JSONObject object = JsonHelper.toJsonObject(jsonData);
                boolean success = object.optBoolean("success", false);
                return success;
        }

        public static String parsePlaceToChoice(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonData = parseResponse(result);
                JSONObject object = JsonHelper.toJsonObject(jsonData);
                return object.optString("place_to_choice");
        }

        /**
         * Returns success as text rather than a boolean. A boolean true becomes "true", and a
         * missing key gives "".
         */
        public static String getSuccessString(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonData = parseResponse(result);
                JSONObject object = JsonHelper.toJsonObject(jsonData);
                return object.optString("success");
        }

        public static List<DriverBetweenCityModel> parseDriverBetweenCities(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = JsonHelper.toJsonObject(parseResponse(responseText)).optString("data");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(jsonString, new DriverBetweenCityListType().getType());
        }

        /**
         * Reads the same data key with the same token as parseDriverBetweenCities, but returns the
         * result under an ArrayList type.
         */
        public static ArrayList<DriverBetweenCityModel> parseDriverBetweenCityArrayList(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = JsonHelper.toJsonObject(parseResponse(responseText)).optString("data");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(jsonString, new DriverBetweenCityListType().getType());
        }

        /**
         * c_id defaults to "-1" when absent. An empty value or "-1" means no city, and any other
         * value, even "0", counts as present.
         */
        public static boolean hasCityId(String responseText) throws ResponseException, SessionInvalidException, JSONException {


                String cityId = JsonHelper.toJsonObject(parseResponse(responseText)).optString("c_id", "-1");
                if (TextUtils.isEmpty(cityId) || TextUtils.equals("-1", cityId)) {
                        return false;
                } else {
                        return true;
                }
        }

        /**
         * The parameter is reused to hold the extracted data array text before Gson reads it.
         */
        public static List<BetweenCityModel> parseBetweenCities(String jsonString) throws ResponseException, SessionInvalidException, JSONException {
                jsonString = JsonHelper.toJsonObject(parseResponse(jsonString)).optString("data");
                com.google.gson.Gson jsonc = new com.google.gson.Gson();
                return jsonc.fromJson(jsonString, new BetweenCityListType().getType());
        }

        /**
         * Maps the whole response_data object, not a nested user_info, to User. An empty data
         * string makes Gson return null.
         */
        public static User parseUserIfPresent(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String responseDataText = parseResponse(responseText);
                if (responseDataText == null) {
                        LogUtil2.log(logTag, "response string or response data is null! response:" + responseText);
                        return null;
                }

                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(responseDataText, User.class);
        }

        public static boolean acknowledgeRefund(String responseString) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseString);
                return true;
        }

        public static List<Banner> parseBanners(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(result);
                String banner_list = JsonHelper.toJsonObject(jsonString).optString("banner_list");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(banner_list, new BannerListType().getType());
        }

        /**
         * Reads the camel-case key sysMessageList, unlike the snake-case keys used elsewhere,
         * through SysMessageListType.
         */
        public static List<SysMessage> parseSysMessages(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(result);
                String banner_list = JsonHelper.toJsonObject(jsonString).optString("sysMessageList");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(banner_list, new SysMessageListType().getType());
        }

        /**
         * The key is spelled invitor. getJSONObject throws JSONException when it is missing or not
         * an object, rather than returning null.
         */
        public static Inviter parseInviter(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String inviterResponse = parseResponse(responseText);
                JSONObject jsonObject = JsonHelper.toJsonObject(inviterResponse);
                String inviterString = jsonObject.getJSONObject("invitor").toString();
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(inviterString, Inviter.class);
        }

        /**
         * add_list is read as text and deserialized through AddressListType. A missing key gives
         * null.
         */
        public static List<Address> parseAddresses(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String rawString = JsonHelper.toJsonObject(parseResponse(responseText)).optString("add_list");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(rawString, new AddressListType().getType());
        }

        public static InvitedUsersInfo parseInvitedUsersInfo(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(jsonString, InvitedUsersInfo.class);
        }

        public static Boolean acknowledgeFavorite(String result) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(result);
                return true;
        }

        /**
         * Unlike parseRoute, the whole response_data maps to Route with no route_info wrapper. An
         * empty data string yields null.
         */
        public static Route parseRouteDirect(String resposeText) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(resposeText);
                com.google.gson.Gson gson = new com.google.gson.Gson();

                return gson.fromJson(jsonString, Route.class);
        }

        public static InviteShareInfo parseInviteShareInfo(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonString = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(jsonString, InviteShareInfo.class);
        }

        public static List<Route> parseRouteList(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(responseText);
                String route_list = JsonHelper.toJsonObject(resposeDataText).optString("route_list");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(route_list, new RouteListType().getType());
        }

        /**
         * Combines the user_setting_info object with route_size, which sits beside it in
         * response_data and not inside it. optInt gives 0 when route_size is missing.
         */
        public static RouteSetting parseRouteSetting(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(responseText);
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);
                String setting = object.optString("user_setting_info");
                int size = object.optInt("route_size");
                RouteSetting result = new com.google.gson.Gson().fromJson(setting, RouteSetting.class);
                result.setRoute_size(size);
                return result;
        }

        /**
         * Copies seven required fields with getString, so a reply missing any of them throws
         * JSONException and no map is returned. sum_price alone is optional and defaults to "0".
         * The map is null only when JsonHelper returns no object.
         */
        public static HashMap<String, String> parsePriceMap(String result) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(result);
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);
                HashMap<String, String> price_map = null;
                if (object != null) {
                        price_map = new HashMap<String, String>();
                        price_map.put("taxi_price", object.getString("taxi_price"));
                        price_map.put("r_price", object.getString("r_price"));
                        price_map.put("r_distance", object.getString("r_distance"));
                        price_map.put("r_price_min", object.getString("r_price_min"));
                        price_map.put("r_price_max", object.getString("r_price_max"));
                        price_map.put("max_coupon", object.getString("max_coupon"));
                        price_map.put("is_intercity", object.getString("is_intercity"));
                        price_map.put("sum_price", object.optString("sum_price", "0"));
                }
                return price_map;
        }

        public static boolean acknowledgeVerify(String result) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(result);
                return true;
        }

        /**
         * Stamps every order with the same server_time from response_data, so all entries share
         * one reference time. server_time is read with getString only when the list is non-empty,
         * so an empty or missing order_list never needs that key.
         */
        public static List<OrderP> parseOrderPList(String result) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);
                List<OrderP> orderPList = gson.fromJson(
                                object.optString("order_list"), new OrderPListType().getType());

                // 设置orderp的服务器时间
                if (orderPList != null && orderPList.size() > 0) {
                        String server_time = object.getString("server_time");
                        // An empty server_time falls back to the device clock in milliseconds,
                        // matching the fallback in parseResponse.
                        if (TextUtils.isEmpty(server_time)) {
                                server_time = "" + System.currentTimeMillis();
                        }

                        for (int i = 0; i < orderPList.size(); i++) {
                                OrderP order = orderPList.get(i);
                                order.setServer_time(server_time);
                        }
                }

                return orderPList;
        }

        /**
         * Variant of parseOrderDetail that passes order_detail to Gson as text and takes the time
         * from getServerTime, the value parseResponse just stored. A missing server_time therefore
         * never throws here. The flags default to "" rather than "false", and a missing
         * order_detail makes Gson return null.
         */
        public static OrderDetail parseOrderDetailFromPayload(String result) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);
                String is_phone_on = object.optString("is_phone_on");
                String is_chat_on = object.optString("is_chat_on");
                String order_detail = object.optString("order_detail");
                OrderDetail orderDetail = gson.fromJson(order_detail,
                                OrderDetail.class);
                if (orderDetail != null) {
                        // This relies on parseResponse having run at the top of this method,
                        // because the shared field holds whatever the most recent parse stored.
                        orderDetail.setServer_time(getServerTime());
                        orderDetail.setIs_phone_on(is_phone_on);
                        orderDetail.setIs_chat_on(is_chat_on);
                } else {
                        orderDetail = null;
                }
                return orderDetail;
        }

        public static boolean acknowledgeRedeem(String result) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(result);
                return true;
        }

        public static List<Coupon> parseCoupons(String result) throws ResponseException, SessionInvalidException, JSONException {
                String jsonData = parseResponse(result);
                String couponStringList = JsonHelper.toJsonObject(jsonData).optString("coupon_info");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(couponStringList, new CouponListType().getType());
        }

        public static boolean acknowledgeTransfer(String result) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(result);
                return true;
        }

        public static boolean acknowledgeWithdraw(String responseText) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(responseText);
                return true;
        }

        public static boolean acknowledgeReceive(String response) throws ResponseException, SessionInvalidException, JSONException {
                parseResponse(response);
                return true;
        }

        /**
         * Returns null when account_info is absent or not an object. Otherwise it maps that object
         * to AccountMoney.
         */
        public static AccountMoney parseAccountMoney(String result) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);
                JSONObject accountMoneyObject = object.optJSONObject("account_info");
                return accountMoneyObject != null ? gson.fromJson(accountMoneyObject.toString(), AccountMoney.class) : null;
        }

        public static AccountDetail parseAccountDetail(String result) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();

                return gson.fromJson(resposeDataText, AccountDetail.class);
        }

        /**
         * Maps the same whole response_data object as parseAccountDetail and returns only its
         * details list.
         */
        public static List<PaymentDetail> parsePaymentDetails(
                        String result) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(result);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(resposeDataText,
                                AccountDetail.class).getDetails();
        }

        /**
         * money_detail is read as text and deserialized through PaymentListType. A missing key
         * gives null.
         */
        public static List<Payment> parsePayments(String result) throws ResponseException, SessionInvalidException, JSONException {
                String resposeDataText = parseResponse(result);
                JSONObject object = JsonHelper.toJsonObject(resposeDataText);
                String moneyStringList = object.optString("money_detail");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                return gson.fromJson(moneyStringList, new PaymentListType().getType());
        }

}
