/*
 * Stand-in for the JPush client SDK's JPushInterface (not served; a push service cannot be had here).
 * A plain stand-in: it keeps the application context, the alias (setAliasAndTags answers code 0), the silence time
 * set last, and the notifications that have arrived until they are cleared. Pushes come from JPushServer (the push
 * server's side) and reach the app as on a phone: a broadcast with the ACTION_* and EXTRA_* below to the app's own receiver.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

	static Context context;
	static String alias;
	/* the silence time set last: start hour, start minute, end hour, end minute; null when none was set */
	static int[] silenceTime;
	/* the notifications shown and not yet cleared: id -> extras (JSON) */
	static final Map<Integer, String> notifications = new HashMap<Integer, String>();

	public static synchronized void init(Context appContext) {
		context = appContext.getApplicationContext();
	}

	public static void setDebugMode(boolean debug) {
		// the stand-in writes no log
	}

	public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
		// the stand-in draws no notification in the status bar
	}

	public static void setLatestNotifactionNumber(Context context, int maxNum) {
		// the stand-in draws no notification in the status bar
	}

	public static synchronized void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
		// the stand-in plays no sound: it only keeps the time, as the SDK keeps it for the notifications to come
		silenceTime = new int[] {startHour, startMinute, endHour, endMinute};
	}

	public static void setAliasAndTags(Context context, String newAlias, Set<String> tags, TagAliasCallback callback) {
		synchronized (JPushInterface.class) {
			alias = newAlias;
		}
		callback.gotResult(0, newAlias, tags);
	}

	public static synchronized void clearAllNotifications(Context context) {
		notifications.clear();
	}

	public static void onResume(Context context) {
		// the stand-in keeps no usage statistics
	}

	public static void onPause(Context context) {
		// the stand-in keeps no usage statistics
	}
}
