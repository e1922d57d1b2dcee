/*
 * Share platform listener that, once a share completes, reports it to the server through
 * ApiClient.shareCoupon with the current time, passing the activity's shareCallback for the reply;
 * cancel and error do nothing.
 */
package com.selvifen.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selvifen.api.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
	final TellFriendsActivity activity;
	
	ShareActionListener(TellFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		Date date = new Date();
		// Formatted in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Exceptions from starting the request are caught and dropped; the share itself has
		// already completed.
		try {
			ApiClient.shareCoupon(sdf.format(date), activity.shareCallback);
		} catch (Exception e) {
			
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		
	}
}
