/*
 * Click listener that reads the activity's shareInfo at click time, builds share parameters from
 * it and shares them to the SinaWeibo platform.
 */
package com.selvifen.activity;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import com.selvifen.util.share.ShareUtil;

class InvitePersonWeiboShareListener implements View.OnClickListener {
	final InvitePersonActivity activity;

	InvitePersonWeiboShareListener(InvitePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ShareUtil.shareToPlatform(activity, activity.buildShareParams(activity.shareInfo), SinaWeibo.NAME);
	}
}
