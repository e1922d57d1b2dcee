package com.selvifen.activity;

import com.selvifen.SelviFenApplication;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.User;
import com.selvifen.user.model.AvatarUpdatedEvent;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import de.greenrobot.event.EventBus;

import org.json.JSONException;

/**
 * 获取个人统计信息数据结果回调
 */
class MainDataCallback implements ResultCallback {
	final MainActivity activity;
	MainDataCallback(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		try {
			activity.userStatistics = ResponseParser.parseUserStatistics(result);
			if (activity.userStatistics != null) {
				SelviFenApplication.getInstance().setDreamMarks(activity.userStatistics.getDream_list());
				SelviFenApplication.getInstance().setInterestMarks(activity.userStatistics.getHobby_list());
				activity.updateMessageBadge(activity.userStatistics.getSys_message_version());
				if ("1".equals(activity.userType)) {
					AppUtils2.saveUserStatistics(activity.userStatistics, activity);
					if (activity.passengerHomeFragment.isAdded()) {
					}
				} else if ("2".equals(activity.userType)) {
					AppUtils2.saveUserStatisticsSummary(activity.userStatistics, activity);
					if (activity.ownerHomeFragment.isAdded()) {
						activity.ownerHomeFragment.showStatistics(activity.userStatistics);
					}
				}
			} else {
				activity.userStatistics = new User();
			}
			SelviFenApplication.getInstance().refreshUserData();
		} catch (JSONException ex) {
			ex.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e1) {
			activity.showToast(e1.getErrorMessage());
			LogUtil2.debug("=============", "session失效");
			SelviFenApplication.getInstance().clearLoginInfo();
			activity.updateLoginState();
			activity.ownerHomeFragment.refreshLoginState();
			activity.passengerHomeFragment.refreshLoginState();
		} finally {
			EventBus.getDefault().post(new AvatarUpdatedEvent());
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		LogUtil2.debug("MainActivity", "" + strMsg);
	}
}
