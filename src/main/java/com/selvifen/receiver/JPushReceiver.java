/*
 * Receives push broadcasts from the JPush SDK and reacts according to the action. Most actions are
 * only logged. A received notification is turned into an in-app EventBus event by
 * dispatchNotification, and an opened notification launches a screen chosen by
 * handleNotificationOpened. Both paths read the same JSON extra, copy every key into a Bundle of
 * strings, and parse its "type" field into a PushType code. Both act only when the user that the
 * application loads has a non-empty session id.
 */
package com.selvifen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.selvifen.SelviFenApplication;
import com.selvifen.activity.MainActivity;
import com.selvifen.activity.SystemMsgActivity;
import com.selvifen.activity.WebActivity;
import com.selvifen.tipevent.PassengerRefreshBundleEvent;
import com.selvifen.tipevent.NewCouponEvent;
import com.selvifen.tipevent.DriverOrderPushEvent;
import com.selvifen.tipevent.PassengerOrderPushEvent;
import com.selvifen.tipevent.CarApprovedEvent;
import com.selvifen.driver.pinche.DriverProgressStatusActivity;
import com.selvifen.friend.NewCarpoolFriendActivity;
import com.selvifen.onsale.activity.OnSaleActivity;
import com.selvifen.passenger.pinche.FaildFindCarActivity;
import com.selvifen.passenger.pinche.PassengerActivity;
import com.selvifen.push.PushType;
import com.selvifen.user.activity.PersonInfoActivity;
import com.selvifen.user.model.LoginEvent;
import com.selvifen.util.JsonHelper;
import com.selvifen.util.LogUtil2;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 自定义接收器
 * 
 */
