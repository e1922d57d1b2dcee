/*
 * Reports a vehicle-delete request to the two-car fragment. A progress message shows when the
 * request starts and is hidden on either outcome. A server acknowledgement triggers the fragment's
 * refresh listener and then a success toast.
 */
package com.selvifen.user.fragment;

import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

import com.selvifen.api.ResultCallback;
import com.selvifen.api.ResponseParser;

class CarDeleteCallback implements ResultCallback {
	CarDeleteCallback(MineTwoCarFragment mineTwoCarFragment) {
		this.owner = mineTwoCarFragment;
	}

	@Override
	public void onFailure(Throwable error, String msg) {
		this.owner.hideProgress();
	}

	@Override
	public void onStart() {
		this.owner.showProgress("正在删除车辆信息,请稍后");
	}

	@Override
	public void onSuccess(String response) {
		this.owner.hideProgress();
		try {
			// acknowledgeModify throws unless the response is an acknowledgement, so the refresh
			// and the toast below run only after it returns normally.
			ResponseParser.acknowledgeModify(response);
			if (this.owner.refreshListener != null)
				this.owner.refreshListener.onComplete();
			this.owner.showToast("删除成功");
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			this.owner.showToast(e.getErrorMessage());
			e.printStackTrace();
		}
	}

	final MineTwoCarFragment owner;
}
