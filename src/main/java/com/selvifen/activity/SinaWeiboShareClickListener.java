/*
 * Share button handler for Sina Weibo: without the client installed it shows an install prompt;
 * otherwise it shares the app to Weibo, reporting results to the activity's shareListener.
 */
package com.selvifen.activity;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.selvifen.R;
import com.selvifen.util.share.ShareUtil;

class SinaWeiboShareClickListener implements View.OnClickListener {
	final TellFriendsActivity activity;
	
	SinaWeiboShareClickListener(TellFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!ShareUtil.isWeiboInstalled(activity)) {
			activity.showToast(R.string.please_install_sina_weibo);
		} else {
			ShareUtil.shareAppToPlatform(activity, SinaWeibo.NAME, activity.shareListener);
		}
	}
}
