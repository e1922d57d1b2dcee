/*
 * Handles the request that makes a vehicle the default on the two-car fragment, showing a progress
 * message while it runs. On acknowledgement the switch is turned on and the car list is reloaded.
 * On a failure or any error, the switch is put back to the state that DefaultCarCheckedListener
 * saved in loaded.
 */
package com.selvifen.user.fragment;

import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

import com.selvifen.api.ResultCallback;
import com.selvifen.api.ResponseParser;

class DefaultCarSetCallback implements ResultCallback {
	DefaultCarSetCallback(MineTwoCarFragment mineTwoCarFragment) {
		this.owner = mineTwoCarFragment;
	}

	@Override
	public void onFailure(Throwable error, String msg) {
		this.owner.hideProgress();
		// dataLoaded is false during setChecked, so DefaultCarCheckedListener ignores this
		// programmatic change and starts no new request. The flag is restored to true right after.
		// The catch blocks below repeat this pattern.
		this.owner.dataLoaded = false;
		this.owner.defaultSwitch.setChecked(this.owner.loaded);
		this.owner.dataLoaded = true;
	}

	@Override
	public void onStart() {
		this.owner.showProgress("设置默认接单车辆中...");
	}

	@Override
	public void onSuccess(String response) {
		this.owner.hideProgress();
		try {
			ResponseParser.acknowledgeRemove(response);
			this.owner.defaultSwitch.setChecked(true);
			// Reached only if acknowledgeRemove returned without throwing.
			this.owner.loadCars();
		} catch (SessionInvalidException e) {
			this.owner.dataLoaded = false;
			this.owner.defaultSwitch.setChecked(this.owner.loaded);
			this.owner.dataLoaded = true;
			e.printStackTrace();
		} catch (JSONException e) {
			this.owner.dataLoaded = false;
			this.owner.defaultSwitch.setChecked(this.owner.loaded);
			this.owner.dataLoaded = true;
			e.printStackTrace();
		} catch (ResponseException e) {
			// Only server errors show a message. The other errors revert the switch silently.
			this.owner.showToast(e.getErrorMessage());
			this.owner.dataLoaded = false;
			this.owner.defaultSwitch.setChecked(this.owner.loaded);
			this.owner.dataLoaded = true;
			e.printStackTrace();
		}
	}

	final MineTwoCarFragment owner;
}
