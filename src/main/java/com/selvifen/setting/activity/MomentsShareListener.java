package com.selvifen.setting.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selvifen.api.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

class MomentsShareListener implements PlatformActionListener {
	final ShareActivity activity;

	MomentsShareListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {

		Date curDate=new Date();   
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			ApiClient.shareCoupon(formatter.format(curDate), this.activity.shareCallback);
		} catch (Exception e) {
		}
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
	}
}
