/*
 * Share button handler for WeChat friends: if WeChat is not installed it shows a toast; otherwise
 * it shares the app through Wechat, reporting results to the activity's shareListener.
 */
package com.selvifen.activity;

import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;

import com.selvifen.R;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.share.ShareUtil;

class WechatShareClickListener implements View.OnClickListener {
	final TellFriendsActivity activity;
	
	WechatShareClickListener(TellFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!AppUtils2.isWeChatInstalled(activity)) {
			activity.showToast(R.string.have_not_installed_wechat_app);
		} else {
			ShareUtil.shareAppToPlatform(activity, Wechat.NAME, activity.shareListener);
		}
	}
}
