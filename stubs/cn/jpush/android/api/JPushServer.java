/*
 * Stand-in for the JPush push server (not served): sends a notification to the device whose alias matches,
 * the way JPush does on a phone: a broadcast ACTION_NOTIFICATION_RECEIVED to the app's package, with
 * EXTRA_NOTIFICATION_ID and EXTRA_EXTRA (the JSON extras); opening it broadcasts ACTION_NOTIFICATION_OPENED.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushServer {
	private static int lastNotificationId;

	/** The silence time that the app set last, as "H:mm-H:mm" (notifications in it come without sound), or null. */
	public static String getSilenceTime() {
		synchronized (JPushInterface.class) {
			int[] time = JPushInterface.silenceTime;
			return time == null ? null : String.format("%d:%02d-%d:%02d", time[0], time[1], time[2], time[3]);
		}
	}

	/** Returns the notification's id, or -1 when no initialised device has this alias. */
	public static int sendNotification(String alias, String extras) {
		Context context;
		int id;
		synchronized (JPushInterface.class) {
			context = JPushInterface.context;
			if (context == null || alias == null || alias.length() == 0 || !alias.equals(JPushInterface.alias)) {
				return -1;
			}
			id = ++lastNotificationId;
			JPushInterface.notifications.put(id, extras);
		}
		broadcast(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED, id, extras);
		return id;
	}

	/** The user taps a notification that is still shown; returns false when it has been cleared. */
	public static boolean openNotification(int id) {
		Context context;
		String extras;
		synchronized (JPushInterface.class) {
			context = JPushInterface.context;
			if (context == null || !JPushInterface.notifications.containsKey(id)) {
				return false;
			}
			extras = JPushInterface.notifications.get(id);
		}
		broadcast(context, JPushInterface.ACTION_NOTIFICATION_OPENED, id, extras);
		return true;
	}

	private static void broadcast(Context context, String action, int id, String extras) {
		Intent intent = new Intent(action);
		intent.addCategory(context.getPackageName());
		intent.setPackage(context.getPackageName());
		intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, id);
		intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
		context.sendBroadcast(intent);
	}
}
