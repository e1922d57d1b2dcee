/*
 * Builds and sends the app's HTTP calls to its server. Each public method fills a RequestParams
 * with one endpoint's fields, often running ids and phone numbers through EncryptUtils.encrypt,
 * then passes them to sendRequest with an ApiUrls address and a CallbackResponseHandler wrapping
 * the caller's ResultCallback. sendRequest checks connectivity, adds session, device, location and
 * city fields, and issues a GET for type 0 or a POST for any other type on the single shared
 * client built lazily by initClient. Replies arrive asynchronously through the handler. The
 * returned RequestHandle wraps the library handle, or is null when the device is offline.
 */
package com.selvifen.api;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.selvifen.SelviFenApplication;
import com.selvifen.config.ApiUrls;
import com.selvifen.model.CarInfo;
import com.selvifen.util.AppUtils;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.EncryptUtils;
import com.selvifen.util.IntentUtils;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.NetworkUtils;
import com.selvifen.util.SharedPrefs;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ApiClient {
    /**
     * Log tag for sendRequest and getUserEvaluations. It is the fully qualified class name from
     * getName, not the simple name.
     */
    private static String TAG = ApiClient.class.getName();

    /**
     * Shared by every request method and null until initClient runs. It is public, so other code
     * can read or replace it. initClient only builds a new client while this is null, so a client
     * assigned here from outside is kept.
     */
    public static AsyncHttpClient client = null;

    /**
     * The timestamp is encrypted and sent as "time". If encryption throws, the checked exception
     * leaves this method before sendRequest is reached, so no request goes out and the callback is
     * never invoked.
     */
    public static RequestHandle shareCoupon(String timestamp, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // sendRequest calls initClient again on its online path, so the client exists before use
        // even in methods that skip this call, such as startUp and loginByPhone.
        initClient();
        RequestParams params = new RequestParams();
        params.put("time", EncryptUtils.encrypt("YOUR_AES_KEY", timestamp));

        // Type 0 makes sendRequest use client.get, so these fields travel in the query string. A
        // null return means the device was offline and only a toast was shown.
        return sendRequest(ApiUrls.userCouponShareUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Route lookup by id. The id is encrypted under key "r_id", the same key the other route
     * methods in this class use.
     */
    public static RequestHandle getRouteInfo(String routeId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        return sendRequest(ApiUrls.routeInfoUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Same encrypted "r_id" payload as getRouteInfo, but sent to the nearby-route endpoint
     * instead.
     */
    public static RequestHandle getNearbyRouteInfo(String routeId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        return sendRequest(ApiUrls.routeInfoNearUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Answers a cancel request with yes. rejectCancelOrder sends the identical encrypted "o_id"
     * payload, and only the endpoint tells the two answers apart.
     */
    public static RequestHandle agreeCancelOrder(String orderId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));

        return sendRequest(ApiUrls.orderCancelConfirmYesUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * The no side of the cancel confirmation. Only the endpoint differs from agreeCancelOrder.
     */
    public static RequestHandle rejectCancelOrder(String orderId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));

        return sendRequest(ApiUrls.orderCancelConfirmNoUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * The invite code is sent as given, with no encryption, under "inviteCode". This method
     * declares no crypto exceptions.
     */
    public static RequestHandle addInviter(String inviteCode, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("inviteCode", inviteCode);
        return sendRequest(ApiUrls.addInvitorUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * The request carries only the common fields that sendRequest adds. Nothing from the arguments
     * is put into params.
     */
    public static RequestHandle getInviteList(String inviteCode, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.inviteListUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Encrypts the car id under "car_id". setDefaultCar sends the same payload to a different
     * endpoint.
     */
    public static RequestHandle deleteCar(String carId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("car_id", EncryptUtils.encrypt("YOUR_AES_KEY", carId));

        return sendRequest(ApiUrls.userCarDeleteUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Marks a car as the default using the same encrypted "car_id" as deleteCar.
     */
    public static RequestHandle setDefaultCar(String carId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("car_id", EncryptUtils.encrypt("YOUR_AES_KEY", carId));

        return sendRequest(ApiUrls.userCarDefaultUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Uses params.add instead of put. In the loopj library, add appends a value to a key rather
     * than replacing it. Each fresh RequestParams starts empty, so only one value is present here.
     */
    public static RequestHandle likeUser(String realUserId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.add("like_u_id", EncryptUtils.encrypt("YOUR_AES_KEY", realUserId));

        return sendRequest(ApiUrls.userLikeUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * The friend's user id is encrypted and sent under "friend_u_id". replyFriendRequest uses the
     * same key.
     */
    public static RequestHandle addFriend(String friendUserId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.add("friend_u_id", EncryptUtils.encrypt("YOUR_AES_KEY", friendUserId));

        return sendRequest(ApiUrls.userFriendAddUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Fetches life pictures for a user whose id is encrypted under "u_id".
     */
    public static RequestHandle getLifePics(String userId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.add("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));

        return sendRequest(ApiUrls.userLifePicsUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * tagIds is passed through as one string, not split here, so any list format is up to the
     * caller and the server.
     */
    public static RequestHandle updateUserHobby(String tagIds, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.add("tag_ids", tagIds);
        return sendRequest(ApiUrls.updateUserHobbyUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Same shape as updateUserHobby, with the same "tag_ids" key, sent to the dream endpoint.
     */
    public static RequestHandle updateUserDream(String tagIds, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.add("tag_ids", tagIds);

        return sendRequest(ApiUrls.updateUserDreamUrl, params, 0, new CallbackResponseHandler(callback));
    }


    /**
     * placeList is sent unchanged as a single "p_list" value.
     */
    public static RequestHandle addOftenPlaces(String placeList, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.add("p_list", placeList);

        return sendRequest(ApiUrls.userPlaceOftenAddUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * The city id is encrypted and sent under "c_id".
     */
    public static RequestHandle deleteIntercity(String cityId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("c_id", EncryptUtils.encrypt("YOUR_AES_KEY", cityId));

        return sendRequest(ApiUrls.delIntercityUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Here the encrypted cityId argument is sent under the "r_id" key, not "c_id", to the v3 route
     * list endpoint.
     */
    public static RequestHandle getIntercityRoutes(String cityId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", cityId));

        return sendRequest(ApiUrls.routeListV3Url, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Encrypted "r_id" sent to the intercity order endpoint. The exceptions follow the same
     * propagate-before-send rule as the other encrypting methods.
     */
    public static RequestHandle acceptIntercityOrder(String routeId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        return sendRequest(ApiUrls.orderIntercityAddUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Both ints are turned into decimal strings, so page 2 is sent as "2".
     */
    public static RequestHandle getEvaluateRank(int type, int page, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.add("type", String.valueOf(type));
        params.add("page", String.valueOf(page));

        return sendRequest(ApiUrls.evaluateRankUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * put(String, int) stores the int as text, so type 3 is sent as "3".
     */
    public static RequestHandle getBanners(int type, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("type", type);

        return sendRequest(ApiUrls.bannerUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Any exception from encrypting the car id is caught and printed. car_id is then left out, but
     * the color, model, plate number and pictures are still put and the request is still sent.
     */
    public static RequestHandle submitCarInfo(CarInfo carInfo, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        try {
            // CarInfo getters are called without null checks, so a null carInfo throws
            // NullPointerException. Inside this try block that exception is caught, but the later
            // getter calls at the following lines are outside it and would throw again.
            params.put("car_id", EncryptUtils.encrypt("YOUR_AES_KEY", carInfo.getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("car_color", carInfo.getCar_color());      //车颜色
        params.put("car_model", carInfo.getCar_model());        //车款式
        params.put("car_num", carInfo.getCar_num());                //车牌号
        params.put("car_pic", carInfo.getCar_pic());                //车图片
        params.put("travelcard_pic", carInfo.getTravelcard_pic());    //车行驶证
        // Compared with addCar, this sends the same five car fields plus the encrypted car_id, to
        // the change endpoint.
        return sendRequest(ApiUrls.userCarChangeUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Central send path. When the device is offline it shows a toast and returns null without
     * calling the handler, so callers must handle null and must not wait for a callback. When
     * online it adds the shared fields and picks GET for type 0 or POST for any other value.
     * Common fields are put after the caller's own, so the values set here win for keys such as
     * "city".
     */
    private static RequestHandle sendRequest(String uri, RequestParams params, int type, AsyncHttpResponseHandler handler) {
        RequestHandle temp = null;
        com.loopj.android.http.RequestHandle request;
        // Connectivity is checked against the application context before any shared field is
        // added, so an offline call leaves params with only the caller's fields.
        if (!NetworkUtils.isNetworkAvailable(SelviFenApplication.getInstance())) {
            AppUtils2.showShortToast("Duang，您的网络好像不给力！连好了再来呗～");
        } else {
            initClient();
            // loadUser() is dereferenced directly. A session id is only attached when non-empty,
            // so logged-out calls such as sendSmsCode go out without "sessionid".
            String sessionId = SelviFenApplication.getInstance().loadUser().getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                params.put("sessionid", sessionId);
            }
            //获取系统版本及型号及当前软件版本
            params.put("os", "android");
            // Version name, OS release, device model and network operator are read on every call,
            // not cached, so each request reflects the current values.
            params.put("client_ver", AppUtils.getVersionName(SelviFenApplication.getInstance()));
            params.put("os_ver", Build.VERSION.RELEASE);
            params.put("mobile_type", Build.MODEL);
            params.put("network_operator", IntentUtils.getNetworkOperator(SelviFenApplication.getInstance()));
            // Position is read from shared preferences under "loc_lat" and "loc_lon", so it is the
            // last stored location, not a fresh fix.
            params.put("position_lat", SharedPrefs.getInstance(SelviFenApplication.getInstance()).getString("loc_lat"));//坐标
            params.put("position_lon", SharedPrefs.getInstance(SelviFenApplication.getInstance()).getString("loc_lon"));
            params.put("channel", SharedPrefs.getInstance(SelviFenApplication.getInstance()).getString("pref_channel"));

            // The phone id is read fresh on each request, like the other device fields.
            params.put("phone_id", IntentUtils.getPhoneId(SelviFenApplication.getInstance()));
            // A random UUID string has 36 characters including 4 hyphens. Removing the hyphens
            // leaves a 32-character hex token, newly generated for every request.
            String token = UUID.randomUUID().toString().replace("-", "");
            params.put("token", token);
            // Always sent as the string "1".
            params.put("is_shunfengche", "1");
            // The same preference keys are read a second time only to check for emptiness. A
            // missing coordinate logs an error but does not stop the request.
            String latitude = SharedPrefs.getInstance(SelviFenApplication.getInstance()).getString("loc_lat");
            String longitude = SharedPrefs.getInstance(SelviFenApplication.getInstance()).getString("loc_lon");
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                LogUtil2.e(TAG, "");
            }
            // The stored city name is forwarded when present. When it is empty or missing, the
            // literal 北京市 is sent instead, so "city" is never absent.
            String city = SharedPrefs.getInstance(SelviFenApplication.getInstance()).getString("loc_city");
            if (TextUtils.isEmpty(city)) {
                params.put("city", "北京市");
            } else {
                params.put("city", city);
            }


            // Only 0 means GET. verifyIdentity, loginByPhone and submitWithdraw pass 1 and so are
            // POSTed, and any other non-zero value would also POST.
            switch (type) {
                case 0:
                    request = client.get(uri, params, handler);
                    break;
                default:
                    request = client.post(uri, params, handler);
            }
            // Logs the endpoint address only, not the parameters.
            LogUtil2.d(TAG, uri);
            // The library's handle is wrapped in this package's RequestHandle. Callers receive
            // that wrapper, or the null set above when offline.
            temp = new RequestHandle(request);
        }
        return temp;
    }

    /**
     * Unlike most methods, this skips initClient. sendRequest builds the client on its online
     * path, so this still works.
     */
    public static RequestHandle startUp(String height, ResultCallback callBack) {
        RequestParams params = new RequestParams();
        params.put("height", height);

        return sendRequest(ApiUrls.startUpUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Sends one arbitrary key and value pair to the settings endpoint. The put call goes through
     * the loopj put(String, Object) overload; any exception is printed and the request still goes
     * out without that pair.
     */
    public static RequestHandle updateSetting(String key, Object value, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        try {
            params.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.userSettingUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * The page number is logged before the request is built.
     */
    public static RequestHandle getUserEvaluations(String userId, String personType, int page, int count, ResultCallback callBack) {
        initClient();
        LogUtil2.d(TAG, " ********** " + page);
        RequestParams params = new RequestParams();

        // All four fields share one try block. If encrypting userId throws, the person_type, page
        // and count lines are skipped as well, yet the request is still sent with only the common
        // fields.
        try {
            params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));
            params.put("person_type", personType);
            // Concatenating with "" turns the ints into strings, so count 20 becomes "20".
            params.put("page", "" + page);
            params.put("count", "" + count);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.userEvaluateUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * POST (type 1). The identity card number and real name are sent as given, not encrypted.
     */
    public static RequestHandle verifyIdentity(String idCard, String userName, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("id_number_ins", idCard);
        params.put("real_name_ins", userName);

        return sendRequest(ApiUrls.userUpdateInsUrl, params, 1, new CallbackResponseHandler(callBack));
    }

    /**
     * Called before login, so usually no session exists and sendRequest adds no "sessionid". The
     * phone number is encrypted, while the verification code and merchant id are sent as given.
     * POST is used here.
     */
    public static RequestHandle loginByPhone(String phone, String verifyCode, String promotionCode, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        RequestParams params = new RequestParams();
        params.put("phone", EncryptUtils.encrypt("YOUR_AES_KEY", phone));
        params.put("code", verifyCode);
        params.put("merch_id", promotionCode);

        return sendRequest(ApiUrls.userLoginUrl, params, 1, new CallbackResponseHandler(callBack));
    }

    /**
     * Only the order id is encrypted. person_type, reason_type and reason are sent as given.
     */
    public static RequestHandle cancelOrder(String orderId, String personType, String reasonType, String reason, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));
        params.put("person_type", personType);
        params.put("reason_type", reasonType);
        params.put("reason", reason);

        return sendRequest(ApiUrls.orderCancelUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * 提现
     *
     * @param amount
     * @param type
     * @param account
     * @param name
     * @param bankAccount
     * @param bankName
     * @param callBack
     * @return
     */
    public static RequestHandle submitWithdraw(String amount, String type, String account, String name, String bankAccount, String bankName, ResultCallback callBack) {
        // POST. The amount, account names and bank details are all sent as given, with no
        // encryption and no emptiness checks.
        initClient();
        RequestParams params = new RequestParams();
        params.put("money", amount);
        params.put("type", type);
        params.put("alipay_account", account);
        params.put("realname", name);
        params.put("bank_account", bankAccount);
        params.put("bank_name", bankName);

        return sendRequest(ApiUrls.userCashUrl, params, 1, new CallbackResponseHandler(callBack));
    }

    /**
     * 线路及价格
     *
     * @param changeDistance
     * @param changeStartX
     * @param changeStartY
     * @param changeEndX
     * @param changeEndY
     * @param changeStartCity
     * @param changeEndCity
     * @param callBack
     * @return
     */
    public static RequestHandle getRoutePrice(String changeDistance, String changeStartX, String changeStartY, String changeEndX, String changeEndY, String changeStartCity, String changeEndCity, ResultCallback callBack) {
        // Coordinates and distance are strings passed through unchanged, so their format and units
        // are whatever the caller supplies.
        initClient();
        RequestParams params = new RequestParams();
        params.put("distance", changeDistance);
        params.put("start_x", changeStartX);
        params.put("start_y", changeStartY);
        params.put("end_x", changeEndX);
        params.put("end_y", changeEndY);
        params.put("start_city", changeStartCity);
        params.put("end_city", changeEndCity);

        return sendRequest(ApiUrls.routePriceUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * 更新用户信息，空值不上传
     *
     * @param gender
     * @param avatarUrl
     * @param nickname
     * @param profession
     * @param carPic
     * @param carNum
     * @param carColor
     * @param carModel
     * @param age
     * @param travelCardPic
     * @param driverCardPic
     * @param hometown
     * @param callBack
     * @return
     */
    public static RequestHandle updateUserProfile(String gender, String avatarUrl, String nickname, String profession, String carPic, String carNum, String carColor, String carModel, String age, String travelCardPic, String driverCardPic, String hometown, ResultCallback callBack) {
        // Each field is added only when non-empty, so passing null or "" leaves that field
        // unchanged on the server side. For the same reason, a field can't be cleared to empty
        // through this method.
        initClient();
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(gender)) {
            params.put("sex", gender);
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            params.put("avatar", avatarUrl);
        }
        if (!TextUtils.isEmpty(profession)) {
            params.put("profession", profession);
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(carPic)) {
            params.put("car_pic", carPic);
        }
        if (!TextUtils.isEmpty(carNum)) {
            params.put("car_num", carNum);
        }
        if (!TextUtils.isEmpty(carColor)) {
            params.put("car_color", carColor);
        }
        if (!TextUtils.isEmpty(carModel)) {
            params.put("car_model", carModel);
        }
        if (!TextUtils.isEmpty(age)) {
            params.put("age", age);
        }
        if (!TextUtils.isEmpty(travelCardPic)) {
            params.put("travelcard_pic", travelCardPic);
        }
        if (!TextUtils.isEmpty(driverCardPic)) {
            params.put("drivercard_pic", driverCardPic);
        }
        if (!TextUtils.isEmpty(hometown)) {
            params.put("hometown", hometown);
        }

        return sendRequest(ApiUrls.userUpdateUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * 发布行程
     *
     * @param routeId
     * @param price
     * @param startPlace
     * @param startCity
     * @param startX
     * @param startY
     * @param endPlace
     * @param endCity
     * @param endX
     * @param endY
     * @param distance
     * @param startOffTime
     * @param remark
     * @param personSum
     * @param callBack
     * @return
     */
    public static RequestHandle reAddRoute(String routeId, String price, String startPlace, String startCity, String startX, String startY, String endPlace, String endCity, String endX, String endY, String distance, String startOffTime, String remark, String personSum, ResultCallback callBack) {
        // Encryption of routeId comes first inside the try. If it throws, every later field in the
        // block is skipped too, and the request is sent with only the common fields.
        initClient();
        RequestParams params = new RequestParams();
        try {
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));
            params.put("start_place", startPlace);         //起点
            params.put("start_city", startCity);           //起点城市
            params.put("start_x", startX);            //起点经度X
            params.put("start_y", startY);            //起点经度Y
            params.put("end_place", endPlace);            //终点
            params.put("end_city", endCity);          //终点城市
            params.put("end_x", endX);            //终点经度X
            params.put("end_y", endY);            //终点经度Y
            params.put("distance", distance);             //距离
            // price is put after distance, while the method signature takes it second; parameter
            // order here doesn't matter to RequestParams.
            params.put("price", price);                 //价格
            params.put("start_off_time", startOffTime);  //出发时间
            params.put("remark", remark);                //备注
            params.put("person_sum", personSum);       //人数

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.routeReaddUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * 发布行程，hasSecondTime 为真时另外上传第二个出发时间及其匹配级别
     *
     * @param personType
     * @param type
     * @param price
     * @param payType
     * @param startPlace
     * @param startCity
     * @param startX
     * @param startY
     * @param endPlace
     * @param endCity
     * @param endX
     * @param endY
     * @param distance
     * @param startOffTime
     * @param startOffTime2
     * @param remark
     * @param isIntercity
     * @param carpoolType
     * @param personSum
     * @param userId
     * @param routeNearLevel1
     * @param timeNearLevel1
     * @param hasSecondTime
     * @param routeNearLevel2
     * @param timeNearLevel2
     * @param callBack
     */
    public static RequestHandle publishRoute(String personType, String type, String price, String payType, String startPlace, String startCity, String startX, String startY, String endPlace, String endCity, String endX, String endY, String distance,
                                             String startOffTime, String startOffTime2, String remark, String isIntercity, String carpoolType, String personSum, String userId, int routeNearLevel1, int timeNearLevel1, boolean hasSecondTime, int routeNearLevel2, int timeNearLevel2, ResultCallback callBack) {
        // Required fields go in unconditionally. isIntercity, carpoolType and userId are added
        // only when non-null, so an empty string is still sent. The second departure time and its
        // two levels are added only when hasSecondTime is true.
        initClient();
        RequestParams params = new RequestParams();
        try {
            params.put("person_type", personType);
            params.put("type", type);
            params.put("price", price);
            params.put("pay_type", payType);
            params.put("start_place", startPlace);
            params.put("start_city", startCity);
            params.put("start_x", startX);
            params.put("start_y", startY);
            params.put("end_place", endPlace);
            params.put("end_city", endCity);
            params.put("end_x", endX);
            params.put("end_y", endY);
            params.put("distance", distance);
            params.put("start_off_time", startOffTime);
            params.put("remark", remark);
            params.put("person_sum", personSum);
            if (isIntercity != null) {
                params.put("is_intercity", isIntercity);
            }
            if (carpoolType != null) {
                params.put("carpool_type", carpoolType);
            }
            if (userId != null) {
                // userId is encrypted inside the try. If encryption throws, the near-level fields
                // that follow are skipped, but the earlier route fields were already put and the
                // request is still sent.
                params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));
            }
            // The first-time match levels are always sent, as "route_near_level1" and
            // "time_near_level1". editRoute uses unsuffixed key names instead.
            params.put("route_near_level1", routeNearLevel1);
            params.put("time_near_level1", timeNearLevel1);
            // When false, startOffTime2 and both second levels are ignored even if the caller
            // filled them.
            if (hasSecondTime) {
                params.put("start_off_time2", startOffTime2);
                params.put("route_near_level2", routeNearLevel2);
                params.put("time_near_level2", timeNearLevel2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.routeAddUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * 顺风车发布
     *
     * @param routeId
     * @param personType
     * @param type
     * @param price
     * @param payType
     * @param startPlace
     * @param startCity
     * @param startX
     * @param startY
     * @param endPlace
     * @param endCity
     * @param endX
     * @param endY
     * @param startOffTime
     * @param startOffTime2
     * @param distance
     * @param routeNearLevel
     * @param timeNearLevel
     * @param isOpen
     * @param callBack
     */
    public static RequestHandle editRoute(String routeId, String personType, String type,
                                               String price, String payType, String startPlace,
                                               String startCity, String startX, String startY,
                                               String endPlace, String endCity, String endX,
                                               String endY, String startOffTime, String startOffTime2,
                                               String distance, int routeNearLevel, int timeNearLevel,
                                               String isOpen, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Unlike publishRoute, startOffTime2 is always sent here, even when null. Only single
        // "route_near_level" and "time_near_level" values go out. Encryption failure propagates as
        // a checked exception, and no request is sent.
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        params.put("person_type", personType);
        params.put("type", type);
        params.put("price", price);            //价格
        params.put("pay_type", payType);
        params.put("start_place", startPlace);            //起点
        params.put("start_city", startCity);          //起点城市
        params.put("start_x", startX);            //起点经度X
        params.put("start_y", startY);            //起点经度Y
        params.put("end_place", endPlace);             //终点
        params.put("end_city", endCity);             //终点城市
        params.put("end_x", endX);                 //终点经度X
        params.put("end_y", endY);  //终点经度Y
        params.put("start_off_time", startOffTime);                //出发时间
        params.put("start_off_time2", startOffTime2);
        params.put("distance", distance);
        params.put("route_near_level", routeNearLevel);
        params.put("time_near_level", timeNearLevel);
        // isOpen is sent under "r_is_open".
        params.put("r_is_open", isOpen);

        return sendRequest(ApiUrls.routeEditUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Joins the phone numbers in the set's iteration order, comma-separated. A null set throws
     * NullPointerException at iterator().
     */
    public static RequestHandle uploadPhones(Set<String> phones, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        Iterator<String> iterator = phones.iterator();
        String joined = "";
        while (iterator.hasNext()) {
            // Each pass appends a number and a comma, so {"a","b"} builds "a,b,".
            joined = joined + iterator.next() + ",";
        }
        // 去掉末尾的逗号
        params.put("phones", joined.isEmpty() ? joined : joined.substring(0, joined.length() - 1));

        return sendRequest(ApiUrls.userInfoMultiUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Boolean.toString gives "true" or "false". This overload sends no "is_dead" field, unlike the
     * four-argument version below.
     */
    public static RequestHandle getCouponListV2(boolean isUsed, int page, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.add("is_used", String.valueOf(isUsed));
        params.add("page", String.valueOf(page));

        return sendRequest(ApiUrls.userCouponListV2Url, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Both booleans become "true" or "false" through string concatenation. The request therefore
     * carries two flags, "pass" and "is_pass", around the encrypted friend id.
     */
    public static RequestHandle replyFriendRequest(boolean flag, String userId, boolean isConfirm, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.add("pass", flag + "");
        params.add("friend_u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));
        params.add("is_pass", isConfirm + "");

        return sendRequest(ApiUrls.userFriendsPassUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Same endpoint as the three-argument overload, with an extra "is_dead" flag taken from
     * isExpired.
     */
    public static RequestHandle getCouponListV2(boolean isUsed, boolean isExpired, int page, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.add("is_used", String.valueOf(isUsed));
        params.add("is_dead", String.valueOf(isExpired));
        params.add("page", String.valueOf(page));

        return sendRequest(ApiUrls.userCouponListV2Url, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Builds the shared client only while it is null. The check and assignment are not
     * synchronized, so two threads arriving together could each build a client and one would be
     * replaced. 15 * 1000 gives 15000 ms for both the timeout and the response timeout.
     */
    private static void initClient() {
        if (client == null) {
            client = new ApiHttpClient();
            client.setTimeout(15 * 1000);
            client.setResponseTimeout(15 * 1000);
        }
    }

    /**
     * Works outside sendRequest, so there is no connectivity check, no common fields and no
     * returned handle. A null latLng throws NullPointerException.
     */
    public static void uploadLocation(LatLng latLng, JsonHttpResponseHandler callBack) {
        initClient();
        // Formats the pair as latitude, comma, longitude, for example 39.9 and 116.4 become
        // "39.9,116.4". That string is then used as the request address.
        String location = "" + latLng.latitude + "," + latLng.longitude + "";
        // Two GETs go to the same address: one delivers to the caller's handler, and the second to
        // a new LocationJsonHandler. Each reply is parsed independently.
        client.get(location, callBack);
        client.get(location, new LocationJsonHandler());

    }

    public static RequestHandle getCouponList(ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.userCouponListUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Sends the same five car fields as submitCarInfo but no car id, to the add endpoint. A null
     * carInfo throws NullPointerException before any request.
     */
    public static RequestHandle addCar(CarInfo carInfo, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();

        params.put("car_color", carInfo.getCar_color());
        //车颜色
        params.put("car_model", carInfo.getCar_model());
        //车型号
        params.put("car_pic", carInfo.getCar_pic());
        //车照片
        params.put("car_num", carInfo.getCar_num());
        //车牌号
        params.put("travelcard_pic", carInfo.getTravelcard_pic());
        //行驶证

        return sendRequest(ApiUrls.userCarAddUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Writes both no-disturb bounds to the same settings endpoint as updateSetting. The times are
     * sent as given, with no format check here.
     */
    public static RequestHandle setNoDisturbTime(String startTime, String endTime, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        try {
            params.put("no_disturbing_time_start", startTime);
            params.put("no_disturbing_time_end", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.userSettingUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * The phone parameter is reassigned to its encrypted form. sendSmsVoiceCode does the same for
     * the voice-code endpoint.
     */
    public static RequestHandle sendSmsCode(String phone, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        phone = EncryptUtils.encrypt("YOUR_AES_KEY", phone);
        params.put("phone", phone);

        return sendRequest(ApiUrls.sendSmsUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * type is optional: it is sent only when non-empty. page and count are always sent, even when
     * null.
     */
    public static RequestHandle getMoneyDetailsV2(String page, String count, String type, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("count", count);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

        return sendRequest(ApiUrls.userMoneyDetailV2Url, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * 获取附近的人，gender 为空时按 "1" 上传
     *
     * @param page
     * @param count
     * @param type
     * @param gender
     * @param callback
     * @return
     */
    public static RequestHandle getNearbyRoutes(String page, String count, String type, String gender, ResultCallback callback) {
        // page, count and type are always put, while gender falls back to "1" when null or empty.
        // So "gender" is always present in the request.
        initClient();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("count", count);
        params.put("type", type);
        if (!TextUtils.isEmpty(gender)) {
            params.put("gender", gender);
        } else {
            params.put("gender", "1");
        }

        return sendRequest(ApiUrls.routeNearUrl, params, 0, new CallbackResponseHandler(callback));
    }

    public static RequestHandle submitDriverEvaluation(String orderId, String comment, String score, String isPunctual,
                                                 String isSeeAgain, String isSpecLocation, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Evaluation of a driver by order. Only the order id is encrypted; the score and the
        // 0-or-1 flags are sent as given.
        initClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));

        params.put("evaluate", comment);         //评论内容
        params.put("evaluate_score", score);           //评论等级
        params.put("e_is_punctural", isPunctual);            //守时：0否1是
        params.put("e_is_spec_location", isSpecLocation);            //指定地点：0否1是
        params.put("e_is_see_again", isSeeAgain);          //愿意再见面：0否1是

        return sendRequest(ApiUrls.orderEvaluatePassengerUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * No fields beyond the common ones. getWalletInfoV2 is identical apart from its endpoint.
     */
    public static RequestHandle getWalletInfo(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.userAccountUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Same encrypted "phone" payload as sendSmsCode, sent to the voice endpoint.
     */
    public static RequestHandle sendSmsVoiceCode(String phone, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        phone = EncryptUtils.encrypt("YOUR_AES_KEY", phone);
        params.put("phone", phone);

        return sendRequest(ApiUrls.sendSmsVoiceUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle submitPassengerEvaluation(String orderId, String comment, String score, String isPunctual,
                                                          String isPolite, String isSeeAgain, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Mirrors submitDriverEvaluation but sends "e_is_politely" in place of
        // "e_is_spec_location".
        initClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));

        params.put("evaluate", comment);         //评论内容
        params.put("evaluate_score", score);           //评论等级
        params.put("e_is_punctural", isPunctual);            //守时：0否1是
        params.put("e_is_politely", isPolite);            //礼貌：0否1是
        params.put("e_is_see_again", isSeeAgain);          //愿意再见面：0否1是

        return sendRequest(ApiUrls.orderEvaluateDriverUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getWalletInfoV2(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.userAccountV2Url, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Only the route id is encrypted. The city type, name and departure time are sent under the
     * "c_" prefixed keys.
     */
    public static RequestHandle addIntercity(String routeId, String type, String cityName, String startOffTime, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        params.put("c_type", type);
        params.put("c_name", cityName);
        params.put("c_start_off_time", startOffTime);

        return sendRequest(ApiUrls.addIntercityUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Unlike cancelOrder, no person_type is sent, and the reason comes before reason_type in the
     * argument list.
     */
    public static RequestHandle cancelPaidOrder(String orderId, String reason, String reasonType, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));

        params.put("reason", reason);
        params.put("reason_type", reasonType);

        return sendRequest(ApiUrls.orderCancelPayUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Both ids are encrypted in one try block. If the first encryption throws, "o_id" is skipped
     * too, and the request is still sent.
     */
    public static RequestHandle addOrder(String routeId, String orderId, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        try {
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));
            params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.orderAddUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Same two encrypted ids as addOrder, sent to the free-ride order endpoint, with the same
     * skip-on-failure behavior.
     */
    public static RequestHandle addFreeRideOrder(String routeId, String orderId, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        try {
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));
            params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.orderSfcAddUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Encryption failure is printed rather than thrown, so the request can go out without "u_id".
     */
    public static RequestHandle getUserCenter(String userId, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        try {
            params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.userCenterUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getCarBrands(ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.carBrandUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Sent to the same endpoint as clearAddressHistory.
     */
    public static RequestHandle postValue(String value, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("", value);

        return sendRequest(ApiUrls.clearAddressUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * page and count are strings passed through unchanged. getMoneyDetailsV2 adds an optional
     * type.
     */
    public static RequestHandle getMoneyDetails(String page, String count, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("count", count);

        return sendRequest(ApiUrls.userMoneyDetailUrl, params, 0, new CallbackResponseHandler(callback));
    }

    public static RequestHandle activeApp(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.activeAppUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * The route id is encrypted and the cancel reason is sent as given.
     */
    public static RequestHandle cancelRoute(String routeId, String reason, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        params.put("reason", reason);

        return sendRequest(ApiUrls.routeCancelUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * The user id is sent as given under "u_id". Most other "u_id" callers in this class encrypt
     * it first.
     */
    public static RequestHandle clearAddressHistory(String userId, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("u_id", userId);

        return sendRequest(ApiUrls.clearAddressUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getOrderToPay(ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.orderToPayUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * The user id is encrypted in a try block, while tag_id is put outside it. The tag therefore
     * still goes out when encryption fails.
     */
    public static RequestHandle addTag(String userId, String tag, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        try {
            params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("tag_id", tag);

        return sendRequest(ApiUrls.userEvaluateTagUrl, params, 0, new CallbackResponseHandler(callback));
    }

    public static RequestHandle getRouteList(String personType, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("person_type", personType);

        return sendRequest(ApiUrls.routeListUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle logout(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.userLoginOutUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Here person_type is put before the encrypted "u_id". If encryption throws, no request is
     * sent.
     */
    public static RequestHandle getUserStatistics(String personType, String userId, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("person_type", personType);
        params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));

        return sendRequest(ApiUrls.userStatisticsUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Swallows encryption failure, so the grab request may go out with only the common fields.
     */
    public static RequestHandle grabNearbyOrder(String routeId, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        try {
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.orderNearAddUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getCarList(ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.userCarListUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * The coupon code is encrypted with the same call as the order id. Either encryption can
     * throw, and then no request is sent.
     */
    public static RequestHandle payOrder(String orderId, String couponCode, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));

        // 代金券码可为空，为空时不上传
        if (!TextUtils.isEmpty(couponCode)) {
            params.put("code", EncryptUtils.encrypt("YOUR_AES_KEY", couponCode));
        }
        return sendRequest(ApiUrls.orderPayUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Free-ride counterpart of grabNearbyOrder, with the same swallowed-exception behavior.
     */
    public static RequestHandle grabNearbyFreeRideOrder(String routeId, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        try {
            params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sendRequest(ApiUrls.orderSfcNearAddUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getInviteShareInfo(ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.inviteUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Both picture values are sent as given, even when null or empty, unlike updateUserProfile,
     * which skips empty ones.
     */
    public static RequestHandle uploadCardPics(final String travelCardPic, final String driverCardPic, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        //行驶证
        params.put("travelcard_pic", travelCardPic);
        //驾驶证
        params.put("drivercard_pic", driverCardPic);

        return sendRequest(ApiUrls.userDriverCheckUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * status filters the passenger order list. getHomePassengerOrders sends the same field to the
     * v3 endpoint.
     */
    public static RequestHandle getPassengerOrders(String status, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("status", status);

        return sendRequest(ApiUrls.orderListPassengerUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getFriendRequests(ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.userFriendsApplyUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * If the user id encryption throws, the request is not sent.
     */
    public static RequestHandle getOthersEvaluations(String userId, String personType, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));
        params.put("person_type", personType);

        return sendRequest(ApiUrls.evaluateOtherUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Same "status" payload as getPassengerOrders, sent to a different endpoint.
     */
    public static RequestHandle getHomePassengerOrders(String status, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("status", status);

        return sendRequest(ApiUrls.orderListPassengerV3Url, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getUserHobbies(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.userHobbyUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Paged system messages. page and count are strings passed through unchanged.
     */
    public static RequestHandle getSystemMessages(String page, String count, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("count", count);

        return sendRequest(ApiUrls.sysMessageListUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Driver-side list filtered by status. getHomeDriverOrders sends the same field to the v2
     * endpoint.
     */
    public static RequestHandle getDriverOrders(String status, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("status", status);

        return sendRequest(ApiUrls.orderListDriverUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getUserDreams(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.userDreamUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * The coordinates go out under "lat" and "lng", separate from the "position_lat" and
     * "position_lon" fields that sendRequest adds from preferences.
     */
    public static RequestHandle getNearby(String lat, String lon, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lon);

        return sendRequest(ApiUrls.getLocationUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getHomeDriverOrders(String status, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("status", status);

        return sendRequest(ApiUrls.orderListDriverV2Url, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getOftenPlaces(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.getOftenPlaceUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Uses add for both fields, the same as put here because params starts empty.
     */
    public static RequestHandle getFriendList(String type, String page, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.add("type", type);
        params.add("page", page);

        return sendRequest(ApiUrls.userFriendsV2Url, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * The coupon code is encrypted before sending. Failure throws to the caller, and no request is
     * sent.
     */
    public static RequestHandle addCoupon(String code, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("code", EncryptUtils.encrypt("YOUR_AES_KEY", code));

        return sendRequest(ApiUrls.userCouponAddUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getIntercityList(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.listIntercityUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * The encrypted user id is appended with add, while the picture path goes in through put as a
     * plain string, not as a file upload.
     */
    public static RequestHandle uploadPics(String userId, String path, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.add("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));
        params.put("pics", path);

        return sendRequest(ApiUrls.userAddLifePicsUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * tag_version is sent as given.
     */
    public static RequestHandle getUserTags(String tagVersion, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("tag_version", tagVersion);

        return sendRequest(ApiUrls.userTagUrl, params, 0, new CallbackResponseHandler(callback));
    }

    public static RequestHandle getTotalRank(ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.sfcAscUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * A single tag string is sent under "tag".
     */
    public static RequestHandle addUserTag(String tag, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("tag", tag);

        return sendRequest(ApiUrls.userAddTagUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Only the user id is encrypted. The picture url identifying what to delete is sent as given.
     */
    public static RequestHandle deleteLifePic(String userId, String url, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.add("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));
        params.add("url", url);

        return sendRequest(ApiUrls.userDeleteLifePicsUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * The lat argument is sent as "start_x" and lon as "start_y".
     */
    public static RequestHandle getIntercityRoute(String lat, String lon, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("start_x", lat);
        params.put("start_y", lon);

        return sendRequest(ApiUrls.getIntercityRouteUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * openRoute, closeRoute, pushRoute, getRouteStatus and deleteRoute each send only the
     * encrypted "r_id" and differ only by endpoint.
     */
    public static RequestHandle openRoute(String routeId, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        return sendRequest(ApiUrls.routeOpenUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * The user id is encrypted and person_type is sent as given.
     */
    public static RequestHandle getEvaluateStatistics(String userId, String personType, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("u_id", EncryptUtils.encrypt("YOUR_AES_KEY", userId));

        params.put("person_type", personType);

        return sendRequest(ApiUrls.evaluateStatisticsUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle closeRoute(String routeId, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        return sendRequest(ApiUrls.routeCloseUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Confirms boarding for an order identified by its encrypted id.
     */
    public static RequestHandle confirmOnCar(String orderId, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("o_id", EncryptUtils.encrypt("YOUR_AES_KEY", orderId));

        return sendRequest(ApiUrls.orderOnCarUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle pushRoute(String routeId, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        return sendRequest(ApiUrls.routePushUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getRouteStatus(String routeId, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        return sendRequest(ApiUrls.routeStatusUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle deleteRoute(String routeId, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        return sendRequest(ApiUrls.routeDeleteUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Builds a single encrypted parameter from routeId for the passenger detail endpoint.
     */
    public static RequestHandle getPassengerOrderDetail(String routeId, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("", EncryptUtils.encrypt("", routeId));

        return sendRequest(ApiUrls.orderDetailPassengerUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * The driver detail request sends the route id encrypted under "r_id".
     */
    public static RequestHandle getDriverOrderDetail(String routeId, ResultCallback callBack) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("r_id", EncryptUtils.encrypt("YOUR_AES_KEY", routeId));

        return sendRequest(ApiUrls.orderDetailDriverUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * person_type alone selects which of the user's own evaluations are returned.
     */
    public static RequestHandle getMyEvaluations(String personType, ResultCallback callback) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("person_type", personType);

        return sendRequest(ApiUrls.evaluateMineUrl, params, 0, new CallbackResponseHandler(callback));
    }

    /**
     * Looks up a user by phone number, encrypted the same way as in loginByPhone.
     */
    public static RequestHandle getUserInfo(String phone, ResultCallback callback) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initClient();
        RequestParams params = new RequestParams();
        params.put("phone", EncryptUtils.encrypt("YOUR_AES_KEY", phone));

        return sendRequest(ApiUrls.userInfoUrl, params, 0, new CallbackResponseHandler(callback));

    }

    /**
     * Reads settings from the settings info endpoint, while updateSetting writes to a different
     * settings endpoint.
     */
    public static RequestHandle getRouteSetting(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.userSettingInfoUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    public static RequestHandle getFriendsRank(ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();

        return sendRequest(ApiUrls.mySfcAscUrl, params, 0, new CallbackResponseHandler(callBack));
    }

    /**
     * Like clearAddressHistory, the user id is sent as given, not encrypted.
     */
    public static RequestHandle getAddressHistory(String userId, ResultCallback callBack) {
        initClient();
        RequestParams params = new RequestParams();
        params.put("u_id", userId);

        return sendRequest(ApiUrls.getAddressUrl, params, 0, new CallbackResponseHandler(callBack));
    }

}
