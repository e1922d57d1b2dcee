/*
 * Central table of server endpoint URLs, built once when the class is initialized. The host comes
 * from the selvifen.api.host system property or a built-in default, and baseUrl appends /mobile to
 * it. Most endpoints append their own path to baseUrl, the payment callbacks append to host, and
 * the geocoder address is absolute. Static fields initialize in textual order, so host must stay
 * above baseUrl and baseUrl above every field that uses it.
 */
package com.selvifen.config;

public class ApiUrls {
    //API 主机：系统属性 selvifen.api.host（如 http://127.0.0.1:8080），未设置时为正式主机
    public static String host = System.getProperty("selvifen.api.host", "http://api.carpool.example");

    /**
     * Computed once at class load; assigning host later changes neither baseUrl nor any URL
     * already built from it.
     */
    public static String baseUrl = host + "/mobile";

    /**
     * For example, with the property set to a local server, this becomes that host followed by
     * /mobile/user_login. Only this field and startUpUrl are final; the rest can be reassigned,
     * but reassigning baseUrl does not rebuild them.
     */
    public final static String userLoginUrl = baseUrl + "/user_login";
    public final static String startUpUrl = baseUrl + "/start_up";
    public static String sendSmsUrl = baseUrl + "/send_sms";
    public static String sendSmsVoiceUrl = baseUrl + "/send_sms_voice";
    public static String bannerUrl = baseUrl + "/banner";
    public static String carBrandUrl = baseUrl + "/car_brand";
    /**
     * Versioned endpoints add the version as one more path segment after the name.
     */
    public static String userUpdateUrl = baseUrl + "/user_update/v2";
    public static String userUpdateInsUrl = baseUrl + "/user_update_ins";
    public static String routeCancelUrl = baseUrl + "/route_cancel";
    public static String userDriverCheckUrl = baseUrl + "/user_driver_check";
    public static String routeAddUrl = baseUrl + "/route_add/v3";
    public static String routeReaddUrl = baseUrl + "/route_readd_new";
    public static String routePriceUrl = baseUrl + "/route_price/v3";
    public static String routeListUrl = baseUrl + "/route_list";
    public static String orderAddUrl = baseUrl + "/order_add";
    public static String orderSfcAddUrl = baseUrl + "/order_sfc_add";
    public static String orderListPassengerUrl = baseUrl + "/order_listp_new";
    public static String orderListDriverUrl = baseUrl + "/order_listd";
    public static String orderDetailUrl = baseUrl + "/order_detail";
    public static String userCouponAddUrl = baseUrl + "/user_coupon_add";
    public static String userCouponListUrl = baseUrl + "/user_coupon_list";
    public static String userCashUrl = baseUrl + "/user_cash";
    public static String userAccountUrl = baseUrl + "/user_account";
    /**
     * Exists beside userAccountUrl; the two are separate paths, with and without the /v2 segment,
     * and callers choose by field.
     */
    public static String userAccountV2Url = baseUrl + "/user_account/v2";
    public static String userStatisticsUrl = baseUrl + "/user_statistics/v2";
    public static String userCenterUrl = baseUrl + "/user_center";
    public static String userEvaluateUrl = baseUrl + "/user_evaluate";
    public static String routeOpenUrl = baseUrl + "/route_open";
    public static String routeCloseUrl = baseUrl + "/route_close";
    public static String getTokenUrl = baseUrl + "/get_token";
    //阿里支付回调地址
    public static String aliCallbackUrl = host + "/ali/callback";
    public static String orderStatusUrl = baseUrl + "/order_status";
    public static String orderToPayUrl = baseUrl + "/order_topay";
    public static String orderOnCarUrl = baseUrl + "/order_oncar";
    public static String orderPayUrl = baseUrl + "/order_pay";
    public static String orderEvaluatePassengerUrl = baseUrl + "/order_evaluate_p";
    public static String orderEvaluateDriverUrl = baseUrl + "/order_evaluate_d";
    public static String evaluateListUrl = baseUrl + "/evaluate_list";
    public static String routePushUrl = baseUrl + "/route_push";
    public static String activeAppUrl = baseUrl + "/active_app";
    public static String routeStatusUrl = baseUrl + "/route_status";
    public static String routeEditUrl = baseUrl + "/route_edit";
    public static String routeDeleteUrl = baseUrl + "/route_delete";
    public static String orderDetailDriverUrl = baseUrl + "/order_detail_d";
    public static String orderDetailPassengerUrl = baseUrl + "/order_detail_p";
    public static String evaluateOtherUrl = baseUrl + "/evaluate_other";
    public static String evaluateMineUrl = baseUrl + "/evaluate_mine";
    public static String userInfoUrl = baseUrl + "/user_info";
    /**
     * Same path as orderStatusUrl, so the two strings are equal.
     */
    public static String orderStatusAltUrl = baseUrl + "/order_status";
    public static String userLoginOutUrl = baseUrl + "/user_loginout";
    public static String orderCancelUrl = baseUrl + "/order_cancel";
    public static String userMoneyDetailUrl = baseUrl + "/user_money_detail";
    /**
     * The unversioned money-detail path remains built on the line above; this one adds /v2.
     */
    public static String userMoneyDetailV2Url = baseUrl + "/user_money_detail/v2";
    public static String userCouponShareUrl = baseUrl + "/user_coupon_share";
    //百度支付回调地址
    public static String baiduCallbackUrl = host + "/baidu/callback";
    public static String routeInfoUrl = baseUrl + "/route_info";
    /**
     * Like the other payment callbacks, this is built on host rather than baseUrl, so it has no
     * /mobile segment.
     */
    public static String tenpayCallbackUrl = host + "/tenpay/callback";
    public static String routeNearUrl = baseUrl + "/route_near";
    public static String orderNearAddUrl = baseUrl + "/order_near_add";
    public static String orderSfcNearAddUrl = baseUrl + "/order_sfc_near_add";

