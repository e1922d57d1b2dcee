package com.selvifen.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class ShareResultCallback implements ResultCallback {
	final TellFriendsActivity activity;
	
	ShareResultCallback(TellFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String response) {
		try {
			if(ResponseParser.parseShareResult(response)) {
				activity.showTip("分享成功，获取到优惠劵");
			}
		} catch (JSONException e) {
			activity.showTip("网络异常，请重试");
		} catch (ResponseException e) {
			activity.showTip(e.getMessage());
		} catch (SessionInvalidException e) {
			activity.showTip(e.getMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		
	}
}
