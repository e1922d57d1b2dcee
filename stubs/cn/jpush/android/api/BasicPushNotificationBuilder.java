/* Stand-in for the JPush client SDK's BasicPushNotificationBuilder (not served): the look of a push notification. */
package cn.jpush.android.api;

public class BasicPushNotificationBuilder {
	public int statusBarDrawable;
	public int layoutIconDrawable;
}