    //附近路线详情
    public static String routeInfoNearUrl = baseUrl + "/route_info_near";
    public static String orderCancelConfirmYesUrl = baseUrl + "/order_cancel_confirm_yes";
    public static String orderCancelConfirmNoUrl = baseUrl + "/order_cancel_confirm_no";
    public static String orderCancelPayUrl = baseUrl + "/order_cancel_pay";
    public static String getAddressUrl = baseUrl + "/get_address";
    //清除记录地址
    public static String clearAddressUrl = baseUrl + "/clear_address";
    //    百度地图的地理位置匹配
    public static String geocoderUrl = "http://api.map.baidu.com/geocoder/v2/";
    //获取地理位置
    public static String getLocationUrl = baseUrl + "/get_location";
    public static String userCarListUrl = baseUrl + "/user_car_list";
    public static String sysMessageListUrl = baseUrl + "/sys_message_list";
    //    修改车型信息
    public static String userCarChangeUrl = baseUrl + "/user_car_change";
    //    删除车型信息
    public static String userCarDeleteUrl = baseUrl + "/user_car_delete";
    //    添加车型信息
    public static String userCarAddUrl = baseUrl + "/user_car_add";
    public static String addInvitorUrl = baseUrl + "/add_invitor";
    /**
     * Concatenated exactly as written, so the capital L stays in the path.
     */
    public static String inviteListUrl = baseUrl + "/invite_List";
    public static String inviteUrl = baseUrl + "/invite";
    //    设置默认车
    public static String userCarDefaultUrl = baseUrl + "/user_car_default";
    public static String evaluateRankUrl = baseUrl + "/evaluate_rank";
    public static String userAddTagUrl = baseUrl + "/user_add_tag";
    public static String userEvaluateTagUrl = baseUrl + "/user_evaluate_tag";
    //    获取用户标签
    public static String userTagUrl = baseUrl + "/user_tag";
    //	好友列表
    public static String userFriendsV2Url = baseUrl + "/user_friends/v2";
    public static String userInfoMultiUrl = baseUrl + "/user_info_multi";
    //    添加成为好友的申请
    public static String userFriendsApplyUrl = baseUrl + "/user_friends_apply";
    //    通过好友申请
    public static String userFriendsPassUrl = baseUrl + "/user_friends_pass";
    public static String userSettingUrl = baseUrl + "/user_setting";
    public static String userSettingInfoUrl = baseUrl + "/user_setting_info";
    //点赞
    public static String userLikeUrl = baseUrl + "/user_like";
    //    添加好友
    public static String userFriendAddUrl = baseUrl + "/user_friend_add";
    //	生活中的照片列表
    public static String userLifePicsUrl = baseUrl + "/user_life_pics";
    public static String userAddLifePicsUrl = baseUrl + "/user_add_life_pics";
    public static String userDeleteLifePicsUrl = baseUrl + "/user_delete_life_pics";
    /**
     * Sits beside userCouponListUrl, which is the unversioned path for the same name.
     */
    public static String userCouponListV2Url = baseUrl + "/user_coupon_list/v2";
    public static String userDreamUrl = baseUrl + "/user_dream";
    public static String updateUserDreamUrl = baseUrl + "/update_user_dream";
    public static String userHobbyUrl = baseUrl + "/user_hobby";
    public static String updateUserHobbyUrl = baseUrl + "/update_user_hobby";
    public static String getOftenPlaceUrl = baseUrl + "/get_often_place";
    public static String userPlaceOftenAddUrl = baseUrl + "/user_place_often_add";

    //城际接口
    //获取城市列表url
    public static String listIntercityUrl = baseUrl + "/list_intercity";
    //添加城市
    public static String addIntercityUrl = baseUrl + "/add_intercity";
    //删除城市
    public static String delIntercityUrl = baseUrl + "/del_intercity";
    //城际城市信息(详情)
    public static String infoIntercityUrl = baseUrl + "/info_intercity";
    //获取城际路线数据 get_intercity_route
    public static String getIntercityRouteUrl = baseUrl + "/get_intercity_route";

    //route_price/v3
    public static String routePriceV3IntercityUrl = baseUrl + "/route_price/v3";

    /**
     * Same path as routeAddUrl, just as routePriceV3IntercityUrl repeats routePriceUrl; the
     * intercity names point at the shared v3 endpoints.
     */
    public static String routeAddV3IntercityUrl = baseUrl + "/route_add/v3";
    //route_list/v3
    public static String routeListV3Url = baseUrl + "/route_list/v3";
    //order_intercity_add
    public static String orderIntercityAddUrl = baseUrl + "/order_intercity_add";

    //获取评价统计 /evaluate_statistics
    public static String evaluateStatisticsUrl = baseUrl + "/evaluate_statistics";
    //	订单列表（车主） order_listd/v2
    public static String orderListDriverV2Url = baseUrl + "/order_listd/v2";
    //	订单列表（乘客） order_listp/v3
    public static String orderListPassengerV3Url = baseUrl + "/order_listp/v3";
    /**
     * Mixed-case paths such as /sfcAsc and /mySfcAsc are appended exactly as written.
     */
    public static String sfcAscUrl = baseUrl + "/sfcAsc";
    public static String mySfcAscUrl = baseUrl + "/mySfcAsc";


}
