/*
 * Builds the full URLs of the mobile API endpoints the app calls, plus the payment callback
 * addresses and one third-party geocoder address. All of them are computed once, when the class
 * loads. They hang off host, which is read from the system property selvifen.api.host with a fixed
 * default, and off domain, which appends "/mobile" to host. Static initializers run in textual
 * order, so host and domain must stay above every field that concatenates them. Callers only read
 * these strings; nothing here sends a request.
 */
package com.selvifen.common;

public class RequestUrl {

    // API 主机：系统属性 selvifen.api.host，未设置时为正式主机
    public static String host = System.getProperty("selvifen.api.host", "http://api3.rideshare.example");
    /**
     * Most fields below are domain plus a path; for example, with host H, LOGIN is H +
     * "/mobile/user_login" and SEND_SMS is H + "/mobile/send_sms".
     */
    public static String domain = host + "/mobile";
    /**
     * Only LOGIN and START_UP are final; every other field is a mutable static, so reassigning one
     * endpoint leaves the rest untouched.
     */
    public final static String LOGIN = domain + "/user_login";
    public final static String START_UP = domain + "/start_up";
    public static String SEND_SMS = domain + "/send_sms"; // 发送SMS短信验证
    public static String SEND_SMS_VOICE = domain + "/send_sms_voice"; // 发送语音验证码
    public static String BANNER = domain + "/banner";
    public static String CAR_BRAND = domain + "/car_brand";
    public static String USER_UPDATE = domain + "/user_update/v2"; // 更新司机接口
    public static String USER_UPDATE_INSURANCE = domain + "/user_update_ins"; // 更新司机保险接口
    public static String ROUTE_CANCLE = domain + "/route_cancel"; // 取消司机行程接口
    public static String USER_DRIVER_CHECK = domain + "/user_driver_check";
    public static String ADD_ROUTE = domain + "/route_add/v3"; // 添加司机行程接口
    public static String READD_ROUTE = domain + "/route_readd_new"; // 修改司机行程接口
    /**
     * Resolves to the same URL as ROUTE_PRICE further down, and ADD_ROUTE resolves to the same URL
     * as INTERCITY_ROUTE_ADD; each pair is two separate strings, so editing one does not change
     * the other.
     */
    public static String GET_PRICE = domain + "/route_price/v3"; // 估算价格接口
    public static String ROUTE_LIST = domain + "/route_list"; // 行程列表请求接口
    public static String ADD_ORDER = domain + "/order_add"; // 添加乘客订单接口
    public static String ADD_SFC_ORDER = domain + "/order_sfc_add"; // 添加半价单
    public static String ORDER_LIST_P = domain + "/order_listp_new"; // 乘客订单列表
    // 更新版
    public static String ORDER_LIST_D = domain + "/order_listd"; // 司机订单列表接口
    public static String ORDER_DETAIL = domain + "/order_detail"; // 订单详情
    public static String USER_COUPON_ADD = domain + "/user_coupon_add"; // 优惠券
    public static String USER_COUPON = domain + "/user_coupon_list"; // 优惠券列表
    public static String GET_CASH = domain + "/user_cash"; // 提现
    public static String USER_ACCOUNT = domain + "/user_account"; // 账户详情
    /**
     * The suffix picks a versioned server path: USER_ACCOUNT hits /user_account and this field
     * hits /user_account/v2, so they are different endpoints.
     */
    public static String USER_ACCOUNT_NEW = domain + "/user_account/v2"; // 账户详情
    public static String USER_STATISTICS = domain + "/user_statistics/v2"; // 司机统计
    // 方案2
    public static String USER_CENTER = domain + "/user_center"; // 统计
    public static String USER_EVALUATE = domain + "/user_evaluate"; // 获取评价
    public static String ROUTE_OPEN = domain + "/route_open"; // 上传打开状态
    public static String ROUTE_CLOSE = domain + "/route_close"; // 上传关闭状态接口
    public static String GET_QINIU_TOKEN = domain + "/get_token"; // 请求七牛云
    // token
    public static String PAY_CALL_BACK = host + "/ali/callback"; // 支付宝回调地址
    public static String ORDER_STATUS = domain + "/order_status"; // 司机确认行程
    public static String ORDER_TOPAY = domain + "/order_topay"; // 司机确认送达
    public static String ORDER_ONCAR = domain + "/order_oncar";// 乘客确认上车
    public static String ORDER_PAY = domain + "/order_pay"; // 请求客户端支付订单
    public static String ORDER_EVALUDATE_P = domain + "/order_evaluate_p"; // 乘客对订单进行评价
    public static String ORDER_EVALUDATE_D = domain + "/order_evaluate_d"; // 司机对订单进行评价
    public static String EVALUDATE_LIST = domain + "/evaluate_list"; // 评价列表
    public static String ROUTE_PUSH = domain + "/route_push"; // 推送附近乘客
    public static String ACTIVE_APP = domain + "/active_app"; // 激活App
    public static String ROUTE_STATUS = domain + "/route_status"; // 获取行程状态
    public static String ROUTE_EDIT = domain + "/route_edit"; // 司机修改行程
    public static String ROUTE_DELETE = domain + "/route_delete"; // 司机删除行程

