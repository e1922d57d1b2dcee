package com.selvifen.passenger.pinche.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.passenger.pinche.PassengerActivity;

import org.json.JSONException;

/**
 * 确认上车的结果：成功后刷新拼车页面
 */
class GetOnCallback implements ResultCallback {

	final WaitForGetOnPromtsFragment fragment;

	GetOnCallback(WaitForGetOnPromtsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.showProgress("提交中...");
	}

	@Override
	public void onSuccess(String content) {
		fragment.hideProgress();
		try {
			if (ResponseParser.isSuccess(content)
					&& fragment.activity5 instanceof PassengerActivity) {
				((PassengerActivity) fragment.activity5).refreshOrder();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			fragment.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			fragment.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		fragment.hideProgress();
	}
}
