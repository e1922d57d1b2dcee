/*
 * Handles the reply to ShowBigPhotoActivity.setAsAvatar. On success it hides the progress, shows a
 * toast, stores photoUrl under avatar_url in SharedPrefs and posts an AvatarUpdatedEvent on the
 * default EventBus. It then finishes the activity with result code 444 and the url, which
 * MyBeautifulPhotosActivity shows as the avatar. On failure it only hides the progress.
 */
package com.selvifen.MyBeautifulPhotos;

import android.content.Intent;
import android.os.Bundle;

import com.selvifen.api.ResultCallback;
import com.selvifen.model.User;
import com.selvifen.user.model.AvatarUpdatedEvent;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

import de.greenrobot.event.EventBus;

class SetAvatarCallback implements ResultCallback {
	final ShowBigPhotoActivity activity;

	SetAvatarCallback(ShowBigPhotoActivity a) {
		this.activity = a;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String content) {
		activity.hideProgress();
		SharedPrefs preferences = SharedPrefs.getInstance(activity);
		User statistics = new User();
		AppUtils2.showShortToast("设置头像成功");
		statistics.setU_avatar(activity.photoUrl);
		preferences.putString("avatar_url", activity.photoUrl);
		
		EventBus.getDefault().post(new AvatarUpdatedEvent());
		
		Bundle bd = new Bundle();
		bd.putString("url", activity.photoUrl);
		Intent data = new Intent();
		data.putExtras(bd);
		activity.setResult(444, data);

		activity.finish();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		activity.hideProgress();
	}

}
