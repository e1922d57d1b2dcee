package com.selvifen.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 启动时的友盟更新检查结果：有新版本时弹出更新对话框
 */
class UpdateCheckListener implements UmengUpdateListener {
	final MainActivity activity;

	UpdateCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		if (updateStatus == 0) { // has update
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
		}
	}
}