public class JPushReceiver extends BroadcastReceiver {
	/**
	 * Builds a log dump of the extras with one line per key. The notification id is read as an int
	 * and the connection flag as a boolean, because getString returns null for values that are not
	 * strings, and their real values would not be shown.
	 */
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		LogUtil2.debug("JPushReceiver", "[MyReceiver] onReceive - "
				+ intent.getAction() + ", extras: " + bundleToString(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			LogUtil2.debug("JPushReceiver", "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			LogUtil2.debug("JPushReceiver", "[MyReceiver] 接收到推送下来的自定义消息: "
					+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			LogUtil2.debug("JPushReceiver", "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			LogUtil2.debug("JPushReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			dispatchNotification(bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			LogUtil2.debug("JPushReceiver", "[MyReceiver] 用户点击打开了通知");
			handleNotificationOpened(context, bundle);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			LogUtil2.debug("JPushReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
					+ bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// The connection state comes from the intent extra itself and defaults to false when
			// the extra is absent.
			boolean connected = intent
					.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			LogUtil2.warn("JPushReceiver", "[MyReceiver]" + intent.getAction()
					+ " connected state change to " + connected);
		} else {
			LogUtil2.debug("JPushReceiver",
					"[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 设置通知栏点击响应事件
	private void handleNotificationOpened(Context context, Bundle bundle) {
		LogUtil2.info("JPushReceiver", "设置通知栏点击响应事件 ： "
				+ bundleToString(bundle));
		// Every notification in the tray is cleared before the session check, so the tray empties
		// even when no screen is opened.
		JPushInterface.clearAllNotifications(SelviFenApplication.getInstance());
		JSONObject ext = JsonHelper.toJsonObject(bundle
				.getString(JPushInterface.EXTRA_EXTRA));

		Intent intent = new Intent();
		String typeStr = ext.optString("type");
		LogUtil2.info("JPushReceiver", "设置通知栏点击响应事件typeStr ： "
				+ typeStr);
		
		String session_id = SelviFenApplication.getInstance().loadUser().getSessionId();
		if(!TextUtils.isEmpty(session_id)){
			boolean isEquals = false;
			String session_id_string = ext.optString("session_id");
			// The click is acted on only when the push carries no session_id or carries the
			// current one; a push addressed to a different session opens nothing.
			if(TextUtils.isEmpty(session_id_string) || TextUtils.equals(session_id_string, session_id)){
				isEquals = true;
			}
			
			if(isEquals){
				
				Bundle type_bundle = new Bundle();
				// Every JSON field is copied as a string so the target activity receives it as an
				// extra; optString gives nested objects in their string form.
				Iterator<String> keys = ext.keys();
				while(keys.hasNext()) {
					String keyvalue = keys.next();
					type_bundle.putString(keyvalue, ext.optString(keyvalue));
				}
				// A missing or non-numeric type keeps -1000, and the swallowed parse exception
				// keeps the receiver from crashing on bad input.
				int type = -1000;
				try {
					type = Integer.parseInt(typeStr);
				} catch (Exception e) {
				}
				
				// Each push type picks the activity to open. Some types also add extras that the
				// target reads: is_sfc for a driver's accepted order, has_unread_message for a
				// driver's payment success, and current_page 1 for car approval.
				switch (type) {
				case PushType.PUSH_TYPE_DRIVER_ACCEPT_ORDER:
					intent.setClass(context, DriverProgressStatusActivity.class);
					type_bundle.putBoolean("is_sfc", true);
					break;
				case PushType.PUSH_TYPE_PASSENGER_ROUTE_OVER_HOUR:
					intent.setClass(context, FaildFindCarActivity.class);
					break;
				case PushType.PUSH_TYPE_PASSENGER_ACCEPTED_ORDER:
					intent.setClass(context, PassengerActivity.class);
					break;
				case PushType.PUSH_TYPE_PASSENGER_PAY_OVER_TIME:
					intent.setClass(context, PassengerActivity.class);
					break;
				case PushType.PUSH_TYPE_DRIVER_PAY_OVER_TIME:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case PushType.PUSH_TYPE_DRIVER_ORDER_CANCEL:
					intent.setClass(context, PassengerActivity.class);
					break;
				case PushType.PUSH_TYPE_PASSENGER_ORDER_CANCEL:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case PushType.PUSH_TYPE_DRIVER_PAY_SUCCESS:
					type_bundle.putBoolean("has_unread_message", true);
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case PushType.PUSH_TYPE_DRIVER_IN_CAR:
				case PushType.PUSH_TYPE_AGREE_CANCEL:
					intent.setClass(context, PassengerActivity.class);
					break;
				case PushType.PUSH_TYPE_DRIVER_LEFT_HALF_HOUR:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case PushType.PUSH_TYPE_PASSENGER_IN_CAR:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case PushType.PUSH_TYPE_PASSENGER_LEFT_HALF_HOUR:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case PushType.PUSH_TYPE_DRIVER_CONFIRM_IN_CAR:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case PushType.PUSH_TYPE_PASSENGER_NOT_CONFIRM_IN_CAR:
					intent.setClass(context, PassengerActivity.class);
					break;
				case PushType.PUSH_TYPE_DRIVER_NOT_CONFIRM_IN_CAR:
				case PushType.PUSH_TYPE_REQUEST_CANCEL:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case PushType.PUSH_TYPE_NEW_COUPON:
					intent.setClass(context, OnSaleActivity.class);
					break;
				case PushType.PUSH_TYPE_ACTIVITY_NOTICE:
					intent.setClass(context, WebActivity.class);
					break;
				case PushType.PUSH_TYPE_CAR_APPROVE:
					intent.setClass(context, PersonInfoActivity.class);
					type_bundle.putInt("current_page", 1);
					break;
				case PushType.PUSH_TYPE_SYSTEM_MESSAGE:
					intent.setClass(context, SystemMsgActivity.class);
					break;
				case PushType.PUSH_TYPE_NEW_FRIEND:
					intent.setClass(context, NewCarpoolFriendActivity.class);
					break;

				default:
					intent.setClass(context, MainActivity.class);
					break;
				}
				intent.putExtras(type_bundle);
				// NEW_TASK is needed because a receiver context has no activity task to launch
				// into. CLEAR_TOP finishes the activities above an existing instance of the
				// target, so that instance is reused instead of stacking a copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);	
			}
		}
		

	}

	/**
	 * Turns a notification that has arrived, but has not been opened, into an EventBus event so
	 * that screens already on display can refresh. Pushes with an empty type, or arriving while no
	 * session exists, are dropped. Unlike the click path, there is no session_id match here except
	 * for the other-login case.
	 */
	private void dispatchNotification(Bundle bundle) {
		JSONObject ext = JsonHelper.toJsonObject(bundle
				.getString(JPushInterface.EXTRA_EXTRA));
		String typeStr = ext.optString("type");
		if (!TextUtils.isEmpty(typeStr)) {

			String session_id = SelviFenApplication.getInstance().loadUser().getSessionId();
			if (!TextUtils.isEmpty(session_id)) {
				Bundle type_bundle = new Bundle();
				Iterator<String> keys = ext.keys();
				while (keys.hasNext()) {
					String keyvalue = keys.next();
					type_bundle.putString(keyvalue, ext.optString(keyvalue));
				}
				LogUtil2.info("JPushReceiver", "设置通知栏点击响应事件typeStr ： "
						+ typeStr);
				int type = -1000;
				try {
					type = Integer.parseInt(typeStr);
				} catch (Exception e) {
				}
				NewCouponEvent emptyHolder = null;
				// Passenger-side order changes post PassengerOrderPushEvent, and an accepted
				// passenger order posts PassengerRefreshBundleEvent. Driver-side changes post
				// DriverOrderPushEvent, while coupon and car approval post events with no payload.
				// Types not listed post nothing.
				switch (type) {
				case PushType.PUSH_TYPE_PASSENGER_NOT_CONFIRM_IN_CAR:
				case PushType.PUSH_TYPE_PASSENGER_ROUTE_OVER_HOUR:
				case PushType.PUSH_TYPE_PASSENGER_PAY_OVER_TIME:
				case PushType.PUSH_TYPE_AGREE_CANCEL:
				case PushType.PUSH_TYPE_DRIVER_ORDER_CANCEL:
				case PushType.PUSH_TYPE_DRIVER_IN_CAR:
					EventBus.getDefault().post(new PassengerOrderPushEvent(type_bundle));
					break;
				case PushType.PUSH_TYPE_PASSENGER_ACCEPTED_ORDER:
					PassengerRefreshBundleEvent event = new PassengerRefreshBundleEvent(
							type_bundle);
					EventBus.getDefault().post(event);
					break;
				case PushType.PUSH_TYPE_DRIVER_ACCEPT_ORDER:
				case PushType.PUSH_TYPE_DRIVER_PAY_OVER_TIME:
				case PushType.PUSH_TYPE_DRIVER_LEFT_HALF_HOUR:
				case PushType.PUSH_TYPE_DRIVER_CONFIRM_IN_CAR:
				case PushType.PUSH_TYPE_DRIVER_NOT_CONFIRM_IN_CAR:
				case PushType.PUSH_TYPE_REQUEST_CANCEL:
				case PushType.PUSH_TYPE_PASSENGER_ORDER_CANCEL:
				case PushType.PUSH_TYPE_PASSENGER_LEFT_HALF_HOUR:
				case PushType.PUSH_TYPE_PASSENGER_IN_CAR:
					DriverOrderPushEvent namedBundleCarrier = new DriverOrderPushEvent(
							type_bundle);
					EventBus.getDefault().post(namedBundleCarrier);
					break;
				case PushType.PUSH_TYPE_DRIVER_PAY_SUCCESS:
					// This uses the same carrier as the other driver events, but the flag lets
					// subscribers tell a payment success apart.
					type_bundle.putBoolean("has_unread_message", true);
					DriverOrderPushEvent rcv_msg_carrier = new DriverOrderPushEvent(
							type_bundle);
					EventBus.getDefault().post(rcv_msg_carrier);
					break;
				case PushType.PUSH_TYPE_NEW_COUPON:
					emptyHolder = new NewCouponEvent();
					EventBus.getDefault().post(emptyHolder);
					break;	
				case PushType.PUSH_TYPE_CAR_APPROVE:
					CarApprovedEvent emptyCarrier = new CarApprovedEvent();
					EventBus.getDefault().post(emptyCarrier);
					break;	
				case PushType.PUSH_TYPE_OTHER_LOGIN:
					String old_session_id = type_bundle.getString("old_sessionid");
					// A login elsewhere logs this device out only when old_sessionid equals this
					// device's session. LoginEvent is then posted so that screens can react. A
					// push naming any other session is ignored.
					if(session_id.equals(old_session_id)){
						SelviFenApplication.getInstance().logout();
						LoginEvent loginEvent = new LoginEvent(); 
						EventBus.getDefault().post(loginEvent);
					}
					break;	
				default:
					break;
				}
			}
		}

	}

}
