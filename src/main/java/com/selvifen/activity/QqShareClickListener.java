/*
 * Share button handler for QQ: if QQ is not installed it shows a toast, otherwise it shares the
 * app to QQ, reporting results to the activity's shareListener.
 */
package com.selvifen.activity;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;

import com.selvifen.R;
import com.selvifen.util.share.ShareUtil;

class QqShareClickListener implements View.OnClickListener {
	final TellFriendsActivity activity;
	
	QqShareClickListener(TellFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!ShareUtil.isQqInstalled(activity)) {
			activity.showToast(R.string.have_not_installed_tencent_mobileqq);
		} else {
			ShareUtil.shareAppToPlatform(activity, QQ.NAME, activity.shareListener);
		}
	}
}
