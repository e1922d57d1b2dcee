/*
 * Click listener that reads the activity's shareInfo at click time, builds share parameters from
 * it and shares them to the QQ platform.
 */
package com.selvifen.activity;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;
import com.selvifen.util.share.ShareUtil;

class InviteBonusQqShareListener implements View.OnClickListener {
	final InviteBonusActivity activity;

	InviteBonusQqShareListener(InviteBonusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ShareUtil.shareToPlatform(activity, activity.buildShareParams(activity.shareInfo), QQ.NAME);
	}
}
