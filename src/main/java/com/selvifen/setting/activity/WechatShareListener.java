/*
 * Reacts to a completed WeChat chat share from ShareActivity by calling ApiClient.shareCoupon. It
 * passes the current local time and the activity's shareCallback, which shows the server's reply.
 * Cancel and error events are ignored.
 */
package com.selvifen.setting.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selvifen.api.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

class WechatShareListener implements PlatformActionListener {
	final ShareActivity activity;

	WechatShareListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

		Date curDate=new Date();
		// The timestamp is formatted in the device's default time zone with second precision, e.g.
		// 14:05:09 for the time part.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			ApiClient.shareCoupon(formatter.format(curDate), this.activity.shareCallback);
		} catch (Exception e) {
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
	}
}
