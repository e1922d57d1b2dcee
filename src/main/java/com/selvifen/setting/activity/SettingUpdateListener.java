/*
 * Turns the update-check result started in SettingActivity into user feedback. Status 0 passes the
 * response to the SDK's update dialog, and statuses 1, 2 and 3 show toasts for already up to date,
 * no wifi and timeout.
 */
package com.selvifen.setting.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.selvifen.util.AppUtils2;

class SettingUpdateListener implements UmengUpdateListener {
	final SettingActivity activity;

	SettingUpdateListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Any status outside 0 to 3 matches no case and shows nothing.
		switch (updateStatus) {
		case 0: // has update
			// 交给SDK处理更新信息
			UmengUpdateAgent.showUpdateDialog(activity.getActivity(), updateInfo);
			break;
		case 1: // has no update
			AppUtils2.showToast(activity.getActivity(), "已经是最新版");
			break;
		case 2: // none wifi
			AppUtils2.showToast(activity.getActivity(), "没有wifi连接， 只在wifi下更新");
			break;
		case 3: // time out
			AppUtils2.showToast(activity.getActivity(), "超时");
			break;
		}

	}
}
