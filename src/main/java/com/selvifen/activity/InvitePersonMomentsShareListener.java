/*
 * Click listener that reads the activity's shareInfo at click time, builds share parameters from
 * it and shares them to the WechatMoments platform.
 */
package com.selvifen.activity;

import android.view.View;

import cn.sharesdk.wechat.moments.WechatMoments;
import com.selvifen.util.share.ShareUtil;

class InvitePersonMomentsShareListener implements View.OnClickListener {
	final InvitePersonActivity activity;

	InvitePersonMomentsShareListener(InvitePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ShareUtil.shareToPlatform(activity, activity.buildShareParams(activity.shareInfo), WechatMoments.NAME);
	}
}
