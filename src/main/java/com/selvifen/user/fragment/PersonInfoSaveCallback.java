/*
 * Handles saving from the person-info fragment in one of two modes chosen by its pending flag: an
 * avatar upload or a full profile save. Each outcome hides the progress and shows a toast for its
 * mode. On success the saved values are written to shared preferences, and in both modes an
 * AvatarUpdatedEvent is posted on the default EventBus.
 */
package com.selvifen.user.fragment;

import com.selvifen.user.model.AvatarUpdatedEvent;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.SharedPrefs;

import com.selvifen.api.ResultCallback;

import de.greenrobot.event.EventBus;

class PersonInfoSaveCallback implements ResultCallback {
	PersonInfoSaveCallback(MinePersonInfoFragment minePersonInfoFragment) {
		this.owner = minePersonInfoFragment;
	}

	@Override
	public void onFailure(Throwable exception, String msg) {
		this.owner.hideProgress();
		if (this.owner.pending)
			AppUtils2.showShortToast("上传头像失败");
		else
			AppUtils2.showShortToast("上传个人信息失败");
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		// The response is not parsed. Reaching onSuccess counts as a completed save.
		this.owner.hideProgress();
		SharedPrefs snap = SharedPrefs
				.getInstance(this.owner.getActivity());
		if (this.owner.pending) {
			AppUtils2.showShortToast("上传头像成功");
			// In avatar mode the new avatar URL is taken from the fragment's hometown field and
			// written to both statistics and preferences.
			this.owner.statistics.setU_avatar(this.owner.hometown);
			snap.putString("avatar_url",  this.owner.hometown);
		} else {
			AppUtils2.showShortToast("上传个人信息成功");
			snap.putString("gender", this.owner.statistics.getU_sex());
			snap.putString("avatar_url", this.owner.statistics.getU_avatar());
			snap.putString("nickname", this.owner.nickname);
			snap.putString("profession", this.owner.profession);
			// isOnce is written as false on every full profile save.
			snap.putBoolean("isOnce", false);
			snap.putString("u_age",  this.owner.age);
			snap.putString("hometown", this.owner.statistics.getU_hometown());
		}
		// Posted in both modes, so subscribers are notified after any successful save, not only
		// after avatar changes.
		EventBus.getDefault().post(new AvatarUpdatedEvent());
	}

	final MinePersonInfoFragment owner;
}
