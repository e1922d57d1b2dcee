/*
 * Input result handler that logs the request code, passes the response and input to
 * applyUploadedAvatar, and only then posts an UploadEvent carrying the same two values. Failures
 * are ignored.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.user.model.UploadEvent;
import com.selvifen.util.InputResultCallback;
import com.selvifen.util.LogUtil2;

class UserInfoCallback implements InputResultCallback {

	final MyBeautifulPhotosActivity activity;
	
	UserInfoCallback(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}
	
	@Override
	public void onUploadFailed() {
		
	}

	@Override
	public void onUploadResult(String input, int what, String response) {
		LogUtil2.info("==", "个人信息requestcode" + what);
		activity.applyUploadedAvatar(response,input);
		de.greenrobot.event.EventBus.getDefault().post(new UploadEvent(response,input));
		
	}

}
