/*
 * Integer codes for push message types, grouped by comments into driver-side, shared
 * driver-and-passenger, and backend messages. Values run from 1001 to 1024, skipping 1008 and
 * 1014, plus 1099 for a change of login method. Each constant carries a description of the event
 * it signals, except the new-coupon type.
 */
package com.selvifen.push;

/**
 * Holds only static final int fields and no state. As compile-time constants, these values are
 * copied into every class that uses them, so changing a number means those classes must be rebuilt
 * too.
 */
public class PushType {
	
	/********************司机类型推送**********************/
	
	
	/**乘客接受您发出的小e拼邀约*/
	public static final int PUSH_TYPE_PASSENGER_ACCEPTED_ORDER=1003;
	
	/**乘客支付已超时*/
	public static final int PUSH_TYPE_PASSENGER_PAY_OVER_TIME=1004;
	/**乘客取消了订单*/
	public static final int PUSH_TYPE_PASSENGER_ORDER_CANCEL=1007;
	/**乘客支付成功*/
	public static final int PUSH_TYPE_DRIVER_PAY_SUCCESS=1009;
	
	/**乘客已经离您半小时路程*/
	public static final int PUSH_TYPE_PASSENGER_LEFT_HALF_HOUR=1010;
	/**乘客已经上车*/
	public static final int PUSH_TYPE_PASSENGER_IN_CAR=1012;
	/**乘客确认行程无误*/
	public static final int PUSH_TYPE_DRIVER_CONFIRM_IN_CAR=1015;
	/**乘客未确认行程无误*/
	public static final int PUSH_TYPE_DRIVER_NOT_CONFIRM_IN_CAR=1017;
	
	
	
	/***********************司机和乘客共用推送************************/
	
	
	/**司机同意了您的拼邀约*/
	public static final int PUSH_TYPE_DRIVER_ACCEPT_ORDER=1001;
	/**您预订的小沃推荐我们拼车已超过两天。您可重新设定，或选择其他司机来完成您的出行*/
	public static final int PUSH_TYPE_PASSENGER_ROUTE_OVER_HOUR=1002;
	/**司机支付已超时*/
	public static final int PUSH_TYPE_DRIVER_PAY_OVER_TIME=1005;
	/**司机取消了订单*/
	public static final int PUSH_TYPE_DRIVER_ORDER_CANCEL=1006;
	
	/**您已经离乘客半小时的路程，请您做好出发准备*/
	public static final int PUSH_TYPE_DRIVER_LEFT_HALF_HOUR=1011;
	/**司机确认您已经上车*/
	public static final int PUSH_TYPE_DRIVER_IN_CAR=1013;
	/**您和司机未进行拼车（乘车）,小沃会将付款转到您的小e拼余额*/
	public static final int PUSH_TYPE_PASSENGER_NOT_CONFIRM_IN_CAR=1016;
	
	
	/*****************后台推送消息*******************/
	
	public static final int PUSH_TYPE_NEW_COUPON = 1018;
	/**活动通知*/
	public static final int PUSH_TYPE_ACTIVITY_NOTICE=1019;
	/**司机车辆已审核通过*/
	public static final int PUSH_TYPE_CAR_APPROVE=1020;
	/**乘客请求取消订单*/
	public static final int PUSH_TYPE_REQUEST_CANCEL = 1021;
	/**司机已同意取消订单申请**/
	public static final int PUSH_TYPE_AGREE_CANCEL = 1022;
	/**系统消息推送 **/
	public static final int PUSH_TYPE_SYSTEM_MESSAGE = 1023;

	/**新朋友**/
	public static final int PUSH_TYPE_NEW_FRIEND = 1024;
	/***
	 * 变更登录方式
	 */
	public static final int PUSH_TYPE_OTHER_LOGIN = 1099;
}