    public static String ORDER_DETAIL_D = domain + "/order_detail_d"; // 司机获取订单详情
    public static String ORDER_DETAIL_P = domain + "/order_detail_p"; // 乘客获取订单详情
    public static String ALL_OTHERS_EVALUATE = domain + "/evaluate_other"; // 所有人对我的评论
    public static String ALL_MINE_EVALUATE = domain + "/evaluate_mine"; // 我对所有人的评论

    public static String USER_INFO = domain + "/user_info";
    /**
     * Same path as ORDER_STATUS above, so both names reach one endpoint, each held in its own
     * string.
     */
    public static String ORDER_STATUSS = domain + "/order_status";// 确认订单接口
    public static String LOGOUT = domain + "/user_loginout";
    public static String ORDER_CANCLE = domain + "/order_cancel"; // 取消订单接口
    public static String USER_MONEY_DETAIL = domain + "/user_money_detail";// 获取用户资金记录
    public static String ACCOUNT_DETAIL = domain + "/user_money_detail/v2";
    public static String USER_COUPON_SHARE = domain + "/user_coupon_share";// 分享后领取钱包
    public static String BAIDU_PAY_CALLBACK = host + "/baidu/callback";// 百度支付回调
    public static String ROUTE_INFO = domain + "/route_info"; // 司机获取推荐行程信息接口
    public static String WECHAT_NOTIFY_URL = host + "/tenpay/callback"; // 微信支付回调地址
    public static String ROUTE_NEAR = domain + "/route_near"; // 拼车周围司机
    public static String ORDER_NEAR_ADD = domain + "/order_near_add"; // 附近拼车订单
    // 半价推单接口
    public static String ORDER_SF_NEARC_ADD = domain + "/order_sfc_near_add";
    public static String ROUTE_INFO_NEARBY = domain + "/route_info_near"; // 拼车推送

    public static String ORDER_CANCEL_CONFIRM_YES = domain
            + "/order_cancel_confirm_yes";// 同意订单取消确认
    public static String ORDER_CANCEL_CONFIRM_NO = domain
            + "/order_cancel_confirm_no";
    public static String ORDER_CANCEL_PAYED = domain + "/order_cancel_pay";

    public static String GET_ADDRESS = domain + "/get_address";// 获取地址
    public static String CLEAR_ADDRESS = domain + "/clear_address";// 清空地址
    /**
     * A fixed absolute address on the Baidu map API, so neither host nor selvifen.api.host affects
     * it.
     */
    public static String BAIDU_HOT_ADDR = "http://api.map.baidu.com/geocoder/v2/";// 百度热门地址
    public static String GET_LOCATION = domain + "/get_location";// 获取历史地址

