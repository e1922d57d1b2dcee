/*
 * Result handler for an avatar upload that acts only on success. It hides the loading view, shows
 * a toast saying the avatar was uploaded, saves the activity's uploadUrl under "avatar_url" and
 * posts an AvatarUpdatedEvent.
 */
package com.selvifen.MyBeautifulPhotos;

import com.selvifen.api.ResultCallback;
import com.selvifen.user.model.AvatarUpdatedEvent;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

class AvatarUploadCallback implements ResultCallback {
	
	final MyBeautifulPhotosActivity activity;

	AvatarUploadCallback(MyBeautifulPhotosActivity a) {
		this.activity = a;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String body) {
		activity.hideLoading();
		SharedPrefs prf = SharedPrefs.getInstance(activity.getActivity());
		AppUtils2.showShortToast("上传头像成功");
		// uploadUrl is read when the reply arrives, so the activity must have set it before the
		// request finishes.
		prf.putString("avatar_url", activity.uploadUrl);
		de.greenrobot.event.EventBus.getDefault().post(new AvatarUpdatedEvent());
	}

	@Override
	public void onFailure(Throwable error, String content) {
	}

}
