package com.selvifen.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.EvaludateInfo;

import org.json.JSONException;

class EvaluateInfoCallback implements ResultCallback {

	final DriverEvaluateMeFragment fragment;

	EvaluateInfoCallback(DriverEvaluateMeFragment f) {
		fragment = f;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		try {
			EvaludateInfo evaludateInfo = ResponseParser.parseEvaluateInfo(content);
			if (evaludateInfo != null) {
				fragment.showEvaluateInfo(evaludateInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
	}
}
