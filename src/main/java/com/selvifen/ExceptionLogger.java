package com.selvifen;

import com.selvifen.api.ResultCallback;
import com.selvifen.util.LogUtil2;

class ExceptionLogger implements ResultCallback {
	final SelviFenApplication application;
	ExceptionLogger(SelviFenApplication _application) {
		application = _application;
	}
	@Override
	public void onStart() {
	}
	@Override
	public void onSuccess(String content) {
	}
	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.error("SelviFenApplication", content);
	}
}
