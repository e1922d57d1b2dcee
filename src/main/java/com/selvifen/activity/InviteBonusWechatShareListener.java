package com.selvifen.activity;

import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;
import com.selvifen.util.share.ShareUtil;

class InviteBonusWechatShareListener implements View.OnClickListener {
	final InviteBonusActivity activity;

	InviteBonusWechatShareListener(InviteBonusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ShareUtil.shareToPlatform(activity, activity.buildShareParams(activity.shareInfo), Wechat.NAME);
	}
}
