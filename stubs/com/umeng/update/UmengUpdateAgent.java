/*
 * Stand-in for Umeng update's UmengUpdateAgent (not served; the update service cannot be had here).
 * A plain stand-in: every update check answers the listener with status 1 (no update).
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	private static final int STATUS_NO_UPDATE = 1;

	private static UmengUpdateListener updateListener;

	public static void setUpdateAutoPopup(boolean autoPopup) {
		// there is never an update to show
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		// the check needs no network
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void update(Context context) {
		if (updateListener != null) {
			updateListener.onUpdateReturned(STATUS_NO_UPDATE, null);
		}
	}

	public static void forceUpdate(Context context) {
		update(context);
	}

	public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
		// never called: the check never reports an update
	}
}