    public static String GETCARINFOLIST = domain + "/user_car_list";// 车辆信息列表
    public static String SYS_MESSAGE_LIST = domain + "/sys_message_list";
    public static String MODIFYCARINFO = domain + "/user_car_change";
    public static String DELETECARINFO = domain + "/user_car_delete";
    public static String ADD_TWO_CARINFO = domain + "/user_car_add";
    public static String ADD_INVITOR = domain + "/add_invitor";
    /**
     * The path keeps its capital L; copy it exactly when it is reused.
     */
    public static String INVITE_LIST = domain + "/invite_List";
    public static String INVITE_SHARE_INFO = domain + "/invite";
    public static String SET_DEFAULT_CAR = domain + "/user_car_default";

    public static String EVALUATE_RANK = domain + "/evaluate_rank"; // 获取星评列表
    public static String USER_ADD_LABEL = domain + "/user_add_tag"; // 添加用户个性标签接口
    public static String USER_EVALUATE_LABEL = domain + "/user_evaluate_tag"; // 用户评论标签接口
    public static String USER_ALL_LABELS = domain + "/user_tag"; // 所有标签请求接口

    public static String FRIEND_LIST = domain + "/user_friends/v2";

    public static String USER_INFO_MULTI = domain + "/user_info_multi";

    public static String NEW_FRIEND = domain + "/user_friends_apply";

    public static String USER_PASS = domain + "/user_friends_pass";

    public static String ROUTE_SETTING = domain + "/user_setting"; // 行程设置
    public static String GET_ROUTE_SETTING = domain + "/user_setting_info"; // 获取行程设置

    public static String USER_LIKE = domain + "/user_like";
    public static String USER_FRIEND_ADD = domain + "/user_friend_add";
    public static String GET_LIFE_PICS = domain + "/user_life_pics";
    public static String ADD_LIFE_PICS = domain + "/user_add_life_pics";
    public static String DELETE_LIFE_PICS = domain + "/user_delete_life_pics";

    public static String ONSALE_USED = domain + "/user_coupon_list/v2";

    // 我的梦想
    public static String USER_DREAM = domain + "/user_dream";

    public static String UPDATE_USER_DREAM = domain + "/update_user_dream";

    // 我的爱好
    public static String USER_HOBBY = domain + "/user_hobby";

    public static String UPDATE_USER_HOBBY = domain + "/update_user_hobby";

    // 获取我的常用地址
    public static String GET_OFTEN_PLACE = domain + "/get_often_place";

    public static String USER_PLACE_OFTEN_ADD = domain + "/user_place_often_add";

    public static String LIST_INTERCITY = domain + "/list_intercity";

    public static String ADD_INTERCITY = domain + "/add_intercity";

    public static String DEL_INTERCITY = domain + "/del_intercity";

    public static String INFO_INTERCITY = domain + "/info_intercity";

    public static String GET_INTERCITY_ROUTE = domain + "/get_intercity_route";

    /**
     * Identical to GET_PRICE: /route_price/v3 under domain.
     */
    public static String ROUTE_PRICE = domain + "/route_price/v3";

    public static String INTERCITY_ROUTE_ADD = domain + "/route_add/v3";

    /**
     * Uses /route_list/v3, whereas ROUTE_LIST uses the unversioned /route_list, so the two lists
     * come from different paths.
     */
    public static String INTERCITY_ROUTE_LIST = domain + "/route_list/v3";

    public static String ORDER_INTERCITY_ADD = domain + "/order_intercity_add";

    // 星评统计
    public static String EVALUATE_STATISTICS = domain + "/evaluate_statistics";

    /**
     * These home lists use /order_listd/v2 and /order_listp/v3, distinct from ORDER_LIST_D
     * (/order_listd) and ORDER_LIST_P (/order_listp_new).
     */
    public static String HOME_ORDER_LIST_D = domain + "/order_listd/v2";
    public static String HOME_ORDER_LIST_P = domain + "/order_listp/v3";

    // 星评排行榜
    public static String TOTAL_RANK = domain + "/sfcAsc";
    public static String MY_FRIENDS_RANK = domain + "/mySfcAsc";

}
