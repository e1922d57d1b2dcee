/* Stand-in for the JPush client SDK's CustomPushNotificationBuilder (not served): a notification built from the app's layout. */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
	public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
		// the stand-in draws no notification in the status bar, so the layout is not needed
	}
}
