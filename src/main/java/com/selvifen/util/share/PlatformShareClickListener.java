package com.selvifen.util.share;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.Platform;

/** 分享框里的一个平台：把给定的内容分享到它 */
class PlatformShareClickListener implements View.OnClickListener {
	final Context context;
	final Platform.ShareParams params;
	final String platformName;

	PlatformShareClickListener(Context context, Platform.ShareParams params, String platformName) {
		this.context = context;
		this.params = params;
		this.platformName = platformName;
	}

	@Override
	public void onClick(View v) {
		ShareUtil.shareToPlatform(context, params, platformName);
	}
}
