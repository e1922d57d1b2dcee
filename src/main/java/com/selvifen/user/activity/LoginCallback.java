/*
 * Completes a login once the server answers. It stops the code countdown, parses and saves the
 * user with the typed phone number, then starts the location service, user session, chat SDK and
 * data refresh. Next it caches several user flags and bumps a stored login counter, and only then
 * routes onward. Response errors and session errors show a toast, and JSON errors are only
 * printed.
 */
package com.selvifen.user.activity;

import android.content.Intent;

import com.selvifen.SelviFenApplication;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.map.location.LocationService;
import com.selvifen.model.User;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.JpushAliasSetting;
import com.selvifen.util.SharedPrefs;

import org.json.JSONException;

class LoginCallback implements ResultCallback {

	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String responseBody) {
		activity.hideLoading();
		try {
			activity.setCountdown(false);
			activity.setVoiceWaiting(false);
			// The "isLogin" flag is written only after parsing returns. A parse exception skips
			// every later step, including routing.
			User user = ResponseParser.parseUserIfPresent(responseBody);
			SharedPrefs.getInstance(activity)
					.putBoolean("isLogin", true);

			LogUtil2.debug(activity.TAG, "登录返回的用户信息" + user.toString());
			// Dashes from the formatted input are stripped: "138-1234-5678" becomes "13812345678".
			user.setPhone(activity.phoneInput.getText().toString()
					.replace("-", "").trim());
			SelviFenApplication.getInstance().saveUser(user);
			// 推送别名：用户ID，推送才能到达本机
			new JpushAliasSetting(activity.appContext).loopSettingAlias(user.getU_id(), 3, 60 * 1000L);
			// The service, session, chat SDK and data refresh all start after saveUser, so they
			// see the new user.
			Intent locationService = new Intent(activity, LocationService.class);
			activity.startService(locationService);
			SelviFenApplication.getInstance().startUserSession();
			SelviFenApplication.getInstance().initChatSdk();
			SelviFenApplication.getInstance().refreshUserData();
			SharedPrefs prefs = SharedPrefs.getInstance(activity.appContext);
			cacheUserPushFlag(prefs, user);
			// 记录登录次数
			int first_enter_vvpc = SharedPrefs.getInstance(activity)
					.getInt("first_enter_vvpc");
			// Values at or below zero are reset to 0 before the increment, so the stored counter
			// is at least 1 after any login: -1 becomes 0, which is stored as 1.
			if (first_enter_vvpc <= 0)
				first_enter_vvpc = 0;
			SharedPrefs.getInstance(activity).putInt("first_enter_vvpc",
					first_enter_vvpc + 1);
			// Routing comes last, so every step above has run before the screen changes.
			activity.routeAfterLogin();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			AppUtils2.showShortToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			activity.showToast(e.getErrorMessage());
		}

	}

	@Override
	public void onFailure(Throwable error, String content) {
		activity.hideLoading();
		LogUtil2.debug(activity.TAG, content);
	}

	/**
	 * Called after initChatSdk, so "emchat_login" records the static flag's value at that moment.
	 * The other three flags are copied from the parsed user as strings.
	 */
	private void cacheUserPushFlag(SharedPrefs prefs, User user) {
		prefs.putBoolean("isOnce", user.isOnce());
		prefs.putBoolean("emchat_login",
				SelviFenApplication.emchatLoggedIn);
		prefs.putString("is_driver_check",
				user.getU_is_driver_check());
		prefs.putString("id_number_ins",
				user.getU_id_number_ins());
		prefs.putString("real_name_ins",
				user.getU_real_name_ins());

	}

}
