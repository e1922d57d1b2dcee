/*
 * Share button handler for WeChat Moments: if WeChat is not installed it shows a toast; otherwise
 * it shares the app to Moments, reporting results to the activity's shareListener.
 */
package com.selvifen.activity;

import android.view.View;

import cn.sharesdk.wechat.moments.WechatMoments;

import com.selvifen.R;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.share.ShareUtil;

class WechatMomentsShareClickListener implements View.OnClickListener {
	final TellFriendsActivity activity;
	
	WechatMomentsShareClickListener(TellFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!AppUtils2.isWeChatInstalled(activity)) {
			activity.showToast(R.string.have_not_installed_wechat_app);
		} else {
			ShareUtil.shareAppToPlatform(activity, WechatMoments.NAME, activity.shareListener);
		}
	}
}
