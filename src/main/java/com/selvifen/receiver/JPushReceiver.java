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
			if(TextUtils.isEmpty(session_id_string) || TextUtils.equals(session_id_string, session_id)){
				isEquals = true;
			}
			
			if(isEquals){
				
				Bundle type_bundle = new Bundle();
				Iterator<String> keys = ext.keys();
				while(keys.hasNext()) {
					String keyvalue = keys.next();
					type_bundle.putString(keyvalue, ext.optString(keyvalue));
				}
				int type = -1000;
				try {
					type = Integer.parseInt(typeStr);
				} catch (Exception e) {
				}
				
				switch (type) {
				case 1001:
					intent.setClass(context, DriverProgressStatusActivity.class);
					type_bundle.putBoolean("is_sfc", true);
					break;
				case 1002:
					intent.setClass(context, FaildFindCarActivity.class);
					break;
				case 1003:
					intent.setClass(context, PassengerActivity.class);
					break;
				case 1004:
					intent.setClass(context, PassengerActivity.class);
					break;
				case 1005:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case 1006:
					intent.setClass(context, PassengerActivity.class);
					break;
				case 1007:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case 1009:
					type_bundle.putBoolean("has_unread_message", true);
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case 1013:
				case 1022:
					intent.setClass(context, PassengerActivity.class);
					break;
				case 1011:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case 1012:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case 1010:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case 1015:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case 1016:
					intent.setClass(context, PassengerActivity.class);
					break;
				case 1017:
				case 1021:
					intent.setClass(context, DriverProgressStatusActivity.class);
					break;
				case 1018:
					intent.setClass(context, OnSaleActivity.class);
					break;
				case 1019:
					intent.setClass(context, WebActivity.class);
					break;
				case 1020:
					intent.setClass(context, PersonInfoActivity.class);
					type_bundle.putInt("current_page", 1);
					break;
				case 1023:
					intent.setClass(context, SystemMsgActivity.class);
					break;
				case 1024:
					intent.setClass(context, NewCarpoolFriendActivity.class);
					break;

				default:
					intent.setClass(context, MainActivity.class);
					break;
				}
				intent.putExtras(type_bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);	
			}
		}
		

	}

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
				switch (type) {
				case 1016:
				case 1002:
				case 1004:
				case 1022:
				case 1006:
				case 1013:
					EventBus.getDefault().post(new PassengerOrderPushEvent(type_bundle));
					break;
				case 1003:
					PassengerRefreshBundleEvent event = new PassengerRefreshBundleEvent(
							type_bundle);
					EventBus.getDefault().post(event);
					break;
				case 1001:
				case 1005:
				case 1011:
				case 1015:
				case 1017:
				case 1021:
				case 1007:
				case 1010:
				case 1012:
					DriverOrderPushEvent namedBundleCarrier = new DriverOrderPushEvent(
							type_bundle);
					EventBus.getDefault().post(namedBundleCarrier);
					break;
				case 1009:
					type_bundle.putBoolean("has_unread_message", true);
					DriverOrderPushEvent rcv_msg_carrier = new DriverOrderPushEvent(
							type_bundle);
					EventBus.getDefault().post(rcv_msg_carrier);
					break;
				case 1018:
					emptyHolder = new NewCouponEvent();
					EventBus.getDefault().post(emptyHolder);
					break;	
				case 1020:
					CarApprovedEvent emptyCarrier = new CarApprovedEvent();
					EventBus.getDefault().post(emptyCarrier);
					break;	
				case 1099:
					String old_session_id = type_bundle.getString("old_sessionid");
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
